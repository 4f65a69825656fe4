package com.privovik.sts.office;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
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
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.input.InputForm;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import standin.Backend;

/** Jobs 31-33: display / dealer / OEM contracts and cost contracts of 周八 (客服经理 of 客服部, who sees the 合同 tile). */
@Config(qualifiers = "w360dp-h1400dp")
public class ContractTest extends AppTest {

    /** Job 31: a display contract with its outlet, area, person in charge, dates and one rule on one product. */
    @Test
    public void draftDisplayContract() {
        AgreementAddActivity add = openContractMenu("陈列合同", AgreementAddActivity.class);
        InputForm form = add.findViewById(R.id.agreement_add_inputForm);
        enter(form, 1, "HT-2019-101");
        tapBox(form, 2);
        pick(add, SelectDotActivity.class, dots -> tapWhenShown(dots, "东方商贸公司"));
        tapBox(form, 3);
        pick(add, SelectAddressActivity.class, areas -> ((View) find(areas.getWindow().getDecorView(), "上海市").getParent())
                .findViewById(R.id.d_organization_btn_selected).performClick());
        tapBox(form, 4);
        pick(add, StaffActivity.class, staff -> tapWhenShown(staff, "姓名:周八"));
        form.getInputBox(5).setValue("2019-06-01");
        form.getInputBox(6).setValue("2020-05-31");

        tapLast(add.findViewById(R.id.agreement_add_recyclerView));
        pick(add, AgreementRulesActivity.class, rules -> {
            InputForm ruleForm = rules.findViewById(R.id.agreement_rules_form);
            tapBox(ruleForm, 1);
            choose("季度返利");
            tapBox(ruleForm, 2);
            choose("销售量（瓶）");
            enter(ruleForm, 4, "600");
            tapLast(rules.findViewById(R.id.agreement_rules_recyclerView));
            pick(rules, AgreementRulesProductActivity.class, product -> {
                InputForm top = product.findViewById(R.id.agreement_rules_product_top);
                tapBox(top, 1);
                pick(product, OrderAddItemActivity.class, products -> tapWhenShown(products, "国窖1573 500ml"));
                enter(top, 2, "880");
                enter(top, 3, "920");
                enter(top, 4, "960");
                enter(top, 5, "999");
                click(product, R.id.agreement_rules_product_button);
            });
            click(rules, R.id.agreement_rules_btn);
        });
        assertTrue(texts(add.findViewById(R.id.agreement_add_recyclerView)).contains("销售量（瓶）"));

        click(add, R.id.agreement_add_button);
        waitUntil("the contract sent", () -> contract("HT-2019-101") != null);
        JsonObject sent = contract("HT-2019-101");
        assertEquals(204, sent.get("point_id").getAsInt());
        assertEquals(2, sent.get("contract_type").getAsInt());
        assertEquals("310000", sent.get("area_code").getAsString());
        assertEquals(1030, sent.get("duty_user_id").getAsInt());
        JsonObject rule = sent.getAsJsonArray("item").get(0).getAsJsonObject();
        assertEquals(2, rule.get("item_type").getAsInt());
        assertEquals(1, rule.getAsJsonArray("itemItems").get(0).getAsJsonObject().get("product_id").getAsInt());

        View listed = openList().getWindow().getDecorView();
        waitUntil("the drafted contract listed", () -> find(listed, "2019-06-01 00:00:00-2020-05-31 00:00:00") != null);
        assertTrue(texts(listed).contains("审核中"));
    }

    /** Job 32: a cost contract drafted, then the cost list: a sent-back one opens for editing, an approved one its detail. */
    @Test
    public void draftAndBrowseCostContracts() {
        ContractCostActivity cost = openContractMenu("费用合同", ContractCostActivity.class);
        InputForm form = cost.findViewById(R.id.mForm);
        form.getInputBox(2).setValue("2019-07-01");
        form.getInputBox(3).setValue("2019-12-31");
        enter(form, 4, "黄浦区中山东一路18号");
        openChoices(form, 5);
        choose("上海广告有限公司");
        tapBox(form, 6);
        choose("6个月");
        click(cost, R.id.mButton);
        waitUntil("the cost contract sent", () -> sentCost() != null);
        JsonObject sent = sentCost();
        assertEquals(1, sent.get("unit").getAsInt());
        assertEquals(6, sent.get("pay_cycle").getAsInt());
        assertEquals(1030, sent.get("user_id").getAsInt());

        ContractShowListActivity list = openList();
        View root = list.getWindow().getDecorView();
        waitUntil("the contracts", () -> find(root, "网点名称:百味酒行") != null);
        list.<Spinner>findViewById(R.id.toolbar_action).setSelection(1);
        waitUntil("the cost contracts", () -> find(root, "2019-04-01-2019-09-30") != null);
        tap(root, "2019-04-01-2019-09-30");
        ContractCostActivity edit = next(ContractCostActivity.class);
        waitUntil("the sent-back contract", () -> texts(edit.getWindow().getDecorView()).contains("商场堆头"));
        tap(root, "2019-02-01-2020-01-31");
        ContractCostInfoActivity info = next(ContractCostInfoActivity.class);
        waitUntil("the approved contract", () -> texts(info.getWindow().getDecorView()).contains("户外灯箱"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("6个月"));
    }

    /** Job 33: the contract list, an approved contract's detail down to its product, then its change sent. */
    @Test
    public void browseAndChangeContract() {
        ContractShowListActivity list = openList();
        View root = list.getWindow().getDecorView();
        waitUntil("the contracts", () -> find(root, "网点名称:百味酒行") != null);
        assertTrue(texts(root).contains("打回修改"));

        tap(root, "网点名称:百味酒行");
        ApprovalDetailActivity detail = next(ApprovalDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitUntil("the contract", () -> find(shown, "销售量（瓶）") != null);
        assertTrue(texts(shown).contains("HT-2019-001"));
        tap(shown, "销售量（瓶）");
        AgreementRulesInfoActivity rule = next(AgreementRulesInfoActivity.class);
        tap(rule.getWindow().getDecorView(), "国窖1573 500ml");
        AgreementRulesProductInfoActivity product = next(AgreementRulesProductInfoActivity.class);
        assertTrue(texts(product.getWindow().getDecorView()).contains("按比例返利"));

        View row = find(root, "网点名称:百味酒行");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        choose("变更");
        AgreementAddActivity change = next(AgreementAddActivity.class);
        InputForm form = change.findViewById(R.id.agreement_add_inputForm);
        waitUntil("the loaded contract", () -> "HT-2019-001".equals(String.valueOf(form.getValue(1))));
        form.getInputBox(6).setValue("2020-06-30");
        click(change, R.id.agreement_add_button);
        waitUntil("the change sent", () -> "2020-06-30 00:00:00".equals(contract("HT-2019-001").get("end_time").getAsString()));
        assertEquals(2, Backend.records("customer_contracts").size());

        View listed = openList().getWindow().getDecorView();
        waitUntil("the changed contract listed", () -> texts(listed).stream().anyMatch(t -> t.endsWith("-2020-06-30 00:00:00")));
    }

    /** The contract form refuses an empty number, and a rule without a product. */
    @Test
    public void contractFormRefusesMissingParts() {
        AgreementAddActivity add = openContractMenu("经销商合同", AgreementAddActivity.class);
        click(add, R.id.agreement_add_button);
        assertEquals("合同编号不能为空，请填写", ShadowToast.getTextOfLatestToast());

        tapLast(add.findViewById(R.id.agreement_add_recyclerView));
        AgreementRulesActivity rules = next(AgreementRulesActivity.class);
        InputForm ruleForm = rules.findViewById(R.id.agreement_rules_form);
        tapBox(ruleForm, 1);
        choose("年度返利");
        tapBox(ruleForm, 2);
        choose("销售额（元）");
        enter(ruleForm, 4, "500000");
        click(rules, R.id.agreement_rules_btn);
        assertEquals("请选择产品", toast());
    }

    /** The cost contract form asks for its dates, its partner unit, then its payment cycle. */
    @Test
    public void costFormAsksForUnitAndCycle() {
        ContractCostActivity cost = openContractMenu("费用合同", ContractCostActivity.class);
        InputForm form = cost.findViewById(R.id.mForm);
        click(cost, R.id.mButton);
        assertEquals("开始时间不能为空，请选择", toast());
        form.getInputBox(2).setValue("2019-07-01");
        form.getInputBox(3).setValue("2019-12-31");
        enter(form, 4, "黄浦区中山东一路18号");
        click(cost, R.id.mButton);
        assertEquals("请选择合作单位", toast());
        openChoices(form, 5);
        choose("浦东物业管理处");
        click(cost, R.id.mButton);
        assertEquals("请选择付费周期", toast());
    }

    private static JsonObject contract(String code) {
        return Backend.records("customer_contracts").stream()
                .filter(c -> code.equals(c.get("code").getAsString())).findFirst().orElse(null);
    }

    private static JsonObject sentCost() {
        return Backend.records("cost_contracts").stream()
                .filter(c -> "黄浦区中山东一路18号".equals(c.get("address").getAsString())).findFirst().orElse(null);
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
        ((View) find(menu, entry).getParent()).findViewById(R.id.i_i_apply_ll).performClick();
        return next(screen);
    }

    /** Follows the picker the screen started, lets the user act on it and hands its result back. */
    private static <T extends Activity> void pick(Activity caller, Class<T> type, Consumer<T> act) {
        T picker = next(type);
        act.accept(picker);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(type.getSimpleName() + " finished", picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the edit field of a form box. */
    private static void enter(InputForm form, int id, String text) {
        edit(form.getInputBox(id)).setText(text);
    }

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
        View target = clickable(form.getInputBox(id));
        if (target == null) {
            throw new AssertionError("box " + id + " has nothing to tap");
        }
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        waitUntil("the choices of box " + id, () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing() && list(shown.getWindow().getDecorView()) != null) {
                return true;
            }
            tapBox(form, id);
            return false;
        });
    }

    /** Taps the row with this text once the screen shows it. */
    private static void tapWhenShown(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        try {
            waitUntil(text, () -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(root));
        }
        tap(root, text);
    }

    /** Taps the last tile of a grid: the "add" tile. */
    private static void tapLast(RecyclerView grid) {
        waitUntil("the add tile", () -> grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1) != null);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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
}
