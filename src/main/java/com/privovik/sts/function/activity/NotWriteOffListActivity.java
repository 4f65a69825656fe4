/*
 * Lists activities not yet written off, ten per page, with pull-to-refresh, load-more, a toolbar
 * keyword search and tap-to-select. initView sets up the list and starts the first load; this
 * screen has no onResume reload. bindData sends the current page and keyword and puts the response
 * into the adapter, and mData keeps the list setmData returns so clicks can mark items. The search
 * listener shares keyWord and page with bindData.
 */
package com.privovik.sts.function.activity;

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
import com.privovik.sts.function.activity.adapter.ActivitySelectAdapter;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotWriteOffListActivity extends BaseActivity {

    @InjectView(R.id.organization_stock_rv)
    XRecyclerView mRv;

    private int page = 0;

    private ArrayList<ActivityInfoData> mData;
    private ActivitySelectAdapter adapter;
    private SearchView searchView;
    /**
     * Current search text. It is updated on every keystroke but sent only when non-empty, so
     * clearing the box drops the keyword from the next request.
     */
    private String keyWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organization_stock_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("未核销活动");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page =0;
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        // The adapter is created while mData is still null; mData is assigned from setmData once
        // data arrives.
        adapter = new ActivitySelectAdapter(this,mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an unchecked item clears the check on every loaded item and then checks
                // it. Tapping the item that is already checked changes nothing. Example: with item
                // 1 checked, tapping item 3 leaves only item 3 checked.
                if(!mData.get(position).isChecked()) {
                    for (ActivityInfoData data : mData) {
                        data.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                    // Redraws the whole list, since any number of rows may have lost their check.
                    adapter.notifyDataSetChanged();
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
     * The paging map is built from page and keyWord at call time, so callers set page before
     * calling.
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // For null or empty text the keyword entry is left out, so the request carries no filter.
        if(!TextUtils.isEmpty(keyWord))
            vs.put("keyword",keyWord);

        RetrofitService.getNotWriteOffActivity(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more steps page back so the next load-more retries it;
                        // refresh errors leave page at 0.
                        if(!isRefresh && page > 0)
                            page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityInfoData> baseModel) {
                        if(baseModel.getCode() == 1){
                            if(isRefresh){
                                adapter.setmData(null);
                                mData = adapter.setmData(baseModel.getData());
                            }else
                                mData = adapter.setmData(baseModel.getData());
                            
                        }else {
                            ToastUtil.show(baseModel.getMsg());
                            // Same rollback as in onError, for when the server answers with a
                            // non-success code.
                            if(!isRefresh && page > 0)
                                page--;
                        }

                    }
                },true));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        final MenuItem item = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("活动类型、名称、创建人");
        EditText  textView= (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit stores the query, drops focus and reloads from the first page.
                keyWord = query;
                searchView.clearFocus();
                page = 0;
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only stores the text and sends no request until submit. Any refresh or
                // load-more before then already uses the typed text.
                keyWord = newText;
                return false;
            }
        });
        return true;
    }


}
