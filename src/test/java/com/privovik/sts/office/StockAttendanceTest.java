package com.privovik.sts.office;

import static com.privovik.sts.office.Screens.find;
import static com.privovik.sts.office.Screens.openTile;
import static com.privovik.sts.office.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.attendance.AddApplicationActivity;
import com.privovik.sts.function.attendance.ApplicationInfoActivity;
import com.privovik.sts.function.attendance.AttendanceManagementActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.pricelist.PriceListActivity;
import com.privovik.sts.function.stock.SeparateWarehouseActivity;
import com.privovik.sts.function.stock.StockListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Backend;

/** Jobs 34-38: product stock, product prices, attendance. */
public class StockAttendanceTest extends AppTest {

    /** Job 34: the stock list, then one product's stock per warehouse (goods in transit left out). */
    @Test
    public void productStock() {
        FrameActivity frame = mainScreen();
        openTile(frame, "产品库存");
        StockListActivity list = next(StockListActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("the stock list", () -> find(root, "国窖1573 500ml") != null);
        assertTrue(texts(root).contains("特曲 500ml"));

        tap(root, "国窖1573 500ml");
        SeparateWarehouseActivity warehouses = next(SeparateWarehouseActivity.class);
        View shown = warehouses.getWindow().getDecorView();
        waitUntil("the warehouses", () -> find(shown, "x120") != null);
        assertTrue(texts(shown).toString(), texts(shown).contains("国窖1573 500ml"));
    }

    /** Job 35: store prices first; a salesman's role is too low for the distributor prices. */
    @Test
    public void productPrices() {
        FrameActivity frame = mainScreen();
        openTile(frame, "产品价格");
        PriceListActivity prices = next(PriceListActivity.class);
        View root = prices.getWindow().getDecorView();
        waitUntil("the store prices", () -> find(root, "￥999.0元") != null);
        assertNull(find(root, "￥860.0元"));
        assertEquals(View.GONE, prices.findViewById(R.id.price_list_left_rb).getVisibility());

        prices.findViewById(R.id.price_list_right_rb).performClick();
        waitUntil("the group-buying prices", () -> find(root, "￥950.0元") != null);
    }

    /** Job 37: a business trip application is refused until complete, then submitted. */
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
    }

    /** Job 38: my applications; one opens with its type and reason. */
    @Test
    public void applicationRecords() {
        FrameActivity frame = mainScreen();
        openTile(frame, "考勤");
        AttendanceManagementActivity attendance = next(AttendanceManagementActivity.class);
        attendance.findViewById(R.id.attendance_management_application_record_rb).performClick();
        View root = attendance.getWindow().getDecorView();
        waitUntil("my applications", () -> find(root, "请假申请") != null);
        tap(root, "请假申请");
        View row = find(root, "请假申请");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.application_info_item_info_tv).performClick();
        ApplicationInfoActivity info = next(ApplicationInfoActivity.class);
        View shown = info.getWindow().getDecorView();
        waitUntil("the application", () -> find(shown, "年假") != null);
    }
}
