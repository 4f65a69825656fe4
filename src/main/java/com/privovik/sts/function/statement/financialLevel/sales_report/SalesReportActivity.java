/*
 * Shows a company shipment report as bar columns and figures, filtered by year, month, channel
 * type and organisation. onCreate binds the views and first loads the organisation list. Only when
 * that load succeeds does initView build the pickers and start three requests: the monthly totals,
 * the per-day amounts for the seven day slots, and customer counts by time band. All requests read
 * the shared filter fields (pointType, org_id and, for the totals, year and month), so a picker
 * changes a field and then re-runs the requests that send it. Taps on columns and rows open detail
 * screens using the current filters or the per-day data kept from the last response.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.statement.bean.AllParentOrg;
import com.privovik.sts.function.statement.bean.DayReturnCount;
import com.privovik.sts.function.statement.bean.DayReturnMoney;
import com.privovik.sts.function.statement.financialLevel.BackPaymentCustomerActivity;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.IsEnd;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReport;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.net.RetrofitService;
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

/**
 * 公司发货报表
 */

public class SalesReportActivity extends BaseActivity {
    @InjectView(R.id.sales_report_incremental_target)
    PColumn incremental_target;
    @InjectView(R.id.sales_report_sales_target)
    PColumn sales_target;
    @InjectView(R.id.sales_report_actually_reach)
    PColumn actually_reach;
    @InjectView(R.id.sales_report_last_seven_days1)
    PColumn day1;
    @InjectView(R.id.sales_report_last_seven_days2)
    PColumn day2;
    @InjectView(R.id.sales_report_last_seven_days3)
    PColumn day3;
    @InjectView(R.id.sales_report_last_seven_days4)
    PColumn day4;
    @InjectView(R.id.sales_report_last_seven_days5)
    PColumn day5;
    @InjectView(R.id.sales_report_last_seven_days6)
    PColumn day6;
    @InjectView(R.id.sales_report_last_seven_days7)
    PColumn day7;
    @InjectView(R.id.sales_report_three_to_six_month)
    PColumn three_to_six_month;
    @InjectView(R.id.sales_report_one_to_three_month)
    PColumn one_to_three_month;
    @InjectView(R.id.sales_report_one_month)
    PColumn one_month;
    @InjectView(R.id.sales_report_budgetary_reach_rate)
    TextView budgetary_reach_rate;
    @InjectView(R.id.sales_report_difference)
    TextView difference;
    @InjectView(R.id.sales_report_number_of_repayment_pens)
    TextView number_of_repayment_pens;
    @InjectView(R.id.sales_report_average_amount_of_money_per_day)
    TextView average_amount_of_money_per_day;
    @InjectView(R.id.sales_report_customers_number)
    TextView customers_number;
    @InjectView(R.id.sales_report_customer_return_active_number)
    TextView customer_return_active_number;

    @InjectView(R.id.activity_sales_report_year)
    TextView yearSpinner;
    @InjectView(R.id.activity_sales_report_month_spinner)
    TextView monthSpinner;
    @InjectView(R.id.activity_sales_report_class)
    TextView point_type;
    @InjectView(R.id.activity_sales_report_company)
    TextView company;
    @InjectView(R.id.sales_report_last_seven_day_tv1)
    TextView daydate1;
    @InjectView(R.id.sales_report_last_seven_day_tv2)
    TextView daydate2;
    @InjectView(R.id.sales_report_last_seven_day_tv3)
    TextView daydate3;
    @InjectView(R.id.sales_report_last_seven_day_tv4)
    TextView daydate4;
    @InjectView(R.id.sales_report_last_seven_day_tv5)
    TextView daydate5;
    @InjectView(R.id.sales_report_last_seven_day_tv6)
    TextView daydate6;
    @InjectView(R.id.sales_report_last_seven_day_tv7)
    TextView daydate7;


    private ArrayList<TextView> days = new ArrayList<>();//天
    private ArrayList<PColumn> dayNumbs = new ArrayList<>();//天累计销售
    private ArrayList<TieBean> monthData = new ArrayList<>(), yearData = new ArrayList<>();//年，月
    private int year;   //选择的年份
    /**
     * This is a two-digit month string; for example, month 3 becomes "03". It is sent unchanged in
     * requests and screen extras.
     */
    private String month; //选择的月份
    /**
     * The value -1 is the all-channels entry. Any other value is a code from the point_type
     * dictionary.
     */
    private int pointType;//网点类型
    /**
     * This stays 0 until the organisation response finds the main organisation.
     */
    private int org_id;//组织
    private ArrayList<TieBean> orgs = new ArrayList<>();//组织
    /**
     * This list is kept index-aligned with orgs: every org kept adds one entry to each list. That
     * lets a position from the org picker read is_end at the same index.
     */
    private ArrayList<IsEnd> orgss = new ArrayList<>();//组织
    /**
     * These are the picker entries: the all-channels entry (-1) first, then one entry per
     * dictionary item.
     */
    private ArrayList<TieBean> points = new ArrayList<>();
    /**
     * This holds the last seven-day response. It is null until that response arrives, which hasDay
     * checks before a row tap reads it.
     */
    private ArrayList<DayReturnMoney> data;
    /**
     * day, months and years are set from the tapped entry's date just before salesReportDays reads
     * them.
     */
    private String day;//天
    private String months;//月
    private String years;

    @InjectView(R.id.sales_report_last_seven_days1_linear1)
    LinearLayout linear1;
    @InjectView(R.id.sales_report_last_seven_days1_linear2)
    LinearLayout linear2;
    @InjectView(R.id.sales_report_last_seven_days1_linear3)
    LinearLayout linear3;
    @InjectView(R.id.sales_report_last_seven_days1_linear4)
    LinearLayout linear4;
    @InjectView(R.id.sales_report_last_seven_days1_linear5)
    LinearLayout linear5;
    @InjectView(R.id.sales_report_last_seven_days1_linear6)
    LinearLayout linear6;
    @InjectView(R.id.sales_report_last_seven_days1_linear7)
    LinearLayout linear7;
    @InjectView(R.id.sales_report_one_month01)
    LinearLayout linearLayout01;
    @InjectView(R.id.sales_report_one_month02)
    LinearLayout linearLayout02;
    @InjectView(R.id.sales_report_one_month03)
    LinearLayout linearLayouto3;
    /**
     * The selected organisation's name is passed on to the detail screens. It is set by the
     * organisation load and by the organisation picker.
     */
    private String mName;
    private int is_end;
    /**
     * This is the amount of the tapped day. A zero amount shows a message instead of opening the
     * details screen.
     */
    private double num;

    /**
     * Order matters here: the layout must be set before ButterKnife.inject can find the views.
     * Only the organisation list is loaded at this point, because the report requests need the
     * org_id it yields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(SalesReportActivity.this);

        setCenterToolbarColor("公司发货报表");
        getAllParentOrg();

    }

    /*
     * 初始化页面
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        //设置天数日期
        days.add(daydate1);
        // The lists hold the slots in order, so entry i of the seven-day response fills days[i]
        // and dayNumbs[i].
        days.add(daydate2);
        days.add(daydate3);
        days.add(daydate4);
        days.add(daydate5);
        days.add(daydate6);
        days.add(daydate7);
        //累计发货
        dayNumbs.add(day1);
        dayNumbs.add(day2);
        dayNumbs.add(day3);
        dayNumbs.add(day4);
        dayNumbs.add(day5);
        dayNumbs.add(day6);
        dayNumbs.add(day7);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. In March, for example, s is 3 and month
        // becomes "03".
        int s = calendar.get(Calendar.MONTH) + 1;
        TieBean monthBean;
        month = s < 10 ? "0" + s : "" + s;

        //设置年选择
        TieBean yearBean;
        // This builds five years, newest first. For current year Y the entries are Y down to Y-4,
        // with Y preselected.
        for (int y = calendar.get(Calendar.YEAR); y > calendar.get(Calendar.YEAR) - 5; y--) {
            if (calendar.get(Calendar.YEAR) == y) {
                yearBean = new TieBean(y + "");
                yearBean.setSelect(true);
                yearData.add(yearBean);
            } else {
                yearData.add(new TieBean(y + ""));
            }
        }
        yearSpinner.setText(calendar.get(Calendar.YEAR) + " ");

        //设置月选择
        for (int i = 1; i < 13; i++) {
            if (calendar.get(Calendar.MONTH) + 1 == i) {
                monthBean = new TieBean(i + "月", i);
                monthBean.setSelect(true);
                monthData.add(monthBean);
            } else {
                monthData.add(new TieBean(i + "月", i));
            }
        }
        monthSpinner.setText((calendar.get(Calendar.MONTH) + 1) + "月 ");


        //网点类型
        boolean isFirst = true;
        // The all-channels entry with id -1 comes first. pointType is set to -1, and the label
        // set, only inside the loop. With an empty dictionary neither happens here, and pointType
        // keeps its default of 0.
        TieBean pointBean = new TieBean("全渠道", -1);
        points.add(pointBean);
        for (InputParams ss : App.getDictionary("point_type", 0)) {
            pointBean = new TieBean(ss.getValue(), ss.getCode());
            if (isFirst) {
                isFirst = false;
                pointBean.setSelect(true);
                point_type.setText("全渠道");
                pointType = -1;
            }
            points.add(pointBean);
        }
        // The three requests start together, and each response fills its own views, so they can
        // arrive in any order.
        getReturnStatement();
        getReturnStatementByMonth();
        getReturnByPoint();
    }

    /*
     * 获取数据
     */
    private void getReturnStatement() {
        // Only this request sends year and month, so the year and month pickers re-run only this
        // one.
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);
        vs.put("supply_type", 0);//公司发货
        RetrofitService.getOrderReport(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesReport>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void call(BaseModel<SalesReport> salesReportBaseModel) {

                        // Code 1 is treated as success; any other code shows the server message.
                        // Only the first element of the data list is used.
                        if (salesReportBaseModel.getCode() == 1) {
                            SalesReport data = (salesReportBaseModel.getData()).get(0);

                            // The rate is rounded half-up to two places: a rate of 87.456 shows as
                            // 87.46%.
                            double f = new BigDecimal(data.getYield_rate()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            budgetary_reach_rate.setText(f + "%");
                            // The value is grouped with no decimals: 1234567.8 shows as 1,234,568.
                            difference.setText(new DecimalFormat("#,##0").format(data.getBetween_sale()));

                            double allNumb;
                            // The incremental target is sale_money*2.1/1.85. The column scale is
                            // the larger of that target and stock_send_money, times 5/4. Example:
                            // sale_money 1850 gives a target of 2100; with stock_send_money 1500
                            // the scale is 2100*5/4 = 2625.
                            if (data.getSale_money() * 2.1 / 1.85 > data.getStock_send_money()) {
                                allNumb = data.getSale_money() * 2.1 / 1.85;
                            } else {
                                allNumb = data.getStock_send_money();
                            }

                            // All three columns share the same maximum, so their heights can be
                            // compared directly.
                            incremental_target.setData((float) new BigDecimal(data.getSale_money() * 2.1 / 1.85).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) allNumb * 5 / 4f, "");
                            sales_target.setData((float) new BigDecimal(data.getSale_money()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) allNumb * 5 / 4f, "");
                            // A shipped amount above sale_money picks one color, and any other
                            // case picks the other. The color is set before setData is called.
                            if (data.getStock_send_money() > data.getSale_money()) {
                                actually_reach.setmColor(Color.parseColor("#ff9090"));
                            } else {
                                actually_reach.setmColor(Color.parseColor("#71b0ff"));
                            }
                            actually_reach.setData((float) new BigDecimal(data.getStock_send_money()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) allNumb * 5 / 4f, "");

                            number_of_repayment_pens.setText(data.getCount() + "");//回款网点台数
                            // The daily average divides by a fixed 30: a shipped amount of 90000
                            // shows as 3,000.
                            average_amount_of_money_per_day.setText(new DecimalFormat("#,##0").format(data.getStock_send_money() / 30));//日均金额
                            customers_number.setText(data.getPoint_count() + "");//客户数量
                            customer_return_active_number.setText(data.getActive_point_count() + "");//激活客户数量
                        } else {
                            ToastUtil.show(salesReportBaseModel.getMsg());
                        }
                    }

                    // Failures are left to RetrofitService.newSubscriber; this callback adds
                    // nothing, so the views keep their previous values.
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }
                }, true));
    }

    /**
     * 获取最近七天每日发货
     */
    private void getReturnStatementByMonth() {
        // This request sends no year or month, so its data does not follow the year and month
        // pickers.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);
        vs.put("supply_type", 0);//公司发货
        RetrofitService.getOrderReportByMonth(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DayReturnMoney>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void call(BaseModel<DayReturnMoney> dayReturnMoneyBaseModel) {
                        if (dayReturnMoneyBaseModel.getCode() == 1) {
                            // The data is kept in the field so that later row taps can read each
                            // day's date and amount.
                            data = dayReturnMoneyBaseModel.getData();

                            // The first pass writes each entry's day of the month (characters 8
                            // and 9 of its date) into the matching label. It also finds the
                            // largest amount, which the second pass needs before any column is
                            // drawn.
                            int i = 0;
                            double allNumb = 0;
                            for (DayReturnMoney t : data) {
                                days.get(i).setText(t.getDay().substring(8, 10) + "日");
                                if (t.getMoney() > allNumb) {
                                    allNumb = t.getMoney();
                                }
                                i++;
                            }

                            // The second pass draws the columns against the largest amount times
                            // 5/4; for example, a top day of 400 gives a scale of 500. Only the
                            // first column gets its color set here.
                            i = 0;
                            for (DayReturnMoney t : data) {
                                if (i == 0) {
                                    dayNumbs.get(i).setmColor(Color.parseColor("#484848"));
                                    dayNumbs.get(i).setData((float) t.getMoney(), (float) (allNumb * 5 / 4f), "");
                                } else {
                                    dayNumbs.get(i).setData((float) t.getMoney(), (float) (allNumb * 5 / 4f), "");
                                }
                                i++;
                            }
                        } else {
                            ToastUtil.show(dayReturnMoneyBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }
                }, true));
    }

    /**
     * 按时间段统计发货客户数
     */
    private void getReturnByPoint() {
        // Like the seven-day request, this one ignores year and month.
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);
        vs.put("supply_type", 0);//公司发货
        RetrofitService.getOrderCountByPoint(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DayReturnCount>>() {
                    @Override
                    public void call(BaseModel<DayReturnCount> data) {
                        if (data.getCode() == 1) {
                            // The scale is the largest of the three band counts plus 100: counts
                            // of 30, 50 and 20 give 150. This local num hides the field of the
                            // same name.
                            DayReturnCount dayReturnCount = data.getData().get(0);
                            double num;
                            if (dayReturnCount.getNow_month() > dayReturnCount.getThree_month()) {
                                num = dayReturnCount.getNow_month();
                            } else {
                                num = dayReturnCount.getThree_month();
                            }
                            if (dayReturnCount.getSix_month() > num) {
                                num = dayReturnCount.getSix_month();
                            }
                            one_month.setData(dayReturnCount.getNow_month(), (float) num + 100, "个");
                            one_to_three_month.setData(dayReturnCount.getThree_month(), (float) num + 100, "个");
                            three_to_six_month.setData(dayReturnCount.getSix_month(), (float) num + 100, "个");
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }
                }, true));
    }


    @OnClick({R.id.activity_sales_report_year, R.id.activity_sales_report_month_spinner, R.id.activity_sales_report_class,
            R.id.activity_sales_report_company, R.id.sales_report_actually_reach,
            R.id.sales_report_last_seven_days1_linear1, R.id.sales_report_last_seven_days1_linear2,
            R.id.sales_report_last_seven_days1_linear3, R.id.sales_report_last_seven_days1_linear4,
            R.id.sales_report_last_seven_days1_linear5, R.id.sales_report_last_seven_days1_linear6,
            R.id.sales_report_last_seven_days1_linear7, R.id.sales_report_one_month01,R.id.sales_report_one_month02,R.id.sales_report_one_month03})
    public void onViewClicked(View view) {
        // Every bound click target lands here, and the view id decides the action.
        switch (view.getId()) {
            case R.id.activity_sales_report_year:
                // Year and month choices re-run only the monthly totals, because the other two
                // requests do not send them.
                DialogUIUtils.showMdBottomSheet(this, true, "选择年份", yearData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        yearSpinner.setText(text + " ");
                        // The year entries are built from integers, so the chosen text parses back
                        // to a year.
                        year = Integer.valueOf(text.toString());
                        getReturnStatement();
                    }
                }).show();
                break;
            case R.id.activity_sales_report_month_spinner:
                DialogUIUtils.showMdBottomSheet(this, true, "选择月份", monthData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        monthSpinner.setText(text + " ");
                        // The id is read instead of the label to rebuild the two-digit month:
                        // position 8 holds id 9, which gives "09".
                        int s = monthData.get(position).getId();
                        month = s < 10 ? "0" + s : "" + s;

                        getReturnStatement();
                    }
                }).show();
                break;
            case R.id.activity_sales_report_class:
                DialogUIUtils.showMdBottomSheet(this, true, "选择网点类型", points, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        point_type.setText(text + " ");
                        // Channel and organisation changes re-run all three requests, because
                        // every one of them sends pointType and org_id.
                        pointType = points.get(position).getId();
                        getReturnStatement();
                        getReturnByPoint();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.activity_sales_report_company:
                DialogUIUtils.showMdBottomSheet(this, true, "选择组织", orgs, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        company.setText(text + " ");
                        org_id = orgs.get(position).getId();
                        // is_end is read from orgss at the same position, which relies on the two
                        // lists being built in step.
                        is_end = orgss.get(position).getIs_end();
                        mName = text + "";
                        getReturnStatement();
                        getReturnByPoint();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.sales_report_actually_reach:
                // This opens the branch breakdown with the current filters, typeDay 1, and the
                // organisation's is_end and name.
                Intent intent = new Intent(SalesReportActivity.this, BranchSalesReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("year", year + "");
                bundle.putString("month", month);
                bundle.putInt("points", pointType);
                bundle.putInt("orgs", org_id);
                bundle.putInt("typeDay", 1);
                bundle.putInt("is_end", is_end);
                bundle.putString("mName",mName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.sales_report_last_seven_days1_linear1:
                // Each slot reads the same index of data. A slot does nothing until the seven-day
                // response has arrived with that many entries. Date parts are cut at fixed positions: 0–3
                // year, 5–6 month, 8–9 day.
                if (!hasDay(0)) break;
                day = data.get(0).getDay().substring(8, 10);
                months = data.get(0).getDay().substring(5, 7);
                years = data.get(0).getDay().substring(0, 4);
                // num and the date fields must be set before salesReportDays runs, because it
                // reads years and months from the fields rather than from its parameters.
                num = data.get(0).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.sales_report_last_seven_days1_linear2:
                if (!hasDay(1)) break;
                day = data.get(1).getDay().substring(8, 10);
                months = data.get(1).getDay().substring(5, 7);
                years = data.get(1).getDay().substring(0, 4);
                num = data.get(1).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.sales_report_last_seven_days1_linear3:
                if (!hasDay(2)) break;
                day = data.get(2).getDay().substring(8, 10);
                months = data.get(2).getDay().substring(5, 7);
                years = data.get(2).getDay().substring(0, 4);
                num = data.get(2).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.sales_report_last_seven_days1_linear4:
                if (!hasDay(3)) break;
                day = data.get(3).getDay().substring(8, 10);
                months = data.get(3).getDay().substring(5, 7);
                years = data.get(3).getDay().substring(0, 4);
                num = data.get(3).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.sales_report_last_seven_days1_linear5:
                if (!hasDay(4)) break;
                day = data.get(4).getDay().substring(8, 10);
                months = data.get(4).getDay().substring(5, 7);
                years = data.get(4).getDay().substring(0, 4);
                num = data.get(4).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.sales_report_last_seven_days1_linear6:
                if (!hasDay(5)) break;
                day = data.get(5).getDay().substring(8, 10);
                months = data.get(5).getDay().substring(5, 7);
                years = data.get(5).getDay().substring(0, 4);
                num = data.get(5).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.sales_report_last_seven_days1_linear7:
                if (!hasDay(6)) break;
                day = data.get(6).getDay().substring(8, 10);
                months = data.get(6).getDay().substring(5, 7);
                years = data.get(6).getDay().substring(0, 4);
                num = data.get(6).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.sales_report_one_month01:
                // time_type does not follow row order: the second row sends 3 and the third row
                // sends 2.
                jumpOtherActivity("30天内", 1);
                break;
            case R.id.sales_report_one_month02:
                jumpOtherActivity("31天-90天",3);

                break;
            case R.id.sales_report_one_month03:
                jumpOtherActivity("91-180天", 2);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转已开通客户
     *
     * @param name
     * @param time_type
     */
    private void jumpOtherActivity(String name, int time_type) {
        // Unlike the day details, this passes the selected filter year and month, with type 2 and
        // the keys points and orgs.
        Intent intent1 = new Intent(SalesReportActivity.this, BackPaymentCustomerActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("year", year + "");
        bundle1.putString("month", month);
        bundle1.putInt("points", pointType);
        bundle1.putInt("orgs", org_id);
        bundle1.putString("name", name);
        bundle1.putInt("time_type", time_type);
        bundle1.putInt("type", 2);
        intent1.putExtras(bundle1);
        startActivity(intent1);
    }

    /**
     * 跳转展示发货详情
     *
     * @param day
     */
    private void salesReportDays(String day, double num) {
        // A day with a zero amount shows a message naming the day instead of opening the list.
        // Year and month come from the fields set by the tapped case, not from the filter pickers.
        if (num != 0) {
            Intent intent1 = new Intent(SalesReportActivity.this, DeliveryListActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putString("year", years + "");
            bundle1.putString("month", months);
            bundle1.putInt("point_type", pointType);
            bundle1.putInt("org_id", org_id);
            bundle1.putInt("supply_type", 0);
            bundle1.putString("day", day);
            bundle1.putInt("typeday", 2);
            bundle1.putInt("is_end", is_end);
            bundle1.putString("mName",mName);
            intent1.putExtras(bundle1);
            startActivity(intent1);
        } else {
            ToastUtil.show(day + "日公司没有发货");
        }
    }

    private boolean hasDay(int index) {
        // This is false before the seven-day response arrives (data is null) or when that response
        // has fewer than index+1 entries.
        return data != null && data.size() > index;
    }

    private void getAllParentOrg() {
        Map<String, Object> vs = new HashMap<>();
        // The brackets are stripped from the stored org list, so a list stored as [a,b] is sent as
        // a,b.
        String s = SharedPreferencesUtil.getOrgs().replace("[", "").replace("]", "");
        vs.put("org_list", s);
        RetrofitService.getAllParentOrg(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ArrayList<AllParentOrg>>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void call(BaseModel<ArrayList<AllParentOrg>> data) {
                        if (data.getCode() == 1) {
                            // Both lists are replaced rather than appended to, so they keep the
                            // same length.
                            orgs = new ArrayList<>();
                            //用于存放是否有下级
                            orgss = new ArrayList<>();
                            TieBean orgBean;
                            IsEnd isEnd;
                            // This flattens the nested lists and skips any organisation whose id
                            // is already in orgs, so an organisation under several parents appears
                            // once.
                            for (ArrayList<AllParentOrg> allParentOrgs : data.getData()) {
                                for (AllParentOrg org : allParentOrgs) {
                                    boolean isHaveOrg = false;
                                    for (TieBean s : orgs) {
                                        if (s.getId() == org.getId()) {
                                            isHaveOrg = true;
                                        }
                                    }
                                    if (!isHaveOrg) {
                                        // The main organisation is marked as selected in the
                                        // picker, and its is_end becomes the current one.
                                        if (org.getId() == SharedPreferencesUtil.getMainOrg()) {
                                            orgBean = new TieBean(org.getOrg_name(), org.getId());
                                            orgBean.setSelect(true);
                                            orgs.add(orgBean);

                                            isEnd = new IsEnd(org.getIs_end());
                                            orgss.add(isEnd);
                                            is_end = org.getIs_end();
                                        } else {
                                            isEnd = new IsEnd(org.getIs_end());
                                            orgss.add(isEnd);
                                            orgs.add(new TieBean(org.getOrg_name(), org.getId()));
                                        }
                                    }
                                }
                            }

                            // The second pass sets the active filter from the main organisation.
                            // If no id matches, org_id keeps its earlier value (0 at first) and
                            // the company label is not set.
                            for (TieBean ss : orgs) {
                                if (ss.getId() == SharedPreferencesUtil.getMainOrg()) {
                                    org_id = ss.getId();
                                    company.setText(ss.getTitle() + "");
                                    is_end = orgss.get(orgs.indexOf(ss)).getIs_end();
                                    mName = ss.getTitle();
                                }
                            }

                            // initView runs only after a successful organisation response, so if
                            // that request fails the report data is never requested.
                            initView();
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }
                }, true));

    }
}
