/*
 * Shows a collections (回款) report for one organisation, built from three server requests that
 * share the selected filters. onCreate first asks for the organisations the user may see. Only a
 * successful answer picks the default organisation and calls initView, which sets the current year
 * and month, fills the picker lists and starts getReturnStatement, getReturnStatementByMonth and
 * getReturnByPoint. Those three write into the bar columns and text fields. Taps on the filter
 * labels open pickers that update year, month, pointType or org_id and rerun the requests that use
 * the changed value, while taps on bars and day rows open detail screens that receive the current
 * filters as extras.
 */
package com.privovik.sts.function.statement.financialLevel;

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
import com.privovik.sts.function.statement.bean.ReturnStatement;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.IsEnd;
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

/*
 * 财务层级--回款报表
 */
public class BackPaymentActivity extends BaseActivity {
    /**
     * This bar shares one full-height scale with sales_target and actually_reach, so the three bar
     * heights compare directly.
     */
    @InjectView(R.id.back_payment_incremental_target)//递增目标
            PColumn incremental_target;
    @InjectView(R.id.back_payment_sales_target)//销售目标
            PColumn sales_target;
    @InjectView(R.id.back_payment_actually_reach)//实际达成
    PColumn actually_reach;
    /**
     * day1 to day7 show the recent-days response in order; initView puts them into dayNumbs so
     * that the response index picks the bar.
     */
    @InjectView(R.id.back_payment_last_seven_days1)//第一天
    PColumn day1;
    @InjectView(R.id.back_payment_last_seven_days2)//第二天
            PColumn day2;
    @InjectView(R.id.back_payment_last_seven_days3)//第三天
            PColumn day3;
    @InjectView(R.id.back_payment_last_seven_days4)//第四天
            PColumn day4;
    @InjectView(R.id.back_payment_last_seven_days5)//第五天
            PColumn day5;
    @InjectView(R.id.back_payment_last_seven_days6)//第六天
            PColumn day6;
    @InjectView(R.id.back_payment_last_seven_days7)//第七天
            PColumn day7;
    /**
     * These three bars show customer counts and share the one scale that getReturnByPoint sets.
     */
    @InjectView(R.id.back_payment_three_to_six_month)//91天至180天
            PColumn three_to_six_month;
    @InjectView(R.id.back_payment_one_to_three_month)//31天至90天
            PColumn one_to_three_month;
    @InjectView(R.id.back_payment_one_month)//30天内
            PColumn one_month;
    @InjectView(R.id.back_payment_budgetary_reach_rate)//预算达成率
            TextView budgetary_reach_rate;
    @InjectView(R.id.back_payment_difference)//相差
            TextView difference;
    @InjectView(R.id.back_payment_number_of_repayment_pens)//回款笔数
            TextView number_of_repayment_pens;
    @InjectView(R.id.back_payment_average_amount_of_money_per_day)//日均回款金额
            TextView average_amount_of_money_per_day;
    @InjectView(R.id.back_payment_customers_number)//客户数量
            TextView customers_number;
    @InjectView(R.id.back_payment_customer_return_active_number)//客户返回活跃数
            TextView customer_return_active_number;
    /**
     * Shown as the year followed by a space; the picker's chosen text, not this label, is what
     * gets parsed into year.
     */
    @InjectView(R.id.activity_back_payment_year)//顶部筛选年
            TextView yearSpinner;
    @InjectView(R.id.activity_back_payment_month_spinner)//顶部筛选月份
            TextView monthSpinner;
    @InjectView(R.id.activity_back_payment_class)//顶部筛选网点类型
    TextView point_type;
    @InjectView(R.id.activity_back_payment_company)//顶部筛选组织
    TextView company;
    /**
     * Receives the day of the month followed by 日 for the day1 to day7 bar with the same number.
     */
    @InjectView(R.id.back_payment_last_seven_day_tv1)
    TextView daydate1;
    @InjectView(R.id.back_payment_last_seven_day_tv2)
    TextView daydate2;
    @InjectView(R.id.back_payment_last_seven_day_tv3)
    TextView daydate3;
    @InjectView(R.id.back_payment_last_seven_day_tv4)
    TextView daydate4;
    @InjectView(R.id.back_payment_last_seven_day_tv5)
    TextView daydate5;
    @InjectView(R.id.back_payment_last_seven_day_tv6)
    TextView daydate6;
    @InjectView(R.id.back_payment_last_seven_day_tv7)
    TextView daydate7;

    /**
     * Tapping one of these rows opens the customer list for that day through goOther.
     */
    @InjectView(R.id.back_payment_last_seven_days1_linear1)
    LinearLayout linear1;
    @InjectView(R.id.back_payment_last_seven_days1_linear2)
    LinearLayout linear2;
    @InjectView(R.id.back_payment_last_seven_days1_linear3)
    LinearLayout linear3;
    @InjectView(R.id.back_payment_last_seven_days1_linear4)
    LinearLayout linear4;
    @InjectView(R.id.back_payment_last_seven_days1_linear5)
    LinearLayout linear5;
    @InjectView(R.id.back_payment_last_seven_days1_linear6)
    LinearLayout linear6;
    @InjectView(R.id.back_payment_last_seven_days1_linear7)
    LinearLayout linear7;
    /**
     * onViewClicked maps these to time_type 1, 2 and 3 for the three customer-age ranges.
     */
    @InjectView(R.id.back_payment_one_month01)
    LinearLayout linearLayout01;
    @InjectView(R.id.back_payment_one_month02)
    LinearLayout linearLayout02;
    @InjectView(R.id.back_payment_one_month03)
    LinearLayout linearLayouto3;

    /**
     * day, months and years hold the date of the tapped recent-day row, sliced from its date
     * string, and num holds that day's money. goOther reads months and years from these fields but
     * takes the day as a parameter, so all of them must be set before it runs.
     */
    private String day;
    private String months;
    private String years;
    private double num;

    /**
     * Both lists are filled in initView in slot order 1 to 7 and read by index in the recent-days
     * callback.
     */
    private ArrayList<TextView> days = new ArrayList<>();
    private ArrayList<PColumn> dayNumbs = new ArrayList<>();
    /**
     * Options for the year and month dialogs; the entry marked selected is the current year or
     * month.
     */
    private ArrayList<TieBean> monthData = new ArrayList<>();
    private ArrayList<TieBean> yearData = new ArrayList<>();
    /**
     * orgs and orgss are parallel lists: the same position holds an organisation's picker entry
     * and its is_end flag, so the company picker reads both with the one position it reports.
     */
    private ArrayList<TieBean> orgs = new ArrayList<>();
    private ArrayList<IsEnd> orgss = new ArrayList<>();
    /**
     * Channel-type options, with the all-channels entry of id 0 first.
     */
    private ArrayList<TieBean> points = new ArrayList<>();

    /**
     * The last successful recent-days response. It is null until that response arrives, which is
     * why the day-row handlers check it before reading.
     */
    private ArrayList<DayReturnMoney> data;
    private int year;
    /**
     * Always two digits, for example 3 becomes "03", because it is sent as the month parameter and
     * passed on to the detail screens.
     */
    private String month;
    /**
     * 0 stands for the all-channels option; other values come from the point_type dictionary
     * codes.
     */
    private int pointType;
    private int org_id;
    /**
     * Decides where a tap on the actual-reach bar leads: 1 opens BranchBackPaymentActivity, 0
     * opens BackPaymentTownActivity, and any other value does nothing.
     */
    private int is_end;

    private String name;
    private int time_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_payment);
        // Views are injected right after the layout is set, so every field above is in place
        // before any request callback writes to it.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("回款报表");

        // The rest of the setup waits on this request, because initView and the three report
        // requests run only from its success callback. On a non-success code the user sees only a
        // toast, and on an error the screen stays unfilled.
        getAllParentOrg();
    }

    /**
     * Runs after the organisation is resolved, because the requests started at its end read
     * org_id.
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

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. The value is zero-padded, so month 3 is sent
        // as "03".
        int ss = c.get(Calendar.MONTH) + 1;
        month = ss < 10 ? "0" + ss : "" + ss;
        // Builds five year choices counting back from the current year Y, that is Y, Y-1 and so on
        // down to Y-4, with Y marked selected.
        for (int i = c.get(Calendar.YEAR), j = 0; j < 5; i--, j++) {
            if (c.get(Calendar.YEAR) == i) {
                TieBean year = new TieBean("" + i);
                year.setSelect(true);
                yearData.add(year);
            } else {
                yearData.add(new TieBean("" + i));
            }
        }
        yearSpinner.setText(c.get(Calendar.YEAR) + " ");

        // Twelve entries titled 1月 to 12月, whose ids are the month numbers; the month picker reads
        // the id, not the title.
        for (int i = 1; i < 13; i++) {
            if (c.get(Calendar.MONTH) + 1 == i) {
                TieBean month = new TieBean(i + "月", i);
                month.setSelect(true);
                monthData.add(month);
            } else {
                monthData.add(new TieBean(i + "月", i));
            }
        }
        monthSpinner.setText(c.get(Calendar.MONTH) + 1 + "月 ");

        // The all-channels entry goes first with id 0. The is flag selects it and sets the label
        // only when the dictionary yields at least one entry. With an empty dictionary the list
        // holds just that entry, unselected, the label stays unset and pointType keeps its default
        // 0.
        boolean is = true;
        TieBean title = new TieBean("全渠道", 0);
        points.add(title);
        for (InputParams point : App.getDictionary("point_type", 0)) {
            TieBean point_type = new TieBean(point.getValue(), point.getCode());
            if (is) {
                is = false;
                title.setSelect(true);
                this.point_type.setText("全渠道");
                pointType = 0;
            }
            points.add(point_type);
        }
        // All three requests start here together. Each callback writes its own set of views, so
        // the order in which they finish does not matter.
        getReturnStatement();
        getReturnStatementByMonth();
        getReturnByPoint();
    }

    /*
    获取预算达成率
     */
    private void getReturnStatement() {
        // Sends year, month, channel type and organisation. Only this request uses year and month,
        // which is why the year and month pickers rerun it alone.
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("point_type", pointType);
        params.put("org_id", org_id);
        RetrofitService.getReturnStatement(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReturnStatement>>() {
                    // Errors are left silent, and the screen keeps whatever it last showed.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ReturnStatement> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Only the first element of the returned list is used.
                            ReturnStatement data = baseModel.getData().get(0);
                            // The rate is the amount over the sales target, as a percentage. A
                            // zero target gives 100.0% when anything was collected and 0.0%
                            // otherwise, which avoids dividing by zero. For example, an amount of
                            // 1500 against a target of 2000 gives 75.00%.
                            if (data.getSale_money() == 0) {
                                if (data.getAmount() != 0)
                                    budgetary_reach_rate.setText("100.0%");
                                else
                                    budgetary_reach_rate.setText("0.0%");
                            } else {
                                if (data.getAmount() == 0) {
                                    budgetary_reach_rate.setText("0.0%");
                                } else {
                                    budgetary_reach_rate.setText(new DecimalFormat("#,##0.00").format(data.getAmount() / data.getSale_money() * 100) + "%");
                                }
                            }
                            // Shows the absolute gap whether the target was missed or exceeded,
                            // rounded to whole units: a target of 2000 and an amount of 1500 give
                            // 500, and so do a target of 1500 and an amount of 2000.
                            difference.setText(new DecimalFormat("#,##0").format(Math.abs(data.getSale_money() - data.getAmount())) + "");
                            double allNumb;
                            // The incremental target is the sales target times 2.1/1.85, so a
                            // target of 1850 gives 2100. The larger of that value and the amount
                            // becomes allNumb, and every bar uses one and a half times allNumb as
                            // its full height: 2100 against an amount of 1500 gives 3150.
                            if (data.getSale_money() * 2.1 / 1.85 > data.getAmount()) {
                                allNumb = data.getSale_money() * 2.1 / 1.85;
                            } else {
                                allNumb = data.getAmount();
                            }
                            // Only the displayed incremental value is rounded to two decimals
                            // through BigDecimal; the scale is computed from the unrounded
                            // product.
                            incremental_target.setData((float) new BigDecimal(data.getSale_money() * 2.1 / 1.85).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) allNumb * 3 / 2, "");
                            sales_target.setData((float) data.getSale_money(), (float) allNumb * 3 / 2, "");
                            // The actual-reach bar is coloured #ff9090 when collections exceed the
                            // sales target and #71b0ff otherwise, and the colour is set before
                            // setData.
                            if (data.getAmount() > data.getSale_money()) {
                                actually_reach.setmColor(Color.parseColor("#ff9090"));
                            } else {
                                actually_reach.setmColor(Color.parseColor("#71b0ff"));
                            }
                            actually_reach.setData((float) data.getAmount(), (float) allNumb * 3 / 2, "");
                            number_of_repayment_pens.setText(data.getCount() + "");
                            // Divides by 30 whatever the month's length, so an amount of 1500
                            // shows 50.
                            average_amount_of_money_per_day.setText(new DecimalFormat("#,##0").format(data.getAmount() / 30.0) + "");
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /*
    获取最近七天回款
     */
    private void getReturnStatementByMonth() {
        // Sends only the channel type and organisation, so a change of year or month does not
        // rerun this request.
        Map<String, Object> params = new HashMap<>();
        params.put("point_type", pointType);
        params.put("org_id", org_id);
        RetrofitService.getReturnStatementByMonth(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DayReturnMoney>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DayReturnMoney> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Kept in the field so that the day-row taps can read each entry's
                            // date and money.
                            data = baseModel.getData();
                            int ss = 0;
                            double allNumb = 0;
                            // Entry i fills label i and bar i, so the response must hold no more
                            // than seven entries; with fewer, the later slots keep their previous
                            // contents. Each date string is sliced at characters 8 to 10, which
                            // expects a form like yyyy-MM-dd. The loop also finds the largest
                            // money value.
                            for (DayReturnMoney day : data) {
                                days.get(ss).setText(day.getDay().substring(8, 10) + "日");
                                if (day.getMoney() > allNumb) {
                                    allNumb = day.getMoney();
                                }
                                ss++;
                            }
                            ss = 0;
                            // A second pass is needed because the scale, 1.25 times the largest
                            // day, is known only after the first loop: a top day of 800 gives a
                            // full height of 1000.
                            for (DayReturnMoney day : data) {
                                // Only the first bar is recoloured, to #484848; the others keep
                                // their layout colour.
                                if (ss == 0) {
                                    dayNumbs.get(ss).setmColor(Color.parseColor("#484848"));
                                    dayNumbs.get(ss).setData((float) day.getMoney(), (float) allNumb * 5 / 4, "");
                                } else {
                                    dayNumbs.get(ss).setData((float) day.getMoney(), (float) allNumb * 5 / 4, "");
                                }
                                ss++;
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /*
    获取回款客户统计
     */
    private void getReturnByPoint() {
        // Like the recent-days request, this one does not send the year or month.
        Map<String, Object> params = new HashMap<>();
        params.put("point_type", pointType);
        params.put("org_id", org_id);
        RetrofitService.getReturnByPoint(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DayReturnCount>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DayReturnCount> baseModel) {
                        if (baseModel.getCode() == 1) {
                            DayReturnCount da = baseModel.getData().get(0);
                            double allNumb;
                            // allNumb ends as the largest of the three range counts, and each
                            // bar's full height is that value plus 100. Counts of 40, 120 and 60
                            // give a scale of 220, so no bar reaches the top.
                            if (da.getNow_month() > da.getThree_month()) {
                                allNumb = da.getNow_month();
                            } else {
                                allNumb = da.getThree_month();
                            }
                            if (da.getSix_month() > allNumb) {
                                allNumb = da.getSix_month();
                            }
                            one_month.setData(da.getNow_month(), (float) allNumb + 100, "个");
                            one_to_three_month.setData(da.getThree_month(), (float) allNumb + 100, "个");
                            three_to_six_month.setData(da.getSix_month(), (float) allNumb + 100, "个");

                            // The total and active customer counts come from the same first
                            // element.
                            customers_number.setText(da.getPoint_count() + "");
                            customer_return_active_number.setText(da.getActive_point_count() + "");
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    @OnClick({R.id.activity_back_payment_year, R.id.activity_back_payment_month_spinner,
            R.id.activity_back_payment_class, R.id.activity_back_payment_company,
            R.id.back_payment_actually_reach, R.id.back_payment_number_of_repayment_pens,
            R.id.back_payment_last_seven_days1_linear1,
            R.id.back_payment_last_seven_days1_linear2, R.id.back_payment_last_seven_days1_linear3,
            R.id.back_payment_last_seven_days1_linear4, R.id.back_payment_last_seven_days1_linear5,
            R.id.back_payment_last_seven_days1_linear6, R.id.back_payment_last_seven_days1_linear7,
            R.id.back_payment_one_month01, R.id.back_payment_one_month02, R.id.back_payment_one_month03,
    })
    public void onViewClicked(View view) {
        // Every id in the @OnClick list reaches this one switch; an id with no case here does
        // nothing.
        switch (view.getId()) {
            // The three customer-age rows open the customer list with time_type 1, 2 or 3 and the
            // matching range label.
            case R.id.back_payment_one_month01:
                jumpOtherActivity("30天内", 1);
                break;
            case R.id.back_payment_one_month02:
                jumpOtherActivity("31-90天", 2);
                break;
            case R.id.back_payment_one_month03:
                jumpOtherActivity("91-180天", 3);
                break;
            // The chosen title is the bare year text, so Integer.valueOf can parse it. Only
            // getReturnStatement reruns, because the other two requests do not send the year.
            case R.id.activity_back_payment_year:
                //顶部筛选年
                DialogUIUtils.showMdBottomSheet(this, true, "选择年份", yearData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        yearSpinner.setText(text + " ");
                        year = Integer.valueOf(text.toString());
                        getReturnStatement();
                    }
                }).show();
                break;
            case R.id.activity_back_payment_month_spinner:
                //顶部筛选月份
                DialogUIUtils.showMdBottomSheet(this, true, "选择月份", monthData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        monthSpinner.setText(text + " ");
                        // The month number comes from the tapped entry's id, not its 月 title, and
                        // is then zero-padded as in initView.
                        int ss = monthData.get(position).getId();
                        month = ss < 10 ? "0" + ss : "" + ss;
                        getReturnStatement();
                    }
                }).show();
                break;
            case R.id.activity_back_payment_class:
                //顶部筛选网点类型
                DialogUIUtils.showMdBottomSheet(this, true, "选择网点类型", points, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        point_type.setText(text + " ");
                        // The channel type feeds all three requests, so all of them rerun.
                        pointType = points.get(position).getId();
                        getReturnStatement();
                        getReturnByPoint();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.activity_back_payment_company:
                //顶部筛选组织
                DialogUIUtils.showMdBottomSheet(this, true, "选择组织", orgs, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        company.setText(text + " ");
                        // The same position indexes orgs and orgss, which keeps the new
                        // organisation's is_end in step with org_id.
                        org_id = orgs.get(position).getId();
                        is_end = orgss.get(position).getIs_end();
                        getReturnStatement();
                        getReturnByPoint();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.back_payment_actually_reach:
                //实际达成
                if (is_end == 1) {
                    // Both destinations receive the same extras: the year as text, the two-digit
                    // month, and the channel and organisation ids under the keys points and orgs.
                    Intent intent = new Intent(this, BranchBackPaymentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("year", year + "");
                    bundle.putString("month", month);
                    bundle.putInt("points", pointType);
                    bundle.putInt("orgs", org_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (is_end == 0) {
                    Intent intent = new Intent(this, BackPaymentTownActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("year", year + "");
                    bundle.putString("month", month);
                    bundle.putInt("points", pointType);
                    bundle.putInt("orgs", org_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // The guard skips the tap when the recent-days data has not arrived or this row has no
            // entry. The date string is then sliced into day, month and year at characters 8-10,
            // 5-7 and 0-4, and these are stored in fields before goOther reads them.
            case R.id.back_payment_last_seven_days1_linear1:
                //第一天
                if (data == null || data.size() < 1) break;
                day = data.get(0).getDay().substring(8, 10);
                months = data.get(0).getDay().substring(5, 7);
                years = data.get(0).getDay().substring(0, 4);
                num = data.get(0).getMoney();
                goOther(day, num);
                break;
            // Works like the first row but uses entry index 1; each later row uses its own index,
            // up to 6.
            case R.id.back_payment_last_seven_days1_linear2:
                //第二天
                if (data == null || data.size() < 2) break;
                day = data.get(1).getDay().substring(8, 10);
                months = data.get(1).getDay().substring(5, 7);
                years = data.get(1).getDay().substring(0, 4);
                num = data.get(1).getMoney();
                goOther(day, num);
                break;
            case R.id.back_payment_last_seven_days1_linear3:
                //第三天
                if (data == null || data.size() < 3) break;
                day = data.get(2).getDay().substring(8, 10);
                months = data.get(2).getDay().substring(5, 7);
                years = data.get(2).getDay().substring(0, 4);
                num = data.get(2).getMoney();
                goOther(day, num);
                break;
            case R.id.back_payment_last_seven_days1_linear4:
                //第四天
                if (data == null || data.size() < 4) break;
                day = data.get(3).getDay().substring(8, 10);
                months = data.get(3).getDay().substring(5, 7);
                years = data.get(3).getDay().substring(0, 4);
                num = data.get(3).getMoney();
                goOther(day, num);
                break;
            case R.id.back_payment_last_seven_days1_linear5:
                //第五天
                if (data == null || data.size() < 5) break;
                day = data.get(4).getDay().substring(8, 10);
                months = data.get(4).getDay().substring(5, 7);
                years = data.get(4).getDay().substring(0, 4);
                num = data.get(4).getMoney();
                goOther(day, num);
                break;
            case R.id.back_payment_last_seven_days1_linear6:
                //第六天
                if (data == null || data.size() < 6) break;
                day = data.get(5).getDay().substring(8, 10);
                months = data.get(5).getDay().substring(5, 7);
                years = data.get(5).getDay().substring(0, 4);
                num = data.get(5).getMoney();
                goOther(day, num);
                break;
            case R.id.back_payment_last_seven_days1_linear7:
                //第七天
                if (data == null || data.size() < 7) break;
                day = data.get(6).getDay().substring(8, 10);
                months = data.get(6).getDay().substring(5, 7);
                years = data.get(6).getDay().substring(0, 4);
                num = data.get(6).getMoney();
                goOther(day, num);
                break;
        }
    }

    //时间点击
    private void goOther(String day, double num) {
        // A day with no money shows a toast naming the day instead of opening the list. Otherwise
        // the extras carry the tapped day's own year and month, not the filter year and month.
        if (num != 0) {
            Intent intent1 = new Intent(this, BackPaymentCustomerActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putString("year", years);
            bundle1.putString("month", months);
            bundle1.putString("day", day);
            bundle1.putInt("points", pointType);
            bundle1.putInt("orgs", org_id);
            bundle1.putInt("type", 1);
            bundle1.putInt("in", 1);
            bundle1.putString("name", "");
            intent1.putExtras(bundle1);
            startActivity(intent1);
        } else {
            ToastUtil.show(day + "日公司没有回款");
        }
    }

    //回款客户统计
    private void jumpOtherActivity(String name, int time_type) {
        // Unlike goOther, this sends the filter year and month, the range label as name and the
        // time_type, and no day.
        Intent intent1 = new Intent(this, BackPaymentCustomerActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("year", year + "");
        bundle1.putString("month", month);
        bundle1.putInt("points", pointType);
        bundle1.putInt("orgs", org_id);
        bundle1.putString("name", name);
        bundle1.putInt("time_type", time_type);
        bundle1.putInt("type", 1);
        intent1.putExtras(bundle1);
        startActivity(intent1);
    }

    /*
    获取有权限的全部组织
     */
    private void getAllParentOrg() {
        Map<String, Object> params = new HashMap<>();
        // The brackets are stripped from the stored organisation list, so for example "[3,7]" is
        // sent as "3,7".
        String s = SharedPreferencesUtil.getOrgs().replace("[", "").replace("]", "");
        params.put("org_list", s);
        RetrofitService.getAllParentOrg(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ArrayList<AllParentOrg>>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ArrayList<AllParentOrg>> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Both lists are rebuilt from scratch so that orgs and orgss stay the
                            // same length and in the same order.
                            orgs = new ArrayList<>();
                            orgss = new ArrayList<>();
                            // The response is a list of lists and is flattened here. An
                            // organisation whose id is already in orgs is skipped, so an id that
                            // appears in several inner lists is listed once.
                            for (ArrayList<AllParentOrg> org : baseModel.getData()) {
                                for (AllParentOrg org1 : org) {
                                    boolean is = false;
                                    for (TieBean title : orgs) {
                                        if (title.getId() == org1.getId()) {
                                            is = true;
                                        }
                                    }
                                    if (!is) {
                                        // The user's main organisation is marked selected in the
                                        // picker, and its is_end is recorded.
                                        if (org1.getId() == SharedPreferencesUtil.getMainOrg()) {
                                            TieBean orgTieBean = new TieBean(org1.getOrg_name(), org1.getId());
                                            orgTieBean.setSelect(true);
                                            orgs.add(orgTieBean);
                                            IsEnd isEnd = new IsEnd(org1.getIs_end());
                                            orgss.add(isEnd);
                                            is_end = org1.getIs_end();
                                        } else {
                                            orgss.add(new IsEnd(org1.getIs_end()));
                                            orgs.add(new TieBean(org1.getOrg_name(), org1.getId()));
                                        }

                                    }
                                }
                            }

                            // Sets org_id and the company label from the main organisation. If
                            // that organisation is not in the list, org_id keeps its default 0 and
                            // the label stays unset, and initView still runs.
                            for (TieBean ss : orgs) {
                                if (ss.getId() == SharedPreferencesUtil.getMainOrg()) {
                                    org_id = ss.getId();
                                    company.setText("" + ss.getTitle());
                                    is_end = orgss.get(orgs.indexOf(ss)).getIs_end();
                                }
                            }
                            // initView is called inside this callback so that the first report
                            // requests carry the resolved org_id.
                            initView();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }


}
