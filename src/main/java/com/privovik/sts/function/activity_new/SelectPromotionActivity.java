/*
 * Lets the user pick one promotional material item from a searchable, paged list and returns it as
 * the result. It loads the same layout as the product picker and fills it from
 * getProductPromotionPage. The caller's intent fixes isMustPrice, result_code and promotion_type,
 * and bindData reads them on every request. Pages of 15 go into mData, and tapping a row returns
 * that item under "data" and closes the screen. The first load runs from initView, and later loads
 * come from refresh, load-more and search submit.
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
import com.privovik.sts.function.apply.adapter.SelectPromotionItemAdapter;
import com.privovik.sts.function.order.add.ProductBean;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectPromotionActivity extends BaseActivity {

    @InjectView(R.id.select_product_rv)
    XRecyclerView mRv;
    /**
     * Zero-based page index; page_start is page times 15.
     */
    private int page;

    private SelectPromotionItemAdapter adapter;
    /**
     * keyword tracks the search box, and pageKeyword freezes it at each refresh so appended pages
     * use the same keyword. Both start empty, so the keyword parameter is never null.
     */
    private String keyword = "";
    private String pageKeyword = "";
    private ArrayList<ProductBean> mData = new ArrayList<>();
    /**
     * When true, requests carry activity=1.
     */
    private boolean isMustPrice;
    private SearchView searchView;

    /**
     * Result code for setResult, with a default of -1, which equals Activity.RESULT_OK.
     */
    private int result_code = -1;
    /**
     * A value of 0, also the default when the extra is missing, sends no promotion_type filter.
     */
    private int promotion_type = 0; // 物料类型
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_product_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("物料");

        isMustPrice = getIntent().getBooleanExtra("isMustPrice", false);
        result_code = getIntent().getIntExtra("result_code", -1);
        promotion_type = getIntent().getIntExtra("promotion_type", 0);
        initView();
    }



    private void initView() {

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator stops before the request is sent, and the list changes only when
                // the response arrives.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter = new SelectPromotionItemAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The chosen ProductBean is returned as a Serializable extra under "data", and the
                // cast throws if the class does not implement Serializable.
                intent.putExtra("data", (Serializable) mData.get(position));
                // The result code is the caller's result_code, so the caller must match that
                // value.
                setResult(result_code, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        // The first page is fetched once here at creation, with no reload on resume.
        bindData(true);
    }


    /**
     * isRefresh true restarts at page 0 and replaces mData, and false moves to the next page and
     * appends.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
            pageKeyword = keyword;
        }  else {
            // If the request fails, a load-more steps page back so retrying fetches the same page.
            page++;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_start", page * 15);
        params.put("page_size", 15);
        // The keyword is sent even when empty.
        params.put("keyword", pageKeyword);
        if (isMustPrice)
            params.put("activity", 1);
        if (promotion_type != 0)
            params.put("promotion_type", promotion_type);
        RetrofitService.getProductPromotionPage(params).subscribe(RetrofitService.<BaseModel<ProductBean>>newSubscriber(
                this, new ActionRequest<BaseModel<ProductBean>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh)
                            page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ProductBean> data) {
                        // Code 1 means success; any other code shows the server message and leaves
                        // mData as it was.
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
                // Submit stores the query and reloads from page 0, while plain typing only updates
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
