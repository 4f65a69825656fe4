/*
 * Shows the location track history of one user handed over by the calling screen. onCreate reads
 * the serialized UserModel from the intent extra "userInfo" and at once requests that user's
 * positioning history. The list is wired into the recycler view only after a response with code 1
 * arrives, so until then the recycler view has no adapter. Paging and pull refresh are both turned
 * off, so the screen shows the single fetched list.
 */
package com.privovik.sts.function.attendance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.attendance.adapter.AddressInfoAdapter;
import com.privovik.sts.function.clocking_in.CheckworkLocus;
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 下级人员轨迹详情界面
 */
public class AddressInfoActivity extends BaseActivity {
    @InjectView(R.id.address_info_rv)
    XRecyclerView mRv;
    private UserModel userInfo;
    private ArrayList<CheckworkLocus> mData;
    private AddressInfoAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_info_activity_laout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("位置信息");
        // userInfo must be set before bindData, which reads its id; "userInfo" is the key
        // SubordinatesActivity uses when it starts this screen.
        userInfo = (UserModel) getIntent().getSerializableExtra("userInfo");
        bindData();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setLoadingMoreEnabled(false);
        mRv.setPullRefreshEnabled(false);
        adapter = new AddressInfoAdapter(this, mData);
        mRv.setAdapter(adapter);
    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        // dayNO is sent empty on every call, so only the user id changes between requests.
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
                        // Only code 1 counts as success; any other code shows the server message
                        // and leaves the recycler view without an adapter.
                        if (baseModel.getCode() == 1) {
                            mData = baseModel.getData();
                            initView();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));

    }
}
