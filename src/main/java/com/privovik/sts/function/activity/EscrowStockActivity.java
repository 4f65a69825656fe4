/*
 * Shows the managed stock held for the user's main org as a paged list with pull-to-refresh and
 * load more. mData is created empty and shared with the adapter. bindData fills it in place,
 * clearing it first on refresh and appending on load more, then calls notifyDataSetChanged. The
 * page counter moves forward on load more, goes back to 0 on refresh and is rolled back when a
 * load more fails. Tapping a row opens EscrowStockListActivity with that row passed as the
 * serializable extra "data".
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.EscrowStockListAdapter;
import com.privovik.sts.function.activity.bean.EscrowStockData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EscrowStockActivity extends BaseActivity {

    @InjectView(R.id.escrow_stock_list_rv)
    XRecyclerView mRv;

    private EscrowStockListAdapter adapter;
    private int page = 0;
    /**
     * Created here and never replaced, because the adapter holds this same list object; bindData
     * only clears it or adds to it.
     */
    private ArrayList<EscrowStockData> mData = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.escrow_stock_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("代管库存");
        initView();
    }

    private void initView(){

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the refresh fetches rows from offset 0.
                page = 0;
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; onError takes it back if the request fails.
                page++;
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter = new EscrowStockListAdapter(this,mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(EscrowStockActivity.this,EscrowStockListActivity.class);
                // The row object itself goes into the intent, so EscrowStockData must be
                // Serializable for this cast to work.
                intent.putExtra("data",(Serializable) mData.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        // The first page is loaded here, once, when the screen is created.
        bindData(true);
    }

    /**
     * Fifteen rows per page: page 3 sends page_start 45 and page_size 15.
     */
    private void bindData(final boolean isRefresh){
        Map<String,Object> params = new HashMap<>();
        params.put("page_start",page*15);
        params.put("page_size",15);
        params.put("org_id",SharedPreferencesUtil.getMainOrg());
        RetrofitService.getEscrowStockList(params).
                subscribe(RetrofitService.
                        newSubscriber(this, new ActionRequest<BaseModel<EscrowStockData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load more rolls the page back, and never below 0, so a
                        // retry asks for the same page again.
                        if (!isRefresh && page > 0){
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<EscrowStockData> escrowStockDataBaseModel) {
                        if (escrowStockDataBaseModel.getCode()==1){
                            if (isRefresh){
                                // On refresh the old rows are dropped before the new page is
                                // added, so the list then holds only the first page.
                                mData.clear();
                                mData.addAll(escrowStockDataBaseModel.getData());
                            }else {
                                mData.addAll(escrowStockDataBaseModel.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.show(escrowStockDataBaseModel.getMsg());
                        }
                    }
                },true));
    }

}
