/*
 * Exercises the payments tile in Robolectric: a payment reported through the 回一笔 form, the
 * refusals of an incomplete form, and the month's list, summary and per-customer screens over
 * receipts put into Backend. Each test starts at mainScreen() and follows each screen it opens
 * with next(...) or launch(...). Screens started for a result are answered by handing the picker's
 * result code and intent back through receiveResult. Checks read what the form saved from
 * Backend.records("receipts") and what the screens show through texts and listed.
 */
package com.privovik.sts.customers;

import static com.privovik.sts.Screens.choose;
import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.listed;
import static com.privovik.sts.customers.CustomerTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.back_payment.BackOneActivity;
import com.privovik.sts.function.back_payment.PersonalBackDetailsActivity;
import com.privovik.sts.function.back_payment.ReportMoneyBackActivity;
import com.privovik.sts.function.back_payment.ReportMoneyInfoActivity;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.frame.FrameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.Backend;

/** Reporting a payment (回一笔), the payment records and the payment summary. */
public class PaymentTest extends AppTest {

    /** A payment of a customer, read back from the month's list. */
    @Test
    public void reportPayment() {
        FrameActivity frame = mainScreen();
        openTile(frame, "回款");
        ReportMoneyBackActivity payments = next(ReportMoneyBackActivity.class);
        tapText(payments.getWindow().getDecorView(), "￥ 回一笔");
        BackOneActivity form = next(BackOneActivity.class);

        tapText(form.getWindow().getDecorView(), "客户");
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectDotActivity select = launch(pick);
        waitUntil("the customers", () -> listed(select.getWindow().getDecorView(), "鸿福烟酒商行"));
        // his own customers, not his subordinate's
        assertFalse(listed(select.getWindow().getDecorView(), "老街烟酒店"));
        tap(select.getWindow().getDecorView(), "鸿福烟酒商行");
        // Passes the picker's result code and intent back to the form, as Android would on return,
        // so the form takes 鸿福烟酒商行 as its customer.
        shadowOf(form).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        type(form, R.id.activity_back_one_money, "6600");
        click(form, R.id.activity_back_one_pay_type_ll);
        choose("转账");
        tapText(form.getWindow().getDecorView(), "回款账户");
        choose("中国建设银行");
        click(form, R.id.activity_back_one_time);
        confirm();
        click(form, R.id.activity_back_one_commit);
        waitUntil("the save", form::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The saved receipt is found by today's date. If none matches, findFirst().get() throws
        // NoSuchElementException and the test fails there rather than at an assertion.
        JsonObject saved = Backend.records("receipts").stream()
                .filter(r -> r.get("receipts_time").getAsString().equals(today)).findFirst().get();
        // The ids are the ones the test expects for the picks above: 202 for 鸿福烟酒商行, payment type
        // 2 for 转账 and bank 2 for 中国建设银行.
        assertEquals(202, saved.get("point_id").getAsInt());
        assertEquals(6600.0, saved.get("money").getAsDouble(), 0.001);
        assertEquals(2, saved.get("payment_type").getAsInt());
        assertEquals(2, saved.get("bank_id").getAsInt());

        // the month's list now holds it, and its row opens the payment
        openTile(frame, "回款");
        ReportMoneyBackActivity again = next(ReportMoneyBackActivity.class);
        View root = again.getWindow().getDecorView();
        waitUntil("today's payment", () -> listed(root, "6,600"));
        // A list row names the customer and its type joined by a hyphen.
        waitUntil("the texts 鸿福烟酒商行-名烟酒", () -> texts(root).contains("鸿福烟酒商行-名烟酒"));
        tap(root, "6,600");
        ReportMoneyInfoActivity info = next(ReportMoneyInfoActivity.class);
        waitUntil("the payment", () -> texts(info.getWindow().getDecorView()).contains("6600.0"));
        waitUntil("the texts 鸿福烟酒商行, 转账, 中国建设银行", () -> texts(info.getWindow().getDecorView()).containsAll(List.of("鸿福烟酒商行", "转账", "中国建设银行", today)));

        // the month's summary holds it under its customer's type
        tapText(root, "报表");
        View list = again.findViewById(R.id.fragment_return_report_recycle_view);
        waitUntil("the month's summary", () -> listed(list, "1. 鸿福烟酒商行"));
        waitUntil("the texts 6,600", () -> texts(list).contains("6,600"));
        // The summary's type label shows the customer type alone, the part after the hyphen in the
        // list row.
        assertEquals("名烟酒", ((android.widget.TextView) again.findViewById(R.id.fragment_return_report_product)).getText().toString());
    }

    /** The form names the first thing missing and saves nothing. */
    @Test
    public void paymentNeedsItsFields() {
        mainScreen();
        // The form is launched straight from an intent, skipping the tile and list. mainScreen()
        // still runs first.
        BackOneActivity form = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BackOneActivity.class));
        int before = Backend.records("receipts").size();
        // Each refusal names only the first missing field. The fields are then filled one at a
        // time, in the order customer, amount, payment type, account, time, so each submit reaches
        // the next message.
        assertRefusal(form, "请选择用户");
        pickCustomer(form);
        assertRefusal(form, "请输入回款金额");
        type(form, R.id.activity_back_one_money, "100");
        assertRefusal(form, "请选择付款类型");
        click(form, R.id.activity_back_one_pay_type_ll);
        choose("现金");
        assertRefusal(form, "请选择回款账户");
        // The account is opened here by its view id, whereas reportPayment taps the 回款账户 text.
        click(form, R.id.activity_back_one_back);
        choose("中国银行");
        assertRefusal(form, "请选择回款时间");
        assertEquals(before, Backend.records("receipts").size());
    }

    /** A tap on the empty picture of a new payment leaves the form as it is. */
    @Test
    public void emptyPictureOfANewPayment() {
        mainScreen();
        BackOneActivity form = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BackOneActivity.class));
        click(form, R.id.activity_back_one_photo2);
        assertFalse(form.isFinishing());
        // The first refusal still asks for the customer, showing that the picture tap filled in
        // nothing.
        assertRefusal(form, "请选择用户");
    }

    /** The month's payments by day, the summary per customer type, and one customer's payments. */
    @Test
    public void paymentRecordsAndSummary() {
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        // Two receipts of the current month on days 03 and 05, for customers of point types 1 and
        // 3. The list is expected to label these types 经销商 and 名烟酒.
        Backend.put("receipts", "{\"id\": 271, \"user_id\": 1001, \"point_id\": 201, \"point_name\": \"百味酒行\", \"point_type\": 1, \"money\": 4200,"
                + " \"payment_type\": 2, \"bank_id\": 1, \"receipts_time\": \"" + month + "-03\", \"receipts_type\": 1, \"need_receipt\": 1}");
        Backend.put("receipts", "{\"id\": 272, \"user_id\": 1001, \"point_id\": 202, \"point_name\": \"鸿福烟酒商行\", \"point_type\": 3, \"money\": 1800,"
                + " \"payment_type\": 1, \"bank_id\": 2, \"receipts_time\": \"" + month + "-05\", \"receipts_type\": 1, \"need_receipt\": 1}");
        FrameActivity frame = mainScreen();
        openTile(frame, "回款");
        ReportMoneyBackActivity payments = next(ReportMoneyBackActivity.class);
        View root = payments.getWindow().getDecorView();
        waitUntil("the month's payments", () -> listed(root, "百味酒行-经销商"));
        waitUntil("the texts 鸿福烟酒商行-名烟酒, 4,200, 1,800", () -> texts(root).containsAll(List.of("鸿福烟酒商行-名烟酒", "4,200", "1,800")));
        // A day's row text starts with the full date followed by a space.
        waitUntil("the texts -03 ", () -> texts(root).stream().anyMatch(t -> t.startsWith(month + "-03 ")));
        tapText(root, "报表");
        View list = payments.findViewById(R.id.fragment_return_report_recycle_view);
        waitUntil("the summary of the first type", () -> listed(list, "1. 百味酒行"));
        waitUntil("the texts 4,200", () -> texts(list).contains("4,200"));
        assertEquals("经销商", ((android.widget.TextView) payments.findViewById(R.id.fragment_return_report_product)).getText().toString());
        tapText(list, "1. 百味酒行");
        PersonalBackDetailsActivity personal = next(PersonalBackDetailsActivity.class);
        waitUntil("the customer's payments", () -> listed(personal.getWindow().getDecorView(), "4,200"));
        // The per-customer screen holds only 百味酒行's 4,200, not the other customer's 1,800.
        assertFalse(texts(personal.getWindow().getDecorView()).contains("1,800"));

        // the year and month in the header choose the period: March 2019 has the customer's 8,000
        Calendar now = Calendar.getInstance();
        // Tapping the header's current year text opens the 选择日期 dialog.
        tapText(root, ((android.widget.TextView) payments.findViewById(R.id.activity_report_money_back_year)).getText().toString());
        android.app.Dialog picker = dialog("选择日期");
        // Turns the year wheel back by the years since 2019. If the current year is n years after
        // 2019, the wheel moves n entries.
        turn(picker.findViewById(R.id.wv01), now.get(Calendar.YEAR) - 2019);
        // Calendar.MONTH counts from 0, so subtracting 2 gives the distance from March. In June
        // (5) the wheel moves 3 entries; a month before March gives a negative count, which turn
        // drags the other way.
        turn(picker.findViewById(R.id.wv02), now.get(Calendar.MONTH) - 2);
        confirm();
        waitUntil("the summary of March 2019", () -> listed(list, "8,000"));
        assertFalse(texts(list).contains("4,200"));
    }

    /** Drags a wheel down by the given number of entries (back towards the first). */
    private static void turn(View wheel, int entries) {
        // One entry is taken as a fifth of the wheel's height. For a height of 250 the step is 50,
        // so entries = 3 moves to y = 50, 100, 150 and lifts at 150.
        float step = wheel.getHeight() / 5f;
        long t = android.os.SystemClock.uptimeMillis();
        // Every event shares one timestamp and x = 10. The drag starts at y = 0, and only its
        // vertical distance matters.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 0, 0));
        for (int i = 1; i <= Math.abs(entries); i++) {
            // Math.signum sets the direction: a negative count moves to negative y, and the number
            // of moves is the absolute count.
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 10, Math.signum(entries) * i * step, 0));
        }
        // The lift lands at entries × step, the same end point as the last move, in either
        // direction.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, entries * step, 0));
    }

    /**
     * Picks 百味酒行 through the customer view id, answering the picker's result as reportPayment
     * does.
     */
    private static void pickCustomer(BackOneActivity form) {
        click(form, R.id.activity_back_one_customer);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectDotActivity select = launch(pick);
        waitUntil("the customers", () -> listed(select.getWindow().getDecorView(), "百味酒行"));
        tap(select.getWindow().getDecorView(), "百味酒行");
        shadowOf(form).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    private static void assertRefusal(BackOneActivity form, String message) {
        // Taps submit and expects the latest toast to be exactly this message, with the form left
        // open.
        click(form, R.id.activity_back_one_commit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
