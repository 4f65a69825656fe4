/*
 * Shows the execution records found for one activity, bear point and organisation, with the three
 * ids read as long extras from the launching intent. onCreate inflates the layout, injects mRv and
 * calls initView, which sets up the list and calls bindData for the first request. onResume calls
 * bindData again. Each successful response replaces mData and builds a fresh adapter whose item
 * clicks open ActivityImplementInfoActivity for the tapped record.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.ActivityImplementAdapter;
import com.privovik.sts.function.activity.bean.ImplementInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImplementListActivity extends BaseActivity {

    @InjectView(R.id.organization_stock_rv)
    XRecyclerView mRv;
    private ActivityImplementAdapter adapter;
    private ArrayList<ImplementInfoData> mData;
    /**
     * Each id is 0 when the launching intent does not carry that extra, and 0 is then sent as is.
     */
    private long activity_id, bear_point_id,org_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organization_stock_activity_layout);
        // Must run after setContentView, so that the lookup of organization_stock_rv finds it in
        // the inflated layout.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("执行列表");
        activity_id = getIntent().getLongExtra("activity_id", 0);
        bear_point_id = getIntent().getLongExtra("bear_point_id", 0);
        org_id=getIntent().getLongExtra("org_id",0);
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Both paging gestures are off, and bindData sends no paging parameters, so the whole list
        // comes back in one response.
        mRv.setPullRefreshEnabled(false);
        mRv.setLoadingMoreEnabled(false);
        bindData();

    }

    private void bindData() {
        // The three ids are the only request parameters; the map is rebuilt on every call from the
        // current field values.
        Map<String, Object> vs = new HashMap<>();
        vs.put("bear_point_id", bear_point_id);
        vs.put("activity_id", activity_id);
        vs.put("org_id",org_id);
        RetrofitService.getImplementByWriteOff(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ImplementInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ImplementInfoData> implementDataBaseModel) {
                        // Only code 1 counts as success; for any other code the server message is
                        // shown and the current adapter is left untouched.
                        if (implementDataBaseModel.getCode() == 1) {
                            mData = implementDataBaseModel.getData();
                            // A new adapter and listener are built on every success, so clicks
                            // always index the mData of the latest response.
                            adapter = new ActivityImplementAdapter(ImplementListActivity.this, mData);
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(ImplementListActivity.this, ActivityImplementInfoActivity.class);
                                    // The tapped record's id goes to the detail screen as
                                    // "table_id", and the click position is used unchanged as the
                                    // index into mData.
                                    intent.putExtra("table_id", mData.get(position).getId());
                                    startActivity(intent);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            mRv.setAdapter(adapter);
                        } else {
                            ToastUtil.show(implementDataBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, such as coming back from the detail screen, so
        // the list is reloaded from the server each time.
        bindData();
    }
}
