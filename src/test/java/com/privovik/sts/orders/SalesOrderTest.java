package com.privovik.sts.orders;

import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.press;
import static com.privovik.sts.Screens.sending;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.Screens.listed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.order_new.NewAddOrderActivity;
import com.privovik.sts.function.order_new.OrderAddProductActivity;
import com.privovik.sts.function.order_new.OrderDeliveryListActivity;
import com.privovik.sts.function.order_new.OrderListActivity;
import com.privovik.sts.function.order_new.OrderNewDetailActivity;
import com.privovik.sts.function.order_new.OrderNewManagementActivity;
import com.privovik.sts.function.order_new.OrderProductActivity;
import com.privovik.sts.function.order_new.OrderScreenActivity;
import com.privovik.sts.function.order_new.SelectCustomerActivity;
import com.privovik.sts.function.order_new.ShippingDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.Backend;

/** Sales orders and returns, and tracking orders and their shipments. */
public class SalesOrderTest extends AppTest {

    /** This month's orders and their counts, an order with its deliveries and tracking, the amounts per customer type, the orders still to ship. */
    @Test
    public void trackOrdersAndShipments() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        copy("orders", 361, 381, "create_date", now);
        copy("stock_sends", 341, 382, "order_id", 381);
        FrameActivity frame = mainScreen();
        openTile(frame, "订单");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        View root = orders.getWindow().getDecorView();
        waitUntil("this month's orders", () -> listed(root, "百味酒行"));
        // the month holds one order, approved and shipped
        waitUntil("the month's counts", () -> "1".equals(((android.widget.TextView) orders.findViewById(R.id.activity_order_new_management_num)).getText().toString()));
        assertEquals("0", ((android.widget.TextView) orders.findViewById(R.id.activity_order_new_management_dai)).getText().toString());

        // a tap selects the order and offers its detail
        tapRow(root, "百味酒行", R.id.adapter_order_list_two);
        press(root, R.id.visit_info_item_start_tv);
        OrderNewDetailActivity detail = next(OrderNewDetailActivity.class);
        View order = detail.getWindow().getDecorView();
        waitUntil("the order", () -> texts(order).contains("订单编号: XS20190301001"));
        waitUntil("the texts 普罗维克·酱香典藏 53度 500ml, 发货源: 上海分公司仓库", () -> texts(order).containsAll(List.of("普罗维克·酱香典藏 53度 500ml", "发货源: 上海分公司仓库")));
        click(detail, R.id.toolbar_titles);
        OrderDeliveryListActivity deliveries = next(OrderDeliveryListActivity.class);
        View sends = deliveries.getWindow().getDecorView();
        waitUntil("the deliveries", () -> listed(sends, "5000.0"));
        tapRow(sends, "5000.0", R.id.adapter_order_delivery_list);
        ShippingDetailsActivity shipment = next(ShippingDetailsActivity.class);
        waitUntil("the tracking", () -> texts(shipment.getWindow().getDecorView()).contains("【上海】已签收，签收人：王老板"));

        // the amounts per customer type lead to a customer's orders of the month
        click(orders, R.id.activity_order_new_management_report);
        View amounts = orders.findViewById(R.id.fragment_order_count_recycle_view);
        waitUntil("the amounts of the first type", () -> listed(amounts, "1. 百味酒行"));
        tapRow(amounts, "1. 百味酒行", R.id.adapter_order_count_linear);
        OrderListActivity list = next(OrderListActivity.class);
        waitUntil("the customer's orders", () -> listed(list.getWindow().getDecorView(), "百味酒行"));
        tapRow(list.getWindow().getDecorView(), "百味酒行", R.id.adapter_order_list_two);
        next(OrderNewDetailActivity.class);

        click(orders, R.id.activity_order_new_management_customer);
        View waiting = orders.findViewById(R.id.fragment_order_ship_recycle_view);
        waitUntil("the customers waiting for goods", () -> listed(waiting, "1. 百味酒行"));
        tapRow(waiting, "1. 百味酒行", R.id.adapter_order_ship_linear);
        OrderListActivity toShip = next(OrderListActivity.class);
        // only the order not fully shipped (363) waits, not this month's shipped one
        waitUntil("the orders waiting", () -> texts(toShip.getWindow().getDecorView()).contains("14352.0"));
        waitUntil("the texts 待发货列表", () -> texts(toShip.getWindow().getDecorView()).contains("待发货列表"));
        assertFalse(texts(toShip.getWindow().getDecorView()).contains("0.0"));
    }

    /**
     * A sales order of two products for a customer of a type of its own (名烟酒), read back
     * in the list and the detail; the month's order amount follows it.
     */
    @Test
    public void createSalesOrder() {
        FrameActivity frame = mainScreen();
        openTile(frame, "订单");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        NewAddOrderActivity form = newOrderFor(orders, "鸿福烟酒商行");

        addProduct(form, "普罗维克·酱香经典 53度 500ml");
        setLine(form, "普罗维克·酱香经典 53度 500ml", "6", "400");
        addProduct(form, "普罗维克·酱香典藏 53度 500ml");
        setLine(form, "普罗维克·酱香典藏 53度 500ml", "2", "650");
        waitUntil("the texts ￥ 3,700.00", () -> texts(form.getWindow().getDecorView()).contains("￥ 3,700.00"));

        // without a source of the goods the order is refused
        click(form, R.id.activity_new_add_order_commit);
        assertEquals("请选择发货源", ShadowToast.getTextOfLatestToast());
        fromWarehouse(form, "杭州中转仓库");
        type(form, R.id.activity_new_add_order_memo, "月底前送到");
        click(form, R.id.activity_new_add_order_commit);
        waitUntil("the order", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject saved = Backend.records("orders").stream()
                .filter(o -> "月底前送到".equals(o.has("memo") ? o.get("memo").getAsString() : "")).findFirst().get();
        assertEquals(202, saved.get("point_id").getAsInt());
        assertEquals(3002, saved.get("supply_id").getAsInt());
        assertEquals(3700.0, saved.get("order_amount").getAsDouble(), 0.001);

        // the list shows it under its customer, under review; its detail names the customer, the source and both products
        View root = orders.getWindow().getDecorView();
        waitUntil("the new order", () -> listed(root, "3700.0"));
        tapRow(root, "3700.0", R.id.adapter_order_list_two);
        waitUntil("the texts 鸿福烟酒商行, 审核中", () -> texts(root).containsAll(List.of("鸿福烟酒商行", "审核中")));
        press(root, R.id.visit_info_item_start_tv);
        OrderNewDetailActivity detail = next(OrderNewDetailActivity.class);
        View order = detail.getWindow().getDecorView();
        waitUntil("the order", () -> texts(order).contains("鸿福烟酒商行"));
        waitUntil("the texts 发货源: 杭州中转仓库, 备注: 月底前送到, 3,700.00", () -> texts(order).containsAll(List.of("发货源: 杭州中转仓库", "备注: 月底前送到", "3,700.00")));
        assertTrue(listed(order, "普罗维克·酱香经典 53度 500ml") && listed(order, "普罗维克·酱香典藏 53度 500ml"));

        // the month's amounts per customer type now hold it
        openTile(frame, "订单");
        OrderNewManagementActivity again = next(OrderNewManagementActivity.class);
        click(again, R.id.activity_order_new_management_report);
        View amounts = again.findViewById(R.id.fragment_order_count_recycle_view);
        waitUntil("the month's amount", () -> listed(amounts, "1. 鸿福烟酒商行"));
        waitUntil("the texts 3,700", () -> texts(amounts).contains("3,700"));
        assertEquals("订单金额3,700", ((android.widget.TextView) again.findViewById(R.id.fragment_order_count_back)).getText().toString());

        // a dealer (百味酒行) orders from the lines of its approved contract, at the contract price
        openTile(frame, "订单");
        OrderNewManagementActivity third = next(OrderNewManagementActivity.class);
        NewAddOrderActivity dealer = newOrderFor(third, "百味酒行");
        waitUntil("the texts ￥ 368.0", () -> texts(dealer.getWindow().getDecorView()).contains("￥ 368.0"));
        setLine(dealer, "普罗维克·酱香经典 53度 500ml", "10", null);
        fromWarehouse(dealer, "杭州中转仓库");
        click(dealer, R.id.activity_new_add_order_commit);
        waitUntil("the dealer's order", dealer::isFinishing);
        View dealerOrders = third.getWindow().getDecorView();
        waitUntil("the dealer's order", () -> listed(dealerOrders, "3680.0"));
        tapRow(dealerOrders, "3680.0", R.id.adapter_order_list_two);
        tapRow(dealerOrders, "3680.0", R.id.visit_info_item_start_tv);
        View dealerOrder = next(OrderNewDetailActivity.class).getWindow().getDecorView();
        waitUntil("the texts 百味酒行, 3,680.00, 未发货数量:10瓶", () -> texts(dealerOrder).containsAll(List.of("百味酒行", "3,680.00", "未发货数量:10瓶")));
        assertTrue(listed(dealerOrder, "普罗维克·酱香经典 53度 500ml"));

        // its next line may take what the contract's 100,000 leaves after that order, at 368: 261 bottles
        NewAddOrderActivity next = newOrderFor(third, "百味酒行");
        tapRow(next.getWindow().getDecorView(), "普罗维克·酱香经典 53度 500ml", R.id.adapter_order_new_detail_linear);
        OrderProductActivity line = launch(shadowOf(next).getNextStartedActivityForResult().intent);
        click(line, R.id.activity_order_product_pick_time);
        waitUntil("the pick-up limit 261", () -> texts(line.getWindow().getDecorView()).contains("261"));
    }

    /** A return linked to an earlier order takes that order's products and source. */
    @Test
    public void createLinkedReturn() {
        FrameActivity frame = mainScreen();
        openTile(frame, "订单");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        NewAddOrderActivity form = newOrderFor(orders, "百味酒行");
        // the kind of order: 关联退货
        ((Spinner) form.findViewById(2131690501)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        OrderListActivity linked = launch(pick);
        View list = linked.getWindow().getDecorView();
        waitUntil("the customer's orders", () -> listed(list, "百味酒行"));
        tapRow(list, "百味酒行", R.id.adapter_order_list_two);
        shadowOf(form).receiveResult(pick, shadowOf(linked).getResultCode(), shadowOf(linked).getResultIntent());
        // the latest of its approved orders, 363 (direct delivery, 24 bottles)
        waitUntil("the order's products", () -> listed(form.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml"));
        click(form, R.id.activity_new_add_order_commit);
        waitUntil("the return", form::isFinishing);
        JsonObject saved = Backend.records("orders").stream()
                .filter(o -> o.get("order_type").getAsInt() == 4).findFirst().get();
        assertEquals(1, saved.get("is_return").getAsInt());
        assertEquals(363, saved.get("related_order_id").getAsInt());
        assertEquals(1, saved.getAsJsonArray("items").size());
        // its detail names the source it took from the order
        View root = orders.getWindow().getDecorView();
        waitUntil("the return", () -> listed(root, "百味酒行"));
        tapRow(root, "百味酒行", R.id.adapter_order_list_two);
        press(root, R.id.visit_info_item_start_tv);
        OrderNewDetailActivity detail = next(OrderNewDetailActivity.class);
        waitUntil("the texts 发货源: 上海分公司仓库", () -> texts(detail.getWindow().getDecorView()).contains("发货源: 上海分公司仓库"));
    }

    /** A product already on the order cannot be added twice, and a price may not be lowered or left empty. */
    @Test
    public void orderLineRules() {
        FrameActivity frame = mainScreen();
        openTile(frame, "订单");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        NewAddOrderActivity form = newOrderFor(orders, "鸿福烟酒商行");
        addProduct(form, "普罗维克·酱香经典 53度 500ml");

        click(form, R.id.activity_new_add_order_linear_list);
        OrderAddProductActivity products = launch(shadowOf(form).getNextStartedActivityForResult().intent);
        View list = products.getWindow().getDecorView();
        waitUntil("the products", () -> listed(list, "普罗维克·酱香经典 53度 500ml"));
        tapRow(list, "普罗维克·酱香经典 53度 500ml", R.id.adapter_order_add_product_linear);
        assertEquals("已选择了普罗维克·酱香经典 53度 500ml产品", ShadowToast.getTextOfLatestToast());
        assertFalse(products.isFinishing());

        tapRow(form.getWindow().getDecorView(), "普罗维克·酱香经典 53度 500ml", R.id.adapter_order_new_detail_linear);
        OrderProductActivity quantity = launch(shadowOf(form).getNextStartedActivityForResult().intent);
        type(quantity, R.id.activity_order_product_et, "6");
        type(quantity, R.id.activity_order_product_et03, "300");
        click(quantity, R.id.activity_order_product_yes);
        assertEquals("改的价格必须大于原价格", ShadowToast.getTextOfLatestToast());
        assertFalse(quantity.isFinishing());

        // a cleared price is refused the same way
        ShadowToast.reset();
        type(quantity, R.id.activity_order_product_et03, "");
        click(quantity, R.id.activity_order_product_yes);
        assertEquals("改的价格必须大于原价格", ShadowToast.getTextOfLatestToast());
        assertFalse(quantity.isFinishing());
    }

    /**
     * The product picker shows only the list chosen: materials still on their way once it is back on
     * products do not replace them, and a switch to materials that fails to load leaves no products.
     */
    @Test
    public void productPickerShowsOnlyTheListChosen() throws java.io.IOException {
        FrameActivity frame = mainScreen();
        openTile(frame, "订单");
        NewAddOrderActivity form = newOrderFor(next(OrderNewManagementActivity.class), "鸿福烟酒商行");
        click(form, R.id.activity_new_add_order_linear01);
        OrderAddProductActivity products = launch(shadowOf(form).getNextStartedActivityForResult().intent);
        View list = products.getWindow().getDecorView();
        waitUntil("the products", () -> listed(list, "普罗维克·酱香经典 53度 500ml"));
        // the materials asked for, then the picker back on products before they come
        ReflectionHelpers.setField(products, "is_what", 2);
        ReflectionHelpers.callInstanceMethod(products, "getData", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.setField(products, "is_what", 1);
        waitUntil("the materials' reply", () -> !sending(products));
        assertTrue(listed(list, "普罗维克·酱香经典 53度 500ml"));
        // switched to materials with the network down
        Backend.ensureStarted().stop();
        try {
            ((Spinner) products.findViewById(R.id.toolbar_title)).setSelection(1);
            waitUntil("the failed load", () -> "网络连接失败，请检查网络".equals(toast()));
        } finally {
            Backend.ensureStarted().start();
        }
        assertFalse(listed(list, "普罗维克·酱香经典 53度 500ml"));
    }

    /** A shipment still on its way, not yet signed for, shows all its tracking so far. */
    @Test
    public void trackingOfAShipmentOnItsWay() {
        JsonObject send = Backend.records("stock_sends").stream().filter(r -> r.get("id").getAsInt() == 341).findFirst().get();
        send.getAsJsonArray("logistics").get(1).getAsJsonObject().addProperty("acceptStation", "【杭州】运输中");
        Backend.put("stock_sends", send);
        mainScreen();
        ShippingDetailsActivity shipment = launch(new Intent(RuntimeEnvironment.getApplication(), ShippingDetailsActivity.class).putExtra("id", 341));
        View tracking = shipment.getWindow().getDecorView();
        waitUntil("the tracking", () -> texts(tracking).contains("【上海】快件已揽收"));
        assertTrue(texts(tracking).contains("【杭州】运输中"));
    }

    /** An order sent back for changes is opened, submitted again and goes back into review. */
    @Test
    public void resubmitASentBackOrder() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        copy("orders", 361, 391, "create_date", now);
        copy("orders", 391, 391, "wf_state", 2);
        FrameActivity frame = mainScreen();
        openTile(frame, "订单");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        View root = orders.getWindow().getDecorView();
        waitUntil("the order sent back", () -> texts(root).contains("打回\n修改"));
        tapRow(root, "百味酒行", R.id.adapter_order_list_two);
        tapRow(root, "百味酒行", R.id.visit_info_item_info_tv);
        NewAddOrderActivity form = next(NewAddOrderActivity.class);
        waitUntil("its products", () -> listed(form.getWindow().getDecorView(), "普罗维克·酱香经典 53度 500ml"));
        click(form, R.id.activity_new_add_order_commit);
        waitUntil("the order", form::isFinishing);
        waitUntil("the order in review", () -> texts(root).contains("审核中") && !texts(root).contains("打回\n修改"));
    }

    /** The filter screen's shipping state narrows the month's orders: 全部发货 to the shipped one, 未发货 to the one not shipped. */
    @Test
    public void filterOrdersByShippingState() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        copy("orders", 361, 391, "create_date", now);
        copy("orders", 391, 392, "point_name", "江南人家酒楼");
        copy("orders", 392, 392, "stock_send_state", 1);
        FrameActivity frame = mainScreen();
        openTile(frame, "订单");
        OrderNewManagementActivity orders = next(OrderNewManagementActivity.class);
        View list = orders.findViewById(R.id.fragment_order_list_rv);
        waitUntil("the month's orders", () -> listed(list, "百味酒行") && listed(list, "江南人家酒楼"));
        click(orders, R.id.image02_01);
        OrderScreenActivity filter = next(OrderScreenActivity.class);
        click(filter, R.id.activity_screen_flow_01);
        click(filter, R.id.activity_screen_reset_02);
        waitUntil("the orders fully shipped", () -> !listed(list, "江南人家酒楼"));
        assertTrue(listed(list, "百味酒行"));
        click(orders, R.id.image02_01);
        OrderScreenActivity again = next(OrderScreenActivity.class);
        click(again, R.id.activity_screen_flow_03);
        click(again, R.id.activity_screen_reset_02);
        waitUntil("the orders not shipped", () -> !listed(list, "百味酒行"));
        assertTrue(listed(list, "江南人家酒楼"));
    }

    /** A visit product (type 4) without a picture shows the visit marker on the order's detail. */
    @Test
    public void visitProductShowsItsMarker() {
        JsonObject order = Backend.records("orders").stream().filter(r -> r.get("id").getAsInt() == 361).findFirst().get();
        order.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("product_type", 4);
        Backend.put("orders", order);
        mainScreen();
        OrderNewDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), OrderNewDetailActivity.class).putExtra("type", 1).putExtra("id", 361));
        View root = detail.getWindow().getDecorView();
        waitUntil("the order's products", () -> listed(root, "普罗维克·酱香典藏 53度 500ml"));
        android.widget.ImageView visit = com.privovik.sts.Screens.inRow(root, "普罗维克·酱香典藏 53度 500ml", R.id.adapter_order_new_detail_image);
        assertEquals(R.mipmap.product_visit, shadowOf(visit.getBackground()).getCreatedFromResId());
    }

    /** An order line built with a product time keeps that time. */
    @Test
    public void orderLineKeepsItsProductTime() {
        assertEquals("30", new com.privovik.sts.function.order_new.been.NewAddOrderBeen("普罗维克·酱香典藏 53度 500ml", 1, 598, 6, 0, 0, 2, 1, "30").getProduct_time());
    }

    /** An order under approval, the phone turned: the order and its flow are shown again, once. */
    @Test
    public void orderApprovalAfterTurningThePhone() {
        mainScreen();
        org.robolectric.android.controller.ActivityController<com.privovik.sts.function.commission.ApprovalDetailActivity> approval = org.robolectric.Robolectric.buildActivity(
                com.privovik.sts.function.commission.ApprovalDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.privovik.sts.function.commission.ApprovalDetailActivity.class)
                        .putExtra("table_id", 361L).putExtra("table_name", "t_order").putExtra("name", "myExamineListFragment")).setup();
        waitUntil("the order", () -> texts(approval.get().getWindow().getDecorView()).contains("订单编号: XS20190301001") && !sending(approval.get()));
        approval.recreate();
        View shown = approval.get().getWindow().getDecorView();
        waitUntil("the order again", () -> texts(shown).contains("订单编号: XS20190301001") && !sending(approval.get()));
        assertEquals(1, java.util.Collections.frequency(texts(shown), "订单编号: XS20190301001"));
        assertEquals(2, approval.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.privovik.sts.function.fragment.FlowBottomFragment).count());
    }

    /** Opens the new-order form of a customer from the order list's 新增订单. */
    static NewAddOrderActivity newOrderFor(OrderNewManagementActivity orders, String customer) {
        click(orders, R.id.fragment_order_list_back_bottom);
        SelectCustomerActivity select = next(SelectCustomerActivity.class);
        waitUntil("the customers", () -> listed(select.getWindow().getDecorView(), customer));
        tapRow(select.getWindow().getDecorView(), customer, R.id.adapter_select_customer);
        NewAddOrderActivity form = next(NewAddOrderActivity.class);
        // the customer's contract products, which reset the form's add entries, come first
        waitUntil("the customer's contracts", () -> !sending(form));
        return form;
    }

    /** Adds a product to the order through the product list (the first one, or one more once the order has lines). */
    static void addProduct(NewAddOrderActivity form, String product) {
        click(form, form.findViewById(R.id.activity_new_add_order_linear01).isShown() ? R.id.activity_new_add_order_linear01 : R.id.activity_new_add_order_linear_list);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        OrderAddProductActivity products = launch(request);
        View list = products.getWindow().getDecorView();
        waitUntil("the products", () -> listed(list, product));
        tapRow(list, product, R.id.adapter_order_add_product_linear);
        shadowOf(form).receiveResult(request, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a product line's quantity and price on its own screen. */
    private static void setLine(NewAddOrderActivity form, String product, String quantity, String price) {
        waitUntil("the line", () -> listed(form.getWindow().getDecorView(), product));
        tapRow(form.getWindow().getDecorView(), product, R.id.adapter_order_new_detail_linear);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        OrderProductActivity line = launch(request);
        type(line, R.id.activity_order_product_et, quantity);
        if (price != null) type(line, R.id.activity_order_product_et03, price);
        click(line, R.id.activity_order_product_yes);
        shadowOf(form).receiveResult(request, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a company warehouse as the order's source of goods. */
    private static void fromWarehouse(NewAddOrderActivity form, String warehouse) {
        click(form, R.id.activity_new_add_order_image03);
        View sources = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        press(sources, R.id.pop_wind_sourc_order_text01);
        waitUntil("the warehouses", () -> listed(sources, warehouse));
        tapRow(sources, warehouse, R.id.adapter_order_pop_wind_sour);
    }

    /** Copies a seeded record under a new id, with one field changed. */
    static void copy(String collection, int from, int to, String field, Object value) {
        JsonObject record = Backend.records(collection).stream().filter(r -> r.get("id").getAsInt() == from).findFirst().get();
        record.addProperty("id", to);
        if (value instanceof Number) {
            record.addProperty(field, (Number) value);
        } else {
            record.addProperty(field, String.valueOf(value));
        }
        Backend.put(collection, record);
    }
}
