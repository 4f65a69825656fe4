/*
 * Lists staff members from the server in a recycler view and returns the tapped member to the
 * calling screen as a result. A search box in the toolbar fills keyword, which bindData sends as
 * user_name together with page_start and page_size values. Each response replaces both mData and
 * the adapter's list. Typing schedules a search 1.5 seconds later, which runs only if the query
 * text is unchanged and search is still set. Submitting clears search and queries at once.
 */
package com.privovik.sts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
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
import com.privovik.sts.model.StaffModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 职员列表界面
 *
 */
public class StaffActivity extends BaseActivity {

    private int page = 1;   //页数
    private String keyword = "";
    /**
     * Set by every keystroke and cleared on submit, so a delayed search still pending is dropped
     * once the user submits.
     */
    private boolean search = false; //是否在搜索
    private Handler handler = new Handler();
    private SearchView searchView;

    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_contacts, menu);
        MenuItem item = menu.findItem(R.id.menu_contacts_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);

        searchView.setQueryHint("姓名、全拼、简拼");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                search = false;
                search();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                search(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Debounces typing: each change posts its own check, and only a check whose key still matches
     * the current query after 1500 ms runs a search. For example, typing a, ab and abc within the
     * delay runs only the abc check.
     */
    private void search(final String key){
        search = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(search && key.equals(searchView.getQuery().toString())){
                    search();
                }
            }
        }, 1500);

    }

    private boolean checked = false;
    /**
     * Resets to the first page and reloads with the current query text, passing false as the
     * isShow flag to the subscriber.
     */
    public void search(){
        if(checked){
            ToastUtil.show(getApplicationContext(), "正在处理中，请稍后再点！");
            return;
        }
        // Reads searchView, so this depends on onCreateOptionsMenu having run first.
        keyword = searchView.getQuery().toString();
        page = 1;
        bindData(false);
    }

    private ArrayList<StaffModel> mData = new ArrayList<>();
    private StaffAdapter mAdapter;
    /**
     * Filled by ButterKnife.inject in onCreate and null before that.
     */
    @InjectView(R.id.staff_rv)  XRecyclerView mRv;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.staff_a);
        setToolbarTitle("职员列表");
        // Must follow setContentView so the injector finds staff_rv in the inflated layout, and
        // must precede initView, which uses mRv.
        ButterKnife.inject(this);
        initView();
        // The first load sends page 1 and the initial empty keyword.
        bindData();
    }

    private void initView(){
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(false);
        mAdapter = new StaffAdapter(this, mData);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mData, which each response replaces with the same list given to
                // the adapter, so it matches the row that was tapped.
                StaffModel data = mData.get(position);
                Intent intent = new Intent();
                intent.putExtra("data", data);
                // The chosen StaffModel goes back under the data extra with RESULT_OK, and the
                // screen then closes.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    public void bindData(){
        bindData(true);
    }

    private void bindData(boolean isShow){
        Map<String, Object> params = new HashMap<>();
        // page is 1-based, so page 1 sends page_start 0; if page_size were 20, page 2 would send
        // 20.
        params.put("page_start", (page-1)*App.page_size);
        params.put("page_size", App.page_size);
        // keyword starts as an empty string rather than null, so user_name is sent even before
        // anything is typed.
        if(keyword != null)
            params.put("user_name", keyword);
        RetrofitService.getUserByName(params)
                .subscribe(RetrofitService.newSubscriber(StaffActivity.this, new ActionRequest<BaseModel<StaffModel>>(){
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void call(BaseModel<StaffModel> baseModel) {
                        // The activity's list is swapped for the response list, and the same
                        // reference goes to the adapter, which keeps the click handler and the
                        // rows on one list.
                        mData = baseModel.getData();
                        mAdapter.setAdapter(mData);
                    }

                    @Override
                    public void finished() {
                    }
                }, isShow));
    }

}
