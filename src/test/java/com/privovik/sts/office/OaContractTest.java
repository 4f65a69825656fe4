package com.privovik.sts.office;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.refused;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.approval.ContractActivity;
import com.privovik.sts.function.approval.ContractDetailActivity;
import com.privovik.sts.function.approval.CoreCustomerContractDetailActivity;
import com.privovik.sts.function.approval.OAManagemetActivity;
import com.privovik.sts.function.approval.OASlectProductActivity;
import com.privovik.sts.function.approval.OASignInActivity;
import com.privovik.sts.function.approval.OASignInDetailActivity;
import com.privovik.sts.function.approval.OaSlectCustomerActivity;
import com.privovik.sts.function.approval.SelectOATypeActivity;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 44 and 45: the OA approval list, a petition's detail, and the petition form's checks. */
public class OaContractTest extends AppTest {

    /** Job 44/45: the OA list shows my forms; a petition row opens its detail. */
    @Test
    public void browseOaFormsAndOpenPetition() {
        FrameActivity frame = mainScreen();
        openTile(frame, "OA审批");
        OAManagemetActivity oa = next(OAManagemetActivity.class);
        View root = oa.getWindow().getDecorView();
        waitUntil("the OA forms", () -> find(root, "国窖1573春节促销价格调整") != null);
        assertTrue(texts(root).contains("类型（市场签呈（产品价格）审批）"));

        tap(root, "国窖1573春节促销价格调整");
        tapRow(root, "国窖1573春节促销价格调整", R.id.visit_info_item_text2);
        OASignInDetailActivity detail = next(OASignInDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        waitUntil("the petition", () -> find(shown, "春节期间终端价下调20元，申请费用补贴。") != null);
        assertTrue(texts(shown).contains("2019-04-15"));

        // the core-customer contract's detail, with its product
        tap(root, "徐汇名酒坊核心客户合同");
        tapRow(root, "徐汇名酒坊核心客户合同", R.id.visit_info_item_text2);
        View contract = next(CoreCustomerContractDetailActivity.class).getWindow().getDecorView();
        waitUntil("the contract", () -> find(contract, "徐汇名酒坊") != null);
        assertTrue(texts(contract).containsAll(List.of("国窖1573 500ml", "2020-03-11")));
    }

    /** Job 45: a petition sent closes its form and joins the OA list, where its detail opens. */
    @Test
    public void submitPetition() {
        FrameActivity frame = newForm(R.id.select_oa_type_signature_approval_tv);
        OASignInActivity petition = next(OASignInActivity.class);
        click(petition, R.id.activity_oasignin_time_type);
        choose("行政类");
        type(petition, R.id.activity_oasignin_title, "年份酒生产订单");
        type(petition, R.id.activity_oasignin_content, "申请生产年份酒500箱");
        click(petition, R.id.activity_oasignin_time_choose);
        confirm();
        click(petition, R.id.activity_oasignin_time_choose_end);
        confirm();
        click(petition, R.id.activity_oasignin_commit);
        waitUntil("the petition sent", petition::isFinishing);

        openTile(frame, "OA审批");
        View root = next(OAManagemetActivity.class).getWindow().getDecorView();
        waitUntil("the petition listed", () -> find(root, "年份酒生产订单") != null);
        assertTrue(texts(root).contains("类型（行政签呈审批）"));
        tap(root, "年份酒生产订单");
        tapRow(root, "年份酒生产订单", R.id.visit_info_item_text2);
        View shown = next(OASignInDetailActivity.class).getWindow().getDecorView();
        waitUntil("the petition", () -> find(shown, "申请生产年份酒500箱") != null);
    }

    /** Job 44: a dealer contract sent from "+" joins the OA list, where its detail opens. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void submitOaContract() {
        FrameActivity frame = newForm(R.id.select_oa_type_sale_tv);
        ContractActivity form = next(ContractActivity.class);
        click(form, R.id.activity_contract);
        refused("请选择客户");

        click(form, R.id.activity_contract_customer_choose);
        OaSlectCustomerActivity customers = picker(form);
        View list = customers.getWindow().getDecorView();
        waitUntil("the customers", () -> find(list, "百味酒行") != null);
        tap(list, "百味酒行");
        giveBack(form, customers);
        // the areas load behind the screen: until then the tap only asks to wait
        waitUntil("the area picker", () -> {
            click(form, R.id.activity_contract_customer_area_ll);
            return ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("城市选择"));
        });
        tap(dialog("城市选择").getWindow().getDecorView(), "确定");
        click(form, R.id.activity_contract_time_choose);
        confirm();
        click(form, R.id.activity_contract_time_choose_end);
        confirm();
        type(form, R.id.activity_contract_total_money, "50000");
        type(form, R.id.activity_contract_first_pruduct_money, "20000");
        type(form, R.id.activity_contract_first_money, "2000");
        click(form, R.id.activity_contract_add_product);
        OASlectProductActivity products = picker(form);
        View offered = products.getWindow().getDecorView();
        waitUntil("the products", () -> find(offered, "普罗维克·酱香经典 53度 500ml") != null);
        tap(offered, "普罗维克·酱香经典 53度 500ml");
        giveBack(form, products);
        click(form, R.id.activity_contract);
        waitUntil("the contract sent", form::isFinishing);

        openTile(frame, "OA审批");
        View root = next(OAManagemetActivity.class).getWindow().getDecorView();
        waitUntil("the contract listed", () -> find(root, "百味酒行") != null);
        assertTrue(texts(root).contains("类型（销售合同审批）"));
        tapRow(root, "百味酒行", R.id.visit_info_item_text2);
        View shown = next(ContractDetailActivity.class).getWindow().getDecorView();
        waitUntil("the contract", () -> find(shown, "百味酒行") != null);
        assertTrue(texts(shown).containsAll(List.of("50000.0", "20000.0", "2000.0")));
    }

    /** Job 45: a petition without its type is refused with the form's message. */
    @Test
    public void petitionNeedsItsType() {
        FrameActivity frame = newForm(R.id.select_oa_type_signature_approval_tv);
        OASignInActivity petition = next(OASignInActivity.class);
        type(petition, R.id.activity_oasignin_title, "年份酒生产订单");
        click(petition, R.id.activity_oasignin_commit);
        assertEquals("请选择签呈类型", ShadowToast.getTextOfLatestToast());
    }

    /** Opens OA审批 from the main screen, taps "+" and picks the form of this type; returns the main screen. */
    private static FrameActivity newForm(int type) {
        FrameActivity frame = mainScreen();
        openTile(frame, "OA审批");
        click(next(OAManagemetActivity.class), R.id.oa_management_add_btn_ll);
        click(next(SelectOATypeActivity.class), type);
        return frame;
    }
}
