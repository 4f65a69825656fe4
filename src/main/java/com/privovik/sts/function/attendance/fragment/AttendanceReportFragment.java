/*
 * Shows a month calendar with per-day marks from the server, plus a detail list for one selected
 * day. The fields year, month and day are shared state. onViewCreated sets them to today and loads
 * the month marks through bindData. Selecting a date updates them, shows a day and weekday hint,
 * and loads that day through bindDayData. refreshData switches the month, resets the day to 01,
 * scrolls the calendar and reloads both. bindData turns each server record into a colored calendar
 * scheme. bindDayData flattens the day's clock, sign and holiday records into typed rows for the
 * adapter.
 */
package com.privovik.sts.function.attendance.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.attendance.adapter.AttendanceReportAdapter;
import com.privovik.sts.function.attendance.bean.CalendarData;
import com.privovik.sts.function.attendance.bean.CalendarInfoData;
import com.privovik.sts.function.attendance.bean.CalendarInfoListData;
import com.privovik.sts.function.clocking_in.ClockInfo;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.haibin.calendarview.CalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AttendanceReportFragment extends BaseFragment {
    private CalendarView mCalendarView;
    private XRecyclerView mRv;
    private TextView hintDate;
    private AttendanceReportAdapter adapter;
    private ArrayList<CalendarInfoListData> mData;

    /**
     * year is kept as an int, while month and day are kept as two-digit strings. All three are
     * sent unchanged as request parameters.
     */
    private int year;
    private String month;
    private String day;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up by hand here. They must exist before onViewCreated wires the
        // listeners.
        View view = inflater.inflate(R.layout.attendance_report_fragment_layout, container, false);
        mCalendarView = (CalendarView) view.findViewById(R.id.calendarView);
        mRv = (XRecyclerView) view.findViewById(R.id.attendance_report_rv);
        hintDate = (TextView) view.findViewById(R.id.text_tv);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取当前日期
        Calendar cal = Calendar.getInstance();

        int m = cal.get(Calendar.MONTH) + 1;
        int d = cal.get(Calendar.DAY_OF_MONTH);

        year = cal.get(Calendar.YEAR);
        month = m < 10 ? "0" + m : "" + m;
        // Both values are zero-padded. For example, day 5 becomes "05".
        day = d < 10 ? "0" + d : "" + d;

        mCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                int da = calendar.getDay();
                year = calendar.getYear();
                // The month is padded the same way as in onViewCreated. For example, 7 becomes
                // "07".
                month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : "" + calendar.getMonth();
                day = da < 10 ? "0" + da : "" + da;
                String week = "";
                // 0 为星期天，1~6 为星期一至星期六
                switch (calendar.getWeek()) {
                    case 0:
                        week = "天";
                        break;
                    case 1:
                        week = "一";
                        break;
                    case 2:
                        week = "二";
                        break;
                    case 3:
                        week = "三";
                        break;
                    case 4:
                        week = "四";
                        break;
                    case 5:
                        week = "五";
                        break;
                    case 6:
                        week = "六";
                        break;
                    // Any other value leaves week empty, so the hint ends with just "星期".
                    default:
                        break;
                }

                // For example, day "05" with week value 3 gives "05日 星期三".
                String hint = day + "日 星期" + week;
                hintDate.setText(hint);
                bindDayData();
            }
        });

        // The adapter starts with no data. Rows arrive only through setmData in bindDayData.
        adapter = new AttendanceReportAdapter(getActivity(), null);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh and load-more are both off, so the list changes only through date
        // selection or refreshData.
        mRv.setPullRefreshEnabled(false);
        mRv.setLoadingMoreEnabled(false);
        mRv.setAdapter(adapter);

        // Only the month marks are requested here. Day detail comes from bindDayData, which runs
        // from the date listener and from refreshData.
        bindData();
    }

    public void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);

        RetrofitService
                .getCheckWorkCalendar(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CalendarData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<CalendarData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Keyed by the string form of each scheme calendar. A second record
                            // for the same date overwrites the first, so the last one wins.
                            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                            for (CalendarData data : baseModel.getData()) {
                                // The date is read by fixed positions: characters 0–3 are the
                                // year, 5–6 the month and 8–9 the day. A shorter string or
                                // non-digits at those positions throws.
                                int y = Integer.valueOf(data.getTime().substring(0, 4));
                                // These locals shadow the month and day fields, so parsing the
                                // response leaves the selected date unchanged.
                                int month = Integer.valueOf(data.getTime().substring(5, 7));
                                int day = Integer.valueOf(data.getTime().substring(8, 10));

                                // Each listed type gets its own color and one-character label.
                                // Type 4 uses a literal ARGB color and a blank label. Any other
                                // type adds no mark for that day.
                                switch (data.getType()) {
                                    case 0:
                                        // The scheme calendar is built twice with identical
                                        // arguments, once for the key and once for the value. The
                                        // two must therefore produce the same string.
                                        map.put(getSchemeCalendar(y, month, day, Color.parseColor("#22c08a"), "调").toString(), getSchemeCalendar(y, month, day, Color.parseColor("#22c08a"), "调"));
                                        break;
                                    case 1:
                                        map.put(getSchemeCalendar(y, month, day, Color.parseColor("#3296fa"), "请").toString(), getSchemeCalendar(y, month, day, Color.parseColor("#3296fa"), "请"));
                                        break;
                                    case 4:
                                        map.put(getSchemeCalendar(y, month, day, 0xFF40DB25, " ").toString(), getSchemeCalendar(y, month, day, 0xFF40DB25, " "));
                                        break;
                                    case 9:
                                        map.put(getSchemeCalendar(y, month, day, Color.parseColor("#ff9742"), "差").toString(), getSchemeCalendar(y, month, day, Color.parseColor("#ff9742"), "差"));
                                        break;
                                    case 10:
                                        map.put(getSchemeCalendar(y, month, day, Color.parseColor("#ff9090"), "班").toString(), getSchemeCalendar(y, month, day, Color.parseColor("#ff9090"), "班"));
                                        break;
                                }
                            }

                            // The whole month's map is handed to the calendar view in one call.
                            mCalendarView.setSchemeDate(map);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Builds a library calendar day for the given date. It carries the mark color and text, and
     * one default Scheme is added to its scheme list.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    // 加载当前日期的详细信息
    private void bindDayData() {
        // Sends the same year and month as bindData, plus the selected day.
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("day", day);

        RetrofitService
                .getCheckWorkCalendarInfo(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CalendarInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<CalendarInfoData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Only the first element of the returned list is read.
                            CalendarInfoData data = baseModel.getData().get(0);
                            // Builds a fresh list on each call. Rows are appended in order: clock
                            // rows, then sign rows, then holiday rows.
                            mData = new ArrayList<>();
                            if (data.getCheckworkDetial() != null && !data.getCheckworkDetial().isEmpty()) {
                                // 上下班状态
                                ClockInfo detial = data.getCheckworkDetial().get(0);

                                // Only the first clock record is used. It becomes two type-1 rows:
                                // state 1 carries the on-duty time and address, and state 2 the
                                // off-duty time and address.
                                CalendarInfoListData info1 = new CalendarInfoListData();
                                info1.setType(1);
                                info1.setState(1);
                                info1.setStateType(detial.getOn_state());
                                info1.setTextOne(detial.getOnduty_time());
                                info1.setTextTwo(detial.getOnduty_address());

                                CalendarInfoListData info2 = new CalendarInfoListData();
                                info2.setType(1);
                                info2.setState(2);
                                info2.setStateType(detial.getOff_state());
                                info2.setTextOne(detial.getOffduty_time());
                                info2.setTextTwo(detial.getOffduty_address());

                                mData.add(info1);
                                mData.add(info2);
                            }

                            if (data.getCheckworkSign() != null) {
                                // 签到列表
                                for (CalendarInfoData.CheckWorkSign sign : data.getCheckworkSign()) {
                                    CalendarInfoListData info = new CalendarInfoListData();
                                    // Each sign record becomes one type-2 row holding its time and
                                    // address. No state is set.
                                    info.setType(2);
                                    info.setTextOne(sign.getSign_time());
                                    info.setTextTwo(sign.getAddress());

                                    mData.add(info);
                                }
                            }

                            if (data.getCheckworkHoliday() != null) {
                                // 请假列表
                                for (CalendarInfoData.CheckWorkHoliday holiday : data.getCheckworkHoliday()) {
                                    CalendarInfoListData info = new CalendarInfoListData();
                                    info.setType(3);
                                    // Type-3 rows use the holiday type as state. The count gets a
                                    // "天" suffix, so 2 becomes "2天", and the second text puts
                                    // start and end on separate lines.
                                    info.setState(holiday.getHoliday_type());
                                    info.setTextOne(holiday.getHoliday_count() + "天");
                                    info.setTextTwo("开始时间：" + holiday.getStart_time() + "\n结束时间：" + holiday.getEnd_time());

                                    mData.add(info);
                                }
                            }

                            // Hands the new list to the adapter, replacing the previous day's
                            // rows.
                            adapter.setmData(mData);
                        } else {
                            // A code other than 1 shows the server message as a toast and keeps
                            // the previous day's rows.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    public void refreshData(int year, String month) {
        // Does nothing when both year and month match the current values. For example, calling
        // again with the same month makes no request.
        if (!month.equals(this.month) || year != this.year) {
            this.year = year;
            this.month = month;
            this.day = "01";
            // The month string must be numeric. For example, "03" parses to 3 and the calendar
            // scrolls to day 1 of that month.
            mCalendarView.scrollToCalendar(year, Integer.valueOf(month), 1);
            bindData();
            bindDayData();
        }
    }
}
