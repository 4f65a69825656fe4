/*
 * Shows a paged, searchable list of activities from the server and opens a follow-up screen for
 * the tapped entry. bindData fetches ten entries a page. It runs when the screen is created or
 * resumed, pulled to refresh, scrolled to load more, or a search is submitted, and each trigger
 * sets the shared page and keyword fields before calling it. The selectType extra decides what a
 * tap does: in implement mode only activities whose wf_state is 3 go on to
 * SelectActivityDotActivity with their linked items, and otherwise ActivityInfoActivity opens with
 * the activity id.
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

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.ActivitySelectAdapter;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivitySelectActivity extends BaseActivity {

    @InjectView(R.id.activity_select_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index that bindData turns into the request offset, so it must be set before
     * each call.
     */
    private int page;
    private ActivitySelectAdapter adapter;
    /**
     * List returned by the adapter after the last successful load; item clicks index into it by
     * adapter position.
     */
    private ArrayList<ActivityInfoData> mData;
    private SearchView searchView;
    /**
     * Search text, sent as keyword when non-empty; it follows every edit of the search box, not
     * only submits.
     */
    private String keyWord;

    /**
     * Read from the selectType extra with default 0 and compared with
     * ActivityManagementActivity.GO_INTENT_TYPE_IMPLEMENT to choose the click behaviour.
     */
    private int selectType;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择活动");
        selectType = getIntent().getIntExtra("selectType",0);
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page, and bindData(true) clears the
                // adapter before showing the result.
                page = 0;
                bindData(true);
                mRv.refreshComplete();
            }
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so bindData asks for the next offset:
                // going from page 1 to 2 sends page_start 20.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new ActivitySelectAdapter(this, null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectType == ActivityManagementActivity.GO_INTENT_TYPE_IMPLEMENT){
                    ActivityInfoData activityInfoData = mData.get(position);

                    // Only entries with wf_state 3 may go on; any other state shows a toast and
                    // stops here.
                    if (activityInfoData.getWf_state() != 3){
                        ToastUtil.show("活动还没有审核完成，不能添加执行");
                        return;
                    }

                    ArrayList<ActivityInfoItemData> productData = new ArrayList<>();
                    Intent intent = new Intent(ActivitySelectActivity.this,SelectActivityDotActivity.class);

                    for (ActivityInfoItemData data : activityInfoData.getActivityItems()){
                        //只保留关联了促销或商品的项
                        if (data.getPromotion_id() > 0 || data.getProduct_id() > 0){
                            productData.add(data);
                        }
                    }
                    // The next screen gets the activity id, name, type and product id plus the
                    // filtered item list under these keys.
                    intent.putExtra("activity_id",activityInfoData.getId());
                    intent.putExtra("activity_name",activityInfoData.getActivity_name());
                    intent.putExtra("activity_type",activityInfoData.getActivity_type());
                    intent.putExtra("product_id",activityInfoData.getProduct_id());
                    intent.putExtra("data",productData);
                    startActivity(intent);
                }else {
                    // For any other selectType, the detail screen opens with only the activity id.
                    Intent intent = new Intent(ActivitySelectActivity.this,ActivityInfoActivity.class);
                    intent.putExtra("id",mData.get(position).getId());
                    startActivity(intent);
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mRv.setAdapter(adapter);
        bindData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first page is requested here as well as
        // from initView. Coming back from a follow-up screen reloads page 0 with the current
        // keyword.
        page = 0;
        bindData(true);
    }

    /**
     * Requests one page of 10. A failed request leaves the list as it was and steps a load-more
     * page back. A code other than 1 shows the server message instead.
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        // page_start is an entry offset, not a page number: page 3 sends 30 with page_size 10.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        if (!TextUtils.isEmpty(keyWord)) {
            vs.put("keyword", keyWord);
        }
        RetrofitService.getActivityListPage(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh) {
                            page--;
                        }
                    }
                    @Override
                    public void finished() {
                    }
                    @Override
                    public void call(BaseModel<ActivityInfoData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // On refresh the adapter is first given null and then the new
                                // page, while load-more hands the page over directly. Whatever
                                // list setmData returns becomes mData, which item clicks read
                                // from.
                                adapter.setmData(null);
                                mData = adapter.setmData(baseModel.getData());
                            } else {
                                mData = adapter.setmData(baseModel.getData());
                            }
                        }else{
                            // Any code other than 1 leaves the list and mData untouched.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        // The search item's action view is cast to the support SearchView, and its inner text
        // field is found by search_src_text so the typed and hint text can be made white.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("活动类型、名称、创建人");
        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting restarts paging at page 0 with the submitted text and drops focus
                // from the box; returning false leaves the default handling to the SearchView.
                keyWord = s;
                searchView.clearFocus();
                page = 0;
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only stores the text; no request is sent until a submit, refresh, load-more or
                // resume.
                keyWord = s;
                return false;
            }
        });
        return true;
    }
}
