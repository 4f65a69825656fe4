/*
 * Lists purchase applications page by page in an XRecyclerView, with pull-to-refresh, load-more
 * and a keyword search from the toolbar menu. Every load goes through bindData, which builds the
 * query from page, isRelation and keyWord and passes the rows to the adapter. In relation mode,
 * set by the caller's isRelation extra, tapping a row returns that row to the caller. Otherwise
 * the tap opens either the edit screen or the approval detail, depending on the row's wf_state.
 */
package com.privovik.sts.function.purchase;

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
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.purchase.adapter.PurchaseApplyListAdapter;
import com.privovik.sts.function.purchase.bean.PurchaseApply;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 采购申请列表
 */
public class PurchaseApplyListActivity extends BaseActivity {

    @InjectView(R.id.activity_show_recycler_view)
    XRecyclerView mRv;

    // 采购申请数据适配器
    private PurchaseApplyListAdapter adapter;
    /**
     * Holds what adapter.setData last returned. It is null until the first successful load and is
     * indexed by click positions.
     */
    private ArrayList<PurchaseApply> mData;

    /**
     * One-based page number; bindData derives the query offset from it.
     */
    private int page = 1;

    //查询参数
    private boolean isRelation = false;
    private String keyWord = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_list_layout);
        ButterKnife.inject(this);
        setToolbarTitle("采购申请");

        // Relation mode turns the list into a picker and also adds the is_conn filter to every
        // query.
        isRelation = getIntent().getBooleanExtra("isRelation", false);
        initView();
    }

    private void initView(){

        // mData is still null here; the adapter receives rows only through setData in bindData.
        adapter = new PurchaseApplyListAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isRelation){
                    // Reuses the intent that started this screen as the result, with the selected
                    // row under "data".
                    Intent intent = getIntent();
                    intent.putExtra("data", mData.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else{
                    // wf_state 2 opens PurchaseApplyActivity with the row id. Every other state
                    // opens the approval detail for the "t_apply_procurement" record.
                    if (mData.get(position).getWf_state() == 2){
                        Intent intent = new Intent(PurchaseApplyListActivity.this, PurchaseApplyActivity.class);
                        intent.putExtra("id", mData.get(position).getId());
                        startActivity(intent);
                    } else{
                        ApprovalDetailActivity.Companion.start(PurchaseApplyListActivity.this,0, mData.get(position).getId(), "t_apply_procurement", false);
                    }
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
                // The refresh indicator is stopped at once instead of when the request ends. page
                // is reset to 1 so the offset returns to 0.
                mRv.refreshComplete();
                page = 1;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // The load-more indicator is likewise stopped before the request is sent.
                mRv.loadMoreComplete();
                // The page number advances before the request; a failed request steps it back.
                page++;
                bindData(false);
            }
        });

        bindData(true);
    }

    /**
     * 绑定数据
     */
    private void bindData(final boolean isRefresh){
        Map<String, Object> map = new HashMap<>();
        // The offset is (page - 1) times twice App.page_size. For example, with a page_size of 10,
        // page 3 asks for 20 rows starting at 40.
        map.put("page_start", (page - 1) * (App.page_size * 2));
        map.put("page_size", App.page_size * 2);
        // is_conn is sent only in relation mode, and keyword only when it is non-empty.
        if (isRelation){
            map.put("is_conn",1);
        }
        if (!TextUtils.isEmpty(keyWord)){
            map.put("keyword", keyWord);
        }
        RetrofitService.getApplyProcurementList(map).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PurchaseApply>>() {
            @Override
            public void call(BaseModel<PurchaseApply> baseModel) {
                if (baseModel.getCode() == 1){
                    // Refresh passes null to setData before the new rows, while load-more passes
                    // only the new rows. In both cases mData is reassigned from setData's return
                    // value.
                    if (isRefresh){
                        adapter.setData(null);
                        mData = adapter.setData(baseModel.getData());
                    } else{
                        mData = adapter.setData(baseModel.getData());
                    }
                } else{
                    // The page > 1 guard keeps page at 1 or more when stepping back after a failed
                    // load-more.
                    if (!isRefresh && page > 1) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                // A transport error only steps the page back; no message is shown.
                if (!isRefresh && page > 1) page--;

            }

            @Override
            public void finished() {

            }
        }, true));
    }

    private SearchView searchView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);

        searchView.setQueryHint("请输入申请人");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting a query stores it as the keyword and reloads from page 1. Returning
                // false leaves the SearchView's default submit handling in place.
                keyWord = s;
                page = 1;
                bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone does not reload; the keyword changes only on submit.
                return false;
            }
        });
        return true;
    }
}
