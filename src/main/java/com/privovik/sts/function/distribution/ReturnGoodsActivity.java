/*
 * Shows a paged, searchable list of stock orders sent with stock_send_state 1, and opens the
 * product list of any order the user taps. initView sets up the XRecyclerView, whose
 * pull-to-refresh and load-more callbacks change the shared page counter and then call bindData.
 * bindData asks for ten orders starting at page*10 and either replaces or extends mData, the list
 * the adapter was built on. The search menu writes keyword as the user types, but only a submit or
 * a refresh copies it into pageKeyword, so pages loaded later keep the filter of the list they
 * extend.
 */
package com.privovik.sts.function.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.scan_out_stock.OutStockProductListActivity;
import com.privovik.sts.function.scan_out_stock.adapter.OrderListAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 代管退货
 */
public class ReturnGoodsActivity extends BaseActivity {
    @InjectView(R.id.return_goods_rv)
    XRecyclerView mRv;
    /**
     * Zero-based page index; the request offset is page*10, so page 2 asks for rows 20 to 29.
     * onLoadMore raises it before loading, and a failed load-more steps it back.
     */
    private int page = 0;
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place rather
     * than replaced.
     */
    private ArrayList<OrderItemModel> mData = new ArrayList<>();
    private SearchView searchView;
    private OrderListAdapter adapter;
    /**
     * Latest text in the search box, updated on every keystroke.
     */
    private String keyword;
    /**
     * Keyword frozen at the last refresh and sent with every page of that list.
     */
    private String pageKeyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_goods_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("代管退货");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts from the first page; bindData(true) then replaces the whole list.
                page = 0;
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Advances before loading; bindData's failure paths step it back, so the next
                // load-more asks for the same page again.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new OrderListAdapter(this, mData);
        adapter.setOutGoodsType(3);
        adapter.setHaveDriver(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ReturnGoodsActivity.this, OutStockProductListActivity.class);
                // Passes the tapped order's id to the product list; position indexes mData.
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("outGoodsType", 4);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        // First load, run once the adapter is attached, with page 0 and no keyword.
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        // Only a refresh takes up the current keyword. A load-more reuses pageKeyword, so appended
        // rows match the rows already shown. Example: type "a" and refresh, then type "b" without
        // submitting; the next load-more still filters by "a".
        if (isRefresh)
            pageKeyword = keyword;
        Map<String, Object> vs = new HashMap<>();
        // Example: page 3 sends page_start 30 with page_size 10.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        vs.put("stock_send_state", 1);
        // A null or empty keyword is left out of the request, so the server applies no filter.
        if (!TextUtils.isEmpty(pageKeyword))
            vs.put("keyword", pageKeyword);
        RetrofitService.getStockOrderPoint(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderItemModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more undoes the page++ from onLoadMore; the page > 0 check
                        // keeps the index from going below zero.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderItemModel> baseModel) {
                        // Code 1 counts as success: a refresh swaps the whole list, a load-more
                        // appends the new page after the rows already shown.
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                mData.clear();
                                mData.addAll(baseModel.getData());
                            } else {
                                mData.addAll(baseModel.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any other code rolls back a load-more's page and shows the server's
                            // message.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }

                    }
                }, true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("人员名称");
        //修改searchView输入框字体大小
        EditText searchText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.parseColor("#797979"));
        searchText.setHintTextColor(Color.parseColor("#797979"));
        searchText.setTextSize(16f);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit stores the text and reloads from page 0, so bindData freezes this text as
                // pageKeyword.
                keyword = s;
                searchView.clearFocus();
                page = 0;
                bindData(true);
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing only stores the keyword and sends no request. The new text is used by the
                // next refresh or submit. Clearing the box does not reload the list by
                // itself.
                keyword = s;
                return false;
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }
}
