/*
 * Shows the current user's reimbursement records as a paged, pull-to-refresh list with a search
 * box. onCreate reads the launch type, then loads page 1; refresh, load-more and debounced search
 * all change page or keyword and call bindData. Each server response either replaces or extends
 * mData, then a message to the handler pushes the list into the adapter. Tapping a row opens one
 * of three screens, chosen by the launch type and the row's workflow state and wait flag.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.privovik.sts.function.apply.ReimbursementInfoActivity;
import com.privovik.sts.function.apply_reiming.adapter.ApplyRListShowAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请列表界面
 */
public class ApplyReimingShowActivity extends BaseActivity {
    @InjectView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    private ApplyRListShowAdapter mAdapter;
    /**
     * Launch type for the full reimbursement list; it is the default branch wherever the type is
     * checked.
     */
    public final static int REQUEST_CODE_APPLY_FROM = 0x03;
    /**
     * Launch type for the pending list; it switches the title, the wf_states request value and the
     * row click target.
     */
    public final static int REQUEST_CODE_APPLY_FROM_STATES = 0x04;
    private int type;
    private int wf_states;
    private String keyword = "";
    /**
     * One-based page index; bindData turns it into a row offset, and onError undoes a failed
     * load-more increment.
     */
    int page = 1;
    /**
     * Reassigned on every refresh, so code must read the field each time and not keep an earlier
     * reference.
     */
    private  ArrayList<ApplyReimbursement> mData = new ArrayList<>();
    SearchView searchView;

    /**
     * Created while the activity is constructed, so it is tied to that thread's looper, and
     * message 2 updates the adapter there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    ToastUtil.show(msg.obj.toString());
                    break;
                case 2:
                    if(mAdapter == null) {
                        // Rebuilds the adapter only if it is still null. onCreate normally creates
                        // it in initView before any response arrives.
                        mAdapter = new ApplyRListShowAdapter(ApplyReimingShowActivity.this, mData);
                    }
                    // Hands the adapter the current mData, since a refresh may have replaced the
                    // list object it held.
                    mAdapter.setData(mData);
                    break;
            }

        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search,menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        // Both query callbacks route through search, which waits before loading, so fast typing
        // does not fire one request per keystroke.
        searchView.setQueryHint("编号、标题");
        //设置打开搜索视图后监听
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String key) {
                search(key);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String key) {
                search(key);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Debounces the query: after 1500 ms it loads only if the box still shows the same text.
     * Typing "ab" quickly leaves two posted tasks, and only the one for "ab" matches and reloads
     * page 1.
     */
    public void search(final String key) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (key.equals(searchView.getQuery().toString())) {
                    keyword = key;
                    page = 1;
                    bindData(true);
                }
            }
        },1500);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_apply_show);
        ButterKnife.inject(this);
        type = getIntent().getIntExtra("type",-1);
        wf_states = getIntent().getIntExtra("wf_states",-1);
        if(type == REQUEST_CODE_APPLY_FROM) {
            setToolbarTitle("报销列表");
        }else if(type == REQUEST_CODE_APPLY_FROM_STATES) {
            setToolbarTitle("待报销列表");
        }
        initView();
        // The first load replaces the list, because isRefresh is true.
        bindData(true);
    }

    /**
     * 初始化页面
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Ends the refresh animation before the request is sent, so it never waits for the
                // network result.
                mRecyclerView.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // Advances the page before loading. If the request fails, onError steps it back so
                // the next attempt asks for the same page.
                page ++;
                mRecyclerView.loadMoreComplete();
                bindData(false);
            }
        });
        mAdapter = new ApplyRListShowAdapter(this,mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Pending-list rows always open the await screen with the row's id, apply id and
                // code, whatever their state.
                if(type == REQUEST_CODE_APPLY_FROM_STATES){//待报销列表
                    Intent intent = new Intent(ApplyReimingShowActivity.this,ApplyReimingAwaitActivity.class);
                    intent.putExtra("id",mData.get(position).getId());
                    intent.putExtra("apply_id",mData.get(position).getApply_id());
                    intent.putExtra("code",mData.get(position).getReimbursement_code());
                    startActivity(intent);
                }else{//报销列表
                    // In the full list, state 2 with is_wait 0 opens the add screen with the row
                    // id as apply_id. State 2 with any other is_wait reopens the await screen
                    // marked as a return. Every other state opens the info screen.
                    if (mData.get(position).getWf_state() == 2){
                        if(mData.get(position).getIs_wait() == 0) {
                            Intent intent = new Intent(ApplyReimingShowActivity.this, ApplyReimingAddActivity.class);
                            intent.putExtra("apply_id", mData.get(position).getId());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(ApplyReimingShowActivity.this, ApplyReimingAwaitActivity.class);
                            intent.putExtra("id",mData.get(position).getId());
                            intent.putExtra("apply_id",mData.get(position).getApply_id());
                            intent.putExtra("isReturn",true);
                            startActivity(intent);
                        }
                    }else{
                        Intent intent = new Intent(ApplyReimingShowActivity.this, ReimbursementInfoActivity.class);
                        intent.putExtra("table_id", mData.get(position).getId());
                        intent.putExtra("table_name", "t_apply_reimbursement");
                        intent.putExtra("process_id", mData.get(position).getWf_process_id());
                        // isWait is added only when is_wait is exactly 1, so the receiver sees no
                        // extra otherwise.
                        if(mData.get(position).getIs_wait() == 1) {
                            intent.putExtra("isWait", true);
                        }
                        startActivity(intent);
                    }

                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Builds the page query from the fields page, type and keyword. isRefresh decides whether the
     * result replaces or appends to mData.
     */
    private void bindData(final boolean isRefresh) {
        Map<String,Object> vs = new HashMap<>();
        // Converts the one-based page to a row offset. Page 3 gives an offset of 2 *
        // App.page_size, and page 1 gives 0.
        vs.put("page_start",(page - 1) * App.page_size);
        vs.put("page_size",15);
        // The pending list asks for wf_states 0, and every other launch type asks for 1. my_data 1
        // is sent on every request.
        if(type == REQUEST_CODE_APPLY_FROM_STATES){//待报销列表
            vs.put("wf_states",0);
        }else{//报销列表
            vs.put("wf_states",1);
        }
        vs.put("my_data",1);
        vs.put("keyword",keyword);

        RetrofitService.getApplyReimbursementPage(vs)
                .subscribe(RetrofitService.<BaseModel<ApplyReimbursement>>newSubscriber(this, new ActionRequest<BaseModel<ApplyReimbursement>>() {
                    @Override
                    public void call(BaseModel<ApplyReimbursement> applyReimbursementBaseModel) {
                        if(isRefresh) {
                            // The response list becomes mData itself, and the adapter receives it
                            // in the handler.
                            mData = new ArrayList<>();
                            mData =  applyReimbursementBaseModel.getData();
                        }else{
                            // Load-more appends in place, so earlier rows keep their positions for
                            // the click listener.
                            mData.addAll(applyReimbursementBaseModel.getData());
                        }
                        handler.sendEmptyMessage(2);
                    }
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if(!isRefresh) {
                            page--;
                        }

                    }
                    @Override
                    public void finished() {

                    }
                },true));

    }
}
