/*
 * Lets the user pick one distributor outlet for an activity dot and then submits an activity
 * execution record. The caller supplies the dot plus activity and product values as intent extras.
 * bindData loads the outlets for the product and the dot's org into a three-column grid where at
 * most one item is checked. The confirm button first checks that the list is not empty and that an
 * item is selected, then shows a loading dialog and waits for a location fix. The first usable fix
 * triggers subData, which sends the activity, the address, the coordinates, the dot id and the
 * selected outlet's point_id. On success it closes ActivitySelectActivity,
 * SelectActivityDotActivity and itself.
 */
package com.privovik.sts.function.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.DistributorAdapter;
import com.privovik.sts.function.activity.bean.ActivityDot;
import com.privovik.sts.function.activity.bean.DistributorData;
import com.privovik.sts.function.activity.bean.ImplementInfoData;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DistributorSelectActivity extends BaseActivity {

    @InjectView(R.id.select_distributor_dot_rv)
    RecyclerView mRv;
    @InjectView(R.id.select_distributor_dot_tv)
    TextView dotName;

    /**
     * Replaced on each successful load; the checked flag on its items is the only record of which
     * outlet the user selected.
     */
    private ArrayList<DistributorData> mData;
    private DistributorAdapter adapter;
    private ActivityDot dot;
    private long product_id;
    private long activity_id;
    private String activity_name;
    private int activity_type;
    private AMapLocation myLocation;
    /**
     * Set to true before each location request and cleared by the first result that carries an
     * address or a permission error, so only that one result can open the permission screen or
     * submit.
     */
    private boolean isFirstLoaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_distributor_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("经销商网点");
        // The dot extra must be present: its name is shown at once and its org_id and id are read
        // later without a null check.
        dot = (ActivityDot) getIntent().getSerializableExtra("dot");
        product_id = getIntent().getLongExtra("product_id",0);
        activity_id = getIntent().getLongExtra("activity_id",0);
        activity_name = getIntent().getStringExtra("activity_name");
        activity_type = getIntent().getIntExtra("activity_type",0);

        dotName.setText(dot.getPoint_name());

        initView();
    }

    private void initView(){
        mRv.setLayoutManager(new GridLayoutManager(this,3));
        bindData();
    }

    private void bindData(){
        Map<String,Object> params = new HashMap<>();
        params.put("product_id",product_id);
        // Outlets are filtered by the product and by the org of the dot passed in.
        params.put("org_id",dot.getOrg_id());
        RetrofitService.getProTypePoint(params).
                subscribe(RetrofitService.
                        newSubscriber(this, new ActionRequest<BaseModel<DistributorData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DistributorData> distributorDataBaseModel) {
                        if (distributorDataBaseModel.getCode()==1){
                            mData = distributorDataBaseModel.getData();
                            // A new adapter and click listener are built on every successful load,
                            // each reading the mData of that load.
                            adapter = new DistributorAdapter(DistributorSelectActivity.this,mData);
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Keeps single selection: tapping an unchecked item unchecks
                                    // all others and checks only this one, while tapping the
                                    // checked item changes nothing.
                                    if (!mData.get(position).isChecked()){
                                        for (DistributorData data:mData) {
                                            data.setChecked(false);
                                        }
                                        mData.get(position).setChecked(true);
                                        adapter.notifyDataSetChanged();
                                    }

                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            mRv.setAdapter(adapter);
                            // The adapter is still set when the list is empty, so the grid shows
                            // nothing alongside the message.
                            if (mData==null||mData.size()==0){
                                ToastUtil.show("没有经销商网点，不能添加执行");
                            }

                        }else {
                            ToastUtil.show(distributorDataBaseModel.getMsg());
                        }
                    }
                },true));
    }

    @OnClick({R.id.select_distributor_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_distributor_confirm_tv:
                if (mData==null||mData.size()==0){
                    ToastUtil.show("没有经销商，不能提交数据");
                }else if (!isHaveDot()){
                    ToastUtil.show("请先选择经销商");
                }else {
                    LoadDialog.Show(this);
                    // The dot id is read now, before the asynchronous location callback, and
                    // passed on to subData.
                    final long dotId = dot.getId();
                    isFirstLoaction = true;
                    GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                        @Override
                        public void result(@org.jetbrains.annotations.Nullable AMapLocation location) {

                            // A result without an address, other than a permission error, only
                            // hides the dialog. isFirstLoaction stays true, so a later result can
                            // still submit.
                            if (location == null || (TextUtils.isEmpty(location.getAddress()) && location.getErrorCode() != 12)) {
                                LoadDialog.Hide();
                            } else {
                                if (isFirstLoaction){
                                    isFirstLoaction = false;
                                    // This error code is the case the code marks as location
                                    // permission not granted: it opens the permission screen
                                    // through AuthorityUtil and does not submit.
                                    if (location.getErrorCode()==12){
                                        // 权限未开启
                                        AuthorityUtil.openPermission(DistributorSelectActivity.this,AuthorityUtil.LOCATION);
                                        LoadDialog.Hide();
                                    }else {
                                        // Stored for subData, which reads the address, longitude
                                        // and latitude from it.
                                        myLocation = location;
                                        LoadDialog.Hide();
                                        subData(dotId);
                                    }
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Returns true as soon as any loaded item is checked. Callers must make sure mData is not null
     * first, as onViewClicked does.
     */
    private boolean isHaveDot(){
        boolean isHave = false;
        for (DistributorData data: mData) {
            if (data.isChecked()){
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    /**
     * gpsx carries longitude and gpsy latitude; point_id is the dot, and bear_point_id is the
     * checked outlet.
     */
    private void subData(long point_id){
        Map<String,Object> params = new HashMap<>();
        params.put("activity_id",activity_id);
        params.put("activity_name",activity_name);
        params.put("activity_type",activity_type);
        params.put("address",myLocation.getAddress());
        params.put("gpsx",myLocation.getLongitude());
        params.put("gpsy",myLocation.getLatitude());
        params.put("point_id",point_id);
        // onItemClick leaves at most one item checked; if several were checked, the last one in
        // list order would win.
        for (DistributorData data:mData) {
            if (data.isChecked()){
                params.put("bear_point_id",data.getPoint_id());
            }
        }
        RetrofitService.subActivityImplement(params).
                subscribe(RetrofitService.
                        newSubscriber(this, new ActionRequest<BaseModel<ImplementInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementInfoData> implementInfoDataBaseModel) {
                        if (implementInfoDataBaseModel.getCode()==1){
                            // finish 活动列表和选择网点的界面
                            ToastUtil.show("操作成功");
                            // Closes the activity list and dot selection screens by class name, so
                            // the user does not land back on them after this screen finishes.
                            App.getInstance().finishActivity(ActivitySelectActivity.class.getName());
                            App.getInstance().finishActivity(SelectActivityDotActivity.class.getName());
                            finish();
                        }else {
                            ToastUtil.show(implementInfoDataBaseModel.getMsg());
                        }
                    }
                },true));
    }

}
