package com.privovik.sts.fieldwork;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.shows;
import static com.privovik.sts.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.activity_new.ActivityAddActivity;
import com.privovik.sts.function.activity_new.ActivityDetailedAddActivity;
import com.privovik.sts.function.activity_new.ActivityInfoActivity;
import com.privovik.sts.function.activity_new.ActivityListActivity;
import com.privovik.sts.function.activity_new.SelectProductActivity;
import com.privovik.sts.function.apply.ApplyAddNewActivity;
import com.privovik.sts.function.apply.ApplyDetailedAddActivity;
import com.privovik.sts.function.apply.ApplyInfoNewActivity;
import com.privovik.sts.function.apply.ApplyManagementActivity;
import com.privovik.sts.function.apply.ReimbursementDetailedAddActivity;
import com.privovik.sts.function.apply.SelectOrgOrPointActivity;
import com.privovik.sts.function.apply.WaitReimbursementAddActivity;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.Backend;

/** Jobs 28-30: marketing activities, applications and reimbursements. */
public class ApplicationTest extends AppTest {

    /** Job 28: the activity list, and a new activity with a wine line, its products picked from the product list. */
    @Test
    public void createAMarketingActivity() {
        FrameActivity frame = mainScreen();
        openTile(frame, "市场活动");
        ActivityListActivity list = next(ActivityListActivity.class);
        waitUntil("the activities", () -> texts(list.getWindow().getDecorView()).contains("春季品鉴推广"));

        click(list, R.id.activity_list_add_btn);
        ActivityAddActivity add = next(ActivityAddActivity.class);
        click(add, R.id.activity_add_submit_tv);
        assertEquals("请输入活动标题", toast());
        type(add, R.id.activity_add_title_et, "中秋宴席推广");
        click(add, R.id.activity_add_select_type_ll);
        choose("宴席");
        click(add, R.id.activity_add_select_product_type_ll);
        choose("6+1系列");
        click(add, R.id.activity_add_select_start_time_ll);
        confirm();
        click(add, R.id.activity_add_select_end_time_ll);
        confirm();
        click(add, R.id.activity_add_submit_tv);
        assertEquals("请录入明细项", toast());

        click(add, R.id.activity_add_detailed_add_btn_ll);
        ActivityDetailedAddActivity detail = picker(add);
        click(detail, R.id.alcohol_add_submit_btn_tv);
        assertEquals("请录入申请数量", toast());
        type(detail, R.id.alcohol_add_apply_number_et, "12");
        click(detail, R.id.alcohol_add_select_activity_product_btn_ll);
        SelectProductActivity products = picker(detail);
        shows(products, "国窖1573 500ml");
        tap(products.getWindow().getDecorView(), "国窖1573 500ml");
        giveBack(detail, products);
        click(detail, R.id.alcohol_add_select_bear_btn_ll);
        SelectOrgOrPointActivity bearers = picker(detail);
        shows(bearers, "浦东办事处");
        tap(bearers.getWindow().getDecorView(), "浦东办事处");
        giveBack(detail, bearers);
        click(detail, R.id.alcohol_add_select_cost_purposes_btn_ll);
        choose("宴席赠酒");
        click(detail, R.id.alcohol_add_select_pay_product_btn_ll);
        SelectProductActivity payProducts = picker(detail);
        shows(payProducts, "普罗维克·酱香典藏 53度 500ml（6+1）");
        tap(payProducts.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml（6+1）");
        giveBack(detail, payProducts);
        type(detail, R.id.alcohol_add_memo_et, "中秋宴席用酒");
        click(detail, R.id.alcohol_add_submit_btn_tv);
        giveBack(add, detail);
        shows(add, "宴席赠酒-普罗维克·酱香典藏 53度 500ml（6+1）");

        click(add, R.id.activity_add_submit_tv);
        waitUntil("the activity saved", add::isFinishing);
        JsonObject saved = Backend.records("product_activities").get(Backend.records("product_activities").size() - 1);
        assertEquals("中秋宴席推广", saved.get("activity_name").getAsString());
        assertEquals("2", saved.get("activity_type").getAsString());
        assertEquals("1", saved.get("is_seven").getAsString());
        assertEquals("1001", saved.get("issued_user").getAsString());
        JsonObject line = saved.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(2, line.get("item_type").getAsInt());
        assertEquals(1, line.get("product_id").getAsInt());
        assertEquals(2801, line.get("key").getAsInt());
        assertEquals(102, line.get("cost_type").getAsInt());
        assertEquals(1010101, line.get("org_id").getAsInt());
        assertEquals(12.0, line.get("value").getAsDouble(), 0);
        assertTrue(line.get("sale_memo").getAsString().contains("中秋"));

        // the list, pulled, offers the activity under review for change
        ((XRecyclerView) list.findViewById(R.id.activity_list_rv)).refresh();
        View rows = list.getWindow().getDecorView();
        tap(rows, "中秋宴席推广");
        tap(rows, "修改");
        ActivityAddActivity change = next(ActivityAddActivity.class);
        shows(change, "修改活动", "中秋宴席推广", "6+1系列");
    }

    /** Job 28: an approved activity's details, its scope, dates and lines. */
    @Test
    public void readAnActivitysDetails() {
        FrameActivity frame = mainScreen();
        openTile(frame, "市场活动");
        ActivityListActivity list = next(ActivityListActivity.class);
        View rows = list.getWindow().getDecorView();
        waitUntil("the activities", () -> texts(rows).contains("春季品鉴推广"));
        assertNull(find(rows, "查看详情"));
        tap(rows, "春季品鉴推广");
        tap(rows, "查看详情");
        ActivityInfoActivity info = next(ActivityInfoActivity.class);
        shows(info, "上海分公司", "2019-03-01", "2099-12-31", "品鉴用酒-普罗维克·酱香典藏 53度 500ml", "已申请：60　已核销：0");
    }

    /** Job 29: this year's applications, and a new expense application with a money line and its payment type. */
    @Test
    public void applyForExpenses() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        JsonObject earlier = Backend.records("applies").get(1);
        earlier.addProperty("create_time", year + "-01-12 14:00:00");
        Backend.put("applies", earlier);
        FrameActivity frame = mainScreen();
        openTile(frame, "申请报销");
        ApplyManagementActivity applies = next(ApplyManagementActivity.class);
        shows(applies, "品鉴用酒申请");
        View rows = applies.getWindow().getDecorView();
        assertTrue(texts(rows).contains(year + "-01-12"));
        // a tapped row offers the application's details
        assertNull(find(rows, "查看详情"));
        tap(rows, "品鉴用酒申请");
        tap(rows, "查看详情");
        shows(next(ApplyInfoNewActivity.class), "申请详情", "SQ2019030002");

        click(applies, R.id.apply_list_fragment_add_btn);
        ApplyAddNewActivity add = next(ApplyAddNewActivity.class);
        click(add, R.id.apply_add_new_submit_tv);
        assertEquals("请输入申请标题", toast());
        type(add, R.id.apply_add_new_title_et, "四月门店推广");
        click(add, R.id.apply_add_new_submit_tv);
        assertEquals("请选择承担主体", toast());
        click(add, R.id.apply_add_new_select_org_ll);
        SelectOrgOrPointActivity bearers = picker(add);
        shows(bearers, "浦东办事处");
        tap(bearers.getWindow().getDecorView(), "浦东办事处");
        giveBack(add, bearers);
        click(add, R.id.apply_add_new_submit_tv);
        assertEquals("请录入至少一项“钱”或“酒/物料”", toast());

        click(add, R.id.apply_add_new_add_cost_btn_ll);
        ApplyDetailedAddActivity line = picker(add);
        click(line, R.id.detailed_add_money_rb);
        type(line, R.id.apply_info_add_money_et, "1500");
        click(line, R.id.apply_info_add_submit_btn_tv);
        assertEquals("请选择费用类型", toast());
        click(line, R.id.apply_info_add_select_cost_type_btn_ll);
        choose("差旅费");
        click(line, R.id.apply_info_add_submit_btn_tv);
        giveBack(add, line);
        click(add, R.id.apply_add_new_submit_tv);
        assertEquals("请选择支付类型", toast());
        click(add, R.id.apply_add_new_pay_type_btn_ll);
        choose("银行转账");
        click(add, R.id.apply_add_new_submit_tv);
        waitUntil("the application saved", add::isFinishing);
        JsonObject saved = Backend.records("applies").get(Backend.records("applies").size() - 1);
        assertEquals("四月门店推广", saved.get("apply_title").getAsString());
        assertEquals("1010101", saved.get("bear_org_id").getAsString());
        assertEquals("2", saved.get("sap_pay_ment").getAsString());
        assertEquals("1001", saved.get("user_id").getAsString());
        JsonObject money = saved.getAsJsonArray("apply_detial_str").get(0).getAsJsonObject();
        assertEquals(1, money.get("apply_detial").getAsInt());
        assertEquals(302, money.get("apply_purpose").getAsInt());
        assertEquals("差旅费", money.get("apply_purpose_name").getAsString());
        assertEquals(1500.0, money.get("apply_amount").getAsDouble(), 0);
    }

    /** Job 30: the filed reimbursements, and the reimbursement of an approved application, its amount capped by the applied one. */
    @Test
    public void reimburseAnApprovedApplication() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        for (JsonObject r : Backend.records("reimbursements")) {
            r.addProperty("create_time", year + r.get("create_time").getAsString().substring(4));
            Backend.put("reimbursements", r);
        }
        FrameActivity frame = mainScreen();
        openTile(frame, "申请报销");
        ApplyManagementActivity applies = next(ApplyManagementActivity.class);
        click(applies, R.id.apply_management_reimbursement_list_rb);
        shows(applies, "二月招待费报销");
        click(applies, R.id.apply_management_wait_reimbursement_list_rb);
        shows(applies, "三月推广费用");
        assertTrue(texts(applies.getWindow().getDecorView()).contains(year + "-03-20"));

        tap(applies.getWindow().getDecorView(), "三月推广费用");
        WaitReimbursementAddActivity reimburse = next(WaitReimbursementAddActivity.class);
        shows(reimburse, "三月推广费用申请的报销");
        shows(reimburse, "市场推广费");
        tap(reimburse.getWindow().getDecorView(), "市场推广费");
        ReimbursementDetailedAddActivity line = picker(reimburse);
        type(line, R.id.reimbursement_info_add_money_et, "2500");
        click(line, R.id.reimbursement_info_add_submit_btn_tv);
        assertEquals("金额不能大于申请金额：2000", toast());
        type(line, R.id.reimbursement_info_add_money_et, "1800");
        click(line, R.id.reimbursement_info_add_submit_btn_tv);
        giveBack(reimburse, line);
        click(reimburse, R.id.wait_reimbursement_add_submit_tv);
        waitUntil("the reimbursement saved", reimburse::isFinishing);
        JsonObject saved = Backend.records("reimbursements").stream().filter(r -> r.get("id").getAsInt() == 2901).findFirst().get();
        assertEquals("2901", saved.get("apply_id").getAsString());
        assertEquals("1", saved.get("is_wait").getAsString());
        assertEquals(1, saved.get("wf_state").getAsInt());
        assertEquals("BX2019030001", saved.get("reimbursement_code").getAsString());
        JsonObject money = saved.getAsJsonArray("reimbursement_detial_str").get(0).getAsJsonObject();
        assertEquals(29011, money.get("apply_detial_id").getAsInt());
        assertEquals(1800.0, money.get("final_amount").getAsDouble(), 0);
    }
}
