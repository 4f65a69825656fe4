/*
 * Lets the user pick one product activity from a paged, searchable list and returns it to the
 * caller. initView wires pull-to-refresh and load-more to bindData and sets up an adapter over
 * mData, which bindData fills from the activity-list request. An item click toggles a single
 * checked item, a long click opens the activity's info screen, and submit puts the checked item
 * into the result and finishes. The search box updates keyWord, but a query reaches the request
 * only when a refresh copies it into pageKeyWord.
 */
package com.privovik.sts.function.implement;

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
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity_new.ActivityInfoActivity;
import com.privovik.sts.function.apply.adapter.SelectActivityAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SelectActivityActivity extends BaseActivity {
    @InjectView(R.id.activity_select_rv)
    XRecyclerView mRv;

    private SelectActivityAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so it is changed in place (clear, addAll,
     * checked flags) and never replaced.
     */
    private ArrayList<ActivityListItem> mData = new ArrayList<>();

    private SearchView searchView;
    /**
     * Last text typed or submitted. It affects requests only after a refresh copies it into
     * pageKeyWord.
     */
    private String keyWord;//搜索关键字
    /**
     * Keyword frozen at the last refresh and reused for every later page, so load-more stays
     * within the same result set.
     */
    private String pageKeyWord;
    /**
     * Zero-based page index. Load-more increments it before requesting, and failures step it back.
     */
    private int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.implement_activity_select_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择活动");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator is stopped at once; the data arrives later through bindData's
                // callback.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        adapter = new SelectActivityAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item is selectable only when both start and end time are set and wf_state is
                // 3. Otherwise a warning is shown and nothing changes.
                if (!TextUtils.isEmpty(mData.get(position).getStart_time()) && !TextUtils.isEmpty(mData.get(position).getEnd_time())) {
                    if (mData.get(position).getWf_state() != 3) {
                        MyToast.showWarn("未审核通过不能选择");
                    } else {
                        // Clicking the checked item unchecks it. Clicking another item clears
                        // every flag first, so at most one item is checked.
                        if (mData.get(position).isChecked()) {
                            mData.get(position).setChecked(false);
                        } else {
                            //取消所有的选中
                            for (ActivityListItem it :
                                    mData) {
                                it.setChecked(false);
                            }
                            mData.get(position).setChecked(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    MyToast.showWarn("无效活动不能选择");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long click opens the info screen with the item's id, table name and process
                // id, regardless of its state.
                Intent intent=new Intent(SelectActivityActivity.this,ActivityInfoActivity.class);
                intent.putExtra("table_id",mData.get(position).getId());
                intent.putExtra("table_name","t_product_activity");
                intent.putExtra("process_id",mData.get(position).getWf_process_id());
                startActivity(intent);
            }
        });
        mRv.setAdapter(adapter);

        bindData(true);
    }

    /**
     * 获取活动列表
     */
    public void bindData(final boolean isRefresh) {
        // Refresh restarts at page 0 and snapshots the current keyword. Load-more advances the
        // page and reuses that snapshot.
        if (isRefresh) {
            page = 0;
            pageKeyWord = keyWord;
        } else {
            page++;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("org_id", SharedPreferencesUtil.getMainOrg());
        if (!TextUtils.isEmpty(pageKeyWord)) {
            param.put("keyword", pageKeyWord);
        }
        param.put("order_by", 0);//排序规则
        // Each page holds twice App.page_size items. If page_size were 10, page 2 would ask for 20
        // items starting at 40.
        param.put("page_start", page * (App.page_size * 2));//开始位置
        param.put("page_size", App.page_size * 2);//每页个数
        param.put("is_app", 1);//移动端
        param.put("my_data", 0);//所有数据
        //当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        param.put("now_time", sdf.format(new Date()));
        RetrofitService.getProductActivityList(param)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityListItem>>() {
                    @Override
                    public void onError(String msg, int code) {
                        // A failed load-more undoes its increment so the next attempt asks for the
                        // same page. The page > 0 check keeps the index from going negative.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityListItem> model) {
                        if (model.getCode() == 1) {
                            // Refresh replaces the list, while load-more appends, so results build
                            // up across pages.
                            if (isRefresh)
                                mData.clear();

                            mData.addAll(model.getData());

                            adapter.notifyDataSetChanged();
                        } else {
                            // Same rollback as in onError, here for a non-success code.
                            if (!isRefresh && page > 0) page--;
                            MyToast.showWarn(model.getMsg());
                        }
                    }
                }, true));
    }



    @OnClick({R.id.activity_select_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_select_submit_tv:
                Intent intent = new Intent();
                // If several items were checked, the last one wins. With none checked the result
                // carries no data extra, yet RESULT_OK is still returned.
                for (ActivityListItem it :
                        mData) {
                    if (it.isChecked())
                        intent.putExtra("data", it);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //填充菜单
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        //获取搜索菜单项
        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("请输入活动名称");
        EditText searchEditText = (EditText) searchView
                .findViewById(R.id.search_src_text);
        //将搜索框的默认文本颜色设置成白色
        searchEditText.setTextColor(Color.WHITE);
        //将搜索框的默认文本的提示文本颜色设置成白色
        searchEditText.setHintTextColor(Color.WHITE);
        searchView
                .setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Submitting stores the query and forces a refresh, which moves it into
                        // pageKeyWord. Returning false leaves the SearchView's default handling in
                        // place.
                        keyWord = query;
                        //查询结果表单
                        searchView.clearFocus();
                        bindData(true);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Typing only records the text; nothing reloads until submit or
                        // pull-to-refresh. An emptied box then drops the keyword from the request.
                        keyWord = newText;
                        return false;
                    }
                });

        return true;
    }
}
