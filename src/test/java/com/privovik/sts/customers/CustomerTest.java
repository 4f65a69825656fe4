package com.privovik.sts.customers;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.inRow;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.listed;
import static com.privovik.sts.Screens.locate;
import static com.privovik.sts.Screens.longPress;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.press;
import static com.privovik.sts.Screens.repeatUntil;
import static com.privovik.sts.Screens.takePhoto;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRing;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.privovik.sts.AppTest;
import com.privovik.sts.MediaStandIn;
import com.privovik.sts.R;
import com.privovik.sts.Screens;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.back_payment.BalanceDetailsActivity;
import com.privovik.sts.function.back_payment.HistoricalBillingActivity;
import com.privovik.sts.function.back_payment.MoneyBackDetailsActivity;
import com.privovik.sts.function.back_payment.MonthlyBillingActivity;
import com.privovik.sts.function.back_payment.OrderDetailsActivity;
import com.privovik.sts.function.back_payment.ReportMoneyInfoActivity;
import com.privovik.sts.function.dot.DotAddActivity;
import com.privovik.sts.function.dot.DotAddImageActivity;
import com.privovik.sts.function.dot.DotInfoActivity;
import com.privovik.sts.function.dot.DotManagementActivity;
import com.privovik.sts.function.dot.EscrowStockDetailActivity;
import com.privovik.sts.function.dot.MyDotMapActivity;
import com.privovik.sts.function.order_new.OrderNewDetailActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.reports.ReportsTest;
import com.privovik.sts.warehouse.WarehouseTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.Backend;

/** Customers, the customer-base report, balances and statements, escrow stock. */
public class CustomerTest extends AppTest {

    /** The customer list, a customer's detail, a new customer with its storefront photo (under review, counted), my customers' map, the list of my subordinates' customers. */
    @Test
    public void browseAndAddCustomers() throws IOException {
        FrameActivity frame = mainScreen();
        openTile(frame, "客户");
        DotManagementActivity dots = next(DotManagementActivity.class);
        View root = dots.getWindow().getDecorView();
        waitUntil("the customers", () -> listed(root, "江南人家酒楼"));
        waitUntil("the texts 打回修改", () -> texts(root).contains("打回修改"));
        assertTrue(listed(root, "百味酒行") && listed(root, "鸿福烟酒商行"));
        // my customers, and those new this month
        int mine = Integer.parseInt(text(dots, R.id.dot_management_one_numb_tv));
        int fresh = Integer.parseInt(text(dots, R.id.dot_management_two_numb_tv));

        // a tap selects the row and offers its detail
        tap(root, "百味酒行");
        tap(root, "客户详情");
        DotInfoActivity info = next(DotInfoActivity.class);
        waitUntil("the detail", () -> texts(info.getWindow().getDecorView()).contains("王老板"));
        waitUntil("the texts 百味酒行, 13911110001, 一级经销商, 张杨路1188号", () -> texts(info.getWindow().getDecorView()).containsAll(List.of("百味酒行", "13911110001", "一级经销商", "张杨路1188号")));

        addCustomer(dots, "新开酒坊", "复兴中路1号");
        JsonObject saved = Backend.records("points").stream()
                .filter(p -> p.get("point_name").getAsString().equals("新开酒坊")).findFirst().get();
        assertEquals(5, saved.get("point_type").getAsInt());
        assertEquals(4, saved.get("sub_point_type").getAsInt());
        assertEquals(1001, saved.get("maintain_user").getAsInt());
        assertEquals("周老板", saved.getAsJsonArray("contacts").get(0).getAsJsonObject().get("contract_user_name").getAsString());
        assertEquals(31.22, saved.get("gpsx").getAsDouble(), 1e-6);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // a search finds it, under the area the form named
        click(dots, R.id.search_button);
        Screens.<android.support.v7.widget.SearchView>inSight(root, R.id.search_view).setQuery("新开酒坊", true);
        waitUntil("the new customer", () -> find(root, "黄浦区复兴中路1号") != null);
        waitUntil("the texts 审核中", () -> texts(root).contains("审核中"));
        assertEquals(String.valueOf(mine + 1), text(dots, R.id.dot_management_one_numb_tv));
        assertEquals(String.valueOf(fresh + 1), text(dots, R.id.dot_management_two_numb_tv));
        // its detail shows its owner, under the detail, the approval trail: waiting for 李四
        tap(root, "黄浦区复兴中路1号");
        tap(root, "客户详情");
        DotInfoActivity review = next(DotInfoActivity.class);
        waitUntil("the approval trail", () -> texts(review.getWindow().getDecorView()).containsAll(List.of("新开酒坊", "催办", "上海分公司 分公司经理（李四）", "待审")));

        // the map shows every customer of mine that has a position: the search closed (its text cleared, then the box) brings back its icon
        click(dots, R.id.search_close_btn);
        click(dots, R.id.search_close_btn);
        click(dots, R.id.image01_01);
        MyDotMapActivity map = next(MyDotMapActivity.class);
        long placed = Backend.records("points").stream().filter(p -> p.has("gpsx") && p.get("gpsx").getAsDouble() != 0
                && p.get("maintain_user").getAsInt() == 1001).count();
        waitUntil("the markers", () -> ((List<?>) ReflectionHelpers.getField(map, "markers")).size() == placed);

        // the filter narrows the list to my subordinates' customers
        click(dots, R.id.image02_01);
        com.privovik.sts.function.dot.ScreeningActivity screening = next(com.privovik.sts.function.dot.ScreeningActivity.class);
        click(screening, R.id.activity_screen_belong_03);
        click(screening, R.id.activity_screen_reset_02);
        waitUntil("my subordinates' customers", () -> listed(root, "老街烟酒店") && !listed(root, "百味酒行") && !listed(root, "东方商贸公司"));
    }

    /** The filter's 餐饮 shows my restaurant, not my tobacco and wine shop. */
    @Test
    public void filterByType() {
        DotManagementActivity dots = customers();
        View root = dots.getWindow().getDecorView();
        waitUntil("the customers", () -> listed(root, "鸿福烟酒商行"));
        click(dots, R.id.image02_01);
        com.privovik.sts.function.dot.ScreeningActivity screening = next(com.privovik.sts.function.dot.ScreeningActivity.class);
        // the third type button is 餐饮
        click(screening, R.id.activity_screen_type_03);
        click(screening, R.id.activity_screen_reset_02);
        waitUntil("my restaurants", () -> listed(root, "江南人家酒楼") && !listed(root, "鸿福烟酒商行"));
    }

    /** The detail of a customer with no contact shows the rest of it. */
    @Test
    public void detailOfCustomerWithoutContact() {
        DotManagementActivity dots = customers();
        View root = dots.getWindow().getDecorView();
        tap(root, "鸿运名烟名酒");
        tap(root, "客户详情");
        DotInfoActivity info = next(DotInfoActivity.class);
        waitUntil("the texts 鸿运名烟名酒, 徐汇区, 漕溪北路88号", () -> texts(info.getWindow().getDecorView()).containsAll(List.of("鸿运名烟名酒", "徐汇区", "漕溪北路88号")));
    }

    /** A search after the list loaded its second page shows the matches from the first. */
    @Test
    public void searchAfterLoadingMore() {
        for (int i = 0; i < 20; i++) {
            Backend.put("points", "{\"id\": " + (600 + i) + ", \"point_name\": \"新客户" + i + "\", \"point_type\": 2, \"sub_point_type\": 5, \"wf_state\": 3, \"current_state\": 1, \"area_name\": \"徐汇区\", \"address_item\": \"漕溪北路" + i + "号\", \"maintain_user\": 1001, \"create_user\": 1001, \"create_time\": \"2019-03-10 10:00:00\", \"contacts\": []}");
        }
        DotManagementActivity dots = customers();
        View root = dots.getWindow().getDecorView();
        XRecyclerView list = dots.findViewById(R.id.dot_type_rv);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        // scrolled to its end, the list loads the next page
        repeatUntil(dots, "the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.drag(list, -200);
        }, () -> list.getAdapter().getItemCount() > 20);
        click(dots, R.id.search_button);
        Screens.<android.support.v7.widget.SearchView>inSight(root, R.id.search_view).setQuery("百味酒行", true);
        waitUntil("the match", () -> list.getAdapter().getItemCount() == 1 && listed(root, "百味酒行"));
    }

    /** A customer sent back for changes is corrected and submitted again, back under review. */
    @Test
    public void resubmitSentBackCustomer() {
        FrameActivity frame = mainScreen();
        openTile(frame, "客户");
        DotManagementActivity dots = next(DotManagementActivity.class);
        View root = dots.getWindow().getDecorView();
        waitUntil("the customers", () -> listed(root, "江南人家酒楼"));
        tap(root, "江南人家酒楼");
        tap(root, "修改客户");
        DotAddActivity edit = next(DotAddActivity.class);
        waitUntil("the customer's data", () -> "赵经理".equals(((EditText) edit.findViewById(R.id.dot_add_contacts_et)).getText().toString()));
        assertEquals("中餐厅", text(edit, R.id.dot_add_type_name_tv));
        type(edit, R.id.dot_add_contact_number_et, "13911119999");
        click(edit, R.id.dot_add_submit_btn);
        waitUntil("the save", edit::isFinishing);
        JsonObject saved = Backend.records("points").stream().filter(p -> p.get("id").getAsInt() == 203).findFirst().get();
        assertEquals("13911119999", saved.getAsJsonArray("contacts").get(0).getAsJsonObject().get("contract_phone").getAsString());
        assertEquals("江南人家酒楼", saved.get("point_name").getAsString());
        assertEquals(1, saved.get("wf_state").getAsInt());
    }

    /** The new-customer form names the first missing field and saves nothing. */
    @Test
    public void newCustomerNeedsItsFields() {
        mainScreen();
        DotAddActivity add = launch(new Intent(RuntimeEnvironment.getApplication(), DotAddActivity.class));
        assertRefusal(add, "请输入客户名称");
        type(add, R.id.dot_add_name, "新开酒坊");
        assertRefusal(add, "请选择客户类型");
        click(add, R.id.dot_add_type_name_tv);
        choose("餐饮");
        choose("中餐厅");
        assertRefusal(add, "请选择所在区域");
        click(add, R.id.dot_add_info_province_tv);
        tap(dialog("确定").getWindow().getDecorView(), "确定");
        // no position fix has come yet
        assertRefusal(add, "定位失败，请点击重新定位");
        locate(add, 31.2200, 121.4800);
        waitUntil("the position", () -> ReflectionHelpers.getField(add, "locationBean") != null);
        assertRefusal(add, "请输入联系人");
        type(add, R.id.dot_add_contacts_et, "周老板");
        assertRefusal(add, "请输入联系电话");
        type(add, R.id.dot_add_contact_number_et, "13911110009");
        assertRefusal(add, "请拍摄客户门头");
        assertTrue(Backend.records("points").stream().noneMatch(p -> p.get("point_name").getAsString().equals("新开酒坊")));
    }

    /** Long-press offers the binding QR code and the share request, which only others' approved customers allow; approved, the customer is shared. */
    @Test
    public void shareRequestsAndBindingCode() {
        FrameActivity frame = mainScreen();
        openTile(frame, "客户");
        DotManagementActivity dots = next(DotManagementActivity.class);
        View root = dots.getWindow().getDecorView();
        waitUntil("the customers", () -> listed(root, "新城超市"));

        listed(root, "百味酒行");
        longPress(root, "百味酒行");
        choose("绑定客户微信");
        dialog("百味酒行");

        listed(root, "江南人家酒楼");
        longPress(root, "江南人家酒楼");
        choose("共享客户");
        assertEquals("不能共享自己的客户！", ShadowToast.getTextOfLatestToast());
        listed(root, "新城超市");
        longPress(root, "新城超市");
        choose("共享客户");
        assertEquals("当前网点未审核完成！", ShadowToast.getTextOfLatestToast());
        listed(root, "老街烟酒店");
        longPress(root, "老街烟酒店");
        choose("共享客户");
        confirm();
        waitUntil("the request", () -> "申请网点共享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject request = Backend.records("point_shares").get(0);
        assertEquals(205, request.get("point_id").getAsInt());
        assertEquals(1001, request.get("create_user").getAsInt());

        // his superior approves it from the to-do tab; then the customer is shared with him
        FrameActivity boss = mainScreenAs("lisi");
        tap(boss.findViewById(R.id.frame_ct), "待办事项");
        View toDo = boss.getWindow().getDecorView();
        waitUntil("the request", () -> listed(toDo, "概要:老街烟酒店"));
        tapRow(toDo, "概要:老街烟酒店", R.id.i_comm_ll);
        ApprovalDetailActivity approval = next(ApprovalDetailActivity.class);
        waitUntil("the customer asked for", () -> texts(approval.getWindow().getDecorView()).contains("老街烟酒店"));
        type(approval, R.id.a_approval_memo_et, "同意共享");
        click(approval, R.id.a_approval_bottom_btn_ok);
        waitUntil("the approval", approval::isFinishing);
        // screens the approver's session opened
        leaveScreens();
        DotManagementActivity mine = customers();
        View list = mine.getWindow().getDecorView();
        waitUntil("the shared customer", () -> listed(list, "老街烟酒店"));
        View row = find(list, "老街烟酒店");
        while (row.findViewById(R.id.visit_info_item_logo_tv) == null) {
            row = (View) row.getParent();
        }
        assertEquals("共享\n客户", ((TextView) row.findViewById(R.id.visit_info_item_logo_tv)).getText().toString());
    }

    /** A share request for the customer with id 1, who has no main contact, opens in its approval detail. */
    @Test
    public void shareRequestOfCustomerOneWithoutMainContact() {
        Backend.put("points", "{\"id\": 1, \"point_name\": \"一号酒行\", \"point_type\": 3, \"wf_state\": 3, \"current_state\": 1, \"maintain_user\": 1002, \"contacts\": [{\"id\": 11, \"point_id\": 1, \"contract_user_name\": \"店员\", \"is_main\": 0}]}");
        Backend.put("point_shares", "{\"id\": 721, \"point_id\": 1, \"create_user\": 1001}");
        ApprovalDetailActivity.Companion.start(mainScreenAs("lisi"), 0, 721, "t_point_share", false);
        ApprovalDetailActivity approval = next(ApprovalDetailActivity.class);
        waitUntil("the customer asked for", () -> texts(approval.getWindow().getDecorView()).contains("一号酒行"));
    }

    /** Valid (ordered) and invalid customers per type, counted from my customers and their orders, and the customers behind a type. */
    @Test
    public void customerBaseReport() {
        // my four customers: 百味酒行 ordered in 2019, 鸿福烟酒商行 orders now
        Backend.put("orders", "{\"id\": 395, \"point_id\": 202, \"create_by\": 1001, \"wf_state\": 1, \"is_return\": 0, \"create_date\": \""
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\"}");
        DotManagementActivity dots = customers();
        View root = dots.getWindow().getDecorView();
        // the list tab's figures come first, so they don't land on the report's after it
        waitUntil("the customers", () -> listed(root, "鸿福烟酒商行"));
        click(dots, R.id.dot_management_report_form_rb);
        View pie = dots.findViewById(R.id.dot_report_from_fragment_cycle);
        waitUntil("the valid customers", () -> "有效占比".equals(text(dots, R.id.dot_management_text_two_tv)));
        assertEquals("4", text(dots, R.id.dot_management_one_numb_tv));
        assertEquals("50.00%", text(dots, R.id.dot_management_two_numb_tv));
        tapRing(pie, 5);
        // with the days since its latest order
        waitUntil("the customers of the type", () -> find(root, "1. 百味酒行") != null && texts(root).stream().anyMatch(t -> t.endsWith("天未下单")));
        assertEquals("经销商", text(dots, R.id.dot_report_form_type_name_tv));
        assertEquals("有效客户：1个", text(dots, R.id.dot_report_form_true_number_tv));

        // the middle of the ring switches to the invalid customers
        tapRing(pie, -1);
        waitUntil("the invalid customers", () -> "无效占比".equals(text(dots, R.id.dot_management_text_two_tv)));
        tapRing(pie, 5);
        waitUntil("the invalid customers of the type", () -> find(root, "1. 江南人家酒楼") != null);
        assertEquals("餐饮", text(dots, R.id.dot_report_form_type_name_tv));
        waitUntil("the texts 从未下单", () -> texts(root).contains("从未下单"));
    }

    /**
     * A customer's balance and what its orders wait to ship, its statements by month with the
     * payment and delivery behind their lines; an approved payment and a new order move them, and a
     * customer that has received more than it paid keeps its slice, row and statement; the slice of a
     * type whose customers all owe can be tapped.
     */
    @Test
    public void balancesAndStatements() {
        DotManagementActivity dots = customers();
        View root = dots.getWindow().getDecorView();
        tapText(root, "余额");
        View list = dots.findViewById(R.id.fragment_account_balance_recycle_view);
        // 4,000 at the start, payments of 5,000 and 8,000, deliveries of 7,176 and 5,000; order 363 waits for 14,352
        waitUntil("the customers with a balance", () -> find(list, "1. 百味酒行") != null);
        waitUntil("the texts 4,824.00, 可下单金额：-9528.0    | 未发货金额：14352.0", () -> texts(list).containsAll(List.of("4,824.00", "可下单金额：-9528.0    | 未发货金额：14352.0")));
        // a tap anywhere on a row opens what it shows: this month's statement
        tapText(list, "1. 百味酒行");
        BalanceDetailsActivity balance = next(BalanceDetailsActivity.class);
        waitUntil("the statement", () -> texts(balance.getWindow().getDecorView()).contains("￥ 4,824.00"));

        click(balance, R.id.toolbar_titles);
        HistoricalBillingActivity history = next(HistoricalBillingActivity.class);
        waitUntil("the bills", () -> find(history.getWindow().getDecorView(), "2019.02月账单") != null);
        tapText(history.getWindow().getDecorView(), "2019.03月账单");
        View month = next(MonthlyBillingActivity.class).getWindow().getDecorView();
        waitUntil("the texts ￥ 9,000.00, ￥ 4,824.00, 2019-03-06, -7,176.00", () -> texts(month).containsAll(List.of("￥ 9,000.00", "￥ 4,824.00", "2019-03-06", "-7,176.00")));
        tapText(month, "2019-03-06");
        MoneyBackDetailsActivity payment = next(MoneyBackDetailsActivity.class);
        waitUntil("the payment", () -> texts(payment.getWindow().getDecorView()).contains("中国建设银行"));
        tapText(month, "-5,000.00");
        OrderDetailsActivity delivery = next(OrderDetailsActivity.class);
        waitUntil("the delivery", () -> texts(delivery.getWindow().getDecorView()).contains("订单编号: XS20190301001"));

        // 鸿福烟酒商行 (paid 3,500, received 11,700) pays 3,456, approved, and orders 2 bottles at 650:
        // still more received than paid, it stays on its type's slice, which counts 鸿运名烟名酒's 1,200
        approvedPayment("鸿福烟酒商行", "3456");
        WarehouseTest.order(mainScreen(), "鸿福烟酒商行", "普罗维克·酱香典藏 53度 500ml", "2", "650", "两瓶");
        DotManagementActivity again = customers();
        tapText(again.getWindow().getDecorView(), "余额");
        View rows = again.findViewById(R.id.fragment_account_balance_recycle_view);
        waitUntil("the first type's customers", () -> find(rows, "1. 百味酒行") != null);
        // 江南人家酒楼 owes from before, so its type 餐饮 counts 0: its slice, a finger wide (some 38
        // degrees of the phone's ring), lies between those of 4,824 and 1,200, which share the rest
        tapRing(again.findViewById(R.id.fragment_account_balance_spv), 277);
        waitUntil("the texts 1. 江南人家酒楼, -800.00", () -> texts(rows).containsAll(List.of("1. 江南人家酒楼", "-800.00")));
        tapRing(again.findViewById(R.id.fragment_account_balance_spv), 355);
        waitUntil("the texts 1. 鸿运名烟名酒, 2. 鸿福烟酒商行, -4,744.00, 可下单金额：-6044.0    | 未发货金额：1300.0",
                () -> texts(rows).containsAll(List.of("1. 鸿运名烟名酒", "2. 鸿福烟酒商行", "-4,744.00", "可下单金额：-6044.0    | 未发货金额：1300.0")));
        assertEquals("余额1,200", text(again, R.id.fragment_account_balance_back));
        tapText(rows, "2. 鸿福烟酒商行");
        View now = next(BalanceDetailsActivity.class).getWindow().getDecorView();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        waitUntil("the texts ￥ -8,200.00, ￥ 3,456.00, ￥ -4,744.00, " + today, () -> texts(now).containsAll(List.of("￥ -8,200.00", "￥ 3,456.00", "￥ -4,744.00", today)));
    }

    /** A month's statement runs to the last day of that month (February 2019: the 28th). */
    @Test
    public void statementPeriodEndsOnTheMonthsLastDay() {
        DotManagementActivity dots = customers();
        tapText(dots.getWindow().getDecorView(), "余额");
        View list = dots.findViewById(R.id.fragment_account_balance_recycle_view);
        waitUntil("the customers with a balance", () -> find(list, "1. 百味酒行") != null);
        tapText(list, "1. 百味酒行");
        BalanceDetailsActivity balance = next(BalanceDetailsActivity.class);
        click(balance, R.id.toolbar_titles);
        HistoricalBillingActivity history = next(HistoricalBillingActivity.class);
        waitUntil("the bills", () -> find(history.getWindow().getDecorView(), "2019.02月账单") != null);
        tapText(history.getWindow().getDecorView(), "2019.02月账单");
        MonthlyBillingActivity month = next(MonthlyBillingActivity.class);
        assertEquals("账单周期 2019/02/01-2019/02/28", text(month, R.id.activity_monthly_date));
    }

    /** Escrow stock per customer, summed per product, and its orders by month or year. */
    @Test
    public void escrowStock() {
        DotManagementActivity dots = escrowTab();
        View list = dots.findViewById(R.id.dot_escrow_stock_fragment_rv);
        // each customer's products as the outlets' escrow stores hold them (what an escrow order offers
        // and its dispatch takes off), and the number of customers that hold some
        View stock = inRow(list, "百味酒行", R.id.dot_escrow_stock_product_list_rv);
        waitUntil("百味酒行's stock", () -> texts(stock).equals(List.of(held(201, 1), "普罗维克·酱香典藏 53度 500ml", held(201, 2), "普罗维克·酱香经典 53度 500ml")));
        assertEquals(List.of(held(951, 1), "普罗维克·酱香典藏 53度 500ml"), texts(inRow(list, "鸿运名烟名酒", R.id.dot_escrow_stock_product_list_rv)));
        assertEquals("2", text(dots, R.id.dot_management_two_numb_tv));
        // an escrow order of this month, besides the seeded ones of 2019
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        Backend.put("escrow_orders", "{\"order_id\": 361, \"order_type\": 2, \"point_id\": 201, \"point_name\": \"百味酒行\", \"create_time\": \""
                + month + "-02 09:00:00\", \"items\": [{\"product_name\": \"普罗维克·酱香典藏 53度 500ml\", \"send_num\": 6}]}");
        tapRow(list, "百味酒行", R.id.dot_escrow_stock_go_to_info_tv);
        EscrowStockDetailActivity detail = next(EscrowStockDetailActivity.class);
        View orders = detail.getWindow().getDecorView();
        waitUntil("this month's orders", () -> find(orders, "百味酒行-经销商代管订单") != null);
        waitUntil("the texts -02", () -> texts(orders).contains(month + "-02"));
        press(orders, R.id.dot_escrow_stock_detail_go_to_info_tv);
        OrderNewDetailActivity order = next(OrderNewDetailActivity.class);
        waitUntil("the order", () -> texts(order.getWindow().getDecorView()).contains("订单编号: XS20190301001"));
    }

    /** 张三 adds a customer (a 商超 of 黄浦区, its storefront photographed) through 客户 · 新增. */
    public static void addCustomer(DotManagementActivity dots, String name, String street) throws IOException {
        tapText(dots.getWindow().getDecorView(), "新增");
        DotAddActivity add = next(DotAddActivity.class);
        locate(add, 31.2200, 121.4800);
        type(add, R.id.dot_add_name, name);
        click(add, R.id.dot_add_type_name_tv);
        choose("商超");
        choose("商超");
        click(add, R.id.dot_add_info_province_tv);
        tap(dialog("确定").getWindow().getDecorView(), "确定");
        type(add, R.id.dot_add_contact_address_item_et, street);
        type(add, R.id.dot_add_contacts_et, "周老板");
        type(add, R.id.dot_add_contact_number_et, "13911110009");
        // the storefront photo is taken on its own screen
        click(add, R.id.dot_add_shop_inviting_btn);
        Intent photoRequest = shadowOf(add).getNextStartedActivityForResult().intent;
        DotAddImageActivity photo = launch(photoRequest);
        MediaStandIn.install();
        click(photo, R.id.dot_add_camera_btn);
        press(shadowOf(photo.getApplication()).getLatestPopupWindow().getContentView(), R.id.btn_pop_camera);
        takePhoto(photo);
        click(photo, R.id.submit_camera_btn);
        shadowOf(add).receiveResult(photoRequest, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        click(add, R.id.dot_add_submit_btn);
        waitUntil("the save", add::isFinishing);
    }

    /** 客户 · 代管库存, once its list shows 百味酒行. */
    public static DotManagementActivity escrowTab() {
        DotManagementActivity dots = customers();
        // the header shows the last reply of any tab (first-commit code): the first tab's counts come first
        waitUntil("the customers' counts", () -> !text(dots, R.id.dot_management_one_numb_tv).isEmpty());
        click(dots, R.id.dot_management_escrow_stock);
        waitUntil("the stock", () -> find(dots.findViewById(R.id.dot_escrow_stock_fragment_rv), "百味酒行") != null);
        return dots;
    }

    private static DotManagementActivity customers() {
        FrameActivity frame = mainScreen();
        openTile(frame, "客户");
        return next(DotManagementActivity.class);
    }

    /** What an outlet's escrow store holds of a product (escrow_point_stock). */
    private static String held(int point, int product) {
        long n = 0;
        for (JsonObject s : Backend.records("escrow_point_stock")) {
            if (s.get("point_id").getAsInt() == point && s.get("product_id").getAsInt() == product) n += s.get("current_num").getAsLong();
        }
        return String.valueOf(n);
    }

    /** 张三 reports a payment of a customer by transfer today (回款 · 回一笔); 李四 approves it from his to-do list. */
    private static void approvedPayment(String customer, String amount) {
        ReportsTest.reportPayment(mainScreen(), customer, amount);

        FrameActivity boss = mainScreenAs("lisi");
        tap(boss.findViewById(R.id.frame_ct), "待办事项");
        View toDo = boss.getWindow().getDecorView();
        String summary = "概要:" + customer + " " + amount + ".0";
        waitUntil("the payment to approve", () -> listed(toDo, summary));
        tapRow(toDo, summary, R.id.i_comm_ll);
        ReportMoneyInfoActivity item = next(ReportMoneyInfoActivity.class);
        waitUntil("the approval buttons", () -> item.findViewById(R.id.a_approval_bottom_btn_ok) != null
                && item.findViewById(R.id.a_approval_bottom_btn_ok).getVisibility() == View.VISIBLE);
        type(item, R.id.a_approval_memo_et, "已到账");
        click(item, R.id.a_approval_bottom_btn_ok);
        waitUntil("the approval", item::isFinishing);
        // screens the approver's session opened
        leaveScreens();
    }

    /** Taps the text itself: only the row or button around it takes the tap. */
    static void tapText(View root, String text) {
        View view = find(root, text);
        Screens.reveal(view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void assertRefusal(DotAddActivity add, String message) {
        click(add, R.id.dot_add_submit_btn);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
