/*
 * Lists materiel collar records ten per page in a pull-to-refresh, load-more list and opens one of
 * two screens on a tap. initView wires the list listeners and adapter and starts a first refresh.
 * onResume starts another refresh each time the screen is shown, and this also follows onCreate on
 * first display. Each request goes through bindData, whose callback replaces mData with what the
 * adapter's setmData returns, and item clicks index into that list.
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
import com.privovik.sts.function.activity.adapter.MaterielCollarListAdapter;
import com.privovik.sts.function.activity.bean.MatereilCollarInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MaterielCollarListActivity extends BaseActivity {

    @InjectView(R.id.materiel_collar_list_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index. bindData turns it into page_start = page * 10, so page 2 requests
     * from row 20.
     */
    private int page = 0;
    /**
     * Null until the first successful response; after that it holds the list setmData returned.
     */
    private ArrayList<MatereilCollarInfoData> mData;
    private MaterielCollarListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materiel_collar_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("物料领用");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                bindData(true);
                // refreshComplete runs right after the request is issued, not when it returns, so
                // the spinner stops before new data arrives.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new MaterielCollarListAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records with wf_state 2 open MaterielCollarActivity with the whole record as a
                // Serializable extra, and that cast needs the bean to implement Serializable. Any
                // other state opens the detail screen by id with isFlow false, which there gives
                // the non-flow title and bottom fragment.
                if(mData.get(position).getWf_state() != 2) {
                    Intent intent = new Intent(MaterielCollarListActivity.this, MaterielCollarInfoActivity.class);
                    intent.putExtra("table_id",mData.get(position).getId());
                    intent.putExtra("isFlow", false);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(MaterielCollarListActivity.this, MaterielCollarActivity.class);
                    intent.putExtra("infoData",(Serializable) mData.get(position));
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

    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        RetrofitService.getCollarList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<MatereilCollarInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load-more steps page back, so the next load-more retries
                        // the same page. Example: page 3 fails and drops to 2, so the next scroll
                        // asks for page 3 (page_start 30) again.
                        if (!isRefresh && page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<MatereilCollarInfoData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // A refresh first clears the adapter with null and then sets the
                                // new page. A load-more passes the page straight to setmData.
                                adapter.setmData(null);
                                mData = adapter.setmData(baseModel.getData());
                            } else {
                                mData = adapter.setmData(baseModel.getData());
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }

                    }
                }, true));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the first page, so returning from a detail screen reloads the list from the
        // top.
        page = 0;
        bindData(true);
    }
}
