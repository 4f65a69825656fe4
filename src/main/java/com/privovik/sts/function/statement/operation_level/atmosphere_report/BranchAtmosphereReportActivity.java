/*
 * Shows one branch company's monthly new-atmosphere-store report as a drill-down across four tabs:
 * area, people, channel and customer. Each bind method sends year, month and org_id plus optional
 * filters to its RetrofitService endpoint. When the response code is 1, it loads the rows into one
 * shared adapter and switches that adapter's row type. The int flags area, people, channel and
 * customer hold 1 or 2 and decide which filters (org_self, userId, point_type) later requests
 * carry. mType records which list is on screen, so a row click knows what to drill into, and
 * is_end from the intent picks whether the screen starts on the area list or the people list.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.adapter.BranchAtmosphereReportAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportPeople;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分公司新增氛围店报表
 */

public class BranchAtmosphereReportActivity extends BaseActivity {

    @InjectView(R.id.branch_atmosphere_report_area)
    TextView mArea;
    @InjectView(R.id.branch_atmosphere_report_people)
    TextView mPeople;
    @InjectView(R.id.branch_atmosphere_report_canal)
    TextView mCanal;
    @InjectView(R.id.branch_atmosphere_report_customer)
    TextView mCustomer;
    @InjectView(R.id.branch_atmosphere_report_recycle)
    RecyclerView mRecycle;
    private BranchAtmosphereReportAdapter mBranchAtmosphereReportAdapter;
    /**
     * Which list the rows belong to: 1 area, 2 people and 3 channel are set when those responses
     * succeed, and 4 is set when the customer tab is drawn; the item listener acts only on 1 to 3.
     */
    private int mType;
    private String name;
    /**
     * Has_child of the last area row clicked: above 0 means the org has sub-orgs, and 0 means it
     * is a leaf.
     */
    private int hasChild;
    //气氛区域报表
    private ArrayList<BranchAtmosphereReportArea> mBranchAtmosphereReportArea;
    //气氛人员报表
    private ArrayList<BranchAtmosphereReportPeople> mBranchAtmosphereReportPeople;
    //气氛渠道报表
    private ArrayList<BranchAtmosphereReportChannel> mBranchAtmosphereReportChannel;
    private int org_id; //公司id
    private String year;  //年
    private String month;  //月
    /**
     * These four flags take 1 or 2. area 1 adds org_self=1 to people, channel and customer
     * requests, people 2 adds userId to customer requests, customer 2 adds userId to channel
     * requests, and channel 2 adds point_type to customer requests; the initial 0 adds nothing.
     */
    private int area;        //区域
    private int people;    //人员
    private int channel;    //渠道
    private int customer;  //客户
    private int user_id;         //人员id
    private int point_type;         //渠道类型
    private int mClickType;
    private String mOrgName;   //公司名字
    private String mName;    //地域名字
    /**
     * A value of 1 starts on the area list and makes the area tab reload areas from org_id2, while
     * 0 starts on the people list; any other value loads nothing at start.
     */
    private int is_end;
    /**
     * Kept so that choosing the headquarters row can put org_id back after that row's child id of
     * 0 overwrote it.
     */
    private int org_id1;  //记录当前进入的公司id
    /**
     * The area tab resets both org_id and org_id1 to this value when is_end is 1.
     */
    private int org_id2;   //记录初始的公司id
    /**
     * Holds the clicked person's name, or the org name when the channel tab was used; a
     * channel-row click prefixes the title with it.
     */
    private String name1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_atmosphere_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("新增氛围店报表 - 分公司");
        Bundle mBundle = getIntent().getExtras();
        year = mBundle.getString("year");
        month = mBundle.getString("month");
        org_id = mBundle.getInt("org_id");
        // All three org ids start equal; only org_id is sent in requests, and the other two are
        // restore points.
        org_id1 = org_id;
        org_id2 = org_id;
        point_type = mBundle.getInt("point_type");
        mClickType = mBundle.getInt("mClickType");
        mOrgName = mBundle.getString("mOrgName");
        // mName keeps the starting org name for the area tab to return to, while name and mOrgName
        // change as the user drills down.
        mName = mOrgName;
        name = mOrgName;
        is_end = mBundle.getInt("is_end");
        if (is_end == 1) {
            setCenterToolbarColor("新增氛围店报表-" + mOrgName);
            inItAreaView();
            bindAreaData();
        } else if (is_end == 0) {
            setCenterToolbarColor("新增氛围店报表-" + mOrgName);
            inItPeopleView();
            bindPeopleData();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(linearLayoutManager);
        // The adapter starts with all four list arguments null; each successful bind call fills
        // the list for its own row type.
        mBranchAtmosphereReportAdapter = new BranchAtmosphereReportAdapter(this, null, null, null, null);
        mRecycle.setAdapter(mBranchAtmosphereReportAdapter);
        mBranchAtmosphereReportAdapter.setThisName(name);
        mBranchAtmosphereReportAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Area row: the child org is taken, then the code chooses between drilling further
                // into areas, the headquarters' own staff, or a leaf org's staff.
                if (mType == 1) {
                    org_id = mBranchAtmosphereReportArea.get(position).getChild_org_id();
                    area = 2;
                    hasChild = mBranchAtmosphereReportArea.get(position).getHas_child();
                    if (hasChild > 0) {
                        // A row with sub-orgs and a non-zero child id becomes the current org, and
                        // the area list reloads for it; for example, clicking a row with child id
                        // 25 sets both org_id and org_id1 to 25.
                        if (org_id != 0) {
                            org_id1 = org_id = mBranchAtmosphereReportArea.get(position).getChild_org_id();
                            name = mOrgName = mBranchAtmosphereReportArea.get(position).getOrg_name();
                            mBranchAtmosphereReportAdapter.setThisName(name);
                            setCenterToolbarColor("新增氛围店报表 -" + mOrgName);
                            bindAreaData();
                        } else {
                            // A child id of 0 is titled as the current company's own headquarters.
                            // org_id goes back to org_id1, and area=1 makes the people request add
                            // org_self=1.
                            area = 1;
                            inItPeopleView();
                            org_id = org_id1;
                            setCenterToolbarColor("新增氛围店报表 -" + mOrgName + "(本部)");
                            bindPeopleData();
                        }
                    } else if (hasChild == 0) {
                        inItPeopleView();
                        name = mOrgName = mBranchAtmosphereReportArea.get(position).getOrg_name();
                        setCenterToolbarColor("新增氛围店报表 -" + mOrgName);
                        org_id = mBranchAtmosphereReportArea.get(position).getChild_org_id();
                        bindPeopleData();
                    }
                } else if (mType == 2) {
                    // Person row: customer=2 makes the channel request filter by this user_id, and
                    // people=2 carries the same user filter on to customer requests.
                    user_id = mBranchAtmosphereReportPeople.get(position).getUser_id();
                    channel = 2;
                    people = 2;
                    customer = 2;
                    name1 = mOrgName = mBranchAtmosphereReportPeople.get(position).getUser_name();
                    setCenterToolbarColor("新增氛围店报表 -" + mOrgName);
                    inItCanalView();
                    bindCanalDat();
                } else if (mType == 3) {
                    // Channel row: the title joins name1 with the dictionary label for the row's
                    // point_type, and channel=2 makes the customer request filter by that
                    // point_type.
                    inItCustomerView();
                    channel = 2;
                    mOrgName = name1 + "-" + App.getDictionaryItem("point_type", mBranchAtmosphereReportChannel.get(position).getPoint_type()).getValue();
                    setCenterToolbarColor("新增氛围店报表 -" + mOrgName);

                    point_type = mBranchAtmosphereReportChannel.get(position).getPoint_type();
                    bindCustomerData();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    //客户界面
    private void inItCustomerView() {
        // Each of the four view methods draws one tab white on dark and puts the other three back
        // to dark text on white. Only this one also changes mType, so row clicks are ignored from
        // the moment the customer tab is drawn.
        mType = 4;
        mCustomer.setTextColor(Color.WHITE);
        mCustomer.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
    }

    //渠道界面
    private void inItCanalView() {
        // mType is left as it was here; it becomes 3 only when the channel response succeeds.
        mCanal.setTextColor(Color.WHITE);
        mCanal.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

    //人员界面
    private void inItPeopleView() {
        mPeople.setTextColor(Color.WHITE);
        mPeople.setBackgroundColor(Color.parseColor("#484848"));
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

    //地域界面
    private void inItAreaView() {
        mArea.setTextColor(Color.WHITE);
        mArea.setBackgroundColor(Color.parseColor("#484848"));
        //人员
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        //渠道
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        //客户
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

    @OnClick({R.id.branch_atmosphere_report_area, R.id.branch_atmosphere_report_people, R.id.branch_atmosphere_report_canal, R.id.branch_atmosphere_report_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.branch_atmosphere_report_area:
                // Area tab: both names go back to the starting org name, and area=2 drops org_self
                // from later requests.
                name = mName;
                mOrgName = mName;
                area = 2;
                // With is_end 0 this shows people for the current org_id, which this branch does
                // not reset.
                if (is_end == 0) {
                    inItPeopleView();
                    bindPeopleData();
                    setCenterToolbarColor("新增氛围店报表 -" + mOrgName);
                } else if (is_end == 1) {
                    inItAreaView();
                    setCenterToolbarColor("新增氛围店报表 -" + mOrgName);
                    // With is_end 1 both current-org ids go back to the starting org before the
                    // area list reloads; for example, after drilling from 10 into 25, org_id is 10
                    // again.
                    org_id1 = org_id = org_id2;
                    bindAreaData();
                }
                break;
            case R.id.branch_atmosphere_report_people:
                inItPeopleView();
                setCenterToolbarColor("新增氛围店报表 -" + name);
                // people=1 removes the userId filter from later customer requests; the people
                // request itself does not read this flag.
                people = 1;
                bindPeopleData();
                break;
            case R.id.branch_atmosphere_report_canal:
                inItCanalView();
                // All-channel view: customer=1 drops userId from the channel request, and people=1
                // and channel=1 drop userId and point_type from later customer requests.
                channel = 1;
                customer = 1;
                people = 1;
                // name1 takes the org name so that a later channel-row click titles the customer
                // list with it.
                name1 = name;
                setCenterToolbarColor("新增氛围店报表 -全渠道");
                bindCanalDat();
                break;
            case R.id.branch_atmosphere_report_customer:
                inItCustomerView();
                // Customer tab: both filters are off, so only year, month, org_id and, after the
                // headquarters row, org_self are sent.
                people = 1;
                channel = 1;
                setCenterToolbarColor("新增氛围店报表 -客户");
                bindCustomerData();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches area rows for org_id. On code 1 the adapter list is emptied, the row type is set to
     * 1 and the new data is loaded, and the list the adapter returns is kept so item clicks can
     * index it by position; any other code shows the server message.
     */
    private void bindAreaData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        RetrofitService.getNewAtmosphereRateArea(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchAtmosphereReportArea>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<BranchAtmosphereReportArea> branchAtmosphereReportAreaBaseModel) {
                        if (branchAtmosphereReportAreaBaseModel.getCode() == 1) {
                            mBranchAtmosphereReportArea = mBranchAtmosphereReportAdapter.setBranchnewLocationAddArea(null);
                            mType = 1;
                            mBranchAtmosphereReportAdapter.setThisType(1);
                            mBranchAtmosphereReportArea = mBranchAtmosphereReportAdapter.setBranchnewLocationAddArea(branchAtmosphereReportAreaBaseModel.getData());
                        } else {
                            ToastUtil.show(branchAtmosphereReportAreaBaseModel.getMsg());
                        }
                    }
                }, true));

    }

    /**
     * Fetches people rows for org_id, with org_self=1 once the headquarters row was chosen;
     * success sets mType to 2 and keeps the returned list for person clicks.
     */
    private void bindPeopleData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        if (area == 1) {
            vs.put("org_self", 1);
        }
        RetrofitService.getNewAtmosphereRatePerson(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchAtmosphereReportPeople>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<BranchAtmosphereReportPeople> branchAtmosphereReportPeopleBaseModel) {
                        if (branchAtmosphereReportPeopleBaseModel.getCode() == 1) {
                            mBranchAtmosphereReportPeople = mBranchAtmosphereReportAdapter.setBranchnewLocationAddPeople(null);
                            mType = 2;
                            mBranchAtmosphereReportAdapter.setThisType(2);
                            mBranchAtmosphereReportPeople = mBranchAtmosphereReportAdapter.setBranchnewLocationAddPeople(branchAtmosphereReportPeopleBaseModel.getData());
                        } else {
                            ToastUtil.show(branchAtmosphereReportPeopleBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Fetches channel rows; userId is sent after a person click (customer 2) and org_self after
     * the headquarters row, and success sets mType to 3.
     */
    private void bindCanalDat() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        if (customer == 2) {
            vs.put("userId", user_id);
        }
        if (area == 1) {
            vs.put("org_self", 1);
        }
        RetrofitService.getNewAtmosphereRateChannel(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchAtmosphereReportChannel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<BranchAtmosphereReportChannel> branchAtmosphereReportChannelBaseModel) {
                        if (branchAtmosphereReportChannelBaseModel.getCode() == 1) {
                            mBranchAtmosphereReportChannel = mBranchAtmosphereReportAdapter.setBranchnewLocationAddChannnel(null);
                            mType = 3;
                            mBranchAtmosphereReportAdapter.setThisType(3);
                            mBranchAtmosphereReportChannel = mBranchAtmosphereReportAdapter.setBranchnewLocationAddChannnel(branchAtmosphereReportChannelBaseModel.getData());
                        } else {
                            ToastUtil.show(branchAtmosphereReportChannelBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Fetches customer rows with up to three extra filters chosen by the flags. The adapter's
     * return value is not kept, and customer rows lead to no further drill-down.
     */
    private void bindCustomerData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        if (people == 2) {
            vs.put("userId", user_id);
        }
        if (channel == 2) {
            vs.put("point_type", point_type);
        }
        if (area == 1) {
            vs.put("org_self", 1);
        }
        RetrofitService.getNewAtmosphereRateCustomer(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchAtmosphereReportCustomer>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<BranchAtmosphereReportCustomer> branchAtmosphereReportCustomerBaseModel) {
                        // As in the other bind methods, the row type is set between clearing and
                        // refilling; mType is already 4 from inItCustomerView.
                        if (branchAtmosphereReportCustomerBaseModel.getCode() == 1) {
                            mBranchAtmosphereReportAdapter.setBranchnewLocationAddCustomer(null);
                            mBranchAtmosphereReportAdapter.setThisType(4);
                            mBranchAtmosphereReportAdapter.setBranchnewLocationAddCustomer(branchAtmosphereReportCustomerBaseModel.getData());
                        } else {
                            ToastUtil.show(branchAtmosphereReportCustomerBaseModel.getMsg());
                        }
                    }
                }, true));
    }
}
