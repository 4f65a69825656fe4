package com.privovik.sts.reports;

import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.root;
import static com.privovik.sts.Screens.shows;
import static com.privovik.sts.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.apply.ApplyInfoNewActivity;
import com.privovik.sts.function.back_payment.MoneyBackDetailsActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.dot.DotMapScreenActivity;
import com.privovik.sts.function.report_form.ReportFormActivity;
import com.privovik.sts.function.statement.financialLevel.BackPaymentDetailsActivity;
import com.privovik.sts.function.statement.financialLevel.BranchBackPaymentActivity;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.BranchDynamicSalesReportActivity;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.DynamicOrderActivity;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.BranchSalesCostReportActivity;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.SalesCostDetailsActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.BranchAtmosphereReportActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.BranchNewLocationsAddReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 48-52: the monthly report cards and the report families they open. */
public class ReportsTest extends AppTest {

    /** The report screen of the branch manager 李四 (上海分公司). */
    private static ReportFormActivity reportOfBranch() {
        openTile(mainScreenAs("lisi"), "报表");
        ReportFormActivity report = next(ReportFormActivity.class);
        shows(report, "上海分公司", "销售达成", "386,000", "/500,000", "77%");
        return report;
    }

    /** Job 48: the cards of the branch, then of one of its people and of one of its units picked on the scope screen. */
    @Test
    public void monthlyReportCardsForAChosenScope() {
        openTile(mainScreenAs("lisi"), "报表");
        ActivityController<ReportFormActivity> screen = Robolectric.buildActivity(ReportFormActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ReportFormActivity report = screen.get();
        shows(report, "上海分公司", "销售达成", "386,000", "/500,000", "77%");
        click(report, R.id.report_form_screen_tv);
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        DotMapScreenActivity scope = launch(pick);
        shows(scope, "浦东办事处", "徐汇办事处", "张三-业务代表", "王五-业务代表");
        tap(root(scope), "张三-业务代表");
        click(scope, R.id.dot_map_screen_submit_btn);
        assertEquals(1001, shadowOf(scope).getResultIntent().getLongExtra("user_id", 0));
        screen.pause();
        shadowOf(report).receiveResult(pick, shadowOf(scope).getResultCode(), shadowOf(scope).getResultIntent());
        screen.resume();
        shows(report, "张三", "86,000", "/120,000", "71%");

        // a unit of the branch has its own cards
        click(report, R.id.report_form_screen_tv);
        pick = shadowOf(report).getNextStartedActivityForResult().intent;
        DotMapScreenActivity units = launch(pick);
        shows(units, "浦东办事处");
        tap(root(units), "浦东办事处");
        click(units, R.id.dot_map_screen_submit_btn);
        screen.pause();
        shadowOf(report).receiveResult(pick, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        screen.resume();
        shows(report, "浦东办事处", "销售达成", "258,000", "/300,000", "86%");
    }

    /** Job 49: sales achievement of the units, a unit's customers, a customer's receipts, one receipt. */
    @Test
    public void salesAchievementDownToAReceipt() {
        ReportFormActivity report = reportOfBranch();
        tap(root(report), "销售达成");
        BranchBackPaymentActivity units = next(BranchBackPaymentActivity.class);
        shows(units, "浦东办事处", "86.0%", "徐汇办事处", "64.0%");
        tap(root(units), "浦东办事处");
        shows(units, "百味酒行_经销商", "江南人家酒楼_餐饮");
        tap(root(units), "百味酒行_经销商");
        BackPaymentDetailsActivity receipts = next(BackPaymentDetailsActivity.class);
        shows(receipts, "回款明细-百味酒行", "百味酒行-转账 - 2019-03-18", "百味酒行-转账 - 2019-03-10");
        tap(root(receipts), "百味酒行-转账 - 2019-03-10");
        MoneyBackDetailsActivity receipt = next(MoneyBackDetailsActivity.class);
        shows(receipt, "王老板", "50,000", "上海分公司基本户", "转账", "百味酒行", "2019-03-10 10:00:00");
    }

    /** Job 50: sell-through by unit, person, channel, customer and product, down to an order. */
    @Test
    public void sellThroughDownToAnOrder() {
        ReportFormActivity report = reportOfBranch();
        tap(root(report), "终端动销");
        BranchDynamicSalesReportActivity sales = next(BranchDynamicSalesReportActivity.class);
        shows(sales, "浦东办事处", "81.7%");
        tap(root(sales), "浦东办事处");
        shows(sales, "张三-业务代表");
        tap(root(sales), "张三-业务代表");
        shows(sales, "经销商", "餐饮");
        tap(root(sales), "经销商");
        shows(sales, "百味酒行");
        tap(root(sales), "百味酒行");
        shows(sales, "普罗维克·酱香典藏 53度 500ml", "普罗维克·浓香窖藏 52度 500ml");
        tap(root(sales), "普罗维克·酱香典藏 53度 500ml");
        DynamicOrderActivity orders = next(DynamicOrderActivity.class);
        shows(orders, "订单号:DD201903150001", "￥14352.0", "审核通过", "订单号:DD201903220003", "审核中");
        tap(root(orders), "订单号:DD201903150001");
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApprovalDetailActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getExtras().toString().contains("t_order"));
    }

    /** Job 51: cost against budget per unit, cost type and item, down to an application and a reimbursement. */
    @Test
    public void salesCostDownToItsEntries() {
        ReportFormActivity report = reportOfBranch();
        tap(root(report), "费用使用");
        BranchSalesCostReportActivity cost = next(BranchSalesCostReportActivity.class);
        shows(cost, "浦东办事处", "71.67%", "徐汇办事处", "48.5%");
        tap(root(cost), "浦东办事处");
        shows(cost, "市场费用", "75.0%", "差旅费用");
        tap(root(cost), "市场费用");
        shows(cost, "品鉴酒", "82.0%", "宣传物料");
        tap(root(cost), "品鉴酒");
        SalesCostDetailsActivity entries = next(SalesCostDetailsActivity.class);
        shows(entries, "申请：三月品鉴会用酒申请", "审核通过", "报销：三月品鉴会报销", "审核中");
        tap(root(entries), "申请：三月品鉴会用酒申请");
        Intent apply = shadowOf(entries).getNextStartedActivity();
        assertEquals(ApplyInfoNewActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(1L, ((Number) apply.getExtras().get("table_id")).longValue());
    }

    /** Job 52: new customers and atmosphere shops by unit, person and channel, down to the customers. */
    @Test
    public void newCustomersAndAtmosphereShops() {
        ReportFormActivity report = reportOfBranch();
        tap(root(report), "客户开发");
        BranchNewLocationsAddReportActivity added = next(BranchNewLocationsAddReportActivity.class);
        shows(added, "浦东办事处", "66.7%");
        tap(root(added), "浦东办事处");
        tap(root(added), "张三-业务代表");
        shows(added, "经销商", "50.0%");
        tap(root(added), "经销商");
        shows(added, "百味酒行", "上海市浦东新区张杨路1188号", "2019-03-05");
        added.finish();

        tap(root(report), "氛围店");
        BranchAtmosphereReportActivity shops = next(BranchAtmosphereReportActivity.class);
        shows(shops, "浦东办事处", "66.7%");
        tap(root(shops), "浦东办事处");
        tap(root(shops), "张三-业务代表");
        shows(shops, "名烟酒", "50.0%");
        tap(root(shops), "名烟酒");
        shows(shops, "鸿运名烟名酒", "上海市浦东新区浦东南路500号", "2019-03-16");
    }

    /** A salesman sees only his own cards and cannot widen the scope; a unit without shipments has no people to show. */
    @Test
    public void personalScopeAndAUnitWithoutShipments() {
        openTile(mainScreenAs("zhangsan"), "报表");
        ReportFormActivity report = next(ReportFormActivity.class);
        shows(report, "张三", "86,000", "/120,000");
        click(report, R.id.report_form_screen_tv);
        assertNull(shadowOf(report).getNextStartedActivity());
        report.finish();

        ReportFormActivity branch = reportOfBranch();
        tap(root(branch), "终端动销");
        BranchDynamicSalesReportActivity sales = next(BranchDynamicSalesReportActivity.class);
        shows(sales, "浦东办事处");
        tap(root(sales), "徐汇办事处");
        assertEquals("该组织没有卖出产品，没有人员等销售信息", ShadowToast.getTextOfLatestToast());
        assertTrue(find(root(sales), "张三-业务代表") == null);
    }
}
