package com.privovik.sts.reports;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.root;
import static com.privovik.sts.Screens.sending;
import static com.privovik.sts.Screens.shows;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.Screens.text;
import static com.privovik.sts.Screens.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.customers.CustomerTest;
import com.privovik.sts.function.apply.ApplyInfoNewActivity;
import com.privovik.sts.function.back_payment.BackOneActivity;
import com.privovik.sts.function.back_payment.MoneyBackDetailsActivity;
import com.privovik.sts.function.back_payment.ReportMoneyBackActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.dot.DotManagementActivity;
import com.privovik.sts.function.dot.DotMapScreenActivity;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.report_form.ReportFormActivity;
import com.privovik.sts.function.statement.financialLevel.BackPaymentDetailsActivity;
import com.privovik.sts.function.statement.financialLevel.BranchBackPaymentActivity;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.BranchDynamicSalesReportActivity;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.DynamicOrderActivity;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.BranchSalesCostReportActivity;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.SalesCostDetailsActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.BranchAtmosphereReportActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.BranchNewLocationsAddReportActivity;
import com.privovik.sts.office.ProgrammeTest;
import com.privovik.sts.warehouse.WarehouseTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.Backend;

/**
 * The monthly report cards and the report families they open, computed from the
 * payments, orders, applications and customers of the period and scope.
 */
public class ReportsTest extends AppTest {

    /** A payment just reported counts in the branch's card, its unit's and its salesman's, not in another unit's. */
    @Test
    public void monthlyCardsFollowAPaymentAndTheScope() {
        reportPayment("7300");
        openTile(mainScreenAs("lisi"), "报表");
        ActivityController<ReportFormActivity> screen = Robolectric.buildActivity(ReportFormActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ReportFormActivity report = screen.get();
        shows(report, "上海分公司", "销售达成", "7,300", "/500,000");

        // confirmed with nothing ticked: the picker's own organisation
        assertEquals(10101, pickScope(screen, null).getLongExtra("org_id", 0));
        shows(report, "上海分公司", "7,300", "/500,000");
        pickScope(screen, "徐汇办事处");
        shows(report, "徐汇办事处", "/200,000");
        assertNull(find(root(report), "7,300"));
        assertEquals(1001, pickScope(screen, "张三-业务代表").getLongExtra("user_id", 0));
        shows(report, "张三", "7,300", "/120,000");
        pickScope(screen, "浦东办事处");
        shows(report, "浦东办事处", "7,300", "/300,000");
        // 下级 opens a unit (no one works there); back on the branch, its people are listed, 李四 too
        assertEquals(1002, pickScope(screen, "王五-业务代表", "浦东办事处").getLongExtra("user_id", 0));
        shows(report, "王五");
    }

    /** The payment in its unit's collections, under its customer, down to the receipt. */
    @Test
    public void salesAchievementDownToTheReceipt() {
        reportPayment("9000");
        ReportFormActivity report = reportOfBranch();
        tap(root(report), "销售达成");
        BranchBackPaymentActivity units = next(BranchBackPaymentActivity.class);
        shows(units, "浦东办事处", "3.0%", "徐汇办事处", "0.0%");
        tap(root(units), "浦东办事处");
        shows(units, "百味酒行_经销商");
        tap(root(units), "百味酒行_经销商");
        BackPaymentDetailsActivity receipts = next(BackPaymentDetailsActivity.class);
        String row = "百味酒行-转账 - " + today();
        shows(receipts, "回款明细-百味酒行", row);
        tap(root(receipts), row);
        MoneyBackDetailsActivity receipt = next(MoneyBackDetailsActivity.class);
        shows(receipt, "9,000", "转账", "中国建设银行", "百味酒行");
    }

    /** An order 张三 enters counts in this month's card, by unit, salesman, channel, customer and product, down to the order. */
    @Test
    public void sellThroughDownToAnOrder() {
        WarehouseTest.order(mainScreen(), "鸿福烟酒商行", "普罗维克·酱香典藏 53度 500ml", "6", "650", "本月动销");
        JsonObject entered = Backend.records("orders").stream()
                .filter(o -> o.has("memo") && o.get("memo").getAsString().equals("本月动销")).findFirst().get();
        ReportFormActivity report = reportOfBranch();
        shows(report, "终端动销", "3,900", "/300,000");
        tap(root(report), "终端动销");
        BranchDynamicSalesReportActivity sales = next(BranchDynamicSalesReportActivity.class);
        shows(sales, "浦东办事处", "徐汇办事处");
        tap(root(sales), "浦东办事处");
        assertEquals("该组织没有卖出产品，没有人员等销售信息", ShadowToast.getTextOfLatestToast());
        tap(root(sales), "徐汇办事处");
        tap(root(sales), "张三-业务代表");
        tap(root(sales), "名烟酒");
        tap(root(sales), "鸿福烟酒商行");
        shows(sales, "普罗维克·酱香典藏 53度 500ml");
        assertNull(find(root(sales), "普罗维克·酱香经典 53度 500ml"));
        tap(root(sales), "普罗维克·酱香典藏 53度 500ml");
        DynamicOrderActivity orders = next(DynamicOrderActivity.class);
        String code = "订单号:" + entered.get("code").getAsString();
        shows(orders, code, "￥3900.0");
        assertNull(find(root(orders), "订单号:XS20190301001"));
        tap(root(orders), code);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApprovalDetailActivity.class.getName(), opened.getComponent().getClassName());
        String extras = opened.getExtras().toString();
        assertTrue(extras, extras.contains("=" + entered.get("id").getAsLong() + ",") && extras.contains("t_order"));
        // the order opens with its lines
        shows(launch(opened), "订单编号: " + entered.get("code").getAsString(), "普罗维克·酱香典藏 53度 500ml");
    }

    /** March 2019's cost against the budgets, by unit, type and item, down to the application booked, which opens. */
    @Test
    public void salesCostDownToItsApplication() {
        ReportFormActivity report = reportOfBranch();
        pickMonth(report, 2019, 2);
        shows(report, "2019-03", "费用使用");
        tap(root(report), "费用使用");
        BranchSalesCostReportActivity cost = next(BranchSalesCostReportActivity.class);
        shows(cost, "浦东办事处", "35.88%", "徐汇办事处");
        tap(root(cost), "浦东办事处");
        shows(cost, "酒水申请");
        tap(root(cost), "酒水申请");
        shows(cost, "品鉴", "71.76%");
        tap(root(cost), "品鉴");
        SalesCostDetailsActivity entries = next(SalesCostDetailsActivity.class);
        shows(entries, "申请：品鉴用酒申请");
        tap(root(entries), "申请：品鉴用酒申请");
        shows(next(ApplyInfoNewActivity.class), "品鉴用酒申请", "SQ2019030002");
    }

    /**
     * A programme's application counts its money and its cups at the programme's price, each under its type and
     * item; it opens titled with its programme.
     */
    @Test
    public void salesCostFollowsAProgrammeApplication() {
        ProgrammeTest.apply("450", "12");
        // the programme's screens, already followed
        leaveScreens();
        ReportFormActivity report = reportOfBranch();
        shows(report, "费用使用", "594");
        tap(root(report), "费用使用");
        BranchSalesCostReportActivity cost = next(BranchSalesCostReportActivity.class);
        // the units come first: the rows of a tab tapped before them would be laid over by them
        shows(cost, "浦东办事处");
        tap(root(cost), "费用");
        shows(cost, "物料申请", "费用申请");
        // the cups under their material
        tap(root(cost), "物料申请");
        shows(cost, "品鉴酒杯");
        tap(root(cost), "费用");
        tap(root(cost), "费用申请");
        tap(root(cost), "品鉴");
        SalesCostDetailsActivity entries = next(SalesCostDetailsActivity.class);
        shows(entries, "申请：三月品鉴会");
        tap(root(entries), "申请：三月品鉴会");
        ApplyInfoNewActivity applied = next(ApplyInfoNewActivity.class);
        waitUntil("the application's title", () -> "三月品鉴会".equals(text(applied, R.id.apply_info_title_name_tv)));
    }

    /** New customers and atmosphere shops by unit, person and channel, down to the customers: one added today, March 2019's. */
    @Test
    public void newCustomersAndAtmosphereShops() throws IOException {
        openTile(mainScreen(), "客户");
        CustomerTest.addCustomer(next(DotManagementActivity.class), "新开酒坊", "复兴中路1号");
        // the camera and the customer screens, already followed
        leaveScreens();
        ReportFormActivity report = reportOfBranch();
        tap(root(report), "客户开发");
        BranchNewLocationsAddReportActivity today = next(BranchNewLocationsAddReportActivity.class);
        // 黄浦区 is no unit's: the branch's people hold it
        shows(today, "浦东办事处");
        tap(root(today), "人员");
        tap(root(today), "张三-业务代表");
        tap(root(today), "商超");
        shows(today, "新开酒坊", "黄浦区复兴中路1号");
        today.finish();

        pickMonth(report, 2019, 2);
        tap(root(report), "客户开发");
        BranchNewLocationsAddReportActivity added = next(BranchNewLocationsAddReportActivity.class);
        shows(added, "浦东办事处", "徐汇办事处");
        tap(root(added), "浦东办事处");
        tap(root(added), "张三-业务代表");
        shows(added, "经销商", "50.0%");
        tap(root(added), "经销商");
        shows(added, "百味酒行", "上海市浦东新区张杨路1188号", "2019-03-05");
        assertNull(find(root(added), "鸿福烟酒商行"));
        added.finish();

        tap(root(report), "氛围店");
        BranchAtmosphereReportActivity shops = next(BranchAtmosphereReportActivity.class);
        shows(shops, "浦东办事处");
        tap(root(shops), "浦东办事处");
        tap(root(shops), "张三-业务代表");
        shows(shops, "经销商");
        tap(root(shops), "经销商");
        shows(shops, "百味酒行", "上海市浦东新区张杨路1188号", "2019-03-18");
    }

    /** A tab whose list the server refuses leaves the rows shown as they were: a tap on one still opens it. */
    @Test
    public void atmosphereRowsStayTheirsAfterARefusedTab() {
        ReportFormActivity report = reportOfBranch();
        pickMonth(report, 2019, 2);
        tap(root(report), "氛围店");
        BranchAtmosphereReportActivity shops = next(BranchAtmosphereReportActivity.class);
        tap(root(shops), "浦东办事处");
        shows(shops, "张三-业务代表");
        // the server forgets the session: the channels are refused, the people stay listed
        Backend.reset();
        tap(root(shops), "渠道");
        toastShown("登录已失效，请重新登录");
        tap(root(shops), "张三-业务代表");
        shows(shops, "新增氛围店报表 -张三");
    }

    /** A salesman sees only his own cards and cannot widen the scope. */
    @Test
    public void personalScopeCannotBeWidened() {
        reportPayment("4100");
        openTile(mainScreenAs("zhangsan"), "报表");
        ReportFormActivity report = next(ReportFormActivity.class);
        shows(report, "张三", "4,100", "/120,000");
        click(report, R.id.report_form_screen_tv);
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    /** The report screen of the branch manager 李四 (上海分公司). */
    private static ReportFormActivity reportOfBranch() {
        openTile(mainScreenAs("lisi"), "报表");
        ReportFormActivity report = next(ReportFormActivity.class);
        shows(report, "上海分公司", "销售达成");
        return report;
    }

    /** 张三 reports a payment of 百味酒行 (浦东新区, so 浦东办事处) by transfer today, through 回款 · 回一笔. */
    private static void reportPayment(String amount) {
        reportPayment(mainScreen(), "百味酒行", amount);
    }

    /** The same on this main screen for this customer. */
    public static void reportPayment(FrameActivity frame, String customer, String amount) {
        openTile(frame, "回款");
        ReportMoneyBackActivity payments = next(ReportMoneyBackActivity.class);
        tapText(root(payments), "￥ 回一笔");
        BackOneActivity form = next(BackOneActivity.class);
        click(form, R.id.activity_back_one_customer);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectDotActivity select = next(SelectDotActivity.class);
        tap(root(select), customer);
        shadowOf(form).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        type(form, R.id.activity_back_one_money, amount);
        click(form, R.id.activity_back_one_pay_type_ll);
        choose("转账");
        tapText(root(form), "回款账户");
        choose("中国建设银行");
        click(form, R.id.activity_back_one_time);
        confirm();
        click(form, R.id.activity_back_one_commit);
        waitUntil("the payment", form::isFinishing);
    }

    /**
     * Picks a scope on the picker (a unit or a person, or nothing ticked) and hands it back to the report; the units
     * opened first (下级) are left again by the branch on the path above.
     */
    private static Intent pickScope(ActivityController<ReportFormActivity> screen, String choice, String... opened) {
        ReportFormActivity report = screen.get();
        click(report, R.id.report_form_screen_tv);
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        DotMapScreenActivity scope = launch(pick);
        shows(scope, "浦东办事处", "徐汇办事处", "张三-业务代表");
        for (String unit : opened) {
            tapRow(root(scope), unit, R.id.org_item_subordinate_btn_tv);
            waitUntil("the people of " + unit, () -> !sending(scope) && find(root(scope), "张三-业务代表") == null);
            tap(root(scope), "上海分公司");
            shows(scope, "李四-分公司经理", "张三-业务代表");
        }
        if (choice != null) {
            tap(root(scope), choice);
        }
        click(scope, R.id.dot_map_screen_submit_btn);
        screen.pause();
        shadowOf(report).receiveResult(pick, shadowOf(scope).getResultCode(), shadowOf(scope).getResultIntent());
        screen.resume();
        return shadowOf(scope).getResultIntent();
    }

    /** Picks a month on the report's date dialog (month from 0). */
    private static void pickMonth(ReportFormActivity report, int year, int month) {
        click(report, R.id.report_form_select_date_tv);
        AlertDialog dialog = dialog(AlertDialog.class);
        DatePicker picker = findPicker(dialog.getWindow().getDecorView());
        picker.updateDate(year, month, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the report's tiles open the period of the rows the month's reply lays out anew
        android.support.v7.widget.RecyclerView rows = report.findViewById(R.id.report_form_rv);
        waitUntil("the rows of the month", () -> List.of(year, month).equals(List.of(
                ReflectionHelpers.getField(rows.getAdapter(), "year"), ReflectionHelpers.getField(rows.getAdapter(), "month"))));
    }

    /** Taps the text itself: only the row or button around it takes the tap. */
    private static void tapText(View root, String text) {
        waitUntil("the text " + text, () -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DatePicker findPicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findPicker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
