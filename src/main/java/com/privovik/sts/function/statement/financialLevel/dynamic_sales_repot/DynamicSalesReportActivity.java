/*
 * Shows a sales report screen that first loads the organisation list and then fills bar charts and
 * labels from three report requests, filtered by year, month, point type and organisation.
 * onCreate binds the views and calls getAllParentOrg; only when that request succeeds does
 * initView build the year, month and point-type picker lists and start getReturnStatement,
 * getReturnStatementByMonth and getReturnByPoint. The filter fields year, month, pointType and
 * org_id are shared state. The picker callbacks in onViewClicked rewrite them and rerun some or
 * all of the requests, and the drill-down taps copy them into Bundles for
 * BranchDynamicSalesReportActivity, DynamicOrderActivity and DynamicCustomerOrderActivity. The
 * daily list is kept in data so a tap on a day bar can recover that day's date and amount.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot;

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
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesReport;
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

/**
 * 功能描述：动销报表
 *
 */

public class DynamicSalesReportActivity extends BaseActivity {
    @InjectView(R.id.dynamic_sales_report_incremental_target)
    PColumn incremental_target;
    @InjectView(R.id.dynamic_sales_report_sales_target)
    PColumn sales_target;
    @InjectView(R.id.dynamic_sales_report_actually_reach)
    PColumn actually_reach;
    @InjectView(R.id.dynamic_sales_report_last_seven_days1)
    PColumn day1;
    @InjectView(R.id.dynamic_sales_report_last_seven_days2)
    PColumn day2;
    @InjectView(R.id.dynamic_sales_report_last_seven_days3)
    PColumn day3;
    @InjectView(R.id.dynamic_sales_report_last_seven_days4)
    PColumn day4;
    @InjectView(R.id.dynamic_sales_report_last_seven_days5)
    PColumn day5;
    @InjectView(R.id.dynamic_sales_report_last_seven_days6)
    PColumn day6;
    @InjectView(R.id.dynamic_sales_report_last_seven_days7)
    PColumn day7;
    @InjectView(R.id.dynamic_sales_report_three_to_six_month)
    PColumn three_to_six_month;
    @InjectView(R.id.dynamic_sales_report_one_to_three_month)
    PColumn one_to_three_month;
    @InjectView(R.id.dynamic_sales_report_one_month)
    PColumn one_month;
    @InjectView(R.id.dynamic_sales_report_budgetary_reach_rate)
    TextView budgetary_reach_rate;
    @InjectView(R.id.dynamic_sales_report_difference)
    TextView difference;
    @InjectView(R.id.dynamic_sales_report_number_of_repayment_pens)
    TextView number_of_repayment_pens;
    @InjectView(R.id.dynamic_sales_report_average_amount_of_money_per_day)
    TextView average_amount_of_money_per_day;
    @InjectView(R.id.dynamic_sales_report_customers_number)
    TextView customers_number;
    @InjectView(R.id.dynamic_sales_report_customer_return_active_number)
    TextView customer_return_active_number;//客户返活数量
    @InjectView(R.id.activity_dynamic_sales_report_year)
    TextView yearSpinner;
    @InjectView(R.id.activity_dynamic_sales_report_month_spinner)
    TextView monthSpinner;
    @InjectView(R.id.activity_dynamic_sales_report_class)
    TextView point_type;
    @InjectView(R.id.activity_dynamic_sales_report_company)
    TextView company;
    @InjectView(R.id.dynamic_sales_report_last_seven_day_tv1)
    TextView daydate1;
    @InjectView(R.id.dynamic_sales_report_last_seven_day_tv2)
    TextView daydate2;
    @InjectView(R.id.dynamic_sales_report_last_seven_day_tv3)
    TextView daydate3;
    @InjectView(R.id.dynamic_sales_report_last_seven_day_tv4)
    TextView daydate4;
    @InjectView(R.id.dynamic_sales_report_last_seven_day_tv5)
    TextView daydate5;
    @InjectView(R.id.dynamic_sales_report_last_seven_day_tv6)
    TextView daydate6;
    @InjectView(R.id.dynamic_sales_report_last_seven_day_tv7)
    TextView daydate7;
    @InjectView(R.id.dynamic_sales_report_last_seven_days1_linear1)
    LinearLayout linear1;
    @InjectView(R.id.dynamic_sales_report_last_seven_days1_linear2)
    LinearLayout linear2;
    @InjectView(R.id.dynamic_sales_report_last_seven_days1_linear3)
    LinearLayout linear3;
    @InjectView(R.id.dynamic_sales_report_last_seven_days1_linear4)
    LinearLayout linear4;
    @InjectView(R.id.dynamic_sales_report_last_seven_days1_linear5)
    LinearLayout linear5;
    @InjectView(R.id.dynamic_sales_report_last_seven_days1_linear6)
    LinearLayout linear6;
    @InjectView(R.id.dynamic_sales_report_last_seven_days1_linear7)
    LinearLayout linear7;
    @InjectView(R.id.dynamic_sales_report_one_month01)
    LinearLayout linearLayout01;
    @InjectView(R.id.dynamic_sales_report_one_month02)
    LinearLayout linearLayout02;
    @InjectView(R.id.dynamic_sales_report_one_month03)
    LinearLayout linearLayouto3;
    /**
     * Day-of-month captions in chart order; initView fills the list, and it is indexed the same
     * way as dayNumbs.
     */
    private ArrayList<TextView> days = new ArrayList<>();
    /**
     * Bar columns for the seven daily values; index i pairs with days.get(i) and with data.get(i).
     */
    private ArrayList<PColumn> dayNumbs = new ArrayList<>();
    /**
     * Last daily list returned to getReturnStatementByMonth. It is null until that request
     * succeeds, which is why the day-tap cases check it before indexing.
     */
    private ArrayList<DayReturnMoney> data;
    /**
     * Month picker items for 1 to 12, each carrying its month number as id, which the month picker
     * reads back by position.
     */
    private ArrayList<TieBean> monthData = new ArrayList<>();
    /**
     * Year picker items: the current year and the four before it, newest first.
     */
    private ArrayList<TieBean> yearData = new ArrayList<>();
    /**
     * Organisation picker items. getAllParentOrg rebuilds this list and keeps it index-aligned
     * with orgss, so a picked position also gives that organisation's is_end.
     */
    private ArrayList<TieBean> orgs = new ArrayList<>();
    private ArrayList<IsEnd> orgss = new ArrayList<>();
    /**
     * Point-type picker items: first the all-channels entry with id -1, then one entry per
     * dictionary item.
     */
    private ArrayList<TieBean> points = new ArrayList<>();
    /**
     * Selected year. It is sent as an int and passed on to other screens as a string.
     */
    private int year;
    /**
     * Selected month as a two-digit string; month 3 is stored as "03".
     */
    private String month;
    /**
     * Selected point-type id, where -1 is the all-channels entry.
     */
    private int pointType;
    private int typeDay;
    /**
     * is_end of the selected organisation, forwarded to BranchDynamicSalesReportActivity.
     */
    private int is_end;
    /**
     * Display name of the selected organisation, forwarded to the drill-down screens.
     */
    private String mName;
    /**
     * day, months and years are cut from a tapped daily entry. salesReportDays takes day as a
     * parameter but reads months and years from these fields, so the caller must set them first.
     */
    private String day;
    private String months;
    private String years;
    /**
     * Amount of the tapped day. Zero makes salesReportDays show a toast instead of opening the
     * detail.
     */
    private double num;
    /**
     * Selected organisation id. It stays 0 until getAllParentOrg finds the main organisation in
     * its result.
     */
    private int org_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_sales_report);
        // Binding must come after setContentView, because the lookups search the inflated layout.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("终端动销报表");
        // Everything else waits for this request. initView, and with it the first three report
        // requests, runs only in its success branch, so a failed organisation lookup leaves the
        // charts and pickers empty.
        getAllParentOrg();
    }

    /**
     * Fills the index lists, builds picker items from the current date and the dictionary, and
     * starts the first three report requests. It runs from the getAllParentOrg success callback,
     * so org_id is already set when the requests read it.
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
        // Calendar.MONTH is zero-based, hence the +1 below: for March get returns 2, mon becomes 3
        // and month is stored as "03".
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        int mon = calendar.get(Calendar.MONTH) + 1;
        month = mon < 10 ? "0" + mon : "" + mon;
        // Builds five years, newest first: in year Y the items run from Y down to Y-4, and Y is
        // marked selected.
        for (int i = calendar.get(Calendar.YEAR); i > calendar.get(Calendar.YEAR) - 5; i--) {
            TieBean bean;
            if (calendar.get(Calendar.YEAR) == i) {
                bean = new TieBean(i + "");
                bean.setSelect(true);
            } else {
                bean = new TieBean(i + "");
            }
            yearData.add(bean);
        }
        yearSpinner.setText(calendar.get(Calendar.YEAR) + " ");
        // Months 1 to 12 use the month number as id so the picker can read it back by position;
        // the current month is pre-selected.
        for (int i = 1; i < 13; i++) {
            TieBean bean;
            if (calendar.get(Calendar.MONTH) + 1 == i) {
                bean = new TieBean(i + "月", i);
                bean.setSelect(true);
            } else {
                bean = new TieBean(i + "月", i);
            }
            monthData.add(bean);
        }
        monthSpinner.setText(calendar.get(Calendar.MONTH) + 1 + "月 ");
        //点位类型
        boolean isFirst = true;
        // The all-channels entry is added before the dictionary entries, so it sits at position 0
        // with id -1.
        TieBean bean = new TieBean("全渠道", -1);
        points.add(bean);
        // The label and pointType are set inside the loop on its first pass only. With an empty
        // dictionary the label stays unset and pointType keeps its default 0.
        for (InputParams params : App.getDictionary("point_type", 0)) {
            TieBean bean1 = new TieBean(params.getValue(), params.getCode());
            if (isFirst) {
                isFirst = false;
                bean.setSelect(true);
                point_type.setText("全渠道");
                pointType = -1;
            }
            points.add(bean1);
        }
        // The three requests are independent and their callbacks can finish in any order; each one
        // writes only its own views.
        getReturnStatement();//动销订单汇总
        getReturnStatementByMonth();
        getReturnByPoint();
    }

    //动销报表
    private void getReturnStatement() {
        // Sends year, month, pointType and org_id, with supply_type fixed at 1. The success branch
        // reads only the first element of the returned list.
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        param.put("month", month);
        param.put("point_type", pointType);
        param.put("org_id", org_id);
        param.put("supply_type", 1);
        RetrofitService.getReportOrder(param).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DynamicSalesReport>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DynamicSalesReport> baseModel) {
                // Code 1 marks success; any other code shows the server message as a toast.
                if (baseModel.getCode() == 1) {
                    DynamicSalesReport data = baseModel.getData().get(0);
                    // The rate is rounded half-up to two places, so 87.456 becomes 87.46, and it
                    // is then shown with a percent sign.
                    double df = new BigDecimal(data.getYield_rate()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    budgetary_reach_rate.setText(df + "%");
                    // The pattern #,##0 groups thousands and drops decimals; 12345.6 is shown as
                    // 12,346.
                    difference.setText(new DecimalFormat("#,##0").format(data.getBetween_sale()) + "");
                    // This local shadows the field num used by the day taps. It becomes the larger
                    // of money and sale_money*2.1/1.85, and all three bars share num*5/4 as their
                    // maximum. Example: sale_money 185 gives 210, and with money 300, num is 300,
                    // so every bar uses a maximum of 375.
                    double num = data.getMoney();
                    if (data.getSale_money() * 2.1 / 1.85 > num) {
                        num = data.getSale_money() * 2.1 / 1.85;
                    }
                    incremental_target.setData((float) new BigDecimal(data.getSale_money() * 2.1 / 1.85).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) num * 5 / 4, "");
                    sales_target.setData((float) new BigDecimal(data.getSale_money()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) num * 5 / 4, "");
                    // The actual bar gets one colour when money exceeds sale_money and the other
                    // colour otherwise, including when the two are equal.
                    if (data.getMoney() > data.getSale_money()) {
                        actually_reach.setmColor(Color.parseColor("#ff9090"));
                    } else {
                        actually_reach.setmColor(Color.parseColor("#71b0ff"));
                    }
                    actually_reach.setData((float) new BigDecimal(data.getMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) num * 5 / 4, "");
                    number_of_repayment_pens.setText(data.getCount() + "");
                    // The daily average divides by a fixed 30; money 4500 is shown as 150.
                    average_amount_of_money_per_day.setText(new DecimalFormat("#,##0").format(data.getMoney() / 30.0) + "");
                    customers_number.setText(data.getPoint_count() + "");
                    customer_return_active_number.setText(data.getActive_point_count() + "");
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    //近七日动销
    private void getReturnStatementByMonth() {
        // This request sends no year or month, so the year and month pickers do not rerun it; only
        // point-type and organisation changes do.
        Map<String, Object> param = new HashMap<>();
        param.put("point_type", pointType);
        param.put("org_id", org_id);
        param.put("supply_type", 1);
        RetrofitService.getOrderReportBy(param).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DayReturnMoney>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DayReturnMoney> baseModel) {
                if (baseModel.getCode() == 1) {
                    // The list is stored in the field so the day taps can read dates and amounts
                    // later. Entry i fills caption i and bar i, so the list must have at most
                    // seven entries.
                    data = baseModel.getData();
                    int i = 0;
                    double num = 0;
                    for (DayReturnMoney money : data) {
                        // For a yyyy-MM-dd string, characters 8 and 9 are the day of month, which
                        // is shown with the day suffix.
                        days.get(i).setText(money.getDay().substring(8, 10) + "日");
                        // This first pass finds the largest amount so every bar shares the maximum
                        // num*5/4; amounts 100, 400 and 250 give a maximum of 500.
                        if (money.getMoney() > num) {
                            num = money.getMoney();
                        }
                        i++;
                    }
                    i = 0;
                    for (DayReturnMoney money : data) {
                        // Only the first bar gets its own colour here; the others keep whatever
                        // colour they already have.
                        if (i == 0) {
                            dayNumbs.get(i).setmColor(Color.parseColor("#484848"));
                            dayNumbs.get(i).setData((float) money.getMoney(), (float) (num * 5.0 / 4), "");
                        } else {
                            dayNumbs.get(i).setData((float) money.getMoney(), (float) (num * 5.0 / 4), "");
                        }
                        i++;
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    //动销占比情况
    private void getReturnByPoint() {
        // Sends only pointType and org_id, so it reruns on point-type and organisation changes but
        // not on year or month changes.
        Map<String, Object> param = new HashMap<>();
        param.put("point_type", pointType);
        param.put("org_id", org_id);
        param.put("supply_type", 1);
        RetrofitService.getReportOrderCount(param).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DayReturnCount>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DayReturnCount> baseModel) {
                if (baseModel.getCode() == 1) {
                    DayReturnCount data = baseModel.getData().get(0);
                    // max ends as the largest of the three counts, and the shared maximum is
                    // max+100. Counts 40, 70 and 55 give 70 and a maximum of 170, and with all
                    // counts zero the maximum is still 100.
                    double max = data.getNow_month();
                    if (max > data.getThree_month()) {
                        max = data.getNow_month();
                    } else {
                        max = data.getThree_month();
                    }
                    if (max < data.getSix_month()) {
                        max = data.getSix_month();
                    }
                    one_month.setData(data.getNow_month(), (float) max + 100, "个");
                    one_to_three_month.setData(data.getThree_month(), (float) max + 100, "个");
                    three_to_six_month.setData(data.getSix_month(), (float) max + 100, "个");
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * One handler serves all fifteen clickable ids, and the switch on the view id picks the
     * action. Picker cases update a filter field and reload; the other cases open a drill-down
     * screen with the current filters.
     */
    @OnClick({R.id.activity_dynamic_sales_report_year,
            R.id.activity_dynamic_sales_report_month_spinner,
            R.id.activity_dynamic_sales_report_class,
            R.id.activity_dynamic_sales_report_company,
            R.id.dynamic_sales_report_actually_reach,
            R.id.dynamic_sales_report_last_seven_days1_linear1,
            R.id.dynamic_sales_report_last_seven_days1_linear2,
            R.id.dynamic_sales_report_last_seven_days1_linear3,
            R.id.dynamic_sales_report_last_seven_days1_linear4,
            R.id.dynamic_sales_report_last_seven_days1_linear5,
            R.id.dynamic_sales_report_last_seven_days1_linear6,
            R.id.dynamic_sales_report_last_seven_days1_linear7,
            R.id.dynamic_sales_report_one_month01,
            R.id.dynamic_sales_report_one_month02,
            R.id.dynamic_sales_report_one_month03,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_dynamic_sales_report_year:
                // Changing the year reloads only the summary, because the daily and count requests
                // do not take a year.
                DialogUIUtils.showMdBottomSheet(this, true, "选择年份", yearData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        yearSpinner.setText(text + " ");
                        // The item text is the year digits exactly as initView built them, so
                        // Integer.valueOf can parse it.
                        year = Integer.valueOf(text.toString());
                        getReturnStatement();
                    }
                }).show();
                break;
            case R.id.activity_dynamic_sales_report_month_spinner:
                DialogUIUtils.showMdBottomSheet(this, true, "选择月份", monthData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        monthSpinner.setText(text + " ");
                        // The month comes from the item id rather than its text, because the text
                        // carries the month suffix; position 2 has id 3 and yields "03".
                        int mons = monthData.get(position).getId();
                        month = mons < 10 ? "0" + mons : "" + mons;
                        getReturnStatement();
                    }
                }).show();
                break;
            case R.id.activity_dynamic_sales_report_class:
                DialogUIUtils.showMdBottomSheet(this, true, "选择网点类型", points, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        point_type.setText(text + " ");
                        // Point type and organisation feed all three requests, so all three are
                        // rerun.
                        pointType = points.get(position).getId();
                        getReturnStatement();
                        getReturnByPoint();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.activity_dynamic_sales_report_company:
                DialogUIUtils.showMdBottomSheet(this, true, "选择组织", orgs, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        company.setText(text + " ");
                        org_id = orgs.get(position).getId();
                        // orgss is index-aligned with orgs, so the same position gives this
                        // organisation's is_end.
                        is_end = orgss.get(position).getIs_end();
                        mName = text + "";
                        getReturnStatement();
                        getReturnByPoint();
                        getReturnStatementByMonth();
                    }
                }).show();
                break;
            case R.id.dynamic_sales_report_actually_reach:
                // Opens the branch breakdown with the current filters under the keys points and
                // orgs, typeDay fixed at 1, and the selected organisation's is_end and name.
                Intent intent = new Intent(this,BranchDynamicSalesReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("year",year+"");
                bundle.putString("month",month);
                bundle.putInt("points",pointType);
                bundle.putInt("orgs",org_id);
                bundle.putInt("typeDay",1);
                bundle.putInt("is_end",is_end);
                bundle.putString("mName",mName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.dynamic_sales_report_last_seven_days1_linear1:
                // Each day case checks the list size before indexing. A tap before the daily data
                // arrives, or on a slot beyond the returned entries, does nothing.
                if (data == null || data.size() <= 0) break;
                // For a yyyy-MM-dd string, characters 8-9 give the day, 5-6 the month and 0-3 the
                // year. months and years go into fields because salesReportDays reads them from
                // there.
                day = data.get(0).getDay().substring(8,10);
                months = data.get(0).getDay().substring(5,7);
                years = data.get(0).getDay().substring(0,4);
                num = data.get(0).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.dynamic_sales_report_last_seven_days1_linear2:
                if (data == null || data.size() <= 1) break;
                day = data.get(1).getDay().substring(8,10);
                months = data.get(1).getDay().substring(5,7);
                years = data.get(1).getDay().substring(0,4);
                num = data.get(1).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.dynamic_sales_report_last_seven_days1_linear3:
                if (data == null || data.size() <= 2) break;
                day = data.get(2).getDay().substring(8,10);
                months = data.get(2).getDay().substring(5,7);
                years = data.get(2).getDay().substring(0,4);
                num = data.get(2).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.dynamic_sales_report_last_seven_days1_linear4:
                if (data == null || data.size() <= 3) break;
                day = data.get(3).getDay().substring(8,10);
                months = data.get(3).getDay().substring(5,7);
                years = data.get(3).getDay().substring(0,4);
                num = data.get(3).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.dynamic_sales_report_last_seven_days1_linear5:
                if (data == null || data.size() <= 4) break;
                day = data.get(4).getDay().substring(8,10);
                months = data.get(4).getDay().substring(5,7);
                years = data.get(4).getDay().substring(0,4);
                num = data.get(4).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.dynamic_sales_report_last_seven_days1_linear6:
                if (data == null || data.size() <= 5) break;
                day = data.get(5).getDay().substring(8,10);
                months = data.get(5).getDay().substring(5,7);
                years = data.get(5).getDay().substring(0,4);
                num = data.get(5).getMoney();
                salesReportDays(day, num);
                break;
            case R.id.dynamic_sales_report_last_seven_days1_linear7:
                if (data == null || data.size() <= 6) break;
                day = data.get(6).getDay().substring(8,10);
                months = data.get(6).getDay().substring(5,7);
                years = data.get(6).getDay().substring(0,4);
                num = data.get(6).getMoney();
                salesReportDays(day, num);
                break;
            // The range taps pass time_type 1 for 30 days, 3 for 31-90 days and 2 for 91-180 days.
            case R.id.dynamic_sales_report_one_month01://30天内
                jumpOtherActivity("30天内",1);
                break;
            case R.id.dynamic_sales_report_one_month02://31-90天
                jumpOtherActivity("31-90天",3);
                break;
            case R.id.dynamic_sales_report_one_month03://91-180天
                jumpOtherActivity("91-180天",2);
                break;
        }
    }

    /**
     * Opens DynamicCustomerOrderActivity with the current filters, the range label s as name, the
     * given time_type, and type fixed at 2.
     */
    private void jumpOtherActivity(String s, int time_type) {
        Intent intent = new Intent(this, DynamicCustomerOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("year",year+"");
        bundle.putString("month",month);
        bundle.putInt("points",pointType);
        bundle.putInt("orgs",org_id);
        bundle.putString("name",s+"");
        bundle.putInt("time_type",time_type);
        bundle.putInt("type",2);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    //天数
    private void salesReportDays(String day, double num) {
        // Opens DynamicOrderActivity for the tapped day only when its amount is non-zero;
        // otherwise a toast says nothing shipped that day. This screen receives the keys
        // point_type and org_id, not the points and orgs used by the other drill-downs.
        if (num != 0){
            Intent intent = new Intent(this,DynamicOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("year",years+"");
            bundle.putString("month",months);
            bundle.putInt("point_type",pointType);
            bundle.putInt("org_id",org_id);
            bundle.putInt("typeday",2);
            bundle.putString("mName",mName);
            bundle.putString("day",day);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            ToastUtil.show(day+"日没有发货");
        }
    }

    //获取所有父级组织机构id
    private void getAllParentOrg() {
        // Sends the organisation ids stored in preferences as org_list with the square brackets
        // removed, so "[3,7]" becomes "3,7".
        Map<String, Object> param = new HashMap<>();
        String s = SharedPreferencesUtil.getOrgs().replace("[", "");
        String s1 = s.replace("]", "");
        param.put("org_list",s1);
        RetrofitService.getAllParentOrg(param).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ArrayList<AllParentOrg>>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ArrayList<AllParentOrg>> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Both lists are replaced, not appended to, and filled in step, so index i in
                    // orgs and in orgss describes the same organisation.
                    orgs = new ArrayList<>();
                    orgss = new ArrayList<>();
                    // The response is a list of lists, and one organisation can appear in several
                    // inner lists. The id check below adds each organisation once, on its first
                    // appearance.
                    for (ArrayList<AllParentOrg> list : baseModel.getData()) {
                        for (AllParentOrg org : list) {
                            boolean isAdd = false;
                            for (TieBean bean : orgs) {
                                if (bean.getId() == org.getId())
                                    isAdd = true;
                            }
                            if (!isAdd) {
                                // The main organisation from preferences is pre-selected in the
                                // picker.
                                if (org.getId() == SharedPreferencesUtil.getMainOrg()) {
                                    TieBean bean = new TieBean(org.getOrg_name(), org.getId());
                                    bean.setSelect(true);
                                    orgs.add(bean);
                                    IsEnd bean1 = new IsEnd(org.getIs_end());
                                    orgss.add(bean1);
                                    is_end = org.getIs_end();
                                }else{
                                    orgss.add(new IsEnd(org.getIs_end()));
                                    orgs.add(new TieBean(org.getOrg_name(), org.getId()));
                                }
                            }
                        }
                    }
                    // A second pass makes the main organisation the active filter. If it is not in
                    // the list, org_id stays 0 and the company label stays unset.
                    for (TieBean bean:orgs){
                        if (bean.getId() == SharedPreferencesUtil.getMainOrg()){
                            org_id = bean.getId();
                            company.setText(bean.getTitle() + "");
                            // indexOf finds this bean's position in orgs, and the same position in
                            // orgss gives its is_end.
                            is_end = orgss.get(orgs.indexOf(bean)).getIs_end();
                            mName = bean.getTitle();
                        }
                    }
                    // initView runs only after the organisation filter is set, so the first report
                    // requests already carry org_id.
                    initView();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }

        }, true));
    }

}
