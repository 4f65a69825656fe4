/*
 * Shows a paged, searchable list of apply records. The "type" and "wf_states" intent extras pick
 * the toolbar title and an optional state filter. bindData sends the query and hands the result
 * list to the Handler, which updates the adapter. Pull-to-refresh, load-more and a debounced
 * search box all reset or advance the page counter before calling bindData. Taps react only in the
 * REQUEST_CODE_APPLY mode.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.adapter.ApplyListShowAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplyShowActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    /**
     * Values the "type" extra is compared against; they choose the title, and only
     * REQUEST_CODE_APPLY makes item taps do anything.
     */
    public static final int REQUEST_CODE_APPLY = 1, REQUEST_CODE_APPLY_STATES = 2, REQUEST_CODE_APPLY_FROM = 3, REQUEST_CODE_APPLY_FROM_STATES = 4;
    private int type;
    private String keyword = "";
    /**
     * -1 means no state filter, and bindData then leaves "wf_states" out of the request.
     */
    private int wf_states = -1;
    /**
     * One-based page number; bindData turns it into a row offset, and load-more advances it before
     * the request is sent.
     */
    int page = 1;
    SearchView searchView;
    private ApplyListShowAdapter mAdapter;
    private ArrayList<ApplyModel> mData = new ArrayList<>();

    // 1: show a toast with msg.obj, 2: push mData to the adapter
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtil.show(msg.obj.toString());
                    break;
                case 2:
                    if (mAdapter == null) {
                        mAdapter = new ApplyListShowAdapter(ApplyShowActivity.this, mData);
                    }
                    // The adapter gets whatever list mData currently refers to; after a refresh
                    // that is the list from the response, not the list the adapter was built with.
                    mAdapter.setData(mData);
                    break;
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("编号、标题");
        // Both submit and every keystroke go through search; returning false leaves the default
        // handling to the SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Debounces the query: every call posts a check 1500 ms later, and only a check whose key
     * still equals the box's text reloads page 1. Typing "a" then "ab" quickly makes the "a" check
     * find "ab" and do nothing. It reads searchView, so it depends on onCreateOptionsMenu having
     * run.
     */
    public void search(final String key) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (key.equals(searchView.getQuery().toString())) {
                    keyword = key;
                    page = 1;
                    bindData(true);
                }
            }
        }, 1500);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_apply_show);
        ButterKnife.inject(this);
        // A missing extra leaves -1, so no title is set and item taps do nothing.
        type = getIntent().getIntExtra("type", -1);
        wf_states = getIntent().getIntExtra("wf_states", -1);
        if (type == REQUEST_CODE_APPLY)
            setToolbarTitle("申请列表");
        else if (type == REQUEST_CODE_APPLY_FROM)
            setToolbarTitle("报销列表");
        else if (type == REQUEST_CODE_APPLY_STATES)
            setToolbarTitle("待申请列表");
        else if (type == REQUEST_CODE_APPLY_FROM_STATES)
            setToolbarTitle("待报销列表");
        // initView must come first: it builds the adapter that the Handler's update writes into
        // when the response arrives.
        initView();
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // The page size is doubled. For example, with App.page_size of 10 and page 3, this
        // requests 20 rows starting at offset 40.
        params.put("page_start", (page - 1) * (App.page_size * 2));
        params.put("page_size", App.page_size * 2);
        if (wf_states != -1) {
            params.put("wf_states", wf_states);
        }
        params.put("my_data", 1);
        params.put("keyword", keyword);
        RetrofitService.getApplyPage(params)
                .subscribe(
                        RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyModel>>() {
                            @Override
                            public void onError(String error, int code) {
                                // A failed load-more rolls the counter back so the next onLoadMore
                                // asks for the same page again; a failed refresh leaves page at 1.
                                if (!isRefresh) {
                                    page--;
                                }
                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ApplyModel> response) {
                                // A refresh replaces the list with the response's list, so the
                                // fresh ArrayList is dropped at once; load-more appends instead.
                                if (isRefresh) {
                                    mData = new ArrayList<ApplyModel>();
                                    mData = response.getData();
                                } else {
                                    mData.addAll(response.getData());
                                }
                                // The adapter is updated through message 2 on the Handler instead
                                // of directly inside the callback.
                                handler.sendEmptyMessage(2);
                            }
                        },true )
                );
    }

    private void initView() {
        // 设置layoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ApplyShowActivity.this));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The refresh indicator is cleared right away, and the rows change later when the
                // response reaches the Handler.
                mRecyclerView.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // The page moves forward before the request, and onError undoes this if the
                // request fails.
                page++;
                mRecyclerView.loadMoreComplete();
                bindData(false);
            }
        });

        // 设置Adapter
        mAdapter = new ApplyListShowAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In REQUEST_CODE_APPLY mode, a record with wf_state 2 opens ApplyAddActivity with
                // its apply_id. Every other state opens the approval detail for table "t_apply"
                // with its process id and record id.
                if (type == REQUEST_CODE_APPLY) {
                    if (mData.get(position).getWf_state() == 2) {
                        Intent intent = new Intent(ApplyShowActivity.this, ApplyAddActivity.class);
                        intent.putExtra("apply_id", mData.get(position).getId());
                        startActivity(intent);
                    } else {
                        ApprovalDetailActivity.Companion.start(ApplyShowActivity.this, mData.get(position).getWf_process_id(),mData.get(position).getId(),"t_apply", false);
                    }

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

}
