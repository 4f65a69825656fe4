/*
 * Lets the user pick one product from a searchable, paged list and returns it to the calling
 * screen. The caller's intent sets isMustPrice, result_code and product_catena, and these fix the
 * query filters for the life of the screen. bindData loads pages of 15 into mData, and a row tap
 * returns that item under the "data" extra and closes the screen. Loading starts in initView at
 * creation and runs again on pull-to-refresh, load-more and search submit.
 */
package com.privovik.sts.function.activity_new;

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
import com.privovik.sts.function.apply.adapter.SelectProductItemAdapter;
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectProductActivity extends BaseActivity {

    @InjectView(R.id.select_product_rv)
    XRecyclerView mRv;
    /**
     * Zero-based page index; page_start is page times 15.
     */
    private int page;

    private SelectProductItemAdapter adapter;
    /**
     * keyword follows the search box, and pageKeyword is copied from it on each refresh so later
     * pages reuse the first page's keyword. Both start empty, so the keyword parameter is never
     * null.
     */
    private String keyword = "";
    private String pageKeyword = "";
    private ArrayList<OrderProductModel> mData = new ArrayList<>();
    /**
     * When true, requests add activity=1.
     */
    private boolean isMustPrice;
    private SearchView searchView;

    /**
     * Result code passed to setResult. It defaults to -1, the value of Activity.RESULT_OK.
     */
    private int result_code = -1;
    /**
     * 0, the default when the extra is absent, means no product_catena filter is sent.
     */
    private int product_catena = 0; // 产品系列
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_product_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("产品");

        isMustPrice = getIntent().getBooleanExtra("isMustPrice", false);
        result_code = getIntent().getIntExtra("result_code", -1);
        product_catena = getIntent().getIntExtra("product_catena", 0);
        initView();
    }



    private void initView() {

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator is stopped before the request; rows change when the response
                // arrives.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter = new SelectProductItemAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item goes back as a Serializable extra under "data", and the cast
                // throws at runtime if the model does not implement Serializable.
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) mData.get(position));
                // The caller must test for the same result_code value it passed in.
                setResult(result_code, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        // The first page loads once at creation; nothing reloads on resume.
        bindData(true);
    }


    /**
     * isRefresh true resets to page 0 and replaces mData, and false advances one page and appends.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
            pageKeyword = keyword;
        }  else {
            // When a request fails, a load-more steps page back so the next attempt asks for the
            // same page.
            page++;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_start", page * 15);
        params.put("page_size", 15);
        // The keyword is sent even when empty.
        params.put("keyword", pageKeyword);
        if (product_catena != 0)
            params.put("product_catena", product_catena);
        if (isMustPrice)
            params.put("activity", 1);
        RetrofitService.getProductOrStockPage(params).subscribe(RetrofitService.<BaseModel<OrderProductModel>>newSubscriber(
                this, new ActionRequest<BaseModel<OrderProductModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh)
                            page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderProductModel> data) {
                        // Code 1 counts as success; otherwise the server message is shown and
                        // mData is left as it was.
                        if (data.getCode() == 1) {
                            if (isRefresh)
                                mData.clear();
                            mData.addAll(data.getData());
                            adapter.notifyDataSetChanged();
                        } else {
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
        searchView.setQueryHint("请输入");

        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit stores the query and reloads from page 0, and typing alone only updates
                // keyword.
                keyword = query;
                searchView.clearFocus();
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                keyword = newText;
                return false;
            }
        });
        return true;
    }

}
