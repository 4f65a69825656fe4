/*
 * Shows a drill-down sales report with five tabs (area, people, channel, customer, product) over
 * one RecyclerView and one adapter. onCreate reads the period, organization, channel type and mode
 * flags from the intent extras, picks the area or people tab from is_end, and requests that tab's
 * data. A tab tap in onViewClicked or a row tap in the adapter listener usually calls a highlight
 * method (inItAreaView and its siblings), which sets mType, and then a bind method, which builds
 * request parameters from the shared fields and loads the reply into the adapter. mType decides
 * how the next row tap drills down, and mId (1 after a row tap, 2 after a tab tap) decides which
 * parameters later requests send. A product row opens DynamicOrderActivity.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot;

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
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter.BranchDynamicSalesReportAdapter;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesArea;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesChannl;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesCustomer;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesPeople;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BranchDynamicSalesReportActivity extends BaseActivity {

    @InjectView(R.id.branch_dynamic_sales_report_area)
    TextView mArea;
    @InjectView(R.id.branch_dynamic_sales_report_people)
    TextView mPeople;
    @InjectView(R.id.branch_dynamic_sales_report_canal)
    TextView mCanal;
    @InjectView(R.id.branch_dynamic_sales_report_customer)
    TextView mCustomer;
    @InjectView(R.id.branch_dynamic_sales_report_product)
    TextView mProduct;
    @InjectView(R.id.branch_dynamic_sales_report_recycle)
    RecyclerView mRecycle;

    /**
     * Created in onCreate with all lists null; every bind callback replaces one of its lists and
     * switches its type.
     */
    private BranchDynamicSalesReportAdapter mBranchDynamicSalesReportAdapter;
    /**
     * year and month are sent unchanged in every request and passed on to DynamicOrderActivity.
     */
    private String year;/**年月传递*/
    private String month;
    /**
     * Title text that changes as the user drills down; only some paths push it to the toolbar
     * through setCenterToolbarColor.
     */
    private String mName = "分公司";/**标题名称*/
    private String mName1;
    private String start_time;/**开始时间**/
    private String end_time;/**结束时间**/
    private boolean isEndTime;/**是否已有开始日期结束日期**/
    private int pointTypes;/**传递的渠道类型*/
    /**
     * Keeps the name from the intent so the area tab can restore the original title after a
     * drill-down has changed mName.
     */
    private String name2;
    private int org;
    /**
     * Keeps the starting org_id so the area tab can reset the area query to the organization the
     * screen was opened with.
     */
    private int id;/**传入的组织id*/
    /**
     * Organization sent in every request; an area row tap replaces it, and the area tab restores
     * it from id.
     */
    private int org_id;/**组织id**/
    /**
     * Person picked by a people row tap and sent as userid in row-tap (mId 1) requests; the
     * customer tab sets it back to 0.
     */
    private int user_id;
    /**
     * Every caller of the channel, customer and product binds sets this to 1 or 2 first; those
     * binds put nothing into the parameter map for any other value.
     */
    private int mId;/**区分列表项点击和切换栏点击的数据查询*/
    private int point_id;/**客户id**/
    private int product_id;/**产品id**/
    private String pointName;/**客户名称**/
    private String pointTypeName;/**渠道类型**/
    private String userName;/**人员名称**/
    /**
     * Company chosen by the latest area row that has an org name; a later area row with children
     * but no org name queries people for this id, which is 0 if no such row was tapped yet.
     */
    private int ids;/**传递公司id**/
    /**
     * Set from the tapped area row's is_child; the area tab with is_end 0 reloads people only
     * while this is 0, its initial value.
     */
    private int org_type;/**公司和部门**/
    /**
     * 1 and 2 pick the parameter set for each request and the title prefix on tab taps; onCreate
     * does identical setup for both.
     */
    private int typeDay;/**日和月**/
    private String day;
    /**
     * 1 opens the screen on the area tab and 0 on the people tab.
     */
    private int is_end;/**是否分公司到部门**/
    /**
     * Working channel type sent in requests; channel and customer row taps overwrite it, and every
     * tab except product resets it from pointTypes.
     */
    private int pointType;/**传递的渠道类型*/
    /**
     * Tab currently highlighted: 1 area, 2 people, 3 channel, 4 customer, 5 product. Only the
     * highlight methods set it, and the row listener branches on it.
     */
    private int mType;
    /**
     * Each list holds what the adapter's matching setter returned, and row taps index into it by
     * adapter position, so it must stay in step with the rows on screen.
     */
    private ArrayList<DynamicSalesArea> mDynamicSalesArea;/**区域**/
    private ArrayList<DynamicSalesPeople> mDynamicSalesPeople;/**人员**/
    private ArrayList<DynamicSalesChannl> mDynamicSalesChannl;/**渠道**/
    /**
     * bindProductData also stores its reply here, so in product mode this field holds product rows
     * and the product row tap reads product_id from it.
     */
    private ArrayList<DynamicSalesCustomer> mDynamicSalesCustomer;/**客户**/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_dynamic_sales_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a bundle holding these keys.
        Bundle bundle=getIntent().getExtras();
        year=bundle.getString("year");
        month=bundle.getString("month");
        pointType=bundle.getInt("points");
        org_id=bundle.getInt("orgs");
        typeDay=bundle.getInt("typeDay");
        is_end=bundle.getInt("is_end");
        // Reads the same extra as pointType; pointTypes keeps the original value while pointType
        // follows drill-down taps.
        pointTypes=bundle.getInt("points");
        mName1=bundle.getString("mName");
        day=bundle.getString("day");
        start_time=bundle.getString("start_time","");
        end_time=bundle.getString("end_time","");
        isEndTime=bundle.getBoolean("isEndTime",false);
        name2=mName1;
        // org_id and id both start from the organization passed in; later area taps change only
        // org_id.
        id=org_id;
        if (typeDay == 1) {
            if (is_end == 1) {
                // The area request is issued before the adapter is created below, so its callbacks
                // depend on mBranchDynamicSalesReportAdapter being assigned by the time they run.
                bindAreaData();
                inItAreaView();
                setCenterToolbarColor("动销报表-" + mName);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // Starts with no data; the bind callbacks fill one list at a time through the
                // adapter's setters.
                mBranchDynamicSalesReportAdapter = new BranchDynamicSalesReportAdapter(this, null, null, null, null);
                salesReportRecycleItemClicked();
                mRecycle.setLayoutManager(layoutManager);
                mRecycle.setAdapter(mBranchDynamicSalesReportAdapter);
            } else if (is_end == 0) {
                // On the people path the tab is highlighted before the request is sent, and the
                // title switches to the office name.
                inItPeopleView();
                bindPeopleData();
                mName = "城乡办事处";
                setCenterToolbarColor("动销报表-" + mName);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mBranchDynamicSalesReportAdapter = new BranchDynamicSalesReportAdapter(this, null, null, null, null);
                salesReportRecycleItemClicked();
                mRecycle.setLayoutManager(layoutManager);
                mRecycle.setAdapter(mBranchDynamicSalesReportAdapter);
            }
        }else if (typeDay==2){
            if (is_end == 1) {
                bindAreaData();
                inItAreaView();
                setCenterToolbarColor("动销报表-" + mName);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mBranchDynamicSalesReportAdapter = new BranchDynamicSalesReportAdapter(this, null, null, null, null);
                salesReportRecycleItemClicked();
                mRecycle.setLayoutManager(layoutManager);
                mRecycle.setAdapter(mBranchDynamicSalesReportAdapter);
            } else if (is_end == 0) {
                inItPeopleView();
                bindPeopleData();
                mName = "城乡办事处";
                setCenterToolbarColor("动销报表-" + mName);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mBranchDynamicSalesReportAdapter = new BranchDynamicSalesReportAdapter(this, null, null, null, null);
                salesReportRecycleItemClicked();
                mRecycle.setLayoutManager(layoutManager);
                mRecycle.setAdapter(mBranchDynamicSalesReportAdapter);
            }
        }
    }

    /**
     * 动销报表RecycleView item 点击事件
     */
    private void salesReportRecycleItemClicked() {
        // Row taps branch on the tab highlighted at the moment of the tap. Each drill-down sets
        // mId to 1 and the ids the next request needs, then moves to the next tab: area to people
        // to channel to customer to product.
        mBranchDynamicSalesReportAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (mType==1){
                    /**区域**/
                    mId=1;
                    // Example: a row with is_child 1 and an org name reloads areas for that org;
                    // with is_child 1 and no org name it shows people for ids; with is_child 0 it
                    // shows people for the row's own org.
                    org_type=mDynamicSalesArea.get(position).getIs_child();
                    if (org_type!=0) {
                        if (mDynamicSalesArea.get(position).getOrgname() ==null){
                            /**查询人员数据**/
                            org_id=ids;
                            inItPeopleView();
                            bindPeopleData();
                        }else {
                            /**分公司**/
                            org_id=ids= mDynamicSalesArea.get(position).getOrgid();
                            bindAreaData();
                            mName = "分公司—" + mDynamicSalesArea.get(position).getOrgname();
                            mBranchDynamicSalesReportAdapter.setStrings(mDynamicSalesArea.get(position).getOrgname());
                        }
                    }else if (org_type==0){
                        /**查询人员数据**/
                        mId=1;
                        // Only an org with nonzero stock_send_money drills into people; otherwise
                        // a toast is shown and the tab, org_id and list stay as they were.
                        if (mDynamicSalesArea.get(position).getStock_send_money()!=0) {
                            org_id=org =mDynamicSalesArea.get(position).getOrgid();
                            inItPeopleView();
                            bindPeopleData();
                            mName = "城乡办事处";
                            setCenterToolbarColor("动销报表-" + mName);
                        }else {
                            ToastUtil.show("该组织没有卖出产品，没有人员等销售信息");
                        }

                    }
                } else if (mType == 2) {
                    /**人员**/
                    mId=1;
                    // The highlight comes first, and user_id is set before bindCanalDat reads it;
                    // the field typeDay is passed as the argument.
                    inItCanalView();
                    user_id=mDynamicSalesPeople.get(position).getUser_id();
                    bindCanalDat(typeDay);
                    userName=mDynamicSalesPeople.get(position).getUser_name();
                    mName=mDynamicSalesPeople.get(position).getUser_name();
                } else if (mType == 3) {
                    /**渠道**/
                    mId=1;
                    inItCustomerView();
                    // pointType must be set before bindCustomerData reads it; pointTypes is left
                    // alone so a later tab tap can restore the original type.
                    pointType=mDynamicSalesChannl.get(position).getPoint_type();
                    bindCustomerData();
                    pointTypeName= App.getDictionaryItem("point_type",mDynamicSalesChannl.get(position).getPoint_type()).getValue();
                    // The title joins the person's name from the last people row with the
                    // dictionary value for the channel, e.g. "A" and "B" give "A-B"; string
                    // concatenation renders a null userName as "null".
                    mName=userName+"-"+App.getDictionaryItem("point_type",mDynamicSalesChannl.get(position).getPoint_type()).getValue();
                } else if (mType == 4) {
                    /**客户**/
                    mId=1;
                    inItProductView();
                    // point_id and pointType are taken from the customer row before
                    // bindProductData reads them.
                    point_id=mDynamicSalesCustomer.get(position).getPoint_id();
                    pointType=mDynamicSalesCustomer.get(position).getPoint_type();
                    bindProductData();
                    pointName= mDynamicSalesCustomer.get(position).getPoint_name();
                    mName = mDynamicSalesCustomer.get(position).getPoint_name();
                } else if (mType == 5) {
                    /**产品**/
                    product_id=mDynamicSalesCustomer.get(position).getProduct_id();
                    Intent intent = new Intent(BranchDynamicSalesReportActivity.this,
                            DynamicOrderActivity.class);
                    Bundle bundle=new Bundle();
                    // year + "" yields the text "null" when year is null, while month is put as
                    // is.
                    bundle.putString("year",year+"");
                    bundle.putString("month",month);
                    bundle.putInt("point_type",pointType);
                    bundle.putInt("org_id",org_id);
                    bundle.putInt("from_order",1);
                    bundle.putInt("product_id",product_id);
                    bundle.putInt("typeday",typeDay);
                    bundle.putString("day",day);
                    // After a tab tap (mId 2) both ids go out as 0; after a drill-down (mId 1)
                    // they carry the person and customer chosen on the way.
                    if (mId==2){
                        bundle.putInt("user_id",0);
                        bundle.putInt("point_id",0);
                    }else if(mId==1){
                        bundle.putInt("user_id",user_id);
                        bundle.putInt("point_id",point_id);
                    }
                    bundle.putString("product_name",mDynamicSalesCustomer.get(position).getProduct_name());
                    bundle.putInt("type",3);
                    bundle.putInt("supply_type",1);
                    bundle.putString("start_time",start_time);
                    bundle.putString("end_time",end_time);
                    bundle.putBoolean("isEndTime",isEndTime);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 切换栏点击，重新请求对应数据
     */
    @OnClick({R.id.branch_dynamic_sales_report_area, R.id.branch_dynamic_sales_report_people,
            R.id.branch_dynamic_sales_report_canal, R.id.branch_dynamic_sales_report_customer,
            R.id.branch_dynamic_sales_report_product})
    public void onViewClicked(View view) {
        // Each case sets mId to 2 first, so later binds use the tab form of their parameters; all
        // but the product case also restore pointType from pointTypes.
        switch (view.getId()) {
            case R.id.branch_dynamic_sales_report_area:
                mId=2;
                pointType=pointTypes;
                // When the screen opened on people (is_end 0), the area tab reloads people only
                // while org_type is 0; otherwise the highlight and the list stay unchanged.
                if (is_end == 0) {
                    if (org_type==0){
                        inItPeopleView();
                        bindPeopleData();
                    }
                } else if (is_end == 1) {
                    inItAreaView();
                    // Restores the starting org and title, so the area list goes back to the
                    // organization the screen was opened with.
                    org_id=id;
                    bindAreaData();
                    mName=name2;
                    setCenterToolbarColor("动销报表-" + mName);
                }
                break;
            case R.id.branch_dynamic_sales_report_people:
                mId=2;
                pointType=pointTypes;
                inItPeopleView();
                bindPeopleData();
                if (typeDay==1) {
                    setCenterToolbarColor("动销报表-城乡办事处");
                }else if(typeDay==2){
                    setCenterToolbarColor("日销售报表-城乡办事处");
                }
                break;
            case R.id.branch_dynamic_sales_report_canal:
                mId=2;
                pointType=pointTypes;
                inItCanalView();
                bindCanalDat(typeDay);
                if (typeDay==1) {
                    setCenterToolbarColor("动销报表-各渠道发货");
                }else if(typeDay==2){
                    setCenterToolbarColor("日销售报表-各渠道发货");
                }
                break;
            case R.id.branch_dynamic_sales_report_customer:
                mId=2;
                // Clearing user_id means a customer row tapped after this tab requests products
                // with userid 0 rather than the last person picked.
                user_id=0;
                pointType=pointTypes;
                inItCustomerView();
                bindCustomerData();
                if (typeDay==1) {
                    setCenterToolbarColor("动销报表-客户");
                }else if(typeDay==2){
                    setCenterToolbarColor("日销售报表-客户");
                }
                break;
            case R.id.branch_dynamic_sales_report_product:
                // Unlike the other tabs, pointType is not reset here, so the product request keeps
                // any channel type chosen by an earlier channel or customer row.
                mId=2;
                inItProductView();
                bindProductData();
                if (typeDay==1) {
                    setCenterToolbarColor("动销报表-产品");
                }else if(typeDay==2){
                    setCenterToolbarColor("日销售报表-产品");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击产品
     */
    private void inItProductView() {
        // Each highlight method sets mType and gives its own tab white text on the dark color,
        // while the other four get dark text on the white resource; inItProductView marks the
        // product tab (5).
        mType=5;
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

    /**
     * 点击客户
     */
    private void inItCustomerView() {
        // Same pattern, marking the customer tab (mType 4).
        mType=4;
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

    /**
     * 点击渠道
     */
    private void inItCanalView() {
        // Same pattern, marking the channel tab (mType 3).
        mType=3;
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

    /**
     * 点击人员
     */
    private void inItPeopleView() {
        // Same pattern, marking the people tab (mType 2).
        mType=2;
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
     * 点击区域
     */
    private void inItAreaView() {
        // Same pattern, marking the area tab (mType 1).
        mType=1;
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
     * RecycleView 绑定区域数据
     */
    private void bindAreaData() {
        // With typeDay 1, start_time and end_time are added only when isEndTime is set; typeDay 2
        // sends day and never the range. Any other typeDay sends an empty map. is_user 0 separates
        // this from the people request, which sends 1.
        Map<String, Object> params = new HashMap<>();
        if (typeDay==1){
            if(isEndTime){
                params.put("start_time",start_time);
                params.put("end_time",end_time);
            }
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("supply_type", 1);
            params.put("is_user", 0);
            params.put("is_orgself", 0);
        }else if (typeDay==2){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("supply_type", 1);
            params.put("is_user", 0);
            params.put("is_orgself", 0);
            params.put("day", day);
        }
        RetrofitService.getReportOrderArea(params).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DynamicSalesArea>>() {
                    // On error the area list and its field are emptied and the message is shown.
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        mDynamicSalesArea=mBranchDynamicSalesReportAdapter.setSalesAreaData(null);
                        // The first argument of setType matches the mType number of the area tab.
                        mBranchDynamicSalesReportAdapter.setType(1, 1);
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DynamicSalesArea> dynamicSalesAreaBaseModel) {
                        // A code other than 1 only shows the server message, so the previous rows
                        // and list field stay in place.
                        if (dynamicSalesAreaBaseModel.getCode() == 1) {
                            // The list is cleared first, then the field takes whatever the setter
                            // returns for the new data.
                            mBranchDynamicSalesReportAdapter.setSalesAreaData(null);
                            mDynamicSalesArea=mBranchDynamicSalesReportAdapter.setSalesAreaData(dynamicSalesAreaBaseModel.getData());
                            mBranchDynamicSalesReportAdapter.setType(1, 1);
                        } else {
                            ToastUtil.show(dynamicSalesAreaBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * RecycleView 绑定人员数据
     */
    private void bindPeopleData() {
        // Built the same way as the area request except is_user is 1, and it goes to
        // getReportArea.
        Map<String, Object> params = new HashMap<>();
        if (typeDay==1){
            if(isEndTime){
                params.put("start_time",start_time);
                params.put("end_time",end_time);
            }
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("supply_type", 1);
            params.put("is_user", 1);
            params.put("is_orgself", 0);
        }else if (typeDay==2){
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("supply_type", 1);
            params.put("is_user", 1);
            params.put("is_orgself", 0);
            params.put("day", day);
        }
        RetrofitService.getReportArea(params).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DynamicSalesPeople>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        mDynamicSalesPeople=mBranchDynamicSalesReportAdapter.setSalesPeopleData(null);
                        mBranchDynamicSalesReportAdapter.setType(2, 1);
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DynamicSalesPeople> dynamicSalesPeopleBaseModel) {
                        // Same handling as the area reply: code 1 replaces the people list,
                        // anything else only shows the message.
                        if (dynamicSalesPeopleBaseModel.getCode() == 1) {
                            mBranchDynamicSalesReportAdapter.setSalesPeopleData(null);
                            mDynamicSalesPeople=mBranchDynamicSalesReportAdapter.setSalesPeopleData(dynamicSalesPeopleBaseModel.getData());
                            mBranchDynamicSalesReportAdapter.setType(2, 1);
                        } else {
                            ToastUtil.show(dynamicSalesPeopleBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * RecycleView 绑定渠道数据
     */
    private void bindCanalDat(int typeDay) {
        Map<String, Object> params = new HashMap<>();
        // mId 1 (row tap) adds userid and is_orgself and honors typeDay. mId 2 (tab) omits both,
        // sends day only for typeDay 2, and sends the time range whenever isEndTime is set.
        if (mId==1){
            if (typeDay==1){
                if(isEndTime){
                    params.put("start_time",start_time);
                    params.put("end_time",end_time);
                }
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                // userid carries the person from the latest people row tap.
                params.put("userid", user_id);
                params.put("type", 1);
                params.put("supply_type", 1);
                params.put("is_orgself", 0);
            }else if(typeDay==2){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("userid", user_id);
                params.put("type", 1);
                params.put("supply_type", 1);
                params.put("is_orgself", 0);
                params.put("day", day);
            }

        }else if(mId==2){
            if(isEndTime){
                params.put("start_time",start_time);
                params.put("end_time",end_time);
            }
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("type", 1);
            params.put("supply_type", 1);
            if (typeDay==2){
                params.put("day", day);
            }
        }

        RetrofitService.getUserOrderSale(params).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DynamicSalesChannl>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // On failure the channel list and its field are emptied under channel type
                        // 3, so a row tap afterwards indexes an empty list.
                        mDynamicSalesChannl=mBranchDynamicSalesReportAdapter.setSalesCanalData(null);
                        mBranchDynamicSalesReportAdapter.setType(3, 1);
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DynamicSalesChannl> salesReportCanalBaseModel) {
                        // Code 1 swaps in the new channel rows; any other code leaves the old ones
                        // and shows the message.
                        if (salesReportCanalBaseModel.getCode() == 1) {
                            mBranchDynamicSalesReportAdapter.setSalesCanalData(null);
                            mDynamicSalesChannl=mBranchDynamicSalesReportAdapter.setSalesCanalData(salesReportCanalBaseModel.getData());
                            mBranchDynamicSalesReportAdapter.setType(3, 1);
                        } else {
                            ToastUtil.show(salesReportCanalBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * RecycleView 绑定客户数据
     */
    private void bindCustomerData() {
        Map<String, Object> params = new HashMap<>();
        // Same split as the channel request, with type 2; in row-tap mode userid is the person
        // picked earlier, or 0 after the customer tab.
        if (mId==1){
            if (typeDay==1){
                if(isEndTime){
                    params.put("start_time",start_time);
                    params.put("end_time",end_time);
                }
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("userid", user_id);
                params.put("type", 2);
                params.put("supply_type", 1);
                params.put("is_orgself", 0);
            }else if (typeDay==2){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("userid", user_id);
                params.put("type", 2);
                params.put("supply_type", 1);
                params.put("is_orgself", 0);
                params.put("day", day);
            }

        }else if (mId==2){
            if(isEndTime){
                params.put("start_time",start_time);
                params.put("end_time",end_time);
            }
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("type", 2);
            params.put("supply_type", 1);
            if (typeDay==2){
                params.put("day", day);
            }
        }

        // The reply type is DynamicSalesCustomer, the same type the product request uses.
        RetrofitService.getUserOrderSaleCustomer(params).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DynamicSalesCustomer>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        mDynamicSalesCustomer=mBranchDynamicSalesReportAdapter.setSalesCustomerData(null);
                        mBranchDynamicSalesReportAdapter.setType(4, 1);
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DynamicSalesCustomer> salesReportCustomerBaseModel) {
                        // Code 1 swaps in the new customer rows; any other code leaves the old
                        // ones and shows the message.
                        if (salesReportCustomerBaseModel.getCode() == 1) {
                            mBranchDynamicSalesReportAdapter.setSalesCustomerData(null);
                            mDynamicSalesCustomer=mBranchDynamicSalesReportAdapter.setSalesCustomerData(salesReportCustomerBaseModel.getData());
                            mBranchDynamicSalesReportAdapter.setType(4, 1);
                        } else {
                            ToastUtil.show(salesReportCustomerBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * RecycleView 绑定产品数据
     */
    private void bindProductData() {
        Map<String, Object> params = new HashMap<>();
        // Same split as the customer request with type 3; row-tap mode also sends point_id from
        // the tapped customer row.
        if (mId==1){
            if (typeDay==1){
                if(isEndTime){
                    params.put("start_time",start_time);
                    params.put("end_time",end_time);
                }
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("point_id", point_id);
                params.put("userid", user_id);
                params.put("type", 3);
                params.put("supply_type", 1);
                params.put("is_orgself", 0);
            }else if (typeDay==2){
                params.put("year", year);
                params.put("month", month);
                params.put("point_type", pointType);
                params.put("org_id", org_id);
                params.put("point_id", point_id);
                params.put("userid", user_id);
                params.put("type", 3);
                params.put("supply_type", 1);
                params.put("is_orgself", 0);
                params.put("day", day);
            }

        }else if(mId==2){
            if(isEndTime){
                params.put("start_time",start_time);
                params.put("end_time",end_time);
            }
            params.put("year", year);
            params.put("month", month);
            params.put("point_type", pointType);
            params.put("org_id", org_id);
            params.put("type", 3);
            params.put("supply_type", 1);
            if (typeDay==2){
                params.put("day", day);
            }
        }
        RetrofitService.getUserOrderSaleProduct(params).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DynamicSalesCustomer>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed product request empties the same field that holds customer
                        // rows, marked with the product type 5.
                        mDynamicSalesCustomer=mBranchDynamicSalesReportAdapter.setSalesCustomerData(null);
                        mBranchDynamicSalesReportAdapter.setType(5, 1);
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DynamicSalesCustomer> salesReportCustomerBaseModel) {
                        if (salesReportCustomerBaseModel.getCode() == 1) {
                            // The shared field is cleared before the adapter call, then reassigned
                            // from the setter's return so product taps read product rows.
                            mDynamicSalesCustomer=null;
                            mBranchDynamicSalesReportAdapter.setSalesCustomerData(null);
                            mDynamicSalesCustomer=mBranchDynamicSalesReportAdapter.setSalesCustomerData(salesReportCustomerBaseModel.getData());
                            mBranchDynamicSalesReportAdapter.setType(5, 1);
                        } else {
                            ToastUtil.show(salesReportCustomerBaseModel.getMsg());
                        }
                    }
                }, true));
    }


}
