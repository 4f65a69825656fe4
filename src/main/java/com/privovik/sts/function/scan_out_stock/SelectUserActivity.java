/*
 * Lists Library entries from the getLibrary request in a list with pull-to-refresh and load-more,
 * plus a search box, and returns the tapped entry to the caller. bindData keeps page, the search
 * keywords and the accumulated mData in step. A refresh restarts at page 0 with the current
 * keyword, load more moves on one page, and a failed load more steps the page back. Tapping a row
 * puts that Library into the result intent under "data" with RESULT_OK and finishes, so the caller
 * gets it back when it started this screen for a result.
 */
package com.privovik.sts.function.scan_out_stock;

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
import com.privovik.sts.function.distribution.adapter.SelectUserAdapter;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectUserActivity extends BaseActivity {

    @InjectView(R.id.select_user_rv)
    XRecyclerView mRv;

    private SelectUserAdapter adapter;
    /**
     * Zero-based page index; each page holds 15 rows, so page n starts at row n * 15.
     */
    private int page = 0;
    private String keyword = "";
    /**
     * The keyword fixed at the last refresh, so load more keeps asking for the same search even if
     * the box has changed since then.
     */
    private String pageKeyword = "";

    private SearchView searchView;
    private ArrayList<Library> mData = new ArrayList<>();

    /**
     * Read from the "order_id" extra with 0 as the default; only a positive value is sent to the
     * server.
     */
    private long order_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_user_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        order_id = getIntent().getLongExtra("order_id",0);
        setCenterToolbarColor("选择配送员");
        initView();
    }



    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is closed before the request is sent rather than when it finishes,
                // so no later callback has to end it.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        adapter = new SelectUserAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The Library at this position goes into the intent as Serializable, so the cast
                // fails at run time unless Library implements Serializable.
                intent.putExtra("data", (Serializable) mData.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        mRv.setAdapter(adapter);

        // The first load is done as a refresh, so page and pageKeyword start from their reset
        // values.
        bindData(true);
    }

    /**
     * With isRefresh true it restarts from page 0 and replaces the list; with false it asks for
     * the next page and appends it. Example: after a refresh and two load-mores, page is 2, so
     * page_start is 30 and rows 30 to 44 are requested.
     */
    private void bindData(final boolean isRefresh) {

        if(isRefresh){
            page = 0;
            // Only a refresh picks up the typed keyword; load more reuses whatever it was at that
            // refresh.
            pageKeyword = keyword;
        } else {
            page++;
        }

        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        vs.put("role_type",1);// 配送员
        // An empty keyword sends no keyword parameter at all, rather than an empty one.
        if(!TextUtils.isEmpty(pageKeyword)){
            vs.put("keyword",pageKeyword);
        }
        if(order_id > 0){
            vs.put("order_id",order_id);
        }

        RetrofitService.getLibrary(vs)
                .subscribe(RetrofitService.<BaseModel<Library>>newSubscriber(SelectUserActivity.this, new ActionRequest<BaseModel<Library>>() {
                    @Override
                    public void call(BaseModel<Library> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // A refresh drops the old rows only once the reply succeeds, so a
                            // failed refresh leaves the previous list on screen.
                            if(isRefresh) {
                                mData.clear();
                            }
                            mData.addAll(baseModel.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // Undoes the page step made for this load more, so the next attempt
                            // asks for the same page again; the page > 0 check keeps page from
                            // going below zero.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Same rollback when the request itself fails; a failed refresh needs
                        // none, because page is already 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }
                },true));

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("人员名称");

        // Gives the text and hint of the search box's inner field the same grey and sets its size
        // to 16 sp.
        EditText edit = (EditText) searchView.findViewById(R.id.search_src_text);
        edit.setTextColor(Color.parseColor("#797979"));
        edit.setHintTextColor(Color.parseColor("#797979"));
        edit.setTextSize(16);

        // Submit reloads from page 0 with the new keyword. Typing only stores it, so a later pull
        // also uses the typed text.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String s) {
                keyword = s;
                searchView.clearFocus();
                bindData(true);
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                keyword = newText;
                return false;
            }
        });

        return true;

    }

}
