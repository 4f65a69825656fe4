/*
 * Lists activity write-off records, 10 per request, in a pull-to-refresh, load-more list, and
 * opens a record on tap. The page counter is shared by the refresh and load-more callbacks and by
 * bindData, which turns it into a page_start offset. The response goes to the adapter through
 * setmData, and the list that call returns is kept in mData for click lookups. The first page is
 * requested in initView and again on each onResume.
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
import com.privovik.sts.function.activity.adapter.ActivityWriteOffListAdapter;
import com.privovik.sts.function.activity.bean.WriteOffInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityWriteOffListActivity extends BaseActivity {

    @InjectView(R.id.write_off_list_rv)
    XRecyclerView mRv;
    private ArrayList<WriteOffInfoData> mData;
    /**
     * Zero-based page index; bindData sends page*10 as the offset.
     */
    private int page=0;
    private ActivityWriteOffListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_off_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动核销");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 and asks bindData to replace the list.
                page=0;
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page before requesting, e.g. from 0 to 1, giving offset
                // 10; onError rolls this back.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter=new ActivityWriteOffListAdapter(this,mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records with wf_state 2 open ActivityWriteOffActivity with the whole record and
                // its activity_id. Any other state opens the detail screen by id alone, which
                // there means isFlow false and read_only 0.
                if(mData.get(position).getWf_state()!=2){
                    Intent intent=new Intent(ActivityWriteOffListActivity.this,ActivityWriteOffInfoActivity.class);
                    intent.putExtra("table_id",mData.get(position).getId());
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(ActivityWriteOffListActivity.this,ActivityWriteOffActivity.class);
                    // The cast requires WriteOffInfoData to implement Serializable.
                    intent.putExtra("data",(Serializable) mData.get(position));
                    intent.putExtra("activity_id",mData.get(position).getActivity_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        bindData(true);
    }

    /**
     * Builds the paging map; for example, page 2 gives page_start 20 and page_size 10.
     */
    private void bindData(final boolean isRefresh) {
        Map<String ,Object> vs=new HashMap<>();
        vs.put("page_start",page*10);
        vs.put("page_size",10);
        RetrofitService.getWriteOffList(vs).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<WriteOffInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more undoes its page++, so the next attempt asks for the
                        // same page; refreshes leave page at 0.
                        if(!isRefresh&&page>0){
                            page--;
                        }

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<WriteOffInfoData> model) {
                        if(model.getCode()==1){
                            // For a refresh the adapter is given null before the new page; for
                            // load-more the page is passed directly. Either way, mData takes the
                            // list that setmData returns.
                            if(isRefresh){
                                adapter.setmData(null);
                                mData=adapter.setmData(model.getData());
                            }else{
                                mData=adapter.setmData(model.getData());
                            }
                        }else{
                            ToastUtil.show(model.getMsg());
                        }
                    }
                },true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging and reloads the first page whenever the screen resumes, including right
        // after onCreate.
        page=0;
        bindData(true);
    }
}
