/*
 * Lists the activity records of one user within one activity, paging ten at a time into a
 * pull-to-refresh list. The user id, user name, activity id and is_all filter arrive as intent
 * extras set by the execution detail list. initView wires the adapter and the refresh callbacks,
 * and each callback adjusts page before calling bindData.
 */
package com.privovik.sts.function.activity;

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
import com.privovik.sts.function.activity.adapter.ActivityDynamicAdapter;
import com.privovik.sts.function.activity.bean.ActivityDynamicData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**市场活动列表--》活动执行详情--》单个人员明细*/
public class ActivityImplementUserListActivity extends BaseActivity{

    @InjectView(R.id.implement_user_list_rv)
    XRecyclerView mRv;
    private long user_id,activity_id;
    private String user_name;
    private ActivityDynamicAdapter adapter;
    private int page=0;
    /**
     * Defaults to 0 when the extra is absent, and then bindData sends no is_all key; only the
     * value 1 adds it.
     */
    private int isAll;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.implement_user_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        user_id=getIntent().getLongExtra("user_id",0);
        user_name=getIntent().getStringExtra("user_name");
        activity_id=getIntent().getLongExtra("activity_id",0);
        isAll=getIntent().getIntExtra("is_all",0);

        // user_name goes straight into the title, so a missing extra shows as the text null.
        setCenterToolbarColor("活动执行明细-"+user_name);
        initView();
    }

    private void initView(){
        // The adapter starts with no data and is switched to its user mode before it is attached.
        adapter=new ActivityDynamicAdapter(this,null);
        adapter.setUser(true);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=0;
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Advancing first means the request asks for the next ten rows; onError steps the
                // counter back on failure.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        mRv.setAdapter(adapter);
        bindData(true);
    }

    private void bindData(final boolean isRefresh){
        Map<String,Object>vs=new HashMap<>();
        vs.put("page_start",page*10);
        vs.put("page_size",10);
        // The single user id is sent under the plural key user_ids.
        vs.put("user_ids",user_id);
        vs.put("activity_id",activity_id);
        if (isAll==1){
            vs.put("is_all",isAll);
        }

        RetrofitService.getActivityDynamicList(vs).subscribe(
                RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<ActivityDynamicData>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                // The page>0 check keeps a failed load-more from taking the
                                // counter below zero.
                                if (!isRefresh && page>0){
                                    page--;
                                }
                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ActivityDynamicData> activityDynamicDataBaseModel) {
                                if (activityDynamicDataBaseModel.getCode()==1){
                                    // On refresh the adapter gets null before the new rows;
                                    // load-more hands it the rows directly.
                                    if (isRefresh){
                                        adapter.setmData(null);
                                        adapter.setmData(activityDynamicDataBaseModel.getData());
                                    }else {
                                        adapter.setmData(activityDynamicDataBaseModel.getData());
                                    }
                                }else {
                                    // A code other than 1 only shows the server message.
                                    ToastUtil.show(activityDynamicDataBaseModel.getMsg());
                                }
                            }
                        }, true));
    }
}
