/*
 * Shows atmosphere report rows for one organisation and period, switching one RecyclerView between
 * area, person and customer tables. onCreate reads the period and organisation from the intent,
 * picks the starting table from is_end and installs a single adapter. Tab clicks and row clicks
 * then change shared query state (org_id, area, customer, user_id) and call one of three fetch
 * methods. Each fetch builds its parameter map from that state. On code 1 it swaps the adapter's
 * data and sets mType, which tells the row click handler how to read a clicked position.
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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.adapter.BranchAtmosphereReportClickAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportPeople;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BranchAtmosphereReportClickActivity extends BaseActivity {

    @InjectView(R.id.branch_atmosphere_report_click_area)
    TextView mArea;
    @InjectView(R.id.branch_atmosphere_report_click_people)
    TextView mPeople;
    @InjectView(R.id.branch_atmosphere_report_click_customer)
    TextView mCustomer;
    @InjectView(R.id.branch_atmosphere_report_click_recycle)
    RecyclerView mRecycle;
    private ArrayList<BranchAtmosphereItemReportArea> mBranchAtmosphereItemReportArea;
    private ArrayList<BranchAtmosphereItemReportPeople> mBranchAtmosphereItemReportPeople;
    private BranchAtmosphereReportClickAdapter mBranchAtmosphereReportClickAdapter;
    /**
     * Tracks which table is shown: 1 after area data loads, 2 after person data loads and 4 once
     * the customer tab is entered. Row clicks act only on 1 and 2.
     */
    private int mType;
    /**
     * When 1, person and customer requests add org_self=1. It starts at 0. It is set to 1 only for
     * an area row that has children and a child id of 0, and other row clicks and the area tab set
     * it to 2.
     */
    private int area;
    private int user_id;
    private String year;
    private String month;
    private int org_id;
    private int point_type;
    private int is_end;
    private int hasChild;
    /**
     * Org id of the area level currently drilled into. It restores org_id when an area row with
     * child id 0 is picked.
     */
    private int org_id1;
    /**
     * Keeps the intent's org id. The area tab uses it to undo every drill-down.
     */
    private int org_id2;
    private int people;
    private String mOrgName;
    /**
     * Keeps the intent's organisation name, which the area tab restores. name1 holds the same name
     * and starts every drill-down title.
     */
    private String mName;
    /**
     * When 2, customer requests carry userId from the last clicked person row. The customer tab
     * sets it back to 1, so userId is left out.
     */
    private int customer;
    private String name;
    private String name1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_branch_atmosphere_report_click);

        ButterKnife.inject(this);

        App.setStatusBarColor(this);


        // The intent must carry extras; an int key that is missing reads as 0. For example, no
        // is_end starts the people table. org_id and the name are copied into their restore fields
        // before any drill-down changes them.
        Bundle mBundle = getIntent().getExtras();
        year = mBundle.getString("year");
        month = mBundle.getString("month");
        org_id = mBundle.getInt("org_id");
        org_id1 = org_id;
        org_id2 = org_id;
        point_type = mBundle.getInt("point_type");
        mOrgName = mBundle.getString("mOrgName");
        mName = mOrgName;
        name = mOrgName;
        name1 = mOrgName;
        is_end = mBundle.getInt("is_end");

        // is_end picks the first table: 1 loads areas and 0 loads people. Any other value
        // highlights no tab in code and sends no request.
        if (is_end == 1) {
            this.setCenterToolbarColor("氛围店占比-" + mOrgName);
            inItAreaView();
            bindAreaData();
        } else if (is_end == 0) {
            this.setCenterToolbarColor("氛围店占比-" + mOrgName);
            inItPeopleView();
            bindPeopleData();

        }
        // One adapter serves all three tables. setThisType and the typed setters called in the
        // fetch callbacks decide what it shows, and setThisName passes it the current name.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(mLinearLayoutManager);
        mBranchAtmosphereReportClickAdapter = new BranchAtmosphereReportClickAdapter(this, null, null, null);
        mRecycle.setAdapter(mBranchAtmosphereReportClickAdapter);
        mBranchAtmosphereReportClickAdapter.setThisName(name);
        mBranchAtmosphereReportClickAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows are read from the list the adapter returned for the last area load, so
                // position indexes the rows on screen.
                if (mType == 1) {
                    org_id = mBranchAtmosphereItemReportArea.get(position).getChild_org_id();
                    area = 2;
                    hasChild = mBranchAtmosphereItemReportArea.get(position).getHas_child();
                    // Example: a row with has_child 3 and child_org_id 42 sets org_id and org_id1
                    // to 42 and makes the row's name current. It titles the screen with name1 and
                    // that name, then reloads areas for org 42. A negative has_child changes only
                    // org_id, area and hasChild.
                    if (hasChild > 0) {
                        if (org_id != 0) {
                            //地区
                            org_id = org_id1 = mBranchAtmosphereItemReportArea.get(position).getChild_org_id();
                            mOrgName = name = mBranchAtmosphereItemReportArea.get(position).getOrg_name();
                            mBranchAtmosphereReportClickAdapter.setThisName(name);
                            setCenterToolbarColor("氛围店占比 -" + name1+"-" + mOrgName);
                            bindAreaData();
                        } else if (org_id == 0) {
                            area = 1;
                            //地区本级 （org_self = 1）个人下nextData
                            inItPeopleView();
                            org_id = org_id1;
                            setCenterToolbarColor("氛围店占比 -" + name1+"-" + mOrgName + "(本部)");
                            bindPeopleData();

                        }
                    } else if (hasChild == 0) {
                        //是个人（本级）
                        //个人nextData
                        inItPeopleView();
                        // A row without children loads people for its own child_org_id. Unlike the
                        // child-area case, org_id1 is not updated.
                        name = mOrgName = mBranchAtmosphereItemReportArea.get(position).getOrg_name();
                        setCenterToolbarColor("氛围店占比 -" + name1+"-" + mOrgName);
                        org_id = mBranchAtmosphereItemReportArea.get(position).getChild_org_id();
                        bindPeopleData();
                    }
                } else if (mType == 2) {
                    // Picking a person sets customer to 2 so bindCustomerData adds that user's id.
                    // org_id and area stay as the person load left them, so org_self is still sent
                    // if it was before.
                    user_id = mBranchAtmosphereItemReportPeople.get(position).getUser_id();
                    people = 2;
                    customer = 2;
                    mOrgName = mBranchAtmosphereItemReportPeople.get(position).getUser_name();
                    setCenterToolbarColor("氛围店占比 -" + name1+"-" + mOrgName);
                    inItCustomerView();
                    //个人数据nextData
                    bindCustomerData();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    /**
     * Unlike the area and people highlighters, this one sets mType itself, to 4, before its
     * request returns. The other two leave mType to the fetch callbacks.
     */
    private void inItCustomerView() {
        mType = 4;
        mCustomer.setTextColor(Color.WHITE);
        mCustomer.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
    }

    /**
     * Highlights the people tab and sets the other two back to the plain style. mType is not
     * touched.
     */
    private void inItPeopleView() {
        mPeople.setTextColor(Color.WHITE);
        mPeople.setBackgroundColor(Color.parseColor("#484848"));
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

    /**
     * Highlights the area tab and sets the other two back to the plain style. mType is not
     * touched.
     */
    private void inItAreaView() {
        mArea.setTextColor(Color.WHITE);
        mArea.setBackgroundColor(Color.parseColor("#484848"));
        mPeople.setTextColor(Color.parseColor("#484848"));
        mPeople.setBackgroundResource(R.color.bg_white);
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mCustomer.setBackgroundResource(R.color.bg_white);
    }

    /**
     * The area tab restores the intent's name and reloads the starting level: people when is_end
     * is 0, areas at org_id2 when it is 1. The people and customer tabs keep the current org_id
     * and area flag and reload that level.
     */
    @OnClick({R.id.branch_atmosphere_report_click_area, R.id.branch_atmosphere_report_click_people, R.id.branch_atmosphere_report_click_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.branch_atmosphere_report_click_area:
                mOrgName = name = mName;
                // area = 2 drops org_self from later person and customer requests.
                area = 2;
                if (is_end == 0) {
                    inItPeopleView();
                    bindPeopleData();
                    setCenterToolbarColor("氛围店占比 -" + mOrgName);
                } else if (is_end == 1) {
                    inItAreaView();
                    setCenterToolbarColor("氛围店占比 -" + mOrgName);
                    // Setting both org_id and org_id1 from org_id2 undoes every drill-down, so a
                    // later area row with child id 0 returns to the starting org.
                    org_id = org_id1 = org_id2;
                    bindAreaData();
                }
                break;
            case R.id.branch_atmosphere_report_click_people:
                inItPeopleView();
                setCenterToolbarColor("氛围店占比 -" + name1);
                people = 1;
                bindPeopleData();
                break;
            case R.id.branch_atmosphere_report_click_customer:
                inItCustomerView();
                people = 1;
                // customer = 1 leaves userId out, so the request is not narrowed to a person
                // picked earlier.
                customer = 1;
                setCenterToolbarColor("氛围店占比 -" + name1);
                bindCustomerData();
                break;
        }
    }

    /**
     * 地区
     */
    private void bindAreaData() {

        // Area requests never send org_self or userId. Only year, month, org_id and point_type are
        // sent.
        Map<String, Object> VS = new HashMap<>();

        VS.put("year", year);
        VS.put("month", month);
        VS.put("org_id", org_id);
        VS.put("point_type", point_type);
        RetrofitService.getNewAtmosphereItemRateArea(VS).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchAtmosphereItemReportArea>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void call(BaseModel<BranchAtmosphereItemReportArea> branchAtmosphereItemReportAreaBaseModel) {
                // On code 1 the adapter is given null, switched to type 1, then given the data,
                // and the list it returns becomes the lookup source for row clicks. Any other code
                // only shows the server message, leaving mType and the rows as they were.
                if (branchAtmosphereItemReportAreaBaseModel.getCode() == 1) {
                    mBranchAtmosphereItemReportArea = mBranchAtmosphereReportClickAdapter.setBranchnewLocationAddArea(null);
                    mType = 1;
                    mBranchAtmosphereReportClickAdapter.setThisType(1);
                    mBranchAtmosphereItemReportArea = mBranchAtmosphereReportClickAdapter.setBranchnewLocationAddArea(branchAtmosphereItemReportAreaBaseModel.getData());
                } else {
                    ToastUtil.show(branchAtmosphereItemReportAreaBaseModel.getMsg());
                }
            }

            @Override
            public void finished() {

            }
        }, true));

    }

    /**
     * 个人
     */
    private void bindPeopleData() {
        Map<String, Object> VS = new HashMap<>();

        VS.put("year", year);
        VS.put("month", month);
        VS.put("org_id", org_id);
        VS.put("point_type", point_type);
        // org_self=1 is sent only after an area row with children and a child id of 0 was picked.
        if (area == 1) {
            VS.put("org_self", 1);
        }
        RetrofitService.getNewAtmosphereItemRatePeople(VS).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchAtmosphereItemReportPeople>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void call(BaseModel<BranchAtmosphereItemReportPeople> branchAtmosphereItemReportPeopleBaseModel) {
                // Only code 1 replaces the list. Otherwise a toast is shown and the old rows stay.
                if (branchAtmosphereItemReportPeopleBaseModel.getCode() == 1) {
                    // mType becomes 2 only when the data arrives, so until then row clicks are
                    // still read against the previous table's list.
                    mBranchAtmosphereItemReportPeople = mBranchAtmosphereReportClickAdapter.setBranchnewLocationAddPeople(null);
                    mType = 2;
                    mBranchAtmosphereReportClickAdapter.setThisType(2);
                    mBranchAtmosphereItemReportPeople = mBranchAtmosphereReportClickAdapter.setBranchnewLocationAddPeople(branchAtmosphereItemReportPeopleBaseModel.getData());
                } else {
                    ToastUtil.show(branchAtmosphereItemReportPeopleBaseModel.getMsg());
                }
            }

            @Override
            public void finished() {

            }
        }, true));
    }

    /**
     * 客流
     */
    private void bindCustomerData() {

        Map<String, Object> VS = new HashMap<>();

        VS.put("year", year);
        VS.put("month", month);
        VS.put("org_id", org_id);
        VS.put("point_type", point_type);
        if (area == 1) {
            VS.put("org_self", 1);
        }
        // Example: after tapping a person row with user_id 7, customer is 2 and the map gets
        // userId 7 next to the org fields. After the customer tab, customer is 1 and no userId is
        // sent.
        if (customer == 2) {
            VS.put("userId", user_id);
        }
        RetrofitService.getNewAtmosphereItemRateCustomer(VS).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchAtmosphereItemReportCustomer>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void call(BaseModel<BranchAtmosphereItemReportCustomer> branchAtmosphereItemReportCustomerBaseModel) {
                // The list the setter returns is not kept here. mType is already 4 from
                // inItCustomerView, so clicks on customer rows do nothing.
                if (branchAtmosphereItemReportCustomerBaseModel.getCode() == 1) {
                    mBranchAtmosphereReportClickAdapter.setBranchnewLocationAddCustomer(null);
                    mBranchAtmosphereReportClickAdapter.setThisType(4);
                    mBranchAtmosphereReportClickAdapter.setBranchnewLocationAddCustomer(branchAtmosphereItemReportCustomerBaseModel.getData());
                } else {
                    ToastUtil.show(branchAtmosphereItemReportCustomerBaseModel.getMsg());
                }
            }

            @Override
            public void finished() {

            }
        }, true));

    }

}
