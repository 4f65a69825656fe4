/*
 * Shows a monthly report list for either an organisation or a single user, loaded from
 * RetrofitService.getMainData into a MainAdapter. initView uses saved preferences to choose the
 * starting month and whether the query goes by organisation or by user. onClick changes the month
 * and cumulative flag, or opens DotMapScreenActivity to pick another organisation or user, and
 * onActivityResult stores that pick. Each load reads the shared year, month, isChecked, isCanOrg,
 * org_id and userId fields, and loads run from onResume, the date dialog and pull to refresh.
 */
package com.privovik.sts.function.report_form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.dot.DotMapScreenActivity;
import com.privovik.sts.function.main.adapter.MainAdapter;
import com.privovik.sts.function.main.bean.MainData;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.TimeUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ReportFormActivity extends BaseActivity {

    @InjectView(R.id.report_form_select_date_tv)
    TextView dateTv;
    @InjectView(R.id.report_form_screen_tv)
    TextView screenTv;
    @InjectView(R.id.report_form_rv)
    RecyclerView mRv;
    @InjectView(R.id.report_form_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Zero-based as from Calendar.MONTH, so 0 is January; it is shown and sent as month+1.
     */
    private int year;
    private int month;
    private long org_id;
    /**
     * Non-zero only when a saved other organisation exists; it is then sent to
     * DotMapScreenActivity as otherOrgId.
     */
    private long otherOrgId;
    private long userId;
    /**
     * When true, each load also sends a range from January 1 of year to the end of the chosen
     * month.
     */
    private boolean isChecked = false;
    /**
     * Chooses the query key: org_id when true, user with userId when false.
     */
    private boolean isCanOrg = false;
    private String org_name = "";
    /**
     * Whether tapping the screen label opens the organisation picker.
     */
    private boolean isCanSelect = false;
    private static final int REQUEST_SCREEN_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_form_activity_layout);
        ButterKnife.inject(this);
        App.fullScreen(this, true);
        initView();
    }

    private void initView() {
        userId = SharedPreferencesUtil.getUserInfo().getId();
        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);//获取年份
        month = ca.get(Calendar.MONTH);//获取月份
        // Zero-pads months before October: month 2 shows as 03, month 10 as 11.
        dateTv.setText(year+"-"+ (month < 9 ? "0" + (month+1) : (month+1)));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMainData();
            }
        });
        OrganizationAllModel orgAndWeight = SharedPreferencesUtil.getOrgAndWeight();
        OrganizationAllModel otherOrg = SharedPreferencesUtil.getOtherOrg();


            // A saved other organisation takes precedence and allows choosing; otherwise the main
            // organisation is used and the role decides.
            if (otherOrg != null) {
                org_id = otherOrg.getOrganization().getId();
                otherOrgId = org_id;
                org_name = otherOrg.getOrganization().getOrg_name();
                screenTv.setText(org_name);
                isCanOrg = true;
                isCanSelect = true;
            } else {
                org_id = SharedPreferencesUtil.getMainOrg();
                boolean isOnlyJob = false;
                // Role id 27 goes to organisation mode whatever its weight.
                if (orgAndWeight.getRole().getId() == 27) {
                    isOnlyJob = true;
                }
                // Roles with weight below 30 query by the logged-in user, whose name is shown, and
                // cannot open the picker.
                if (orgAndWeight.getRole().getWeight() < 30 && !isOnlyJob) {
                    screenTv.setText(App.getUserModel().getUser_name());
                } else {
                    org_name = orgAndWeight.getOrganization().getOrg_name();
                    screenTv.setText(org_name);
                    isCanSelect = true;
                    isCanOrg = true;
                }
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here covers the first display after onCreate and the return from
        // DotMapScreenActivity, since onActivityResult runs before onResume and has already stored
        // the new choice.
        getMainData();
    }

    @OnClick({R.id.report_form_back_iv, R.id.report_form_select_date_tv, R.id.report_form_screen_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_form_back_iv:
                finish();
                break;
            case R.id.report_form_select_date_tv:
                // Opens on the current year and month at day 1 with the cumulative checkbox
                // preset; confirming stores the new month and flag and reloads at once.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReportFormActivity.this, 0, new DatePickerDialog.OnDateSetAndCheckBoxListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth, boolean checked) {
                        year = startYear;
                        month = startMonthOfYear;
                        dateTv.setText(year+"-"+ (month < 9 ? "0" + (month+1) : (month+1)));
                        isChecked = checked;
                        getMainData();
                    }
                }, year, month, 1, "是否查询累计值", isChecked);
                datePickerDialog.show();
                break;
            case R.id.report_form_screen_tv:
                if (isCanSelect) {
                    Intent intent = new Intent(this, DotMapScreenActivity.class);
                    intent.putExtra("upable", false);
                    intent.putExtra("isCheckBox", true);
                    intent.putExtra("isShowSearch", false);
                    if (otherOrgId > 0){
                        intent.putExtra("otherOrgId", otherOrgId);
                    }
                    startActivityForResult(intent, REQUEST_SCREEN_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SCREEN_CODE:
                    // org_id and org_name are always taken from the result; a positive user_id
                    // switches to user mode with that id, otherwise the query goes by org_id.
                    org_id = data.getLongExtra("org_id", 0);
                    org_name = data.getStringExtra("org_name");
                    String user_name = data.getStringExtra("user_name");
                    long user = data.getLongExtra("user_id", 0);
                    if (user > 0){
                        userId = user;
                        isCanOrg = false;
                        screenTv.setText(user_name);
                    }else {
                        isCanOrg = true;
                        screenTv.setText(org_name);
                    }
                    break;
            }
        }
    }

    private void getMainData() {
        Map<String, Object> map = new HashMap<>();
        if (isChecked) {
            // 累计值从所选年份的年初开始
            String begin = year+"-01-01";
            // TimeUtil receives the first day of the chosen month and its end_time entry is used,
            // e.g. month 4 gives a range from year-01-01 to the end of month 05.
            String end = (String) TimeUtil.getFirstAndLastDay(year+"-"+(month < 9 ? "0" + (month+1) : (month+1))+"-01").get("end_time");
            map.put("start_time", begin);
            map.put("end_time", end);
        }
        map.put("year", year);
        // Before October this is a zero-padded String such as 05; later months go in as the
        // Integer 10, 11 or 12.
        map.put("month", month < 9 ? 0 + "" + (month + 1) : (month + 1));
        if (isCanOrg) {
            map.put("org_id", org_id);
        } else {
            map.put("user", userId);
        }
        RetrofitService.getMainData(map).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<MainData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void finished() {
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void call(BaseModel<MainData> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Each successful response gets a new layout manager and MainAdapter, and the
                    // adapter receives the same filter values that built the query.
                    mRv.setLayoutManager(new LinearLayoutManager(ReportFormActivity.this));
                    MainAdapter mainAdapter = new MainAdapter(ReportFormActivity.this, baseModel.getData(), isCanOrg, year, month, org_id, org_name, isChecked);
                    mRv.setAdapter(mainAdapter);
                } else {
                    // Any code other than 1 shows the server message and leaves the list
                    // unchanged.
                    MyToast.showError(baseModel.getMsg());
                }
                refreshLayout.setRefreshing(false);
            }
        }, true));
    }
}
