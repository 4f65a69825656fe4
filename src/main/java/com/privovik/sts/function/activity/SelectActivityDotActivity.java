/*
 * Lets the user pick an outlet for an activity from a searchable, paged list, and forwards the
 * choice to DistributorSelectActivity. onCreate reads the activity and product details from the
 * Intent, then initView sets up the list and loads the first page. bindData requests pages of 20
 * rows, filtered by activity_id and the current keyWord. Its callback keeps the list the adapter
 * returns in mData. Tapping a row checks that outlet and unchecks the others, and the confirm view
 * sends the checked outlet along with the Intent values this screen received.
 */
package com.privovik.sts.function.activity;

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
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.ActivityDotAdapter;
import com.privovik.sts.function.activity.bean.ActivityDot;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectActivityDotActivity extends BaseActivity {
    @InjectView(R.id.select_activity_dot_rv)
    XRecyclerView mRv;
    private ActivityDotAdapter adapter;
    private ArrayList<ActivityDot> mData;
    /**
     * Zero-based page index; each page holds 20 rows, so page 2 starts at offset 40.
     */
    private int page = 0;
    /**
     * Current search text; when it is null or has zero length, no keyword filter is sent.
     */
    private String keyWord;
    private SearchView searchView;
    private long activity_id;
    private String activity_name;
    private int activity_type;
    private long product_id;
    private ArrayList<ActivityInfoItemData> productData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_activity_dot_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择网点");
        // Missing extras fall back to 0, or to null for activity_name.
        activity_id = getIntent().getLongExtra("activity_id", 0L);
        activity_name = getIntent().getStringExtra("activity_name");
        activity_type = getIntent().getIntExtra("activity_type", 0);
        product_id = getIntent().getLongExtra("product_id", 0L);
        productData = (ArrayList<ActivityInfoItemData>) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        // mData is still null when the adapter is created; it is later replaced by the list that
        // setmData returns.
        adapter = new ActivityDotAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the outlet that is already checked does nothing; tapping another one
                // unchecks every outlet before checking it.
                if (!mData.get(position).isChecked()) {
                    for (ActivityDot dot : mData) {
                        dot.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                }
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
                // The indicator is closed right after the request is sent, while the response
                // arrives later.
                page = 0;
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
        mRv.setAdapter(adapter);
        // Loads the first page as soon as the list is ready.
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_start", page * 20);
        map.put("page_size", 20);
        map.put("activity_id", activity_id);
        // TextUtils.isEmpty covers both null and zero-length text, so a cleared search drops the
        // keyword parameter.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyword", keyWord);
        }

        RetrofitService.getActivityPoint(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityDot>>() {
            @Override
            public void onError(String str, int resultCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityDot> model) {
                // Only code 1 updates the list; other codes show the server message.
                if (model.getCode() == 1) {
                    if (isRefresh) {
                        SelectActivityDotActivity.this.adapter.setmData(null);
                        mData = SelectActivityDotActivity.this.adapter.setmData(model.getData());
                    } else {
                        mData = SelectActivityDotActivity.this.adapter.setmData(model.getData());
                    }
                } else {
                    ToastUtil.show(model.getMsg());
                }
            }
        }, true));
    }

    @OnClick(R.id.select_activity_dot_confirm_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_activity_dot_confirm_tv:
                // The loop keeps the last checked outlet it finds; if none is checked, the user is
                // prompted and nothing starts.
                ActivityDot dot = null;
                // The list stays null until the first successful load
                if (mData != null) {
                    for (ActivityDot data : mData) {
                        if (data.isChecked()) {
                            dot = data;
                        }
                    }
                }
                if (dot == null) {
                    ToastUtil.show("请先选择网点");
                    break;
                }
                // The chosen outlet goes as the "dot" extra, next to the activity and product
                // values read in onCreate.
                Intent intent = new Intent(this, DistributorSelectActivity.class);
                intent.putExtra("product_id", product_id);
                intent.putExtra("activity_id", activity_id);
                intent.putExtra("activity_name", activity_name);
                intent.putExtra("activity_type", activity_type);
                intent.putExtra("dot", dot);
                startActivity(intent);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem searchMenu = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);
        searchView.setQueryHint("网点名称");
        // The inner text field is found by the search_src_text id so that its text and hint can be
        // drawn white.
        EditText et = (EditText) searchView.findViewById(R.id.search_src_text);
        et.setTextColor(Color.WHITE);
        et.setHintTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting restarts from page 0 with the keyword and hides the keyboard by
                // clearing focus; returning false leaves the SearchView's default submit handling
                // in place.
                keyWord = query;
                page = 0;
                searchView.clearFocus();
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only stores the text and sends no request, but the stored text is also
                // sent by later refreshes and load-mores.
                keyWord = newText;
                return false;
            }
        });
        return true;
    }

}
