/*
 * Shows a calendar together with the visit plans for the selected day, and lets the user manage
 * those plans. Picking a date rebuilds the zero-padded day_no string, shows or hides the add
 * button, and reloads the list from the server. Each reload also rewrites the summary line from
 * counts over visit_type. The calendar, the adapter, the item handlers and the requests all share
 * day_no and mData. onCreate does not load data itself; the first load happens in onResume, which
 * Android calls after onCreate.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.visit.adapter.VisitInfoAdapter;
import com.privovik.sts.function.visit.bean.VisitPoint;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PlanManagementActivity extends BaseActivity {

    @InjectView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @InjectView(R.id.calendarView)
    CalendarView mCalendarView;
    @InjectView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @InjectView(R.id.tv_year)
    TextView mTextYear;
    @InjectView(R.id.tv_lunar)
    TextView mTextLunar;
    @InjectView(R.id.rl_tool)
    RelativeLayout mRelativeTool;
    @InjectView(R.id.tv_current_day)
    TextView mTextCurrentDay;
    @InjectView(R.id.plan_hint_tv)
    TextView hint;
    @InjectView(R.id.plan_list_xrv)
    XRecyclerView mRv;
    @InjectView(R.id.add_or_update_plan)
    TextView updatePlan;

    /**
     * Year shown in the header, passed to the year picker when the month-day label is tapped.
     */
    private int mYear;
    private VisitInfoAdapter adapter;
    /**
     * Same list the adapter returned from setData, so index positions from item callbacks address
     * it directly.
     */
    private ArrayList<VisitPoint> mData;
    /**
     * Selected day as yyyy-MM-dd; sent as plan_time and tested against today by TimeUtil.
     */
    private String day_no;
    private int page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_management_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("计划管理");
        // Uses the same yyyy-MM-dd pattern that the date listener rebuilds by hand, so both
        // sources of day_no send the same form.
        day_no = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        initView();
    }

    private void initView() {
        // Built before any data exists; bindData fills it later through setData.
        adapter = new VisitInfoAdapter(PlanManagementActivity.this, null, day_no);
        mCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                mTextLunar.setVisibility(View.VISIBLE);
                mTextYear.setVisibility(View.VISIBLE);
                mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                mTextYear.setText(String.valueOf(calendar.getYear()));
                mYear = calendar.getYear();
                mTextLunar.setText(calendar.getLunar());
                String month;
                // Pads month and day to two digits, e.g. month 3 and day 7 give the suffix -03-07,
                // matching the initial day_no pattern.
                if (calendar.getMonth() < 10) {
                    month = "0" + calendar.getMonth();
                } else {
                    month = "" + calendar.getMonth();
                }
                day_no = calendar.getYear() + "-" + month + "-" + (calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
                // Shows the add/update button only when compareToDay accepts midnight of the
                // chosen day; the click handler repeats this check before opening the next screen.
                if (TimeUtil.compareToDay(day_no + " 00:00:00")) {
                    updatePlan.setVisibility(View.VISIBLE);
                } else {
                    updatePlan.setVisibility(View.GONE);
                }
                adapter.setCalendar(day_no);
                // Every date selection is a full reload with isRefresh true.
                bindData(true);
            }
        });
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VisitPoint data = mData.get(position);
                // Keeps at most one item checked: checking an item first clears all the others,
                // while tapping a checked item just unchecks it.
                if (!data.isChecked()) {
                    for (VisitPoint point : mData) {
                        point.setChecked(false);
                    }
                    data.setChecked(true);
                    adapter.notifyDataSetChanged();
                } else {
                    data.setChecked(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // Deletion is offered only for items with visit_type 0, and only when
                // TimeUtil.isToDay accepts the selected day.
                if (mData.get(position).getVisit_type() == 0 && TimeUtil.isToDay(day_no + " 00:00:00")) {
                    DialogUIUtils.showMdAlert(PlanManagementActivity.this, "提示", "确定删除这条拜访计划吗？", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            // Reads the id through the position captured at long-press time;
                            // deletePoint later removes that same index from mData.
                            deletePoint(mData.get(position).getId(),position);
                        }

                        @Override
                        public void onNegative() {
                            DialogUIUtils.dismiss();
                        }
                    }).show();
                }
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        // Load-more is switched off, so only pull-to-refresh and date changes trigger requests.
        mRv.setLoadingMoreEnabled(false);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh animation right away instead of waiting for the request to
                // finish.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * One handler for three views, matched by id; ButterKnife wires it through the generated
     * injector.
     */
    @OnClick({R.id.tv_month_day, R.id.fl_current, R.id.add_or_update_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month_day:
                // Both branches open the year picker; only when the calendar layout is expanded
                // are the lunar and year labels hidden and the month-day label replaced by the
                // year.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
                break;
            case R.id.fl_current:
                // Returning to today goes through the calendar, whose date listener then updates
                // day_no and reloads.
                mCalendarView.scrollToCurrent();
                break;
            case R.id.add_or_update_plan:
                // Opening the next screen uses the same date test that controls the button's
                // visibility.
                if (TimeUtil.compareToDay(day_no + " 00:00:00")) {
                    Intent intent = new Intent(this, SelectDotActivity.class);
                    intent.putExtra("time", day_no);
                    // The current list is attached only when it is non-empty, so the receiving
                    // screen gets no mData extra for an empty or unloaded day.
                    if (mData != null && mData.size() != 0) {
                        intent.putExtra("mData", mData);
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.show("您所选择的时间不能添加拜访计划！");
                }
                break;
        }
    }

    /**
     * Requests one page of plans for day_no and, when the response code is 1, replaces the adapter
     * data; on any other code it shows the server message and leaves the list unchanged.
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("plan_time", day_no);
        // Offset is page times the page size, e.g. page 0 gives page_start 0 and page 1 gives 15.
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        RetrofitService.getPointVisitPlan(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<VisitPoint>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<VisitPoint> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // Clears the adapter before loading the new data when refreshing.
                                adapter.setData(null);
                                mData = adapter.setData(baseModel.getData());
                            } else {
                                mData = adapter.setData(baseModel.getData());
                            }
                            // Recounts all three totals from the new mData after every successful
                            // load.
                            hint.setText("计划" + getPlanVisit() + "家" + "|已拜访" + getOverPlanVisit() + "家" + "|临时" + getTemporary() + "家");
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts at the first page and reloads, so the list reflects changes made on screens
        // opened from here.
        page = 0;
        bindData(true);
    }

    /**
     * Deletes one plan on the server, then removes it locally at the given index and refreshes the
     * totals; on a failure code the list is left as it was.
     */
    private void deletePoint(long id, final int position) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.deletePlanVisit(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            mData.remove(position);
                            adapter.notifyDataSetChanged();
                            hint.setText("计划" + getPlanVisit() + "家" + "|已拜访" + getOverPlanVisit() + "家" + "|临时" + getTemporary() + "家");
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Counts every item whose visit_type is not 4, e.g. types 0, 2 and 4 give 2.
     */
    private int getPlanVisit() {
        int i = 0;
        for (VisitPoint visitPoint : mData) {
            if (visitPoint.getVisit_type() != 4) {
                i++;
            }
        }
        return i;
    }

    /**
     * Counts items of visit_type 2 or 4, so temporary items also count as visited; types 0, 2 and
     * 4 give 2.
     */
    private int getOverPlanVisit() {
        int i = 0;
        for (VisitPoint visitPoint : mData) {
            if (visitPoint.getVisit_type() == 2 || visitPoint.getVisit_type() == 4) {
                i++;
            }
        }
        return i;
    }

    /**
     * Counts only visit_type 4; types 0, 2 and 4 give 1.
     */
    private int getTemporary() {
        int i = 0;
        for (VisitPoint visitPoint : mData) {
            if (visitPoint.getVisit_type() == 4) {
                i++;
            }
        }
        return i;
    }


}
