/*
 * Shows a sales-cost report for one organization, year, month and cost type: a monthly summary
 * drawn as bars and percentages, plus a bar per day for up to seven daily amounts. onCreate calls
 * getAllParentOrg, whose success callback picks the default organization and then runs initView,
 * which builds the year and month choices and requests the daily figures, followed by
 * getPointType, which loads the cost types and then requests the monthly summary. Selections made
 * in onViewClicked write the shared fields year, month, org_id, pointType, is_end and name, then
 * re-issue the requests that read them. Tapping a day row, the actual-cost bar or one summary row
 * opens a detail or branch screen carrying those same fields.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report;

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
import com.privovik.sts.function.statement.bean.DayReturnMoney;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.PointType;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.SalesCostReport;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.IsEnd;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.PColumn;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The network callbacks and the click handler all work on the instance fields below; every request
 * reads whatever values they hold at the moment it is sent.
 */
public class SalesCostReportActivity extends BaseActivity {

    @InjectView(R.id.activity_sales_cost_report_year)
    TextView yearSpinner;
    @InjectView(R.id.activity_sales_cost_report_month_spinner)
    TextView monthSpinner;
    @InjectView(R.id.activity_sales_cost_report_company)
    TextView company;
    @InjectView(R.id.activity_sales_cost_report_class)
    TextView point_type;
    @InjectView(R.id.sales_cost_report_actually_reach)
    PColumn actually_reach;
    @InjectView(R.id.sales_cost_report_last_seven_days1)
    PColumn day1;
    @InjectView(R.id.sales_cost_report_last_seven_days2)
    PColumn day2;
    @InjectView(R.id.sales_cost_report_last_seven_days3)
    PColumn day3;
    @InjectView(R.id.sales_cost_report_last_seven_days4)
    PColumn day4;
    @InjectView(R.id.sales_cost_report_last_seven_days5)
    PColumn day5;
    @InjectView(R.id.sales_cost_report_last_seven_days6)
    PColumn day6;
    @InjectView(R.id.sales_cost_report_last_seven_days7)
    PColumn day7;
    @InjectView(R.id.sales_cost_report_six_to_nine_month)
    PColumn six_to_nine_month;
    @InjectView(R.id.sales_cost_report_three_to_six_month)
    PColumn three_to_six_month;
    @InjectView(R.id.sales_cost_report_one_to_three_month)
    PColumn one_to_three_month;
    @InjectView(R.id.sales_cost_report_one_month)
    PColumn one_month;
    @InjectView(R.id.sales_cost_report_budgetary_reach_rate)
    TextView budgetary_reach_rate;
    @InjectView(R.id.sales_cost_report_incremental_target)
    PColumn incremental_target;
    @InjectView(R.id.sales_cost_report_sales_target)
    PColumn sales_target;
    @InjectView(R.id.sales_cost_report_customer_return_active_number)
    TextView customer_return_active_number;
    @InjectView(R.id.sales_cost_report_customers_number)
    TextView customers_number;
    @InjectView(R.id.sales_cost_report_average_amount_of_money_per_day)
    TextView average_amount_of_money_per_day;
    @InjectView(R.id.sales_cost_report_number_of_repayment_pens)
    TextView number_of_repayment_pens;
    @InjectView(R.id.sales_cost_report_difference)
    TextView difference;
    /**
     * Selected year and month (1–12), sent with both report requests; both start at the current
     * date in initView.
     */
    private int year;
    private int month;
    /**
     * Selected organization id. It stays 0 until getAllParentOrg finds the main organization in
     * the returned list.
     */
    private int org_id;
    /**
     * Selected cost-type id; 0 is the all-types entry that getPointType puts first, and that
     * method resets the value to 0.
     */
    private int pointType;
    /**
     * Value carried from the selected organization's IsEnd entry and passed on to the screens this
     * one opens.
     */
    private int is_end;
    /**
     * Set from the tapped day entry just before jumpOther is called; jumpOther reads years and
     * months from here.
     */
    private String day;
    private String months;
    private String years;
    private double num;
    /**
     * Daily entries from the last daily response, indexed like days and dayNumbs; it stays null
     * until the first successful response arrives.
     */
    private ArrayList<DayReturnMoney> data;
    /**
     * Filled in initView in order 1 to 7, so that index i of days, dayNumbs and data all refer to
     * the same slot.
     */
    private ArrayList<TextView> days = new ArrayList<>();
    private ArrayList<PColumn> dayNumbs = new ArrayList<>();
    private ArrayList<TieBean> monthData = new ArrayList<>();
    private ArrayList<TieBean> yearData = new ArrayList<>();
    private ArrayList<TieBean> orgs = new ArrayList<>();
    /**
     * Parallel to orgs: getAllParentOrg adds to both lists for each organization, keeping the
     * indices aligned so that a dialog position can look up is_end.
     */
    private ArrayList<IsEnd> orgss = new ArrayList<>();
    /**
     * Cost-type dialog items. The list is replaced on every successful getPointType response, and
     * each item's id is what goes into pointType.
     */
    private ArrayList<TieBean> points = new ArrayList<>();
    @InjectView(R.id.sales_cost_report_last_seven_days1_linear1)
    LinearLayout linear1;
    @InjectView(R.id.sales_cost_report_last_seven_days1_linear2)
    LinearLayout linear2;
    @InjectView(R.id.sales_cost_report_last_seven_days1_linear3)
    LinearLayout linear3;
    @InjectView(R.id.sales_cost_report_last_seven_days1_linear4)
    LinearLayout linear4;
    @InjectView(R.id.sales_cost_report_last_seven_days1_linear5)
    LinearLayout linear5;
    @InjectView(R.id.sales_cost_report_last_seven_days1_linear6)
    LinearLayout linear6;
    @InjectView(R.id.sales_cost_report_last_seven_days1_linear7)
    LinearLayout linear7;
    @InjectView(R.id.sales_cost_report_last_seven_day_tv1)
    TextView daydate1;
    @InjectView(R.id.sales_cost_report_last_seven_day_tv2)
    TextView daydate2;
    @InjectView(R.id.sales_cost_report_last_seven_day_tv3)
    TextView daydate3;
    @InjectView(R.id.sales_cost_report_last_seven_day_tv4)
    TextView daydate4;
    @InjectView(R.id.sales_cost_report_last_seven_day_tv5)
    TextView daydate5;
    @InjectView(R.id.sales_cost_report_last_seven_day_tv6)
    TextView daydate6;
    @InjectView(R.id.sales_cost_report_last_seven_day_tv7)
    TextView daydate7;
    @InjectView(R.id.sales_cost_report_one_month01)
    LinearLayout linearLayout01;
    @InjectView(R.id.sales_cost_report_one_month02)
    LinearLayout linearLayout02;
    @InjectView(R.id.sales_cost_report_one_month03)
    LinearLayout linearLayouto3;
    @InjectView(R.id.sales_cost_report_one_month04)
    LinearLayout linearLayout04;
    /**
     * Starts as the selected organization's title and is overwritten with the cost-type text when
     * a type is picked; it is passed along as the "name" extra.
     */
    private String name;
    private int typeDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_cost_report);
        // Injection has to come before getAllParentOrg, because that request's callbacks write to
        // company and then reach the other bound views.
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("销售费用报表");
        getAllParentOrg();
    }

    /**
     * Appends to days, dayNumbs, yearData and monthData without clearing them, so it expects a
     * single call; that call comes from getAllParentOrg's success callback.
     */
    private void initView() {
        days.add(daydate1);
        days.add(daydate2);
        days.add(daydate3);
        days.add(daydate4);
        days.add(daydate5);
        days.add(daydate6);
        days.add(daydate7);
        dayNumbs.add(day1);
        dayNumbs.add(day2);
        dayNumbs.add(day3);
        dayNumbs.add(day4);
        dayNumbs.add(day5);
        dayNumbs.add(day6);
        dayNumbs.add(day7);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        // Offers the current year and the four before it, newest first, with the current year
        // pre-selected. For a current year Y the items are Y, Y-1, Y-2, Y-3 and Y-4.
        for (int y = calendar.get(Calendar.YEAR); y > calendar.get(Calendar.YEAR) - 5; y--) {
            if (calendar.get(Calendar.YEAR) == y) {
                TieBean tieBean = new TieBean(y + "");
                tieBean.setSelect(true);
                yearData.add(tieBean);
            } else {
                yearData.add(new TieBean(y + ""));
            }
        }
        yearSpinner.setText(calendar.get(Calendar.YEAR) + " ");
        // Twelve items labelled i月, each with id i. Calendar.MONTH counts from 0, hence the +1
        // when choosing which item is selected.
        for (int i = 1; i < 13; i++) {
            if (calendar.get(Calendar.MONTH) + 1 == i) {
                TieBean tieBean = new TieBean(i + "月", i);
                tieBean.setSelect(true);
                monthData.add(tieBean);
            } else {
                monthData.add(new TieBean(i + "月", i));
            }
        }
        monthSpinner.setText(calendar.get(Calendar.MONTH) + 1 + "月 ");
        // Sent with pointType still 0 and with the org_id that getAllParentOrg has just set.
        getReturnStatementByMonth();
    }

    /**
     * Loads the cost types for org_id, rebuilds points, resets the selection to the all-types
     * entry, and only then requests the monthly summary. On a non-success code it shows the
     * message and sends no summary request.
     */
    private void getPointType() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("org_id", org_id);
        RetrofitService.getApplyTypeId(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointType>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<PointType> pointTypeBaseModel) {
                if (pointTypeBaseModel.getCode() == 1) {
                    points = new ArrayList<TieBean>();
                    // The all-types entry is always first, with id 0, matching the value of
                    // pointType after the reset below.
                    TieBean tieBean = new TieBean("各类费用", 0);
                    tieBean.setSelect(true);
                    points.add(tieBean);
                    for (PointType org : pointTypeBaseModel.getData()) {
                        // A returned type whose id is 0 is also marked selected, so in that case
                        // two items are flagged.
                        if (org.getId() == 0) {
                            TieBean tieBean1 = new TieBean(org.getValue(), org.getId());
                            tieBean1.setSelect(true);
                            points.add(tieBean1);
                        } else {
                            points.add(new TieBean(org.getValue(), org.getId()));
                        }
                    }
                    point_type.setText("各类费用");
                    pointType = 0;
                    // The summary request is chained here, so after an organization change it goes
                    // out with the fresh pointType of 0.
                    getReturnStatement();
                } else {
                    ToastUtil.show(pointTypeBaseModel.getMsg());
                }
            }
        }));
    }

    /**
     * Fetches the monthly summary for year, month, org_id and pointType and fills the rate,
     * difference, bars and counts. The loading dialog is hidden on both error and finish.
     */
    private void getReturnStatement() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("id", org_id);
        vs.put("apply_type", pointType);
        RetrofitService.getOrgSelling(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesCostReport>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                LoadDialog.Hide();
            }

            @Override
            public void finished() {
                LoadDialog.Hide();
            }

            @Override
            public void call(BaseModel<SalesCostReport> salesCostReportBaseModel) {
                if (salesCostReportBaseModel.getCode() == 1) {
                    // Reads only the first report, so the response list must hold at least one
                    // entry.
                    SalesCostReport report = salesCostReportBaseModel.getData().get(0);
                    // Rate is practical cost / capital cost × 100 with two decimals. For example,
                    // 1500 / 2000 gives "75.00%". A zero practical cost always shows "0.0%", and a
                    // non-zero cost against a zero capital cost shows "100.0%", which avoids the
                    // division by zero.
                    if (report.getPracticalCost() != 0) {
                        if (report.getCapitalCost() != 0) {
                            budgetary_reach_rate.setText(new DecimalFormat("#,##0.00").format(((report.getPracticalCost() / report.getCapitalCost()) * 100)) + "%");
                        } else {
                            budgetary_reach_rate.setText("100.0%");
                        }
                    } else {
                        budgetary_reach_rate.setText("0.0%");
                    }
                    difference.setText("" + new DecimalFormat("#,##0").format(report.getDifference()));
                    double allNumb;
                    // allNumb is the larger of capital × 2.1 / 1.85 and practical cost, and every
                    // bar below uses allNumb × 1.5 as its maximum. For example, capital 1850 and
                    // practical 3000 give 2100 against 3000, so allNumb is 3000 and the maximum is
                    // 4500.
                    if ((report.getCapitalCost() * 2.1 / 1.85) > report.getPracticalCost()) {
                        allNumb = ((report.getCapitalCost() * 2.1 / 1.85));
                    } else {
                        allNumb = report.getPracticalCost();
                    }
                    // The incremental value is capital × 2.1 / 1.85 rounded half-up to two
                    // decimals, so capital 1850 gives 2100.00.
                    incremental_target.setData(
                            (float) new BigDecimal((report.getCapitalCost() * 2.1 / 1.85)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                            (float) allNumb * 3 / 2,
                            "");
                    sales_target.setData((float) report.getCapitalCost(),
                            (float) allNumb * 3 / 2,
                            "");
                    actually_reach.setData(
                            (float) report.getPracticalCost(),
                            (float) allNumb * 3 / 2,
                            "");

                    // The actual-cost bar takes one color when it falls short of the capital cost
                    // and the other when it reaches or passes it.
                    if (report.getCapitalCost() > report.getPracticalCost()) {
                        actually_reach.setmColor(Color.parseColor("#ff9090"));
                    } else {
                        actually_reach.setmColor(Color.parseColor("#71b0ff"));
                    }
                    number_of_repayment_pens.setText(report.getQuantity() + "");
                    // Divides by a fixed 30 whatever the month's length, so practical cost 3000
                    // shows 100.
                    average_amount_of_money_per_day.setText("" + new DecimalFormat("#,##0").format(report.getPracticalCost() / 30));
                    customers_number.setText("" + new DecimalFormat("#,##0.00").format(report.getOrderAmount()));
                    customer_return_active_number.setText("" + new DecimalFormat("#,##0.00").format(report.getSellingProfit()));
                    // 创建一个数值格式化对象
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    // 设置不保留小数
                    numberFormat.setMaximumFractionDigits(0);
                    // Order amount b is the 100% base for the four percentage bars: selling cost
                    // c, practical cost d and selling profit e are each shown as a share of b.
                    double b = report.getOrderAmount();
                    double c = report.getSellingCost();
                    double d = report.getPracticalCost();
                    double e = report.getSellingProfit();
                    double i = 0;
                    double g = 0;
                    // i is the larger of c and d as a percentage of b, and g is the larger of i
                    // and d/b × 100, which makes g equal to i. When b is 0 these are Infinity or
                    // NaN, never an exception, and both branches below then draw zeros.
                    if (c > d) {
                        i = (c / b) * 100;
                    } else {
                        i = (d / b) * 100;
                    }
                    if (i > (d / b) * 100) {
                        g = i;
                    } else {
                        g = (d / b) * 100;
                    }
                    // Above 100%, the axis maximum grows to g × 1.2; otherwise it stays at a fixed
                    // 110. For example, b 10000, c 8000 and d 12000 give g 120 and a maximum of
                    // 144, while c 5000 and d 6000 give g 60 and a maximum of 110.
                    if (g > 100) {
                        if (b != 0) {
                            one_month.setData((float) 100,
                                    (float) (g * 1.2),
                                    "%");
                            one_to_three_month.setData((float) new BigDecimal((c / b) * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                                    (float) (g * 1.2),
                                    "%");
                            three_to_six_month.setData((float) new BigDecimal((d / b) * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                                    (float) (g * 1.2),
                                    "%");
                            six_to_nine_month.setData(new BigDecimal((e / b) * 100).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue(),
                                    (float) (g * 1.2),
                                    "%");
                        } else {
                            // A zero order amount has no base to divide by, so all four bars show
                            // 0 against a maximum of 120.
                            one_month.setData((float) 0,
                                    (float) 120,
                                    "%");
                            one_to_three_month.setData((float) 0,
                                    (float) 120,
                                    "%");
                            three_to_six_month.setData((float) 0,
                                    (float) 120,
                                    "%");
                            six_to_nine_month.setData((float) 0,
                                    (float) 120,
                                    "%");
                        }
                    } else {
                        if (b != 0) {
                            one_month.setData((float) 100,
                                    (float) 110,
                                    "%");
                            one_to_three_month.setData((float) new BigDecimal((c / b) * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                                    (float) 110,
                                    "%");
                            three_to_six_month.setData((float) new BigDecimal((d / b) * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
                                    (float) 110,
                                    "%");
                            six_to_nine_month.setData(new BigDecimal((e / b) * 100).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue(),
                                    (float) 110,
                                    "%");
                        } else {
                            one_month.setData((float) 0,
                                    (float) 120,
                                    "%");
                            one_to_three_month.setData((float) 0,
                                    (float) 120,
                                    "%");
                            three_to_six_month.setData((float) 0,
                                    (float) 120,
                                    "%");
                            six_to_nine_month.setData((float) 0,
                                    (float) 120,
                                    "%");
                        }
                    }
                } else {
                    ToastUtil.show(salesCostReportBaseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * Fetches the daily amounts for the same four parameters, labels each slot with its day, and
     * scales every bar to 1.25 × the largest amount. At most seven entries fit in the slots, and
     * slots beyond the returned count keep what they last showed.
     */
    private void getReturnStatementByMonth() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("apply_type", pointType);
        vs.put("id", org_id);
        vs.put("year", year);
        vs.put("month", month);
        RetrofitService.getOrgSellingDay(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DayReturnMoney>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DayReturnMoney> dayReturnMoneyBaseModel) {
                if (dayReturnMoneyBaseModel.getCode() == 1) {
                    // Stored so that the row clicks in onViewClicked can read the entry for each
                    // slot.
                    data = dayReturnMoneyBaseModel.getData();
                    int i = 0;
                    double allNumb = 0;
                    for (DayReturnMoney money : data) {
                        // getDay is read as yyyy-MM-dd: characters 8–10 are the day, 5–7 the month
                        // and 0–4 the year, and the row clicks use the same positions.
                        days.get(i).setText(money.getDay().substring(8, 10) + "日");
                        // The first pass finds the largest amount before any bar is drawn, because
                        // every bar needs it as a shared maximum. With a largest amount of 800 the
                        // maximum is 1000, and if every amount is 0 the maximum is 0.
                        if (money.getMoney() > allNumb) {
                            allNumb = money.getMoney();
                        }
                        i++;
                    }
                    i = 0;
                    for (DayReturnMoney money : data) {
                        // Only the first slot gets its color set here; the others keep their
                        // current color.
                        if (i == 0) {
                            dayNumbs.get(i).setmColor(Color.parseColor("#484848"));
                            dayNumbs.get(i).setData((float) money.getMoney(), (float) (allNumb * 5 / 4), "");
                        } else {
                            dayNumbs.get(i).setData((float) money.getMoney(), (float) (allNumb * 5 / 4), "");
                        }
                        i++;
                    }
                } else {
                    ToastUtil.show(dayReturnMoneyBaseModel.getMsg());
                }
            }
        }, true));
    }

    @OnClick({R.id.activity_sales_cost_report_year, R.id.activity_sales_cost_report_month_spinner,
            R.id.activity_sales_cost_report_company, R.id.activity_sales_cost_report_class
            , R.id.sales_cost_report_last_seven_days1_linear1, R.id.sales_cost_report_last_seven_days1_linear2
            , R.id.sales_cost_report_last_seven_days1_linear3, R.id.sales_cost_report_last_seven_days1_linear4
            , R.id.sales_cost_report_last_seven_days1_linear5, R.id.sales_cost_report_last_seven_days1_linear6
            , R.id.sales_cost_report_last_seven_days1_linear7, R.id.sales_cost_report_actually_reach
            , R.id.sales_cost_report_one_month01, R.id.sales_cost_report_one_month02
            , R.id.sales_cost_report_one_month03, R.id.sales_cost_report_one_month04
    })
    public void onViewClicked(View view) {
        // Reached both through the @OnClick binding and through the listeners set in the view
        // injector. Ids listed above that have no case here, such as one_month01, 02 and 04, do
        // nothing.
        switch (view.getId()) {
            case R.id.activity_sales_cost_report_year:
                DialogUIUtils.showMdBottomSheet(this, true, "选择年份", yearData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        yearSpinner.setText(text + " ");
                        // The label text parses as an int because yearData titles are plain year
                        // numbers; a picked year refreshes both the summary and the daily data.
                        year = Integer.valueOf(text.toString());
                        getReturnStatement();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.activity_sales_cost_report_month_spinner:
                DialogUIUtils.showMdBottomSheet(this, true, "选择月份", monthData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        monthSpinner.setText(text + " ");
                        // The month comes from the item id at the tapped position rather than from
                        // the text, which carries the 月 suffix.
                        int s = monthData.get(position).getId();
                        month = s;
                        getReturnStatement();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.activity_sales_cost_report_class:
                DialogUIUtils.showMdBottomSheet(this, true, "选择费用类型", points, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        point_type.setText(text + " ");
                        // Besides the type id, the type text replaces name, so later detail
                        // screens get the cost-type label instead of the organization title.
                        pointType = points.get(position).getId();
                        name = text + "";
                        getReturnStatement();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.activity_sales_cost_report_company:
                DialogUIUtils.showMdBottomSheet(this, true, "选择组织", orgs, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        company.setText(text + " ");
                        // orgs and orgss are read at the same position, which relies on
                        // getAllParentOrg having added to both in step.
                        org_id = orgs.get(position).getId();
                        is_end = orgss.get(position).getIs_end();
                        // The type is reset because the cost-type list belongs to the
                        // organization; getPointType reloads it and then sends the summary
                        // request, so only the daily request is sent directly here.
                        pointType = 0;
                        getPointType();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.sales_cost_report_actually_reach:
                // Opens the branch report for the current selection with typeDay 1; the year goes
                // as a String and the month as an int.
                Intent intent = new Intent(this, BranchSalesCostReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("year", year + "");
                bundle.putInt("month", month);
                bundle.putInt("orgs", org_id);
                bundle.putInt("points", pointType);
                bundle.putInt("is_end", is_end);
                bundle.putInt("typeDay", 1);
                bundle.putString("name", name);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.sales_cost_report_last_seven_days1_linear1:
                // Does nothing until the daily response has arrived with an entry for this slot.
                // Slot n reads data entry n-1.
                if (data == null || data.size() <= 0) break;
                // Splits the entry's date with the same character positions the day labels use;
                // years and months have to be set here before jumpOther, which reads them from the
                // fields.
                day = data.get(0).getDay().substring(8, 10);
                months = data.get(0).getDay().substring(5, 7);
                years = data.get(0).getDay().substring(0, 4);
                num = data.get(0).getMoney();
                jumpOther(day, num);
                break;
            case R.id.sales_cost_report_last_seven_days1_linear2:
                if (data == null || data.size() <= 1) break;
                day = data.get(1).getDay().substring(8, 10);
                months = data.get(1).getDay().substring(5, 7);
                years = data.get(1).getDay().substring(0, 4);
                num = data.get(1).getMoney();
                jumpOther(day, num);
                break;
            case R.id.sales_cost_report_last_seven_days1_linear3:
                if (data == null || data.size() <= 2) break;
                day = data.get(2).getDay().substring(8, 10);
                months = data.get(2).getDay().substring(5, 7);
                years = data.get(2).getDay().substring(0, 4);
                num = data.get(2).getMoney();
                jumpOther(day, num);
                break;
            case R.id.sales_cost_report_last_seven_days1_linear4:
                if (data == null || data.size() <= 3) break;
                day = data.get(3).getDay().substring(8, 10);
                months = data.get(3).getDay().substring(5, 7);
                years = data.get(3).getDay().substring(0, 4);
                num = data.get(3).getMoney();
                jumpOther(day, num);
                break;
            case R.id.sales_cost_report_last_seven_days1_linear5:
                if (data == null || data.size() <= 4) break;
                day = data.get(4).getDay().substring(8, 10);
                months = data.get(4).getDay().substring(5, 7);
                years = data.get(4).getDay().substring(0, 4);
                num = data.get(4).getMoney();
                jumpOther(day, num);
                break;
            case R.id.sales_cost_report_last_seven_days1_linear6:
                if (data == null || data.size() <= 5) break;
                day = data.get(5).getDay().substring(8, 10);
                months = data.get(5).getDay().substring(5, 7);
                years = data.get(5).getDay().substring(0, 4);
                num = data.get(5).getMoney();
                jumpOther(day, num);
                break;
            case R.id.sales_cost_report_last_seven_days1_linear7:
                if (data == null || data.size() <= 6) break;
                day = data.get(6).getDay().substring(8, 10);
                months = data.get(6).getDay().substring(5, 7);
                years = data.get(6).getDay().substring(0, 4);
                num = data.get(6).getMoney();
                jumpOther(day, num);
                break;
            // The same branch screen as the actual-cost bar, but with typeDay 2 and without the
            // name extra.
            case R.id.sales_cost_report_one_month03:
                Intent intent1 = new Intent(this, BranchSalesCostReportActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("year", year + "");
                bundle1.putInt("month", month);
                bundle1.putInt("points", pointType);
                bundle1.putInt("orgs", org_id);
                bundle1.putInt("typeDay", 2);
                bundle1.putInt("is_end", is_end);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * A zero amount shows a toast naming the day instead of opening the detail screen. The day
     * parameter and the field hold the same value when this is called from onViewClicked.
     */
    private void jumpOther(String day, double num) {
        if (num != 0) {
            Intent intent = new Intent(this, SalesCostDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("year", years + "");
            bundle.putString("months", months);
            bundle.putString("day", day);
            bundle.putInt("orgs", org_id);
            bundle.putInt("apply_type", pointType);
            bundle.putInt("is_end", is_end);
            bundle.putInt("typeDay", 2);
            bundle.putString("name", name);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.show(day + "日没有使用费用");
        }

    }

    /**
     * Loads the organizations the user can choose from, removes duplicates by id, selects the
     * saved main organization, and then starts both follow-up loads.
     */
    private void getAllParentOrg() {
        Map<String, Object> vs = new HashMap<>();
        // The saved org list has its brackets stripped before it is sent, so "[3,7]" goes out as
        // "3,7".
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
                    orgs = new ArrayList<TieBean>();
                    orgss = new ArrayList<>();
                    // The response is a list of lists, and the same organization can appear in
                    // more than one inner list. Each id is kept only at its first appearance,
                    // checked by a linear scan of what has been added so far.
                    for (ArrayList<AllParentOrg> org : baseModel.getData()) {
                        for (AllParentOrg allParentOrg : org) {
                            boolean isHaveOrg = false;
                            for (TieBean s : orgs) {
                                if (s.getId() == allParentOrg.getId()) {
                                    isHaveOrg = true;
                                }
                            }
                            if (!isHaveOrg) {
                                // The main organization is marked selected in the dialog and its
                                // is_end is recorded right away; the loop further down sets the
                                // rest of the selection.
                                if (allParentOrg.getId() == SharedPreferencesUtil.getMainOrg()) {
                                    TieBean tieBean = new TieBean(allParentOrg.getOrg_name(), allParentOrg.getId());
                                    tieBean.setSelect(true);
                                    orgs.add(tieBean);
                                    IsEnd isEnd = new IsEnd(allParentOrg.getIs_end());
                                    orgss.add(isEnd);
                                    is_end = allParentOrg.getIs_end();
                                } else {
                                    orgss.add(new IsEnd(allParentOrg.getIs_end()));
                                    orgs.add(new TieBean(allParentOrg.getOrg_name(), allParentOrg.getId()));
                                }
                            }
                        }
                    }
                    // Sets org_id, the label, is_end and name from the entry matching the main
                    // organization. If none matches, org_id stays 0 and the label is left
                    // unchanged, and both requests below still go out.
                    for (TieBean s : orgs) {
                        if (s.getId() == SharedPreferencesUtil.getMainOrg()) {
                            org_id = s.getId();
                            company.setText("" + s.getTitle());
                            is_end = orgss.get(orgs.indexOf(s)).getIs_end();
                            name = s.getTitle();
                        }
                    }
                    // initView sends the daily request first, and getPointType then loads the
                    // types before it sends the summary request; both use the org_id chosen above.
                    initView();
                    getPointType();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
