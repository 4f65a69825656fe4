/*
 * Lists the users returned by the subordinates query in a paged recycler view with search, and
 * opens AddressInfoActivity for the tapped user. initView builds the adapter and loads page 0.
 * Pull refresh resets page to 0, load more advances it, and both go through bindData. The search
 * view stores typed text in keyWord, but bindData copies it into loadedKeyWord only on a refresh,
 * so paging keeps the keyword of the last refresh.
 */
package com.privovik.sts.function.attendance;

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
import com.privovik.sts.function.attendance.adapter.SubordinatesAdapter;
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 员工下属接口界面
 *
 */
public class SubordinatesActivity extends BaseActivity {
    @InjectView(R.id.subordinates_rv)
    XRecyclerView mRv;
    /**
     * mData is replaced by whatever adapter.setmData returns, so it stays the list that click
     * positions index into.
     */
    private ArrayList<UserModel> mData;
    private SubordinatesAdapter adapter;
    /**
     * Zero-based page index, multiplied by the request size to give page_start.
     */
    private int page = 0;
    private SearchView searchView;
    private String keyWord;
    /**
     * Keyword the current list was loaded with; load more reuses it so every page of one list uses
     * the same query.
     */
    private String loadedKeyWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subordinates_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("下级人员");
        initView();
    }

    private void initView() {
        mData = new ArrayList<>();
        adapter = new SubordinatesAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SubordinatesActivity.this, AddressInfoActivity.class);
                // The user goes over serialized under "userInfo", the key AddressInfoActivity
                // reads; position indexes mData.
                intent.putExtra("userInfo", (Serializable) mData.get(position));
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setLoadingMoreEnabled(true);
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page advances before the request and is changed back if the request fails.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        mRv.setAdapter(adapter);
        bindData(true);
    }

    /**
     * @param isRefresh true刷新，false 加载更多
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        if (isRefresh) {
            loadedKeyWord = keyWord;
        }
        //page_start:开始条数
        //page_size:取条数
        map.put("page_start", page * (App.page_size * 2));
        map.put("page_size", App.page_size * 2);
        //查询的关键字
        if (!TextUtils.isEmpty(loadedKeyWord)) {
            map.put("keyword", loadedKeyWord);
        }
        //上下级查询范围
        map.put("parentsOrchildren", 3);
        RetrofitService.getSubordinates(map).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<UserModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Undoes the increment from onLoadMore so the next load more asks for the same
                // page; a refresh already sits at page 0.
                if (!isRefresh) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<UserModel> baseModel) {
                if (baseModel.getCode() == 1) {
                    if (isRefresh) {
                        // A refresh first passes null to the adapter, then the new page; load more
                        // skips the null step and passes only the new page.
                        adapter.setmData(null);
                        mData = adapter.setmData(baseModel.getData());
                    } else {
                        mData = adapter.setmData(baseModel.getData());
                    }
                } else {
                    // A non-success code is handled like a failure: the load-more page is rolled
                    // back and the message is shown.
                    if (!isRefresh) {
                        page--;
                    }
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }


    /**
     * Sets up the search action: hint text, white text and hint colors, and the listeners that
     * update keyWord.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("用户名称");
        // search_src_text is looked up inside the SearchView to reach its text field, and the cast
        // expects an EditText.
        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit resets to page 0 and refreshes, which copies this keyword into
                // loadedKeyWord; clearFocus takes focus off the search field.
                keyWord = query;
                page = 0;
                searchView.clearFocus();
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only stores the keyword. It is sent with the next submit or pull refresh.
                keyWord = newText;
                return false;
            }
        });
        return true;
    }
}
