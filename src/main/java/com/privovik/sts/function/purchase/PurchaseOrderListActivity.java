/*
 * Shows a searchable, pageable list of purchase orders loaded from the server. initView wires the
 * adapter and the loading listener, then makes the first request. Every fetch goes through
 * bindData, which builds its query from the shared page and keyWord fields. Pull-to-refresh,
 * load-more and search submit therefore each set those fields before calling it. Tapping a row
 * opens one of two screens, chosen by the order's workflow state.
 */
package com.privovik.sts.function.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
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
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.purchase.adapter.PurchaseOrderListAdapter;
import com.privovik.sts.function.purchase.bean.PurchaseOrder;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 采购订单列表
 */
public class PurchaseOrderListActivity extends BaseActivity {

    private SearchView searchView;
    /**
     * The 1-based page number. bindData turns it into an offset, and a failed load-more steps it
     * back.
     */
    private int page = 1;
    @InjectView(R.id.activity_show_recycler_view)
    XRecyclerView mRv;
    private PurchaseOrderListAdapter adapter;
    /**
     * The rows the click handler indexes by position. After each successful load it is reassigned
     * to whatever adapter.setData returns.
     */
    private ArrayList<PurchaseOrder> mData = new ArrayList<>();
    private String keyWord = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list_layout);
        ButterKnife.inject(this);
        setToolbarTitle("采购订单");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PurchaseOrderListAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Orders with wf_state 2 open PurchaseOrderActivity by id. Any other state opens
                // the approval detail for the t_order_procurement record.
                if (mData.get(position).getWf_state() == 2) {
                    Intent intent = new Intent(PurchaseOrderListActivity.this, PurchaseOrderActivity.class);
                    intent.putExtra("id", mData.get(position).getId());
                    startActivity(intent);
                } else {
                    ApprovalDetailActivity.Companion.start(PurchaseOrderListActivity.this, 0L, mData.get(position).getId(), "t_order_procurement", false);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        mRv.setAdapter(adapter);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRv.refreshComplete();
                // Refresh restarts at the first page. Load-more advances page before fetching, so
                // bindData asks for the next slice.
                page = 1;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                page++;
                bindData(false);
            }
        });
        bindData(true);
    }

    /**
     * Requests one page of orders. isRefresh decides whether the adapter is cleared before the new
     * rows go in, and whether page is rolled back on failure.
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // Each page holds twice App.page_size rows, so the offset is (page - 1) times that. For
        // example, with page_size 10, page 3 sends page_start 40 and page_size 20.
        params.put("page_start", (page - 1) * (App.page_size * 2));
        params.put("page_size", App.page_size * 2);
        params.put("is_conn", 0);
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        RetrofitService.getOrderProcurementList(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PurchaseOrder>>() {
                    @Override
                    public void onError(String err, int code) {
                        // Undoing the increment from onLoadMore makes the next scroll retry the
                        // same page instead of skipping it. Refreshes and page 1 are left
                        // unchanged.
                        if (!isRefresh && page > 1) page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PurchaseOrder> data) {
                        // A code of 1 means success. Any other code is handled like an error: page
                        // is rolled back and the server's message is shown.
                        if (data.getCode() == 1) {
                            if (isRefresh) {
                                // Refresh clears the adapter with null before handing it the new
                                // rows. Load-more passes the rows in directly.
                                adapter.setData(null);
                                mData = adapter.setData(data.getData());
                            } else {
                                mData = adapter.setData(data.getData());
                            }
                        } else {
                            if (!isRefresh && page > 1) page--;
                            ToastUtil.show(data.getMsg());
                        }
                    }
                }, true));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入申请人");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting stores the term and reloads from page 1. An empty submission removes
                // the filter, because bindData omits an empty keyword. Returning false keeps the
                // SearchView's default submit handling.
                keyWord = s;
                page = 1;
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone does not filter; keyWord changes only on submit.
                return false;
            }
        });
        return true;
    }

}
