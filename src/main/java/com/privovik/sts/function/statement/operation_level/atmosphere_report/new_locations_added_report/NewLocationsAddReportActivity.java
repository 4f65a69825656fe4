/*
 * Shows a monthly new-customer report for one organization and lets the user change the month or
 * organization. onCreate binds views, sets up a horizontal list and requests the organizations in
 * scope; that response selects the stored main organization and calls initView, which sets the
 * current month and loads both report parts. bindPointData fills the point count, its ratio and
 * the list, and bindData fills the reach rate, difference and three bar columns; each month or
 * organization change reruns both. year, month, org_id, is_end and mOrgName form the shared filter
 * that both requests and both drill-down activities read.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.statement.bean.AllParentOrg;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.IsEnd;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter.NewLocationsAddReportAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.NewLocationAddReport;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.NewLocationAddReportPoint;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.PColumn;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NewLocationsAddReportActivity extends BaseActivity {

    @InjectView(R.id.new_location_add_report_incremental_target)
    PColumn incremental_target;
    @InjectView(R.id.new_location_add_report_sales_target)
    PColumn sales_target;
    @InjectView(R.id.new_location_add_report_actually_reach)
    PColumn actually_reach;
    @InjectView(R.id.new_location_add_report_budgetary_reach_rate)
    TextView budgetary_reach_rate;
    @InjectView(R.id.new_location_add_report_difference)
    TextView difference;
    @InjectView(R.id.new_location_add_report_number_of_repayment_pens)
    TextView number_of_repayment_pens;
    @InjectView(R.id.new_location_add_report_average_amount_of_money_per_day)
    TextView average_amount_of_money_per_day;
    @InjectView(R.id.activity_new_location_add_report_year)
    TextView monthSpinner;
    @InjectView(R.id.activity_new_location_add_report_company)
    TextView company;
    @InjectView(R.id.new_location_add_report_canal)
    RecyclerView mRecyclerView;
    private String year;//选择的时间显示
    private String month;//选择的时间显示
    private String mOrgName;//选择的机构名称
    private int org_id;//当前的机构ID
    private int point_type;
    private int mClickType;
    /**
     * Taken from the selected organization's entry in orgss and forwarded to the drill-down
     * screens.
     */
    private int is_end;

    /**
     * orgs and orgss are parallel: index i in one describes the same organization as index i in
     * the other, which the organization picker relies on.
     */
    private ArrayList<TieBean> orgs = new ArrayList<>();
    private ArrayList<IsEnd> orgss = new ArrayList<>();
    private NewLocationsAddReportAdapter mNewLocationsAddReportAdapter;
    /**
     * Holds what the adapter returns from its latest setDataMap call.
     */
    private ArrayList<NewLocationAddReportPoint.DataMap> mDataMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_locations_add_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("新增客户报表");
        getAllParentOrg();
        mRecyclerView.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; bindPointData supplies the rows once its request succeeds.
        mNewLocationsAddReportAdapter = new NewLocationsAddReportAdapter(this, null);
        mRecyclerView.setAdapter(mNewLocationsAddReportAdapter);
        // A row click opens the branch detail screen with the current filter and mClickType 2; the
        // clicked position is not passed.
        mNewLocationsAddReportAdapter.setmListener(new com.privovik.sts.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(NewLocationsAddReportActivity.this, BranchNewLocationsAddReportClickActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("year", year);
                mBundle.putString("month", month);
                mBundle.putInt("org_id", org_id);
                mBundle.putInt("is_end", is_end);
                mBundle.putInt("mClickType", 2);
                mBundle.putString("mOrgName", mOrgName);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR) + "";
        // Calendar.MONTH counts from 0, so 1 is added and single digits get a leading zero: March
        // gives 2 + 1 = 3, shown as "03"; November gives "11".
        month = ((calendar.get(Calendar.MONTH) + 1) > 9 ? (calendar.get(Calendar.MONTH) + 1) + "" : "0" + (calendar.get(Calendar.MONTH) + 1));
        monthSpinner.setText(year + "." + month);
        // Both requests read year, month and org_id, so these must be set first.
        bindPointData();
        bindData();
    }

    @OnClick({R.id.activity_new_location_add_report_year, R.id.activity_new_location_add_report_company, R.id.new_location_add_report_actually_reach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_new_location_add_report_year:
                final Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        String mmonth;
                        // DatePicker months are also 0-based: startMonthOfYear 8 becomes "09".
                        if ((startMonthOfYear + 1) < 10) {
                            mmonth = "0" + (startMonthOfYear + 1);
                        } else {
                            mmonth = (startMonthOfYear + 1) + "";
                        }
                        monthSpinner.setText(startYear + "." + mmonth);
                        year = startYear + "";
                        month = mmonth;
                        bindPointData();
                        bindData();
                    }
                }, year == null ? c.get(Calendar.YEAR) : Integer.valueOf(year), month == null ? c.get(Calendar.MONTH) : Integer.valueOf(month) - 1, c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.activity_new_location_add_report_company:
                DialogUIUtils.showMdBottomSheet(this, true, "选择组织", orgs, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // A trailing space is appended to the displayed organization name.
                        company.setText(text + " ");
                        mOrgName = text + "";
                        // The picker position indexes both orgs and orgss, which only works while
                        // the two lists stay the same length and order.
                        org_id = orgs.get(position).getId();
                        is_end = orgss.get(position).getIs_end();
                        bindPointData();
                        bindData();
                    }
                }).show();
                break;
            case R.id.new_location_add_report_actually_reach:
                // Tapping the actual-reach column opens the branch breakdown with the same filter
                // and mClickType 1.
                Intent mIntent = new Intent(NewLocationsAddReportActivity.this, BranchNewLocationsAddReportActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("year", year);
                mBundle.putString("month", month);
                mBundle.putInt("org_id", org_id);
                mBundle.putInt("is_end", is_end);
                mBundle.putInt("mClickType", 1);
                mBundle.putString("mOrgName", mOrgName);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                break;
        }
    }

    /*新增客户达成率（每月新用户） 数据处理*/
    private void bindData() {
        // Requests the month's actual new-customer count and its budget for the selected
        // organization.
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);//年月
        vs.put("month", month);//年月
        vs.put("org_id", org_id);//机构ID
        RetrofitService.getNewPointRate(vs).subscribe(RetrofitService.newSubscriber(NewLocationsAddReportActivity.this, new ActionRequest<BaseModel<NewLocationAddReport>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {
                // Only this request hides the loading dialog that bindPointData shows, which works
                // because bindPointData is always called first.
                LoadDialog.Hide();
            }

            @Override
            public void call(BaseModel<NewLocationAddReport> newLocationAddReportBaseModel) {
                if (newLocationAddReportBaseModel.getCode() == 1) {
                    // Only the first element of the returned data is used.
                    NewLocationAddReport date = newLocationAddReportBaseModel.getData().get(0);

                    //达成率（每月新用户） ：实际达成的新增客户数量/预算额度
                    if (date.getNum() == 0) {//实际为0的情况
                        // Zero actual gives "0%" even when the budget is also zero; a nonzero
                        // actual with zero budget gives "100%", avoiding division by zero.
                        budgetary_reach_rate.setText(0 + "%");
                    } else if (date.getBudget_num() == 0) {//预算为0 的情况
                        budgetary_reach_rate.setText(100 + "%");
                    } else {
                        // The pattern keeps one decimal with thousands grouping, so a value of
                        // 1234.56 prints as "1,234.6".
                        budgetary_reach_rate.setText(new DecimalFormat("#,##0.0").format(date.getNum() / date.getBudget_num() * 100) + "%");
                    }

                    //差额（每月新用户）  实际达成的新增客户数量- 预算额度
                    difference.setText("" + (date.getNum() - date.getBudget_num()));

                    //柱状图处理
                    double allNumb ;//柱状图的最大值
                    // The bar scale is the larger of the actual count and budget × 2.1 / 1.85:
                    // budget 37 gives 77.7 / 1.85 = 42.0, so an actual of 50 sets the scale to 50
                    // and an actual of 30 sets it to 42.0.
                    if (date.getNum() > (date.getBudget_num() * 2.1) / 1.85) {
                        allNumb = date.getNum();
                    } else {
                        allNumb = (date.getBudget_num() * 2.1) / 1.85;
                    }

                    // All three columns share the maximum scale + 40, so their heights compare
                    // directly; this column's value is rounded half-up to two decimals.
                    incremental_target.setData((float) new BigDecimal((date.getBudget_num() * 2.1) / 1.85).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) (40.0 + allNumb), "");
                    sales_target.setData(date.getBudget_num(), (float) allNumb + 40, "");
                    // The actual column gets the first color only when it exceeds the budget;
                    // equal to or under budget uses the second.
                    if (date.getNum() > date.getBudget_num()) {
                        actually_reach.setmColor(Color.parseColor("#ff9090"));
                    } else {
                        actually_reach.setmColor(Color.parseColor("#71b0ff"));
                    }

                    actually_reach.setData(date.getNum(), (float) allNumb + 40, "");
                } else {
                    ToastUtil.show(newLocationAddReportBaseModel.getMsg());
                }
            }
        }, true));
    }

    /*增长点数量 平均每点新增客户量 ( 机构点数量)*/
    private void bindPointData() {
        // Shown here and hidden in bindData's finished callback.
        LoadDialog.Show(NewLocationsAddReportActivity.this);
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);//年月
        vs.put("month", month);//年月
        vs.put("org_id", org_id);//机构ID
        RetrofitService.getNewPointArea(vs).subscribe(RetrofitService.newSubscriber(NewLocationsAddReportActivity.this, new ActionRequest<BaseModel<NewLocationAddReportPoint>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<NewLocationAddReportPoint> newLocationAddReportPointBaseModel) {
                if (newLocationAddReportPointBaseModel.getCode() == 1) {
                    NewLocationAddReportPoint newLocationAddReportPoint = newLocationAddReportPointBaseModel.getData().get(0);
                    // Displays the number of growth points returned for the selected month and
                    // organization.
                    number_of_repayment_pens.setText(newLocationAddReportPoint.getPoint_num() + "");

                    // Same zero rules as the reach rate, applied to point_num over b_point_num:
                    // zero points give "0%", a zero b_point_num with nonzero points gives "100%".
                    if (newLocationAddReportPoint.getPoint_num() == 0) {//实际为0的情况
                        average_amount_of_money_per_day.setText(0 + "%");
                    } else if (newLocationAddReportPoint.getB_point_num() == 0) {//预算为0 的情况
                        average_amount_of_money_per_day.setText(100 + "%");
                    } else {
                        average_amount_of_money_per_day.setText(new DecimalFormat("#,##0.0").format((newLocationAddReportPoint.getPoint_num() / newLocationAddReportPoint.getB_point_num()) * 100) + "%");
                    }

                    // The adapter is cleared before the new map is set; mDataMap ends up with the
                    // second call's return.
                    mDataMap = mNewLocationsAddReportAdapter.setDataMap(null);
                    mDataMap = mNewLocationsAddReportAdapter.setDataMap(newLocationAddReportPointBaseModel.getData().get(0).getDatamap());
                } else {
                    ToastUtil.show(newLocationAddReportPointBaseModel.getMsg());
                }
            }
        }, true));
    }


    /*作用范围内所有机构*/
    private void getAllParentOrg() {
        Map<String, Object> vs = new HashMap<>();
        // Square brackets are stripped from the stored organization list before sending, e.g.
        // "[3,7]" becomes "3,7".
        String s = SharedPreferencesUtil.getOrgs().replace("[", "").replace("]", "");
        vs.put("org_list", s);
        RetrofitService.getAllParentOrg(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ArrayList<AllParentOrg>>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<ArrayList<AllParentOrg>> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Both lists are rebuilt on each successful response, replacing any earlier
                    // picker contents.
                    orgs = new ArrayList<>();
                    orgss = new ArrayList<>();
                    for (ArrayList<AllParentOrg> allParentOrgs : baseModel.getData()) {
                        // The loop variable shadows the orgss field, which is why the field is
                        // reached through NewLocationsAddReportActivity.this below.
                        for (AllParentOrg orgss : allParentOrgs) {
                            boolean haveOrg = false;
                            // An organization seen earlier in any nested list is skipped, so the
                            // first occurrence wins and orgs and orgss grow in step.
                            for (TieBean tieBean : orgs) {
                                if (tieBean.getId() == orgss.getId()) {
                                    haveOrg = true;
                                }
                            }
                            if (!haveOrg) {
                                // The stored main organization is pre-selected in the picker and
                                // its is_end recorded.
                                if (orgss.getId() == SharedPreferencesUtil.getMainOrg()) {
                                    TieBean tieBean = new TieBean(orgss.getOrg_name(), orgss.getId());
                                    tieBean.setSelect(true);
                                    orgs.add(tieBean);
                                    IsEnd isEnd = new IsEnd(orgss.getIs_end());
                                    NewLocationsAddReportActivity.this.orgss.add(isEnd);
                                    is_end = orgss.getIs_end();
                                } else {
                                    NewLocationsAddReportActivity.this.orgss.add(new IsEnd(orgss.getIs_end()));
                                    orgs.add(new TieBean(orgss.getOrg_name(), orgss.getId()));
                                }
                            }
                        }
                    }
                    // If the main organization is not in the list, org_id, is_end, mOrgName and
                    // the company text keep their previous values (0 and null on first load).
                    for (TieBean tieBean : orgs) {
                        if (tieBean.getId() == SharedPreferencesUtil.getMainOrg()) {
                            org_id = tieBean.getId();
                            company.setText(tieBean.getTitle() + "");
                            // is_end is read from orgss at the same position the main organization
                            // holds in orgs.
                            is_end = NewLocationsAddReportActivity.this.orgss.get(orgs.indexOf(tieBean)).getIs_end();
                            mOrgName=tieBean.getTitle();
                        }
                    }
                    // initView resets the month to the current one and loads both report parts for
                    // the chosen organization.
                    initView();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
