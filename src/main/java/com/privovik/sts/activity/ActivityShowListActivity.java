/*
 * Shows a paged, searchable list of activities and handles a tap in one of two modes, chosen by
 * the isReturn extra. It either returns the tapped, approved item to the caller or opens that
 * item's detail screen. bindData builds each query from page, keyWord and the launch extras, and
 * appends the reply to the adapter. mData holds the adapter's live list, so tap positions index
 * the rows shown. Refresh and a submitted search reset page to 1 and clear the list, while
 * load-more advances page and appends.
 */
package com.privovik.sts.activity;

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
import com.privovik.sts.function.activity_new.ActivityInfoActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动展示此activity
 */
public class ActivityShowListActivity extends BaseActivity {

    @InjectView(R.id.activity_show_recycler_view)
    XRecyclerView mRv;
    private ActivityShowListItemAdapter adapter;
    private List<ActivityListItem> mData;
    private String keyWord = "";
    private SearchView searchView;
    /**
     * Page number starting at 1; bindData turns it into an offset.
     */
    private int page = 1;
    private boolean isReturn;
    /**
     * Optional extra that names one extra query parameter. When non-null, it is sent with value as
     * its value, and only in selection mode.
     */
    private String key;
    private int value;
    private int is_app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list_layout);
        // Must follow setContentView so the injector can find activity_show_recycler_view in the
        // inflated layout.
        ButterKnife.inject(this);
        setCenterToolbarColor("活动列表");
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        key = getIntent().getStringExtra("key");
        value = getIntent().getIntExtra("value", 0);
        is_app = getIntent().getIntExtra("is_app", 0);
        initView();
    }

    private void initView() {
        // Starts with no data, and mData stays null until the first successful reply. With zero
        // rows, no tap can reach the listener.
        adapter = new ActivityShowListItemAdapter(this, null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isReturn) {
                    // Selection mode first rejects rows missing a start or end time, which are the
                    // rows the adapter shows as invalid, and then any row whose wf_state is not 3.
                    if (TextUtils.isEmpty(mData.get(position).getStart_time()) || TextUtils.isEmpty(mData.get(position).getEnd_time())) {
                        ToastUtil.show("无效活动不能选择");
                    } else {
                        if (mData.get(position).getWf_state() != 3) {
                            ToastUtil.show("未审核通过不能选择");
                        } else {
                            Intent intent = new Intent();
                            // The whole item travels back under the data extra, so the caller
                            // receives every field, not just the id.
                            intent.putExtra("data", mData.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                } else {
                    // Browse mode passes only the id, the fixed table name, the state and the
                    // process id to the detail screen.
                    Intent intent = new Intent(ActivityShowListActivity.this, ActivityInfoActivity.class);
                    intent.putExtra("table_id", mData.get(position).getId());
                    intent.putExtra("table_name", "t_product_activity");
                    intent.putExtra("Wf_state", mData.get(position).getWf_state());
                    intent.putExtra("process_id", mData.get(position).getWf_process_id());
                    startActivity(intent);

                }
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
                page = 1;
                // The refresh spinner is stopped at once, before the request finishes, and the
                // list is cleared only when the reply arrives.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                page++;
                bindData(false);
            }
        });
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        // Each request is scoped to the org of the user's main authority, read again on every
        // call.
        vs.put("org_id", App.getUserModel().getMainAuthority().getOrg().getId());
        if (!keyWord.isEmpty()) {
            vs.put("keyword", keyWord);
        }
        vs.put("order_by", 0);
        // Pages are twice App.page_size long. With a page_size of 10, page 3 gives page_start 40
        // and page_size 20.
        vs.put("page_start", (page - 1) * (App.page_size * 2));
        vs.put("page_size", App.page_size * 2);
        // Selection mode sends my_data 0, is_app and today's date as now_time in yyyy-MM-dd form;
        // browse mode sends only my_data 1.
        if (isReturn) {
            vs.put("is_app", is_app);
            if (key != null) vs.put(key, value);
            vs.put("my_data", 0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            vs.put("now_time", sdf.format(new Date()));
        } else {
            vs.put("my_data", 1);
        }
        RetrofitService.getProductActivityList(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityListItem>>() {

            @Override
            public void call(BaseModel<ActivityListItem> baseModel) {
                if (baseModel.getCode() == 1) {
                    if (isRefresh) {
                        // setData(null) swaps in a fresh empty list and the reply is then appended
                        // to it. mData ends up pointing at the adapter's own list.
                        adapter.setData(null);
                        mData = adapter.setData(baseModel.getData());
                    } else {
                        mData = adapter.setData(baseModel.getData());
                    }
                } else {
                    // A code other than 1 leaves the current rows untouched and only shows the
                    // server's message.
                    ToastUtil.show(ActivityShowListActivity.this, baseModel.getMsg());
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }
        }, true));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        //拿到SearchView控件
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("活动名称");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting restarts from page 1 with the new keyword and a cleared list.
                keyWord = s;
                page = 1;
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing only stores the text, so the next refresh or load-more uses it even if it
                // was never submitted. Clearing the box drops keyword from the query.
                keyWord = s;
                return false;
            }
        });
        return true;
    }
}
