package com.privovik.sts.office;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.sending;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.inRow;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.listed;
import static com.privovik.sts.Screens.locate;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.page;
import static com.privovik.sts.Screens.reachable;
import static com.privovik.sts.Screens.repeatUntil;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.Geocoding;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.ActivityApplyAddActivity;
import com.privovik.sts.function.activity.ActivityApplyInfoActivity;
import com.privovik.sts.function.activity.ActivityApplyModifyActivity;
import com.privovik.sts.function.activity.ActivityContentAddActivity;
import com.privovik.sts.function.activity.ActivityCostContentActivity;
import com.privovik.sts.function.activity.ActivityCreateActivity;
import com.privovik.sts.function.activity.ActivityCreateProductActivity;
import com.privovik.sts.function.activity.ActivityImplementActivity;
import com.privovik.sts.function.activity.ActivityImplementInfoActivity;
import com.privovik.sts.function.activity.ActivityInfoExamineActivity;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.ActivityTypeSelectActivity;
import com.privovik.sts.function.activity.ActivityWriteOffAddActivity;
import com.privovik.sts.function.activity.ActivityWriteOffInfoActivity;
import com.privovik.sts.function.activity.EscrowStockActivity;
import com.privovik.sts.function.activity.EscrowStockListActivity;
import com.privovik.sts.function.activity.ImplementListActivity;
import com.privovik.sts.function.activity.SelectApplyActivity;
import com.privovik.sts.function.activity.SelectDotOrOrgActivity;
import com.privovik.sts.function.activity.WriteOffInfoActivity;
import com.privovik.sts.function.activity.WriteOffModifyActivity;
import com.privovik.sts.function.activity.fragment.ActivityApplyListFragment;
import com.privovik.sts.function.activity.fragment.ActivityWriteOffListFragment;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Backend;

/** The activity programme module (内测版活动). */
public class ProgrammeTest extends AppTest {

    /** From the write-off tab, the escrow stock of the organisation (its figure in the header) and one product's movements. */
    @Test
    public void escrowStock() {
        ActivityManagementActivity programmes = programmes();
        programmes.findViewById(R.id.activity_management_activity_write_off_rb).performClick();
        // 代管库存 is all the organisation holds: 36 bottles and 200 cups
        header(programmes, R.id.activity_write_off_list_xrv, "0 236");
        click(programmes, R.id.activity_management_title_two_btn_ll);
        EscrowStockActivity stock = next(EscrowStockActivity.class);
        View root = stock.getWindow().getDecorView();
        waitUntil("the escrow stock", () -> find(root, "普罗维克·酱香典藏 53度 500ml") != null);
        waitUntil("the texts X36, 品鉴酒杯, X200", () -> texts(root).containsAll(List.of("X36", "品鉴酒杯", "X200")));

        tap(root, "普罗维克·酱香典藏 53度 500ml");
        EscrowStockListActivity moves = next(EscrowStockListActivity.class);
        View shown = moves.getWindow().getDecorView();
        waitUntil("the movements", () -> find(shown, "三月品鉴会") != null);
        waitUntil("the texts 品鉴会-徐汇名酒坊", () -> texts(shown).contains("品鉴会-徐汇名酒坊"));
    }

    /**
     * A 品鉴会 programme with its wine, cups, a cost, its dates, range and a dealer bearing it is saved;
     * approved, it is applied for, written off, executed at its dealer and ended.
     */
    @Test
    @Config(shadows = Geocoding.class)
    public void designProgramme() {
        ActivityManagementActivity programmes = programmes();
        tap(programmes.getWindow().getDecorView(), "添加方案");
        ActivityTypeSelectActivity types = next(ActivityTypeSelectActivity.class);
        tap(types.getWindow().getDecorView(), "品鉴会");
        ActivityCreateActivity form = next(ActivityCreateActivity.class);
        View root = form.getWindow().getDecorView();
        waitUntil("the contents", () -> find(root, "酒水") != null);

        tap(root, "物料");
        Intent cupsRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityContentAddActivity cups = launch(cupsRequest);
        waitUntil("the cups", () -> find(cups.getWindow().getDecorView(), "品鉴酒杯") != null);
        typeInRow(cups.getWindow().getDecorView(), "品鉴酒杯", R.id.content_product_item_edit, "20");
        click(cups, R.id.activity_content_add_activity_confirm_tv);
        answer(form, cupsRequest, cups);

        tap(root, "酒水");
        Intent wineRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityCreateProductActivity wine = launch(wineRequest);
        waitUntil("the wines", () -> find(wine.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml") != null);
        tapRow(wine.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml", R.id.product_item_ll);
        click(wine, R.id.six);
        click(wine, R.id.confirm);
        answer(form, wineRequest, wine);

        click(form, R.id.activity_create_cost_btn);
        Intent costRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityCostContentActivity costs = launch(costRequest);
        waitUntil("the costs", () -> find(costs.getWindow().getDecorView(), "品鉴") != null);
        ((EditText) costs.findViewById(R.id.content_product_item_edit)).setText("800");
        click(costs, R.id.activity_content_add_activity_confirm_tv);
        answer(form, costRequest, costs);
        waitUntil("the texts 活动费用-品鉴", () -> texts(root).contains("活动费用-品鉴"));

        click(form, R.id.activity_create_start_time_tv);
        pickDate(2019, 3, 15);
        click(form, R.id.activity_create_end_time_tv);
        pickDate(2019, 3, 16);
        click(form, R.id.activity_create_region_tv);
        choose("上海分公司");
        click(form, R.id.activity_create_memo_tv);
        choose("经销商");
        Intent bearerRequest = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectDotOrOrgActivity bearer = launch(bearerRequest);
        waitUntil("the dealers", () -> find(bearer.getWindow().getDecorView(), "百味酒行") != null);
        tap(bearer.getWindow().getDecorView(), "百味酒行");
        answer(form, bearerRequest, bearer);
        type(form, R.id.activity_create_scheme_name_et, "四月品鉴会");
        click(form, R.id.activity_create_submit_btn);

        waitUntil("the saving", form::isFinishing);
        JsonObject saved = Backend.records("market_activities").stream()
                .filter(a -> a.get("activity_name").getAsString().equals("四月品鉴会")).findFirst().get();
        assertEquals("2019-03-15 00:00:00 10101 201", saved.get("start_time").getAsString() + " "
                + saved.get("org_id").getAsString() + " " + saved.get("bear_point_id").getAsString());
        assertEquals(3, saved.getAsJsonArray("activity_items").size());

        // the month's programmes list it under its type and bearer, under review; it opens with its range and bearer
        View list = programmes.getWindow().getDecorView();
        click(programmes, R.id.activity_management_activity_date);
        pickDate(2019, 3, 1);
        waitUntil("the new programme", () -> find(list, "四月品鉴会") != null);
        waitUntil("the texts 品鉴会方案-百味酒行, 审核中", () -> texts(list).containsAll(List.of("品鉴会方案-百味酒行", "审核中")));
        tap(list, "四月品鉴会");
        tapRow(list, "四月品鉴会", R.id.activity_item_info_tv);
        ActivityInfoExamineActivity info = next(ActivityInfoExamineActivity.class);
        View shown = info.getWindow().getDecorView();
        waitUntil("the programme", () -> find(shown, "四月品鉴会") != null);
        waitUntil("the texts 上海分公司, 百味酒行, 2019-03-15, 2019-03-16", () -> texts(shown).containsAll(List.of("上海分公司", "百味酒行", "2019-03-15", "2019-03-16")));
        waitUntil("the cups", () -> listed(shown, "物料-品鉴酒杯"));

        // approved by lisi, it is applied for (its cups named) and the application approved: the header
        // counts it waiting for its write-off beside the month's write-off under review
        decide("概要:四月品鉴会", R.id.a_approval_bottom_btn_ok, ActivityInfoExamineActivity.class);
        apply("四月品鉴会", "百味酒行", "600", "10");
        decide("概要:四月品鉴会活动申请", R.id.a_approval_bottom_btn_ok, ActivityApplyInfoActivity.class);
        ActivityManagementActivity month = programmes();
        header(month, R.id.activity_implement_fragment_rv, "01 01");

        // written off, it is no longer waiting (待完成) and the organisation's escrow stock (代管库存) stays what it
        // holds; the write-off names its dealer and its detail the money applied for
        ActivityManagementActivity writtenOff = writeOff(month, "四月品鉴会", "百味酒行", "600.0", "500");
        View writeOffs = page(writtenOff, ActivityWriteOffListFragment.class);
        waitUntil("the texts 品鉴会核销-百味酒行", () -> texts(writeOffs).contains("品鉴会核销-百味酒行"));
        header(writtenOff, R.id.activity_write_off_list_xrv, "0 236");
        tap(writeOffs, "品鉴会核销-百味酒行");
        tapRow(writeOffs, "品鉴会核销-百味酒行", R.id.activity_apply_list_item_info_tv);
        View detail = next(WriteOffInfoActivity.class).getWindow().getDecorView();
        waitUntil("the texts 申请：600.0, 500.0", () -> texts(detail).containsAll(List.of("申请：600.0", "500.0")));

        // the programme is executed at its dealer from the write-off in my applications, then ended: the
        // execution is dated the day it ends
        View mine = myWriteOff("概要:四月品鉴会核销500元");
        tap(mine, "执行列表");
        View listed = next(ImplementListActivity.class).getWindow().getDecorView();
        waitUntil("the execution at the dealer", () -> find(listed, "百味酒行") != null);
        waitUntil("the texts 品鉴会：四月品鉴会, 未执行, 2019-03-15", () -> texts(listed).containsAll(List.of("品鉴会：四月品鉴会", "未执行", "2019-03-15")));
        tapRow(listed, "百味酒行", R.id.implement_item_activity_implement);
        ActivityImplementActivity execute = next(ActivityImplementActivity.class);
        View used = execute.getWindow().getDecorView();
        locate(execute, 31.1885, 121.4365);
        waitUntil("the wine and cups", () -> find(used, "品鉴酒杯") != null);
        typeInRow(used, "品鉴酒杯", R.id.implement_item_num_et, "10");
        waitUntil("the position", () -> {
            int toasts = ShadowToast.shownToastCount();
            click(execute, R.id.activity_implement_submit_tv);
            return ShadowToast.shownToastCount() == toasts;
        });
        waitUntil("the execution", execute::isFinishing);
        tap(mine, "执行列表");
        View running = next(ImplementListActivity.class).getWindow().getDecorView();
        waitUntil("the execution under way", () -> find(running, "百味酒行") != null && texts(running).contains("执行中"));
        tapRow(running, "百味酒行", R.id.implement_item_activity_over);
        dialog("确定结束该活动执行吗？");
        int before = ShadowToast.shownToastCount();
        confirm();
        waitUntil("the end", () -> ShadowToast.shownToastCount() > before);
        assertEquals("操作成功", toast());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        tap(mine, "执行列表");
        View ended = next(ImplementListActivity.class).getWindow().getDecorView();
        waitUntil("the execution ended", () -> find(ended, "百味酒行") != null);
        waitUntil("the texts 审核中, " + today, () -> texts(ended).containsAll(List.of("审核中", today)));
    }

    /** Money and cups of the approved 三月品鉴会 are applied for, paid in cash; lisi approves it in his to-do tab. */
    @Test
    public void applyForProgramme() {
        ActivityManagementActivity programmes = apply("450", "12");
        JsonObject apply = Backend.records("applies").stream()
                .filter(a -> a.has("activity_id") && a.get("activity_id").getAsLong() == 7001).findFirst().get();
        assertEquals("1 10101", apply.get("sap_pay_ment").getAsString() + " " + apply.get("bear_org_id").getAsString());

        // the application tab shows it under review once the month is picked again; it opens with its code, programme,
        // payment and lines
        View list = page(programmes, ActivityApplyListFragment.class);
        click(programmes, R.id.activity_management_activity_date);
        pickDate(2019, 3, 1);
        waitUntil("the applications", () -> find(list, "品鉴会使用申请-上海分公司") != null);
        waitUntil("the texts 审核中", () -> texts(list).contains("审核中"));
        tap(list, "品鉴会使用申请-上海分公司");
        tapRow(list, "品鉴会使用申请-上海分公司", R.id.activity_apply_list_item_info_tv);
        ActivityApplyInfoActivity info = next(ActivityApplyInfoActivity.class);
        View shown = info.getWindow().getDecorView();
        waitUntil("the application", () -> find(shown, "现金支付") != null);
        String code = apply.get("apply_code").getAsString();
        waitUntil("the texts 三月品鉴会, 7001, 上海分公司, 申请单号：, 活动费用-品鉴, 450.0, 物料-品鉴酒杯, 12.0, 上海分公司仓库", () -> texts(shown).containsAll(List.of("三月品鉴会", "7001", "上海分公司", "申请单号：" + code,
                "活动费用-品鉴", "450.0", "物料-品鉴酒杯", "12.0", "上海分公司仓库")));

        // lisi approves it from his to-do tab; zhangsan's application tab then shows it approved
        decide("概要:三月品鉴会活动申请", R.id.a_approval_bottom_btn_ok);
        ActivityManagementActivity again = programmes();
        again.findViewById(R.id.activity_management_activity_apply_rb).performClick();
        View approved = page(again, ActivityApplyListFragment.class);
        waitUntil("the approved application", () -> find(approved, "品鉴会使用申请-上海分公司") != null);
        waitUntil("the texts 审核\n通过", () -> texts(approved).contains("审核\n通过"));
    }

    /** 250 of the 450 applied for the 三月品鉴会 and approved is written off. */
    @Test
    public void writeOffProgramme() {
        apply("450", "");
        decide("概要:三月品鉴会活动申请", R.id.a_approval_bottom_btn_ok);
        ActivityManagementActivity programmes = writeOff(programmes(), "三月品鉴会", "上海分公司", "450.0", "250");

        // the write-off tab shows it beside the month's earlier one; it opens with the application it writes off
        String code = Backend.records("applies").stream().filter(a -> a.has("activity_id")).findFirst().get().get("apply_code").getAsString();
        View writeOffs = page(programmes, ActivityWriteOffListFragment.class);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitUntil("the write-offs", () -> find(writeOffs, today) != null);
        waitUntil("the texts 审核中, 品鉴会核销-上海分公司", () -> texts(writeOffs).containsAll(List.of("审核中", "品鉴会核销-上海分公司")));
        tap(writeOffs, today);
        tapRow(writeOffs, today, R.id.activity_apply_list_item_info_tv);
        WriteOffInfoActivity info = next(WriteOffInfoActivity.class);
        View shown = info.getWindow().getDecorView();
        waitUntil("the write-off", () -> find(shown, "申请单号：" + code + " >>") != null);
        waitUntil("the texts 核销单号：HX, 申请：450.0", () -> texts(shown).stream().anyMatch(t -> t.startsWith("核销单号：HX")) && texts(shown).contains("申请：450.0"));
        tap(shown, "申请单号：" + code + " >>");
        ActivityApplyInfoActivity apply = next(ActivityApplyInfoActivity.class);
        waitUntil("the application", () -> find(apply.getWindow().getDecorView(), "申请单号：" + code) != null);
        waitUntil("the texts 三月品鉴会, 现金支付", () -> texts(apply.getWindow().getDecorView()).containsAll(List.of("三月品鉴会", "现金支付")));

        // it waits for lisi, and in zhangsan's applications it opens with its money against the plan
        assertTrue(Backend.records("audits").stream().anyMatch(a -> a.get("table_name").getAsString().equals("t_market_activity_reimbursement")
                && a.get("assign_id").getAsLong() == 1000));
        leaveScreens();
        FrameActivity frame = mainScreen();
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(2);
        ((RadioButton) frame.findViewById(R.id.pending_my_examine_rb)).setChecked(true);
        View pending = frame.getWindow().getDecorView();
        waitUntil("my applications", () -> find(pending, "概要:三月品鉴会核销250元") != null);
        tapRow(pending, "概要:三月品鉴会核销250元", R.id.i_comm_ll);
        ActivityWriteOffInfoActivity writeOff = next(ActivityWriteOffInfoActivity.class);
        waitUntil("the write-off", () -> find(writeOff.getWindow().getDecorView(), "活动费用-品鉴") != null);
        waitUntil("the texts 上海分公司, 250.0, 计划：800.0", () -> texts(writeOff.getWindow().getDecorView()).containsAll(List.of("上海分公司", "250.0", "计划：800.0")));

        // lisi sends it back: the remark it needs is typed under its lines and costs
        decide("概要:三月品鉴会核销250元", R.id.a_approval_bottom_btn_modify, ActivityWriteOffInfoActivity.class);
        assertTrue(Backend.records("audit_records").stream().anyMatch(r -> r.get("result").getAsInt() == 2 && "按方案执行".equals(r.get("remark").getAsString())));

        // changed from the write-off tab and approved, it keeps its programme: its plan, organisation and execution
        ActivityManagementActivity again = programmes();
        again.findViewById(R.id.activity_management_activity_write_off_rb).performClick();
        View back = again.getWindow().getDecorView();
        waitUntil("the sent-back write-off", () -> find(back, today) != null);
        tap(back, today);
        tapRow(back, today, R.id.activity_apply_list_item_modify_tv);
        WriteOffModifyActivity change = next(WriteOffModifyActivity.class);
        waitUntil("the write-off", () -> find(change.getWindow().getDecorView(), "费用-品鉴") != null);
        typeInRow(change.getWindow().getDecorView(), "费用-品鉴", R.id.write_off_content_item_num_et, "200");
        click(change, R.id.write_off_add_confirm_tv);
        waitUntil("the change", change::isFinishing);
        decide("概要:三月品鉴会核销200元", R.id.a_approval_bottom_btn_ok, ActivityWriteOffInfoActivity.class);
        View changed = myWriteOff("概要:三月品鉴会核销200元");
        waitUntil("the texts 上海分公司, 200.0, 计划：800.0", () -> texts(changed).containsAll(List.of("上海分公司", "200.0", "计划：800.0")));
        tap(changed, "执行列表");
        ImplementListActivity list = next(ImplementListActivity.class);
        View executions = list.getWindow().getDecorView();
        // both loads of the list (on creation and on resuming) done
        waitUntil("the execution at 百味酒行", () -> !sending(list) && find(executions, "百味酒行") != null);

        // it has no lines yet (删除执行): deleted, the list reads without it
        tapRow(executions, "百味酒行", R.id.implement_item_activity_over);
        dialog("是否删除该活动执行？");
        confirm();
        waitUntil("the execution deleted", () -> find(executions, "百味酒行") == null);
        assertTrue(Backend.records("activity_implements").stream().noneMatch(i -> i.get("id").getAsLong() == 7301));
    }

    /** From the write-off in my applications, the programme is executed at 百味酒行 with 6 bottles, which its detail shows. */
    @Test
    @Config(shadows = Geocoding.class)
    public void executeAtOutlet() {
        View shown = myWriteOff("概要:三月品鉴会核销300元");
        waitUntil("the texts 上海分公司, 300.0, 计划：800.0, 备注：品鉴会当天结清", () -> texts(shown).containsAll(List.of("上海分公司", "300.0", "计划：800.0", "备注：品鉴会当天结清")));

        tap(shown, "执行列表");
        ImplementListActivity executions = next(ImplementListActivity.class);
        View list = executions.getWindow().getDecorView();
        waitUntil("the executions", () -> find(list, "百味酒行") != null);
        waitUntil("the texts 品鉴会：三月品鉴会, 打回修改, 2019-03-10", () -> texts(list).containsAll(List.of("品鉴会：三月品鉴会", "打回修改", "2019-03-10")));
        tapRow(list, "百味酒行", R.id.implement_item_activity_implement);
        ActivityImplementActivity execute = next(ActivityImplementActivity.class);
        View form = execute.getWindow().getDecorView();
        locate(execute, 31.1885, 121.4365);
        waitUntil("the wine and cups", () -> find(form, "品鉴酒杯") != null);
        typeInRow(form, "普罗维克·酱香典藏 53度 500ml", R.id.implement_item_num_et, "6");
        // until the position is known the screen refuses with 定位失败; the user taps again
        waitUntil("the position", () -> {
            int toasts = ShadowToast.shownToastCount();
            click(execute, R.id.activity_implement_submit_tv);
            return ShadowToast.shownToastCount() == toasts;
        });
        waitUntil("the execution", execute::isFinishing);
        assertEquals("操作成功", toast());
        JsonObject done = Backend.records("activity_implements").stream().filter(i -> i.get("id").getAsLong() == 7301).findFirst().get();
        assertEquals("上海市徐汇区漕溪北路88号", done.get("address").getAsString());

        // the executions list it under review; it opens with its outlet and what was used
        tap(shown, "执行列表");
        ImplementListActivity again = next(ImplementListActivity.class);
        View listed = again.getWindow().getDecorView();
        waitUntil("the executions", () -> find(listed, "百味酒行") != null);
        waitUntil("the texts 执行中", () -> texts(listed).contains("执行中"));
        tapRow(listed, "百味酒行", R.id.implement_item_implement_info);
        ActivityImplementInfoActivity info = next(ActivityImplementInfoActivity.class);
        View detail = info.getWindow().getDecorView();
        waitUntil("the execution", () -> find(detail, "承担网点：百味酒行") != null);
        waitUntil("the texts 酒水-普罗维克·酱香典藏 53度 500ml, 6", () -> texts(detail).containsAll(List.of("酒水-普罗维克·酱香典藏 53度 500ml", "6")));

        // ended from its row, it goes to lisi, who sends it back: the remark it needs is typed under what was used
        tapRow(listed, "百味酒行", R.id.implement_item_activity_over);
        confirm();
        waitUntil("the execution ended", () -> Backend.records("activity_implements").stream()
                .anyMatch(i -> i.get("id").getAsLong() == 7301 && i.get("wf_state").getAsInt() == 1));
        leaveScreens();
        FrameActivity boss = mainScreenAs("lisi");
        tap(boss.findViewById(R.id.frame_ct), "待办事项");
        View pending = boss.getWindow().getDecorView();
        waitUntil("the execution waiting", () -> find(pending, "概要:三月品鉴会-百味酒行") != null);
        tapRow(pending, "概要:三月品鉴会-百味酒行", R.id.i_comm_ll);
        ActivityImplementInfoActivity review = next(ActivityImplementInfoActivity.class);
        waitUntil("the execution and the approval", () -> find(review.getWindow().getDecorView(), "承担网点：百味酒行") != null
                && find(review.getWindow().getDecorView(), "打回修改") != null);
        type(review, R.id.a_approval_memo_et, "请补拍现场照片");
        click(review, R.id.a_approval_bottom_btn_modify);
        waitUntil("the send-back", review::isFinishing);
        assertEquals(2, Backend.records("activity_implements").stream().filter(i -> i.get("id").getAsLong() == 7301).findFirst().get().get("wf_state").getAsInt());
    }

    /** A count with a digit too many for a number, typed at the execution, gives way to the count before it. */
    @Test
    public void executeWithOverlongCount() {
        View shown = myWriteOff("概要:三月品鉴会核销300元");
        tap(shown, "执行列表");
        View list = next(ImplementListActivity.class).getWindow().getDecorView();
        waitUntil("the executions", () -> find(list, "百味酒行") != null);
        tapRow(list, "百味酒行", R.id.implement_item_activity_implement);
        View form = next(ActivityImplementActivity.class).getWindow().getDecorView();
        waitUntil("the wine and cups", () -> find(form, "品鉴酒杯") != null);
        typeInRow(form, "普罗维克·酱香典藏 53度 500ml", R.id.implement_item_num_et, "6");
        typeInRow(form, "普罗维克·酱香典藏 53度 500ml", R.id.implement_item_num_et, "66666666666");
        assertEquals("6", ((EditText) inRow(form, "普罗维克·酱香典藏 53度 500ml", R.id.implement_item_num_et)).getText().toString());
    }

    /** A programme is refused without its dates in order, its range, or with a name over 20 characters. */
    @Test
    public void programmeFormRules() {
        ActivityManagementActivity programmes = programmes();
        tap(programmes.getWindow().getDecorView(), "添加方案");
        tap(next(ActivityTypeSelectActivity.class).getWindow().getDecorView(), "品鉴会");
        ActivityCreateActivity form = next(ActivityCreateActivity.class);
        click(form, R.id.activity_create_submit_btn);
        assertEquals("请录入开始时间", toast());
        click(form, R.id.activity_create_start_time_tv);
        pickDate(2019, 3, 16);
        click(form, R.id.activity_create_end_time_tv);
        pickDate(2019, 3, 15);
        click(form, R.id.activity_create_submit_btn);
        assertEquals("开始时间不能大于结束时间时间", toast());
        click(form, R.id.activity_create_end_time_tv);
        pickDate(2019, 3, 17);
        click(form, R.id.activity_create_submit_btn);
        assertEquals("请选择活动范围", toast());

        type(form, R.id.activity_create_scheme_name_et, "四月品鉴会");
        type(form, R.id.activity_create_scheme_name_et, "四月品鉴会买一瓶酱香典藏送两只品鉴酒杯再送八十元菜品");
        assertEquals("最多20个字符", toast());
        assertEquals("四月品鉴会", ((EditText) form.findViewById(R.id.activity_create_scheme_name_et)).getText().toString());
    }

    /** A wine count typed on past the largest count stops at its last digit that fits; the screen stays. */
    @Test
    public void longWineCount() {
        ActivityManagementActivity programmes = programmes();
        tap(programmes.getWindow().getDecorView(), "添加方案");
        tap(next(ActivityTypeSelectActivity.class).getWindow().getDecorView(), "品鉴会");
        ActivityCreateActivity form = next(ActivityCreateActivity.class);
        View root = form.getWindow().getDecorView();
        waitUntil("the contents", () -> find(root, "酒水") != null);
        tap(root, "酒水");
        ActivityCreateProductActivity wine = launch(shadowOf(form).getNextStartedActivityForResult().intent);
        waitUntil("the wines", () -> find(wine.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml") != null);
        tapRow(wine.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml", R.id.product_item_ll);
        for (int i = 0; i < 10; i++) {
            click(wine, R.id.six);
        }
        assertEquals("666666666", text(wine, R.id.key_board_text));
    }

    /** Only an approved programme is applied for or written off, only its creator changes it; an application needs content and a payment type. */
    @Test
    public void applicationRules() {
        Backend.put("market_activities", "{\"id\":7002,\"activity_name\":\"杭州品鉴会\",\"activity_type\":1,\"activity_type_name\":\"品鉴会\","
                + "\"year\":\"2019\",\"month\":\"03\",\"bear_org_id\":10102,\"bear_org_name\":\"杭州分公司\",\"create_user\":1002,"
                + "\"create_time\":\"2019-03-03 09:00:00\",\"wf_state\":1,\"implement_state\":1}");
        ActivityManagementActivity programmes = programmes();
        View list = programmes.getWindow().getDecorView();
        waitUntil("the programmes", () -> find(list, "品鉴会方案-杭州分公司") != null);
        tap(list, "品鉴会方案-杭州分公司");
        // under review, it offers no application nor write-off
        assertFalse(reachable(inRow(list, "品鉴会方案-杭州分公司", R.id.activity_item_write_off_tv)));
        assertFalse(reachable(inRow(list, "品鉴会方案-杭州分公司", R.id.activity_item_modify_tv)));
        tapRow(list, "品鉴会方案-杭州分公司", R.id.activity_item_implement_record_tv);
        assertEquals("只有创建人才可以修改活动！", toast());

        tap(list, "品鉴会方案-上海分公司");
        tapRow(list, "品鉴会方案-上海分公司", R.id.activity_item_write_off_tv);
        ActivityApplyAddActivity form = next(ActivityApplyAddActivity.class);
        waitUntil("what can be applied for", () -> find(form.getWindow().getDecorView(), "活动费用-品鉴") != null);
        click(form, R.id.activity_apply_add_submit_tv);
        assertEquals("申请内容：酒、物料、钱至少选择一个填写！", toast());
        typeInRow(form.getWindow().getDecorView(), "活动费用-品鉴", R.id.activity_apply_item_num_et, "500");
        click(form, R.id.activity_apply_add_submit_tv);
        assertEquals("请选择支付类型", toast());
        assertTrue(Backend.records("applies").stream().noneMatch(a -> a.has("activity_id")));
    }

    /** An application lisi sends back is changed from the application tab and goes back to him for review. */
    @Test
    public void changeSentBackApplication() {
        apply("450", "");
        decide("概要:三月品鉴会活动申请", R.id.a_approval_bottom_btn_modify);
        ActivityManagementActivity programmes = programmes();
        ActivityApplyModifyActivity change = changeForm(programmes);
        View list = page(programmes, ActivityApplyListFragment.class);
        View form = change.getWindow().getDecorView();
        typeInRow(form, "活动费用-品鉴", R.id.activity_apply_item_num_et, "400");
        click(change, R.id.activity_apply_add_submit_tv);
        waitUntil("the change", change::isFinishing);

        click(programmes, R.id.activity_management_activity_date);
        pickDate(2019, 3, 1);
        waitUntil("the changed application", () -> find(list, "品鉴会使用申请-上海分公司") != null && texts(list).contains("审核中"));
        assertEquals(1, texts(list).stream().filter("品鉴会使用申请-上海分公司"::equals).count());
        decide("概要:三月品鉴会活动申请", R.id.a_approval_bottom_btn_ok);
    }

    /** A sent-back application whose memo runs past 20 characters opens for its change with the memo's first 20. */
    @Test
    public void changeApplicationWithLongMemo() {
        apply("450", "");
        JsonObject stored = Backend.records("applies").stream()
                .filter(a -> a.has("activity_id") && a.get("activity_id").getAsLong() == 7001).findFirst().get();
        stored.addProperty("memo", "三月品鉴会门店推广费用现金支付当天结清请财务复核");
        Backend.put("applies", stored);
        decide("概要:三月品鉴会活动申请", R.id.a_approval_bottom_btn_modify);
        ActivityApplyModifyActivity change = changeForm(programmes());
        assertEquals("三月品鉴会门店推广费用现金支付当天结清请", text(change, R.id.activity_apply_add_memo_et));
    }

    /** Opens the sent-back application's change form from the application tab, once its lines are in. */
    private static ActivityApplyModifyActivity changeForm(ActivityManagementActivity programmes) {
        programmes.findViewById(R.id.activity_management_activity_apply_rb).performClick();
        View list = page(programmes, ActivityApplyListFragment.class);
        waitUntil("the sent-back application", () -> find(list, "品鉴会使用申请-上海分公司") != null && texts(list).contains("打回\n修改"));
        tap(list, "品鉴会使用申请-上海分公司");
        tapRow(list, "品鉴会使用申请-上海分公司", R.id.activity_apply_list_item_modify_tv);
        ActivityApplyModifyActivity change = next(ActivityApplyModifyActivity.class);
        waitUntil("the application", () -> find(change.getWindow().getDecorView(), "活动费用-品鉴") != null);
        return change;
    }

    /** The month's write-off changed from the write-off tab: it shows what was applied for and stays one write-off. */
    @Test
    public void changeWriteOff() {
        ActivityManagementActivity programmes = programmes();
        View list = programmes.getWindow().getDecorView();
        programmes.findViewById(R.id.activity_management_activity_write_off_rb).performClick();
        waitUntil("the write-offs", () -> find(list, "2019-03-21") != null);
        tap(list, "2019-03-21");
        tapRow(list, "2019-03-21", R.id.activity_apply_list_item_modify_tv);
        WriteOffModifyActivity change = next(WriteOffModifyActivity.class);
        View form = change.getWindow().getDecorView();
        waitUntil("the write-off", () -> find(form, "申请单号：SQ2019030101") != null);
        waitUntil("the texts 费用-品鉴, 申请：500.0, 300.0", () -> texts(form).containsAll(List.of("费用-品鉴", "申请：500.0", "300.0")));
        typeInRow(form, "费用-品鉴", R.id.write_off_content_item_num_et, "400");
        click(change, R.id.write_off_add_confirm_tv);
        waitUntil("the change", change::isFinishing);
        assertEquals("操作成功！", toast());
        assertEquals(1, Backend.records("activity_write_offs").size());
        assertTrue(Backend.records("activity_write_offs").get(0).get("reimbursement_detial_str").toString().contains("\"final_amount\":400"));
        assertEquals("7001 10101", Backend.records("activity_write_offs").get(0).get("activity_id").getAsString() + " "
                + Backend.records("activity_write_offs").get(0).get("org_id").getAsString());

        click(programmes, R.id.activity_management_activity_date);
        pickDate(2019, 3, 1);
        waitUntil("the write-offs", () -> find(list, "2019-03-21") != null);
        assertEquals(1, texts(list).stream().filter("品鉴会核销-上海分公司"::equals).count());
    }

    /**
     * Applies from the 三月品鉴会 row for this money of its 品鉴 cost and number of its cups (empty: none), paid in cash;
     * returns the module, back from the form. The reports' cost figures follow it (ReportsTest).
     */
    public static ActivityManagementActivity apply(String money, String cups) {
        return apply("三月品鉴会", "上海分公司", money, cups);
    }

    /** The same from the row of the programme with this name and bearer (its 品鉴 cost 800). */
    private static ActivityManagementActivity apply(String name, String bearer, String money, String cups) {
        ActivityManagementActivity programmes = programmes();
        View list = programmes.getWindow().getDecorView();
        String row = "品鉴会方案-" + bearer;
        waitUntil("the programmes", () -> find(list, row) != null);
        waitUntil("the texts " + name + ", 审核\n通过, 未执行", () -> texts(programmes.findViewById(R.id.activity_management_activity_viewPager)).containsAll(List.of(name, "审核\n通过", "未执行")));
        tap(list, row);
        tapRow(list, row, R.id.activity_item_write_off_tv);
        ActivityApplyAddActivity form = next(ActivityApplyAddActivity.class);
        View root = form.getWindow().getDecorView();
        waitUntil("what can be applied for", () -> find(root, "活动费用-品鉴") != null);
        waitUntil("the texts 品鉴会申请-" + bearer + ", 物料-品鉴酒杯, 可用：800.0", () -> texts(root).containsAll(List.of("品鉴会申请-" + bearer, "物料-品鉴酒杯", "可用：800.0")));
        typeInRow(root, "活动费用-品鉴", R.id.activity_apply_item_num_et, money);
        if (!cups.isEmpty()) {
            typeInRow(root, "物料-品鉴酒杯", R.id.activity_apply_item_num_et, cups);
            // the screen builds its warehouse list once, at the first tap: tap once the warehouses have come
            waitUntil("the warehouses", () -> !((java.util.List<?>) ReflectionHelpers.getField(form, "librarys")).isEmpty());
            click(form, R.id.activity_apply_add_delivery_ll);
            choose("上海分公司仓库");
        }
        click(form, R.id.activity_apply_add_payment_type_ll);
        choose("现金支付");
        click(form, R.id.activity_apply_add_submit_tv);
        waitUntil("the application", form::isFinishing);
        assertEquals("操作成功", toast());
        answer(programmes, shadowOf(programmes).getNextStartedActivityForResult().intent, form);
        return programmes;
    }

    /**
     * Writes off this amount of the money applied for (applied, as the form shows it) under the approved application
     * of the programme (its name and bearer), from the programme's row; returns the module on its write-off tab of
     * March 2019.
     */
    private static ActivityManagementActivity writeOff(ActivityManagementActivity programmes, String name, String bearer, String applied, String amount) {
        View list = programmes.getWindow().getDecorView();
        String row = "品鉴会方案-" + bearer;
        waitUntil("the programmes", () -> find(list, row) != null);
        tap(list, row);
        tapRow(list, row, R.id.activity_item_modify_tv);
        SelectApplyActivity select = next(SelectApplyActivity.class);
        waitUntil("the approved application", () -> find(select.getWindow().getDecorView(), name) != null);
        waitUntil("the texts 品鉴会使用申请", () -> texts(select.getWindow().getDecorView()).contains("品鉴会使用申请"));
        tap(select.getWindow().getDecorView(), name);
        click(select, R.id.select_apply_confirm_tv);
        Intent request = shadowOf(select).getNextStartedActivityForResult().intent;
        ActivityWriteOffAddActivity form = launch(request);
        View root = form.getWindow().getDecorView();
        waitUntil("the applied money", () -> find(root, "费用-品鉴") != null);
        String code = Backend.records("applies").stream().filter(a -> a.has("market_activity_name") && a.get("market_activity_name").getAsString().equals(name))
                .findFirst().get().get("apply_code").getAsString();
        waitUntil("the texts 申请单号：, 申请：" + applied + ", 现金支付", () -> texts(root).containsAll(List.of("申请单号：" + code, "申请：" + applied, "现金支付")));

        typeInRow(root, "费用-品鉴", R.id.write_off_content_item_num_et, amount);
        click(form, R.id.write_off_add_confirm_tv);
        waitUntil("the write-off", form::isFinishing);
        assertEquals("操作成功！", toast());

        answer(select, request, form);
        answer(programmes, shadowOf(programmes).getNextStartedActivityForResult().intent, select);
        programmes.findViewById(R.id.activity_management_activity_write_off_rb).performClick();
        click(programmes, R.id.activity_management_activity_date);
        pickDate(2019, 3, 1);
        return programmes;
    }

    /** Opens the write-off with this summary from zhangsan's applications in the to-do tab. */
    private static View myWriteOff(String summary) {
        leaveScreens();
        FrameActivity frame = mainScreen();
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(2);
        ((RadioButton) frame.findViewById(R.id.pending_my_examine_rb)).setChecked(true);
        View pending = frame.getWindow().getDecorView();
        waitUntil("my applications", () -> find(pending, summary) != null);
        waitUntil("the texts 活动核销", () -> texts(pending).contains("活动核销"));
        tapRow(pending, summary, R.id.i_comm_ll);
        View shown = next(ActivityWriteOffInfoActivity.class).getWindow().getDecorView();
        waitUntil("the write-off", () -> find(shown, "活动费用-品鉴") != null);
        return shown;
    }

    /** lisi opens the application with this summary from his to-do tab and approves it or sends it back (button id). */
    private static void decide(String summary, int button) {
        decide(summary, button, ActivityApplyInfoActivity.class);
    }

    /** The same for an item (a programme, an application) its screen shows. */
    private static void decide(String summary, int button, Class<? extends Activity> screen) {
        leaveScreens();
        FrameActivity frame = mainScreenAs("lisi");
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(2);
        View pending = frame.getWindow().getDecorView();
        waitUntil("the item waiting", () -> find(pending, summary) != null);
        tapRow(pending, summary, R.id.i_comm_ll);
        Activity item = next(screen);
        waitUntil("the application", () -> find(item.getWindow().getDecorView(), "活动费用-品鉴") != null
                && item.findViewById(R.id.a_approval_bottom_btn_ok).getVisibility() == View.VISIBLE);
        type(item, R.id.a_approval_memo_et, "按方案执行");
        click(item, button);
        waitUntil("the decision", item::isFinishing);
    }

    /**
     * Waits for the module's header to show these figures (first, second): it shows the last reply of any tab's list
     * (first-commit code), so, as a user, once the screen's requests are done, pull the shown tab's list down again.
     */
    private static void header(ActivityManagementActivity programmes, int list, String figures) {
        repeatUntil(programmes, "the header " + figures, ((com.jcodecraeer.xrecyclerview.XRecyclerView) programmes.findViewById(list))::refresh,
                () -> figures.equals(text(programmes, R.id.activity_management_activity_number_one) + " "
                        + text(programmes, R.id.activity_management_activity_number_two)));
    }

    /** Types into the field with this id in the list row that shows the text. */
    private static void typeInRow(View root, String text, int id, String value) {
        View row = find(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        ((EditText) row.findViewById(id)).setText(value);
    }

    /** The activity module from the 应用 tab, showing March 2019. */
    private static ActivityManagementActivity programmes() {
        leaveScreens();
        FrameActivity frame = mainScreen();
        openTile(frame, "内测版活动");
        ActivityManagementActivity programmes = next(ActivityManagementActivity.class);
        // this month's list first: its reply coming after March's would empty the list again
        waitUntil("this month's programmes", () -> !sending(programmes));
        click(programmes, R.id.activity_management_activity_date);
        pickDate(2019, 3, 1);
        return programmes;
    }

    /** Sets the date picker shown last to this day (month 1-12) and confirms it. */
    private static void pickDate(int year, int month, int day) {
        // the date dialog: the latest shown dialog that holds a date picker (a reply's dialog may have come after it)
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog dialog = null;
        for (int i = shown.size() - 1; dialog == null && i >= 0; i--) {
            if (shown.get(i).isShowing() && first(shown.get(i).getWindow().getDecorView(), DatePicker.class) != null) dialog = shown.get(i);
        }
        DatePicker picker = first(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(year, month - 1, day);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    private static void answer(Activity caller, Intent request, Activity opened) {
        assertTrue("the screen ended", opened.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
