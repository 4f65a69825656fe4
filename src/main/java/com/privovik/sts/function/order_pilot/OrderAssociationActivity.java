/*
 * Sets up the screen for choosing a linked order: a vertical XRecyclerView with an
 * OrderAssociationAdapter under a centered toolbar title. The refresh and load-more listeners only
 * close their indicators and move page, and both row-click handlers have empty bodies, so this
 * class sends no request and returns no result.
 */
package com.privovik.sts.function.order_pilot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order_pilot.adapter.OrderAssociationAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 选择关联订单
 */

public class OrderAssociationActivity extends BaseActivity {

    @InjectView(R.id.activity_order_association_rv)
    XRecyclerView mRecyclerView;

    private OrderAssociationAdapter mOrderAssociationAdapter;
    /**
     * Zero-based page index: a pull-to-refresh sets it to 0 and each load-more adds one.
     */
    private int page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_association);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择关联订单");


        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mOrderAssociationAdapter = new OrderAssociationAdapter(this);
        mRecyclerView.setAdapter(mOrderAssociationAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator is closed at once; only page changes here.
                mRecyclerView.refreshComplete();
                page = 0;
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                page++;
            }
        });

        mOrderAssociationAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


}
