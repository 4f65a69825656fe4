/*
 * Drives the 市场活动 and 申请报销 screens in Robolectric the way a user would, from the main screen's
 * tiles through forms and pickers. It checks each refusal toast, the record Backend holds after a
 * save, and what the lists, header counts and detail screens show once refreshed. A screen started
 * from a form is taken with picker(...), and its choice goes back to that form with giveBack(...).
 * Shared helpers build the common parts: head fills an activity's header, line fills one detail
 * line of a chosen kind, and apply fills an application up to its pay type. approved additionally
 * submits an application, has lisi approve it and returns the 申请报销 screen with the application
 * waiting on its reimbursement tab.
 */
package com.privovik.sts.fieldwork;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.listed;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.page;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.press;
import static com.privovik.sts.Screens.root;
import static com.privovik.sts.Screens.shows;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.flyco.tablayout.CommonTabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.Screens;
import com.privovik.sts.function.activity.SelectDotOrOrgActivity;
import com.privovik.sts.function.activity_new.ActivityAddActivity;
import com.privovik.sts.function.activity_new.ActivityDetailedAddActivity;
import com.privovik.sts.function.activity_new.ActivityInfoActivity;
import com.privovik.sts.function.activity_new.ActivityListActivity;
import com.privovik.sts.function.activity_new.SelectProductActivity;
import com.privovik.sts.function.activity_new.SelectPromotionActivity;
import com.privovik.sts.function.activity_new.fragment.MaterielAddFragment;
import com.privovik.sts.function.activity_new.fragment.MoneyAddFragment;
import com.privovik.sts.function.apply.ApplyAddNewActivity;
import com.privovik.sts.function.apply.ApplyDetailedAddActivity;
import com.privovik.sts.function.apply.ApplyInfoNewActivity;
import com.privovik.sts.function.apply.ApplyManagementActivity;
import com.privovik.sts.function.apply.ReimbursementAddActivity;
import com.privovik.sts.function.apply.ReimbursementDetailedAddActivity;
import com.privovik.sts.function.apply.ReimbursementInfoActivity;
import com.privovik.sts.function.apply.SelectOrgOrPointActivity;
import com.privovik.sts.function.apply.WaitReimbursementAddActivity;
import com.privovik.sts.function.apply.fragment.ApplyAlcoholFragment;
import com.privovik.sts.function.apply.fragment.ApplyMaterielFragment;
import com.privovik.sts.function.apply.fragment.ReimbursementListFragment;
import com.privovik.sts.function.apply.fragment.WaitReimbursementListFragment;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;


import java.util.List;

import standin.Backend;

/** Marketing activities, applications and reimbursements. */
public class ApplicationTest extends AppTest {

    /** The activity list with its counts, and a new activity with a wine line, its products picked from the product list, counted under review. */
    @Test
    public void createAMarketingActivity() {
        FrameActivity frame = mainScreen();
        openTile(frame, "市场活动");
        ActivityListActivity list = next(ActivityListActivity.class);
        waitUntil("the activities", () -> texts(list.getWindow().getDecorView()).contains("春季品鉴推广"));
        // none under review, the approved one not reimbursed
        waitUntil("the counts 0 and 1", () -> List.of("0", "1").equals(counts(list, R.id.activity_list_number_one, R.id.activity_list_number_two)));
        // The texts are joined with "|" so the check proves each label is directly followed by its
        // figure. On failure the message prints every text found.
        assertTrue(texts(root(list)).toString(), String.join("|", texts(root(list))).contains("待审核数|0|未核销数|1"));

        click(list, R.id.activity_list_add_btn);
        ActivityAddActivity add = next(ActivityAddActivity.class);
        // The activity form checks the title before the lines. Once head has filled the header,
        // the second refusal can only be about the missing lines.
        click(add, R.id.activity_add_submit_tv);
        assertEquals("请输入活动标题", toast());
        head(add);
        click(add, R.id.activity_add_submit_tv);
        assertEquals("请录入明细项", toast());

        click(add, R.id.activity_add_detailed_add_btn_ll);
        ActivityDetailedAddActivity detail = picker(add);
        // No tab is chosen, so the first page is the wine line, and its first check is the count.
        click(detail, R.id.alcohol_add_submit_btn_tv);
        assertEquals("请录入申请数量", toast());
        type(detail, R.id.alcohol_add_apply_number_et, "12");
        click(detail, R.id.alcohol_add_select_activity_product_btn_ll);
        SelectProductActivity products = picker(detail);
        shows(products, "普罗维克·酱香典藏 53度 500ml");
        tap(products.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml");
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
        // The form lists each line as its cost purpose, a hyphen, and its pay product.
        shows(add, "宴席赠酒-普罗维克·酱香典藏 53度 500ml（6+1）");

        // a money line names its activity product
        ActivityDetailedAddActivity money = line(add, R.id.detailed_add_money_rb, MoneyAddFragment.class, "800", "品鉴用酒", "品鉴会场地");
        // The money line's fields sit in the MoneyAddFragment page, so its submit is pressed on
        // that page rather than clicked through the screen.
        press(page(money, MoneyAddFragment.class), R.id.alcohol_add_submit_btn_tv);
        giveBack(add, money);
        shows(add, "品鉴用酒-普罗维克·酱香典藏 53度 500ml");

        // a material line: the activity's 6+1 series offers its materials only
        ActivityDetailedAddActivity materiel = line(add, R.id.detailed_add_materiel_rb, MaterielAddFragment.class, "20", "陈列奖励", "陈列礼盒");
        press(page(materiel, MaterielAddFragment.class), R.id.alcohol_add_select_pay_product_btn_ll);
        SelectPromotionActivity materials = picker(materiel);
        shows(materials, "定制酒具礼盒");
        assertNull(find(root(materials), "门头广告牌"));
        tap(root(materials), "定制酒具礼盒");
        giveBack(materiel, materials);
        press(page(materiel, MaterielAddFragment.class), R.id.alcohol_add_submit_btn_tv);
        giveBack(add, materiel);
        shows(add, "陈列奖励-定制酒具礼盒");

        click(add, R.id.activity_add_submit_tv);
        waitUntil("the activity saved", add::isFinishing);
        // The last record in product_activities is taken as the one just saved.
        JsonObject saved = Backend.records("product_activities").get(Backend.records("product_activities").size() - 1);
        assertEquals("中秋宴席推广", saved.get("activity_name").getAsString());
        // activity_type, is_seven and issued_user are compared as strings. The test expects "2"
        // for 宴席, "1" for 6+1系列, and the signed-in user's id.
        assertEquals("2", saved.get("activity_type").getAsString());
        assertEquals("1", saved.get("is_seven").getAsString());
        assertEquals("1001", saved.get("issued_user").getAsString());
        // The first item is the wine line, entered first. Its ids are those the test expects for
        // the picks above, and value carries the count 12 as a double.
        JsonObject line = saved.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(2, line.get("item_type").getAsInt());
        assertEquals(1, line.get("product_id").getAsInt());
        assertEquals(2801, line.get("key").getAsInt());
        assertEquals(102, line.get("cost_type").getAsInt());
        assertEquals(1010101, line.get("org_id").getAsInt());
        assertEquals(12.0, line.get("value").getAsDouble(), 0);
        assertTrue(line.get("sale_memo").getAsString().contains("中秋"));

        // the list, pulled, shows the activity under review: its details name its scope and lines
        ((XRecyclerView) list.findViewById(R.id.activity_list_rv)).refresh();
        waitUntil("the counts 1 and 1", () -> List.of("1", "1").equals(counts(list, R.id.activity_list_number_one, R.id.activity_list_number_two)));
        View rows = list.getWindow().getDecorView();
        tap(rows, "中秋宴席推广");
        tap(rows, "查看详情");
        ActivityInfoActivity info = next(ActivityInfoActivity.class);
        // The details are expected to show the activity_code the save produced, read back from the
        // record. The wine line appears twice: once as cost-pay product and once as
        // product-bearer.
        shows(info, saved.get("activity_code").getAsString(), "徐汇办事处", "宴席赠酒-普罗维克·酱香典藏 53度 500ml（6+1）",
                "普罗维克·酱香典藏 53度 500ml-浦东办事处", "品鉴用酒-普罗维克·酱香典藏 53度 500ml", "陈列奖励-定制酒具礼盒");
        // 修改 on the same row reopens the form in edit mode, filled with the saved title and
        // series.
        tap(rows, "修改");
        ActivityAddActivity change = next(ActivityAddActivity.class);
        shows(change, "修改活动", "中秋宴席推广", "6+1系列");
    }

    /**
     * Opens a detail line of the activity form, of the kind of this tab (its page a fragment of this class), and enters
     * its count, the activity product 普罗维克·酱香典藏 53度 500ml, the bearer 浦东办事处, the cost and the memo.
     */
    private static ActivityDetailedAddActivity line(ActivityAddActivity add, int kind, Class<? extends android.support.v4.app.Fragment> type,
            String count, String cost, String memo) {
        click(add, R.id.activity_add_detailed_add_btn_ll);
        ActivityDetailedAddActivity line = picker(add);
        // kind is the radio button of the line's tab. It must be clicked before page(...) so the
        // matching fragment is the one shown.
        click(line, kind);
        View page = page(line, type);
        // The count goes straight into the page's own field, since type takes a screen and an id.
        Screens.<EditText>inSight(page, R.id.alcohol_add_apply_number_et).setText(count);
        press(page, R.id.alcohol_add_select_activity_product_btn_ll);
        SelectProductActivity products = picker(line);
        shows(products, "普罗维克·酱香典藏 53度 500ml");
        tap(root(products), "普罗维克·酱香典藏 53度 500ml");
        giveBack(line, products);
        press(page, R.id.alcohol_add_select_bear_btn_ll);
        SelectOrgOrPointActivity bearers = picker(line);
        shows(bearers, "浦东办事处");
        tap(root(bearers), "浦东办事处");
        giveBack(line, bearers);
        press(page, R.id.alcohol_add_select_cost_purposes_btn_ll);
        choose(cost);
        Screens.<EditText>inSight(page, R.id.alcohol_add_memo_et).setText(memo);
        // The line is returned unsubmitted, so the caller can change it (as
        // aLineBorneByTheOutletPickedLast does) or submit it.
        return line;
    }

    /**
     * Fills a new activity's head: its title, type 宴席, 6+1系列, 徐汇办事处 as its scope (a
     * sub-organisation, picked with its select button) and today as its start and end.
     */
    private static void head(ActivityAddActivity add) {
        type(add, R.id.activity_add_title_et, "中秋宴席推广");
        click(add, R.id.activity_add_select_type_ll);
        choose("宴席");
        click(add, R.id.activity_add_select_product_type_ll);
        choose("6+1系列");
        click(add, R.id.activity_add_select_scope_ll);
        SelectDotOrOrgActivity scope = picker(add);
        shows(scope, "徐汇办事处");
        // The scope is chosen with the row's select button, found by tapRow from the row's text.
        tapRow(root(scope), "徐汇办事处", R.id.d_organization_btn_selected);
        giveBack(add, scope);
        click(add, R.id.activity_add_select_start_time_ll);
        // Both date pickers are confirmed as they open, without turning them.
        confirm();
        click(add, R.id.activity_add_select_end_time_ll);
        confirm();
    }

    /** The scope picker's 全公司 chip lists the top organisation, not the user's own organisation again. */
    @Test
    public void pickTheScopeFromTheWholeCompany() {
        ActivityAddActivity add = newActivity();
        click(add, R.id.activity_add_select_scope_ll);
        SelectDotOrOrgActivity scope = picker(add);
        shows(scope, "徐汇办事处");
        // 全公司 switches the organisation list to the top organisation. The wait below passes only
        // once that name is listed.
        tap(root(scope), "全公司");
        View list = scope.findViewById(R.id.a_organization_listview);
        waitUntil("the top organisation listed", () -> find(list, "普罗维克酒业有限公司") != null);
    }

    /** Opens a new activity with 市场活动's add button. */
    private static ActivityAddActivity newActivity() {
        openTile(mainScreen(), "市场活动");
        click(next(ActivityListActivity.class), R.id.activity_list_add_btn);
        return next(ActivityAddActivity.class);
    }

    /** A money line whose amount is a lone point is refused with a request for the amount. */
    @Test
    public void aMoneyLineNeedsAnAmount() {
        ActivityAddActivity add = newActivity();
        click(add, R.id.activity_add_select_type_ll);
        // Only the type is set and head is not called. The refusal checked here comes from the
        // line's own submit, before the activity form is checked.
        choose("宴席");
        // "." goes into the count field that line fills, which on a money page is the amount.
        ActivityDetailedAddActivity money = line(add, R.id.detailed_add_money_rb, MoneyAddFragment.class, ".", "品鉴用酒", "品鉴会场地");
        press(page(money, MoneyAddFragment.class), R.id.alcohol_add_submit_btn_tv);
        assertEquals("请录入申请金额", toast());
        // The line screen stays open after the refusal.
        assertFalse(money.isFinishing());
    }

    /** A line whose bearer is changed from an organisation to an outlet is saved with the outlet alone. */
    @Test
    public void aLineBorneByTheOutletPickedLast() {
        ActivityAddActivity add = newActivity();
        head(add);
        ActivityDetailedAddActivity money = line(add, R.id.detailed_add_money_rb, MoneyAddFragment.class, "800", "品鉴用酒", "品鉴会场地");
        View page = page(money, MoneyAddFragment.class);
        // The bearer picker is reopened after line already chose 浦东办事处, so the outlet replaces the
        // organisation.
        press(page, R.id.alcohol_add_select_bear_btn_ll);
        SelectOrgOrPointActivity bearers = picker(money);
        // The outlet radio button switches the picker from organisations to outlets.
        click(bearers, R.id.select_org_or_point_point_rb);
        shows(bearers, "百味酒行");
        tap(root(bearers), "百味酒行");
        giveBack(money, bearers);
        press(page, R.id.alcohol_add_submit_btn_tv);
        giveBack(add, money);
        click(add, R.id.activity_add_submit_tv);
        waitUntil("the activity saved", add::isFinishing);
        JsonObject saved = Backend.records("product_activities").get(Backend.records("product_activities").size() - 1);
        JsonObject line = saved.getAsJsonArray("items").get(0).getAsJsonObject();
        // The saved line carries no org_id at all, only the point_id the test expects for 百味酒行.
        assertFalse(line.toString(), line.has("org_id"));
        assertEquals(201, line.get("point_id").getAsInt());
    }

    /** A new expense application paid by a cooperative unit, its wine picker offering every series, read back in the list, its counts and its details. */
    @Test
    public void applyForExpenses() {
        FrameActivity frame = mainScreen();
        openTile(frame, "申请报销");
        ApplyManagementActivity applies = next(ApplyManagementActivity.class);
        // apply leaves a 1500 travel-cost line paid by bank transfer. The material line below
        // comes on top of it.
        ApplyAddNewActivity add = apply(applies, "四月门店推广");
        // a material line (of any series) asks for the stock keeper who sends it
        click(add, R.id.apply_add_new_add_cost_btn_ll);
        ApplyDetailedAddActivity line = picker(add);
        click(line, R.id.detailed_add_materiel_rb);
        View material = page(line, ApplyMaterielFragment.class);
        // The buttons in the material page are clicked through performClick on the page's views.
        material.findViewById(R.id.apply_product_add_select_product_btn_ll).performClick();
        SelectPromotionActivity materials = picker(line);
        shows(materials, "门头广告牌");
        tap(root(materials), "门头广告牌");
        giveBack(line, materials);
        ((EditText) material.findViewById(R.id.apply_product_add_number_et)).setText("2");
        material.findViewById(R.id.apply_product_add_select_cost_type_btn_ll).performClick();
        choose("市场推广费");
        material.findViewById(R.id.apply_product_add_submit_btn_tv).performClick();
        giveBack(add, line);
        shows(add, "市场推广费-门头广告牌");
        click(add, R.id.apply_add_new_submit_tv);
        // Once a material line is present, the form asks for a sending stock keeper before saving.
        assertEquals("请选择发货库管", toast());
        click(add, R.id.apply_add_new_add_send_stock_btn_ll);
        choose("杭州中转仓库");
        // paid by a cooperative unit instead (合作单位代付), picked from the units
        click(add, R.id.apply_add_new_pay_type_btn_ll);
        // The pay type chosen in apply is replaced, which makes the cooperative-unit choice below
        // available.
        choose("合作单位代付");
        click(add, R.id.apply_add_new_cooperative_unit_btn_ll);
        choose("上海广告有限公司");
        click(add, R.id.apply_add_new_submit_tv);
        waitUntil("the application saved", add::isFinishing);
        JsonObject saved = Backend.records("applies").get(Backend.records("applies").size() - 1);
        // bear_org_id is the same 1010101 that the activity test expects for 浦东办事处. sap_pay_ment
        // "6" is what the test expects for 合作单位代付.
        assertEquals("1010101", saved.get("bear_org_id").getAsString());
        assertEquals("6", saved.get("sap_pay_ment").getAsString());

        // the list, pulled, shows it under review; its details show its code, bearer and line
        ((XRecyclerView) applies.findViewById(R.id.apply_list_fragment_rv)).refresh();
        View rows = applies.getWindow().getDecorView();
        waitUntil("the application listed", () -> texts(rows).contains("四月门店推广"));
        waitUntil("the texts 审核中", () -> texts(rows).contains("审核中"));
        // Both header figures are expected to be 1 once this application is listed under review.
        waitUntil("the counts 1 and 1 under review", () -> List.of("1", "1").equals(counts(applies, R.id.apply_management_number_one, R.id.apply_management_number_two)));
        tap(rows, "四月门店推广");
        tap(rows, "查看详情");
        ApplyInfoNewActivity info = next(ApplyInfoNewActivity.class);
        // The details repeat the generated apply_code read from the saved record, and show the
        // travel line's amount as "1500.0".
        shows(info, "四月门店推广", saved.get("apply_code").getAsString(), "浦东办事处", "合作单位代付", "上海广告有限公司", "差旅费", "1500.0", "杭州中转仓库");
        assertTrue(listed(root(info), "市场推广费-门头广告牌"));
    }

    /** An application approved by the superior, reimbursed with its amount capped by the applied one, read back with the lists' counts. */
    @Test
    public void reimburseAnApprovedApplication() {
        ApplyManagementActivity applies = approved("五月招待费用");
        View waiting = page(applies, WaitReimbursementListFragment.class);
        // On the waiting tab the second header figure is expected to be empty, not "0".
        waitUntil("one to file", () -> List.of("1", "").equals(counts(applies, R.id.apply_management_number_one, R.id.apply_management_number_two)));
        tap(waiting, "五月招待费用");
        WaitReimbursementAddActivity reimburse = next(WaitReimbursementAddActivity.class);
        shows(reimburse, "五月招待费用申请的报销");
        shows(reimburse, "差旅费");
        // Tapping the applied travel-cost line opens its reimbursement line, capped by the 1500
        // applied.
        tap(reimburse.getWindow().getDecorView(), "差旅费");
        ReimbursementDetailedAddActivity line = picker(reimburse);
        type(line, R.id.reimbursement_info_add_money_et, "2500");
        click(line, R.id.reimbursement_info_add_submit_btn_tv);
        // 2500 exceeds the 1500 applied, so the toast names the cap. The 1200 entered next is
        // accepted.
        assertEquals("金额不能大于申请金额：1500", toast());
        type(line, R.id.reimbursement_info_add_money_et, "1200");
        click(line, R.id.reimbursement_info_add_submit_btn_tv);
        giveBack(reimburse, line);
        click(reimburse, R.id.wait_reimbursement_add_submit_tv);
        waitUntil("the reimbursement saved", reimburse::isFinishing);

        // the filed reimbursements list it; its details show its code, bearer and line
        click(applies, R.id.apply_management_reimbursement_list_rb);
        View rows = page(applies, ReimbursementListFragment.class);
        waitUntil("the reimbursement listed", () -> texts(rows).containsAll(List.of("五月招待费用申请的报销", "审核中")));
        waitUntil("one filed, under review", () -> List.of("1", "1").equals(counts(applies, R.id.apply_management_number_one, R.id.apply_management_number_two)));
        tap(rows, "五月招待费用申请的报销");
        tap(rows, "查看详情");
        // The last record in reimbursements is the one just saved. Its code must show in the
        // details.
        JsonObject saved = Backend.records("reimbursements").get(Backend.records("reimbursements").size() - 1);
        shows(next(ReimbursementInfoActivity.class), saved.get("reimbursement_code").getAsString(), "浦东办事处", "差旅费", "1200");
    }

    /**
     * Sends a new application with this summary, has 李四 approve it from his to-do tab (the screens
     * opened so far are left behind) and opens the applications waiting for reimbursement, once it is
     * listed there; returns the 申请报销 screen.
     */
    private static ApplyManagementActivity approved(String summary) {
        openTile(mainScreen(), "申请报销");
        ApplyAddNewActivity add = apply(next(ApplyManagementActivity.class), summary);
        click(add, R.id.apply_add_new_submit_tv);
        waitUntil("the application saved", add::isFinishing);
        // The screens opened so far are left behind before signing in as lisi.
        leaveScreens();
        FrameActivity lisi = mainScreenAs("lisi");
        ((CommonTabLayout) lisi.findViewById(R.id.frame_ct)).setCurrentTab(2);
        shows(lisi, "概要:" + summary);
        // The row is opened by tapping its i_comm_ll view.
        tapRow(lisi.getWindow().getDecorView(), "概要:" + summary, R.id.i_comm_ll);
        ApplyInfoNewActivity approval = next(ApplyInfoNewActivity.class);
        // The approve button may not exist yet or may be hidden while the details load. The wait
        // needs it both present and visible.
        waitUntil("the approval", () -> approval.findViewById(R.id.a_approval_bottom_btn_ok) != null
                && approval.findViewById(R.id.a_approval_bottom_btn_ok).getVisibility() == View.VISIBLE);
        type(approval, R.id.a_approval_memo_et, "同意");
        click(approval, R.id.a_approval_bottom_btn_ok);
        waitUntil("the decision", approval::isFinishing);

        // mainScreen() opens the main screen again, after lisi's approval.
        openTile(mainScreen(), "申请报销");
        ApplyManagementActivity applies = next(ApplyManagementActivity.class);
        click(applies, R.id.apply_management_wait_reimbursement_list_rb);
        View waiting = page(applies, WaitReimbursementListFragment.class);
        // The helper returns only after the approved application is listed on the waiting tab.
        waitUntil("the application to reimburse", () -> find(waiting, summary) != null);
        return applies;
    }

    /** A reimbursement filed without an application, an outlet bearing it, read back in the list and its details. */
    @Test
    public void fileAReimbursement() {
        openTile(mainScreenAs("wangwu"), "申请报销");
        ApplyManagementActivity applies = next(ApplyManagementActivity.class);
        click(applies, R.id.apply_management_reimbursement_list_rb);
        View rows = page(applies, ReimbursementListFragment.class);
        // The add button lives in the reimbursement list's page, so it is clicked on that page.
        rows.findViewById(R.id.apply_list_fragment_add_btn).performClick();
        ReimbursementAddActivity add = next(ReimbursementAddActivity.class);
        type(add, R.id.reimbursement_add_title_et, "七月差旅报销");
        click(add, R.id.reimbursement_add_select_org_ll);
        SelectOrgOrPointActivity bearers = picker(add);
        click(bearers, R.id.select_org_or_point_point_rb);
        // 老街烟酒店 is offered to wangwu here. PaymentTest expects the main user's customer picker to
        // leave it out.
        shows(bearers, "老街烟酒店");
        tap(root(bearers), "老街烟酒店");
        giveBack(add, bearers);
        click(add, R.id.reimbursement_add_submit_tv);
        // Without a line, the reimbursement is refused even though its title and bearer are set.
        assertEquals("请录入明细项", toast());
        click(add, R.id.apply_add_new_add_cost_btn_ll);
        ReimbursementDetailedAddActivity line = picker(add);
        type(line, R.id.reimbursement_info_add_money_et, "366");
        click(line, R.id.reimbursement_info_add_cost_type_btn_ll);
        choose("市场推广费");
        click(line, R.id.reimbursement_info_add_submit_btn_tv);
        giveBack(add, line);
        shows(add, "市场推广费", "366");
        click(add, R.id.reimbursement_add_submit_tv);
        waitUntil("the reimbursement saved", add::isFinishing);

        ((XRecyclerView) rows.findViewById(R.id.apply_list_fragment_rv)).refresh();
        waitUntil("the reimbursement listed", () -> texts(rows).containsAll(List.of("七月差旅报销", "审核中")));
        tap(rows, "七月差旅报销");
        tap(rows, "查看详情");
        JsonObject saved = Backend.records("reimbursements").get(Backend.records("reimbursements").size() - 1);
        shows(next(ReimbursementInfoActivity.class), saved.get("reimbursement_code").getAsString(), "老街烟酒店", "市场推广费", "366");
    }

    /** An approved application reimbursed for less than applied, in cents: the sum to give back shows in cents. */
    @Test
    public void reimburseLessThanAppliedInCents() {
        View waiting = page(approved("六月招待费用"), WaitReimbursementListFragment.class);
        tap(waiting, "六月招待费用");
        WaitReimbursementAddActivity reimburse = next(WaitReimbursementAddActivity.class);
        shows(reimburse, "差旅费");
        tap(reimburse.getWindow().getDecorView(), "差旅费");
        ReimbursementDetailedAddActivity line = picker(reimburse);
        type(line, R.id.reimbursement_info_add_money_et, "1499.7");
        click(line, R.id.reimbursement_info_add_submit_btn_tv);
        giveBack(reimburse, line);
        // 1500 applied minus 1499.7 reimbursed leaves 0.3 to give back. The two figures are
        // separated by an ideographic space (U+3000).
        shows(reimburse, "申请：1500\u3000应退：0.3");
    }

    /** An amount of a lone decimal point on an application's money line is refused with a message. */
    @Test
    public void refuseALoneDecimalPoint() {
        openTile(mainScreen(), "申请报销");
        click(next(ApplyManagementActivity.class), R.id.apply_list_fragment_add_btn);
        ApplyAddNewActivity add = next(ApplyAddNewActivity.class);
        click(add, R.id.apply_add_new_add_cost_btn_ll);
        ApplyDetailedAddActivity line = picker(add);
        click(line, R.id.detailed_add_money_rb);
        // A lone "." is refused by the money line with 请输入正确的金额. An activity's money line, in
        // aMoneyLineNeedsAnAmount, asks for the amount instead.
        type(line, R.id.apply_info_add_money_et, ".");
        click(line, R.id.apply_info_add_submit_btn_tv);
        assertEquals("请输入正确的金额", toast());
    }

    /** The figures of a list's header. */
    private static List<String> counts(Activity screen, int one, int two) {
        // Reads the two figures in the given order, so a check like List.of("1", "1") compares
        // first and second in turn.
        return List.of(text(screen, one), text(screen, two));
    }

    /** Opens a new application, refused until complete: title, bearer 浦东办事处, a travel-cost line of 1500 paid by bank transfer. */
    static ApplyAddNewActivity apply(ApplyManagementActivity applies, String title) {
        click(applies, R.id.apply_list_fragment_add_btn);
        ApplyAddNewActivity add = next(ApplyAddNewActivity.class);
        // an ordinary application asks for no warehouse
        assertEquals(View.GONE, add.findViewById(R.id.apply_add_new_enter_warehouse_ll).getVisibility());
        // The refusals come in a fixed order: title, bearer, at least one line, then pay type.
        // Each field is filled just before the next submit.
        click(add, R.id.apply_add_new_submit_tv);
        assertEquals("请输入申请标题", toast());
        type(add, R.id.apply_add_new_title_et, title);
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
        // the wine of any series (非6+1系列) can be picked
        page(line, ApplyAlcoholFragment.class).findViewById(R.id.apply_product_add_select_product_btn_ll).performClick();
        SelectProductActivity wines = picker(line);
        shows(wines, "普罗维克·酱香典藏 53度 500ml");
        tap(wines.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml");
        giveBack(line, wines);
        click(line, R.id.detailed_add_money_rb);
        type(line, R.id.apply_info_add_money_et, "1500");
        click(line, R.id.apply_info_add_submit_btn_tv);
        // A money line without a cost type is refused before it is handed back to the form.
        assertEquals("请选择费用类型", toast());
        click(line, R.id.apply_info_add_select_cost_type_btn_ll);
        choose("差旅费");
        click(line, R.id.apply_info_add_submit_btn_tv);
        giveBack(add, line);
        shows(add, "差旅费");
        click(add, R.id.apply_add_new_submit_tv);
        assertEquals("请选择支付类型", toast());
        click(add, R.id.apply_add_new_pay_type_btn_ll);
        choose("银行转账");
        // The form is returned unsubmitted with its pay type set, so callers can add lines or
        // change the pay type before submitting.
        return add;
    }
}
