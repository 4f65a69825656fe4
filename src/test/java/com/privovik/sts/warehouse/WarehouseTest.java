/*
 * Drives the warehouse, escrow dispatch, driver delivery, logistics and return screens as
 * different signed-in users, and checks both what the screens show and the records the Backend
 * holds afterwards. Each test opens a tile on a main screen and follows the screens in order with
 * next(...). For a screen started for a result, the test takes the recorded intent, launches it
 * itself and hands the result back with receiveResult. The helpers order, escrowOrder and approve
 * chain flows across users: an order is entered, lisi approves it, and zhaoliu ships it or sunqi
 * delivers it, each helper ending with leaveScreens so that the next flow starts on a fresh main
 * screen.
 */
package com.privovik.sts.warehouse;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.dialogWith;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.listed;
import static com.privovik.sts.Screens.locate;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.press;
import static com.privovik.sts.Screens.root;
import static com.privovik.sts.Screens.scan;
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

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.distribution.DistributionManagementActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.distribution.EscrowDeliverGoodsActivity;
import com.privovik.sts.function.distribution.EscrowDeliverGoodsManagementActivity;
import com.privovik.sts.function.distribution.MapShowPointActivity;
import com.privovik.sts.function.distribution.ReturnGoodsActivity;
import com.privovik.sts.function.distribution.fragment.WaitDistributionFragment;
import com.privovik.sts.function.logistics_scan.LogisticsOrderListActivity;
import com.privovik.sts.function.logistics_scan.ScanLogisticsCodeActivity;
import com.privovik.sts.function.logistics_scan.fragment.ProductPageFragment;
import com.privovik.sts.function.outgoing.OrderOutGoingActivity;
import com.privovik.sts.function.outgoing.OutGoingManagementActivity;
import com.privovik.sts.function.order_new.NewAddOrderActivity;
import com.privovik.sts.function.order_new.OrderAddProductActivity;
import com.privovik.sts.function.order_new.OrderDeliveryListActivity;
import com.privovik.sts.function.order_new.OrderNewDetailActivity;
import com.privovik.sts.function.order_new.OrderNewManagementActivity;
import com.privovik.sts.function.order_new.OrderProductActivity;
import com.privovik.sts.function.order_new.OrderScreenActivity;
import com.privovik.sts.function.order_new.SelectCustomerActivity;
import com.privovik.sts.function.order_new.ShippingDetailsActivity;
import com.privovik.sts.function.order_pilot.DotStockInfoActivity;
import com.privovik.sts.function.order_pilot.fragment.DotStockFragment;
import com.privovik.sts.function.scan_out_stock.ApplyProductListActivity;
import com.privovik.sts.function.scan_out_stock.OutStockProductListActivity;
import com.privovik.sts.function.scan_return.ReturnScanActivity;
import com.privovik.sts.function.scan_return.ReturnScanListActivity;
import com.privovik.sts.function.scan_return.ReturnScanLogisticsActivity;
import com.privovik.sts.function.scan_out_stock.SelectUserActivity;
import com.privovik.sts.function.scan_out_stock.SanProductActivity;
import com.privovik.sts.function.scan_out_stock.ScanOutStockManagementActivity;
import com.privovik.sts.function.scan_out_stock.SendOutGoodsInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.Backend;

/** Driver deliveries, scanning goods out, escrow dispatch, logistics shipping, returns. */
public class WarehouseTest extends AppTest {

    /** An order's products scanned out (a QR code, a box code) and confirmed: the order reads part shipped, its shipment names the sender. */
    @Test
    public void scanAnOrderOutOfTheWarehouse() {
        // Signs in as zhaoliu, whose main screen offers the warehouse tiles; this frame is reused
        // further down to reopen the tile after the shipment.
        FrameActivity frame = mainScreenAs("zhaoliu");
        openTile(frame, "扫码出库");
        ScanOutStockManagementActivity orders = next(ScanOutStockManagementActivity.class);
        shows(orders, "张三　DD201903250001", "联系人：王老板———13911110001", "张三　DD201903260002");
        // The row's status is read before shipping so that the part-shipped label checked further
        // down is shown to come from this scan.
        assertTrue(rowOf(root(orders), "张三　DD201903250001").contains("未发货"));
        // the applications and reimbursements waiting for goods have their own tabs
        click(orders, R.id.scan_out_stock_management_apply_rb);
        // Each radio button switches the list to another tab, and a row seeded for that tab is
        // checked before moving on.
        shows(orders, "三月品鉴会用酒申请");
        click(orders, R.id.scan_out_stock_management_reimbursement_rb);
        shows(orders, "三月品鉴会报销");
        // Switches back to the order tab, since the row tapped next is an order and not an
        // application.
        click(orders, R.id.scan_out_stock_management_order_rb);
        tap(root(orders), "张三　DD201903250001");
        SendOutGoodsInfoActivity info = next(SendOutGoodsInfoActivity.class);
        click(info, R.id.send_out_goods_info_go_btn);
        OutStockProductListActivity products = next(OutStockProductListActivity.class);
        shows(products, "普罗维克·酱香典藏 53度 500ml", "普罗维克·酱香经典 53度 500ml");

        // 6 of the 12 bottles of 酱香典藏 by the company's QR code of a case, the 6 of 酱香经典 by a box code
        scanInto(products, "普罗维克·酱香典藏 53度 500ml", 115, QR + "PVQR-A1-0001", "c=PVQR-A1-0001", "上海浦东仓（库存：200）");
        // A box code is plain digits and shows unchanged on the scan screen, whereas the case QR
        // above shows only its c= parameter.
        scanInto(products, "普罗维克·酱香经典 53度 500ml", 106, "690100020001", "690100020001", "上海浦东仓（库存：120）");

        // Submitting asks for confirmation first; the confirm button is looked up on the dialog's
        // own decor view because the dialog is not part of the activity's layout.
        click(products, R.id.out_stock_product_list_sub_btn_tv);
        press(dialogWith(R.id.out_stock_hint_dialog_confirm_tv).getWindow().getDecorView(), R.id.out_stock_hint_dialog_confirm_tv);
        // The product list closes itself once the shipment is accepted, so isFinishing marks the
        // end of the request.
        waitUntil("the shipment", products::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The shipment record for seeded order 7001 is found by its order_id; get() fails the test
        // if no record was stored.
        JsonObject sent = Backend.records("warehouse_sends").stream()
                .filter(r -> r.has("order_id") && r.get("order_id").getAsLong() == 7001).findFirst().get();
        // The order shipment is pinned to table_type 1, while the escrow dispatch and driver
        // delivery tests pin 4 and 5.
        assertEquals(1, sent.get("table_type").getAsInt());
        String items = sent.get("itemJson").toString();
        // Both scanned codes must appear in the items, and no line may carry a send_num of 12,
        // because only 6 of the 12 ordered bottles of the first product went out.
        assertTrue(items, items.contains(QR + "PVQR-A1-0001") && items.contains("690100020001") && !items.contains("\"send_num\":12"));

        // back on the list the order reads part shipped, and its shipment names who sent it
        openTile(frame, "扫码出库");
        ScanOutStockManagementActivity again = next(ScanOutStockManagementActivity.class);
        shows(again, "张三　DD201903250001");
        // The status label wraps onto two lines in the row, which is why the expected text
        // contains a newline.
        assertTrue(rowOf(root(again), "张三　DD201903250001").contains("部分\n发货"));
        tap(root(again), "张三　DD201903250001");
        SendOutGoodsInfoActivity shipped = next(SendOutGoodsInfoActivity.class);
        // Today's date is formatted in yyyy-MM-dd, the same way the row shows it, so the check
        // holds on whatever day the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        shows(shipped, "普罗维克·酱香典藏 53度 500ml", "普罗维克·酱香经典 53度 500ml", "未签收");
        // The shipment row starts with the sender's name, a full-width space and the date;
        // waitUntil allows for the list loading after the screen opens.
        waitUntil("the texts 赵六　", () -> texts(root(shipped)).stream().anyMatch(t -> t.startsWith("赵六　" + today)));
        // No resend action is offered for this shipment.
        assertNull(find(root(shipped), "重新发货"));
    }

    /**
     * 张三's new order from the company's warehouse, approved by 李四 in his
     * to-do tab, is among the orders 赵六 ships; scanned out whole, it raises the outlet's stock and
     * reads shipped in 张三's orders.
     */
    @Test
    public void aNewOrderGoesThroughTheWarehouse() {
        // The stock is read before ordering so that the later check adds 6 to whatever the seed
        // holds; stockOf gives 0 while the outlet still has no row.
        int before = stockOf(outletStock(), "鸿福烟酒商行");
        // outletStock leaves its screens open, so they are left here to let order start from a
        // fresh main screen.
        leaveScreens();
        // 6 bottles at 650 each make the 3900.0 total that the approval summary below matches.
        order(mainScreen(), "鸿福烟酒商行", "普罗维克·酱香典藏 53度 500ml", "6", "650", "周五前送到");
        // The server assigns the order code, so the new order is found through its memo, which no
        // other order has.
        String code = Backend.records("orders").stream().filter(o -> o.has("memo") && o.get("memo").getAsString().equals("周五前送到"))
                .findFirst().get().get("code").getAsString();

        // approve looks for the to-do whose text starts with this summary, then checks for the
        // outlet name on the approval screen.
        approve("概要:鸿福烟酒商行 3900.0");
        FrameActivity warehouse = mainScreenAs("zhaoliu");
        openTile(warehouse, "扫码出库");
        ScanOutStockManagementActivity orders = next(ScanOutStockManagementActivity.class);
        shows(orders, "张三　" + code);
        // Besides the outlet, the row holds the not-shipped status and the contact line.
        assertTrue(rowOf(root(orders), "张三　" + code).containsAll(List.of("鸿福烟酒商行", "未发货", "联系人：李店长———13911110002")));
        tap(root(orders), "张三　" + code);
        click(next(SendOutGoodsInfoActivity.class), R.id.send_out_goods_info_go_btn);
        OutStockProductListActivity products = next(OutStockProductListActivity.class);
        // One box code counts as 6 bottles, as aSavedBoxComesBackOnce asserts, so this single scan
        // covers the 6 ordered bottles and the order ships whole.
        scanInto(products, "普罗维克·酱香典藏 53度 500ml", 106, "690100010001", "690100010001", "上海浦东仓（库存：200）");
        click(products, R.id.out_stock_product_list_sub_btn_tv);
        press(dialogWith(R.id.out_stock_hint_dialog_confirm_tv).getWindow().getDecorView(), R.id.out_stock_hint_dialog_confirm_tv);
        waitUntil("the shipment", products::isFinishing);
        openTile(warehouse, "扫码出库");
        ScanOutStockManagementActivity after = next(ScanOutStockManagementActivity.class);
        // Waiting for the seeded order first shows that the list has loaded, so the absence
        // checked next does not just come from an empty list.
        shows(after, "张三　DD201903250001");
        assertNull(find(root(after), "张三　" + code));

        // 鸿福烟酒商行's stock holds the 6 bottles, a movement of this month
        leaveScreens();
        // The stock list is opened again so that it is read after the shipment.
        View stock = outletStock();
        // With before taken earlier, for example a seeded 12 turns into an expected 18 here.
        assertEquals(before + 6, stockOf(stock, "鸿福烟酒商行"));
        tapRow(stock, "鸿福烟酒商行", R.id.dot_escrow_stock_go_to_info_tv);
        // The movement row names the outlet and the order as its source, with a quantity of 6.0.
        shows(next(DotStockInfoActivity.class), "鸿福烟酒商行-订单", "6.0");

        // The stock screens are left so that the order tile opens on a fresh main screen.
        leaveScreens();
        // 张三's orders filtered to the shipped ones (全部发货) hold it; nothing is left to ship
        openTile(mainScreen(), "订单");
        OrderNewManagementActivity mine = next(OrderNewManagementActivity.class);
        click(mine, R.id.image02_01);
        OrderScreenActivity filter = next(OrderScreenActivity.class);
        click(filter, R.id.activity_screen_flow_01);
        click(filter, R.id.activity_screen_reset_02);
        // The row carrying the 3900.0 total is awaited only once sending(mine) is false, so that
        // the check is not made while the filtered list is still loading.
        waitUntil("the shipped order", () -> !sending(mine) && listed(root(mine), "3900.0"));
        tapRow(root(mine), "3900.0", R.id.adapter_order_list_two);
        // The item button of that row opens the order detail.
        press(root(mine), R.id.visit_info_item_start_tv);
        OrderNewDetailActivity detail = next(OrderNewDetailActivity.class);
        // Nothing of the 3900.0 remains unshipped, because the whole order went out.
        shows(detail, "未发货金额: ￥ 0.00");
        // its deliveries hold the warehouse's shipment
        click(detail, R.id.toolbar_titles);
        OrderDeliveryListActivity deliveries = next(OrderDeliveryListActivity.class);
        tap(root(deliveries), "3900.0");
        // The shipment detail shows the order code, the sender and the total, formatted with a
        // thousands separator.
        shows(next(ShippingDetailsActivity.class), code, "赵六", "3,900.00");
    }

    /**
     * 张三 orders count bottles of a product at a price for a customer from 上海分公司仓库 through
     * 订单 · 新增订单, with a memo of its own.
     */
    public static void order(FrameActivity frame, String customer, String product, String count, String price, String memo) {
        openTile(frame, "订单");
        // The fragment_order_list_back_bottom button of the order list opens the customer
        // selection.
        click(next(OrderNewManagementActivity.class), R.id.fragment_order_list_back_bottom);
        SelectCustomerActivity select = next(SelectCustomerActivity.class);
        waitUntil("the customers", () -> listed(root(select), customer));
        tapRow(root(select), customer, R.id.adapter_select_customer);
        NewAddOrderActivity form = next(NewAddOrderActivity.class);
        click(form, R.id.activity_new_add_order_linear01);
        // Robolectric records a started activity instead of running it, so the form's request is
        // taken from the shadow and launched here by hand.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        OrderAddProductActivity products = launch(request);
        waitUntil("the products", () -> listed(root(products), product));
        tapRow(root(products), product, R.id.adapter_order_add_product_linear);
        // The product screen's result code and intent are delivered back to the form, as the
        // system would deliver them on return.
        shadowOf(form).receiveResult(request, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());
        // Idling the main looper runs the work the form posts while handling the result, before
        // the new product row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the added product's row starts the count-and-price screen, again for a result,
        // and it is handled the same way.
        tapRow(root(form), product, R.id.adapter_order_new_detail_linear);
        request = shadowOf(form).getNextStartedActivityForResult().intent;
        OrderProductActivity line = launch(request);
        type(line, R.id.activity_order_product_et, count);
        type(line, R.id.activity_order_product_et03, price);
        click(line, R.id.activity_order_product_yes);
        shadowOf(form).receiveResult(request, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The source icon opens a popup window; its content is taken from the shadow application,
        // because the popup is not in the form's view tree.
        click(form, R.id.activity_new_add_order_image03);
        View sources = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        press(sources, R.id.pop_wind_sourc_order_text01);
        // The warehouse list inside the popup is filled after it opens, hence the wait before
        // tapping.
        waitUntil("the warehouses", () -> listed(sources, "上海分公司仓库"));
        tapRow(sources, "上海分公司仓库", R.id.adapter_order_pop_wind_sour);
        type(form, R.id.activity_new_add_order_memo, memo);
        click(form, R.id.activity_new_add_order_commit);
        // The form finishes once the order is accepted.
        waitUntil("the order", form::isFinishing);
        // Leaving the screens lets each caller begin its next flow from a fresh main screen.
        leaveScreens();
    }

    /** 张三's 直配订单管理 · 网点库存, once 百味酒行's row has come. */
    private static View outletStock() {
        // Uses the management screen of the order_pilot package, a different class from the
        // order_new one imported at the top.
        openTile(mainScreen(), "直配订单管理");
        com.privovik.sts.function.order_pilot.OrderNewManagementActivity orders = next(com.privovik.sts.function.order_pilot.OrderNewManagementActivity.class);
        click(orders, R.id.activity_order_new_management_dot_stock_rb);
        // The stock is read from the view of the DotStockFragment page.
        View stock = com.privovik.sts.Screens.page(orders, DotStockFragment.class);
        // A seeded outlet's row marks the list as loaded; the outlet the caller asks for may still
        // have no row at this point.
        waitUntil("the outlet stock", () -> find(stock, "百味酒行") != null);
        return stock;
    }

    /** The outlet's stock of 普罗维克·酱香典藏 53度 500ml on the outlet stock list (0 while it has no row). */
    private static int stockOf(View stock, String outlet) {
        // An outlet with no row counts as 0, so the value taken before a first delivery is still
        // usable.
        if (!listed(stock, outlet)) return 0;
        List<String> row = rowOf(stock, outlet);
        // The count is the text just before the product name in the row: for the texts [outlet,
        // 12, product] the product sits at index 2 and index 1 gives 12. A row without the product
        // makes the index -2, and get throws.
        return Integer.parseInt(row.get(row.indexOf("普罗维克·酱香典藏 53度 500ml") - 1));
    }

    /**
     * 张三's new 提货订单 (from the outlet's escrow store), approved by 李四, is among the escrow
     * orders; given to a driver with its goods scanned out of the outlet's escrow stock, it is
     * among that driver's orders of the month to deliver. The statistics of the orders picked.
     */
    @Test
    public void dispatchEscrowGoods() {
        // Orders 6 bottles from the outlet's escrow store.
        escrowOrder("百味酒行", "普罗维克·酱香经典 53度 500ml", "6");
        // The new order is taken to be the first order record whose order_type is 7; its id and
        // code are used by the checks that follow.
        JsonObject entered = Backend.records("orders").stream().filter(o -> o.get("order_type").getAsInt() == 7).findFirst().get();
        // List rows show the creator, a full-width space and the code, so the expected row text is
        // built the same way.
        String code = "张三　" + entered.get("code").getAsString();
        approve("概要:百味酒行 2388");
        // zhaoliu is the user who gives the approved order out to a driver.
        FrameActivity frame = mainScreenAs("zhaoliu");
        openTile(frame, "代管发货");
        EscrowDeliverGoodsManagementActivity escrow = next(EscrowDeliverGoodsManagementActivity.class);
        // The seeded escrow orders, one of them already given out, are listed alongside the new
        // one.
        shows(escrow, code, "鸿运名烟名酒", "张三　DD201903200011", "已分配");
        // The new order's row names its outlet and reads not given out.
        assertTrue(rowOf(root(escrow), code).containsAll(List.of("百味酒行", "未分配")));
        tap(root(escrow), code);
        OutStockProductListActivity products = next(OutStockProductListActivity.class);
        shows(products, "普罗维克·酱香经典 53度 500ml");
        click(products, R.id.out_stock_product_select_distributor_ll);
        // The driver picker is started for a result; it is launched, and its result is returned to
        // the list by hand, as in order.
        Intent pick = shadowOf(products).getNextStartedActivityForResult().intent;
        SelectUserActivity drivers = launch(pick);
        shows(drivers, "孙七");
        tap(root(drivers), "孙七");
        shadowOf(products).receiveResult(pick, shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());
        // Once the result is received, the chosen driver's name shows on the list.
        shows(products, "孙七");

        // The source of the scan is the outlet's escrow store and not a company warehouse.
        scanEscrowAndSubmit(products, "普罗维克·酱香经典 53度 500ml", "690100020001", "百味酒行代管库（库存：12）");
        waitUntil("the dispatch", products::isFinishing);
        JsonObject sent = Backend.records("warehouse_sends").stream()
                .filter(r -> r.has("order_id") && r.get("order_id").getAsLong() == entered.get("id").getAsLong()).findFirst().get();
        // The dispatch record pins table_type 4, the chosen driver's id and the warehouse number
        // of the escrow store.
        assertEquals(4, sent.get("table_type").getAsInt());
        assertEquals(1021, sent.get("driver").getAsInt());
        assertTrue(sent.get("itemJson").toString().contains("\"warehouse_num\":2011"));
        // the order is now given out, its goods sent: its line has nothing left to scan
        openTile(frame, "代管发货");
        EscrowDeliverGoodsManagementActivity after = next(EscrowDeliverGoodsManagementActivity.class);
        shows(after, code);
        assertTrue(rowOf(root(after), code).contains("已分配"));
        tap(root(after), code);
        OutStockProductListActivity given = next(OutStockProductListActivity.class);
        shows(given, "普罗维克·酱香经典 53度 500ml");
        // The line has been fully scanned, so tapping it is answered with the scan-complete toast.
        tap(root(given), "普罗维克·酱香经典 53度 500ml");
        toastShown("该商品已扫码完成！");
        // The product list is finished before the statistics button on the escrow management
        // screen is clicked.
        given.finish();

        click(escrow, R.id.escrow_deliver_goods_management_statistics_tv);
        EscrowDeliverGoodsActivity statistics = next(EscrowDeliverGoodsActivity.class);
        shows(statistics, "鸿运名烟名酒", "百味酒行");
        tap(root(statistics), "鸿运名烟名酒");
        tap(root(statistics), "百味酒行");
        click(statistics, R.id.escrow_deliver_goods_btn_tv);
        // With both orders picked, the dialog totals 6 bottles of each product.
        dialog("普罗维克·酱香经典 53度 500ml：6\n普罗维克·酱香典藏 53度 500ml：6");
        statistics.finish();

        // orders sent, the one just given out too, can be taken back from their outlet
        click(escrow, R.id.escrow_deliver_goods_management_return_tv);
        // The take-back screen lists the order just given out alongside a seeded one.
        ReturnGoodsActivity back = next(ReturnGoodsActivity.class);
        shows(back, code, "张三　DD201903180008");

        // 孙七 delivers it this month; his orders of March 2019 are not this month's
        leaveScreens();
        // Signs in as sunqi, the driver picked above.
        openTile(mainScreenAs("sunqi"), "配送管理");
        DistributionManagementActivity delivery = next(DistributionManagementActivity.class);
        // locate supplies a position, which the delivery screen needs before it builds its list.
        locate(delivery, 31.2200, 121.4800);
        // The outlet, its address and today's date show among this month's deliveries.
        shows(delivery, "百味酒行", "上海市浦东新区张杨路1188号", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()));
        // An order seeded with a March 2019 date stays out of the current month's list.
        assertNull(find(root(delivery), "2019-03-28"));
    }

    /** 张三 orders a count of a product of the customer's dealer agreement from its escrow store, through 直配订单管理 · 提货订单. */
    private static void escrowOrder(String customer, String product, String count) {
        openTile(mainScreen(), "直配订单管理");
        // The order_pilot screens are used throughout this flow, not the order_new ones that order
        // uses.
        click(next(com.privovik.sts.function.order_pilot.OrderNewManagementActivity.class), R.id.fragment_order_list_back_bottom);
        tap(root(next(com.privovik.sts.function.order_pilot.SelectCustomerActivity.class)), customer);
        com.privovik.sts.function.order_pilot.NewAddOrderActivity form = next(com.privovik.sts.function.order_pilot.NewAddOrderActivity.class);
        // The agreement's products load into the form before a source is chosen.
        waitUntil("the agreement's products", () -> listed(root(form), product));
        click(form, R.id.activity_new_add_order_image03);
        // The pop_wind_promotion_order_02 option of the source popup is pressed on that popup's
        // own content view.
        press(shadowOf(form.getApplication()).getLatestPopupWindow().getContentView(), R.id.pop_wind_promotion_order_02);
        tapRow(root(form), product, R.id.adapter_order_new_detail_linear);
        // Tapping the product opens a quantity popup, which is now the latest popup window; the
        // count goes into its edit field before confirming.
        View quantity = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) quantity.findViewById(R.id.pop_wind_source_modify_sale_edit)).setText(count);
        press(quantity, R.id.pop_wind_source_modify_determine);
        click(form, R.id.activity_new_add_order_commit);
        // The form finishes once the order is accepted.
        waitUntil("the order", form::isFinishing);
        leaveScreens();
    }

    /** 李四 approves the order with this summary in his to-do tab. */
    public static void approve(String summary) {
        // Signs in as lisi and switches the frame's tab layout to index 2, the to-do tab.
        FrameActivity lisi = mainScreenAs("lisi");
        ((com.flyco.tablayout.CommonTabLayout) lisi.findViewById(R.id.frame_ct)).setCurrentTab(2);
        waitUntil("the order to approve", () -> texts(root(lisi)).stream().anyMatch(t -> t.startsWith(summary)));
        // The first text starting with the summary is tapped, so the summary has to be unique
        // among the to-dos.
        tap(root(lisi), texts(root(lisi)).stream().filter(t -> t.startsWith(summary)).findFirst().get());
        ApprovalDetailActivity approval = next(ApprovalDetailActivity.class);
        // For "概要:鸿福烟酒商行 3900.0" the substring runs from index 3, just after the prefix, up to the
        // first space, which leaves the outlet name to find on the approval screen.
        shows(approval, summary.substring("概要:".length(), summary.indexOf(' ')));
        type(approval, R.id.a_approval_memo_et, "同意发货");
        // Confirming with a memo approves the order; the screen finishes once the server accepts.
        click(approval, R.id.a_approval_bottom_btn_ok);
        waitUntil("the approval", approval::isFinishing);
        // The screens are left so that the next user signs in on a fresh main screen.
        leaveScreens();
    }

    /** A driver's orders of March 2019 to deliver near his position, one scanned out and delivered: it moves to the delivered ones. */
    @Test
    public void deliverOrdersAsADriver() {
        openTile(mainScreenAs("sunqi"), "配送管理");
        DistributionManagementActivity delivery = next(DistributionManagementActivity.class);
        locate(delivery, 31.2200, 121.4800);
        // The driver's seeded orders are dated March 2019, so the month is turned back before
        // anything is checked.
        march2019(delivery);
        shows(delivery, "百味酒行", "上海市浦东新区张杨路1188号");
        // Only the waiting tab's page is searched: the other outlet's order is already delivered
        // and is checked on the delivered tab further down.
        assertNull(find(com.privovik.sts.Screens.page(delivery, WaitDistributionFragment.class), "江南人家酒楼"));
        tap(root(delivery), "百味酒行");
        // Tapping the row offers a menu, and its scan-out entry opens the product list.
        choose("扫码出库");
        OutStockProductListActivity products = next(OutStockProductListActivity.class);
        shows(products, "普罗维克·酱香典藏 53度 500ml");
        tap(root(products), "普罗维克·酱香典藏 53度 500ml");
        Intent scanning = shadowOf(products).getNextStartedActivityForResult().intent;
        SanProductActivity scan = launch(scanning);
        // One box code is scanned and handed back to the list; the submit is not confirmed through
        // a dialog in this flow.
        scan(106, "690100010001");
        shows(scan, "690100010001");
        click(scan, R.id.scan_product_finish_btn_tv);
        shadowOf(products).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        click(products, R.id.out_stock_product_list_sub_btn_tv);
        waitUntil("the delivery", products::isFinishing);
        JsonObject sent = Backend.records("warehouse_sends").stream()
                .filter(r -> r.has("order_id") && r.get("order_id").getAsLong() == 7101).findFirst().get();
        // A driver's delivery is stored with table_type 5 and carries the scanned code.
        assertEquals(5, sent.get("table_type").getAsInt());
        assertTrue(sent.get("itemJson").toString().contains("690100010001"));

        // the order is among the delivered ones and has left the orders to deliver
        click(delivery, R.id.distribution_management_over_list_rb);
        XRecyclerView over = delivery.findViewById(R.id.over_distribution_rv);
        // The delivered tab's list is refreshed by hand, as a pull-down would refresh it, so that
        // it fetches the order just delivered.
        over.refresh();
        waitUntil("the delivered order", () -> texts(over).containsAll(List.of("百味酒行", "江南人家酒楼", "已配送")));
        tap(over, "百味酒行");
        // The driver info button of that row opens the shipment detail.
        tapRow(over, "百味酒行", R.id.wait_distribution_item_driver_info_btn_tv);
        SendOutGoodsInfoActivity shipped = next(SendOutGoodsInfoActivity.class);
        shows(shipped, "普罗维克·酱香典藏 53度 500ml");
        click(delivery, R.id.distribution_management_wait_list_rb);
        XRecyclerView waiting = delivery.findViewById(R.id.wait_distribution_rv);
        // The waiting list is refreshed as well and watched until the delivered outlet has left
        // it.
        waiting.refresh();
        waitUntil("the order gone", () -> !texts(waiting).contains("百味酒行"));
    }

    /** The map of a driver's orders lists them before it has his position, and a tapped point shows its info. */
    @Test
    public void mapOfOrdersBeforeAPosition() {
        openTile(mainScreenAs("sunqi"), "配送管理");
        DistributionManagementActivity delivery = next(DistributionManagementActivity.class);
        // A position is supplied and the month is set before the map is opened from image01_01.
        locate(delivery, 31.2200, 121.4800);
        march2019(delivery);
        click(delivery, R.id.image01_01);
        MapShowPointActivity map = next(MapShowPointActivity.class);
        shows(map, "百味酒行");
        // The first marker is read from the activity's markers field, and the map's own click
        // listener is called with it, standing in for a tap on the map.
        Marker point = ReflectionHelpers.<List<Marker>>getField(map, "markers").get(0);
        ReflectionHelpers.<AMap.OnMarkerClickListener>getField(ReflectionHelpers.getField(map, "aMap"), "onMarkerClickListener").onMarkerClick(point);
        assertTrue(point.isInfoWindowShown());
    }

    /** The driver turns his orders to March 2019, the month of the seeded ones. */
    private static void march2019(DistributionManagementActivity delivery) {
        // The year text stays empty until the screen has been built from the position, so the date
        // dialog is opened only after that.
        waitUntil("the screen built on his position", () -> !text(delivery, R.id.distribution_management_year_tv).isEmpty());
        click(delivery, R.id.distribution_management_date);
        com.privovik.sts.utils.DatePickerDialog dialog = dialog(com.privovik.sts.utils.DatePickerDialog.class);
        // DatePicker months count from 0, so 2 is March.
        ReflectionHelpers.<DatePicker>getField(dialog, "datePicker").updateDate(2019, 2, 1);
        // button1 is the dialog's positive button.
        press(dialog.getWindow().getDecorView(), android.R.id.button1);
    }

    /** The product page of the logistics scan screen that shows this product. */
    private static ProductPageFragment page(ScanLogisticsCodeActivity scan, String product) {
        // Every fragment of the activity is checked and the first product page whose data names
        // the product is returned; if none does, the test fails with an AssertionError.
        for (Fragment fragment : scan.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProductPageFragment && product.equals(((ProductPageFragment) fragment).getData().getProductName())) {
                return (ProductPageFragment) fragment;
            }
        }
        throw new AssertionError("no page of " + product);
    }

    /** A five-code order shipped: a box QR code scanned for the bottles, a count typed for the gift boxes. */
    @Test
    public void shipAFiveCodeOrder() {
        openTile(mainScreenAs("zhaoliu"), "五码-扫码出库");
        // The controller is kept so that the list can be paused and resumed at the end of the
        // test.
        ActivityController<LogisticsOrderListActivity> list = nextScreen(LogisticsOrderListActivity.class);
        LogisticsOrderListActivity orders = list.get();
        shows(orders, "王老板", "顺丰速运", "SF1029384756", "赵经理");
        tap(root(orders), "王老板");
        ScanLogisticsCodeActivity scan = next(ScanLogisticsCodeActivity.class);
        shows(scan, "8801", "泸州华储仓库", "普罗维克·酱香典藏 53度 500ml");
        // A single box QR fills the bottle page with 9 codes, and the page is awaited until it
        // holds all of them.
        scan(115, QR + "PVBOX-9-0001");
        waitUntil("the bottles", () -> page(scan, "普罗维克·酱香典藏 53度 500ml").getData().getCodes().size() == 9);
        ((EditText) page(scan, "普罗维克·定制礼盒").getView().findViewById(R.id.product_page_out_count_et)).setText("2");
        // The gift boxes ship through the count of 2 typed into their page just above, without any
        // scan.
        click(scan, R.id.scan_logistics_code_out_stock_btn_tv);
        waitUntil("the shipment", scan::isFinishing);
        JsonObject order = Backend.records("logistics_orders").stream().filter(o -> o.get("id").getAsLong() == 8801).findFirst().get();
        // The logistics order record gains a shipped field.
        assertTrue(order.has("shipped"));
        String items = order.get("itemList").toString();
        // The items hold one of the box's bottle codes and the gift-box count of 2.
        assertTrue(items, items.contains("PVB-0001-09") && items.contains("\"productCount\":2"));

        // Pausing and resuming the list makes it show the list again without the shipped order.
        list.pause().resume();
        waitUntil("the order gone", () -> find(root(orders), "王老板") == null);
        // The other logistics order is still listed.
        shows(orders, "赵经理");
    }

    /** Returned goods taken back: the waybill scanned and its carrier chosen, the outlet's codes scanned, the warehouse chosen. */
    @Test
    public void takeBackReturnedGoods() {
        openTile(mainScreenAs("zhaoliu"), "扫码退货");
        ReturnScanListActivity returns = next(ReturnScanListActivity.class);
        // The single seeded return is listed with its date, outlet, count, warehouse and reason.
        shows(returns, "2019-03-22 15:40", "百味酒行", "9", "泸州华储仓库", "包装破损");
        click(returns, R.id.return_scan_list_add_tv);
        ReturnScanLogisticsActivity waybill = next(ReturnScanLogisticsActivity.class);
        // Scanning the waybill opens the carrier dialog.
        scan(106, "SF1029384756");
        // The first carrier in the spinner is selected and confirmed, after which the scan
        // screen's heading shows the carrier and the waybill.
        View carriers = dialog("选择物流公司").getWindow().getDecorView();
        ((Spinner) carriers.findViewById(R.id.spinner_logistics_sp)).setSelection(0);
        tap(carriers, "确定");
        ReturnScanActivity scan = next(ReturnScanActivity.class);
        shows(scan, "顺丰速运　SF1029384756");

        scan(115, QR + "PVRT-0001");
        // The first QR code asks for the outlet it belongs to to be confirmed; the second code of
        // the same outlet goes in without asking.
        tap(dialog("确认退货网点").getWindow().getDecorView(), "确定");
        scan(115, QR + "PVRT-0002");
        // The two codes show as 1 case, 0 pieces and 1 bottle of the product.
        shows(scan, "百味酒行", "1", "0", "1", "普罗维克·酱香典藏 53度 500ml", "1箱 0件 1瓶");

        click(scan, R.id.return_scan_put_stock_btn_tv);
        // The second warehouse in the spinner is chosen and confirmed.
        View stock = dialog("选择入库仓库").getWindow().getDecorView();
        ((Spinner) stock.findViewById(R.id.return_scan_stock_sp)).setSelection(1);
        tap(stock, "确定");
        // After the warehouse is chosen, a dialog shows the outlet's deposit balance being
        // credited back.
        dialog("冲回保证金余额 5980.00 元");
        // The seeded return plus this one make 2 records, so index 1 holds the new one.
        waitUntil("the return", () -> Backend.records("five_returns").size() == 2);
        JsonObject taken = Backend.records("five_returns").get(1);
        assertEquals(201, taken.get("point_id").getAsInt());
        // The record pins the outlet id, the warehouse number of the chosen spinner entry and the
        // waybill.
        assertEquals(8014, taken.get("return_house_num").getAsInt());
        assertEquals("SF1029384756", taken.get("ex_number").getAsString());
        String items = taken.get("items").toString();
        // The items hold a product_count of 10 and both scanned codes.
        assertTrue(items, items.contains("\"product_count\":10") && items.contains(QR + "PVRT-0001") && items.contains(QR + "PVRT-0002"));

        // back on the list the user pulls it down to refresh
        ((XRecyclerView) returns.findViewById(R.id.return_scan_list_rv)).refresh();
        // The new row is recognised by today's date at the start of its text.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        waitUntil("the new return", () -> texts(root(returns)).stream().anyMatch(t -> t.startsWith(today)));
        // The whole row of that text is read to check its outlet, user, count and product.
        List<String> row = rowOf(root(returns), texts(root(returns)).stream().filter(t -> t.startsWith(today)).findFirst().get());
        assertTrue(row.toString(), row.containsAll(List.of("百味酒行", "赵六", "10", "普罗维克·酱香典藏 53度 500ml")));
    }

    /** The outlet of the first return scan turned down: the scan is dropped and nothing is offered to put in stock. */
    @Test
    public void aTurnedDownOutletLeavesNothingToPutInStock() {
        openTile(mainScreenAs("zhaoliu"), "扫码退货");
        click(next(ReturnScanListActivity.class), R.id.return_scan_list_add_tv);
        // The right button of the waybill screen goes on to the return scan without scanning a
        // waybill.
        click(next(ReturnScanLogisticsActivity.class), R.id.return_scan_logistics_right_btn_tv);
        ReturnScanActivity scan = next(ReturnScanActivity.class);
        scan(115, QR + "PVRT-0001");
        // Cancelling the outlet drops the scan, so the put-in-stock button is left disabled.
        tap(dialog("确认退货网点").getWindow().getDecorView(), "取消");
        assertTrue(!scan.findViewById(R.id.return_scan_put_stock_btn_tv).isEnabled());
    }

    /** Scanning out offers no submit before a scan, and refuses a wrong or repeated code, more than the order needs, no warehouse and more than it holds. */
    @Test
    public void scanningOutRefusesWhatDoesNotFit() {
        openTile(mainScreenAs("zhaoliu"), "扫码出库");
        ScanOutStockManagementActivity orders = next(ScanOutStockManagementActivity.class);
        tap(root(orders), "张三　DD201903250001");
        click(next(SendOutGoodsInfoActivity.class), R.id.send_out_goods_info_go_btn);
        OutStockProductListActivity products = next(OutStockProductListActivity.class);
        shows(products, "普罗维克·酱香典藏 53度 500ml");
        // nothing scanned yet: the submit bar is not offered
        waitUntil("the submit bar hidden", () -> !sending(products) && find(root(products), "提交") == null);

        tap(root(products), "普罗维克·酱香典藏 53度 500ml");
        // The scan screen's request is launched directly; no result is handed back, since every
        // finish below is refused.
        SanProductActivity scan = launch(shadowOf(products).getNextStartedActivityForResult().intent);
        // Each toast is checked right after the click or scan that raises it, starting with
        // finishing an empty scan.
        click(scan, R.id.scan_product_finish_btn_tv);
        toastShown("请录入条码或者二维码");
        // The product's box code with two extra digits on the end is refused.
        scan(106, "69010001000199");
        toastShown("请扫描正确的一维码");
        scan(106, "690100010001");
        // The same box scanned a second time is refused.
        scan(106, "690100010001");
        toastShown("当前编码已存在！");
        // A box counts 6 bottles: the first box and 690100010002 make the 12 the order needs, so
        // the third box is refused at the cap.
        scan(106, "690100010002");
        scan(106, "690100010003");
        toastShown("当前产品已达上限！");
        // Finishing without a warehouse is refused.
        click(scan, R.id.scan_product_finish_btn_tv);
        toastShown("请选择仓库");
        // The product's warehouses load after the scan, hence the wait before opening the picker.
        waitUntil("the warehouses of the product", () -> !sending(scan));
        click(scan, R.id.scan_product_select_stock_tv);
        choose("上海嘉定仓（库存：4）");
        // 12 bottles from a warehouse holding 4 are refused, with the stock named in the message.
        click(scan, R.id.scan_product_finish_btn_tv);
        toastShown("出库数量不能大于仓库数量：4");
        // No shipment record for order 7001 was stored.
        assertTrue(Backend.records("warehouse_sends").stream().noneMatch(r -> r.has("order_id") && r.get("order_id").getAsLong() == 7001));
    }

    /** A case's QR code counts against the warehouse's stock: its 6 bottles are not shipped from a store holding 4. */
    @Test
    public void aQrCodeCountsAgainstTheStock() {
        openTile(mainScreenAs("zhaoliu"), "扫码出库");
        tap(root(next(ScanOutStockManagementActivity.class)), "张三　DD201903250001");
        click(next(SendOutGoodsInfoActivity.class), R.id.send_out_goods_info_go_btn);
        OutStockProductListActivity products = next(OutStockProductListActivity.class);
        shows(products, "普罗维克·酱香典藏 53度 500ml");
        tap(root(products), "普罗维克·酱香典藏 53度 500ml");
        SanProductActivity scan = launch(shadowOf(products).getNextStartedActivityForResult().intent);
        scan(115, QR + "PVQR-A1-0001");
        // The case QR shows as its c= parameter, and its bottles are then checked against the 4 in
        // store.
        shows(scan, "c=PVQR-A1-0001");
        waitUntil("the warehouses of the product", () -> !sending(scan));
        click(scan, R.id.scan_product_select_stock_tv);
        choose("上海嘉定仓（库存：4）");
        click(scan, R.id.scan_product_finish_btn_tv);
        toastShown("出库数量不能大于仓库数量：4");
    }

    /** A box scanned for an application and left unsent comes back once, as a box, when the application is opened again. */
    @Test
    public void aSavedBoxComesBackOnce() {
        FrameActivity frame = mainScreenAs("zhaoliu");
        // scanApplication builds the scan screen through a controller, so the screen can be torn
        // down below.
        ActivityController<SanProductActivity> screen = scanApplication(frame);
        scan(106, "690100010001");
        // One box code counts 6 bottles.
        assertEquals("6", text(screen.get(), R.id.scan_product_numb_tv));
        // Destroying the screen without finishing leaves the box saved; reopening shows 6 again
        // rather than 12, so the saved box comes back only once.
        screen.pause().stop().destroy();
        assertEquals("6", text(scanApplication(frame).get(), R.id.scan_product_numb_tv));
    }

    /** Opens the application 三月品鉴会用酒申请 to ship and its product's scan screen. */
    private static ActivityController<SanProductActivity> scanApplication(FrameActivity frame) {
        openTile(frame, "扫码出库");
        ScanOutStockManagementActivity orders = next(ScanOutStockManagementActivity.class);
        click(orders, R.id.scan_out_stock_management_apply_rb);
        shows(orders, "三月品鉴会用酒申请");
        tap(root(orders), "三月品鉴会用酒申请");
        click(next(SendOutGoodsInfoActivity.class), R.id.send_out_goods_info_go_btn);
        ApplyProductListActivity products = next(ApplyProductListActivity.class);
        shows(products, "普罗维克·酱香典藏 53度 500ml");
        tap(root(products), "普罗维克·酱香典藏 53度 500ml");
        // The scan screen is built through a controller rather than launch so that the caller can
        // pause, stop and destroy it.
        return Robolectric.buildActivity(SanProductActivity.class, shadowOf(products).getNextStartedActivityForResult().intent).setup();
    }

    /** A route needs the orders picked first; an escrow order is not given out without its driver. */
    @Test
    public void deliveriesNeedTheirChoices() {
        openTile(mainScreenAs("sunqi"), "配送管理");
        DistributionManagementActivity delivery = next(DistributionManagementActivity.class);
        locate(delivery, 31.2200, 121.4800);
        march2019(delivery);
        shows(delivery, "百味酒行");
        // The route button is refused while no customer is ticked.
        click(delivery, R.id.wait_distribution_route_tv);
        toastShown("请选择先勾选客户");

        // Next, as zhaoliu, an escrow order is scanned and submitted without any driver chosen.
        openTile(mainScreenAs("zhaoliu"), "代管发货");
        EscrowDeliverGoodsManagementActivity escrow = next(EscrowDeliverGoodsManagementActivity.class);
        tap(root(escrow), "鸿运名烟名酒");
        OutStockProductListActivity products = next(OutStockProductListActivity.class);
        scanEscrowAndSubmit(products, "普罗维克·酱香典藏 53度 500ml", "690100010001", "鸿运名烟名酒代管库（库存：36）");
        toastShown("请选择配送员");
        // Nothing is stored for the seeded order 7201.
        assertTrue(Backend.records("warehouse_sends").stream().noneMatch(r -> r.has("order_id") && r.get("order_id").getAsLong() == 7201));
    }

    /** Logistics and return scans are checked: the waybill first, a known one, goods of the order; QR codes of one outlet, no cap codes. */
    @Test
    public void logisticsAndReturnScansAreChecked() {
        FrameActivity frame = mainScreenAs("zhaoliu");
        openTile(frame, "扫物流码");
        ScanLogisticsCodeActivity logistics = next(ScanLogisticsCodeActivity.class);
        // The screen asks for the waybill first.
        shows(logistics, "请扫描物流码");
        // A product QR before any waybill is refused.
        scan(115, QR + "PVBOX-9-0001");
        toastShown("请先扫描物流码");
        // An unknown waybill is refused as not found.
        scan(106, "SF0000000000");
        toastShown("数据不存在");
        scan(106, "SF1029384756");
        shows(logistics, "8801", "王老板");
        // A box of a product that is not in this shipment is refused, and the ship button stays
        // disabled.
        scan(115, QR + "PVBOX-3-0002");
        toastShown("本次发货没有该产品！");
        assertTrue(!logistics.findViewById(R.id.scan_logistics_code_out_stock_btn_tv).isEnabled());
        // the bottles shipped, the gift boxes left for later: the screen clears for the next waybill
        scan(115, QR + "PVBOX-9-0001");
        waitUntil("the bottles", () -> page(logistics, "普罗维克·酱香典藏 53度 500ml").getData().getCodes().size() == 9);
        click(logistics, R.id.scan_logistics_code_out_stock_btn_tv);
        // With the gift boxes unscanned, shipping asks to confirm a partial shipment.
        tap(dialog("产品部分扫码，是否确定出库？").getWindow().getDecorView(), "确定");
        toastShown("操作成功！");
        shows(logistics, "请扫描物流码");
        List<String> shown = texts(root(logistics));
        // After shipping, the order number, the customer and any remaining-count text are all
        // gone.
        assertTrue(shown.toString(), !shown.contains("8801") && !shown.contains("王老板") && shown.stream().noneMatch(t -> t.startsWith("剩余")));
        // The logistics screen is closed before the return flow starts.
        logistics.finish();

        openTile(frame, "扫码退货");
        click(next(ReturnScanListActivity.class), R.id.return_scan_list_add_tv);
        click(next(ReturnScanLogisticsActivity.class), R.id.return_scan_logistics_right_btn_tv);
        ReturnScanActivity returns = next(ReturnScanActivity.class);
        // Returns accept only QR codes, so a box code is refused.
        scan(106, "690100010001");
        toastShown("请扫描二维码");
        // This URL carries its code in a k= parameter instead of the c= of the QR constant, and it
        // is refused as a cap code.
        scan(115, "http://qr.privovik.com/q?k=PVRT-0001");
        dialog("不能扫盖内码！");
        scan(115, QR + "PVRT-0001");
        tap(dialog("确认退货网点").getWindow().getDecorView(), "确定");
        // A code from another outlet's stock is refused, and the message names the outlet the
        // system found.
        scan(115, QR + "PVRT-0003");
        dialog("此商品不属于百味酒行库存！\n系统核实属于江南人家酒楼库存。\n请核实");
        // Only the seeded return exists, so nothing was stored.
        assertTrue(Backend.records("five_returns").size() == 1);
    }

    /**
     * Scans one code for a product of the list on the scan screen it opens, from the warehouse
     * chosen, and hands the scan back; the finished screen is then closed as Android closes it
     * (a finished screen left open still hears the scanner).
     */
    private static void scanInto(OutStockProductListActivity products, String product, int type, String code, String shown, String warehouse) {
        tap(root(products), product);
        Intent scanning = shadowOf(products).getNextStartedActivityForResult().intent;
        ActivityController<SanProductActivity> screen = Robolectric.buildActivity(SanProductActivity.class, scanning).setup();
        SanProductActivity scan = screen.get();
        scan(type, code);
        shows(scan, shown);
        // The product's warehouses load after the scan, so the picker is opened only once
        // sending(scan) is false.
        waitUntil("the warehouses of the product", () -> !sending(scan));
        click(scan, R.id.scan_product_select_stock_tv);
        choose(warehouse);
        click(scan, R.id.scan_product_finish_btn_tv);
        // The scan screen's result is handed to the list by hand, since Robolectric does not
        // return it on its own.
        shadowOf(products).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        screen.pause().stop().destroy();
    }

    /** 出库管理: an order tapped right after switching to the applications, before they show, opens that order. */
    @Test
    public void anOrderTappedWhileTheApplicationsLoadOpensTheOrder() {
        FrameActivity frame = mainScreenAs("zhaoliu");
        // The management screen is launched directly over zhaoliu's frame.
        OutGoingManagementActivity screen = launch(new Intent(frame, OutGoingManagementActivity.class));
        View root = root(screen);
        waitUntil("the orders", () -> find(root, "客户：百味酒行") != null);
        View row = find(root, "客户：百味酒行");
        // The row view directly under the RecyclerView is kept, so that it can still be clicked
        // after the tab switches.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The tab switches and the kept order row is clicked straight away, before the
        // applications arrive.
        screen.findViewById(R.id.out_going_apply_tv).performClick();
        row.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The started screen is the order's out-going detail, and it carries the seeded order's id
        // 7001.
        assertEquals(OrderOutGoingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7001, started.getLongExtra("id", 0));
    }

    /** The company's QR codes: a URL with the code as its parameter. */
    private static final String QR = "http://qr.privovik.com/q?c=";

    /** The texts of the list row that shows this text. */
    private static List<String> rowOf(View root, String text) {
        View row = find(root, text);
        // Climbs from the matched text to the list's direct child, so the texts returned are those
        // of the whole row; if the text is not found, find gives null and reading its parent
        // throws.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return texts(row);
    }

    /** Scans a product's code out of an outlet's escrow store, hands the scan back to the list and submits it. */
    private void scanEscrowAndSubmit(OutStockProductListActivity products, String product, String code, String store) {
        tap(root(products), product);
        Intent scanning = shadowOf(products).getNextStartedActivityForResult().intent;
        // Same scan flow as scanInto, but with a plain code, the screen opened with launch, and
        // the list submitted at the end without a confirm dialog.
        SanProductActivity scan = launch(scanning);
        scan(106, code);
        waitUntil("the warehouses of the product", () -> !sending(scan));
        click(scan, R.id.scan_product_select_stock_tv);
        choose(store);
        click(scan, R.id.scan_product_finish_btn_tv);
        shadowOf(products).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The outcome of the submit, a finished list or a refusal toast, is checked by the caller.
        click(products, R.id.out_stock_product_list_sub_btn_tv);
    }
}
