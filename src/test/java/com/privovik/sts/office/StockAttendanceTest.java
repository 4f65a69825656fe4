package com.privovik.sts.office;

import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.locate;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.page;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.press;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.Geocoding;
import com.privovik.sts.R;
import com.privovik.sts.function.attendance.AddApplicationActivity;
import com.privovik.sts.function.attendance.ApplicationInfoActivity;
import com.privovik.sts.function.attendance.AttendanceManagementActivity;
import com.privovik.sts.function.attendance.ReviseApplicationActivity;
import com.privovik.sts.function.attendance.TrajectoryMapActivity;
import com.privovik.sts.function.attendance.TrajectoryScreenActivity;
import com.privovik.sts.function.attendance.fragment.AttendanceReportFragment;
import com.privovik.sts.function.clocking_in.LeaveShowActivity;
import com.privovik.sts.function.clocking_in.OverTimeActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.pricelist.PriceListActivity;
import com.privovik.sts.function.stock.SeparateWarehouseActivity;
import com.privovik.sts.function.stock.StockListActivity;
import com.privovik.sts.net.LoadDialog;

import com.haibin.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** Product stock, product prices, attendance (clock in/out, applications, records). */
public class StockAttendanceTest extends AppTest {

    /** The stock list, then one product's stock per warehouse (goods in transit left out). */
    @Test
    public void productStock() {
        FrameActivity frame = mainScreen();
        openTile(frame, "产品库存");
        StockListActivity list = next(StockListActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("the stock list", () -> find(root, "普罗维克·酱香典藏 53度 500ml") != null);
        waitUntil("the texts 特曲 500ml", () -> texts(root).contains("特曲 500ml"));

        tap(root, "普罗维克·酱香典藏 53度 500ml");
        SeparateWarehouseActivity warehouses = next(SeparateWarehouseActivity.class);
        View shown = warehouses.getWindow().getDecorView();
        waitUntil("the warehouses", () -> find(shown, "x204") != null);
        waitUntil("the texts 普罗维克·酱香典藏 53度 500ml", () -> texts(shown).contains("普罗维克·酱香典藏 53度 500ml"));
    }

    /** Stock of 2.5 and 3.7 in two more warehouses adds to the total as it is, not cut to whole bottles. */
    @Test
    public void productStockWithFractions() {
        String sap = "{\"product_code\":\"10001\",\"product_desc\":\"普罗维克·酱香典藏 53度 500ml\",\"weeks\":\"1\",";
        Backend.put("sap_stock", sap + "\"stock_add\":\"1003\",\"stock_add_desc\":\"上海松江仓\",\"stock_num\":\"2.5\"}");
        Backend.put("sap_stock", sap + "\"stock_add\":\"1004\",\"stock_add_desc\":\"上海青浦仓\",\"stock_num\":\"3.7\"}");
        openTile(mainScreen(), "产品库存");
        View root = next(StockListActivity.class).getWindow().getDecorView();
        waitUntil("the stock list", () -> find(root, "普罗维克·酱香典藏 53度 500ml") != null);
        tap(root, "普罗维克·酱香典藏 53度 500ml");
        View shown = next(SeparateWarehouseActivity.class).getWindow().getDecorView();
        waitUntil("the total 200 + 4 + 2.5 + 3.7", () -> find(shown, "x210.2") != null);
    }

    /**
     * A salesman's role (weight 10) is too low for the distributor prices; a branch manager's (60)
     * opens on them, and the search box on top of the list finds a product.
     */
    @Test
    public void productPrices() {
        openTile(mainScreen(), "产品价格");
        PriceListActivity prices = next(PriceListActivity.class);
        View root = prices.getWindow().getDecorView();
        waitUntil("the restaurant prices", () -> find(root, "￥238.0元") != null);
        assertNull(find(root, "￥58.0元"));
        assertEquals(View.GONE, prices.findViewById(R.id.price_list_left_rb).getVisibility());
        prices.findViewById(R.id.price_list_right_rb).performClick();
        waitUntil("the group-buying prices", () -> find(root, "￥88.0元") != null);

        openTile(mainScreenAs("lisi"), "产品价格");
        PriceListActivity manager = next(PriceListActivity.class);
        View shown = manager.getWindow().getDecorView();
        waitUntil("the distributor prices", () -> find(shown, "￥58.0元") != null);
        assertEquals(View.VISIBLE, manager.findViewById(R.id.price_list_left_rb).getVisibility());
        // the toolbar (back arrow, title, search box) sits on top; the list takes the room left
        View list = manager.findViewById(R.id.price_list_xrv);
        assertTrue(manager.findViewById(R.id.search_view).getBottom() <= list.getTop() && list.getHeight() > 0);
        waitUntil("the texts 产品价格清单", () -> texts(shown).contains("产品价格清单"));
        android.support.v7.widget.SearchView search = manager.findViewById(R.id.search_view);
        search.setIconified(false);
        search.setQuery("经典", true);
        waitUntil("the product found", () -> find(shown, "普罗维克·酱香经典 53度 500ml") != null && find(shown, "￥58.0元") == null);
    }

    /**
     * A business trip application is refused until complete, then submitted; sent back by 李四, it is
     * revised from the records and lists as under review again, its detail with the revision.
     */
    @Test
    public void applyForBusinessTrip() {
        FrameActivity frame = mainScreen();
        openTile(frame, "考勤");
        AttendanceManagementActivity attendance = next(AttendanceManagementActivity.class);
        TextView restDays = attendance.findViewById(R.id.attendance_management_number_of_days_off_today);
        waitUntil("the rest-day count", () -> restDays.getText().toString().startsWith("2"));
        click(attendance, R.id.attendance_management_add_new_application_tv);
        AddApplicationActivity add = next(AddApplicationActivity.class);

        click(add, R.id.add_application_sub_btn);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.add_application_start_time_tv)).setText("2019-05-06 08:30");
        ((TextView) add.findViewById(R.id.add_application_end_time_tv)).setText("2019-05-07 17:30");
        type(add, R.id.add_application_break_down_days_numb_tv, "2");
        type(add, R.id.add_application_memo_et, "拜访杭州经销商");
        click(add, R.id.add_application_sub_btn);
        assertEquals("请输入出差地址", ShadowToast.getTextOfLatestToast());

        type(add, R.id.add_application_address_tv, "杭州");
        click(add, R.id.add_application_sub_btn);
        waitUntil("the application sent", add::isFinishing);
        List<JsonObject> saved = Backend.records("checkwork_holiday");
        JsonObject trip = saved.get(saved.size() - 1);
        assertEquals("9", trip.get("holiday_type").getAsString());
        assertEquals("杭州", trip.get("site").getAsString());
        assertEquals("2019-05-06 08:30:00", trip.get("start_time").getAsString());
        assertEquals("1001", trip.get("user_id").getAsString());

        // 李四 sends it back from his to-do list; 张三 revises it in his records and it goes back under review
        ContractTest.sendBack("lisi", "出差2天（2019-05-06至2019-05-07）", ApplicationInfoActivity.class);
        View root = records(mainScreen(), 2019, 4);
        String when = "开始时间：2019-05-06 08:30:00\n结束时间：2019-05-07 17:30:00";
        waitUntil("the trip sent back", () -> find(root, when) != null && ContractTest.rowTexts(root, when).contains("打回"));
        // May's list holds the trip alone, not 张三's leave of April
        assertEquals(1, ((RecyclerView) find(root, when).getParent().getParent()).getAdapter().getItemCount());
        tap(root, when);
        tapRow(root, when, R.id.application_info_item_modify_tv);
        ReviseApplicationActivity revise = next(ReviseApplicationActivity.class);
        waitUntil("the trip loaded", () -> "杭州".equals(((TextView) revise.findViewById(R.id.revise_application_address_tv)).getText().toString()));
        type(revise, R.id.revise_application_address_tv, "杭州萧山");
        type(revise, R.id.revise_application_memo_et, "拜访杭州、萧山经销商");
        click(revise, R.id.revise_application_sub_btn);
        waitUntil("the revision sent", revise::isFinishing);

        View again = records(mainScreen(), 2019, 4);
        waitUntil("the trip under review", () -> find(again, when) != null && ContractTest.rowTexts(again, when).contains("审核中"));
        tap(again, when);
        tapRow(again, when, R.id.application_info_item_info_tv);
        View shown = next(ApplicationInfoActivity.class).getWindow().getDecorView();
        waitUntil("the revised trip", () -> texts(shown).containsAll(List.of("杭州萧山", "拜访杭州、萧山经销商")));
    }

    /**
     * The holiday list switched from 调休 to a type with no records empties; the request form opened
     * on 张三's 年假 saves that record instead of adding one.
     */
    @Test
    public void holidayRecords() {
        Backend.put("checkwork_holiday", "{\"user_id\":1001,\"holiday_type\":0,\"start_time\":\"2019-05-06 09:00:00\",\"end_time\":\"2019-05-06 18:00:00\",\"wf_state\":1}");
        FrameActivity frame = mainScreen();
        LeaveShowActivity.Companion.start(frame, 0);
        LeaveShowActivity list = next(LeaveShowActivity.class);
        View root = list.getWindow().getDecorView();
        BooleanSupplier quiet = () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadDialog && d.isShowing());
        // the first lists (the spinner's first choice among them) loaded, so that no reply follows the 调休 one
        waitUntil("the first lists", quiet);
        Spinner types = list.findViewById(R.id.a_check_spinner);
        types.setSelection(1, false);
        String row = "2019-05-06 09:00:00-2019-05-06 18:00:00";
        waitUntil("the 调休 listed", () -> find(root, row) != null && quiet.getAsBoolean());
        types.setSelection(2, false);
        waitUntil("no 请假 listed", () -> find(root, row) == null);

        OverTimeActivity.Companion.start(frame, 3, 2L);
        OverTimeActivity form = next(OverTimeActivity.class);
        waitUntil("the 年假 loaded", () -> find(form.getWindow().getDecorView(), "2019-04-01") != null);
        click(form, R.id.over_time_button);
        waitUntil("the 年假 sent", form::isFinishing);
        assertEquals(3, Backend.records("checkwork_holiday").size());
    }

    /**
     * After a clock-in, the calendar marks today and today's rows show it (the clock-out still
     * missing); the state filter of the clock list tells a day with a clock missing from one in order.
     */
    @Test
    @Config(shadows = Geocoding.class)
    public void attendanceCalendar() {
        FrameActivity frame = mainScreen();
        openTile(frame, "考勤");
        AttendanceManagementActivity attendance = next(AttendanceManagementActivity.class);
        clock(attendance, R.id.clock_select_go_work_tv);
        press(popupShowing(R.id.show_clock_hint_confirm_tv).getContentView(), R.id.show_clock_hint_confirm_tv);
        press(popupShowing(R.id.show_clock_info_confirm_tv).getContentView(), R.id.show_clock_info_confirm_tv);
        View root = attendance.getWindow().getDecorView();
        String place = "上班地点：上海市徐汇区漕溪北路88号";
        waitUntil("the clock-in listed", () -> texts(root).contains(place));

        Spinner states = attendance.findViewById(R.id.a_cost_sp);
        states.setSelection(1, false);
        waitUntil("no day in order", () -> !texts(root).contains(place));
        states.setSelection(3, false);
        waitUntil("the day with its clock-out missing", () -> texts(root).contains(place));

        // the calendar of the attendance screen opened again
        openTile(frame, "考勤");
        AttendanceManagementActivity reopened = next(AttendanceManagementActivity.class);
        reopened.findViewById(R.id.attendance_management_report_form_rb).performClick();
        CalendarView calendar = reopened.findViewById(R.id.calendarView);
        java.util.Calendar today = java.util.Calendar.getInstance();
        String key = String.format("%1$tY%1$tm%1$td", today);
        waitUntil("today marked", () -> ReflectionHelpers.<Map<String, com.haibin.calendarview.Calendar>>getField(calendar, "mSchemes").containsKey(key));
        // today's cell: the month's grid starts on the Sunday on or before the 1st
        java.util.Calendar firstDay = (java.util.Calendar) today.clone();
        firstDay.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int cell = firstDay.get(java.util.Calendar.DAY_OF_WEEK) - 1 + today.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        float density = calendar.getResources().getDisplayMetrics().density;
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f), y = density * (32 + 52 * (cell / 7) + 26);
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        View day = page(reopened, AttendanceReportFragment.class);
        waitUntil("today's clock rows", () -> texts(day).contains(place) && texts(day).contains("未打卡"));
    }

    /** Clock in late, then clock out early past the check's warnings; the day lists both halves as anomalies, and the stand-in holds both with the place. */
    @Test
    @Config(shadows = Geocoding.class)
    public void clockInAndOut() {
        // the work schedule (data) puts any time of the day after the start of work and before its end
        JsonObject hours = Backend.records("work_schedules").get(0);
        hours.addProperty("onduty_time", "00:00:00");
        hours.addProperty("offduty_time", "23:59:59");
        Backend.put("work_schedules", hours);
        FrameActivity frame = mainScreen();
        openTile(frame, "考勤");
        AttendanceManagementActivity attendance = next(AttendanceManagementActivity.class);
        View root = attendance.getWindow().getDecorView();

        assertEquals("已过上班时间，是否现在打卡？", clock(attendance, R.id.clock_select_go_work_tv));
        press(popupShowing(R.id.show_clock_hint_confirm_tv).getContentView(), R.id.show_clock_hint_confirm_tv);
        View info = popupShowing(R.id.show_clock_info_confirm_tv).getContentView();
        assertEquals("地点：上海市徐汇区漕溪北路88号", ((TextView) info.findViewById(R.id.show_clock_info_address_tv)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.show_clock_info_time_tv)).getText().toString().startsWith("时间："));
        press(info, R.id.show_clock_info_confirm_tv);
        waitUntil("the late clock-in listed", () -> texts(root).containsAll(List.of("上班地点：上海市徐汇区漕溪北路88号", "异常", "未打卡")));

        assertEquals("未到下班时间，是否现在打卡？", clock(attendance, R.id.clock_select_off_work_tv));
        press(popupShowing(R.id.show_clock_hint_confirm_tv).getContentView(), R.id.show_clock_hint_confirm_tv);
        press(popupShowing(R.id.show_clock_info_confirm_tv).getContentView(), R.id.show_clock_info_confirm_tv);
        waitUntil("the early clock-out listed", () -> texts(root).contains("下班地点：上海市徐汇区漕溪北路88号")
                && Collections.frequency(texts(root), "异常") == 2);

        List<JsonObject> signs = Backend.records("checkwork_signs");
        assertEquals(2, signs.size());
        assertEquals("1", signs.get(0).get("sign_type").getAsString());
        assertEquals("2", signs.get(1).get("sign_type").getAsString());
        assertEquals("上海市徐汇区漕溪北路88号", signs.get(1).get("address").getAsString());
        assertEquals("1001", signs.get(1).get("user_id").getAsString());
        // the position goes to the server in Baidu coordinates
        assertEquals(121.4865, signs.get(0).get("gpsx").getAsDouble(), 0.001);
        assertEquals(31.226, signs.get(0).get("gpsy").getAsDouble(), 0.001);
        // the clock-out fills the same day's record
        assertEquals(1, Backend.records("checkwork_details").size());
        assertEquals("上海市徐汇区漕溪北路88号", Backend.records("checkwork_details").get(0).get("offduty_address").getAsString());
    }

    /** A fix no address is known for is refused; cancelling the check's prompt sends nothing. */
    @Test
    public void clockingNeedsAnAddressAndConsent() {
        FrameActivity frame = mainScreen();
        openTile(frame, "考勤");
        AttendanceManagementActivity attendance = next(AttendanceManagementActivity.class);

        clock(attendance, R.id.clock_select_off_work_tv);
        press(popupShowing(R.id.show_clock_hint_chanel_tv).getContentView(), R.id.show_clock_hint_chanel_tv);
        assertFalse(shadowOf(attendance.getApplication()).getLatestPopupWindow().isShowing());

        clock(attendance, R.id.clock_select_go_work_tv);
        press(popupShowing(R.id.show_clock_hint_confirm_tv).getContentView(), R.id.show_clock_hint_confirm_tv);
        assertEquals("定位失败，请重试", toast());
        assertTrue(Backend.records("checkwork_signs").isEmpty());
    }

    /** 考勤 · 下属轨迹: a subordinate's positions are listed, and a tap on one of them leaves the screen open. */
    @Test
    public void subordinateTrack() {
        FrameActivity frame = mainScreen();
        openTile(frame, "考勤");
        AttendanceManagementActivity attendance = next(AttendanceManagementActivity.class);
        click(attendance, R.id.attendance_management_lower_trajectory_tv);
        TrajectoryMapActivity track = next(TrajectoryMapActivity.class);
        View root = track.getWindow().getDecorView();
        tap(root, "请选择要查看的人员");
        TrajectoryScreenActivity people = picker(track);
        View list = people.getWindow().getDecorView();
        waitUntil("the subordinates", () -> find(list, "王五-业务代表") != null);
        tap(list, "王五-业务代表");
        click(people, R.id.dot_map_screen_submit_btn);
        giveBack(track, people);
        waitUntil("the positions", () -> find(root, "定位地点：上海市徐汇区漕溪北路1号") != null);
        tap(root, "定位地点：上海市徐汇区漕溪北路1号");
        assertFalse(track.isFinishing());
    }

    /** Taps the clock button and the choice, gives the phone a GPS fix; the hint the app then shows. */
    private static String clock(AttendanceManagementActivity attendance, int choice) {
        click(attendance, R.id.attendance_management_check_in_btn_ll);
        press(popupShowing(choice).getContentView(), choice);
        locate(attendance, 31.22, 121.48);
        View hint = popupShowing(R.id.show_clock_hint_hint_tv).getContentView();
        return ((TextView) hint.findViewById(R.id.show_clock_hint_hint_tv)).getText().toString();
    }

    /** 张三's attendance records (application tab) of the month chosen in the date box (month from 0). */
    private static View records(FrameActivity frame, int year, int month) {
        openTile(frame, "考勤");
        AttendanceManagementActivity attendance = next(AttendanceManagementActivity.class);
        attendance.findViewById(R.id.attendance_management_application_record_rb).performClick();
        // the current month's list loaded first, so that its reply can't follow the chosen month's
        waitUntil("the month's applications", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadDialog && d.isShowing()));
        click(attendance, R.id.attendance_management_date);
        Dialog box = dialog("确定");
        ReflectionHelpers.<DatePicker>getField(box, "datePicker").updateDate(year, month, 1);
        tap(box.getWindow().getDecorView(), "确定");
        return attendance.getWindow().getDecorView();
    }

    /** Waits for the latest popup window to show one with this view. */
    private static PopupWindow popupShowing(int id) {
        PopupWindow[] shown = new PopupWindow[1];
        waitUntil("a popup", () -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && shown[0].isShowing() && shown[0].getContentView().findViewById(id) != null);
        return shown[0];
    }
}
