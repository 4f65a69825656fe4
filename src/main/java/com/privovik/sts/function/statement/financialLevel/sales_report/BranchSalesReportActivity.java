/*
 * Shows a five-level delivery report drill-down (organisation, handler, channel, customer,
 * product), where each level has a tab and all levels share one RecyclerView adapter. A tab tap or
 * a row tap first calls an inIt...View method, which sets mType and highlights that tab, then a
 * bind... method. The bind method builds request parameters from the shared filter fields and, on
 * code 1, hands the list to the adapter and records its level in mDataType. A row tap reads the
 * stored list to set the next level's filters, and a level-5 tap opens DeliveryListActivity.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report;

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
import com.privovik.sts.function.statement.financialLevel.sales_report.adapter.BranchSalesReportAdapter;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportCanal;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportCustomer;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportPeople;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReporttOrg;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BranchSalesReportActivity extends BaseActivity {
    @InjectView(R.id.branch_sales_report_area)
    TextView mArea;
    @InjectView(R.id.branch_sales_report_people)
    TextView mPeople;
    @InjectView(R.id.branch_sales_report_canal)
    TextView mCanal;
    @InjectView(R.id.branch_sales_report_customer)
    TextView mCustomer;
    @InjectView(R.id.branch_sales_report_product)
    TextView mProduct;
    @InjectView(R.id.branch_sales_report_recycle)
    RecyclerView mRecycle;
    /**
     * mType is the level of the highlighted tab (1 to 5), set only by the inIt...View methods.
     * is_end comes from the intent and picks the starting level. channel is only assigned by a
     * level-3 row tap in the day branch.
     */
    private int is_end, mType,channel;
    private String month, year;
    private ArrayList<SalesReportPeople> mSalesReportPeople;
    /**
     * org_id is the organisation that every request filters by. org_type is read from a tapped
     * organisation row and stays 0 until such a tap.
     */
    private int org,org_id,org_type ;
    private BranchSalesReportAdapter branchSalesReportAdapter;
    private String day;
    private ArrayList<SalesReportCanal> mSalesReportCanal;
    /**
     * Sent as point_type on every request; drill-down taps may overwrite it, and pointTypes keeps
     * the intent value so that tab taps can restore it.
     */
    private int pointType;
    private ArrayList<SalesReportCustomer> mSalesReportCustomer;
    /**
     * Set by a level-2 row tap and sent as userid only while mId is 1; the customer tab resets it
     * to 0.
     */
    private int user_id;
    private int point_id;
    private int product_id;
    /**
     * mName is the suffix of the toolbar title. pointName holds the last customer tapped at level
     * 4 and prefixes the product name passed on at level 5.
     */
    private String pointName,pointTypeName,mName = "分公司",mName1;
    private int pointTypes;
    private String name2;
    /**
     * id and name2 keep the organisation and name from the intent, so the organisation tab can
     * return to them. ids keeps the last named organisation opened by a row tap, and it is 0 until
     * then.
     */
    private int id;
    private int ids;
    /**
     * Read once from the intent and never reassigned: 1 sends year and month only, 2 adds the day
     * to every request and changes what level-5 taps pass on.
     */
    private int typeDay;
    /**
     * 1 after a row tap and 2 after a tab tap; the channel, customer and product requests include
     * the userid and point filters only when it is 1.
     */
    private int mId;
    /**
     * The level (1 to 5) whose list last arrived and is held for row taps.
     */
    private int mDataType;
    private String userName;
    /**
     * The organisation rows from the last successful level-1 response, indexed by row taps.
     */
    private ArrayList<SalesReporttOrg> salesReporttOrgs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_sales_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // The intent must carry extras, because the bundle is used without a check. pointTypes,
        // name2 and id copy the starting values for later tab taps.
        Bundle bundle = getIntent().getExtras();
        year=bundle.getString("year");
        month=bundle.getString("month");
        pointType=bundle.getInt("points");
        pointTypes=pointType;
        org_id=bundle.getInt("orgs");
        day=bundle.getString("day");
        typeDay=bundle.getInt("typeDay");
        is_end=bundle.getInt("is_end");
        mName1=bundle.getString("mName");
        name2=mName1;
        id=org_id;
        // is_end 1 starts at the organisation level and 0 starts at handlers; any other value sets
        // up neither the adapter nor the list.
        if (is_end==1){
            bindAreaData();
            inItAreaView();
            // org_type is only assigned by row taps, so here it is still 0 and the title joins the
            // default name and mName1 with a dash; for example, mName1 "A" gives the default name
            // followed by "-A".
            if (org_type>0){
                mName="分公司";
            }else if (org_type==0){
                mName=mName+"-"+mName1;
            }
            setCenterToolbarColor("发货报表-"+mName);
            LinearLayoutManager layoutManager=new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The adapter starts with no lists, and the bind callback fills it later.
            // salesReportRecycleItemClicked must run after this line because it installs the
            // listener on this adapter instance.
            branchSalesReportAdapter = new BranchSalesReportAdapter(this,null,null,null,null);
            salesReportRecycleItemClicked();
            mRecycle.setLayoutManager(layoutManager);
            mRecycle.setAdapter(branchSalesReportAdapter);
            // Gives the adapter the starting organisation name; tapping a named organisation row
            // later replaces it.
            branchSalesReportAdapter.setStrings(mName1);

        }else if (is_end==0){
            // When starting at handlers, the org_id from the intent filters the handler list and
            // the adapter gets no name string.
            inItPeopleView();
            bindPeopleData();
            mName="城乡办事处";
            setCenterToolbarColor("发货报表-"+mName);
            LinearLayoutManager layoutManager=new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            branchSalesReportAdapter = new BranchSalesReportAdapter(this,null,null,null,null);
            salesReportRecycleItemClicked();
            mRecycle.setLayoutManager(layoutManager);
            mRecycle.setAdapter(branchSalesReportAdapter);

        }

    }

    /**
     * 各分公司发货报表下级条目的点击
     */

    private void salesReportRecycleItemClicked() {
        // The action depends on the current tab (mType), and position indexes the list that tab's
        // bind callback stored. After a tab switch, taps are ignored until that list has
        // arrived. In every drill-down branch, mId is set to 1 before the bind call, so the
        // request carries the user and point filters.
        branchSalesReportAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (mDataType!=mType){
                    return;
                }
                // The month branch (typeDay 1) and the day branch (typeDay 2) follow the same
                // level logic, and their differences are noted where they occur; with any other
                // typeDay, taps do nothing.
                if (typeDay==1){
                    if (mType==1){
                        mId=1;
                        // Level 1: a row with org_type above 0 opens another organisation level. A
                        // named row reloads the organisation list for it and remembers it in ids,
                        // while a row without a name loads handlers for the organisation in ids.
                        // org_type 0 goes straight to that organisation's handlers.
                        org_type=salesReporttOrgs.get(position).getOrg_type();
                        if (org_type>0){
                            if (salesReporttOrgs.get(position).getOrg_name()==null){
                                org_id=ids;
                                inItPeopleView();
                                bindPeopleData();
                            }else {
                                org_id=salesReporttOrgs.get(position).getOrg_id();
                                ids=org_id;
                                bindAreaData();
                                mName="分公司—"+salesReporttOrgs.get(position).getOrg_name();
                                branchSalesReportAdapter.setStrings(salesReporttOrgs.get(position).getOrg_name());
                            }
                        }else if (org_type==0){
                            org=salesReporttOrgs.get(position).getOrg_id();
                            org_id=org;
                            inItPeopleView();
                            bindPeopleData();
                            mName="城乡办事处";
                            setCenterToolbarColor("发货报表-"+mName);
                        }
                    }else if (mType==2){
                        mId=1;
                        inItCanalView();
                        // Level 2: the handler's user id must be stored before bindCanalDat
                        // because the request reads the field; userName is kept for the level-3
                        // title.
                        user_id=mSalesReportPeople.get(position).getUser_id();
                        bindCanalDat(typeDay);
                        userName=mSalesReportPeople.get(position).getUser_name();
                        mName=mSalesReportPeople.get(position).getUser_name();
                    }else if (mType==3){
                        mId=1;
                        inItCustomerView();
                        // Level 3 (month): the channel's point type replaces pointType, which is
                        // the point_type filter of the customer request, so it is set before
                        // bindCustomerData. The title becomes the handler name, a dash and the
                        // dictionary label for that point type.
                        pointType=mSalesReportCanal.get(position).getPoint_type();
                        bindCustomerData();
                        pointTypeName=App.getDictionaryItem("point_type",mSalesReportCanal.get(position).getPoint_type()).getValue();
                        mName=userName+"-"+App.getDictionaryItem("point_type",mSalesReportCanal.get(position).getPoint_type()).getValue();
                    }else if (mType==4){
                        mId=1;
                        inItProductView();
                        // Level 4: point_id and pointType from the customer row filter the product
                        // request and are later passed on at level 5.
                        point_id=mSalesReportCustomer.get(position).getPoint_id();
                        pointType=mSalesReportCustomer.get(position).getPoint_type();
                        bindProductData();
                        pointName=mSalesReportCustomer.get(position).getPoint_name();
                        mName=mSalesReportCustomer.get(position).getPoint_name();
                    }else if (mType==5){
                        // Level-5 rows are read from mSalesReportCustomer because bindProductData
                        // stores its list there too. This tap opens DeliveryListActivity with the
                        // current filters instead of loading another level.
                        product_id=mSalesReportCustomer.get(position).getProduct_id();
                        Intent intent=new Intent(BranchSalesReportActivity.this, DeliveryListActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("year",year+"");
                        bundle.putString("month",month);
                        bundle.putInt("point_type",pointType);
                        bundle.putInt("org_id",org_id);
                        bundle.putInt("channel",channel);
                        bundle.putInt("from_order",1);
                        bundle.putInt("product_id",product_id);
                        bundle.putInt("typeday",1);
                        // After a tab tap (mId 2), the user and point filters are passed as 0,
                        // matching the tab requests that leave them out.
                        if (mId==1){
                            bundle.putInt("user_id",user_id);
                            bundle.putInt("point_id",point_id);
                        }else if (mId==2){
                            bundle.putInt("user_id",0);
                            bundle.putInt("point_id",0);
                        }
                        // Prefixed with the name of the last customer tapped at level 4, if any.
                        bundle.putString("product_name",(pointName==null?"":pointName+"-")+mSalesReportCustomer.get(position).getProduct_name());
                        bundle.putInt("type",3);
                        bundle.putInt("supply_type",0);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    // Runs for every level; at level 5, mName is unchanged, so the title stays the
                    // same.
                    setCenterToolbarColor("发货报表-"+mName);
                }else if (typeDay==2){
                    if (mType==1){
                        mId=1;
                        org_type=salesReporttOrgs.get(position).getOrg_type();
                        if (org_type>0){
                            if (salesReporttOrgs.get(position).getOrg_name()==null){
                                org_id=ids;
                                inItPeopleView();
                                bindPeopleData();
                            }else {
                                org_id=salesReporttOrgs.get(position).getOrg_id();
                                ids=org_id;
                                bindAreaData();
                                // Unlike the month branch, the name is appended with no dash
                                // between.
                                mName="分公司"+salesReporttOrgs.get(position).getOrg_name();
                                branchSalesReportAdapter.setStrings(salesReporttOrgs.get(position).getOrg_name());
                            }
                        }else if (org_type==0){
                            // In the day branch, org_type 0 loads handlers but leaves mName and
                            // the title as they were.
                            inItPeopleView();
                            org=salesReporttOrgs.get(position).getOrg_id();
                            org_id=org;
                            bindPeopleData();
                        }
                    }else if (mType==2){
                        mId=1;
                        inItCanalView();
                        userName=mSalesReportPeople.get(position).getUser_name();
                        mName=mSalesReportPeople.get(position).getUser_name();
                        user_id=mSalesReportPeople.get(position).getUser_id();
                        bindCanalDat(typeDay);
                    }else if (mType==3){
                        mId=1;
                        inItCustomerView();
                        // Day branch: the channel's point type goes into channel instead of
                        // pointType, so pointType keeps its earlier value for the customer
                        // request, and channel is later sent with the product request.
                        channel=mSalesReportCanal.get(position).getPoint_type();
                        bindCustomerData();
                        // As in the month branch, the point type is looked up by value in the
                        // "point_type" dictionary.
                        pointTypeName=App.getDictionaryItem("point_type",mSalesReportCanal.get(position).getPoint_type()).getValue();
                        mName=userName+"-"+App.getDictionaryItem("point_type",mSalesReportCanal.get(position).getPoint_type()).getValue();
                    }else if (mType==4){
                        mId=1;
                        inItProductView();
                        // Day branch: only point_id is taken from the customer row, and pointType
                        // is not changed.
                        point_id=mSalesReportCustomer.get(position).getPoint_id();
                        bindProductData();
                        pointName=mSalesReportCustomer.get(position).getPoint_name();
                        mName=mSalesReportCustomer.get(position).getPoint_name();
                    }else if (mType==5){
                        // Day-branch level 5 always passes user_id and the day, and passes neither
                        // point_id, type nor supply_type.
                        product_id=mSalesReportCustomer.get(position).getProduct_id();
                        Intent intent=new Intent(BranchSalesReportActivity.this, DeliveryListActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("year",year+"");
                        bundle.putString("month",month);
                        bundle.putInt("point_type",pointType);
                        bundle.putInt("org_id",org_id);
                        bundle.putInt("channel",channel);
                        bundle.putInt("from_order",1);
                        bundle.putInt("product_id",product_id);
                        bundle.putString("day",day);
                        bundle.putInt("typeday",2);
                        bundle.putInt("user_id",user_id);

                        bundle.putString("product_name",(pointName==null?"":pointName+"-")+mSalesReportCustomer.get(position).getProduct_name());

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    setCenterToolbarColor("发货报表-"+mName);
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }
        });
    }

    @OnClick({R.id.branch_sales_report_area, R.id.branch_sales_report_people, R.id.branch_sales_report_canal, R.id.branch_sales_report_customer, R.id.branch_sales_report_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.branch_sales_report_area:
                mId=2;
                pointType=pointTypes;
                // With is_end 0, the organisation level is never highlighted, so no organisation
                // row can be tapped. org_type therefore stays 0, and this tab reloads the handler
                // list and highlights the handler tab.
                if (is_end==0){
                    if (org_type==0){
                        inItPeopleView();
                        bindPeopleData();
                    }
                }else if (is_end==1){
                    // Starting at organisations, this tab restores the org_id and title name saved
                    // in onCreate before reloading.
                    inItAreaView();
                    org_id=id;
                    bindAreaData();
                    mName=name2;
                    setCenterToolbarColor("发货报表-"+mName);
                }

                break;
            case R.id.branch_sales_report_people:
                mId=2;
                pointType=pointTypes;
                inItPeopleView();
                bindPeopleData();
                // Both typeDay values set the same title, and any other value leaves the title
                // unchanged.
                if (typeDay==1){
                    setCenterToolbarColor("发货报表-"+"城乡办事处");
                }else if (typeDay==2){
                    setCenterToolbarColor("发货报表-"+"城乡办事处");
                }
                break;
            case R.id.branch_sales_report_canal:
                mId=2;
                pointType=pointTypes;
                inItCanalView();
                bindCanalDat(typeDay);
                if (typeDay==1){
                    setCenterToolbarColor("发货报表-"+"各渠道发货");
                }else if (typeDay==2){
                    setCenterToolbarColor("发货报表-"+"各渠道发货");
                }
                break;
            case R.id.branch_sales_report_customer:
                mId=2;
                // Only this tab resets user_id; the other tabs keep the handler chosen by
                // drill-down.
                user_id=0;
                pointType=pointTypes;
                inItCustomerView();
                bindCustomerData();
                if (typeDay==1){
                    setCenterToolbarColor("发货报表-"+"客户");
                }else if (typeDay==2){
                    setCenterToolbarColor("发货报表-"+"客户");
                }
                break;
            case R.id.branch_sales_report_product:
                // Unlike the other tabs, the product tab keeps pointType as drill-down left it.
                mId=2;
                inItProductView();
                bindProductData();
                if (typeDay==1){
                    setCenterToolbarColor("发货报表-"+"产品");
                }else if (typeDay==2){
                    setCenterToolbarColor("发货报表-"+"产品");
                }
                break;
        }
    }

    /**
     * Each inIt...View method sets mType to its level and shows its tab as white text on dark
     * grey, while the other four get dark-grey text on the white background. mType changes before
     * the bind call, so row taps are held back until the response sets mDataType to the same
     * level.
     */
    private void inItProductView() {
        mType = 5;
        mProduct.setTextColor(Color.WHITE);
        mProduct.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
    }

    private void inItCustomerView() {
        mType = 4;
        mCustomer.setTextColor(Color.WHITE);
        mCustomer.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mProduct.setTextColor(Color.parseColor("#484848"));
        mProduct.setBackgroundResource(R.color.bg_white);
    }

    private void inItCanalView() {
        mType = 3;
        mCanal.setTextColor(Color.WHITE);
        mCanal.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
        mProduct.setTextColor(Color.parseColor("#484848"));
        mProduct.setBackgroundResource(R.color.bg_white);
    }

    private void inItPeopleView() {
        mType = 2;
        mPeople.setTextColor(Color.WHITE);
        mPeople.setBackgroundColor(Color.parseColor("#484848"));
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
        mProduct.setTextColor(Color.parseColor("#484848"));
        mProduct.setBackgroundResource(R.color.bg_white);
    }

    /**
     * Called only where is_end is 1: from onCreate and from the organisation tab.
     */
    private void inItAreaView() {
        mType = 1;
        mArea.setTextColor(Color.WHITE);
        mArea.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
        mProduct.setTextColor(Color.parseColor("#484848"));
        mProduct.setBackgroundResource(R.color.bg_white);
    }

    /**
     * 区域部门销售明细表
     */
    private void bindAreaData() {
        // typeDay 2 sends the same map plus day, and any other typeDay sends an empty map. is_user
        // is 0 here and 1 in bindPeopleData, which is the only difference between the two maps.
        Map<String, Object> params = new HashMap<>();
        if (typeDay==1){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("supply_type",0);
            params.put("is_user", 0);
            params.put("is_orgself", 0);
        }else if (typeDay==2){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("supply_type",0);
            params.put("is_user",0);
            params.put("is_orgself",0);
            params.put("day", day);
        }
        RetrofitService
                .getOrderByParentOrgId(params)
                .subscribe(RetrofitService.newSubscriber(
                        this, new ActionRequest<BaseModel<SalesReporttOrg>>() {
                            // Left empty, so a failed request leaves the previous list and
                            // mDataType in place, and taps stay ignored after a tab switch.
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<SalesReporttOrg> salesReporttOrgBaseModel) {
                                // On code 1, the adapter list is cleared and then replaced, the
                                // returned list is kept for row taps, and mDataType becomes 1 so
                                // taps on this level are accepted. setType gets the level and
                                // typeDay. Any other code only shows the server message.
                                if (salesReporttOrgBaseModel.getCode() == 1) {
                                    branchSalesReportAdapter.setSalesAreaData(null);
                                    salesReporttOrgs=branchSalesReportAdapter.setSalesAreaData(salesReporttOrgBaseModel.getData());
                                    mDataType=1;
                                    if (typeDay==1){
                                        branchSalesReportAdapter.setType(1,1);
                                    }else if (typeDay==2){
                                        branchSalesReportAdapter.setType(1,2);
                                    }
                                } else {
                                    ToastUtil.show(salesReporttOrgBaseModel.getMsg());
                                }

                            }
                        }, true));

    }

    /**
     * 经办人销售明细表
     */
    private void bindPeopleData() {
        Map<String, Object> params = new HashMap<>();

        if (typeDay==1){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type",pointType);
            params.put("org_id", org_id);
            params.put("supply_type",0);
            params.put("is_user",1);
            params.put("is_orgself",0);
        }else if (typeDay==2){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type",pointType);
            params.put("org_id", org_id);
            params.put("supply_type",0);
            params.put("is_user",1);
            params.put("is_orgself",0);
            params.put("day", day);
        }
        RetrofitService
                .getOrderByUser(params)
                .subscribe(RetrofitService.newSubscriber(
                        this, new ActionRequest<BaseModel<SalesReportPeople>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<SalesReportPeople> salesReportPeopleBaseModel) {
                                // Same flow as the organisation callback: the list is kept in
                                // mSalesReportPeople for level-2 taps, and mDataType becomes 2 on
                                // code 1.
                                if (salesReportPeopleBaseModel.getCode() == 1) {
                                    branchSalesReportAdapter.setSalesPeopleData(null);
                                    mSalesReportPeople=branchSalesReportAdapter.setSalesPeopleData(salesReportPeopleBaseModel.getData());
                                    mDataType=2;
                                    if (typeDay==1){
                                        branchSalesReportAdapter.setType(2,1);
                                    }else if (typeDay==2){
                                        branchSalesReportAdapter.setType(2,2);
                                    }
                                } else {
                                    ToastUtil.show(salesReportPeopleBaseModel.getMsg());
                                }

                            }
                        }, true));
    }


    /**
     * 经办人渠道销售明细表
     */
    private void bindCanalDat(final int typeDay) {
        // The parameter shadows the field, and callers pass the field. With mId 1, the request
        // adds userid and the is_self and is_orgself flags; with mId 2, it sends only the shared
        // filters plus the day when typeDay is 2.
        Map<String, Object> params = new HashMap<>();
        if (mId==1){
            if (typeDay==1){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("userid", user_id);
                params.put("type",1);
                params.put("supply_type",0);
                params.put("is_self", 0);
                params.put("is_orgself", 0);
            }else if (typeDay==2){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("userid", user_id);
                params.put("type",1);
                params.put("supply_type",0);
                params.put("is_self",0);
                params.put("is_orgself",0);
                params.put("day", day);
            }
        }else if (mId==2){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("type",1);
            params.put("supply_type",0);
            if (typeDay==2){
                params.put("day", day);
            }
        }

        RetrofitService
                .getOrderByUserId(params)
                .subscribe(RetrofitService.newSubscriber(
                        this, new ActionRequest<BaseModel<SalesReportCanal>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<SalesReportCanal> salesReportCanalBaseModel) {
                                if (salesReportCanalBaseModel.getCode() == 1) {
                                    branchSalesReportAdapter.setSalesCanalData(null);
                                    // Kept in mSalesReportCanal for level-3 taps; mDataType 3 lets
                                    // those taps through.
                                    mSalesReportCanal=branchSalesReportAdapter.setSalesCanalData(salesReportCanalBaseModel.getData());
                                    mDataType=3;
                                    if (typeDay==1){
                                        branchSalesReportAdapter.setType(3,1);
                                    }else if (typeDay==2){
                                        branchSalesReportAdapter.setType(3,2);
                                    }
                                } else {
                                    ToastUtil.show(salesReportCanalBaseModel.getMsg());
                                }

                            }
                        }, true));
    }

    /**
     * 经办人客户销售明细表
     */
    private void bindCustomerData() {
        // Calls the same service as bindProductData, which is told apart by type 2 here and type 3
        // there. mId 1 adds userid and is_orgself.
        Map<String, Object> params = new HashMap<>();
        if (mId==1){
            if (typeDay==1){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("userid", user_id);
                params.put("type",2);
                params.put("supply_type",0);
                params.put("is_orgself", 0);
            }else if (typeDay==2){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("userid", user_id);
                params.put("type",2);
                params.put("supply_type",0);
                params.put("is_orgself", 0);
                params.put("day", day);
            }
        }else  if (mId==2){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("type",2);
            params.put("supply_type",0);
            if (typeDay==2){
                params.put("day", day);
            }
        }

        RetrofitService
                .getOrderByUserIdAndChannel(params)
                .subscribe(RetrofitService.newSubscriber(
                        this, new ActionRequest<BaseModel<SalesReportCustomer>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<SalesReportCustomer> salesReportCustomerBaseModel) {
                                if (salesReportCustomerBaseModel.getCode() == 1) {
                                    branchSalesReportAdapter.setSalesCustomerData(null);
                                    // mSalesReportCustomer now holds customer rows for level-4
                                    // taps, and bindProductData overwrites it with product rows.
                                    mSalesReportCustomer=branchSalesReportAdapter.setSalesCustomerData(salesReportCustomerBaseModel.getData());
                                    mDataType=4;
                                    if (typeDay==1){
                                        branchSalesReportAdapter.setType(4,1);
                                    }else if (typeDay==2){
                                        branchSalesReportAdapter.setType(4,2);
                                    }
                                } else {
                                    ToastUtil.show(salesReportCustomerBaseModel.getMsg());
                                }

                            }
                        }, true));
    }


    /**
     * 经办人产品销售明细表
     */
    private void bindProductData() {
        // When mId is 1, channel and point_id are added to the customer filters. typeDay never
        // changes after onCreate, so in the month branch channel is always sent as 0.
        Map<String, Object> params = new HashMap<>();
        if (mId==1){
            if (typeDay==1){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("channel",channel);
                params.put("point_id",point_id);
                params.put("userid", user_id);
                params.put("type",3);
                params.put("supply_type",0);
                params.put("is_orgself", 0);
            }else if (typeDay==2){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("channel",channel);
                params.put("point_id",point_id);
                params.put("userid", user_id);
                params.put("type",3);
                params.put("supply_type",0);
                params.put("is_orgself", 0);
                params.put("day", day);
            }
        }else if (mId==2){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("type",3);
            params.put("supply_type",0);
            if (typeDay==2){
                params.put("day", day);
            }
        }

        RetrofitService
                .getOrderByUserIdAndChannel(params)
                .subscribe(RetrofitService.newSubscriber(
                        this, new ActionRequest<BaseModel<SalesReportCustomer>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<SalesReportCustomer> salesReportCustomerBaseModel) {
                                // Stores the product rows in mSalesReportCustomer, replacing the
                                // customer rows, and sets mDataType to 5 so level-5 taps read
                                // them.
                                if (salesReportCustomerBaseModel.getCode() == 1) {
                                    branchSalesReportAdapter.setSalesCustomerData(null);
                                    mSalesReportCustomer=branchSalesReportAdapter.setSalesCustomerData(salesReportCustomerBaseModel.getData());
                                    mDataType=5;
                                    if (typeDay==1){
                                        branchSalesReportAdapter.setType(5,1);
                                    }else if (typeDay==2){
                                        branchSalesReportAdapter.setType(5,2);
                                    }
                                } else {
                                    ToastUtil.show(salesReportCustomerBaseModel.getMsg());
                                }

                            }
                        }, true));
    }



}
