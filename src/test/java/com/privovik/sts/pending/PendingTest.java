package com.privovik.sts.pending;

import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.refused;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;

import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.Screens;
import com.privovik.sts.function.approval.FiveCodeContractDetailActivity;
import com.privovik.sts.function.attendance.ApplicationInfoActivity;
import com.privovik.sts.function.cost_apply.CostApplyActivity;
import com.privovik.sts.function.cost_apply.TreatApplyInfoActivity;
import com.privovik.sts.function.cost_apply.fragment.TreatApplyFragment;
import com.privovik.sts.function.dot.DotInfoActivity;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Backend;

/** The 待办事项 tab, approving the items waiting for me and following my own applications. */
public class PendingTest extends AppTest {

    /** A treat request waiting for me is opened from the to-do list and approved; it leaves the list and the count, and its applicant sees it approved. */
    @Test
    public void approveWaitingItem() {
        FrameActivity frame = toDo("lisi");
        View root = frame.getWindow().getDecorView();
        waitUntil("the items and their count", () -> find(root, "请吃申请") != null && texts(frame.findViewById(R.id.frame_ct)).contains("2"));
        // none of them was sent back, and none is marked so
        assertFalse(texts(root).contains("打回修改"));
        open(root, "请吃申请");
        TreatApplyInfoActivity item = next(TreatApplyInfoActivity.class);
        View itemRoot = item.getWindow().getDecorView();
        waitUntil("the request with its flow", () -> texts(itemRoot).containsAll(List.of("江南人家酒楼", "共6人", "上海分公司业务代表(张三)"))
                && item.findViewById(R.id.a_approval_bottom_btn_ok).getVisibility() == View.VISIBLE);

        click(item, R.id.a_approval_bottom_btn_stop);
        refused("拒绝时，备注不能为空");
        click(item, R.id.a_approval_bottom_btn_modify);
        refused("打回修改时，备注不能为空");
        type(item, R.id.a_approval_memo_et, "同意，按标准执行");
        click(item, R.id.a_approval_bottom_btn_ok);
        waitUntil("the approval", item::isFinishing);
        assertEquals("操作成功", toast());

        // back on the main screen the count and the reloaded list no longer hold it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(frame);
        waitUntil("the count", () -> texts(frame.findViewById(R.id.frame_ct)).contains("1"));

        // the applicant's list shows it approved, and its flow the step taken
        // screens the approver's session opened
        leaveScreens();
        FrameActivity mine = mainScreen();
        waitUntil("the group", () -> find(mine.getWindow().getDecorView(), "上海一组") != null);
        click(mine, R.id.home_page_cost_tv);
        CostApplyActivity cost = next(CostApplyActivity.class);
        // its tabs show the group's figures, which come with their own reply
        waitUntil("the group's figures", () -> texts(cost.getWindow().getDecorView()).contains("组员"));
        click(cost, R.id.cost_apply_treat_rb);
        View treats = Screens.page(cost, TreatApplyFragment.class);
        waitUntil("the approved request", () -> find(treats, "江南人家酒楼") != null && texts(treats).contains("成功"));
        tap(treats, "江南人家酒楼");
        TreatApplyInfoActivity approved = next(TreatApplyInfoActivity.class);
        waitUntil("its flow", () -> texts(approved.getWindow().getDecorView()).containsAll(List.of("上海分公司分公司经理(李四)", "意见：同意，按标准执行")));
    }

    /** A five-code contract waiting for me, whose detail names its flow t_point_agreeMent, shows the step waiting and leaves the list once approved. */
    @Test
    public void fiveCodeContractApproved() {
        Backend.put("audits", "{\"id\":5951,\"assign_id\":1000,\"create_id\":1001,\"create_name\":\"张三\",\"table_id\":971,"
                + "\"table_name\":\"t_point_agreement\",\"item_name\":\"五码合同\",\"memo\":\"鸿运名烟名酒\",\"assign_dp\":10101,\"assign_role\":112,"
                + "\"org_name\":\"上海分公司\",\"role_name\":\"分公司经理\",\"difference\":0,\"read_only\":0,\"flow_collection\":\"point_agreements\","
                + "\"flow_state\":\"wf_state\",\"flow_approved\":3,\"flow_sent_back\":2}");
        FrameActivity frame = toDo("lisi");
        View root = frame.getWindow().getDecorView();
        waitUntil("the contract and the count", () -> find(root, "五码合同") != null && texts(frame.findViewById(R.id.frame_ct)).contains("3"));
        open(root, "五码合同");
        FiveCodeContractDetailActivity contract = next(FiveCodeContractDetailActivity.class);
        waitUntil("the contract and the step waiting", () -> texts(contract.getWindow().getDecorView()).containsAll(List.of("鸿运名烟名酒",
                "上海分公司 分公司经理（李四）")) && contract.findViewById(R.id.a_approval_bottom_btn_ok).getVisibility() == View.VISIBLE);
        type(contract, R.id.a_approval_memo_et, "同意");
        click(contract, R.id.a_approval_bottom_btn_ok);
        waitUntil("the approval", contract::isFinishing);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(frame);
        waitUntil("the count", () -> texts(frame.findViewById(R.id.frame_ct)).contains("2"));
    }

    /** My own applications with their state; one opens with its flow and the step waiting, whose approver can be urged. */
    @Test
    public void myApplications() {
        FrameActivity frame = toDo();
        View root = frame.getWindow().getDecorView();
        tap(root, "我的申请");
        waitUntil("my applications", () -> find(root, "概要:年假2天（2019-04-01至2019-04-02）") != null);
        waitUntil("the texts 请假", () -> texts(root).contains("请假"));
        // waiting, not sent back: no mark
        assertEquals(List.of(), texts(Screens.inRow(root, "概要:年假2天（2019-04-01至2019-04-02）", R.id.my_apply_list_state_tv)));
        open(root, "概要:年假2天（2019-04-01至2019-04-02）");
        ApplicationInfoActivity leave = next(ApplicationInfoActivity.class);
        View leaveRoot = leave.getWindow().getDecorView();
        waitUntil("the flow", () -> texts(leaveRoot).containsAll(List.of("上海分公司业务代表(张三)", "意见：年假2天")));
        waitUntil("the step waiting", () -> texts(leaveRoot).contains("上海分公司 分公司经理（李四）"));
        click(leave, R.id.approval_reminder);
        assertEquals(List.of("李四：13800138000"), List.of(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }

    /** A new customer waiting for approval opens, by a tap on its row, with its data; it is sent back with a remark. */
    @Test
    public void newCustomerSentBack() {
        FrameActivity frame = toDo();
        View root = frame.getWindow().getDecorView();
        waitUntil("the item", () -> find(root, "概要:新城超市") != null);
        touch(frame, "概要:新城超市");
        DotInfoActivity customer = next(DotInfoActivity.class);
        waitUntil("the customer and the approval", () -> texts(customer.getWindow().getDecorView()).containsAll(List.of("新城超市", "吴经理", "13911110006", "王五",
                "上海分公司 业务代表（张三）"))
                && customer.findViewById(R.id.a_approval_bottom_btn_modify) != null);
        type(customer, R.id.a_approval_memo_et, "门头照片不清楚");
        click(customer, R.id.a_approval_bottom_btn_modify);
        waitUntil("the send-back", customer::isFinishing);
        assertTrue(Backend.records("audit_records").stream().anyMatch(r -> "206".equals(r.get("item_id").getAsString())
                && r.get("result").getAsInt() == 2 && "门头照片不清楚".equals(r.get("remark").getAsString())));
        // its submitter finds it marked sent back among his applications
        leaveScreens();
        View mine = toDo("wangwu").getWindow().getDecorView();
        tap(mine, "我的申请");
        waitUntil("the item sent back", () -> find(mine, "概要:新城超市") != null
                && texts(Screens.inRow(mine, "概要:新城超市", R.id.my_apply_list_state_tv)).equals(List.of("打回修改")));
    }

    /** Each kind of item opens its own detail screen, told by its table and, within a table, by its name. */
    @Test
    public void itemsOpenTheirScreens() {
        String[][] kinds = {
                {"t_order", "订单审核", "function.commission.ApprovalDetailActivity"},
                {"t_apply_reimbursement", "费用报销", "function.apply.ReimbursementInfoActivity"},
                {"t_apply", "品鉴酒申请", "function.cost_apply.JudgeApplyInfoActivity"},
                {"t_apply", "出差申请", "function.cost_apply.TravelApplyInfoActivity"},
                {"t_apply", "市场活动申请", "function.activity.ActivityApplyInfoActivity"},
                {"t_apply", "物料申请", "function.apply.ApplyInfoNewActivity"},
                {"t_oa_contract", "老酒铺合同", "function.approval.OldTavernContractDetailActivity"},
                {"t_oa_contract", "核心客户合同", "function.approval.CoreCustomerContractDetailActivity"},
                {"t_oa_contract", "经销商合同", "function.approval.ContractDetailActivity"},
                {"t_activity_four_three_case", "非餐饮地推结案", "function.implement.NotRestaurantCaseDetailActivity"},
                {"t_activity_four_three_case", "餐饮地推结案", "function.implement.RestaurantCaseDetailActivity"},
                {"t_point_agreement", "五码合同", "function.approval.FiveCodeContractDetailActivity"},
                {"t_oa_sign", "签呈", "function.approval.OASignInDetailActivity"}};
        for (int i = 0; i < kinds.length; i++) {
            Backend.put("audits", "{\"id\":" + (5901 + i) + ",\"assign_id\":1001,\"table_id\":" + (5901 + i) + ",\"table_name\":\""
                    + kinds[i][0] + "\",\"item_name\":\"" + kinds[i][1] + "\",\"difference\":1}");
        }
        FrameActivity frame = toDo();
        View root = frame.getWindow().getDecorView();
        SearchView search = Screens.inSight(root, R.id.pending_sv);
        // as a user, search once the list has come: a search sent while the first load still runs can be overwritten by its reply
        waitUntil("the to-do list", () -> find(root, "请假申请") != null && !Screens.sending(frame));
        for (String[] kind : kinds) {
            search.setQuery(kind[1], true);
            waitUntil(kind[1], () -> find(root, kind[1]) != null && find(root, "请假申请") == null);
            open(root, kind[1]);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(kind[1], "com.privovik.sts." + kind[2], started.getComponent().getClassName());
            assertEquals(5901 + List.of(kinds).indexOf(kind), started.getLongExtra("table_id", 0));
            assertTrue(started.getBooleanExtra("isFlow", false));
        }
    }

    /** The to-do tab of the main screen. */
    static FrameActivity toDo() {
        return toDo(ACCOUNT);
    }

    /** The same, signed in as another user of the seed. */
    static FrameActivity toDo(String account) {
        FrameActivity frame = mainScreenAs(account);
        tap(frame.findViewById(R.id.frame_ct), "待办事项");
        return frame;
    }

    /** A finger's tap on the screen where this text shows. */
    private static void touch(FrameActivity frame, String text) {
        View view = find(frame.getWindow().getDecorView(), text);
        Screens.reveal(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        frame.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frame.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a to-do or application list that shows this text. */
    static void open(View root, String text) {
        tapRow(root, text, R.id.i_comm_ll);
    }
}
