/*
 * Shows a dashboard of report summaries in collapsible sections and opens the detailed report
 * screens from it. After the layout is inflated and injected, onViewCreated records the current
 * year and a zero-padded month. onActivityCreated then sets the header icons and asks the server
 * for the user's organisations. When that request succeeds, it stores the main organisation's id
 * in org_id and starts seven report requests, each writing the first item of its response into its
 * own group of text views. Header taps flip one boolean per section to hide or show rows, and row
 * taps start the matching report Activity.
 */
package com.privovik.sts.function.statement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.set.SetUpActivity;
import com.privovik.sts.function.statement.bean.AllParentOrg;
import com.privovik.sts.function.statement.bean.SalesReports;
import com.privovik.sts.function.statement.financialLevel.BackPaymentActivity;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.DynamicSalesReportActivity;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesReport;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.SalesCostReportActivity;
import com.privovik.sts.function.statement.financialLevel.sales_report.SalesReportActivity;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.IsEnd;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReport;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.AtmosphereReportActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.AddedSingleItemReportActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.AddedSingleItemReport;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.AtmosphereReport;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.NewLocationsAddReportActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.NewLocationAddReport;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.bean.TieBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class StatementFragment extends BaseFragment {
    /**
     * Section flags, each flipped on every tap of its header in onViewClicked. isFals covers the
     * financial header (mFBack, mFCost), isCost the customer header (mFSales) and isCustmer the
     * operation header. True means the rows are shown, which matches the shouqi icon setImagSouce
     * gives these three headers.
     */
    private boolean isFals = true;
    private boolean isCost = true;
    private boolean isCustmer = true;
    /**
     * The support flag starts false, matching the zhankai icon setImagSouce gives this header. The
     * first tap sets it true and makes mSCost visible.
     */
    private boolean isSupport = false;//真 为展开
    /**
     * Written only in getAllParentOrg, where it takes the main organisation's id. It keeps its
     * earlier value, 0 on first load, if that id is absent from the response, and every report
     * request sends whatever value it holds.
     */
    private int org_id;
    /**
     * year and month are set in onViewCreated and sent by the period-based requests. month is
     * always two characters, such as "03" or "11".
     */
    private int year;
    private String month;
    /**
     * Parallel lists rebuilt by getAllParentOrg: entry i of orgss holds the is_end value of the
     * organisation at entry i of orgs.
     */
    private ArrayList<TieBean> orgs = new ArrayList<>();
    private ArrayList<IsEnd> orgss = new ArrayList<>();

    /**
     * These fields are assigned directly by StatementFragment$$ViewInjector, so each must stay
     * non-private and keep the name and type that class casts to.
     */
    @InjectView(R.id.frame_toolbar_name)
    TextView mToolbarName;
    @InjectView(R.id.financial)
    RelativeLayout mFinancial;
    @InjectView(R.id.financial_shouqi)
    ImageView mFinancialSQ;
    @InjectView(R.id.financial_shouqi_tv)
    TextView mFinancialTV;
    @InjectView(R.id.financial_back)
    RelativeLayout mFBack;
    /**
     * back_total, back_percent and back_total_today are written by bindSaleReportData3.
     */
    @InjectView(R.id.financial_back_total)
    TextView back_total;
    @InjectView(R.id.financial_back_percent)
    TextView back_percent;
    @InjectView(R.id.financial_back_total_today)
    TextView back_total_today;
    @InjectView(R.id.financial_back_percent_back)
    TextView back_back;
    @InjectView(R.id.financial_back_percent_offer)
    TextView back_offer;
    @InjectView(R.id.financial_cost)
    RelativeLayout mFCost;
    /**
     * The cost_ fields are written by bindSaleReportData2, the only request here that formats its
     * amounts with two decimals and its rate as a float.
     */
    @InjectView(R.id.financial_cost_total)
    TextView cost_total;
    @InjectView(R.id.financial_cost_percent)
    TextView cost_percent;
    @InjectView(R.id.financial_cost_sales_today)
    TextView cost_sales_today;
    @InjectView(R.id.financial_dynamic)
    RelativeLayout mFDynamic;
    /**
     * The dynamic_ fields are written by bindSaleReportData1.
     */
    @InjectView(R.id.financial_dynamic_total)
    TextView dynamic_total;
    @InjectView(R.id.financial_dynamic_percent)
    TextView dynamic_percent;
    @InjectView(R.id.financial_back_dynamic_today)
    TextView dynamic_today;
    @InjectView(R.id.financial_sales)
    RelativeLayout mFSales;
    /**
     * mSales, mPercent and mToday are written by bindSaleReportData. mPercent shows a money
     * amount, not a rate.
     */
    @InjectView(R.id.financial_sales_total)
    TextView mSales;
    @InjectView(R.id.financial_sales_percent)
    TextView mPercent;
    @InjectView(R.id.financial_back_sales_today)
    TextView mToday;
    @InjectView(R.id.customer)
    RelativeLayout mCustomer;
    @InjectView(R.id.customer_shouqi)
    ImageView mCustomerSQ;
    @InjectView(R.id.customer_shouqi_tv)
    TextView mCustomerTV;
    //运营管理
    @InjectView(R.id.operation)
    RelativeLayout mOperation;
    @InjectView(R.id.operation_shouqi)
    ImageView mOperrationSQ;
    @InjectView(R.id.operation_shouqi_tv)
    TextView mOperationTV;
    @InjectView(R.id.operation_atmosphere)
    RelativeLayout mOAtmospher;
    /**
     * The _01, _02 and _03 fields of each operation row hold budget, actual count and percentage,
     * in that order.
     */
    @InjectView(R.id.operation_atmosphere_total)
    TextView mOAtmospher_01;
    @InjectView(R.id.operation_atmosphere_percent)
    TextView mOAtmospher_02;
    @InjectView(R.id.operation_atmosphere_total_today)
    TextView mOAtmospher_03;
    @InjectView(R.id.operation_customer)
    RelativeLayout mOCustmer;
    @InjectView(R.id.operation_customer_total)
    TextView mOCustmer_01;
    @InjectView(R.id.operation_customer_percent)
    TextView mOCustmer_02;
    @InjectView(R.id.operation_customer_total_today)
    TextView mOCustmer_03;
    @InjectView(R.id.operation_customer_visit)
    RelativeLayout mOCustmerVisit;
    @InjectView(R.id.operation_customer_visit_total)
    TextView mOCustmerVisit_01;
    @InjectView(R.id.operation_visit_percent)
    TextView mOCustmerVisit_02;
    @InjectView(R.id.operation_customer_visit_total_today)
    TextView mOCustmerVisit_03;
    //客服管理
    @InjectView(R.id.support)
    RelativeLayout mSupport;
    @InjectView(R.id.support_shouqi)
    ImageView mSupportSQ;
    @InjectView(R.id.support_shouqi_tv)
    TextView mSupportTV;
    @InjectView(R.id.support_cost)
    RelativeLayout mSCost;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root is not attached here; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.f_statement, null);
        // Fills every @InjectView field and click binding through the generated injector. If the
        // layout lacks any of these ids, this call throws, because every lookup is required.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the toolbar title to "报表" ("Reports").
        mToolbarName.setText("报表");
        // The date is read once per view creation, so the period sent by every request stays fixed
        // until the view is recreated.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added. March gives 2 + 1 = 3, which is padded to
        // "03", while November gives 11 and stays "11".
        int mon = calendar.get(Calendar.MONTH) + 1;
        month = mon < 10 ? "0" + mon : mon + "";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated in the fragment lifecycle, so the injected views and year and
        // month are ready before the icons are set and the requests start.
        super.onActivityCreated(savedInstanceState);
        setImagSouce();
        getAllParentOrg();
    }


    /**
     * Gives each header an icon that matches its starting flag: shouqi for the three sections
     * whose flags start true, and zhankai for support, whose flag starts false.
     */
    private void setImagSouce() {
        mFinancialSQ.setImageResource(R.drawable.shouqi);
        mCustomerSQ.setImageResource(R.drawable.shouqi);
        mOperrationSQ.setImageResource(R.drawable.shouqi);
        mSupportSQ.setImageResource(R.drawable.zhankai);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields through the generated injector's reset.
        ButterKnife.reset(this);
    }

    /**
     * One handler for all twelve clickable ids. The generated injector attaches a listener for
     * each of them, so adding a row means adding its id here and a case in the switch.
     */
    @OnClick({R.id.financial, R.id.financial_back, R.id.frame_toolbar_set, R.id.customer, R.id.operation, R.id.operation_customer_visit, R.id.operation_atmosphere, R.id.financial_dynamic, R.id.operation_customer, R.id.support, R.id.financial_sales, R.id.financial_cost})
    public void onViewClicked(View view) {
        // Header cases flip their flag and change visibility, icon and label together. The label
        // names the next action: "展开" (expand) when the rows are hidden and "收起" (collapse) when
        // they are shown.
        switch (view.getId()) {
            case R.id.support:
                // The support section hides or shows mSCost alone.
                if (isSupport) {
                    isSupport = false;
                    mSCost.setVisibility(View.GONE);
                    mSupportSQ.setImageResource(R.drawable.zhankai);
                    mSupportTV.setText("展开");
                } else {
                    isSupport = true;
                    mSCost.setVisibility(View.VISIBLE);
                    mSupportTV.setText("收起");
                    mSupportSQ.setImageResource(R.drawable.shouqi);
                }
                break;
            // Row cases start their report Activity with a plain Intent. No org_id, year or month
            // is passed as an extra.
            case R.id.financial_cost:
                Intent intent1 = new Intent(getActivity(), SalesCostReportActivity.class);
                startActivity(intent1);
                break;
            case R.id.financial_sales:
                Intent intent = new Intent(getActivity(), SalesReportActivity.class);
                startActivity(intent);
                break;
            case R.id.operation_customer:
                startActivity(new Intent(getActivity(), AtmosphereReportActivity.class));
                break;
            case R.id.financial_dynamic:
                Intent intent2 = new Intent(getActivity(), DynamicSalesReportActivity.class);
                startActivity(intent2);
                break;
            case R.id.operation_customer_visit:

                startActivity(new Intent(getActivity(), NewLocationsAddReportActivity.class));
                break;
            case R.id.operation_atmosphere:

                startActivity(new Intent(getActivity(), AddedSingleItemReportActivity.class));
                break;
            // The operation header hides mFDynamic, a row from the financial ids, together with
            // the three operation rows, and shows all four again on the next tap.
            case R.id.operation:
                if (isCustmer) {
                    mFDynamic.setVisibility(View.GONE);
                    mOAtmospher.setVisibility(View.GONE);
                    mOCustmer.setVisibility(View.GONE);
                    mOCustmerVisit.setVisibility(View.GONE);

                    mOperationTV.setText("展开");
                    mOperrationSQ.setImageResource(R.drawable.zhankai);
                    isCustmer = false;
                } else {
                    mFDynamic.setVisibility(View.VISIBLE);
                    mOAtmospher.setVisibility(View.VISIBLE);
                    mOCustmer.setVisibility(View.VISIBLE);
                    mOCustmerVisit.setVisibility(View.VISIBLE);

                    mOperationTV.setText("收起");
                    mOperrationSQ.setImageResource(R.drawable.shouqi);
                    isCustmer = true;
                }
                break;
            // The customer header drives mFSales through the isCost flag.
            case R.id.customer:
                if (isCost) {
                    mFSales.setVisibility(View.GONE);
                    mCustomerSQ.setImageResource(R.drawable.zhankai);
                    mCustomerTV.setText("展开");
                    isCost = false;
                } else {
                    mFSales.setVisibility(View.VISIBLE);
                    mCustomerTV.setText("收起");
                    mCustomerSQ.setImageResource(R.drawable.shouqi);
                    isCost = true;
                }
                break;
            case R.id.financial_back:
                Intent intent3 = new Intent(getActivity(), BackPaymentActivity.class);
                startActivity(intent3);
                break;
            // The financial header drives mFBack and mFCost only. mFDynamic and mFSales are left
            // to the operation and customer headers.
            case R.id.financial:
                if (isFals) {
                    mFBack.setVisibility(View.GONE);
                    mFCost.setVisibility(View.GONE);
                    mFinancialSQ.setImageResource(R.drawable.zhankai);
                    mFinancialTV.setText("展开");
                    isFals = false;
                } else {
                    mFBack.setVisibility(View.VISIBLE);
                    mFCost.setVisibility(View.VISIBLE);
                    mFinancialTV.setText("收起");
                    mFinancialSQ.setImageResource(R.drawable.shouqi);
                    isFals = true;
                }
                break;
            case R.id.frame_toolbar_set:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
        }
    }

    /***
     * 销售报表
     */
    public void bindSaleReportData() {
        // Sales request for the current org and period. supply_type 0 and point_type -1 are sent
        // as fixed values, and bindSaleReportData1 repeats the same parameters but with
        // supply_type 1.
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", org_id);
        params.put("supply_type", 0);
        params.put("year", year);
        params.put("month", month);
        params.put("point_type", -1);
        // A code of 1 counts as success, and any other code shows the server message in a toast.
        // onError and finished are empty, so a failed call leaves the previous texts unchanged.
        RetrofitService.getOrderReport(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<SalesReport>>() {
                    @Override
                    public void onError(String error, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<SalesReport> salesReportBaseModel) {
                        if (salesReportBaseModel.getCode() == 1) {
                            // Only the first element of data is read, so a successful response
                            // must contain at least one item.
                            SalesReport salesReport = salesReportBaseModel.getData().get(0);
                            // The rate is rounded half up to two places and then turned back into
                            // a double, which drops trailing zeros. For example, 7.5 becomes 7.50
                            // and then 7.5, shown as "7.5%", and 12.3456 is shown as "12.35%".
                            BigDecimal bd3 = new BigDecimal(salesReport.getYield_rate());
                            bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_UP);
                            double sp = bd3.doubleValue();
                            mToday.setText(sp + "%");
                            // "#,##0" groups thousands and rounds to a whole number. 1234567.8
                            // gives "1,234,568" in a locale that groups with commas, and the
                            // trailing + "" leaves the string unchanged.
                            mSales.setText(new DecimalFormat("#,##0").format(salesReportBaseModel.getData().get(0).getSale_money()) + "");
                            mPercent.setText(new DecimalFormat("#,##0").format(salesReportBaseModel.getData().get(0).getStock_send_money()) + "");
                        } else {
                            ToastUtil.show(salesReportBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Uses the same org and period as bindSaleReportData but a different endpoint and supply_type
     * 1. Its results go to the dynamic rows, with getMoney shown in dynamic_percent.
     */
    public void bindSaleReportData1() {
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", org_id);
        params.put("supply_type", 1);
        params.put("year", year);
        params.put("month", month);
        params.put("point_type", -1);
        RetrofitService.getReportOrder(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DynamicSalesReport>>() {
                    @Override
                    public void call(BaseModel<DynamicSalesReport> salesReportBaseModel) {
                        if (salesReportBaseModel.getCode() == 1) {
                            DynamicSalesReport salesReport = salesReportBaseModel.getData().get(0);
                            // Rounds to two places exactly as the sales request does, so 7.5 is
                            // shown as "7.5%".
                            BigDecimal bd3 = new BigDecimal(salesReport.getYield_rate());
                            bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_UP);
                            double sp = bd3.doubleValue();
                            dynamic_today.setText(sp + "%");
                            dynamic_total.setText(new DecimalFormat("#,##0").format(salesReport.getSale_money()) + "");
                            dynamic_percent.setText(new DecimalFormat("#,##0").format(salesReport.getMoney()) + "");
                        } else {
                            ToastUtil.show(salesReportBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /**
     * Sends only org_id, so the cost figures do not depend on year or month.
     */
    public void bindSaleReportData2() {
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", org_id);
        RetrofitService.getOrgdownRateofreturn(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<SalesReports>>() {
                    @Override
                    public void call(BaseModel<SalesReports> salesReportBaseModel) {
                        if (salesReportBaseModel.getCode() == 1) {
                            // "#,##0.00" keeps two decimals, so 1234.5 is shown as "1,234.50".
                            cost_total.setText(new DecimalFormat("#,##0.00").format(salesReportBaseModel.getData().get(0).getCapitalCost()) + "");
                            cost_percent.setText(new DecimalFormat("#,##0.00").format(salesReportBaseModel.getData().get(0).getCostMonth()) + "");
                            // The value is rounded to two places, then narrowed to float before
                            // printing, so the text takes the float's shortest form. For example,
                            // 3.10 is shown as "3.1%".
                            BigDecimal bd3 = new BigDecimal(salesReportBaseModel.getData().get(0).getDu());
                            bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_UP);
                            float sp = (float) bd3.doubleValue();
                            cost_sales_today.setText(sp + "%");
                        } else {
                            ToastUtil.show(salesReportBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /**
     * 待收款
     */
    public void bindSaleReportData3() {
        // Sends only org_id, like the cost request, and fills the three back_ text views.
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", org_id);
        RetrofitService.getReceivable(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<SalesReports>>() {
                    @Override
                    public void call(BaseModel<SalesReports> salesReportBaseModel) {
                        if (salesReportBaseModel.getCode() == 1) {
                            back_total.setText(new DecimalFormat("#,##0.00").format(salesReportBaseModel.getData().get(0).getSale_money()) + "");
                            back_percent.setText(new DecimalFormat("#,##0.00").format(salesReportBaseModel.getData().get(0).getAmountMonth()) + "");
                            // saleRate is printed as returned, without rounding or a percent sign,
                            // unlike the other rate fields.
                            back_total_today.setText(salesReportBaseModel.getData().get(0).getSaleRate() + "");
                        } else {
                            ToastUtil.show(salesReportBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    public void bindSaleReportData4() {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("org_id", org_id);
        RetrofitService.getNewAtmosphereRate(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<AtmosphereReport>>() {
                    @Override
                    public void call(BaseModel<AtmosphereReport> salesReportBaseModel) {
                        if (salesReportBaseModel.getCode() == 1) {
                            // A zero count shows "0%" even when the budget is also zero. A zero
                            // budget with a nonzero count shows "100%". The division runs only
                            // when both values are nonzero, so it never divides by a zero budget.
                            if (salesReportBaseModel.getData().get(0).getNum() == 0) {
                                mOCustmer_03.setText("0%");
                            } else if (salesReportBaseModel.getData().get(0).getBudget_num() == 0) {
                                mOCustmer_03.setText("100%");
                            } else {
                                // Computes num / budget_num times 100, formatted with one decimal
                                // by "#,##0.0". The arithmetic follows whatever types getNum and
                                // getBudget_num return.
                                mOCustmer_03.setText(new DecimalFormat("#,##0.0").format(salesReportBaseModel.getData().get(0).getNum() / salesReportBaseModel.getData().get(0).getBudget_num() * 100) + "%");
                            }
                            // Casting to float before concatenation always prints a decimal point,
                            // so a budget of 12 is shown as "12.0".
                            mOCustmer_01.setText("" + (float) salesReportBaseModel.getData().get(0).getBudget_num());
                            mOCustmer_02.setText("" + (float) salesReportBaseModel.getData().get(0).getNum());
                        } else {
                            ToastUtil.show(salesReportBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /***
     * 新增点位
     */
    public void bindSaleReportData5() {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("org_id", org_id);
        RetrofitService.getNewPointRate(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<NewLocationAddReport>>() {
                    @Override
                    public void call(BaseModel<NewLocationAddReport> salesReportBaseModel) {
                        if (salesReportBaseModel.getCode() == 1) {
                            NewLocationAddReport report = salesReportBaseModel.getData().get(0);
                            // Follows the same zero checks as the atmosphere request: "0%" for no
                            // count, "100%" for no budget, and otherwise a one-decimal ratio.
                            if (report.getNum() == 0) {
                                mOCustmerVisit_03.setText("0%");
                            } else if (report.getBudget_num() == 0) {
                                mOCustmerVisit_03.setText("100%");
                            } else {
                                mOCustmerVisit_03.setText(new DecimalFormat("#,##0.0").format(report.getNum() / report.getBudget_num() * 100.0) + "%");
                            }
                            // Budget and count are cast to float, so whole values are shown with
                            // ".0".
                            mOCustmerVisit_01.setText("" + (float) report.getBudget_num());
                            mOCustmerVisit_02.setText("" + (float) report.getNum());
                        } else {
                            ToastUtil.show(salesReportBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                    }

                    @Override
                    public void finished() {
                        // Only this request's finished callback calls LoadDialog.Hide(). The other
                        // six leave finished empty.
                        LoadDialog.Hide();
                    }
                }, true));
    }

    /**
     * 新增单品
     */
    public void bindSaleReportData6() {
        Map<String, Object> params = new HashMap<>();
        params.put("month", month);
        params.put("year", year);
        params.put("org_id", org_id);
        RetrofitService.getNewProductRate(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<AddedSingleItemReport>>() {
                    @Override
                    public void call(BaseModel<AddedSingleItemReport> salesReportBaseModel) {
                        if (salesReportBaseModel.getCode() == 1) {
                            AddedSingleItemReport report = salesReportBaseModel.getData().get(0);
                            // Follows the same zero checks as the two rate requests above it.
                            if (report.getNum() == 0) {
                                mOAtmospher_03.setText("0%");
                            } else if (report.getBudget_num() == 0) {
                                mOAtmospher_03.setText("100%");
                            } else {
                                mOAtmospher_03.setText(new DecimalFormat("#,##0.0").format(report.getNum() / report.getBudget_num() * 100) + "%");
                            }
                            // The budget is printed without the float cast used for the count, so
                            // its format follows the getter's own type.
                            mOAtmospher_01.setText(report.getBudget_num() + "");
                            mOAtmospher_02.setText((float) report.getNum() + "");
                        } else {
                            ToastUtil.show(salesReportBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    private void getAllParentOrg() {
        Map<String, Object> params = new HashMap<>();
        // Removes every '[' and ']' from the stored string and sends the rest as org_list. For
        // example, "[3,5]" becomes "3,5".
        String org_list = SharedPreferencesUtil.getOrgs().replace("[", "").replace("]", "");
        params.put("org_list", org_list);
        RetrofitService.getAllParentOrg(params)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ArrayList<AllParentOrg>>>() {
                    @Override
                    public void call(BaseModel<ArrayList<AllParentOrg>> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Both lists are replaced rather than cleared, so every successful
                            // call rebuilds them from empty.
                            orgs = new ArrayList<>();
                            orgss = new ArrayList<>();
                            // data is a list of lists. They are flattened in order, and an
                            // organisation whose id is already in orgs is skipped, so the first
                            // occurrence wins: [[1,2],[2,3]] yields ids 1, 2, 3. The duplicate
                            // check scans all of orgs for each incoming organisation.
                            for (ArrayList<AllParentOrg> list : baseModel.getData()) {
                                for (AllParentOrg org : list) {
                                    boolean isHaveOrg = false;
                                    for (TieBean item : orgs) {
                                        if (item.getId() == org.getId()) {
                                            isHaveOrg = true;
                                        }
                                    }
                                    if (!isHaveOrg) {
                                        // The main organisation is added already marked as
                                        // selected. In both branches the IsEnd entry is added in
                                        // the same step, which keeps orgss index-aligned with
                                        // orgs.
                                        if (org.getId() == SharedPreferencesUtil.getMainOrg()) {
                                            TieBean bean = new TieBean(org.getOrg_name(), org.getId());
                                            bean.setSelect(true);
                                            orgs.add(bean);
                                            IsEnd isEnd = new IsEnd(org.getIs_end());
                                            orgss.add(isEnd);
                                        } else {
                                            IsEnd isEnd = new IsEnd(org.getIs_end());
                                            orgss.add(isEnd);
                                            orgs.add(new TieBean(org.getOrg_name(), org.getId()));
                                        }
                                    }
                                }
                            }
                            // Copies the main organisation's id into org_id if it was in the
                            // response. With no match, org_id keeps its earlier value.
                            for (TieBean be : orgs) {
                                if (be.getId() == SharedPreferencesUtil.getMainOrg()) {
                                    org_id = be.getId();
                                }
                            }
                            // The seven report requests start only here, after org_id is set, and
                            // each callback writes its own group of views.
                            bindSaleReportData();
                            bindSaleReportData1();
                            bindSaleReportData2();
                            bindSaleReportData3();
                            bindSaleReportData4();
                            bindSaleReportData5();
                            bindSaleReportData6();
                        } else {
                            // Any code other than 1 shows the message and starts no report
                            // request, so none of the summary views are filled.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }
}
