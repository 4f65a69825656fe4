package com.privovik.sts.fieldwork;

import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.pick;
import static com.privovik.sts.Screens.pickFrom;
import static com.privovik.sts.Screens.repeatUntil;
import static com.privovik.sts.Screens.shows;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.submitUntil;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.flyco.tablayout.CommonTabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.apply.ApplyAddNewActivity;
import com.privovik.sts.function.apply.ApplyManagementActivity;
import com.privovik.sts.function.day_report.DayReportManagementActivity;
import com.privovik.sts.function.day_report.WriteDayReportActivity;
import com.privovik.sts.function.dot.SelectDotActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.implement.BanquetCaseAddActivity;
import com.privovik.sts.function.implement.BanquetReportAddActivity;
import com.privovik.sts.function.implement.BanquetReportDetailActivity;
import com.privovik.sts.function.implement.ImplementManagementActivity;
import com.privovik.sts.function.implement.JudgeReportPreparedAddActivity;
import com.privovik.sts.function.implement.JudgeReportPreparedDetailActivity;
import com.privovik.sts.function.implement.SelectActivityActivity;
import com.privovik.sts.function.implement.SelectTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.Backend;

/** Promotion event reports and cases, daily reports. */
public class EventTest extends AppTest {

    /** A subordinate's report and the user's own written today, read back in the month's own and subordinates' lists. */
    @Test
    public void writeAndReadDailyReports() {
        // 王五 has no figures today
        writeReport(mainScreenAs("wangwu"), "筹备品鉴会", null);

        // 张三's figures are those of his day: the money he applied for
        FrameActivity frame = mainScreen();
        openTile(frame, "申请报销");
        ApplyAddNewActivity apply = ApplicationTest.apply(next(ApplyManagementActivity.class), "日报费用申请");
        click(apply, R.id.apply_add_new_submit_tv);
        waitUntil("the application saved", apply::isFinishing);
        DayReportManagementActivity reports = writeReport(frame, "回款一笔，新开一家", "1500.0");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject saved = Backend.records("daily_reports").get(Backend.records("daily_reports").size() - 1);
        assertEquals(today, saved.get("daily_date").getAsString());
        assertEquals("1001", saved.get("user").getAsString());
        // the list, pulled, shows the report with its figures
        View root = reports.getWindow().getDecorView();
        ((XRecyclerView) reports.findViewById(R.id.my_day_report_rv)).refresh();
        waitUntil("the written report", () -> texts(root).containsAll(List.of("总结：回款一笔，新开一家", "张三", "1500.0")));
        waitUntil("the texts 费用使用", () -> texts(root).contains("费用使用"));

        click(reports, R.id.day_report_management_underling_rb);
        waitUntil("the subordinate's report", () -> texts(root).containsAll(List.of("总结：筹备品鉴会", "王五")));
    }

    /** Writes today's report with this summary (refused without one) from the 日报 tile, once the day's figures (or none) show. */
    private static DayReportManagementActivity writeReport(FrameActivity frame, String summary, String figure) {
        openTile(frame, "日报");
        DayReportManagementActivity reports = next(DayReportManagementActivity.class);
        click(reports, R.id.add_day_report_btn);
        WriteDayReportActivity write = next(WriteDayReportActivity.class);
        waitUntil("today's figures", () -> figure == null ? write.findViewById(R.id.write_day_report_caiwu_ll).getVisibility() == View.GONE
                : texts(write.getWindow().getDecorView()).contains(figure));
        click(write, R.id.write_day_report_submit_tv);
        assertEquals("请输入总结！", toast());
        type(write, R.id.write_day_report_memo_et, summary);
        click(write, R.id.write_day_report_submit_tv);
        waitUntil("the report saved", write::isFinishing);
        return reports;
    }

    /** A tasting event reported with its linked activity and products, read back in the month's list and its details. */
    @Test
    public void preReportATastingEvent() {
        FrameActivity frame = mainScreen();
        openTile(frame, "活动执行");
        ImplementManagementActivity events = next(ImplementManagementActivity.class);
        View root = events.getWindow().getDecorView();
        // on opening, the header's figures under the first tab's captions
        waitUntil("the captioned counts", () -> String.join("|", texts(root)).matches(".*\\|报备数\\|\\d+\\|待结案数\\|\\d+\\|.*"));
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
        pickActivity(form);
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

        // the month's list, pulled, names the report under review; its details show what was reported
        ((XRecyclerView) events.findViewById(R.id.report_prepared_list_fragment_rv)).refresh();
        waitUntil("the new report", () -> texts(root).contains("漕溪北路88号品鉴会"));
        waitUntil("the texts 审核中", () -> texts(root).contains("审核中"));
        tap(root, "漕溪北路88号品鉴会");
        tap(root, "报备详情");
        JudgeReportPreparedDetailActivity detail = next(JudgeReportPreparedDetailActivity.class);
        shows(detail, "漕溪北路88号", "私企", "春季品鉴推广", "普罗维克·酱香典藏 53度 500ml", "张三");
        // the row's change opens the report under its form's name
        tap(root, "修改报备");
        shows(next(JudgeReportPreparedAddActivity.class), "品鉴会信息报备修改", "漕溪北路88号");
    }

    /** A banquet reported in the app, approved by the superior, closed with its returned bottles capped by what was reported. */
    @Test
    public void closeABanquetCase() {
        FrameActivity frame = mainScreen();
        openTile(frame, "活动执行");
        ImplementManagementActivity events = next(ImplementManagementActivity.class);
        click(events, R.id.report_prepared_list_fragment_add_btn);
        SelectTypeActivity types = next(SelectTypeActivity.class);
        tap(types.getWindow().getDecorView(), "宴席");
        BanquetReportAddActivity form = next(BanquetReportAddActivity.class);
        click(form, R.id.banquet_report_add_select_type_ll);
        pick("寿宴");
        click(form, R.id.banquet_report_add_select_date_ll);
        confirm();
        type(form, R.id.banquet_report_add_address_et, "南京西路1000号");
        type(form, R.id.banquet_report_add_table_count_et, "12");
        type(form, R.id.banquet_report_add_contact_name_et, "陈先生");
        type(form, R.id.banquet_report_add_contact_phone_et, "13912345678");
        click(form, R.id.banquet_report_add_select_activity_ll);
        pickActivity(form);
        pickFrom(form, R.id.banquet_report_add_select_product_ll, "普罗维克·酱香典藏 53度 500ml");
        // a line's count and price are edited from the line
        tapRow(form.getWindow().getDecorView(), "普罗维克·酱香典藏 53度 500ml", R.id.case_sale_item_click_ll);
        View line = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("普罗维克·酱香典藏 53度 500ml", ((TextView) line.findViewById(R.id.bottom_edit_title_tv)).getText().toString());
        ((EditText) line.findViewById(R.id.bottom_edit_price_et)).setText("598");
        ((EditText) line.findViewById(R.id.bottom_edit_numb_et)).setText("24");
        line.findViewById(R.id.bottom_edit_submit_tv).performClick();
        // a dealer as 发起者: one the user looks after, picked from the dealers' list
        click(form, R.id.banquet_report_add_select_initiator_type_ll);
        pick("经销商");
        click(form, R.id.banquet_report_add_select_initiator_ll);
        SelectDotActivity dealers = picker(form);
        tap(dealers.getWindow().getDecorView(), "百味酒行");
        giveBack(form, dealers);
        submitUntil(form, R.id.banquet_report_add_submit_tv, form::isFinishing);

        // 李四 approves it from his to-do tab (the screens opened so far are left behind)
        leaveScreens();
        FrameActivity lisi = mainScreenAs("lisi");
        ((CommonTabLayout) lisi.findViewById(R.id.frame_ct)).setCurrentTab(2);
        View pending = lisi.getWindow().getDecorView();
        shows(lisi, "概要:南京西路1000号宴席");
        tapRow(pending, "概要:南京西路1000号宴席", R.id.i_comm_ll);
        BanquetReportDetailActivity approval = next(BanquetReportDetailActivity.class);
        shows(approval, "经销商", "百味酒行");
        waitUntil("the approval", () -> approval.findViewById(R.id.a_approval_bottom_btn_ok) != null
                && approval.findViewById(R.id.a_approval_bottom_btn_ok).getVisibility() == View.VISIBLE);
        type(approval, R.id.a_approval_memo_et, "同意");
        click(approval, R.id.a_approval_bottom_btn_ok);
        waitUntil("the decision", approval::isFinishing);

        openTile(mainScreen(), "活动执行");
        ImplementManagementActivity mine = next(ImplementManagementActivity.class);
        View root = mine.getWindow().getDecorView();
        waitUntil("the approved report", () -> texts(root).containsAll(List.of("南京西路1000号宴席", "待结案")));
        // the month's 待结案数 counts it
        assertEquals("1", text(mine, R.id.implement_management_number_two_tv));
        // a row offers its actions once tapped
        assertNull(find(root, "开始结案"));
        // (a list reply that comes late lays the rows out anew, closing them: tap the row once the screen's
        // requests are done, and again then, not while the opened row still waits for its layout)
        repeatUntil(mine, "the row's actions", () -> {
            if (!offered(root, "开始结案")) tap(root, "南京西路1000号宴席");
        }, () -> find(root, "开始结案") != null);
        tap(root, "开始结案");
        BanquetCaseAddActivity close = next(BanquetCaseAddActivity.class);
        // the products to choose from come with the report, which loads after the screen opens
        pickFrom(close, R.id.banquet_case_add_select_product_ll, "普罗维克·酱香典藏 53度 500ml");
        waitUntil("the returned line", () -> close.findViewById(R.id.report_prepared_add_info_item_numb_et) != null);
        type(close, R.id.report_prepared_add_info_item_numb_et, "30");
        submitUntil(close, R.id.banquet_case_add_submit_tv, () -> "普罗维克·酱香典藏 53度 500ml的退货数量不能大于：24".equals(toast()));

        type(close, R.id.report_prepared_add_info_item_numb_et, "2");
        submitUntil(close, R.id.banquet_case_add_submit_tv, close::isFinishing);
        String items = Backend.records("implement_cases").get(0).get("items").toString();
        assertTrue(items, items.contains("\"product_return\":2"));
        // the report is closing; the closing is listed under 结案, named after the report
        ((XRecyclerView) root.findViewById(R.id.report_prepared_list_fragment_rv)).refresh();
        waitUntil("the report closing", () -> texts(root).contains("结案中"));
        assertEquals("0", text(mine, R.id.implement_management_number_two_tv));
        // the 结案 tab counts the closing under review (待完成数)
        click(mine, R.id.implement_management_two_rb);
        waitUntil("the closings' counts, 1 and 1", () -> List.of("结案数", "1", "待完成数", "1").equals(List.of(
                text(mine, R.id.implement_management_text_one_tv), text(mine, R.id.implement_management_number_one_tv),
                text(mine, R.id.implement_management_text_two_tv), text(mine, R.id.implement_management_number_two_tv))));

        // 李四 sends the closing back: the remark it needs is typed under the case's lines
        leaveScreens();
        FrameActivity boss = mainScreenAs("lisi");
        tap(boss.findViewById(R.id.frame_ct), "待办事项");
        shows(boss, "宴席结案");
        tapRow(boss.getWindow().getDecorView(), "宴席结案", R.id.i_comm_ll);
        com.privovik.sts.function.implement.BanquetCaseDetailActivity closing = next(com.privovik.sts.function.implement.BanquetCaseDetailActivity.class);
        shows(closing, "普罗维克·酱香典藏 53度 500ml", "打回修改");
        type(closing, R.id.a_approval_memo_et, "退货数量请附照片");
        click(closing, R.id.a_approval_bottom_btn_modify);
        waitUntil("the send-back", closing::isFinishing);
        assertEquals(2, Backend.records("implement_cases").get(0).get("wf_state").getAsInt());
    }

    /** Picks the approved activity 春季品鉴推广 on the activity picker the form opened. */
    private static void pickActivity(android.app.Activity form) {
        SelectActivityActivity activities = picker(form);
        View list = activities.getWindow().getDecorView();
        waitUntil("the approved activities", () -> find(list, "春季品鉴推广") != null);
        tapRow(list, "春季品鉴推广", R.id.select_activity_item_select_btn_ll);
        click(activities, R.id.activity_select_submit_tv);
        giveBack(form, activities);
    }

    /** Whether a shown view holds this text, laid out yet or not. */
    private static boolean offered(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString().trim())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (offered(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
