/*
 * Shows a drill-down report with four tabs (area, people, channel, customer) over one
 * RecyclerView, in one of two report kinds chosen by the mClickType extra, 1 or 2, each with its
 * own endpoints and bean types. onCreate reads the query extras, highlights a starting tab and
 * loads it. Tab clicks in onViewClicked and row clicks in the adapter listener update shared state
 * (org_id, user_id, point_type and the flags area, people, channel, customer), then call a bind
 * method. Each bind method builds its request map from that state and, on code 1, hands the data
 * to the adapter, keeping the list the adapter returns for later position lookups.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.adapter.BranchAddedSingleItemReportAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleItemReportPeople;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.bean.BranchAddedSingleReportPeople;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BranchAddedSingleItemReportActivity extends BaseActivity {


    @InjectView(R.id.branch_added_single_item_report_area)
    TextView mArea;
    @InjectView(R.id.branch_added_single_item_report_people)
    TextView mPeople;
    @InjectView(R.id.branch_added_single_item_report_canal)
    TextView mCanal;
    @InjectView(R.id.branch_added_single_item_report_customer)
    TextView mCustomer;
    @InjectView(R.id.branch_added_single_item_report_recycle)
    RecyclerView mRecycle;
    //1地区2人员3渠道4客户
    private int mType;
    // 入参
    private String year, month;
    //传过来是否是末级
    private int is_end;
    /**
     * org_id is the org sent with every request. org_id1 remembers the last drilled area, so a 本部
     * row can fall back to it. org_id2 keeps the starting org, so the area tab can return to it.
     */
    private int org_id, org_id1, org_id2;
    /**
     * user_id comes from a picked person row and is sent as userId only when the matching flag is
     * 2. point_type starts from the intent, is replaced by a picked channel row, and is sent only
     * when channel is 2.
     */
    private int user_id, point_type;
    /**
     * Flag value 2 means narrowed by a row pick and 1 means the tab was opened directly.
     * customer==2 adds userId to the channel query; people==2 adds userId and channel==2 adds
     * point_type to the customer query.
     */
    private int channel, customer, people;
    //1时查询本部(org_self)
    private int area;

    /**
     * Holds the list the adapter returned for each kind-1 tab; onItemClick indexes the one that
     * matches mType with the clicked position.
     */
    private ArrayList<BranchAddedSingleItemReportArea> mBranchAddedSingleItemReportArea;
    private ArrayList<BranchAddedSingleItemReportPeople> mBranchAddedSingleItemReportPeople;
    private ArrayList<BranchAddedSingleItemReportChannel> mBranchAddedSingleItemReportChannel;
    private ArrayList<BranchAddedSingleItemReportCustomer> mBranchAddedSingleItemReportCustomer;

    /**
     * Holds the same per-tab lists for kind 2, whose beans differ from those of kind 1.
     */
    private ArrayList<BranchAddedSingleReportArea> mBranchAddedSingleReportArea;
    private ArrayList<BranchAddedSingleReportPeople> mBranchAddedSingleReportPeople;
    private ArrayList<BranchAddedSingleReportChannel> mBranchAddedSingleReportChannel;
    private ArrayList<BranchAddedSingleReportCustomer> mBranchAddedSingleReportCustomer;

    /**
     * Holds 1 or 2 from the intent and is never changed afterwards. It picks the endpoint set, the
     * bean lists, the title prefix and the second argument of setThisType.
     */
    private int mClickType;
    /**
     * mName keeps the intent's name for the area tab. name is the current area, used by the
     * adapter and the people tab title. name1 is the picked person (the area on the channel tab),
     * used as the prefix of the channel drill title. mOrgName is the title text.
     */
    private String mOrgName, mName, name, name1;
    /**
     * Created once with all lists null; each successful response replaces one of its lists.
     */
    private BranchAddedSingleItemReportAdapter mBranchAddedSingleItemReportAdapter;
    /**
     * The has_child value of the clicked area row: above 0 drills into further areas, 0 switches
     * to that org's people.
     */
    private int hasChild;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_added_single_item_report);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // getExtras is read without a null check. A missing int extra reads as 0, so a missing
        // mClickType loads no tab and sends no request.
        Bundle mBundle = getIntent().getExtras();
        year = mBundle.getString("year");
        month = mBundle.getString("month");
        org_id = mBundle.getInt("org_id");
        // Both copies start at the intent's org, so the area tab reset and the 本部 fallback have a
        // value before any drill.
        org_id1 = org_id;
        org_id2 = org_id;
        is_end = mBundle.getInt("is_end");
        point_type = mBundle.getInt("point_type");
        mClickType = mBundle.getInt("mClickType");
        mOrgName = mBundle.getString("mOrgName");
        mName = mOrgName;
        name = mOrgName;
        // is_end 1 opens on the area tab and is_end 0 opens on the people tab. Kind 1 and kind 2
        // differ here only in the title.
        if (mClickType == 1) {
            if (is_end == 1) {
                setCenterToolbarColor("单品新客户报表-" + mOrgName);
                inItAreaView();
                bindAreaData();
            } else if (is_end == 0) {
                setCenterToolbarColor("单品新客户报表-" + mOrgName);
                inItPeopleView();
                bindPeopleData();
            }

        } else if (mClickType == 2) {
            if (is_end == 1) {
                setCenterToolbarColor("单品客户占比报表-" + mOrgName);
                inItAreaView();
                bindAreaData();
            } else if (is_end == 0) {
                setCenterToolbarColor("单品客户占比报表-" + mOrgName);
                inItPeopleView();
                bindPeopleData();
            }

        }


        // The bind calls above use the adapter only inside their response callbacks, so it must be
        // assigned before a response is handled.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(linearLayoutManager);
        mBranchAddedSingleItemReportAdapter = new BranchAddedSingleItemReportAdapter(this, null, null, null, null, null, null, null, null);
        mRecycle.setAdapter(mBranchAddedSingleItemReportAdapter);
        // Seeds the adapter's name with the starting org name.
        mBranchAddedSingleItemReportAdapter.setThisName(name);
        mBranchAddedSingleItemReportAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatches on mClickType and then on mType. mType is the tab whose list was
                // loaded last, which decides the list read at position.
                if (mClickType == 1) {
                    if (mType == 1) {
                        org_id = mBranchAddedSingleItemReportArea.get(position).getChild_org_id();
                        // area 2 drops any earlier org_self flag, so later queries cover the whole
                        // org again unless the 本部 branch sets it back to 1.
                        area = 2;
                        hasChild = mBranchAddedSingleItemReportArea.get(position).getHas_child();
                        if (hasChild > 0) {
                            // A child org id of 0 marks the org's own-department row. For that
                            // row, the people of the enclosing org are loaded with org_self=1
                            // instead of drilling further.
                            if (org_id != 0) {
                                // A real child is drilled into: org_id1 remembers it for a later
                                // 本部 row, and name feeds the adapter and the people tab title.
                                org_id1 = org_id = mBranchAddedSingleItemReportArea.get(position).getChild_org_id();
                                name = mOrgName = mBranchAddedSingleItemReportArea.get(position).getOrg_name();
                                mBranchAddedSingleItemReportAdapter.setThisName(name);
                                setCenterToolbarColor("单品新客户报表 -" + mOrgName);
                                bindAreaData();
                            } else {
                                area = 1;
                                inItPeopleView();
                                // Replaces the row's 0 with the enclosing org before querying. For
                                // example, after drilling into org 5, the 本部 row sends org_id 5
                                // with org_self 1.
                                org_id = org_id1;
                                setCenterToolbarColor("单品新客户报表 -" + mOrgName + "(本部)");
                                bindPeopleData();
                            }
                        } else if (hasChild == 0) {
                            // A leaf area goes straight to its people; org_id1 is not updated, so
                            // it still holds the area list's parent.
                            inItPeopleView();
                            name = mOrgName = mBranchAddedSingleItemReportArea.get(position).getOrg_name();
                            setCenterToolbarColor("单品新客户报表 -" + mOrgName);
                            org_id = mBranchAddedSingleItemReportArea.get(position).getChild_org_id();
                            bindPeopleData();
                        }
                    } else if (mType == 2) {
                        // Narrows the kind-1 person id to int before it is stored.
                        user_id = (int) mBranchAddedSingleItemReportPeople.get(position).getUser_id();
                        // All three flags are set to 2, so the channel query now and a later
                        // customer query both filter by this user.
                        channel = 2;
                        people = 2;
                        customer = 2;
                        // name1 keeps the person's name as the prefix for titles of the channel
                        // rows.
                        name1 = mOrgName = mBranchAddedSingleItemReportPeople.get(position).getUser_name();
                        setCenterToolbarColor("单品新客户报表 -" + mOrgName);
                        inItCanalView();
                        bindCanalDat();

                    } else if (mType == 3) {
                        // Sets mType to 4, which no branch of this dispatcher handles, so clicks
                        // on customer rows do nothing.
                        inItCustomerView();
                        channel = 2;
                        // Joins the person or area name with the dictionary label of the row's
                        // point type; with name1 "A" the title ends in "A-" plus that label.
                        mOrgName = name1 + "-" + App.getDictionaryItem("point_type", mBranchAddedSingleItemReportChannel.get(position).getPoint_type()).getValue();
                        setCenterToolbarColor("单品新客户报表 -" + mOrgName);
                        // With channel 2 this point_type goes into the customer query. people
                        // keeps its earlier value, so userId is sent only if the channel list was
                        // reached from a person row.
                        point_type = mBranchAddedSingleItemReportChannel.get(position).getPoint_type();
                        bindCustomerData();
                    }
                } else if (mClickType == 2) {
                    // Follows the kind-1 branch step for step, using the kind-2 lists, the kind-2
                    // title and the kind-2 endpoints.
                    if (mType == 1) {
                        org_id = mBranchAddedSingleReportArea.get(position).getChild_org_id();
                        area = 2;
                        hasChild = mBranchAddedSingleReportArea.get(position).getHas_child();
                        if (hasChild > 0) {
                            if (org_id != 0) {
                                org_id1 = org_id = mBranchAddedSingleReportArea.get(position).getChild_org_id();
                                name = mOrgName = mBranchAddedSingleReportArea.get(position).getOrg_name();
                                mBranchAddedSingleItemReportAdapter.setThisName(name);
                                setCenterToolbarColor("单品客户占比报表 -" + mOrgName);
                                bindAreaData();
                            } else {
                                area = 1;
                                inItPeopleView();
                                org_id = org_id1;
                                setCenterToolbarColor("单品客户占比报表 -" + mOrgName + "(本部)");
                                bindPeopleData();
                            }
                        } else if (hasChild == 0) {
                            inItPeopleView();
                            name = mOrgName = mBranchAddedSingleReportArea.get(position).getOrg_name();
                            setCenterToolbarColor("单品客户占比报表 -" + mOrgName);
                            org_id = mBranchAddedSingleReportArea.get(position).getChild_org_id();
                            bindPeopleData();
                        }
                    } else if (mType == 2) {
                        // The kind-2 person id is assigned without a cast.
                        user_id = mBranchAddedSingleReportPeople.get(position).getUser_id();
                        channel = 2;
                        people = 2;
                        customer = 2;
                        name1 = mOrgName = mBranchAddedSingleReportPeople.get(position).getUser_name();
                        setCenterToolbarColor("单品客户占比报表 -" + mOrgName);
                        inItCanalView();
                        bindCanalDat();

                    } else if (mType == 3) {
                        inItCustomerView();
                        channel = 2;
                        mOrgName = name1 + "-" + App.getDictionaryItem("point_type", mBranchAddedSingleReportChannel.get(position).getPoint_type()).getValue();
                        setCenterToolbarColor("单品客户占比报表 -" + mOrgName);
                        point_type = mBranchAddedSingleReportChannel.get(position).getPoint_type();
                        bindCustomerData();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Each inIt*View highlights only its tab, resetting the other three. mType (1 area, 2 people,
     * 3 channel) is set when that tab's list arrives, so onItemClick reads the list shown;
     * inItCustomerView sets 4 at once.
     */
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
    }

    private void inItCanalView() {
        mCanal.setTextColor(Color.WHITE);
        mCanal.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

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

    private void inItAreaView() {
        mArea.setTextColor(Color.WHITE);
        mArea.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }


    /**
     * The clicked view's id picks the tab. Each case sets the flags its query needs before
     * loading, then updates the title.
     */
    @OnClick({R.id.branch_added_single_item_report_area, R.id.branch_added_single_item_report_people, R.id.branch_added_single_item_report_canal, R.id.branch_added_single_item_report_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.branch_added_single_item_report_area:
                // Returns to the intent's org name for the title and the adapter, and clears
                // org_self.
                name = mOrgName = mName;
                mBranchAddedSingleItemReportAdapter.setThisName(name);
                area = 2;
                // With is_end 0 the area tab shows people rather than areas, and org_id is left as
                // it is.
                if (is_end == 0) {
                    inItPeopleView();
                    bindPeopleData();
                    if (mClickType == 1) {
                        setCenterToolbarColor("单品新客户报表-" + mOrgName);
                    } else if (mClickType == 2) {
                        setCenterToolbarColor("单品客户占比报表-" + mOrgName);
                    }
                } else if (is_end == 1) {
                    inItAreaView();
                    // Resets all three org copies to the starting org before reloading the
                    // top-level areas.
                    org_id1 = org_id = org_id2;
                    bindAreaData();
                    if (mClickType == 1) {
                        setCenterToolbarColor("单品新客户报表-" + mOrgName);
                    } else if (mClickType == 2) {
                        setCenterToolbarColor("单品客户占比报表-" + mOrgName);
                    }
                }
                break;
            case R.id.branch_added_single_item_report_people:
                inItPeopleView();
                if (mClickType == 1) {
                    // Uses name, the current area, because mOrgName may hold a person or a channel
                    // title by now.
                    setCenterToolbarColor("单品新客户报表 -" + name);
                } else if (mClickType == 2) {
                    setCenterToolbarColor("单品客户占比报表 -" + name);
                }
                // Clears the person filter for any customer query reached from here.
                people = 1;
                bindPeopleData();
                break;
            case R.id.branch_added_single_item_report_canal:
                inItCanalView();
                // Opening channels directly drops the userId filter, and name1 takes the current
                // area so channel-row titles start with it. area is kept, so an earlier 本部 pick
                // still adds org_self.
                channel = 1;
                customer = 1;
                people = 1;
                name1 = name;
                if (mClickType == 1) {
                    setCenterToolbarColor("单品新客户报表 -全渠道");
                } else if (mClickType == 2) {
                    setCenterToolbarColor("单品客户占比报表 -全渠道");
                }
                bindCanalDat();
                break;
            case R.id.branch_added_single_item_report_customer:
                inItCustomerView();
                // A direct customer load drops the userId and point_type filters but keeps org_id
                // and the org_self flag.
                people = 1;
                channel = 1;
                if (mClickType == 1) {
                    setCenterToolbarColor("单品新客户报表 -客户");
                } else if (mClickType == 2) {
                    setCenterToolbarColor("单品客户占比报表 -客户");
                }
                bindCustomerData();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the child-area rows of org_id for the current kind; only year, month and org_id are
     * sent.
     */
    private void bindAreaData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        if (mClickType == 1) {
            RetrofitService.getNewProductRateArea(vs).subscribe(RetrofitService.newSubscriber(BranchAddedSingleItemReportActivity.this, new ActionRequest<BaseModel<BranchAddedSingleItemReportArea>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<BranchAddedSingleItemReportArea> branchAddedSingleItemReportAreaBaseModel) {
                    if (branchAddedSingleItemReportAreaBaseModel.getCode() == 1) {
                        // The list is cleared first, then mType and the adapter mode are set, then
                        // the new data is given. The adapter's return value becomes the list that
                        // onItemClick indexes. On a code other than 1 only a toast shows, so mType
                        // and the kept list stay as they were.
                        mBranchAddedSingleItemReportArea = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleItemReportArea(null);
                        mType = 1;
                        // The first argument is the tab (1 area to 4 customer) and the second is
                        // the kind, matching mClickType.
                        mBranchAddedSingleItemReportAdapter.setThisType(1, 1);
                        mBranchAddedSingleItemReportArea = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleItemReportArea(branchAddedSingleItemReportAreaBaseModel.getData());

                    } else {
                        ToastUtil.show(branchAddedSingleItemReportAreaBaseModel.getMsg());
                    }
                }
            }, true));
        } else if (mClickType == 2) {
            // Kind-2 area query; it takes the same map and applies the same clear, set-mode, fill
            // order to the kind-2 list.
            RetrofitService.getNewProductEffectArea(vs).subscribe(RetrofitService.newSubscriber(BranchAddedSingleItemReportActivity.this, new ActionRequest<BaseModel<BranchAddedSingleReportArea>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<BranchAddedSingleReportArea> branchAddedSingleReportAreaBaseModel) {
                    if (branchAddedSingleReportAreaBaseModel.getCode() == 1) {
                        mBranchAddedSingleReportArea = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleReportArea(null);
                        mType = 1;
                        mBranchAddedSingleItemReportAdapter.setThisType(1, 2);
                        mBranchAddedSingleReportArea = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleReportArea(branchAddedSingleReportAreaBaseModel.getData());
                    } else {
                        ToastUtil.show(branchAddedSingleReportAreaBaseModel.getMsg());
                    }
                }
            }, true));
        }
    }

    /**
     * Loads the people of org_id. org_self=1 is added only when area is 1, after a 本部 pick; area 2
     * or the initial 0 leaves it out.
     */
    private void bindPeopleData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("org_id", org_id);
        if (area == 1) {
            vs.put("org_self", 1);
        }
        if (mClickType == 1) {
            // onError and finished are empty, so a failed request leaves the previous list, mType
            // and highlight in place.
            RetrofitService.getNewProductRatePerson(vs).subscribe(RetrofitService.newSubscriber(BranchAddedSingleItemReportActivity.this, new ActionRequest<BaseModel<BranchAddedSingleItemReportPeople>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<BranchAddedSingleItemReportPeople> branchAddedSingleItemReportPeopleBaseModel) {
                    if (branchAddedSingleItemReportPeopleBaseModel.getCode() == 1) {
                        mBranchAddedSingleItemReportPeople = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleItemReportPeople(null);
                        mType = 2;
                        mBranchAddedSingleItemReportAdapter.setThisType(2, 1);
                        mBranchAddedSingleItemReportPeople = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleItemReportPeople(branchAddedSingleItemReportPeopleBaseModel.getData());
                    } else {
                        ToastUtil.show(branchAddedSingleItemReportPeopleBaseModel.getMsg());
                    }
                }
            }, true));
        } else if (mClickType == 2) {
            RetrofitService.getNewProductEffectPerson(vs).subscribe(RetrofitService.newSubscriber(BranchAddedSingleItemReportActivity.this, new ActionRequest<BaseModel<BranchAddedSingleReportPeople>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<BranchAddedSingleReportPeople> branchAddedSingleReportPeopleBaseModel) {
                    if (branchAddedSingleReportPeopleBaseModel.getCode() == 1) {
                        mBranchAddedSingleReportPeople = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleReportPeople(null);
                        mType = 2;
                        mBranchAddedSingleItemReportAdapter.setThisType(2, 2);
                        mBranchAddedSingleReportPeople = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleReportPeople(branchAddedSingleReportPeopleBaseModel.getData());
                    } else {
                        ToastUtil.show(branchAddedSingleReportPeopleBaseModel.getMsg());
                    }
                }
            }, true));
        }

    }

    /**
     * Loads channel rows. For example, picking person 12 under org 5 sends year, month, org_id 5
     * and userId 12, plus org_self 1 if a 本部 row was chosen first.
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
        if (mClickType == 1) {
            RetrofitService.getNewProductRateChannel(vs).subscribe(RetrofitService.newSubscriber(BranchAddedSingleItemReportActivity.this, new ActionRequest<BaseModel<BranchAddedSingleItemReportChannel>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<BranchAddedSingleItemReportChannel> branchAddedSingleItemReportChannelBaseModel) {
                    if (branchAddedSingleItemReportChannelBaseModel.getCode() == 1) {
                        // Sets mType to 3 only on success, so row clicks keep reading the previous
                        // tab's list until channel data arrives.
                        mBranchAddedSingleItemReportChannel = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleItemReportChannel(null);
                        mType = 3;
                        mBranchAddedSingleItemReportAdapter.setThisType(3, 1);
                        mBranchAddedSingleItemReportChannel = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleItemReportChannel(branchAddedSingleItemReportChannelBaseModel.getData());
                    } else {
                        ToastUtil.show(branchAddedSingleItemReportChannelBaseModel.getMsg());
                    }
                }
            }, true));
        } else if (mClickType == 2) {
            RetrofitService.getNewProductEffectChannel(vs).subscribe(RetrofitService.newSubscriber(BranchAddedSingleItemReportActivity.this, new ActionRequest<BaseModel<BranchAddedSingleReportChannel>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<BranchAddedSingleReportChannel> branchAddedSingleReportChannelBaseModel) {
                    if (branchAddedSingleReportChannelBaseModel.getCode() == 1) {
                        mBranchAddedSingleReportChannel = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleReportChannel(null);
                        mType = 3;
                        mBranchAddedSingleItemReportAdapter.setThisType(3, 2);
                        mBranchAddedSingleReportChannel = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleReportChannel(branchAddedSingleReportChannelBaseModel.getData());
                    } else {
                        ToastUtil.show(branchAddedSingleReportChannelBaseModel.getMsg());
                    }
                }
            }, true));
        }
    }


    /**
     * Loads customer rows with up to three optional filters. For example, a person pick followed
     * by a channel row of point type 3 sends both userId and point_type 3, while the direct
     * customer tab sends neither.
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
        if (mClickType == 1) {
            RetrofitService.getNewProductRateCustomer(vs).subscribe(RetrofitService.newSubscriber(BranchAddedSingleItemReportActivity.this, new ActionRequest<BaseModel<BranchAddedSingleItemReportCustomer>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<BranchAddedSingleItemReportCustomer> branchAddedSingleItemReportCustomerBaseModel) {
                    if (branchAddedSingleItemReportCustomerBaseModel.getCode() == 1) {
                        // Unlike the other bind methods, this one does not set mType, because
                        // inItCustomerView already set it to 4.
                        mBranchAddedSingleItemReportCustomer = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleItemReportCustomer(null);
                        mBranchAddedSingleItemReportAdapter.setThisType(4, 1);
                        mBranchAddedSingleItemReportCustomer = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleItemReportCustomer(branchAddedSingleItemReportCustomerBaseModel.getData());
                    } else {
                        ToastUtil.show(branchAddedSingleItemReportCustomerBaseModel.getMsg());
                    }
                }
            }, true));
        } else if (mClickType == 2) {
            // Kind-2 customer query, built from the same map and the same order of steps as the
            // kind-1 query.
            RetrofitService.getNewProductEffectCustomer(vs).subscribe(RetrofitService.newSubscriber(BranchAddedSingleItemReportActivity.this, new ActionRequest<BaseModel<BranchAddedSingleReportCustomer>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<BranchAddedSingleReportCustomer> branchAddedSingleReportCustomerBaseModel) {
                    if (branchAddedSingleReportCustomerBaseModel.getCode() == 1) {
                        mBranchAddedSingleReportCustomer = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleReportCustomer(null);
                        mBranchAddedSingleItemReportAdapter.setThisType(4, 2);
                        mBranchAddedSingleReportCustomer = mBranchAddedSingleItemReportAdapter.setBranchAddedSingleReportCustomer(branchAddedSingleReportCustomerBaseModel.getData());
                    } else {
                        ToastUtil.show(branchAddedSingleReportCustomerBaseModel.getMsg());
                    }
                }
            }, true));
        }
    }
}
