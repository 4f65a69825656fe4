/*
 * Displays one organisation's monthly figures in three PColumn views, several text values and a
 * horizontal list of point types, and lets the user change the month and organisation or open
 * drill-down screens. onCreate starts the organisation request. Its response fills the parallel
 * lists orgs and orgss, selects the main organisation and then calls initView, which sets the
 * current year and month and makes the first report request through bindDada. Each later change of
 * month or organisation updates year, month, org_id or is_end and calls bindDada again. Its
 * response redraws all figures and replaces mData, the list that item clicks index into.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report;

import android.content.Intent;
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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.adapter.AtomosphereReportAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.AtmosphereReport;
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
 * 新增氛围店报表
 */

public class AtmosphereReportActivity extends BaseActivity {


    @InjectView(R.id.atmosphere_report_incremental_target) //增量目标
    PColumn incremental_target;
    @InjectView(R.id.atmosphere_report_sales_target) //销售目标
    PColumn sales_target;
    @InjectView(R.id.atmosphere_report_actually_reach) //实际达成
    PColumn actually_reach;
    @InjectView(R.id.atmosphere_report_budgetary_reach_rate) //预算达成率
    TextView budgetary_reach_rate;
    @InjectView(R.id.atmosphere_report_difference) //差异
    TextView difference;
    @InjectView(R.id.atmosphere_report_number_of_repayment_pens) //笔数
    TextView number_of_repayment_pens;
    @InjectView(R.id.atmosphere_report_average_amount_of_money_per_day) //笔均金额
    TextView average_amount_of_money_per_day;
    @InjectView(R.id.activity_atmosphere_report_year)
    TextView monthSpinner;//年月
    @InjectView(R.id.activity_atmosphere_report_company)
    TextView company;//组织
    @InjectView(R.id.atmosphere_report_canal)
    RecyclerView mRecyclerView;
    private AtomosphereReportAdapter mAtomosphereReportAdapter;

    /**
     * Both stay null until initView runs after the organisation list arrives. month is always two
     * digits, such as "03".
     */
    private String year;
    private String month;

    /**
     * orgs and orgss are parallel lists: index i in both describes the same organisation. The
     * company picker and the default selection read is_end from orgss by using the orgs index.
     */
    private ArrayList<TieBean> orgs = new ArrayList<>();//组织名字

    private  ArrayList<IsEnd> orgss=new ArrayList<>();

    private String mOrgName;//组织名
    /**
     * Stays 0 until the organisation list response picks the main organisation.
     */
    private int org_id;//组织id

    private int point_type;//点类型
    private int is_end;//是否是最底层
    private int  mClickType;

    //赋值数据
    private ArrayList<AtmosphereReport.PointListBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atmosphere_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(AtmosphereReportActivity.this);
        setCenterToolbarColor("新增氛围店报表");
        // The request is asynchronous, and its response calls initView, which sets year and month
        // and loads the first report. Until then the report fields stay empty.
        getAllParentOrg();
        mRecyclerView.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAtomosphereReportAdapter = new AtomosphereReportAdapter(this, null);
        mRecyclerView.setAdapter(mAtomosphereReportAdapter);


        //点击列表项
        mAtomosphereReportAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The display name for the point type comes from the app dictionary. It is sent as
                // mOrgName, so the next screen receives the point type's name rather than the
                // organisation's.
                String name = App.getDictionaryItem("point_type", mData.get(position).getPoint_type()).getValue();
                point_type = mData.get(position).getPoint_type();
                //点型，组织id，是否是最底层，年份，月份
                Intent mIntent=new Intent(AtmosphereReportActivity.this,BranchAtmosphereReportClickActivity.class);
                Bundle mBundle=new Bundle();
                mBundle.putInt("point_type",point_type);
                mBundle.putInt("org_id",org_id);
                mBundle.putInt("is_end",is_end);
                mBundle.putString("year",year);
                mBundle.putString("month",month);
                mBundle.putString("mOrgName",name);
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
        // Calendar.MONTH is zero-based, so one is added, and single digits are zero-padded: a
        // MONTH of 2 gives "03", and 10 gives "11".
        month = calendar.get(Calendar.MONTH) + 1 > 9 ? (calendar.get(Calendar.MONTH) + 1) + "" : "0" + (calendar.get(Calendar.MONTH) + 1);
        monthSpinner.setText(year + "." + month);
        bindDada();
    }

    @OnClick({R.id.activity_atmosphere_report_year, R.id.activity_atmosphere_report_company,R.id.atmosphere_report_actually_reach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_atmosphere_report_year://年月
                Calendar c = Calendar.getInstance();
                if (year == null || month == null)
                    break;
                // The picker takes a zero-based month, hence month - 1. Until initView has set year
                // and month, the tap does nothing.
                new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        String s;
                        if (startMonthOfYear + 1 < 10) {
                            s = "0" + (startMonthOfYear + 1);
                        } else
                            s = (startMonthOfYear + 1) + "";
                        monthSpinner.setText(startYear + "." + s);
                        year = startYear + "";
                        month = s;
                        bindDada();
                    }
                }, Integer.valueOf(year), Integer.valueOf(month) - 1, c.get(Calendar.DATE)).show();

                break;
            case R.id.activity_atmosphere_report_company://公司
                // The list passed here is the one built from the organisation response. If the
                // user taps before that response arrives, the sheet shows an empty list.
                DialogUIUtils.showMdBottomSheet(this, true, "选择组织", orgs, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        company.setText(text + " ");
                        mOrgName=text+"";
                        // The same position indexes orgs and orgss, which relies on both lists
                        // having been built in step.
                        org_id = orgs.get(position).getId();
                        is_end=orgss.get(position).getIs_end();
                        bindDada();
                    }
                }).show();
                break;

            case R.id.atmosphere_report_actually_reach:
                //进入列表
                Intent mIntent=new Intent(AtmosphereReportActivity.this,BranchAtmosphereReportActivity.class);
                Bundle mBundle=new Bundle();
                mBundle.putString("year",year);
                mBundle.putString("month",month);
                mBundle.putInt("org_id",org_id);
                mBundle.putInt("is_end",is_end);
                // The next screen always receives 1 as mClickType from this entry point.
                mBundle.putInt("mClickType",1);
                mBundle.putString("mOrgName",mOrgName);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                break;
        }
    }


    /**
     * 获取新氛围店实时达成率数据
     */
    private void bindDada() {
        // The request sends the selected year, month and org_id. org_id is 0 if no organisation
        // has been chosen yet.
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        RetrofitService.getNewAtmosphereRate(vs).subscribe(RetrofitService.<BaseModel<AtmosphereReport>>newSubscriber(this, new ActionRequest<BaseModel<AtmosphereReport>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<AtmosphereReport> atmosphereReportBaseModel) {
                // A code of 1 marks success. Any other code shows the server message, and onError
                // does nothing, so the screen keeps its previous figures.
                if (atmosphereReportBaseModel.getCode() == 1) {
                    // A zero actual value shows "0%" before the budget is checked. A zero budget
                    // with a nonzero actual value shows "100%". Only when both are nonzero is the
                    // ratio formatted with one decimal.
                    if (atmosphereReportBaseModel.getData().get(0).getNum() == 0) {
                        budgetary_reach_rate.setText( "0%");
                    } else if (atmosphereReportBaseModel.getData().get(0).getBudget_num() == 0) {
                        budgetary_reach_rate.setText("100%");
                    } else {
                        budgetary_reach_rate.setText(new DecimalFormat("#,##0.0").format(atmosphereReportBaseModel.getData().get(0).getNum() / atmosphereReportBaseModel.getData().get(0).getBudget_num() * 100) + "%");
                    }

                    //差异 预算-实际
                    difference.setText((atmosphereReportBaseModel.getData().get(0).getBudget_num() -atmosphereReportBaseModel.getData().get(0).getNum())+"");
                    double allNumb;
                    // allNumb is the larger of the derived incremental target and the actual
                    // value. For a budget of 185 the derived target is 185 × 2.1 / 1.85 = 210;
                    // with an actual value of 300, allNumb is 300.
                    if (  (atmosphereReportBaseModel.getData().get(0).getBudget_num()*2.1/1.85) >(atmosphereReportBaseModel.getData().get(0).getNum())) {
                        allNumb = (atmosphereReportBaseModel.getData().get(0).getBudget_num()*2.1/1.85);
                    } else {
                        allNumb = atmosphereReportBaseModel.getData().get(0).getNum();
                    }

                    // The derived target is rounded half-up to two decimals, so a budget of 100
                    // gives 113.5135… and displays as 113.51. Each of the three columns gets 1.5 ×
                    // allNumb as its second argument, so they share one scale value; in the
                    // example above that is 450.
                    incremental_target.setData(  (float) (new BigDecimal(atmosphereReportBaseModel.getData().get(0).getBudget_num()*2.1/1.85).setScale(2,BigDecimal.ROUND_HALF_UP)).doubleValue(),
                            (float) (1.5 * (allNumb)),"");
                    sales_target.setData(  (float) (atmosphereReportBaseModel.getData().get(0).getBudget_num()), (float) (1.5 * (allNumb)),"");
                    actually_reach.setData(  (float) (atmosphereReportBaseModel.getData().get(0).getNum() ), (float) (1.5 * (allNumb)),"");

                    number_of_repayment_pens.setText(atmosphereReportBaseModel.getData().get(0).getPoint_num() + "");

                    // This follows the same zero checks as the reach rate, but it uses the point
                    // count as the divisor.
                    if (atmosphereReportBaseModel.getData().get(0).getNum() == 0) {
                        average_amount_of_money_per_day.setText("0%");
                    } else if (atmosphereReportBaseModel.getData().get(0).getPoint_num() == 0) {
                        average_amount_of_money_per_day.setText("100%");
                    } else {
                        average_amount_of_money_per_day.setText(new DecimalFormat("#,##0.0").format(atmosphereReportBaseModel.getData().get(0).getNum() /atmosphereReportBaseModel.getData().get(0).getPoint_num() * 100) + "%");

                    }
                    //适配器
                    mData = mAtomosphereReportAdapter.setDataMap(null);
                    mData = mAtomosphereReportAdapter.setDataMap(atmosphereReportBaseModel.getData().get(0).getPoint_list());

                } else
                    ToastUtil.show(atmosphereReportBaseModel.getMsg());
            }
        }, true));
    }

    /**
     * 获取所有上级组织信息
     */
    private void getAllParentOrg() {
        Map<String, Object> vs = new HashMap<>();
        // The stored organisation list has its square brackets removed before it is sent, so
        // "[3,7]" is sent as "3,7".
        String orgListString = SharedPreferencesUtil.getOrgs().replace("[", "").replace("]", "");
        vs.put("org_list", orgListString);
        RetrofitService.getAllParentOrg(vs).subscribe(RetrofitService.<BaseModel<ArrayList<AllParentOrg>>>newSubscriber(this, new ActionRequest<BaseModel<ArrayList<AllParentOrg>>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ArrayList<AllParentOrg>> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Fresh lists replace the old ones so that a repeated response cannot append
                    // duplicates onto the previous entries.
                    orgs = new ArrayList<TieBean>();
                    orgss=new ArrayList<>();
                    for (ArrayList<AllParentOrg> org_list : baseModel.getData()) {
                        for (AllParentOrg org : org_list) {
                            // Organisations are de-duplicated by id across all nested lists, and
                            // the first occurrence is kept. Each kept entry is added to both orgs
                            // and orgss, which keeps the two indexes aligned.
                            boolean isHaveOrg = false;
                            for (TieBean bean : orgs)
                                if (bean.getId() == org.getId())
                                    isHaveOrg = true;
                            if (!isHaveOrg) {
                                // The main organisation is marked as selected so that the picker
                                // shows it checked.
                                if (org.getId() == SharedPreferencesUtil.getMainOrg()) {
                                    TieBean bean = new TieBean(org.getOrg_name(), org.getId());
                                    bean.setSelect(true);
                                    orgs.add(bean);

                                    IsEnd isEnd=new IsEnd(org.getIs_end());
                                    orgss.add(isEnd);
                                    is_end=org.getIs_end();

                                } else {
                                    orgss.add(new IsEnd(org.getIs_end()));
                                    orgs.add(new TieBean(org.getOrg_name(), org.getId()));
                                }
                            }

                        }
                    }
                    // The main organisation becomes the default org_id, company label, is_end and
                    // mOrgName. If it is not in the response, org_id stays 0 and the company label
                    // is left unchanged.
                    for (TieBean ss : orgs)
                        if (ss.getId() == SharedPreferencesUtil.getMainOrg()) {
                            org_id = ss.getId();
                            company.setText(ss.getTitle() + "");
                            is_end=orgss.get(orgs.indexOf(ss)).getIs_end();
                            mOrgName=ss.getTitle();
                        }
                    // initView is called here, after org_id is set, so the first report request
                    // already carries the default organisation.
                    initView();


                } else
                    ToastUtil.show(baseModel.getMsg());
            }
        }, true));
    }
}
