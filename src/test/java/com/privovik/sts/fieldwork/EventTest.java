package com.privovik.sts.fieldwork;

import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.pick;
import static com.privovik.sts.Screens.pickFrom;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.submitUntil;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.day_report.DayReportManagementActivity;
import com.privovik.sts.function.day_report.WriteDayReportActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.implement.BanquetCaseAddActivity;
import com.privovik.sts.function.implement.ImplementManagementActivity;
import com.privovik.sts.function.implement.JudgeReportPreparedAddActivity;
import com.privovik.sts.function.implement.SelectActivityActivity;
import com.privovik.sts.function.implement.SelectTypeActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.Backend;

/** Jobs 25-27: promotion event reports and cases, daily reports. */
public class EventTest extends AppTest {

    /** Job 27: this month's own and subordinates' reports; today's report written and refused without its summary. */
    @Test
    public void writeAndReadDailyReports() {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        Backend.put("daily_reports", "{user:1001,user_name:'张三',daily_date:'" + month + "-01 00:00:00',create_date:'" + month
                + "-01 18:30:00',summary:'拜访三家客户',dailyItems:[{report_info_type:1,num:5000.0},{report_info_type:7,num:3.0}]}");
        Backend.put("daily_reports", "{user:1002,is_child:1,user_name:'王五',daily_date:'" + month + "-01 00:00:00',create_date:'" + month
                + "-02 09:00:00',summary:'筹备品鉴会',dailyItems:[{report_info_type:8,num:1.0}]}");
        FrameActivity frame = mainScreen();
        openTile(frame, "日报");
        DayReportManagementActivity reports = next(DayReportManagementActivity.class);
        View root = reports.getWindow().getDecorView();
        waitUntil("my reports", () -> texts(root).contains("总结：拜访三家客户"));
        assertTrue(texts(root).containsAll(List.of("张三", "销售达成", "5000.0", "客户拜访", "3个")));

        click(reports, R.id.day_report_management_underling_rb);
        waitUntil("the subordinates' reports", () -> texts(root).contains("总结：筹备品鉴会"));
        assertTrue(texts(root).containsAll(List.of("王五", "氛围店", "1家")));

        click(reports, R.id.day_report_management_my_rb);
        click(reports, R.id.add_day_report_btn);
        WriteDayReportActivity write = next(WriteDayReportActivity.class);
        waitUntil("today's figures", () -> texts(write.getWindow().getDecorView()).contains("12800.0"));
        click(write, R.id.write_day_report_submit_tv);
        assertEquals("请输入总结！", toast());

        type(write, R.id.write_day_report_memo_et, "回款一笔，新开一家");
        click(write, R.id.write_day_report_submit_tv);
        waitUntil("the report saved", write::isFinishing);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject saved = Backend.records("daily_reports").get(Backend.records("daily_reports").size() - 1);
        assertEquals(today, saved.get("daily_date").getAsString());
        assertEquals("回款一笔，新开一家", saved.get("summary").getAsString());
        assertEquals("1001", saved.get("user").getAsString());
        assertEquals(12800.0, saved.getAsJsonArray("items").get(0).getAsJsonObject().get("num").getAsDouble(), 0);
        // the list, pulled, shows the report with its figures
        ((XRecyclerView) reports.findViewById(R.id.my_day_report_rv)).refresh();
        waitUntil("the written report", () -> texts(root).containsAll(List.of("总结：回款一笔，新开一家", "12800.0")));
    }

    /** Job 25: this month's event reports, and a tasting event reported with its linked activity and products. */
    @Test
    public void preReportATastingEvent() {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        Backend.put("implement_reports", "{create_user:1001,title:'鸿运名烟名酒品鉴会',time:'" + month
                + "-05 10:00:00',wf_state:0,activity_form:1,case_type:1,ready_case:2}");
        FrameActivity frame = mainScreen();
        openTile(frame, "活动执行");
        ImplementManagementActivity events = next(ImplementManagementActivity.class);
        View root = events.getWindow().getDecorView();
        waitUntil("this month's reports", () -> texts(root).contains("鸿运名烟名酒品鉴会"));
        assertTrue(texts(root).containsAll(List.of("草稿", month + "-05")));

        click(events, R.id.report_prepared_list_fragment_add_btn);
        SelectTypeActivity types = next(SelectTypeActivity.class);
        tap(types.getWindow().getDecorView(), "品鉴会");
        JudgeReportPreparedAddActivity form = next(JudgeReportPreparedAddActivity.class);
        click(form, R.id.judge_report_prepared_add_submit_tv);
        assertEquals("请输入桌数", toast());

        type(form, R.id.judge_report_prepared_add_table_number_et, "3");
        type(form, R.id.judge_report_prepared_add_number_et, "30");
        click(form, R.id.judge_report_prepared_add_select_person_type_ll);
        pick("私企");
        click(form, R.id.judge_report_prepared_add_select_judge_date_ll);
        confirm();
        type(form, R.id.judge_report_prepared_add_judge_address_et, "漕溪北路88号");
        click(form, R.id.judge_report_prepared_add_select_activity_ll);
        SelectActivityActivity activities = picker(form);
        View list = activities.getWindow().getDecorView();
        waitUntil("the approved activities", () -> find(list, "春季品鉴推广") != null);
        tapRow(list, "春季品鉴推广", R.id.select_activity_item_select_btn_ll);
        click(activities, R.id.activity_select_submit_tv);
        giveBack(form, activities);
        pickFrom(form, R.id.judge_report_prepared_add_product_ll, "普罗维克·酱香典藏 53度 500ml");
        click(form, R.id.judge_report_prepared_add_select_initiator_type_ll);
        pick("员工");
        click(form, R.id.judge_report_prepared_add_select_is_partake_ll);
        pick("有");
        // a product line without its count is refused
        submitUntil(form, R.id.judge_report_prepared_add_submit_tv, () -> "请输入普罗维克·酱香典藏 53度 500ml的数量".equals(toast()));

        waitUntil("the product line", () -> form.findViewById(R.id.report_prepared_add_info_item_numb_et) != null);
        ((EditText) form.findViewById(R.id.report_prepared_add_info_item_numb_et)).setText("6");
        submitUntil(form, R.id.judge_report_prepared_add_submit_tv, form::isFinishing);
        JsonObject saved = Backend.records("implement_reports").get(Backend.records("implement_reports").size() - 1);
        assertEquals("1", saved.get("activity_form").getAsString());
        assertEquals("1", saved.get("wf_state").getAsString());
        assertEquals("30", saved.get("person_count").getAsString());
        assertEquals("私企", saved.get("person_type").getAsString());
        assertEquals("2801", saved.get("union_activity").getAsString());
        assertEquals("张三", saved.get("initiate").getAsString());
        JsonObject line = saved.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(1, line.get("product_id").getAsInt());
        assertEquals(6, line.get("product_count").getAsInt());
    }

    /** Job 26: an approved banquet report closed as a case, its returned bottles capped by what was reported. */
    @Test
    public void closeABanquetCase() {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JsonObject report = Backend.records("implement_reports").get(1);
        report.addProperty("time", month + "-10 15:00:00");
        Backend.put("implement_reports", report);
        FrameActivity frame = mainScreen();
        openTile(frame, "活动执行");
        ImplementManagementActivity events = next(ImplementManagementActivity.class);
        View root = events.getWindow().getDecorView();
        waitUntil("the approved report", () -> texts(root).contains("江南人家寿宴"));
        assertTrue(texts(root).contains("待结案"));
        // a row offers its actions once tapped
        assertNull(find(root, "开始结案"));
        tap(root, "江南人家寿宴");
        tap(root, "开始结案");
        BanquetCaseAddActivity form = next(BanquetCaseAddActivity.class);
        // the products to choose from come with the report, which loads after the screen opens
        pickFrom(form, R.id.banquet_case_add_select_product_ll, "普罗维克·酱香典藏 53度 500ml");
        waitUntil("the returned line", () -> form.findViewById(R.id.report_prepared_add_info_item_numb_et) != null);
        EditText returned = form.findViewById(R.id.report_prepared_add_info_item_numb_et);
        returned.setText("30");
        submitUntil(form, R.id.banquet_case_add_submit_tv, () -> "普罗维克·酱香典藏 53度 500ml的退货数量不能大于：24".equals(toast()));

        returned.setText("2");
        submitUntil(form, R.id.banquet_case_add_submit_tv, form::isFinishing);
        JsonObject saved = Backend.records("implement_cases").get(0);
        assertEquals("2", saved.get("activity_id").getAsString());
        assertEquals("2", saved.get("activity_form").getAsString());
        assertEquals("1", saved.get("wf_state").getAsString());
        assertEquals("12", saved.get("table_count").getAsString());
        String items = saved.getAsJsonArray("items").toString();
        assertTrue(items, items.contains("\"product_return\":2"));
        assertTrue(items, items.contains("\"product_id\":4"));
    }
}
