/*
 * Shows a drill-down sales cost report for an organization in one RecyclerView. The typeDay extra
 * (1 or 2) picks between two report families, and is_end picks between two starting levels. Each
 * bind method builds a request map from the extras, calls one RetrofitService endpoint and, on
 * code 1, hands the rows to the shared adapter. It then keeps the returned list and sets viewType
 * and the adapter's intType to match. Row clicks read the list that viewType names, update org_id,
 * type_id or apply_type, and then call the next bind method or open SalesCostDetailsActivity. The
 * two top text views work as tabs that restyle each other and reload either the starting org's
 * level or the current org's cost list.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.adapter.BranchSalesCostReporAdapter;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCost;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCostLower;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCostMoreOrg;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCostOrg;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.SalesCostBranch;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.SalesCostTown;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Both the network callbacks and the click handlers change its state. org_id moves as the user
 * drills into organizations, while savedOrgId keeps the one that came with the intent.
 */
public class BranchSalesCostReportActivity extends BaseActivity {
    /**
     * Left tab. When is_end is 1 it reloads the starting organization's level. It gets white text
     * on R.color.black when it is the active one.
     */
    @InjectView(R.id.activity_branch_sales_cost_report)
    TextView textView;
    /**
     * Right tab. Pressing it loads the cost list for whatever org_id holds at that moment.
     */
    @InjectView(R.id.activity_branch_sales_cost_report02)
    TextView textView02;
    /**
     * One list whose content each bind method swaps through the shared adapter.
     */
    @InjectView(R.id.fragment_area_branch_sales_cost_report)
    RecyclerView recyclerView;
    /**
     * start_time and end_time default to an empty string and are sent only when isEndTime is true.
     * year is passed on as it was received.
     */
    private String year,end_time,start_time;
    private boolean isEndTime;
    /**
     * viewType records which level the adapter shows (1 org list, 3 cost list, 4 detail list) and
     * picks the click branch. pointType is the apply_type sent for the top-level requests, while
     * apply_type is taken from a clicked row for the deeper ones. strFlag holds the clicked org
     * row's str value.
     */
    private int month,org_id,is_end,typeDay,type_id,savedOrgId,strFlag,apply_type,pointType,viewType;
    private BranchSalesCostReporAdapter branchSalesCostReporAdapter;
    /**
     * Each list is what the matching adapter setter returned, so click positions index into it. A
     * list stays null until its request first succeeds with code 1.
     */
    private ArrayList<BranchCostMoreOrg> mBranchCostMoreOrg;
    private ArrayList<BranchCostOrg> mBranchCostOrg;
    private ArrayList<BranchCost> mBranchCost;
    private ArrayList<BranchCostLower> mBranchCostLower;
    private ArrayList<SalesCostBranch> mSalesCostBranch;
    private ArrayList<SalesCostTown> mSalesCostTown;
    private  String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_sales_cost_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        Bundle bundle = this.getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getInt("month");
        org_id = bundle.getInt("orgs");
        // Kept apart from org_id so that the left tab and the is_end 1 start can return to the
        // entry organization after a drill-down.
        savedOrgId = org_id;
        is_end = bundle.getInt("is_end");
        typeDay = bundle.getInt("typeDay");
        pointType = bundle.getInt("points");
        name = bundle.getString("name");
        start_time = bundle.getString("start_time","");
        end_time = bundle.getString("end_time","");
        isEndTime = bundle.getBoolean("isEndTime",false);
        // Entry point by extras. typeDay 1 with is_end 0 opens the branch cost list (level 3), and
        // typeDay 1 with is_end 1 opens the org list (level 1). typeDay 2 with is_end 0 opens the
        // town office cost-share list, and typeDay 2 with is_end 1 opens the branch cost-share org
        // list. Any other pair of values sends no request.
        if(typeDay==1){
            if(is_end==0){
                // The right tab is styled active (white on R.color.black) and the left one as
                // #484848 text on bg_white, before its data is requested.
                textView.setTextColor(Color.parseColor("#484848"));
                textView.setBackgroundResource(R.color.bg_white);
                textView02.setTextColor(Color.WHITE);
                textView02.setBackgroundResource(R.color.black);
                bindBranchCostData();
                setCenterToolbarColor("销售费用报表-分公司");
            }else if (is_end==1){
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.color.black);
                textView02.setTextColor(Color.parseColor("#484848"));
                textView02.setBackgroundResource(R.color.bg_white);
                setCenterToolbarColor("销售费用报表-分公司");
                org_id = savedOrgId;
                bindData();
            }
        }else if (typeDay==2){
            if(is_end==0){
                textView.setTextColor(Color.parseColor("#484848"));
                textView.setBackgroundResource(R.color.bg_white);
                textView02.setTextColor(Color.WHITE);
                textView02.setBackgroundResource(R.color.black);
                setCenterToolbarColor("销售费用报表-费用占比-城区办事处");
                bindCostData();
            }else if (is_end==1){
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.color.black);
                textView02.setTextColor(Color.parseColor("#484848"));
                textView02.setBackgroundResource(R.color.bg_white);
                setCenterToolbarColor("销售费用报表-费用占比-分公司");
                org_id = savedOrgId;
                bindBranchSales();
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts with no data. Each bind method clears and replaces one data set, then calls
        // intType with the same level as viewType and with the typeDay family.
        branchSalesCostReporAdapter = new BranchSalesCostReporAdapter(this,null,null,null,null,null);
        // Click dispatch depends on typeDay and on the viewType left by the last successful
        // response.
        branchSalesCostReporAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Trace for family 1 starting with is_end 1. bindData sets viewType 1. A click on
                // a row with str 0 calls bindBranchCostData for that row's org, which sets
                // viewType 3. A click there takes type_id and apply_type from mBranchCost and
                // calls bindBranchCostLowerData, which sets viewType 4. A click at level 4 opens
                // SalesCostDetailsActivity.
                if(typeDay==1){
                    if(viewType==3){
                        // The clicked cost type's name is appended to the toolbar title before its
                        // details load.
                        setCenterToolbarColor("销售费用报表-分公司-"+mBranchCost.get(position).getType_name());
                        type_id = mBranchCost.get(position).getType_id();
                        apply_type = mBranchCost.get(position).getApply_type();
                        bindBranchCostLowerData();
                    }else if (viewType==4){
                        // Opening details carries the current org_id and the row's apply_type.
                        // typeDay is sent as 1 here and also in the typeDay 2 branch below.
                        apply_type = mBranchCostLower.get(position).getApply_type();
                        Intent intent = new Intent(BranchSalesCostReportActivity.this, SalesCostDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("year",""+year);
                        bundle.putInt("month",month);
                        bundle.putInt("orgs",org_id);
                        bundle.putInt("apply_type",apply_type);
                        bundle.putInt("typeDay",1);
                        bundle.putString("start_time",start_time);
                        bundle.putString("end_time",end_time);
                        bundle.putBoolean("isEndTime",isEndTime);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else if(viewType==1){
                        // str decides the drill. 0 loads this org's cost list and switches the tab
                        // styling; 1 loads the org level under it and puts its name in the title.
                        strFlag = mBranchCostOrg.get(position).getStr();
                        if(strFlag==0){
                            org_id = mBranchCostOrg.get(position).getOrgid();
                            bindBranchCostData();
                            textView.setTextColor(Color.parseColor("#484848"));
                            textView.setBackgroundResource(R.color.bg_white);
                            textView02.setTextColor(Color.WHITE);
                            textView02.setBackgroundResource(R.color.black);
                            setCenterToolbarColor("销售费用报表-分公司");
                        }else if (strFlag==1){
                            org_id = mBranchCostOrg.get(position).getOrgid();
                            bindData();
                            String s = mBranchCostOrg.get(position).getOrg_name();
                            setCenterToolbarColor("销售费用报表-"+s);
                        }
                    }
                } else if(typeDay==2){
                    // Same shape for the cost-share family. It reads mSalesCostBranch at level 1
                    // and mSalesCostTown at levels 3 and 4.
                    if(viewType==1){
                        strFlag = mSalesCostBranch.get(position).getStr();
                        if(strFlag==0){
                            org_id = mSalesCostBranch.get(position).getOrgid();
                            bindCostData();
                            textView.setTextColor(Color.parseColor("#484848"));
                            textView.setBackgroundResource(R.color.bg_white);
                            textView02.setTextColor(Color.WHITE);
                            textView02.setBackgroundResource(R.color.black);
                            setCenterToolbarColor("销售费用报表-费用占比-城区办事处");
                        }else if (strFlag==1){
                            org_id = mSalesCostBranch.get(position).getOrgid();
                            bindBranchSales();
                            String s = mSalesCostBranch.get(position).getOrg_name();
                            setCenterToolbarColor("销售费用报表-费用占比-"+s);
                        }
                    }else if(viewType==3){
                        // Here mSalesCostTown holds the level 3 rows. bindCostLowerData replaces
                        // them with level 4 rows, so this one field serves both levels.
                        apply_type = mSalesCostTown.get(position).getApply_type();
                        bindCostLowerData();
                    }else if(viewType==4){
                        // The level 4 row's apply_type goes into the details bundle together with
                        // the current org_id and the time range.
                        apply_type = mSalesCostTown.get(position).getApply_type();
                        Intent intent = new Intent(BranchSalesCostReportActivity.this, SalesCostDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("year",""+year);
                        bundle.putInt("month",month);
                        bundle.putInt("orgs",org_id);
                        bundle.putInt("apply_type",apply_type);
                        bundle.putInt("typeDay",1);
                        bundle.putString("start_time",start_time);
                        bundle.putString("end_time",end_time);
                        bundle.putBoolean("isEndTime",isEndTime);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(branchSalesCostReporAdapter);
    }
    /**
     * Both tabs are bound here by the view injector. The left tab always restyles, but it reloads
     * only when is_end is 1, going back to savedOrgId; with is_end 0 it loads nothing. The right
     * tab loads the cost list for the current org_id, which after a drill-down is the clicked org
     * rather than the starting one.
     */
    @OnClick({R.id.activity_branch_sales_cost_report, R.id.activity_branch_sales_cost_report02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_branch_sales_cost_report:
                if(typeDay==1){
                    if(is_end==0){
                        textView.setTextColor(Color.parseColor("#484848"));
                        textView.setBackgroundResource(R.color.bg_white);
                        textView02.setTextColor(Color.WHITE);
                        textView02.setBackgroundResource(R.color.black);
                    }else if(is_end==1){
                        textView.setTextColor(Color.WHITE);
                        textView.setBackgroundResource(R.color.black);
                        textView02.setTextColor(Color.parseColor("#484848"));
                        textView02.setBackgroundResource(R.color.bg_white);
                        // Undoes any drill-down before the top org list is reloaded.
                        org_id = savedOrgId;
                        bindData();
                    }
                }else if(typeDay==2){
                    if(is_end==0){
                        textView.setTextColor(Color.parseColor("#484848"));
                        textView.setBackgroundResource(R.color.bg_white);
                        textView02.setTextColor(Color.WHITE);
                        textView02.setBackgroundResource(R.color.black);
                    }else if (is_end==1){
                        textView.setTextColor(Color.WHITE);
                        textView.setBackgroundResource(R.color.black);
                        textView02.setTextColor(Color.parseColor("#484848"));
                        textView02.setBackgroundResource(R.color.bg_white);
                        org_id = savedOrgId;
                        bindBranchSales();
                    }
                }
                break;
            case R.id.activity_branch_sales_cost_report02:
                // The right tab is restyled for either family before its request goes out.
                textView.setTextColor(Color.parseColor("#484848"));
                textView.setBackgroundResource(R.color.bg_white);
                textView02.setTextColor(Color.WHITE);
                textView02.setBackgroundResource(R.color.black);
                if(typeDay==1){
                    bindBranchCostData();
                }else if(typeDay==2){
                    bindCostData();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 网络请求分公司销售费用报表数据
     */
    private void bindData(){
        // Every bind method fills its map the same way: optional start_time and end_time, then
        // year, month, id (the current org_id) and an apply_type.
        Map<String, Object> data = new HashMap<String, Object>();
        if(isEndTime){
            data.put("start_time",start_time);
            data.put("end_time",end_time);
        }
        data.put("year",year);
        data.put("month",month);
        data.put("id",org_id);
        // Top-level requests send pointType from the extras, not the row-derived apply_type.
        data.put("apply_type",pointType);
        RetrofitService.getOrgdownSelling(data)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchCostOrg>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<BranchCostOrg> branchCostOrgBaseModel) {
                        // Only code 1 updates the list. Any other code leaves the shown rows and
                        // viewType as they were and shows the server message as a toast.
                        if(branchCostOrgBaseModel.getCode()==1){
                            // The adapter's set is cleared first, and the list its setter returns
                            // is stored, so mBranchCostOrg matches what clicks will index.
                            branchSalesCostReporAdapter.setBranchCostOrgData(null);
                            mBranchCostOrg = branchSalesCostReporAdapter.setBranchCostOrgData(branchCostOrgBaseModel.getData());
                            // intType(1,1) and viewType 1 change together so that clicks read the
                            // list the adapter is showing.
                            branchSalesCostReporAdapter.intType(1,1);
                            viewType = 1;
                        }else {
                            ToastUtil.show(branchCostOrgBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                },true));
    }

    /**
     * 网络请求分公司销售费用数据
     */
    private void bindBranchCostData(){
        Map<String, Object> data = new HashMap<String, Object>();
        if(isEndTime){
            data.put("start_time",start_time);
            data.put("end_time",end_time);
        }
        data.put("year",year);
        data.put("month",month);
        data.put("id",org_id);
        data.put("apply_type",pointType);
        RetrofitService.getOrgdownSellingCost(data)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchCost>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<BranchCost> branchCostBaseModel) {
                        if(branchCostBaseModel.getCode()==1){
                            branchSalesCostReporAdapter.setBranchCostData(null);
                            // Level 3 of family 1. Clicks here read mBranchCost for type_id and
                            // apply_type.
                            mBranchCost = branchSalesCostReporAdapter.setBranchCostData(branchCostBaseModel.getData());
                            branchSalesCostReporAdapter.intType(3,1);
                            viewType = 3;
                        }else {
                            ToastUtil.show(branchCostBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {
                    }
                },true));
    }

    /**
     * 网络请求分公司某一费用类型的详细内容
     */
    private void bindBranchCostLowerData(){
        Map<String, Object> data = new HashMap<String, Object>();
        if(isEndTime){
            data.put("start_time",start_time);
            data.put("end_time",end_time);
        }
        data.put("year",year);
        data.put("month",month);
        // type_id and apply_type were set from the clicked cost row just before this call. org_id
        // is still the org whose cost list was shown.
        data.put("type_id",type_id);
        data.put("id",org_id);
        data.put("apply_type",apply_type);
        RetrofitService.getOrgDownSellingCostIn(data)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchCostLower>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<BranchCostLower> branchCostLowerBaseModel) {
                        if(branchCostLowerBaseModel.getCode()==1){
                            branchSalesCostReporAdapter.setBranchCostLowerData(null);
                            mBranchCostLower = branchSalesCostReporAdapter.setBranchCostLowerData(branchCostLowerBaseModel.getData());
                            // Level 4 of family 1. A click here opens details using
                            // mBranchCostLower.
                            branchSalesCostReporAdapter.intType(4,1);
                            viewType=4;
                        }else {
                            ToastUtil.show(branchCostLowerBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                },true));
    }
    /**
     * 网络请求分公司费用占比报表
     */
    private void bindBranchSales(){
        Map<String, Object> data = new HashMap<String, Object>();
        if(isEndTime){
            data.put("start_time",start_time);
            data.put("end_time",end_time);
        }
        data.put("year",year);
        data.put("month",month);
        data.put("id",org_id);
        // Cost-share org list for the current org_id, with pointType as the apply_type.
        data.put("apply_type",pointType);
        RetrofitService.getIncomeAndCostPage(data)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesCostBranch>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<SalesCostBranch> salesCostBranchBaseModel) {
                        if(salesCostBranchBaseModel.getCode()==1){
                            branchSalesCostReporAdapter.setSalesCostBranchData(null);
                            mSalesCostBranch = branchSalesCostReporAdapter.setSalesCostBranchData(salesCostBranchBaseModel.getData());
                            // Family 2 level 1. Clicks read mSalesCostBranch and branch on its str
                            // value.
                            branchSalesCostReporAdapter.intType(1,2);
                            viewType = 1;
                        }else {
                            ToastUtil.show(salesCostBranchBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                },true));


    }

    /**
     * 网络请求城区办事处费用占比报表
     */
    private void bindCostData(){
        Map<String, Object> data = new HashMap<String, Object>();
        if(isEndTime){
            data.put("start_time",start_time);
            data.put("end_time",end_time);
        }
        data.put("year",year);
        data.put("month",month);
        data.put("id",org_id);
        data.put("apply_type",pointType);
        RetrofitService.getOrgDownIncomeAndCost(data)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesCostTown>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<SalesCostTown> salesCostTownBaseModel) {
                        if(salesCostTownBaseModel.getCode()==1){
                            // The adapter data and mSalesCostTown are replaced before the str
                            // check, whichever way that check goes.
                            branchSalesCostReporAdapter.setSalesCostTown(null);
                            mSalesCostTown = null;
                            mSalesCostTown = branchSalesCostReporAdapter.setSalesCostTown(salesCostTownBaseModel.getData());
                            // Only the first row's str is checked. When it is 0 a fixed toast is
                            // shown and intType and viewType keep their previous values. For
                            // example, coming from the level 1 org list, such a response keeps
                            // viewType 1, so the next click still reads mSalesCostBranch.
                            if(salesCostTownBaseModel.getData().get(0).getStr()==0){
                                ToastUtil.show("没有录入该组织费用占比数据");
                            }else {
                                // Level 3 of family 2. Clicks take apply_type from mSalesCostTown
                                // and call bindCostLowerData.
                                branchSalesCostReporAdapter.intType(3,2);
                                viewType = 3;
                            }
                        }else {
                            ToastUtil.show(salesCostTownBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {
                    }
                },true));
    }

    /**
     * 网络请求城区办事处费用占比部分详细内容
     */
    private void bindCostLowerData(){
        Map<String, Object> data = new HashMap<String, Object>();
        if(isEndTime){
            data.put("start_time",start_time);
            data.put("end_time",end_time);
        }
        data.put("year",year);
        data.put("month",month);
        data.put("id",org_id);
        // Unlike bindBranchCostLowerData, this request sends no type_id. The clicked town row's
        // apply_type selects the detail.
        data.put("apply_type",apply_type);
        RetrofitService.getOrgDownIncomeAndCostIn(data)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesCostTown>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<SalesCostTown> salesCostTownBaseModel) {
                        if(salesCostTownBaseModel.getCode()==1){
                            branchSalesCostReporAdapter.setSalesCostTown(null);
                            mSalesCostTown = null;
                            mSalesCostTown = branchSalesCostReporAdapter.setSalesCostTown(salesCostTownBaseModel.getData());
                            // Level 4 of family 2. A click here opens SalesCostDetailsActivity and
                            // again reads mSalesCostTown.
                            branchSalesCostReporAdapter.intType(4,2);
                            viewType = 4;
                        }else {
                            ToastUtil.show(salesCostTownBaseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                },true));

    }

}
