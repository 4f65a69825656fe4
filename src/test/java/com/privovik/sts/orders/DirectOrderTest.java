package com.privovik.sts.orders;

import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.inRow;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.listed;
import static com.privovik.sts.Screens.locate;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.page;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.press;
import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.dialogWith;
import static com.privovik.sts.Screens.scan;
import static com.privovik.sts.Screens.sending;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.orders.SalesOrderTest.copy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.distribution.DistributionManagementActivity;
import com.privovik.sts.function.dot.EscrowStockDetailActivity;
import com.privovik.sts.function.distribution.EscrowDeliverGoodsManagementActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.order_new.OrderDeliveryListDetailsActivity;
import com.privovik.sts.function.order_new.OrderNewDetailActivity;
import com.privovik.sts.function.order_new.ShippingDetailsActivity;
import com.privovik.sts.function.order_pilot.DotStockInfoActivity;
import com.privovik.sts.function.order_pilot.NewAddOrderActivity;
import com.privovik.sts.function.order_pilot.SelectCustomerActivity;
import com.privovik.sts.function.order_pilot.OrderDeliveryListActivity;
import com.privovik.sts.function.order_pilot.OrderNewManagementActivity;
import com.privovik.sts.function.order_pilot.OrderScreenActivity;
import com.privovik.sts.function.order_pilot.fragment.DistributionFragment;
import com.privovik.sts.function.order_pilot.fragment.DotStockFragment;
import com.privovik.sts.function.order_pilot.fragment.OrderListFragment;
import com.privovik.sts.function.order_pilot.fragment.WaitReceivingGoodsFragment;
import com.privovik.sts.function.scan_out_stock.OutStockProductListActivity;
import com.privovik.sts.function.scan_out_stock.SanProductActivity;
import com.privovik.sts.function.scan_out_stock.ScanOutStockManagementActivity;
import com.privovik.sts.function.scan_out_stock.SendOutGoodsInfoActivity;
import com.privovik.sts.function.scan_out_stock.SelectUserActivity;
import com.privovik.sts.customers.CustomerTest;
import com.privovik.sts.warehouse.WarehouseTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.Backend;

/** Direct-delivery orders, their shipping and receiving, and the outlets' stock. */
public class DirectOrderTest extends AppTest {

    /** This month's direct orders with their deliveries, goods to receive, and outlet stock with its movements. */
    @Test
    public void trackDirectDelivery() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        copy("orders", 363, 383, "create_date", now);
        copy("stock_sends", 342, 384, "order_id", 383);
        copy("point_stock_moves", 311, 385, "create_time", now);
        FrameActivity frame = mainScreen();
        openTile(frame, "直配订单管理");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        View root = orders.getWindow().getDecorView();
        waitUntil("this month's direct orders", () -> find(root, "百味酒行") != null);
        tapRow(root, "百味酒行", R.id.adapter_order_list_two);
        press(root, R.id.visit_info_item_start_tv);
        com.privovik.sts.function.order_pilot.OrderNewDetailActivity detail = next(com.privovik.sts.function.order_pilot.OrderNewDetailActivity.class);
        View order = detail.getWindow().getDecorView();
        waitUntil("the order", () -> texts(order).contains("订单类型: 经销商代管仓订单"));
        click(detail, R.id.toolbar_titles);
        OrderDeliveryListActivity deliveries = next(OrderDeliveryListActivity.class);
        waitUntil("the deliveries", () -> find(deliveries.getWindow().getDecorView(), "7176.0") != null);
        tapRow(deliveries.getWindow().getDecorView(), "7176.0", R.id.adapter_order_delivery_list);
        next(ShippingDetailsActivity.class);

        // goods to receive, and those the company delivers
        click(orders, R.id.activity_order_new_management_customer);
        View receiving = page(orders, WaitReceivingGoodsFragment.class);
        waitUntil("the goods to receive", () -> find(receiving, "百味酒行") != null);
        waitUntil("the texts 发货仓库: 上海分公司仓库, 发货仓库: null", () -> texts(receiving).contains("发货仓库: 上海分公司仓库") && !texts(receiving).contains("发货仓库: null"));
        tap(receiving, "百味酒行");
        press(receiving, R.id.visit_info_item_start_tv);
        OrderDeliveryListDetailsActivity goods = next(OrderDeliveryListDetailsActivity.class);
        waitUntil("the delivery", () -> texts(goods.getWindow().getDecorView()).contains("普罗维克·酱香典藏 53度 500ml"));
        click(orders, R.id.activity_order_new_management_report_pay);
        View delivered = page(orders, DistributionFragment.class);
        waitUntil("the company's deliveries", () -> find(delivered, "百味酒行") != null);

        // the outlet stock adds up per product and leads to its movements
        click(orders, R.id.activity_order_new_management_dot_stock_rb);
        View stock = page(orders, DotStockFragment.class);
        waitUntil("the outlet stock", () -> find(stock, "百味酒行") != null);
        waitUntil("the texts 24, 普罗维克·酱香典藏 53度 500ml", () -> texts(stock).containsAll(List.of("24", "普罗维克·酱香典藏 53度 500ml")));
        press(stock, R.id.dot_escrow_stock_go_to_info_tv);
        DotStockInfoActivity moves = next(DotStockInfoActivity.class);
        View list = moves.getWindow().getDecorView();
        waitUntil("this month's movements", () -> find(list, "12.0") != null);
        press(list, R.id.dot_escrow_stock_detail_go_to_info_tv);
        OrderNewDetailActivity shipped = next(OrderNewDetailActivity.class);
        waitUntil("the order behind it", () -> texts(shipped.getWindow().getDecorView()).contains("订单编号: ZP20190305001"));
    }

    /**
     * A 代管仓订单 of two products of the customer's dealer agreement, each offered with the
     * customer's escrow stock, read back in the month's list and its detail with the warehouse it ships from; approved
     * and shipped from the company's warehouse, it raises the escrow stock a 提货订单 offers; that one, approved,
     * dispatched in full from the escrow store and delivered by the driver, is a delivery to receive from that store,
     * nothing of it is left to ship and the escrow stock offered is lower by what was sent.
     */
    @Test
    public void placeDirectOrder() {
        FrameActivity frame = mainScreen();
        openTile(frame, "直配订单管理");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        click(orders, R.id.fragment_order_list_back_bottom);
        SelectCustomerActivity select = next(SelectCustomerActivity.class);
        tap(select.getWindow().getDecorView(), "百味酒行");
        NewAddOrderActivity form = next(NewAddOrderActivity.class);
        View root = form.getWindow().getDecorView();
        waitUntil("the agreement's products", () -> shown(form, "普罗维克·酱香经典 53度 500ml"));

        // the quantity waits for the order type
        assertTrue(shown(form, "普罗维克·酱香典藏 53度 500ml"));
        tapRow(root, "普罗维克·酱香典藏 53度 500ml", R.id.adapter_order_new_detail_linear);
        assertEquals("请先选择订单类型", ShadowToast.getTextOfLatestToast());
        click(form, R.id.activity_new_add_order_image03);
        press(popup(form), R.id.pop_wind_promotion_order_01);
        assertEquals("代管仓订单", ((TextView) form.findViewById(R.id.activity_new_add_order_text03)).getText().toString());
        assertEquals("代管库存:30", quantity(form, "普罗维克·酱香典藏 53度 500ml", "6"));
        assertEquals("代管库存:12", quantity(form, "普罗维克·酱香经典 53度 500ml", "6"));
        click(form, R.id.activity_new_add_order_commit);
        waitUntil("the order", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = Backend.records("orders").stream()
                .filter(o -> o.get("order_type").getAsInt() == 7).findFirst().get();
        assertEquals(220, saved.get("supply_id").getAsInt());

        // the month's direct orders, pulled down again, list it; it opens with both products
        View list = page(orders, OrderListFragment.class);
        ((XRecyclerView) list.findViewById(R.id.fragment_order_list_rv)).refresh();
        waitUntil("the new order", () -> find(list, "百味酒行") != null);
        tapRow(list, "百味酒行", R.id.adapter_order_list_two);
        press(list, R.id.visit_info_item_start_tv);
        com.privovik.sts.function.order_pilot.OrderNewDetailActivity detail = next(com.privovik.sts.function.order_pilot.OrderNewDetailActivity.class);
        View order = detail.getWindow().getDecorView();
        waitUntil("the order", () -> texts(order).containsAll(List.of("订单类型: 经销商代管仓订单", "普罗维克·酱香典藏 53度 500ml", "发货源: 上海分公司仓库")));
        assertTrue(shown(detail, "普罗维克·酱香经典 53度 500ml"));
        // its amount is that of its lines: 6 x 598 + 6 x 398
        waitUntil("the texts 5,976.00", () -> texts(order).contains("5,976.00"));

        // sent back by his superior, it is submitted again unchanged: its lines keep their escrow stock
        FrameActivity boss = mainScreenAs("lisi");
        ((com.flyco.tablayout.CommonTabLayout) boss.findViewById(R.id.frame_ct)).setCurrentTab(2);
        View toDo = boss.getWindow().getDecorView();
        waitUntil("the order to approve", () -> listed(toDo, "概要:百味酒行 5976"));
        tapRow(toDo, "概要:百味酒行 5976", R.id.i_comm_ll);
        com.privovik.sts.function.commission.ApprovalDetailActivity approval = next(com.privovik.sts.function.commission.ApprovalDetailActivity.class);
        waitUntil("the approval buttons", () -> approval.findViewById(R.id.a_approval_bottom_btn_modify) != null);
        // 李四 sees what was ordered above the approval
        com.privovik.sts.Screens.shows(approval, "普罗维克·酱香典藏 53度 500ml", "普罗维克·酱香经典 53度 500ml");
        type(approval, R.id.a_approval_memo_et, "数量再确认");
        click(approval, R.id.a_approval_bottom_btn_modify);
        waitUntil("the send-back", approval::isFinishing);
        // screens the approver's session opened
        leaveScreens();
        openTile(mainScreen(), "直配订单管理");
        View mine = page(next(OrderNewManagementActivity.class), OrderListFragment.class);
        waitUntil("the order sent back", () -> texts(mine).contains("打回\n修改"));
        tapRow(mine, "百味酒行", R.id.adapter_order_list_two);
        tapRow(mine, "百味酒行", R.id.visit_info_item_info_tv);
        NewAddOrderActivity change = next(NewAddOrderActivity.class);
        waitUntil("its lines", () -> shown(change, "普罗维克·酱香经典 53度 500ml"));
        click(change, R.id.activity_new_add_order_commit);
        waitUntil("the order submitted again", change::isFinishing);
        ((XRecyclerView) mine.findViewById(R.id.fragment_order_list_rv)).refresh();
        waitUntil("the order in review", () -> texts(mine).contains("审核中"));

        // approved and scanned out of the company's warehouse, its goods fill the outlet's escrow store
        WarehouseTest.approve("概要:百味酒行 5976.0");
        openTile(mainScreenAs("zhaoliu"), "扫码出库");
        View toShip = next(ScanOutStockManagementActivity.class).getWindow().getDecorView();
        waitUntil("the order to ship", () -> listed(toShip, "张三　" + saved.get("code").getAsString()));
        tap(toShip, "张三　" + saved.get("code").getAsString());
        click(next(SendOutGoodsInfoActivity.class), R.id.send_out_goods_info_go_btn);
        OutStockProductListActivity filled = next(OutStockProductListActivity.class);
        scanOut(filled, "普罗维克·酱香典藏 53度 500ml", "690100010001", "上海浦东仓（库存：200）");
        scanOut(filled, "普罗维克·酱香经典 53度 500ml", "690100020001", "上海浦东仓（库存：120）");
        click(filled, R.id.out_stock_product_list_sub_btn_tv);
        press(dialogWith(R.id.out_stock_hint_dialog_confirm_tv).getWindow().getDecorView(), R.id.out_stock_hint_dialog_confirm_tv);
        waitUntil("the shipment", filled::isFinishing);

        // a 提货订单 against the escrow stock it raised, approved, is given to a driver with its goods scanned out of
        // the outlet's escrow store, a delivery to receive from that store
        leaveScreens();
        openTile(mainScreen(), "直配订单管理");
        NewAddOrderActivity pickup = form(next(OrderNewManagementActivity.class), R.id.pop_wind_promotion_order_02);
        assertEquals("代管库存:36", quantity(pickup, "普罗维克·酱香典藏 53度 500ml", "6"));
        assertEquals("代管库存:18", quantity(pickup, "普罗维克·酱香经典 53度 500ml", "6"));
        click(pickup, R.id.activity_new_add_order_commit);
        waitUntil("the 提货订单", pickup::isFinishing);
        leaveScreens();
        WarehouseTest.approve("概要:百味酒行 5976");
        openTile(mainScreenAs("zhaoliu"), "代管发货");
        View escrow = next(EscrowDeliverGoodsManagementActivity.class).getWindow().getDecorView();
        String code = "张三　" + Backend.records("orders").stream()
                .filter(o -> o.get("order_type").getAsInt() == 7 && o.get("supply_id").getAsInt() == 3001).findFirst().get().get("code").getAsString();
        waitUntil("the order to dispatch", () -> listed(escrow, code));
        tap(escrow, code);
        OutStockProductListActivity products = next(OutStockProductListActivity.class);
        waitUntil("its lines", () -> find(products.getWindow().getDecorView(), "普罗维克·酱香经典 53度 500ml") != null);
        click(products, R.id.out_stock_product_select_distributor_ll);
        Intent pick = shadowOf(products).getNextStartedActivityForResult().intent;
        SelectUserActivity drivers = launch(pick);
        waitUntil("the drivers", () -> find(drivers.getWindow().getDecorView(), "孙七") != null);
        tap(drivers.getWindow().getDecorView(), "孙七");
        shadowOf(products).receiveResult(pick, shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());
        // the escrow store holds what the form offered
        scanOut(products, "普罗维克·酱香经典 53度 500ml", "690100020001", "百味酒行代管库（库存：18）");
        scanOut(products, "普罗维克·酱香典藏 53度 500ml", "690100010001", "百味酒行代管库（库存：36）");
        click(products, R.id.out_stock_product_list_sub_btn_tv);
        waitUntil("the dispatch", products::isFinishing);
        // screens the warehouse keeper's session opened
        leaveScreens();
        openTile(mainScreen(), "直配订单管理");
        OrderNewManagementActivity received = next(OrderNewManagementActivity.class);
        click(received, R.id.activity_order_new_management_customer);
        View receiving = page(received, WaitReceivingGoodsFragment.class);
        waitUntil("the delivery to receive from the escrow store", () -> texts(receiving).contains("发货仓库: 百味酒行代管库"));

        // 孙七 delivers it, the codes he was given scanned at the outlet
        leaveScreens();
        openTile(mainScreenAs("sunqi"), "配送管理");
        DistributionManagementActivity delivery = next(DistributionManagementActivity.class);
        locate(delivery, 31.2200, 121.4800);
        waitUntil("the order to deliver", () -> listed(delivery.getWindow().getDecorView(), "百味酒行"));
        tap(delivery.getWindow().getDecorView(), "百味酒行");
        choose("扫码出库");
        OutStockProductListActivity given = next(OutStockProductListActivity.class);
        scanOut(given, "普罗维克·酱香典藏 53度 500ml", "690100010001", null);
        scanOut(given, "普罗维克·酱香经典 53度 500ml", "690100020001", null);
        click(given, R.id.out_stock_product_list_sub_btn_tv);
        waitUntil("the delivery", given::isFinishing);

        // nothing of the order is left to ship, and the escrow stock a new order offers is lower by what was sent
        leaveScreens();
        openTile(mainScreen(), "直配订单管理");
        OrderNewManagementActivity after = next(OrderNewManagementActivity.class);
        View shipped = page(after, OrderListFragment.class);
        waitUntil("the order", () -> listed(shipped, "百味酒行"));
        tapRow(shipped, "经销商提货订单", R.id.adapter_order_list_two);
        press(shipped, R.id.visit_info_item_start_tv);
        com.privovik.sts.function.order_pilot.OrderNewDetailActivity sent = next(com.privovik.sts.function.order_pilot.OrderNewDetailActivity.class);
        waitUntil("the texts 未发货金额: ￥ 0.00, 订单类型: 经销商提货订单", () -> texts(sent.getWindow().getDecorView()).containsAll(List.of("未发货金额: ￥ 0.00", "订单类型: 经销商提货订单")));
        for (String product : List.of("普罗维克·酱香典藏 53度 500ml", "普罗维克·酱香经典 53度 500ml")) {
            assertTrue(shown(sent, product));
            View line = find(sent.getWindow().getDecorView(), product);
            while (!(line.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                line = (View) line.getParent();
            }
            assertTrue(texts(line).toString(), texts(line).contains("未发货数量:0瓶"));
        }
        NewAddOrderActivity another = form(after, R.id.pop_wind_promotion_order_02);
        assertEquals("代管库存:30", quantity(another, "普罗维克·酱香典藏 53度 500ml", "1"));
        assertEquals("代管库存:12", quantity(another, "普罗维克·酱香经典 53度 500ml", "1"));

        // both orders among 百味酒行's escrow orders of the month (客户 · 代管库存 · 明细), each of its kind
        leaveScreens();
        tapRow(CustomerTest.escrowTab().findViewById(R.id.dot_escrow_stock_fragment_rv), "百味酒行", R.id.dot_escrow_stock_go_to_info_tv);
        View moved = next(EscrowStockDetailActivity.class).getWindow().getDecorView();
        waitUntil("the two orders", () -> texts(moved).containsAll(List.of("百味酒行-经销商代管订单", "百味酒行-经销商提货订单")));
    }

    /** A product taken off a new direct order (long press) stays off it, and the quantity of the one left goes to that one. */
    @Test
    public void removeProductFromDirectOrder() {
        openTile(mainScreen(), "直配订单管理");
        NewAddOrderActivity form = form(next(OrderNewManagementActivity.class), R.id.pop_wind_promotion_order_01);
        inRow(form.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml", R.id.adapter_order_new_detail_linear).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        quantity(form, "普罗维克·酱香经典 53度 500ml", "6");
        click(form, R.id.activity_new_add_order_commit);
        waitUntil("the order", form::isFinishing);
        JsonObject saved = Backend.records("orders").stream()
                .filter(o -> o.get("order_type").getAsInt() == 7).findFirst().get();
        assertEquals(1, saved.getAsJsonArray("items").size());
        assertEquals(2, saved.getAsJsonArray("items").get(0).getAsJsonObject().get("product_id").getAsInt());
    }

    /** A new direct order for 百味酒行 from the orders screen, of the kind chosen (the order type popup's choice). */
    private static NewAddOrderActivity form(OrderNewManagementActivity orders, int kind) {
        click(orders, R.id.fragment_order_list_back_bottom);
        tap(next(SelectCustomerActivity.class).getWindow().getDecorView(), "百味酒行");
        NewAddOrderActivity form = next(NewAddOrderActivity.class);
        waitUntil("the agreement's products", () -> shown(form, "普罗维克·酱香典藏 53度 500ml"));
        click(form, R.id.activity_new_add_order_image03);
        press(popup(form), kind);
        return form;
    }

    /**
     * Taps the product on the list of an order's products to ship, scans its box code on the scan screen that opens,
     * picks the store it leaves (none: the code names it) and hands the scan back.
     */
    private void scanOut(OutStockProductListActivity products, String product, String code, String store) {
        waitUntil("the product " + product, () -> find(products.getWindow().getDecorView(), product) != null);
        tap(products.getWindow().getDecorView(), product);
        Intent scanning = shadowOf(products).getNextStartedActivityForResult().intent;
        SanProductActivity scan = launch(scanning);
        scan(106, code);
        waitUntil("the code " + code, () -> find(scan.getWindow().getDecorView(), code) != null && !sending(scan));
        if (store != null) {
            click(scan, R.id.scan_product_select_stock_tv);
            choose(store);
        }
        click(scan, R.id.scan_product_finish_btn_tv);
        shadowOf(products).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /** Whether the screen shows the text, its lists scrolled through as a user does. */
    private static boolean shown(android.app.Activity screen, String text) {
        return listed(screen.getWindow().getDecorView(), text);
    }

    /** Taps the agreement product's row and enters its quantity; returns the escrow stock the row offers. */
    private static String quantity(NewAddOrderActivity form, String product, String count) {
        assertTrue(shown(form, product));
        tapRow(form.getWindow().getDecorView(), product, R.id.adapter_order_new_detail_linear);
        View quantity = popup(form);
        String held = ((TextView) quantity.findViewById(R.id.pop_wind_source_modify_inventory)).getText().toString();
        ((EditText) quantity.findViewById(R.id.pop_wind_source_modify_sale_edit)).setText(count);
        press(quantity, R.id.pop_wind_source_modify_determine);
        return held;
    }

    /** The filter screen's shipping state narrows the month's direct orders. */
    @Test
    public void filterDirectOrdersByShippingState() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        copy("orders", 363, 383, "create_date", now);
        copy("orders", 383, 384, "point_name", "江南人家酒楼");
        copy("orders", 384, 384, "stock_send_state", 1);
        FrameActivity frame = mainScreen();
        openTile(frame, "直配订单管理");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        View list = page(orders, OrderListFragment.class);
        waitUntil("the month's direct orders", () -> find(list, "百味酒行") != null && find(list, "江南人家酒楼") != null);
        click(orders, R.id.image02_01);
        OrderScreenActivity filter = picker(orders);
        click(filter, R.id.activity_screen_flow_03);
        click(filter, R.id.activity_screen_reset_02);
        giveBack(orders, filter);
        waitUntil("the direct orders not shipped", () -> find(list, "百味酒行") == null);
        assertTrue(find(list, "江南人家酒楼") != null);
    }

    /** The direct order's detail page, its screen turned: the order is shown again. */
    @Test
    public void directOrderPageAfterTurningThePhone() {
        mainScreen();
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> host = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.privovik.sts.function.order_pilot.fragment.ShowNewOrderFrament(363, false, host.get(), "")).commitNow();
        waitUntil("the order", () -> texts(host.get().getWindow().getDecorView()).contains("订单编号: ZP20190305001") && !sending(host.get()));
        host.recreate();
        waitUntil("the order again", () -> texts(host.get().getWindow().getDecorView()).contains("订单编号: ZP20190305001") && !sending(host.get()));
    }

    /** The content of the popup window shown last. */
    static View popup(android.app.Activity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }
}
