/*
 * Shows a single-product new-customer report for one month and one organization, with bar columns,
 * rates and a horizontal list of effective products. onCreate prepares the list and adapter, then
 * requests the organization list; only when that succeeds does it pick the main organization and
 * call initView. initView sets the current year and month and starts both report requests,
 * bindData and bindPointData. Choosing another month or organization updates year, month, org_id
 * and is_end and reissues both requests. Tapping the actual-reach column or a list item opens the
 * branch report with the current selection.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.adapter.AddedSingleItemReportAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.AddedSingleItemReport;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.AddedSingleItemReportPoint;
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

/**
 * 单品新客户报表
 */
public class AddedSingleItemReportActivity extends BaseActivity {
    @InjectView(R.id.added_single_item_report_incremental_target)
    PColumn incremental_target;
    @InjectView(R.id.added_single_item_report_sales_target)
    PColumn sales_target;
    @InjectView(R.id.added_single_item_report_actually_reach)
    PColumn actually_reach;
    @InjectView(R.id.added_single_item_report_budgetary_reach_rate)
    TextView budgetary_reach_rate;
    @InjectView(R.id.added_single_item_report_difference)
    TextView difference;
    @InjectView(R.id.added_single_item_report_number_of_repayment_pens)
    TextView number_of_repayment_pens;
    @InjectView(R.id.added_single_item_report_average_amount_of_money_per_day)
    TextView average_amount_of_money_per_day;
    @InjectView(R.id.activity_added_single_item_report_year)
    TextView monthSpinner;
    @InjectView(R.id.activity_added_single_item_report_company)
    TextView company;

    /**
     * Always a two-digit month string such as "03" or "11", sent as-is to the server.
     */
    private String month;
    /**
     * Null until initView runs; the date click handler relies on that to ignore clicks before the
     * org list has loaded.
     */
    private String year;
    /**
     * orgs and orgss are parallel lists: entry i of orgss holds the is_end flag of entry i of
     * orgs, and the organization dialog reads both by the same position.
     */
    private ArrayList<TieBean> orgs = new ArrayList<TieBean>();
    private ArrayList<IsEnd> orgss = new ArrayList<IsEnd>();
    /**
     * Zero until getAllParentOrg finds the main organization; sent as the org_id query parameter.
     */
    private int org_id;
    private int point_type;
    private String mOrgName;
    private int is_end;
    private int mClickType; //点击
    @InjectView(R.id.added_single_item_report_canal)
    RecyclerView mRecyclerView;
    private AddedSingleItemReportAdapter mAddedSingleItemReportAdapter;
    /**
     * Holds whatever the adapter's setDataMap returns after the last point-data load.
     */
    private ArrayList<AddedSingleItemReportPoint.EffectiveProduct> mEffectiveProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_single_item_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("单品新客户报表");
        // The request is asynchronous; initView and the report requests follow from its success
        // callback, so no report is fetched before an organization is chosen.
        getAllParentOrg();

        mRecyclerView.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Products scroll side by side rather than stacked.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; bindPointData fills the adapter once the effect report arrives.
        mAddedSingleItemReportAdapter = new AddedSingleItemReportAdapter(this, null);
        mRecyclerView.setAdapter(mAddedSingleItemReportAdapter);


        // An item tap opens the branch report with mClickType 2; the tapped position is not
        // passed, only the current filters.
        mAddedSingleItemReportAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               //跳转
                Intent mIntent = new Intent(AddedSingleItemReportActivity.this,BranchAddedSingleItemReportActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("point_type",point_type);
                mBundle.putInt("org_id",org_id);
                mBundle.putInt("is_end",is_end);
                mBundle.putInt("mClickType",2);
                mBundle.putString("year",year);
                mBundle.putString("month",month);
                mBundle.putString("mOrgName",mOrgName);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Calendar.MONTH is zero-based, so it adds 1 and pads to two digits: March gives 2 + 1 = 3, so
     * "03"; October gives 9 + 1 = 10, so "10".
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR) + "";
        month = calendar.get(Calendar.MONTH) + 1 > 9 ? ((calendar.get(Calendar.MONTH) + 1) + "") : ("0" + ((calendar.get(Calendar.MONTH) + 1) + ""));
        monthSpinner.setText(year+"."+month);
        bindData();
        bindPointData();
    }

    @OnClick({R.id.activity_added_single_item_report_year, R.id.activity_added_single_item_report_company, R.id.added_single_item_report_actually_reach})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.activity_added_single_item_report_year://时间选择
                // Integer.valueOf would throw on a null year or month, so the picker stays closed
                // until initView has filled them.
                if (year == null || month == null) {
                    break;
                }
                Calendar c = Calendar.getInstance();
                // The picker opens on the selected year and month, minus 1 because it counts
                // months 0 to 11, and on today's day of the month.
                final DatePickerDialog startDatePicker = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        String s;
                        // Converts the zero-based month back to the padded form, for example 8
                        // becomes 9 and then "09".
                        int m = startMonthOfYear + 1;
                        if (m < 10) {
                            s = "0" + m;
                        } else {
                            s = m + "";
                        }
                        //返回的month是0-11月
                        monthSpinner.setText(startYear + "." + s);
                        year = startYear + "";
                        month = s;
                        bindData();
                        bindPointData();


                    }
                }, Integer.valueOf(year), Integer.valueOf(month) - 1, c.get(Calendar.DAY_OF_MONTH));

                startDatePicker.show();
                break;
            case R.id.activity_added_single_item_report_company:
                // The position from the bottom sheet indexes both orgs and orgss, which is why
                // getAllParentOrg must keep them aligned.
                DialogUIUtils.showMdBottomSheet(this, true, "选择组织", orgs, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        company.setText(text + " ");
                        mOrgName = text+"";
                        org_id = orgs.get(position).getId();
                        is_end = orgss.get(position).getIs_end();
                        bindData();
                        bindPointData();
                    }
                }).show();
                break;
            case R.id.added_single_item_report_actually_reach:
                // The column tap sends mClickType 1 with the same year, month and organization as
                // the list tap, but without point_type.
                Intent mIntent = new Intent(this,BranchAddedSingleItemReportActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("year",year);
                mBundle.putString("month",month);
                mBundle.putInt("org_id",org_id);
                mBundle.putInt("is_end",is_end);
                mBundle.putInt("mClickType",1);
                mBundle.putString("mOrgName",mOrgName);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                break;

        }
    }

    /**
     * Asks for the new-product rate of the selected month, year and org_id, and renders only the
     * first element of the returned data.
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("month", month);
        vs.put("year", year);
        vs.put("org_id", org_id);

        RetrofitService.getNewProductRate(vs).subscribe(RetrofitService.newSubscriber(AddedSingleItemReportActivity.this, new ActionRequest<BaseModel<AddedSingleItemReport>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<AddedSingleItemReport> addedSingleItemReportBaseModel) {
                if (addedSingleItemReportBaseModel.getCode() == 1) {
                    AddedSingleItemReport date = addedSingleItemReportBaseModel.getData().get(0);

                    // A zero count shows "0%" even when the budget is also zero; otherwise a zero
                    // budget shows "100%". Both checks come before the division so it never
                    // divides by zero.
                    if (0 == date.getNum()) {
                        budgetary_reach_rate.setText("0%");
                    } else if (0 == date.getBudget_num()) {
                        budgetary_reach_rate.setText("100%");
                    } else {
                        budgetary_reach_rate.setText(new DecimalFormat("#,##0.0").format(date.getNum() / date.getBudget_num() * 100) + "%");
                    }
                    // Count minus budget, so it is negative while the target is not yet reached.
                    difference.setText(date.getNum() - date.getBudget_num() + "");
                    double allNumb;
                    // allNumb is the larger of the actual count and the incremental target (budget
                    // × 2.1 / 1.85). All three columns use allNumb + 40 as their maximum, so they
                    // share one scale with headroom. Example: budget 185 gives a target of 210; a
                    // count of 150 gives a maximum of 250, while a count of 300 gives 340.
                    if (date.getNum() > date.getBudget_num() * 2.1 / 1.85) {
                        allNumb = date.getNum();
                    } else {
                        allNumb = date.getBudget_num() * 2.1 / 1.85;
                    }
                    // The incremental target is rounded half-up to two decimals through BigDecimal
                    // before it is drawn.
                    incremental_target.setData((float) new BigDecimal(date.getBudget_num() * 2.1 / 1.85).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), (float) (40 + allNumb), "");
                    sales_target.setData(date.getBudget_num(), (float) (allNumb) + 40, "");
                    // A count above budget draws the actual column in the first colour; a count
                    // equal to or below budget uses the second.
                    if (date.getNum()>date.getBudget_num()){
                        actually_reach.setmColor(Color.parseColor("#ff9090"));
                    }else {
                        actually_reach.setmColor(Color.parseColor("#71b0ff"));
                    }
                    actually_reach.setData((float)date.getNum() , (float) (allNumb) + 40, "");


                } else {
                    // Any code other than 1 only shows the server's message and leaves the
                    // previous figures on screen.
                    ToastUtil.show(addedSingleItemReportBaseModel.getMsg());
                }
            }
        }, true));

    }

    /**
     * Sends the same month, year and org_id as bindData, to the effect endpoint, and fills the
     * point count, the effective rate and the product list.
     */
    private void bindPointData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("month", month);
        vs.put("year", year);
        vs.put("org_id", org_id);

        RetrofitService.getNewProductEffect(vs).subscribe(RetrofitService.newSubscriber(AddedSingleItemReportActivity.this, new ActionRequest<BaseModel<AddedSingleItemReportPoint>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<AddedSingleItemReportPoint> addedSingleItemReportPointBaseModel) {
                if (addedSingleItemReportPointBaseModel.getCode() == 1) {

                    AddedSingleItemReportPoint newLocationAddReportPoint = addedSingleItemReportPointBaseModel.getData().get(0);

                    number_of_repayment_pens.setText(newLocationAddReportPoint.getPoint_num()+"");
                    // Same zero rules as the rate in bindData: no effective points gives "0%", and
                    // a zero point total gives "100%".
                    if (0 == newLocationAddReportPoint.getEffective_point_num()){
                        average_amount_of_money_per_day.setText("0%");
                    }else  if (0 == newLocationAddReportPoint.getPoint_num()){
                        average_amount_of_money_per_day.setText("100%");
                    }else {
                        average_amount_of_money_per_day.setText(new DecimalFormat("#,##0.0").format(newLocationAddReportPoint.getEffective_point_num()/newLocationAddReportPoint.getPoint_num() * 100) + "%");
                    }
                    // The adapter is first reset with null and 0f, then loaded with the effective
                    // products and the effective point count; the second return value replaces the
                    // first in mEffectiveProduct.
                    mEffectiveProduct = mAddedSingleItemReportAdapter.setDataMap(null, 0f);
                    mEffectiveProduct = mAddedSingleItemReportAdapter.setDataMap(addedSingleItemReportPointBaseModel.getData().get(0).getEffective_product(), addedSingleItemReportPointBaseModel.getData().get(0).getEffective_point_num());

                } else {
                    ToastUtil.show(addedSingleItemReportPointBaseModel.getMsg());
                }
            }
        }, true));

    }

    /**
     * The stored organization string has its square brackets removed before it is sent, so "[3,7]"
     * is sent as "3,7".
     */
    private void getAllParentOrg() {
        Map<String, Object> vs = new HashMap<>();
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
                    // New lists replace the old ones, so a repeated load starts from empty rather
                    // than appending.
                    orgs = new ArrayList<TieBean>();
                    orgss = new ArrayList<IsEnd>();

                    // The data is a list of lists, and one organization can appear in several of
                    // them; the inner scan keeps only the first occurrence of each id.
                    for (ArrayList<AllParentOrg> orgList : baseModel.getData()) {
                        for (AllParentOrg org : orgList) {
                            boolean isHaveOrg = false;
                            for (TieBean bean : orgs) {
                                if (bean.getId() == org.getId()) {
                                    isHaveOrg = true;
                                }
                            }
                            if (!isHaveOrg) {
                                // The main organization is pre-selected in the bottom sheet, and
                                // its is_end is recorded at once.
                                if (org.getId() == SharedPreferencesUtil.getMainOrg()) {
                                    TieBean bean = new TieBean(org.getOrg_name(), org.getId());
                                    bean.setSelect(true);
                                    orgs.add(bean);
                                    IsEnd isEnd = new IsEnd(org.getIs_end());
                                    orgss.add(isEnd);
                                    is_end = org.getIs_end();
                                } else {
                                    // orgss and orgs are always appended together, which keeps
                                    // their indexes aligned.
                                    orgss.add(new IsEnd(org.getIs_end()));
                                    orgs.add(new TieBean(org.getOrg_name(), org.getId()));
                                }

                            }
                        }
                    }

                    // Finds the main organization again to set org_id, the company label, is_end
                    // (taken by index from orgss) and mOrgName. If it is absent, these keep their
                    // earlier values, and initView still runs.
                    for (TieBean ss : orgs) {
                        if (ss.getId() == SharedPreferencesUtil.getMainOrg()) {
                            org_id = ss.getId();
                            company.setText(ss.getTitle() + "");
                            is_end = orgss.get(orgs.indexOf(ss)).getIs_end();
                            mOrgName = ss.getTitle();
                        }

                    }
                    // Only here, after the organization is known, do the date and both report
                    // requests start.
                    initView();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }

            }
        }, true));
    }

}
