/*
 * Shows a paged, searchable list of records loaded through RetrofitService.getStockMeterList.
 * initView wires the adapter and the refresh and load-more callbacks, and the search menu sets
 * keyWord. Every path sets page and then calls bindData. bindData builds the request from page and
 * keyWord and, on success, either replaces or extends the adapter's list. A failed load-more steps
 * page back, so the next attempt asks for the same page again.
 */
package com.privovik.sts.function.stock;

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
import com.privovik.sts.function.stock.adapter.StockMeterAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 出入库记录
 */

public class StockMeterActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.inject in onCreate, so it is null until that call and initView must
     * run after it.
     */
    @InjectView(R.id.activity_show_recycler_view)
    XRecyclerView mRv;
    private StockMeterAdapter adapter;

    /**
     * Empty means no filter; bindData sends a keyword only when this is non-empty.
     */
    private String keyWord = "";

    /**
     * Kept in step with the adapter by storing the list that setData returns, because a refresh
     * makes the adapter swap in a new list.
     */
    private ArrayList<Object> mData = new ArrayList();
    private int page = 1;
    private SearchView searchView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list_layout);
        ButterKnife.inject(this);

        setToolbarTitle("出入库流水");
        initView();
    }

    private void initView() {

        adapter = new StockMeterAdapter(this,mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator is stopped at once, before the request returns. page goes back to
                // 1 so the fetch starts at offset 0.
                mRv.refreshComplete();
                page = 1;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the fetch and is stepped back in the callbacks if the
                // load fails.
                mRv.loadMoreComplete();
                page++;
                bindData(false);
            }
        });

        bindData(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search,menu);
        MenuItem item = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("请输入申请人");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyWord = query;
                page = 1;
                    bindData(true);
                  return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box only resets keyWord; the list keeps its filtered rows until the
                // next refresh or submit.
                if (TextUtils.isEmpty(newText)) {
                    keyWord = "";
                }
                return false;
            }
        });

        return true;
    }

    private void bindData(final boolean isRefresh) {
        final Map<String, Object> vs = new HashMap<>();
        // Each request asks for twice App.page_size rows, and the offset skips the earlier pages
        // of that size. For example, if App.page_size is 10, page 3 sends page_start 40 and
        // page_size 20, and page 1 sends page_start 0.
        vs.put("page_start", (page - 1) * (App.page_size * 2));
        vs.put("page_size", App.page_size * 2);
        if (!TextUtils.isEmpty(keyWord)) {
            vs.put("keyword", keyWord);
        }

        RetrofitService.getStockMeterList(vs).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {

                    @Override
                    public void onError(String message, int code) {
                        // Only a load-more past the first page is undone, so a retry repeats the
                        // page that failed instead of skipping it.
                        if (!isRefresh && page > 1) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh)  // 刷新时先清空旧数据
                            {
                                // setData appends, so passing null first makes the adapter start a
                                // fresh empty list, and the new rows then replace the old ones.
                                adapter.setData(null);
                                mData = adapter.setData(baseModel.getData());
                            } else {
                                mData = adapter.setData(baseModel.getData());
                            }
                        } else {
                            // Any code other than 1 counts as a failure: the page step is undone
                            // as in onError, and the server's message is shown.
                            if (!isRefresh && page > 1) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
