/*
 * Shows one user's location records in a single list with no paging. onCreate takes a UserModel
 * from the "userInfo" extra and sets up the XRecyclerView with pull refresh and load more turned
 * off. It then loads once through bindData, whose success replaces the adapter's rows.
 */
package com.privovik.sts.function.clocking_in;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class PositioningHistoryActivity extends BaseActivity {
    /**
     * Read from the intent without a check; bindData calls getId on it, so a missing extra fails
     * at load time.
     */
    private UserModel userInfo;
    private PositioningHistoryListAdapter adapter;

    @InjectView(R.id.activity_show_recycler_view)
    XRecyclerView mRv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list_layout);
        ButterKnife.inject(this);
        userInfo = (UserModel) getIntent().getSerializableExtra("userInfo");
        setToolbarTitle("下级人员列表");
        initView();
    }

    private void initView() {
        // The adapter starts with no rows, and they are filled after the request returns.
        adapter = new PositioningHistoryListAdapter(this,null);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        // With both gestures off, the list loads once per onCreate.
        mRv.setLoadingMoreEnabled(false);
        mRv.setPullRefreshEnabled(false);
        bindData();
    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        // dayNO is sent as an empty string, and locus_user_id names the user whose records are
        // loaded.
        vs.put("dayNO", "");
        vs.put("locus_user_id", userInfo.getId());
        RetrofitService.getPositioningHistory(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<CheckworkLocus>>() {

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<CheckworkLocus> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Clears the previous rows, then sets the new ones. On error nothing
                            // changes, and the list stays empty.
                            adapter.setData(null);
                            adapter.setData(baseModel.getData());
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
