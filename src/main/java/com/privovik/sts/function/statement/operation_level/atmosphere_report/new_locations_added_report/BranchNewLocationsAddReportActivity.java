/*
 * Shows a drill-down report of newly added customers for one organisation in a single
 * RecyclerView, moving from areas to people to channels to customers. Each bind method sends the
 * shared state (year, month, org_id, an optional time range and the selection flags) to one
 * endpoint. On a success code it gives the rows to the shared adapter and records the level shown
 * in mType. Row clicks read mType to pick the next level and set the ids and flags the next
 * request sends, while the four tabs reload a level with broader "all" flags. The inIt*View
 * methods only recolour the tabs; inItCustomerView also sets mType, because the customer callback
 * does not.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter.BranchNewLocationsAddReportAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddPeople;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BranchNewLocationsAddReportActivity extends BaseActivity {

    @InjectView(R.id.branch_new_location_add_report_area)
    TextView mArea;
    @InjectView(R.id.branch_new_location_add_report_people)
    TextView mPeople;
    @InjectView(R.id.branch_new_location_add_report_canal)
    TextView mCanal;
    @InjectView(R.id.branch_new_location_add_report_customer)
    TextView mCustomer;
    @InjectView(R.id.branch_new_location_add_report_recycle)
    RecyclerView mRecycle;
    /**
     * Passed unchanged as parameters by every bind method.
     */
    private String year, month;
    private BranchNewLocationsAddReportAdapter mBranchNewLocationsAddReportAdapter;

    /**
     * Area rows now shown. Row clicks index into it by position while mType is 1.
     */
    private ArrayList<BranchnewLocationAddArea> mBranchnewLocationAddArea;//区域
    /**
     * Also picks which list onItemClick indexes; set when that list arrives (customer: by
     * inItCustomerView).
     */
    private int mType;//1,区域，2.人，3.渠道，4客户
    /**
     * org_id is the organisation that every request sends. org_id1 is the organisation whose own
     * head-office rows come back when such a row is picked. org_id2 keeps the starting
     * organisation and is read only by the area tab to return to the top.
     */
    private int org_id = 0, org_id1 = 0, org_id2 = 0;
    /**
     * The initial load and all row navigation happen only when this is 1. For any other value the
     * list stays empty until a tab is tapped.
     */
    private int mClickType;
    /**
     * When true, every request also carries start_time and end_time from the intent.
     */
    private boolean isEndTime;

    //进入传递参数，当前区域
    private String mOrgName, mName;
    /**
     * With 1 the screen starts at the area level and with 0 at the people level. Any other value
     * loads nothing at start, and the area tab then changes only the name and flag.
     */
    private int is_end;
    /**
     * name is the current organisation name, which is also given to the adapter. name1 is the last
     * person picked, used to title the channel level.
     */
    private String name, name1;
    /**
     * The four flags take 1 or 2 and start at 0, which meets no request condition. user_id is sent
     * only when the flag that the request checks is 2.
     */
    private int area, people, channel, customer, user_id;
    /**
     * Copied from the clicked area row. A positive value leads to the branch or head-office step,
     * zero leads to people, and a negative value only changes org_id and area without a reload.
     */
    private int hasChild;
    private ArrayList<BranchnewLocationAddPeople> mBranchnewLocationAddPeople;
    private ArrayList<BranchnewLocationAddChannel> mBranchnewLocationAddChannel;
    private ArrayList<BranchnewLocationAddCustomer> mBranchnewLocationAddCustomer;
    /**
     * Channel type of the last channel row picked. It is sent only while channel is 2.
     */
    private int point_type;
    private String start_time;
    private String end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_new_locations_add_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("新增客户报表 - 分公司");
        Bundle mBundle = getIntent().getExtras();
        year = mBundle.getString("year");
        month = mBundle.getString("month");
        // All three org ids start equal, so a head-office pick at the top level returns to the
        // starting organisation.
        org_id = org_id1 = org_id2 = mBundle.getInt("org_id");
        mClickType = mBundle.getInt("mClickType");
        // mName keeps the starting name so the area tab can restore it after navigation.
        mName = name = mOrgName = mBundle.getString("mOrgName");
        is_end = mBundle.getInt("is_end");
        start_time = mBundle.getString("start_time", "");
        end_time = mBundle.getString("end_time", "");
        isEndTime = mBundle.getBoolean("isEndTime", false);
        if (mClickType == 1) {
            if (is_end == 1) {//区域大于人，再下就是渠道
                setCenterToolbarColor("新增客户报表 -" + mOrgName);
                inItAreaView();
                bindAreaData();
            } else if (is_end == 0) {//人数小于区域，再下就是人(顶级除外)
                setCenterToolbarColor("新增客户报表 -" + mOrgName);
                inItPeopleView();
                bindPeopleData();
            }
        }
        // The adapter is built with empty (null) lists. The bind callbacks fill it once each
        // response arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(linearLayoutManager);
        mBranchNewLocationsAddReportAdapter = new BranchNewLocationsAddReportAdapter(this, null, null, null, null);
        mRecycle.setAdapter(mBranchNewLocationsAddReportAdapter);
        mBranchNewLocationsAddReportAdapter.setThisName(name);
        mBranchNewLocationsAddReportAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mClickType == 1) {
                    //area 1:本部 2：区域
                    //people 1: 全选 2：选中人
                    //channel 1: 全选 2：选中渠道
                    //customer 1: 全选 2：选中客户
                    if (mType == 1) {//区域
                        // org_id is set before the hasChild check, so every case below begins from
                        // the clicked row's child id.
                        org_id = (int) mBranchnewLocationAddArea.get(position).getChild_org_id();
                        area = 2;//区域
                        hasChild = (int) mBranchnewLocationAddArea.get(position).getHas_child();
                        if (hasChild > 0) {//此节点下有子节点，看节点类型叶子还是分支
                            // A row with children and a zero child id stands for the
                            // organisation's own rows. area becomes 1 so later requests add
                            // org_self, and org_id goes back to org_id1, the organisation being
                            // browsed.
                            if (org_id == 0) {//叶子
                                area=1;
                                inItPeopleView();
                                org_id = org_id1;
                                setCenterToolbarColor("新增客户报表 -" + mOrgName + "(本部)");
                                bindPeopleData();
                            } else {//分支
                                // Descending also moves org_id1, so a head-office row on the new
                                // level points at this organisation. The adapter is given the new
                                // name before the reload.
                                org_id = org_id1 = (int) mBranchnewLocationAddArea.get(position).getChild_org_id();
                                name = mOrgName = mBranchnewLocationAddArea.get(position).getOrg_name();
                                mBranchNewLocationsAddReportAdapter.setThisName(name);
                                setCenterToolbarColor("新增客户报表 -" + mOrgName);
                                bindAreaData();
                            }
                        } else if (hasChild == 0) {//看人
                            // A row without children goes straight to that organisation's people,
                            // and org_id1 stays as it was.
                            inItPeopleView();
                            name = mOrgName = mBranchnewLocationAddArea.get(position).getOrg_name();
                            setCenterToolbarColor("新增客户报表 -" + mOrgName);
                            org_id = (int) mBranchnewLocationAddArea.get(position).getChild_org_id();
                            bindPeopleData();
                        }
                    } else if (mType == 2) {//人
                        user_id = (int) mBranchnewLocationAddPeople.get(position).getUser_id();
                        // All three flags become 2. The channel request then sends userId, because
                        // it checks customer, and a later customer request also sends it, because
                        // it checks people.
                        channel = customer = people = 2;
                        name1 = mOrgName = mBranchnewLocationAddPeople.get(position).getUser_name();
                        setCenterToolbarColor("新增客户报表 -" + mOrgName);
                        inItCanalView();
                        bindCanalDat();
                    } else if (mType == 3) {//渠道
                        inItCustomerView();//客户
                        channel = 2;//单选
                        // Example: after person A is picked, people is 2, so a channel row whose
                        // point_type dictionary value is B gives the title "A-B". When people is
                        // 1, the organisation name takes A's place.
                        mOrgName = (people == 2 ? name1 : name) + "-" + App.getDictionaryItem("point_type", mBranchnewLocationAddChannel.get(position).getPoint_type()).getValue();

                        setCenterToolbarColor("新增客户报表 -" + mOrgName);
                        // Stored before the bind, since bindCustomerData reads it whenever channel
                        // is 2.
                        point_type = mBranchnewLocationAddChannel.get(position).getPoint_type();
                        bindCustomerData();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    //客户
    private void inItCustomerView() {
        // Setting mType to 4 here leaves later row clicks without a matching branch, so customer
        // rows do not navigate.
        mType = 4;
        // The chosen tab gets white text on the dark fill, and the other three go back to dark
        // text on white.
        mCustomer.setTextColor(Color.WHITE);
        mCustomer.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);

    }

    //渠道
    private void inItCanalView() {
        // Same colour scheme as the customer tab, but mType is left for the channel callback to
        // set.
        mCanal.setTextColor(Color.WHITE);
        mCanal.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

    //人
    private void inItPeopleView() {
        // Same colour scheme, while the people callback sets mType once the rows arrive.
        mPeople.setTextColor(Color.WHITE);
        mPeople.setBackgroundColor(Color.parseColor("#484848"));
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

    //区域
    private void inItAreaView() {
        // Same colour scheme, while the area callback sets mType once the rows arrive.
        mArea.setTextColor(Color.WHITE);
        mArea.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

    @OnClick({R.id.branch_new_location_add_report_area, R.id.branch_new_location_add_report_people, R.id.branch_new_location_add_report_canal, R.id.branch_new_location_add_report_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.branch_new_location_add_report_area://区域全选
                // Goes back to the starting name and sets area to 2, so org_self drops out of
                // later requests.
                name = mOrgName = mName;
                area = 2;
                // At the people level the list reloads for the current org_id, which this branch
                // does not reset.
                if (is_end == 0) {
                    inItPeopleView();
                    bindPeopleData();
                    setCenterToolbarColor("新增全新网点报表 -" + mOrgName);
                    return;
                }
                if (is_end == 1) {
                    inItAreaView();
                    setCenterToolbarColor("新增全新网点报表 -" + mOrgName);
                    // All three org ids return to the starting organisation before the area list
                    // reloads.
                    org_id = org_id1 = org_id2;
                    bindAreaData();
                    return;
                }
                break;
            case R.id.branch_new_location_add_report_people://人全选
                inItPeopleView();
                setCenterToolbarColor("新增全新网点报表 -" + name);
                // The people request does not read this flag. Setting it to 1 keeps later customer
                // requests from sending userId.
                people = 1;
                bindPeopleData();
                break;
            case R.id.branch_new_location_add_report_canal://渠道全选
                inItCanalView();
                // customer set to 1 drops userId from the channel request, and channel set to 1
                // drops point_type from any later customer request.
                channel = 1;
                customer = 1;
                people = 1;
                setCenterToolbarColor("新增全新网点报表 -全渠道");
                bindCanalDat();
                break;
            case R.id.branch_new_location_add_report_customer://客户全选
                inItCustomerView();
                // Lists the customers of the whole org_id with no person or channel filter. The
                // area flag still adds org_self when it is 1.
                people = channel = 1;
                setCenterToolbarColor("新增全新网点报表 -客户");
                bindCustomerData();
                break;
        }
    }

    private void bindAreaData() {
        Map<String, Object> vs = new HashMap<>();
        // start_time and end_time are added only when isEndTime is set. The year and month below
        // are always sent as well.
        if (isEndTime) {
            vs.put("start_time", start_time);
            vs.put("end_time", end_time);
        }
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        RetrofitService.getNewPointRateArea(vs).subscribe(RetrofitService.newSubscriber(BranchNewLocationsAddReportActivity.this, new ActionRequest<BaseModel<BranchnewLocationAddArea>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<BranchnewLocationAddArea> branchnewLocationAddAreaBaseModel) {
                // Code 1 means success. On any other code the server's message is shown, and the
                // list, the stored rows and mType stay as they were.
                if (branchnewLocationAddAreaBaseModel.getCode() == 1) {
                    // The adapter is cleared first, then mType and the adapter type are set, then
                    // the rows go in. The field keeps whatever list the setter returns, and row
                    // clicks index into it.
                    mBranchnewLocationAddArea = mBranchNewLocationsAddReportAdapter.setBranchnewLocationAddArea(null);
                    mType = 1;
                    mBranchNewLocationsAddReportAdapter.setThisType(1, 1);
                    mBranchnewLocationAddArea = mBranchNewLocationsAddReportAdapter.setBranchnewLocationAddArea(branchnewLocationAddAreaBaseModel.getData());
                } else {
                    ToastUtil.show(branchnewLocationAddAreaBaseModel.getMsg());
                }
            }
        }, true));
    }

    private void bindPeopleData() {
        Map<String, Object> vs = new HashMap<>();
        if (isEndTime) {
            vs.put("start_time", start_time);
            vs.put("end_time", end_time);
        }
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        // Adds org_self only after a head-office row set area to 1.
        if (area == 1) {
            vs.put("org_self", 1);//选择本部
        }
        RetrofitService.getNewPointRatePerson(vs).subscribe(RetrofitService.newSubscriber(BranchNewLocationsAddReportActivity.this, new ActionRequest<BaseModel<BranchnewLocationAddPeople>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<BranchnewLocationAddPeople> branchnewLocationAddAreaBaseModel) {
                if (branchnewLocationAddAreaBaseModel.getCode() == 1) {
                    mBranchnewLocationAddPeople = mBranchNewLocationsAddReportAdapter.setBranchnewLocationAddPeople(null);
                    mType = 2;
                    mBranchNewLocationsAddReportAdapter.setThisType(2, 1);
                    mBranchnewLocationAddPeople = mBranchNewLocationsAddReportAdapter.setBranchnewLocationAddPeople(branchnewLocationAddAreaBaseModel.getData());
                } else {
                    ToastUtil.show(branchnewLocationAddAreaBaseModel.getMsg());
                }
            }
        }, true));
    }

    private void bindCanalDat() {
        Map<String, Object> vs = new HashMap<>();
        if (isEndTime) {
            vs.put("start_time", start_time);
            vs.put("end_time", end_time);
        }
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        // userId depends on the customer flag. A person click sets it to 2, and the channel tab
        // sets it to 1.
        if (customer == 2) {
            vs.put("userId", user_id);
        }
        if (area == 1) {
            vs.put("org_self", 1);//选择本部
        }
        RetrofitService.getNewPointRateChannel(vs).subscribe(RetrofitService.newSubscriber(BranchNewLocationsAddReportActivity.this, new ActionRequest<BaseModel<BranchnewLocationAddChannel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<BranchnewLocationAddChannel> branchnewLocationAddChannelBaseModel) {
                // Same success handling as the area list, with mType 3 so that row clicks open the
                // customers of that channel.
                if (branchnewLocationAddChannelBaseModel.getCode() == 1) {
                    mBranchnewLocationAddChannel = mBranchNewLocationsAddReportAdapter.setBranchnewLocationAddChannel(null);
                    mType = 3;
                    mBranchNewLocationsAddReportAdapter.setThisType(3, 1);
                    mBranchnewLocationAddChannel = mBranchNewLocationsAddReportAdapter.setBranchnewLocationAddChannel(branchnewLocationAddChannelBaseModel.getData());
                } else {
                    ToastUtil.show(branchnewLocationAddChannelBaseModel.getMsg());
                }
            }
        }, true));
    }

    private void bindCustomerData() {
        Map<String, Object> vs = new HashMap<>();
        if (isEndTime) {
            vs.put("start_time", start_time);
            vs.put("end_time", end_time);
        }
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        // A person filter applies only after a person row was picked (people is 2). The channel
        // filter below needs a channel row.
        if (people == 2) {
            vs.put("userId", user_id);
        }
        if (channel == 2) {
            vs.put("point_type", point_type);
        }
        if (area == 1) {
            vs.put("org_self", 1);//选择本部
        }
        RetrofitService.getNewPointRateCustomer(vs).subscribe(RetrofitService.newSubscriber(BranchNewLocationsAddReportActivity.this, new ActionRequest<BaseModel<BranchnewLocationAddCustomer>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<BranchnewLocationAddCustomer> branchnewLocationAddCustomerBaseModel) {
                if (branchnewLocationAddCustomerBaseModel.getCode() == 1) {
                    mBranchnewLocationAddCustomer = mBranchNewLocationsAddReportAdapter.setBranchnewLocationAddCustomer(null);
                    // mType is not set here because inItCustomerView already set it to 4 before
                    // the request.
                    mBranchNewLocationsAddReportAdapter.setThisType(4, 1);
                    mBranchnewLocationAddCustomer = mBranchNewLocationsAddReportAdapter.setBranchnewLocationAddCustomer(branchnewLocationAddCustomerBaseModel.getData());
                } else {
                    ToastUtil.show(branchnewLocationAddCustomerBaseModel.getMsg());
                }
            }
        }, true));
    }
}
