/*
 * Shows a channel coverage report for an organisation, switching between a list of sub-areas and a
 * list of channels in one RecyclerView. Both lists are loaded by network calls keyed by org_id.
 * The success callbacks fill the adapter and set mType, and the row click handler reads mType to
 * pick its action. In area mode a row click drills into a child org or loads its channels; in
 * channel mode it opens a customer screen. The fields org_id, ids, org_id2, area and mOrgName are
 * shared state that the tab clicks, row clicks and both loaders read and rewrite.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter.BranchNewLocationsAddReportClickAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchNewLocationsAddReportClickArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchNewLocationsAddReportClickChannel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BranchNewLocationsAddReportClickActivity extends BaseActivity {

    @InjectView(R.id.branch_new_location_add_report_click_area)
    TextView mArea; //区域
    @InjectView(R.id.branch_new_location_add_report_click_canal)
    TextView mCanal; //渠道
    @InjectView(R.id.branch_new_location_add_report_click_recycle)
    RecyclerView mRecycle;

    /**
     * Set only in the success callbacks, to 1 after area data and 3 after channel data. Until one
     * succeeds it stays 0, so a row click takes the channel branch.
     */
    private int mType; //1为区域界面, 3 为渠道界面
    private int mClickType;
    private BranchNewLocationsAddReportClickAdapter mBranchNewLocationsAddReportClickAdapter;
    private ArrayList<BranchNewLocationsAddReportClickArea> mBranchNewLocationsAddReportClickArea;
    private ArrayList<BranchNewLocationsAddReportClickChannel> mBranchNewLocationsAddReportClickChannel;
    /**
     * org_id is the org sent with each request, ids the area currently drilled into, and org_id2
     * the starting org that the area tab returns to.
     */
    private int org_id, org_id1, org_id2, ids;
    private int point_type; //渠道
    private String year, month; //年份 月份
    private String mOrgName; //名称
    /**
     * A value of 1 starts on the area list and 0 on the channel list; any other value loads
     * nothing at start.
     */
    private int is_end; //是否是二级区域
    private String mName; //起始区域名
    /**
     * Read by bindCanalDat: 1 adds org_self=1 to the request, so only the area's own headquarters
     * is queried.
     */
    private int area; //区域加载几级 1为所选区本部, 2 为所选区所有数据
    private int hasChild; //从第二级加载渠道时判空
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_new_locations_add_report_click);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        Bundle mBundle = this.getIntent().getExtras();
        // All four ids begin at the same incoming org; later clicks move them apart.
        org_id = org_id1 = ids = org_id2 = mBundle.getInt("org_id");
        point_type = mBundle.getInt("point_type");
        mClickType = mBundle.getInt("mClickType");
        year = mBundle.getString("year");
        month = mBundle.getString("month");
        mOrgName = mBundle.getString("mOrgName");
        // mName keeps the starting name so the area tab can restore the title after drilling down.
        mName = mOrgName;
        is_end = mBundle.getInt("is_end");
        if (is_end == 1) {
            setCenterToolbarColor("渠道覆盖率 -" + mOrgName);
            inItAreaView();
            bindAreaData();
        } else if (is_end == 0) {
            setCenterToolbarColor("渠道覆盖率 -" + mOrgName);
            inItCanalView();
            bindCanalDat();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(linearLayoutManager);

        // The adapter starts with no lists; the loaders' success callbacks supply the data.
        mBranchNewLocationsAddReportClickAdapter = new BranchNewLocationsAddReportClickAdapter(this, null, null);
        mRecycle.setAdapter(mBranchNewLocationsAddReportClickAdapter);
        mBranchNewLocationsAddReportClickAdapter.setThisName(mName);
        mBranchNewLocationsAddReportClickAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mType == 1) { //区域
                    area = 2;
                    // Example: a row with has_child 2 and child_org_id 57 sets org_id and ids to
                    // 57 and reloads areas for 57. With has_child 2 and child_org_id 0 it loads
                    // channels for the current area's own headquarters.
                    hasChild = mBranchNewLocationsAddReportClickArea.get(position).getHas_child();
                    if (hasChild > 0) {
                        org_id = mBranchNewLocationsAddReportClickArea.get(position).getChild_org_id();
                        if (org_id != 0) {
                            org_id = ids = mBranchNewLocationsAddReportClickArea.get(position).getChild_org_id();
                            name = mOrgName = mBranchNewLocationsAddReportClickArea.get(position).getOrg_name();
                            mBranchNewLocationsAddReportClickAdapter.setThisName(name);
                            setCenterToolbarColor("渠道覆盖率 -" + mOrgName);
                            bindAreaData();
                        } else {
                            area = 1;
                            inItCanalView();
                            org_id = ids;
                            setCenterToolbarColor("渠道覆盖率 -" + mOrgName + "(本部)");
                            bindCanalDat();
                        }
                    } else if (hasChild == 0) {
                        inItCanalView();
                        name = mOrgName = mBranchNewLocationsAddReportClickArea.get(position).getOrg_name();
                        setCenterToolbarColor("渠道覆盖率 -" + mOrgName );
                        org_id = mBranchNewLocationsAddReportClickArea.get(position).getChild_org_id();
                        bindCanalDat();
                    }
                } else { //渠道
                    // Passes the current org_id and the tapped channel's point_type, together with
                    // the period received at start.
                    Intent intent = new Intent(BranchNewLocationsAddReportClickActivity.this, BranchNewLocationCustomerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("year", year);
                    bundle.putString("month", month);
                    bundle.putInt("org_id", org_id);
                    bundle.putInt("point_type", mBranchNewLocationsAddReportClickChannel.get(position).getPoint_type());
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
     * Highlights the area tab in dark gray and resets the channel tab to white; inItCanalView does
     * the reverse.
     */
    private void inItAreaView() {
        mArea.setTextColor(Color.WHITE);
        mArea.setBackgroundColor(Color.parseColor("#484848"));
        mCanal.setTextColor(Color.parseColor("#484848"));
        mCanal.setBackgroundResource(R.color.bg_white);
    }

    private void inItCanalView() {
        mCanal.setTextColor(Color.WHITE);
        mCanal.setBackgroundColor(Color.parseColor("#484848"));
        mArea.setTextColor(Color.parseColor("#484848"));
        mArea.setBackgroundResource(R.color.bg_white);
    }

    //Click事件
    @OnClick({R.id.branch_new_location_add_report_click_area, R.id.branch_new_location_add_report_click_canal})
    public void onViewClicked(View view) {
        // The area tab always resets the title to the starting name and sets area to 2. With
        // is_end 0 it reloads channels for the current org_id without resetting it, and with
        // is_end 1 it rewinds org_id and ids to org_id2 before reloading areas.
        switch (view.getId()) {
            case R.id.branch_new_location_add_report_click_area: //区域
                name = mOrgName = mName;
                area = 2;
                if (is_end == 0) {
                    inItCanalView();
                    bindCanalDat();
                    setCenterToolbarColor("渠道覆盖率 -" + mOrgName);
                } else if (is_end == 1) {
                    inItAreaView();
                    setCenterToolbarColor("渠道覆盖率 -" + mOrgName);
                    org_id = ids = org_id2;
                    bindAreaData();
                }
                break;
            // The channel tab reuses the current org_id and asks for all of its data, as the
            // title 全渠道 reads.
            case R.id.branch_new_location_add_report_click_canal: //渠道
                area = 2;
                inItCanalView();
                setCenterToolbarColor("渠道覆盖率 -全渠道");
                bindCanalDat();
                break;
        }
    }

    //区域数据绑定
    private void bindAreaData() {
        Map<String, Object> vs = new HashMap<>();
        // The area request carries only org_id; a failure reaches the empty onError and leaves the
        // list as it was.
        vs.put("org_id", org_id);
        RetrofitService.getNewPointRateAreaArea(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchNewLocationsAddReportClickArea>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<BranchNewLocationsAddReportClickArea> branchNewLocationsAddReportClickAreaBaseModel) {
                if (branchNewLocationsAddReportClickAreaBaseModel.getCode() == 1) {
                    // The adapter list is first cleared and then replaced. The list the setter
                    // returns is kept, because row clicks index into it by position.
                    mBranchNewLocationsAddReportClickArea = mBranchNewLocationsAddReportClickAdapter.setBranchnewLocationAddClickArea(null);
                    mType = 1;
                    mBranchNewLocationsAddReportClickAdapter.setThisType(1, 2);
                    mBranchNewLocationsAddReportClickArea = mBranchNewLocationsAddReportClickAdapter.setBranchnewLocationAddClickArea(branchNewLocationsAddReportClickAreaBaseModel.getData());
                } else {
                    ToastUtil.show(branchNewLocationsAddReportClickAreaBaseModel.getMsg());
                }
            }
        }, true));
    }

    //渠道数据绑定
    private void bindCanalDat() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("org_id", org_id);
        if (area == 1) {
            // Example: after choosing a row whose child_org_id is 0, area is 1, so the request
            // becomes org_id=ids, org_self=1. A tab click sets area back to 2 and drops the flag.
            vs.put("org_self", 1);
        }
        RetrofitService.getNewPointRateAreaChannel(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BranchNewLocationsAddReportClickChannel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<BranchNewLocationsAddReportClickChannel> branchNewLocationsAddReportClickChannelBaseModel) {
                if (branchNewLocationsAddReportClickChannelBaseModel.getCode() == 1) {
                    // This mirrors the area callback, but with mType 3, so row clicks now open the
                    // customer screen.
                    mBranchNewLocationsAddReportClickChannel = mBranchNewLocationsAddReportClickAdapter.setBranchnewLocationAddClickChannel(null);
                    mType = 3;
                    mBranchNewLocationsAddReportClickAdapter.setThisType(3, 2);
                    mBranchNewLocationsAddReportClickChannel = mBranchNewLocationsAddReportClickAdapter.setBranchnewLocationAddClickChannel(branchNewLocationsAddReportClickChannelBaseModel.getData());
                } else {
                    ToastUtil.show(branchNewLocationsAddReportClickChannelBaseModel.getMsg());
                }
            }
        }, true));
    }

}
