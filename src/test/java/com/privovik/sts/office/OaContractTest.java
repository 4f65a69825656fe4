/*
 * Drives the OA approval screens end to end under Robolectric through the AppTest base: most tests
 * start on the main screen, open the OA审批 tile, fill or browse a form, and poll with waitUntil
 * until the list or detail screen shows the expected texts. Form helpers chain screen steps in a
 * fixed order: each picker opened from a form is taken with picker and its choice handed back with
 * giveBack before the form is touched again. Sent forms are checked by reopening the OA list, and
 * sendBack then switches to the lisi account to send a contract back and checks the audit row in
 * Backend.records. Two tests read or set private fields by reflection to check state after the
 * activity is rebuilt or after a late reply.
 */
package com.privovik.sts.office;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.refused;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.approval.ContractActivity;
import com.privovik.sts.function.approval.ContractDetailActivity;
import com.privovik.sts.function.approval.ContractSelectProductActivity;
import com.privovik.sts.function.approval.CoreCustomerContractAddActivity;
import com.privovik.sts.function.approval.CoreCustomerContractDetailActivity;
import com.privovik.sts.function.approval.OAManagemetActivity;
import com.privovik.sts.function.approval.OASlectProductActivity;
import com.privovik.sts.function.approval.OASignInActivity;
import com.privovik.sts.function.approval.OASignInDetailActivity;
import com.privovik.sts.function.approval.OaSlectCustomerActivity;
import com.privovik.sts.function.approval.OldTavernContractAddActivity;
import com.privovik.sts.function.approval.OldTavernContractDetailActivity;
import com.privovik.sts.function.approval.SelectOATypeActivity;
import com.privovik.sts.function.approval.SeriesAlcoholContractAddActivity;
import com.privovik.sts.function.approval.SeriesAlcoholContractDetailActivity;
import com.privovik.sts.function.approval.SeriesAlcoholContractInfoAddActivity;
import com.privovik.sts.function.approval.fragment.ContractDetailFragment;
import com.privovik.sts.function.approval.fragment.OASignInDetailFragment;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;

import standin.Backend;

/** The OA approval list, a petition's detail, and the petition form's checks. */
public class OaContractTest extends AppTest {

    /** The OA list shows my forms; a petition row opens its detail. */
    @Test
    public void browseOaFormsAndOpenPetition() {
        // openTile taps the tile on the main screen and next hands back the OAManagemetActivity
        // that the tap started.
        FrameActivity frame = mainScreen();
        openTile(frame, "OA审批");
        OAManagemetActivity oa = next(OAManagemetActivity.class);
        View root = oa.getWindow().getDecorView();
        // The list fills in after the screen opens, so each check polls; the texts check also
        // needs the row's type label, not just its title.
        waitUntil("the OA forms", () -> find(root, "酱香典藏春节促销价格调整") != null);
        waitUntil("the texts 类型（市场签呈（产品价格）审批）", () -> texts(root).contains("类型（市场签呈（产品价格）审批）"));

        tap(root, "酱香典藏春节促销价格调整");
        tapRow(root, "酱香典藏春节促销价格调整", R.id.visit_info_item_text2);
        OASignInDetailActivity detail = next(OASignInDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitUntil("the petition", () -> find(shown, "春节期间终端价下调20元，申请费用补贴。") != null);
        waitUntil("the texts 2019-04-15", () -> texts(shown).contains("2019-04-15"));

        // the core-customer contract's detail, with its product
        tap(root, "徐汇名酒坊核心客户合同");
        tapRow(root, "徐汇名酒坊核心客户合同", R.id.visit_info_item_text2);
        View contract = next(CoreCustomerContractDetailActivity.class).getWindow().getDecorView();
        waitUntil("the contract", () -> find(contract, "徐汇名酒坊") != null);
        // containsAll passes only if both the product text and the date appear somewhere among the
        // screen's texts, in any order.
        waitUntil("the texts 普罗维克·酱香典藏 53度 500ml, 2020-03-11", () -> texts(contract).containsAll(List.of("普罗维克·酱香典藏 53度 500ml", "2020-03-11")));
    }

    /** A petition sent closes its form and joins the OA list, where its detail opens. */
    @Test
    public void submitPetition() {
        // The main screen is kept so the OA tile can be opened again once the petition form has
        // finished.
        FrameActivity frame = newForm(R.id.select_oa_type_signature_approval_tv);
        OASignInActivity petition = next(OASignInActivity.class);
        click(petition, R.id.activity_oasignin_time_type);
        // The type chosen here is what the list later shows as 类型（行政签呈审批）.
        choose("行政类");
        type(petition, R.id.activity_oasignin_title, "年份酒生产订单");
        type(petition, R.id.activity_oasignin_content, "申请生产年份酒500箱");
        click(petition, R.id.activity_oasignin_time_choose);
        // Each date dialog is accepted as it opens, so the start and end dates are whatever the
        // pickers offer first.
        confirm();
        click(petition, R.id.activity_oasignin_time_choose_end);
        confirm();
        click(petition, R.id.activity_oasignin_commit);
        // The form finishing is the only sign that it was sent; a refused submit leaves it open
        // and the wait never passes.
        waitUntil("the petition sent", petition::isFinishing);

        openTile(frame, "OA审批");
        OAManagemetActivity oa = next(OAManagemetActivity.class);
        View root = oa.getWindow().getDecorView();
        waitUntil("the petition listed", () -> find(root, "年份酒生产订单") != null);
        waitUntil("the texts 类型（行政签呈审批）", () -> texts(root).contains("类型（行政签呈审批）"));
        // the header counts the year's forms: none finished, this one under review
        waitUntil("the counters 0, 1", () -> "0 1".equals(text(oa, R.id.oa_management_yi_num) + " " + text(oa, R.id.activity_report_money_back_dai)));
        tap(root, "年份酒生产订单");
        tapRow(root, "年份酒生产订单", R.id.visit_info_item_text2);
        View shown = next(OASignInDetailActivity.class).getWindow().getDecorView();
        waitUntil("the petition", () -> find(shown, "申请生产年份酒500箱") != null);

        // 李四 sends it back from his to-do list; changed from its row, it goes back to him
        ContractTest.sendBack("lisi", "年份酒生产订单", OASignInDetailActivity.class);
        openTile(mainScreen(), "OA审批");
        OAManagemetActivity returned = next(OAManagemetActivity.class);
        View back = returned.getWindow().getDecorView();
        // On the list the label is split over two lines as "打回\n修改", while the detail screen's
        // button is found in sendBack as "打回修改".
        waitUntil("the petition sent back", () -> find(back, "打回\n修改") != null);
        // Once sent back, the petition no longer counts as under review, so both counters read 0.
        waitUntil("the counters 0, 0", () -> "0 0".equals(text(returned, R.id.oa_management_yi_num) + " " + text(returned, R.id.activity_report_money_back_dai)));
        tap(back, "年份酒生产订单");
        tapRow(back, "年份酒生产订单", R.id.visit_info_item_text1);
        OASignInActivity change = next(OASignInActivity.class);
        // The edit form loads the saved content first; waiting for the old text keeps the new text
        // typed below from being replaced by that load.
        waitUntil("the petition loaded", () -> "申请生产年份酒500箱".equals(change.<TextView>findViewById(R.id.activity_oasignin_content).getText().toString()));
        type(change, R.id.activity_oasignin_content, "申请生产年份酒300箱");
        click(change, R.id.activity_oasignin_commit);
        waitUntil("the change sent", change::isFinishing);
        FrameActivity lisi = mainScreenAs("lisi");
        ((CommonTabLayout) lisi.findViewById(R.id.frame_ct)).setCurrentTab(2);
        View todo = lisi.getWindow().getDecorView();
        // To-do rows show the title behind the "概要:" prefix.
        waitUntil("the change in the to-do list", () -> find(todo, "概要:年份酒生产订单") != null);
        tapRow(todo, "概要:年份酒生产订单", R.id.i_comm_ll);
        View again = next(OASignInDetailActivity.class).getWindow().getDecorView();
        waitUntil("the changed petition", () -> find(again, "申请生产年份酒300箱") != null);
    }

    /** A dealer contract sent from "+" joins the OA list under review, where its detail shows its figures and product line. */
    @Test
    public void submitOaContract() {
        FrameActivity frame = newForm(R.id.select_oa_type_sale_tv);
        ContractActivity form = next(ContractActivity.class);
        // Submitting with no customer chosen is refused first with 请选择客户, before any other field
        // is checked.
        click(form, R.id.activity_contract);
        refused("请选择客户");

        // customerAndArea also fills the area box, which only works once the customer's areas have
        // loaded.
        customerAndArea(form, R.id.activity_contract_customer_choose, "百味酒行", R.id.activity_contract_customer_area_ll);
        click(form, R.id.activity_contract_time_choose);
        confirm();
        click(form, R.id.activity_contract_time_choose_end);
        confirm();
        type(form, R.id.activity_contract_total_money, "50000");
        type(form, R.id.activity_contract_first_pruduct_money, "20000");
        type(form, R.id.activity_contract_first_money, "2000");
        addProduct(form);
        // on a phone the form scrolls: the product line added shows under its list
        waitUntil("the texts 普罗维克·酱香典藏 53度 500ml", () -> texts(form.getWindow().getDecorView()).contains("普罗维克·酱香典藏 53度 500ml"));
        click(form, R.id.activity_contract);
        waitUntil("the contract sent", form::isFinishing);

        openTile(frame, "OA审批");
        View root = next(OAManagemetActivity.class).getWindow().getDecorView();
        waitUntil("the contract listed", () -> find(root, "百味酒行") != null);
        waitUntil("the texts 类型（销售合同审批）", () -> texts(root).contains("类型（销售合同审批）"));
        tap(root, "百味酒行");
        tapRow(root, "百味酒行", R.id.visit_info_item_text2);
        View shown = next(ContractDetailActivity.class).getWindow().getDecorView();
        waitUntil("the contract", () -> find(shown, "百味酒行") != null);
        // The product line shows two prices and a total: 508.0 plus 90.0 gives the 598.0 also
        // looked for here.
        waitUntil("the texts 50000.0, 20000.0, 2000.0, 普罗维克·酱香典藏 53度 500ml, 销售：508.0  服务：90.0, 598.0", () -> texts(shown).containsAll(List.of("50000.0", "20000.0", "2000.0",
                "普罗维克·酱香典藏 53度 500ml", "销售：508.0  服务：90.0", "598.0")));
    }

    /** A product's price on the dealer contract is typed from its decimal point on and taken. */
    @Test
    public void contractPriceTypedFromDecimalPoint() {
        newForm(R.id.select_oa_type_sale_tv);
        ContractActivity form = next(ContractActivity.class);
        customer(form, R.id.activity_contract_customer_choose, "百味酒行");
        addProduct(form);
        View root = form.getWindow().getDecorView();
        waitUntil("the product line", () -> find(root, "普罗维克·酱香典藏 53度 500ml") != null);
        // Tapping the product line opens a price popup, read below as the application's latest
        // popup window.
        tapRow(root, "普罗维克·酱香典藏 53度 500ml", R.id.oc_contract_adapter_linear);
        View price = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText typed = price.findViewById(R.id.btn_pop_edit);
        // The three setText calls replay typing one character at a time starting from a lone ".",
        // so the field has to accept "." and ".5" as steps on the way to "700.5".
        typed.setText(".");
        typed.setText(".5");
        typed.setText("700.5");
        // Confirming the popup writes the typed price back onto the product line, where 700.5 must
        // then show.
        tap(price, "确定");
        waitUntil("the price 700.5", () -> find(root, "700.5") != null);
    }

    /**
     * A core customer's contract offers the products of the approved dealer contracts; sent, it
     * joins the OA list, where its detail shows its customer, dates and product with its supply price and the
     * contract price typed.
     */
    @Test
    public void submitCoreCustomerContract() {
        FrameActivity frame = newForm(R.id.select_oa_type_core_customer_tv);
        CoreCustomerContractAddActivity form = next(CoreCustomerContractAddActivity.class);
        customer(form, R.id.core_customer_contract_add_select_dot_ll, "鸿福烟酒商行");
        click(form, R.id.core_customer_contract_add_select_start_time_ll);
        confirm();
        // The start date is read as the form shows it, so the detail can be compared without
        // working out today's date in the test.
        String start = ((TextView) form.findViewById(R.id.core_customer_contract_add_start_time_tv)).getText().toString();
        click(form, R.id.core_customer_contract_add_select_end_time_ll);
        DatePickerDialog end = dialog(DatePickerDialog.class);
        // Only the year moves: year y becomes y + 1, with the month and day the dialog opened on
        // kept.
        end.updateDate(end.getDatePicker().getYear() + 1, end.getDatePicker().getMonth(), end.getDatePicker().getDayOfMonth());
        confirm();
        click(form, R.id.core_customer_contract_add_info_add_btn_ll);
        // picker hands back the ContractSelectProductActivity that the add button started from
        // this form.
        ContractSelectProductActivity products = picker(form);
        View offered = products.getWindow().getDecorView();
        tap(offered, "普罗维克·酱香经典 53度 500ml");
        giveBack(form, products);
        // The line added shows its supply price of ￥368; the contract price typed next, 350, is
        // below it.
        waitUntil("the product line", () -> find(form.getWindow().getDecorView(), "供货价：￥368") != null);
        type(form, R.id.core_customer_contract_item_edit_price_et, "350");
        click(form, R.id.core_customer_contract_add_submit_data_tv);
        waitUntil("the contract sent", form::isFinishing);

        openTile(frame, "OA审批");
        View root = next(OAManagemetActivity.class).getWindow().getDecorView();
        waitUntil("the contract listed", () -> find(root, "鸿福烟酒商行") != null);
        waitUntil("the texts 类型（核心客户合同审批）", () -> texts(root).contains("类型（核心客户合同审批）"));
        tap(root, "鸿福烟酒商行");
        tapRow(root, "鸿福烟酒商行", R.id.visit_info_item_text2);
        CoreCustomerContractDetailActivity detail = next(CoreCustomerContractDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitUntil("the contract", () -> find(shown, "普罗维克·酱香经典 53度 500ml") != null);
        // text reads the contract price field on the detail screen, so the wait needs both the
        // listed texts and that field to read 350.
        waitUntil("the texts 鸿福烟酒商行, 供货价：￥368 and the contract price 350", () -> texts(shown).containsAll(List.of("鸿福烟酒商行", start, "供货价：￥368"))
                && "350".equals(text(detail, R.id.core_customer_contract_item_edit_price_et)));

        // The summary carries the same "概要:" prefix that the to-do list shows before the customer.
        sendBack("概要:鸿福烟酒商行", CoreCustomerContractDetailActivity.class, "供货价再确认");
    }

    /** An old tavern's contract sent from "+" joins the OA list; its detail shows its customer with address, region, dates and figures. */
    @Test
    public void submitOldTavernContract() {
        FrameActivity frame = newForm(R.id.select_oa_type_old_tavern_tv);
        OldTavernContractAddActivity form = next(OldTavernContractAddActivity.class);
        customerAndArea(form, R.id.old_tavern_contract_add_select_customer_ll, "江南人家酒楼", R.id.old_tavern_contract_add_join_region_ll);
        // The region is whatever the area picker offered first, so it is read back from the form
        // rather than written in.
        String region = ((TextView) form.findViewById(R.id.old_tavern_contract_add_join_region_tv)).getText().toString();
        // The chain franchised store option is picked by its radio button.
        click(form, R.id.old_tavern_contract_add_chain_franchised_store_rb);
        pickDates(form, R.id.old_tavern_contract_add_start_time_ll, R.id.old_tavern_contract_add_end_time_ll);
        String until = ((TextView) form.findViewById(R.id.old_tavern_contract_add_end_time_tv)).getText().toString();
        type(form, R.id.old_tavern_contract_add_franchise_fee_et, "30000");
        type(form, R.id.old_tavern_contract_add_bond_et, "5000");
        // an amount takes no words: a letter typed into it is refused
        form.findViewById(R.id.old_tavern_contract_add_sales_task_et).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // The letter key sent to the field must leave it empty, so the amount typed next is the
        // whole content.
        assertEquals("", ((TextView) form.findViewById(R.id.old_tavern_contract_add_sales_task_et)).getText().toString());
        type(form, R.id.old_tavern_contract_add_sales_task_et, "200000");
        type(form, R.id.old_tavern_contract_add_first_order_et, "20000");
        click(form, R.id.old_tavern_contract_add_submit_tv);
        waitUntil("the contract sent", form::isFinishing);

        openTile(frame, "OA审批");
        View root = next(OAManagemetActivity.class).getWindow().getDecorView();
        waitUntil("the contract listed", () -> find(root, "江南人家酒楼") != null);
        waitUntil("the texts 类型（老酒铺合同审批）", () -> texts(root).contains("类型（老酒铺合同审批）"));
        tap(root, "江南人家酒楼");
        tapRow(root, "江南人家酒楼", R.id.visit_info_item_text2);
        View shown = next(OldTavernContractDetailActivity.class).getWindow().getDecorView();
        waitUntil("the contract", () -> find(shown, "江南人家酒楼") != null);
        // region and until, read from the form, are checked together with the address and the four
        // amounts typed.
        waitUntil("the texts 上海市静安区南京西路1000号, 30000, 5000, 200000, 20000", () -> texts(shown).containsAll(List.of("上海市静安区南京西路1000号", region, until,
                "30000", "5000", "200000", "20000")));

        sendBack("概要:江南人家酒楼", OldTavernContractDetailActivity.class, "加盟区域再确认");
    }

    /** An old tavern's contract with a lone decimal point as its sales task is refused with the form's message. */
    @Test
    public void oldTavernContractNeedsASalesTask() {
        newForm(R.id.select_oa_type_old_tavern_tv);
        OldTavernContractAddActivity form = next(OldTavernContractAddActivity.class);
        customerAndArea(form, R.id.old_tavern_contract_add_select_customer_ll, "江南人家酒楼", R.id.old_tavern_contract_add_join_region_ll);
        pickDates(form, R.id.old_tavern_contract_add_start_time_ll, R.id.old_tavern_contract_add_end_time_ll);
        // A lone "." is typed as the sales task, unlike the price popup where "." was only a step
        // toward a full number.
        type(form, R.id.old_tavern_contract_add_sales_task_et, ".");
        type(form, R.id.old_tavern_contract_add_first_order_et, "20000");
        click(form, R.id.old_tavern_contract_add_submit_tv);
        // Every other required field is filled, so the refusal can only come from the sales task.
        refused("请输入正确的销售任务金额");
    }

    /**
     * 李四 opens the contract with this summary from his to-do tab and sends it back: the remark it needs
     * is typed under the contract; the step is recorded sent back with it.
     */
    private static void sendBack(String summary, Class<? extends android.app.Activity> screen, String remark) {
        // The screens left from the submitting user are closed before logging in as lisi, so
        // next(screen) picks up the screen opened from lisi's list.
        leaveScreens();
        FrameActivity boss = mainScreenAs("lisi");
        tap(boss.findViewById(R.id.frame_ct), "待办事项");
        View pending = boss.getWindow().getDecorView();
        waitUntil("the contract waiting", () -> find(pending, summary) != null);
        tapRow(pending, summary, R.id.i_comm_ll);
        android.app.Activity contract = next(screen);
        // substring drops the "概要:" prefix, so "概要:鸿福烟酒商行" becomes "鸿福烟酒商行"; the wait also needs
        // the 打回修改 button, so the approval bar must have loaded too.
        waitUntil("the contract and the approval", () -> find(contract.getWindow().getDecorView(), summary.substring("概要:".length())) != null
                && find(contract.getWindow().getDecorView(), "打回修改") != null);
        type(contract, R.id.a_approval_memo_et, remark);
        // a_approval_bottom_btn_modify is the send-back button; the remark typed above goes with
        // it.
        click(contract, R.id.a_approval_bottom_btn_modify);
        waitUntil("the send-back", contract::isFinishing);
        // anyMatch accepts any audit row with result 2 and this remark, so earlier rows left by
        // other steps do not matter.
        assertTrue(Backend.records("audit_records").stream().anyMatch(r -> r.get("result").getAsInt() == 2 && remark.equals(r.get("remark").getAsString())));
    }

    /** A series-liquor contract with one product line sent from "+" joins the OA list; its detail shows its figures and line. */
    @Test
    public void submitSeriesAlcoholContract() {
        FrameActivity frame = newForm(R.id.select_oa_type_series_alcohol_tv);
        SeriesAlcoholContractAddActivity form = next(SeriesAlcoholContractAddActivity.class);
        customerAndArea(form, R.id.series_alcohol_contract_add_select_point_ll, "百味酒行", R.id.series_alcohol_contract_add_select_authorize_area_ll);
        pickDates(form, R.id.series_alcohol_contract_add_select_start_time_ll, R.id.series_alcohol_contract_add_select_end_time_ll);
        type(form, R.id.series_alcohol_contract_add_barcode_number_et, "6");
        type(form, R.id.series_alcohol_contract_add_bond_et, "8000");
        type(form, R.id.series_alcohol_contract_add_first_year_sale_target_et, "300000");
        // A second pair of date pickers sets the first year's assessment period, again from today
        // to the same day a year on.
        pickDates(form, R.id.series_alcohol_contract_add_select_first_year_assessment_start_time_ll,
                R.id.series_alcohol_contract_add_select_first_year_assessment_end_time_ll);
        type(form, R.id.series_alcohol_contract_add_first_order_payment_amount_et, "50000");
        type(form, R.id.series_alcohol_contract_add_first_order_production_quantities_et, "1200");
        click(form, R.id.series_alcohol_contract_add_info_add_btn_ll);
        // The product line has its own screen: it is filled and submitted there, and giveBack then
        // returns it to the contract form.
        SeriesAlcoholContractInfoAddActivity line = picker(form);
        type(line, R.id.series_alcohol_contract_info_add_temporary_name_et, "百味特供酱香");
        click(line, R.id.series_alcohol_contract_info_add_soysauce_like_aroms_rb);
        type(line, R.id.series_alcohol_contract_info_add_degree_et, "53");
        type(line, R.id.series_alcohol_contract_info_add_liquor_body_et, "五年基酒");
        type(line, R.id.series_alcohol_contract_info_add_beverage_price_et, "120");
        type(line, R.id.series_alcohol_contract_info_add_first_year_target_et, "2000");
        click(line, R.id.series_alcohol_contract_info_add_submit_tv);
        giveBack(form, line);
        click(form, R.id.series_alcohol_contract_add_submit_data_tv);
        waitUntil("the contract sent", form::isFinishing);

        openTile(frame, "OA审批");
        View root = next(OAManagemetActivity.class).getWindow().getDecorView();
        // The row is found and tapped by its type label, 类型（系列酒合同审批）.
        waitUntil("the contract listed", () -> find(root, "类型（系列酒合同审批）") != null);
        tap(root, "类型（系列酒合同审批）");
        tapRow(root, "类型（系列酒合同审批）", R.id.visit_info_item_text2);
        View shown = next(SeriesAlcoholContractDetailActivity.class).getWindow().getDecorView();
        waitUntil("the contract", () -> find(shown, "百味酒行") != null);
        // The line's values show with labels on the detail, for example 120 typed as the beverage
        // price shows as 酒水价格（元/500ml）：￥120.
        waitUntil("the texts 8000, 300000, 50000, 1200, 产品暂定名称-百味特供酱香, 使用酒体：五年基酒, 酒水价格（元/500ml）：￥120", () -> texts(shown).containsAll(List.of("8000", "300000", "50000", "1200",
                "产品暂定名称-百味特供酱香", "使用酒体：五年基酒", "酒水价格（元/500ml）：￥120")));
    }

    /** Adds 普罗维克·酱香典藏 53度 500ml to the dealer contract with its add button, once the products are offered. */
    private static void addProduct(ContractActivity form) {
        click(form, R.id.activity_contract_add_product);
        OASlectProductActivity products = picker(form);
        View offered = products.getWindow().getDecorView();
        // The picker loads its products after opening, so the tap waits for the row to show.
        waitUntil("the products", () -> find(offered, "普罗维克·酱香典藏 53度 500ml") != null);
        tap(offered, "普罗维克·酱香典藏 53度 500ml");
        giveBack(form, products);
    }

    /** Picks this customer with the form's customer box. */
    private static void customer(android.app.Activity form, int box, String name) {
        click(form, box);
        OaSlectCustomerActivity customers = picker(form);
        // The customer is tapped by the name shown in the picker's list.
        tap(customers.getWindow().getDecorView(), name);
        giveBack(form, customers);
    }

    /** Picks this customer on the form and then, once the areas are in (until then the tap only asks to wait), the area offered first. */
    private static void customerAndArea(android.app.Activity form, int customerBox, String customer, int areaBox) {
        customer(form, customerBox, customer);
        // The predicate clicks the area box on every poll: while the areas are still loading a
        // click only asks to wait, and the loop stops once a showing dialog contains 城市选择.
        waitUntil("the area picker", () -> {
            click(form, areaBox);
            return ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("城市选择"));
        });
        // Confirming at once takes the area the dialog offers first.
        tap(dialog("城市选择").getWindow().getDecorView(), "确定");
    }

    /** Takes today in the first date dialog and the same day a year on in the second. */
    private static void pickDates(android.app.Activity form, int from, int to) {
        click(form, from);
        // The first dialog is accepted as it opens.
        confirm();
        click(form, to);
        DatePickerDialog end = dialog(DatePickerDialog.class);
        // Same as in the core customer test: year y becomes y + 1, with the month and day kept.
        end.updateDate(end.getDatePicker().getYear() + 1, end.getDatePicker().getMonth(), end.getDatePicker().getDayOfMonth());
        confirm();
    }

    /** A petition without its type is refused with the form's message. */
    @Test
    public void petitionNeedsItsType() {
        // Only the title is filled, so the commit is refused before any other field is looked at.
        FrameActivity frame = newForm(R.id.select_oa_type_signature_approval_tv);
        OASignInActivity petition = next(OASignInActivity.class);
        type(petition, R.id.activity_oasignin_title, "年份酒生产订单");
        click(petition, R.id.activity_oasignin_commit);
        // The toast is read straight after the click, with no wait, so the refusal is shown within
        // that click.
        assertEquals("请选择签呈类型", ShadowToast.getTextOfLatestToast());
    }

    /** Opens OA审批 from the main screen, taps "+" and picks the form of this type; returns the main screen. */
    private static FrameActivity newForm(int type) {
        FrameActivity frame = mainScreen();
        openTile(frame, "OA审批");
        // The "+" button on the OA list opens the type chooser, and the id passed picks which form
        // opens.
        click(next(OAManagemetActivity.class), R.id.oa_management_add_btn_ll);
        click(next(SelectOATypeActivity.class), type);
        return frame;
    }

    /** The petition and contract detail fragments, the phone turned, come back with what they were given, on the new screen. */
    @Test
    public void detailFragmentsAfterTurningThePhone() {
        // setup takes the plain FragmentActivity host through creation to the resumed state.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Both fragments are added in one transaction under the tags "sign" and "contract", each
        // built with an id, a flag, the host and a name.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OASignInDetailFragment(7, true, host.get(), "签呈"), "sign")
                .add(android.R.id.content, new ContractDetailFragment(8, false, host.get(), "合同"), "contract")
                .commitNow();
        // recreate destroys the host and builds a new one, and the fragment manager rebuilds both
        // fragments for it.
        host.recreate();
        for (String tag : List.of("sign", "contract")) {
            Fragment again = host.get().getSupportFragmentManager().findFragmentByTag(tag);
            // The private fields are read by reflection: "sign" must keep id 7 and "contract" id
            // 8.
            assertEquals(tag.equals("sign") ? 7L : 8L, (long) ReflectionHelpers.getField(again, "id"));
            // isFlow must be true only for "sign", matching the true and false given when they
            // were built.
            assertEquals(tag.equals("sign"), ReflectionHelpers.getField(again, "isFlow"));
            assertEquals(tag.equals("sign") ? "签呈" : "合同", ReflectionHelpers.getField(again, "order_name"));
            // After recreate host.get() is the new activity, so the fragment's mContext must point
            // to that one and not to the destroyed host.
            assertSame(host.get(), ReflectionHelpers.getField(again, "mContext"));
            // Each rebuilt fragment must have made its view again.
            assertNotNull(again.getView());
        }
    }

    /** Materials still on their way when the product picker is back on products do not replace its products. */
    @Test
    public void productPickerDropsMaterialsOfTheListLeft() throws InterruptedException {
        newForm(R.id.select_oa_type_sale_tv);
        ContractActivity form = next(ContractActivity.class);
        customer(form, R.id.activity_contract_customer_choose, "百味酒行");
        click(form, R.id.activity_contract_add_product);
        OASlectProductActivity products = picker(form);
        View offered = products.getWindow().getDecorView();
        waitUntil("the products", () -> find(offered, "普罗维克·酱香典藏 53度 500ml") != null);
        // the materials asked for, then the picker back on products before they come
        ReflectionHelpers.setField(products, "is_what", 2);
        ReflectionHelpers.callInstanceMethod(products, "getData", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.setField(products, "is_what", 1);
        // The real sleep lets the request finish off the main thread; idleFor then runs whatever
        // it posted to the main looper.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The product row is still there, so the late materials did not replace the list.
        assertNotNull(find(offered, "普罗维克·酱香典藏 53度 500ml"));
    }
}
