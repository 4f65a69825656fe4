/*
 * Paged, searchable list of products with their stock for the user's main org. initView wires the
 * adapter, an item click that opens SeparateWarehouseActivity, and pull-to-refresh and load-more
 * on the XRecyclerView; every path ends in bindData, which requests one page of 15 through
 * RetrofitService and feeds the reply into the adapter. The shared state is page, the zero-based
 * page index, and keyword versus pageKeyword, which keep the live search text apart from the
 * filter used for paging.
 */
package com.privovik.sts.function.stock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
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
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.function.stock.adapter.StockProductListAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品库存列表
 */
public class StockListActivity extends BaseActivity {

    @InjectView(R.id.stock_list_rv)
    XRecyclerView mRv;

    private StockProductListAdapter adapter;

    /**
     * Null until the first successful reply; holds whatever setmData returns and is what the item
     * click indexes.
     */
    private ArrayList<OrderProductModel> mData;

    private int page;

    private SearchView searchView;

    private String keyword = "";
    /**
     * Copied from keyword only on refresh, so load-more pages keep the filter of the last refresh
     * even after the search box text changes.
     */
    private String pageKeyword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_list_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("产品库存");
        page = 0;
        initView();
    }

    private void initView() {
        // Starts with null data; the first bindData(true) fills it.
        adapter = new StockProductListAdapter(this,null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(StockListActivity.this, SeparateWarehouseActivity.class);//点击进入分仓明细
                // SeparateWarehouseActivity reads product_code with getLongExtra and unit with
                // getIntExtra, defaulting both to 0 when the key or type does not match.
                intent.putExtra("product_code",Long.valueOf(mData.get(position).getCode()));
                intent.putExtra("product_name",mData.get(position).getProduct_name());
                intent.putExtra("unit",mData.get(position).getUnit());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                bindData(true);
                // Called as soon as bindData returns, not when the reply arrives.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; bindData steps it back on failure so the next
                // load-more asks for the same page again.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        mRv.setAdapter(adapter);
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        if (isRefresh)
            pageKeyword = keyword;
        Map<String, Object> vs = new HashMap<>();
        // Offset in rows: page 2 gives page_start 30.
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        vs.put("keyword", pageKeyword);
        vs.put("product_catena", "");
        vs.put("org_id", SharedPreferencesUtil.getMainOrg());
        RetrofitService.getProductOrStockPage(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderProductModel>>() {
                    @Override
                    public void call(BaseModel<OrderProductModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if(isRefresh){
                                // On refresh the adapter is first given null, then the new page.
                                adapter.setmData(null);
                                mData = adapter.setmData(baseModel.getData());
                            }
                            else
                                mData = adapter.setmData(baseModel.getData());
                        } else {
                            // The page > 0 guard keeps page from going negative; refresh failures
                            // leave page at 0.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Same rollback for request errors, but no toast is shown.
                        if (!isRefresh && page > 0) page--;
                    }

                    @Override
                    public void finished() {

                    }
                }, true));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem it = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(it);
        searchView.setQueryHint("产品名称");
        // The SearchView's inner EditText is found by id to turn text and hint grey and set the
        // size to 16sp.
        EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.parseColor("#797979"));
        editText.setHintTextColor(Color.parseColor("#797979"));
        editText.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                searchView.clearFocus();
                page = 0;
                bindData(true);
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only records the text; no request is sent, but a later pull-to-refresh also uses
                // it, because refresh copies keyword into pageKeyword.
                keyword = newText;
                return false;
            }
        });
        return true;
    }

}
