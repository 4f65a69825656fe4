package com.privovik.sts.service;

import static com.privovik.sts.Screens.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalnevel.mylibrary.ScanConnect;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.outgoing.bean.ApplyStock;
import com.privovik.sts.function.outgoing.bean.OrderStock;
import com.privovik.sts.function.scan_out_stock.SanProductActivity;
import com.privovik.sts.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The codes a handheld terminal's built-in scanner reads reach the scanning screen, both as
 * the scan service's broadcast (ScanEvent) and as the scanner's result broadcast.
 */
public class ScannerTest extends AppTest {

    @Test
    public void scannedBoxCodesReachTheScanScreenAndAreChecked() {
        mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        // the product line of a claim order, as its product list opens the scan screen
        ApplyStock.ApplyDetialList line = new ApplyStock().new ApplyDetialList();
        line.setProduct_name("国窖1573");
        line.setUnit_conversion(6);
        line.setApply_count(18);
        Activity scan = launch(new Intent(app, SanProductActivity.class)
                .putExtra("data", line).putExtra("outStockType", 2).putExtra("order_id", 5L)
                .putExtra("org_id", 10101L).putExtra("boxCode", new ArrayList<String>())
                .putExtra("qr_code", new ArrayList<String>()));
        assertTrue(broadcasts(app).contains("com.android.scanservice.scan.on"));

        // the scan service's broadcast (ScanEvent) and the scanner's result broadcast
        app.sendBroadcast(new Intent("com.android.scancontext").putExtra("Scan_context", "6901234567890 "));
        waitUntil("the first box", () -> count(scan).equals("6"));
        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("type", 106).putExtra("value", "6901234567891"));
        waitUntil("the second box", () -> count(scan).equals("12"));
        waitUntil("the texts 6901234567890, 6901234567891", () -> texts(scan.getWindow().getDecorView()).containsAll(List.of("6901234567890", "6901234567891")));

        // the same box again, and a code too long for a box code, are refused
        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("type", 106).putExtra("value", "6901234567891"));
        waitUntil("the refusal", () -> "当前编码已存在！".equals(ShadowToast.getTextOfLatestToast()));
        app.sendBroadcast(new Intent("com.android.scancontext").putExtra("Scan_context", "69012345678901"));
        waitUntil("the warning", () -> "请扫描正确的一维码".equals(latestToastView()));
        assertEquals("12", count(scan));

        // the scan key of the terminal becomes a function-button press
        app.sendBroadcast(new Intent("Start.Rfid.BarCode"));
        waitUntil("the button press", () -> broadcasts(app).contains("android.intent.action.FUNCTION_BUTTON_UP"));
        assertTrue(broadcasts(app).contains("android.intent.action.FUNCTION_BUTTON_DOWN"));
    }

    /** A gift row (negative id) of an order to take back: the store its scanned box code names is kept with its codes. */
    @Test
    public void giftRowKeepsTheStoreItsCodeNames() {
        mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        OrderStock.Items gift = new Gson().fromJson("{\"id\": -1, \"product_id\": 1, \"unit_conversion\": 6, \"final_product_count\": 12}", OrderStock.Items.class);
        Activity scan = launch(new Intent(app, SanProductActivity.class)
                .putExtra("data", gift).putExtra("outStockType", 1).putExtra("outGoodsType", 3).putExtra("order_id", 9L)
                .putExtra("boxCode", new ArrayList<String>()).putExtra("qr_code", new ArrayList<String>()));
        scan(106, "690100010001");
        waitUntil("the box", () -> count(scan).equals("6"));
        // the scan list restores a gift row's codes and store under type 1
        assertEquals(1001, SharedPreferencesUtil.getCode(9, 1, 1).getStock_id());
    }

    /** The serial-port scanner: a scan key reads a code from the port; after stopScan a scan key reads nothing until startScan. */
    @Test
    public void scanKeyReadsNothingAfterStopScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanConnect port = new ScanConnect(app, null);
        Field is = ScanConnect.class.getDeclaredField("is");
        is.setAccessible(true);
        // the engine's port: the flush before a scan finds it empty, then it holds one code per read
        is.set(port, new InputStream() {
            boolean flushed;
            public int read() { return -1; }
            public int available() { return flushed ? 13 : 0; }
            public int read(byte[] b) { if (!flushed) { flushed = true; return 0; } flushed = false; System.arraycopy("6901234567890".getBytes(), 0, b, 0, 13); return 13; }
        });
        try {
            ScanConnect.stopScan();
            ScanConnect.receive(223);
            Thread.sleep(1500);
            assertTrue(!broadcasts(app).contains("com.android.scancontext"));
            ScanConnect.startScan();
            ScanConnect.receive(223);
            waitUntil("the scanned code", () -> broadcasts(app).contains("com.android.scancontext"));
        } finally {
            ScanConnect.startScan();
            ScanConnect.scanConnect = null;
        }
    }

    private static String count(Activity scan) {
        return ((TextView) scan.findViewById(R.id.scan_product_numb_tv)).getText().toString();
    }

    private static String latestToastView() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
        return text == null ? null : text.getText().toString();
    }

    private static List<String> broadcasts(Application app) {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            out.add(i.getAction());
        }
        return out;
    }
}
