/*
 * Robolectric UI tests that drive the contract screens as a user would: signing in, opening the
 * contract tile's menu, filling InputForm boxes, going through picker activities, then checking
 * both what the screens show and the records the in-memory Backend holds. Pickers are followed
 * through pick, which takes the started activity, runs the user's steps on it, idles the main
 * looper and hands the picker's result back to its caller, so each nested pick must finish before
 * the outer screen reads the value. Form boxes are reached through tapBox and enter, which search
 * a box's view tree for a clickable view or an EditText. Approvals switch accounts through
 * sendBack, and later list checks reopen the list to see the new state. pickDate returns the date
 * it chose, so tests can rebuild the "start-end" text that identifies a contract's row in the
 * lists.
 */
package com.privovik.sts.office;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.onScreen;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.reveal;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.support.v7.widget.SearchView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.Screens;
import com.privovik.sts.SelectAddressActivity;
import com.privovik.sts.activity.StaffActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.contract.AgreementAddActivity;
import com.privovik.sts.function.contract.AgreementRulesActivity;
import com.privovik.sts.function.contract.AgreementRulesInfoActivity;
import com.privovik.sts.function.contract.AgreementRulesProductActivity;
import com.privovik.sts.function.contract.AgreementRulesProductInfoActivity;
import com.privovik.sts.function.contract.ContractCostActivity;
import com.privovik.sts.function.contract.ContractCostInfoActivity;
import com.privovik.sts.function.contract.ContractShowListActivity;
import com.privovik.sts.function.contract.bean.CompactViewModel;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.net.LoadDialog;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import standin.Backend;

/** Display / dealer / OEM contracts and cost contracts of 周八 (客服经理 of 客服部, who sees the 合同 tile). */
public class ContractTest extends AppTest {

    /** 贴牌合同 in the 应用 page's 合同管理 menu of a user without the dealer-contract role opens the OEM contract form (type 4). */
    @Test
    public void openOemContractWithoutDealerRole() {
        FrameActivity frame = mainScreenAs("zhouba");
        // The apply fragment is attached by hand to the frame's content view, so its 合同管理 entry
        // can be tapped without going through the frame's tabs.
        com.privovik.sts.function.apply.ApplyFragment apps = new com.privovik.sts.function.apply.ApplyFragment();
        frame.getSupportFragmentManager().beginTransaction().add(android.R.id.content, apps).commitNow();
        tap(apps.getView(), "合同管理");
        // The menu is a popup window, read back as the latest popup through Robolectric's shadow
        // of the application.
        View menu = shadowOf(frame.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("the contract menu", () -> find(menu, "贴牌合同") != null);
        // The press is aimed at the entry's parent, by the i_i_apply_ll id, not at the text view
        // that find returned.
        Screens.press((View) find(menu, "贴牌合同").getParent(), R.id.i_i_apply_ll);
        // The -1 default makes a missing type extra fail the check instead of reading as 0.
        assertEquals(4, next(AgreementAddActivity.class).getIntent().getIntExtra("type", -1));
    }

    /** A display contract with its outlet, area, person in charge, dates and one rule on one product at its factory price. */
    @Test
    public void draftDisplayContract() {
        AgreementAddActivity add = openContractMenu("陈列合同", AgreementAddActivity.class);
        InputForm form = add.findViewById(R.id.agreement_add_inputForm);
        // Box 1 holds the contract number, which is later the key that contract() uses to find the
        // sent record.
        enter(form, 1, "HT-2019-101");
        tapBox(form, 2);
        pick(add, SelectDotActivity.class, dots -> tapWhenShown(dots, "东方商贸公司"));
        tapBox(form, 3);
        // The province is chosen at the top level of the area picker through its row's selection
        // button, not by tapping the row's text.
        pick(add, SelectAddressActivity.class, areas -> tapRow(areas.getWindow().getDecorView(), "上海市", R.id.d_organization_btn_selected));
        tapBox(form, 4);
        pick(add, StaffActivity.class, staff -> tapWhenShown(staff, "姓名:周八"));
        // The start date turns the day wheel and the end date the year wheel, so the two dates
        // differ; both are kept to rebuild the list row's text.
        String start = pickDate(form, 5, R.id.a_datepicker_picker_day);
        String end = pickDate(form, 6, R.id.a_datepicker_picker_year);

        // The last tile of the contract's rule grid is the add tile, which starts the rules
        // screen.
        tapLast(add.findViewById(R.id.agreement_add_recyclerView));
        // Three pickers nest here: rules inside the contract form, product editor inside rules,
        // product list inside the editor; each pick hands its result one level up before the next
        // outer step runs.
        pick(add, AgreementRulesActivity.class, rules -> {
            rule(rules, "季度返利", "销售量（瓶）", "600");
            tapLast(rules.findViewById(R.id.agreement_rules_recyclerView));
            pick(rules, AgreementRulesProductActivity.class, product -> {
                InputForm top = product.findViewById(R.id.agreement_rules_product_top);
                tapBox(top, 1);
                // the picker shows each product's factory price, and the pick fills 出厂价 with it
                pick(product, OrderAddItemActivity.class, products -> {
                    View shown = products.getWindow().getDecorView();
                    // The wait needs both the row and its price, so the pick happens only after
                    // prices are shown.
                    waitUntil("the product with its price", () -> find(shown, "普罗维克·酱香典藏 53度 500ml") != null
                            && rowTexts(shown, "普罗维克·酱香典藏 53度 500ml").contains("￥880.0"));
                    tapWhenShown(products, "普罗维克·酱香典藏 53度 500ml");
                });
                // Box 2 is not typed: it must already hold the price carried back by the product
                // pick.
                assertEquals("880.0", edit(top.getInputBox(2)).getText().toString());
                enter(top, 3, "920");
                enter(top, 4, "960");
                enter(top, 5, "999");
                click(product, R.id.agreement_rules_product_button);
            });
            click(rules, R.id.agreement_rules_btn);
        });
        // The rule's basis label showing in the contract form's grid proves the rule came back
        // from the rules screen.
        waitUntil("the texts 销售量（瓶）", () -> texts(add.findViewById(R.id.agreement_add_recyclerView)).contains("销售量（瓶）"));

        click(add, R.id.agreement_add_button);
        // Sending is asynchronous, so the record is polled by its number until the backend holds
        // it.
        waitUntil("the contract sent", () -> contract("HT-2019-101") != null);
        JsonObject sent = contract("HT-2019-101");
        // The outlet, area, person in charge and contract type are compared with the values the
        // backend stores for the picks made above.
        assertEquals(204, sent.get("point_id").getAsInt());
        assertEquals(2, sent.get("contract_type").getAsInt());
        assertEquals("310000", sent.get("area_code").getAsString());
        assertEquals(1030, sent.get("duty_user_id").getAsInt());
        // item holds the rules; each rule nests its products under itemItems, and the price is
        // compared as a double with zero tolerance.
        JsonObject rule = sent.getAsJsonArray("item").get(0).getAsJsonObject();
        assertEquals(2, rule.get("item_type").getAsInt());
        assertEquals(1, rule.getAsJsonArray("itemItems").get(0).getAsJsonObject().get("product_id").getAsInt());
        assertEquals("普罗维克·酱香典藏 53度 500ml", rule.getAsJsonArray("itemItems").get(0).getAsJsonObject().get("product_name").getAsString());
        assertEquals(880, rule.getAsJsonArray("itemItems").get(0).getAsJsonObject().get("out_field_price").getAsDouble(), 0);

        // The start date sent equals the string pickDate returned, so the form's date format and
        // the request's agree.
        assertEquals(start, sent.get("start_time").getAsString());

        // A fresh list is opened and the new contract's row is found by its dates, since the
        // number is not matched in the list.
        View listed = openList().getWindow().getDecorView();
        String dates = start + "-" + end;
        waitUntil("the drafted contract listed", () -> find(listed, dates) != null);
        // The row must show the under-review state and the outlet's label together.
        assertTrue(rowTexts(listed, dates).containsAll(List.of("审核中", "网点名称:东方商贸公司")));

        // 李四 sends it back from his to-do list: it lists as sent back, to be changed
        sendBack("lisi", "东方商贸公司", ApprovalDetailActivity.class);
        // The list is reopened after the send-back; a list opened earlier would still hold the old
        // state.
        View back = openList().getWindow().getDecorView();
        waitUntil("the contract sent back", () -> find(back, dates) != null && rowTexts(back, dates).contains("打回修改"));
    }

    /** The area picker climbs back one level at a time and closes on back at the top level. */
    @Test
    public void areaPickerClosesOnBackAtTop() {
        AgreementAddActivity add = openContractMenu("陈列合同", AgreementAddActivity.class);
        tapBox(add.findViewById(R.id.agreement_add_inputForm), 3);
        // Box 3 of the form starts the area picker, taken directly here instead of through pick
        // since no result is handed back.
        SelectAddressActivity areas = next(SelectAddressActivity.class);
        View root = areas.getWindow().getDecorView();
        tapWhenShown(areas, "浙江省");
        waitUntil("the cities of 浙江省", () -> find(root, "杭州市") != null);
        // The first back key only climbs from the cities to the provinces, so the activity must
        // stay open.
        areas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitUntil("the provinces again", () -> find(root, "浙江省") != null);
        assertFalse(areas.isFinishing());
        areas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling runs whatever the second back key queued before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the area picker closed", areas.isFinishing());
    }

    /**
     * A cost contract drafted, sent back by 李四 in his to-do list, changed from the cost list and
     * sent again: it is under review again, and its detail shows what was entered, with its partner unit.
     */
    @Test
    public void draftChangeAndReadCostContract() {
        ContractCostActivity cost = openContractMenu("费用合同", ContractCostActivity.class);
        InputForm form = cost.findViewById(R.id.mForm);
        // Box 2 is the start date and box 3 the end date of the cost contract.
        String start = pickDate(form, 2, R.id.a_datepicker_picker_day);
        String end = pickDate(form, 3, R.id.a_datepicker_picker_year);
        enter(form, 4, "黄浦区中山东一路18号");
        // Box 5's choices may still be loading, so openChoices keeps tapping until a list dialog
        // shows; box 6 is tapped once and chosen from directly.
        openChoices(form, 5);
        choose("上海广告有限公司");
        tapBox(form, 6);
        choose("6个月");
        click(cost, R.id.mButton);
        // Cost records are matched by address, the only entered value the helper searches on.
        waitUntil("the cost contract sent", () -> sentCost("黄浦区中山东一路18号") != null);

        // The address doubles as the to-do item's summary, which sendBack looks for.
        sendBack("lisi", "黄浦区中山东一路18号", ContractCostInfoActivity.class);

        String dates = start + "-" + end;
        View root = costList();
        waitUntil("the sent-back contract", () -> find(root, dates) != null && rowTexts(root, dates).contains("打回修改"));
        // Tapping a sent-back cost row opens the cost form again, for editing.
        tap(root, dates);
        ContractCostActivity edit = next(ContractCostActivity.class);
        InputForm again = edit.findViewById(R.id.mForm);
        // Typing waits until box 4 shows the old address, so the loaded contract is in the form
        // before it is changed.
        waitUntil("the sent-back contract loaded", () -> "黄浦区中山东一路18号".equals(String.valueOf(again.getValue(4))));
        enter(again, 4, "黄浦区中山东一路18号3楼");
        click(edit, R.id.mButton);
        waitUntil("the change sent", () -> sentCost("黄浦区中山东一路18号3楼") != null);
        // Only one cost record has an address in this district, so the change updated the sent
        // record instead of adding a second one.
        assertEquals(1, Backend.records("cost_contracts").stream().filter(c -> c.get("address").getAsString().startsWith("黄浦区")).count());

        View listed = costList();
        waitUntil("the changed contract under review", () -> find(listed, dates) != null && rowTexts(listed, dates).contains("审核中"));
        assertTrue(rowTexts(listed, dates).contains("合作单位:上海广告有限公司"));
        // Once the contract is under review again, the same tap opens the detail activity instead
        // of the form.
        tap(listed, dates);
        View shown = next(ContractCostInfoActivity.class).getWindow().getDecorView();
        waitUntil("the contract", () -> texts(shown).contains("黄浦区中山东一路18号3楼"));
        waitUntil("the texts 上海广告有限公司, 6个月", () -> texts(shown).containsAll(List.of(start, end, "上海广告有限公司", "6个月")));
    }

    /** A contract's detail, the phone turned: the detail is shown again, once. */
    @Test
    public void contractDetailAfterTurningThePhone() {
        ContractShowListActivity list = openList();
        View root = list.getWindow().getDecorView();
        waitUntil("the contracts", () -> find(root, "网点名称:百味酒行") != null);
        tap(root, "网点名称:百味酒行");
        // nextScreen gives the activity's controller, which the test needs to recreate it.
        ActivityController<ApprovalDetailActivity> detail = nextScreen(ApprovalDetailActivity.class);
        // The wait also needs no LoadDialog showing, so the check comes after loading has ended,
        // not halfway through.
        waitUntil("the contract", () -> texts(detail.get().getWindow().getDecorView()).contains("HT-2019-001")
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadDialog && d.isShowing()));
        // Recreating the activity stands for turning the phone: the detail is built again from
        // scratch.
        detail.recreate();
        View shown = detail.get().getWindow().getDecorView();
        waitUntil("the contract again", () -> texts(shown).contains("HT-2019-001")
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadDialog && d.isShowing()));
        // Exactly one occurrence rules out the number being added a second time when the recreated
        // screen loads again.
        assertEquals(1, Collections.frequency(texts(shown), "HT-2019-001"));
    }

    /** The contract list, an approved contract's detail down to its product, then its change sent. */
    @Test
    public void browseAndChangeContract() {
        ContractShowListActivity list = openList();
        View root = list.getWindow().getDecorView();
        waitUntil("the contracts", () -> find(root, "网点名称:百味酒行") != null);
        // The seeded contracts include one that is sent back, shown with 打回修改.
        waitUntil("the texts 打回修改", () -> texts(root).contains("打回修改"));

        tap(root, "网点名称:百味酒行");
        ApprovalDetailActivity detail = next(ApprovalDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitUntil("the contract", () -> find(shown, "销售量（瓶）") != null);
        waitUntil("the texts HT-2019-001", () -> texts(shown).contains("HT-2019-001"));
        // Tapping a rule's basis opens the rule's detail, and tapping a product there opens that
        // product's detail.
        tap(shown, "销售量（瓶）");
        AgreementRulesInfoActivity rule = next(AgreementRulesInfoActivity.class);
        tap(rule.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml");
        AgreementRulesProductInfoActivity product = next(AgreementRulesProductInfoActivity.class);
        waitUntil("the texts 按比例返利", () -> texts(product.getWindow().getDecorView()).contains("按比例返利"));

        // The list's root view is still in hand, so its row is found again after the detail
        // screens.
        View row = find(root, "网点名称:百味酒行");
        // The long press goes to the whole row, the view whose parent is the RecyclerView, not to
        // the text inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // 变更 in the long-press menu opens the contract form loaded with the contract, for a
        // change.
        choose("变更");
        AgreementAddActivity change = next(AgreementAddActivity.class);
        InputForm form = change.findViewById(R.id.agreement_add_inputForm);
        // The form is filled asynchronously; the end date is picked only once the contract number
        // has loaded.
        waitUntil("the loaded contract", () -> "HT-2019-001".equals(String.valueOf(form.getValue(1))));
        // The fixed expected date ties the picker's starting point to the contract loaded into the
        // form.
        String end = pickDate(form, 6, R.id.a_datepicker_picker_year);
        assertEquals("2020-12-31", end);
        click(change, R.id.agreement_add_button);
        // The change is read back from the record found by the same number, whose end date must
        // now be the one picked.
        waitUntil("the change sent", () -> "2020-12-31".equals(contract("HT-2019-001").get("end_time").getAsString()));
        assertEquals("2019-01-01", contract("HT-2019-001").get("start_time").getAsString());
        // The count of customer contract records is pinned, so a change saved as an extra record
        // would fail here.
        assertEquals(2, Backend.records("customer_contracts").size());

        View listed = openList().getWindow().getDecorView();
        // The list shows a contract's start and end dates joined by "-", which gives this row
        // text.
        String dates = "2019-01-01-2020-12-31";
        waitUntil("the changed contract listed", () -> find(listed, dates) != null);
        assertTrue(rowTexts(listed, dates).contains("审核中"));
    }

    /** A search sent from the cost tab lists the contracts found under the contract tab. */
    @Test
    public void searchFromCostTab() {
        ContractShowListActivity list = openList();
        View root = list.getWindow().getDecorView();
        waitUntil("the contracts", () -> find(root, "网点名称:百味酒行") != null);
        // The cost adapter is read by reflection; the tab is switched only once it exists.
        waitUntil("the partner units", () -> ReflectionHelpers.getField(list, "costAdapter") != null);
        Spinner lists = list.findViewById(R.id.toolbar_action);
        // Position 1 of the toolbar spinner is the cost tab, position 0 the contract tab.
        lists.setSelection(1);
        waitUntil("the cost list", () -> list.findViewById(R.id.contact_show_recycler_view_cost).getVisibility() == View.VISIBLE);
        waitUntil("the search box", () -> ReflectionHelpers.getField(list, "searchView") != null);
        // setQuery with submit set to true sends the search as if the user pressed search.
        ReflectionHelpers.<SearchView>getField(list, "searchView").setQuery("百味", true);
        waitUntil("the contract found", () -> list.findViewById(R.id.contact_show_recycler_view).getVisibility() == View.VISIBLE
                && find(root, "网点名称:百味酒行") != null);
        // Sending the search must also move the spinner back to the contract tab, so both agree on
        // the tab shown.
        assertEquals("the tab of the list shown", 0, lists.getSelectedItemPosition());
    }

    /** The contract form refuses an empty number, and a rule without a product; a dealer contract gets two rules through its add tile. */
    @Test
    public void contractFormRefusesMissingParts() {
        AgreementAddActivity add = openContractMenu("经销商合同", AgreementAddActivity.class);
        // With nothing entered, the first check the form makes is on the contract number.
        click(add, R.id.agreement_add_button);
        assertEquals("合同编号不能为空，请填写", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = add.findViewById(R.id.agreement_add_recyclerView);
        tapLast(grid);
        pick(add, AgreementRulesActivity.class, rules -> {
            rule(rules, "年度返利", "销售额（元）", "500000");
            // Saving a rule with no product is refused with a toast; pick checks the rules screen
            // has finished only after the lambda, so it must stay open here and close after the
            // second save.
            click(rules, R.id.agreement_rules_btn);
            assertEquals("请选择产品", toast());
            ruleProduct(rules, "普罗维克·酱香典藏 53度 500ml");
            click(rules, R.id.agreement_rules_btn);
        });
        tapLast(grid);
        pick(add, AgreementRulesActivity.class, rules -> {
            rule(rules, "季度返利", "销售量（瓶）", "600");
            ruleProduct(rules, "特曲 500ml");
            click(rules, R.id.agreement_rules_btn);
        });
        // The grid must show both rules' basis labels and still end with the add tile.
        waitUntil("the two rules", () -> texts(grid).containsAll(List.of("销售额（元）", "销售量（瓶）", "添加合同条例")));
    }

    /** Fills a contract rule's kind, basis and amount. */
    private static void rule(AgreementRulesActivity rules, String kind, String basis, String amount) {
        InputForm ruleForm = rules.findViewById(R.id.agreement_rules_form);
        // Box 1 chooses the rule's kind, box 2 its basis, and box 4 takes the amount typed.
        tapBox(ruleForm, 1);
        choose(kind);
        tapBox(ruleForm, 2);
        choose(basis);
        enter(ruleForm, 4, amount);
    }

    /** Adds a product with its prices to a contract rule through the rule's add tile. */
    private static void ruleProduct(AgreementRulesActivity rules, String name) {
        tapLast(rules.findViewById(R.id.agreement_rules_recyclerView));
        pick(rules, AgreementRulesProductActivity.class, product -> {
            InputForm top = product.findViewById(R.id.agreement_rules_product_top);
            tapBox(top, 1);
            pick(product, OrderAddItemActivity.class, products -> tapWhenShown(products, name));
            // Boxes 2 to 5 all get 500; box 2 was filled from the product's price by the pick, and
            // is overwritten here.
            for (int box = 2; box <= 5; box++) {
                enter(top, box, "500");
            }
            click(product, R.id.agreement_rules_product_button);
        });
        // The rules grid then shows the product's name before its add tile.
        waitUntil("the rule's product", () -> texts(rules.findViewById(R.id.agreement_rules_recyclerView)).containsAll(List.of(name, "添加")));
    }

    /** The cost contract form asks for its dates, its partner unit, then its payment cycle. */
    @Test
    public void costFormAsksForUnitAndCycle() {
        ContractCostActivity cost = openContractMenu("费用合同", ContractCostActivity.class);
        InputForm form = cost.findViewById(R.id.mForm);
        // With an empty form the first refusal is for the start time.
        click(cost, R.id.mButton);
        assertEquals("开始时间不能为空，请选择", toast());
        pickDate(form, 2, R.id.a_datepicker_picker_day);
        pickDate(form, 3, R.id.a_datepicker_picker_year);
        enter(form, 4, "黄浦区中山东一路18号");
        click(cost, R.id.mButton);
        // Dates and address filled, the form next asks for the partner unit.
        assertEquals("请选择合作单位", toast());
        openChoices(form, 5);
        choose("浦东物业管理处");
        click(cost, R.id.mButton);
        // With the unit chosen, the payment cycle is the last thing asked for.
        assertEquals("请选择付费周期", toast());
    }

    /**
     * Returns the first customer contract record with this number, or null, so a waitUntil can
     * poll it until the send arrives.
     */
    private static JsonObject contract(String code) {
        return Backend.records("customer_contracts").stream()
                .filter(c -> code.equals(c.get("code").getAsString())).findFirst().orElse(null);
    }

    /**
     * Returns the first cost contract record with this address, or null, for the same polling.
     */
    private static JsonObject sentCost(String address) {
        return Backend.records("cost_contracts").stream()
                .filter(c -> address.equals(c.get("address").getAsString())).findFirst().orElse(null);
    }

    /** 周八's contract list on its cost tab. */
    private static View costList() {
        ContractShowListActivity list = openList();
        View root = list.getWindow().getDecorView();
        waitUntil("the contracts", () -> find(root, "网点名称:百味酒行") != null);
        // the cost tab lays out its rows with the partner units, which come with a reply of their own
        waitUntil("the partner units", () -> ReflectionHelpers.getField(list, "costAdapter") != null);
        // The returned root is the whole list activity, so callers find rows on either tab.
        list.<Spinner>findViewById(R.id.toolbar_action).setSelection(1);
        return root;
    }

    /** The texts of the list row that shows this text. */
    static List<String> rowTexts(View root, String text) {
        // Callers wait for the text first; the loop climbs from the matching view to the row, the
        // direct child of the RecyclerView.
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return texts(row);
    }

    /** The approver signs in, opens the item with this summary from his to-do list and sends it back with a remark. */
    static void sendBack(String approver, String summary, Class<? extends Activity> detail) {
        FrameActivity frame = mainScreenAs(approver);
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(2);
        View root = frame.getWindow().getDecorView();
        waitUntil("the item in the to-do list", () -> find(root, "概要:" + summary) != null);
        // The item is opened through its row, by the i_comm_ll id.
        tapRow(root, "概要:" + summary, R.id.i_comm_ll);
        Activity item = next(detail);
        // The approval buttons may exist only after the detail has loaded, so typing the remark
        // waits for them.
        waitUntil("the approval buttons", () -> item.findViewById(R.id.a_approval_bottom_btn_modify) != null);
        type(item, R.id.a_approval_memo_et, "请补全后再提交");
        // on a phone the detail scrolls down to its approval buttons
        View button = item.findViewById(R.id.a_approval_bottom_btn_modify);
        reveal(button);
        // reveal must bring the button on screen, as a user would scroll to it before tapping.
        assertTrue("the send-back button in reach", onScreen(button));
        click(item, R.id.a_approval_bottom_btn_modify);
        // The detail finishes once the send-back has gone through, so the caller continues only
        // after the state changed.
        waitUntil("the send-back", item::isFinishing);
    }

    /**
     * Opens a form box's date box, turns one of its wheels a step on (a tap under the wheel's
     * middle, as a user does) and takes the date; returns the date picked.
     */
    static String pickDate(InputForm form, int box, int wheel) {
        tapBox(form, box);
        // The date dialog is looked up by its 清空 text.
        Dialog dates = dialog("清空");
        NumberPicker turned = dates.findViewById(wheel);
        // The touch point is worked out from the wheel's size, so it must be laid out first.
        waitUntil("the date box laid out", () -> turned.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        // The tap falls five sixths down, below the wheel's middle: with a height of 300, x is
        // half the width and y is 250, against a middle at 150.
        float x = turned.getWidth() / 2f, y = turned.getHeight() * 5f / 6;
        // Down and up at one point, 50 ms apart, make a tap and not a drag.
        turned.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        turned.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // the screen draws its frames while the wheel turns
        View shown = dates.getWindow().getDecorView();
        // The bitmap matches the dialog's size, so each draw covers the whole dialog.
        Bitmap frame = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        // Fifty steps of 20 ms give the wheel one second of clock time to settle.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown.draw(new Canvas(frame));
        }
        // The date is read from all three wheels with zero padding, so year 2019, month 1 and day
        // 5 give "2019-01-05".
        String picked = String.format("%d-%02d-%02d", dates.<NumberPicker>findViewById(R.id.a_datepicker_picker_year).getValue(),
                dates.<NumberPicker>findViewById(R.id.a_datepicker_picker_month).getValue(),
                dates.<NumberPicker>findViewById(R.id.a_datepicker_picker_day).getValue());
        Screens.press(dates.getWindow().getDecorView(), R.id.a_datepicker_btn_ok);
        // The form box must show the same string, so the returned date is what the form holds.
        assertEquals(picked, String.valueOf(form.getValue(box)));
        return picked;
    }

    private static ContractShowListActivity openList() {
        return openContractMenu("合同列表", ContractShowListActivity.class);
    }

    /** Signs in as 周八, opens the 合同 tile and one entry of its menu. */
    private static <T extends Activity> T openContractMenu(String entry, Class<T> screen) {
        FrameActivity frame = mainScreenAs("zhouba");
        openTile(frame, "合同");
        View menu = shadowOf(frame.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("the contract menu", () -> find(menu, entry) != null);
        // The press goes to the entry's parent row by the i_i_apply_ll id, as in the apply page's
        // menu.
        Screens.press((View) find(menu, entry).getParent(), R.id.i_i_apply_ll);
        return next(screen);
    }

    /** Follows the picker the screen started, lets the user act on it and hands its result back. */
    private static <T extends Activity> void pick(Activity caller, Class<T> type, Consumer<T> act) {
        T picker = next(type);
        act.accept(picker);
        // Idling lets the picker's finishing work run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker must have closed itself, so act has to end with the step that saves or
        // chooses.
        assertTrue(type.getSimpleName() + " finished", picker.isFinishing());
        // The picker's own intent, result code and result data are handed to the caller as its
        // activity result.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A second idle lets the caller apply the result before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the edit field of a form box. */
    private static void enter(InputForm form, int id, String text) {
        // The edit field is the first EditText inside the box, searched depth-first.
        EditText field = edit(form.getInputBox(id));
        // The field is scrolled into view before text is set, as a user would.
        reveal(field);
        field.setText(text);
    }

    /**
     * Depth-first search returning the view itself if it is an EditText, else the first one among
     * its children in order, else null.
     */
    private static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the part of a form box a user taps to choose its value. */
    private static void tapBox(InputForm form, int id) {
        // The target is the first view with a click listener, the box itself before its children;
        // a box without one fails with its number.
        View target = clickable(form.getInputBox(id));
        if (target == null) {
            throw new AssertionError("box " + id + " has nothing to tap");
        }
        reveal(target);
        target.performClick();
        // Idling puts the tap's dialogs and started screens in place before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first view with a click listener, checking the view before its
     * children; null when none has one.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a select box until its list of choices shows (the choices may still be loading). */
    private static void openChoices(InputForm form, int id) {
        // Each poll either sees a showing dialog with a list or taps the box again, so taps repeat
        // until the choices exist or waitUntil gives up.
        waitUntil("the choices of box " + id, () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // A showing dialog without a ListView does not count, so another tap is made.
            if (shown != null && shown.isShowing() && list(shown.getWindow().getDecorView()) != null) {
                return true;
            }
            tapBox(form, id);
            return false;
        });
    }

    /** Taps the row with this text once the screen shows it, scrolling its list to it. */
    private static void tapWhenShown(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        try {
            // On failure the error is rethrown with every text on the screen appended, showing
            // what was there instead.
            tap(root, text);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(root));
        }
    }

    /** Taps the last tile of a grid: the "add" tile. */
    private static void tapLast(RecyclerView grid) {
        // The last adapter position is the add tile; the wait lasts until its holder is bound.
        waitUntil("the add tile", () -> grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1) != null);
        // The holder is looked up again, since the wait's lambda does not hand it out.
        View tile = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView;
        reveal(tile);
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first ListView, the view itself before its children; null when
     * there is none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A contract's list view read with its state 401 (sent back) keeps that state. */
    @Test
    public void compactViewKeepsRejectedState() {
        // Only Gson is involved here: the JSON field wf_state must reach the model's getter
        // unchanged.
        assertEquals(401, new Gson().fromJson("{\"wf_state\": 401}", CompactViewModel.class).getWf_state());
    }
}
