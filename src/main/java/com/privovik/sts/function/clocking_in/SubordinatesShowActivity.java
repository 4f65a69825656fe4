/*
 * Shows a paged list of subordinate users, fetched through RetrofitService.getSubordinates, with
 * pull-to-refresh, load-more and a toolbar search. page and keyWord are shared state: the loading
 * listener and the search box change them, bindData turns them into request parameters, and the
 * response goes into the adapter. Tapping a row opens PositioningHistoryActivity for that user.
 */
package com.privovik.sts.function.clocking_in;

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
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubordinatesShowActivity extends BaseActivity {

    @InjectView(R.id.activity_show_recycler_view)
    XRecyclerView mRv;

    private SearchView searchView;

    private SubordinatesListAdapter adapter;
    /**
     * One-based page number; bindData derives the request offset from it.
     */
    private int page = 1;

    private String keyWord;

    /**
     * Holds the list returned by the adapter's setData, which is the same list the adapter shows,
     * so a clicked position indexes the same UserModel.
     */
    private ArrayList<UserModel> mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list_layout);
        ButterKnife.inject(this);
        setToolbarTitle("下级人员列表");
        initView();
    }

    private void initView(){

        adapter = new SubordinatesListAdapter(this, null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SubordinatesShowActivity.this, PositioningHistoryActivity.class);
                // The whole user object goes under the "userInfo" key, so UserModel must be
                // Serializable for this cast to succeed.
                intent.putExtra("userInfo", (Serializable) mData.get(position));
                startActivity(intent);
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
                // A refresh restarts from the first page, and bindData(true) then clears the
                // adapter before adding the new rows.
                page = 1;
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                // The page advances before the request, and onError steps it back so a failed
                // load-more retries the same page next time.
                page ++;
                bindData(false);
            }
        });

        bindData(true);
    }

    private void bindData(final boolean isRefresh){
        Map<String, Object> map = new HashMap<>();
        // Each page holds twice App.page_size rows. With a page_size of 10, page 3 asks for 20
        // rows starting at offset 40.
        map.put("page_start", (page - 1) * (App.page_size * 2));
        map.put("page_size", (App.page_size * 2));
        // An empty or null keyword is left out, so a request without a search sends no keyword.
        if (!TextUtils.isEmpty(keyWord)){
            map.put("keyword", keyWord);
        }
        map.put("parentsOrchildren", 3);

        RetrofitService.getSubordinates(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<UserModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only load-more moves page forward, so only it is undone here; a refresh
                        // or a submit has already reset page to 1.
                        if (!isRefresh) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<UserModel> baseModel) {
                        // A code of 1 marks success; any other code shows the response message and
                        // leaves the list as it is.
                        if (baseModel.getCode() == 1){
                            if (isRefresh) {
                                // Clearing first turns this into a replace, since setData
                                // otherwise appends.
                                adapter.setData(null);
                                mData = adapter.setData(baseModel.getData());
                            } else {
                                mData = adapter.setData(baseModel.getData());
                            }
                        }else{
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("用户名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting a query starts a fresh search from page 1; returning false keeps
                // SearchView's default handling.
                SubordinatesShowActivity.this.keyWord = query;
                page = 1;
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only records the text, and it goes out with the next request, whether
                // that comes from a submit, a refresh or a load-more.
                SubordinatesShowActivity.this.keyWord = newText;
                return false;
            }
        });
        return true;
    }
}
