/*
 * Shows a vertical XRecyclerView bound to OrderAssociationAdapter under a centered toolbar title.
 * Pull-to-refresh sets page to 0 and load more adds 1, each ending its loading indicator at once;
 * the page count is held only in this activity.
 */
package com.privovik.sts.function.order_new;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order_new.adapter.OrderAssociationAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 关联订单
 */

public class OrderAssociationActivity extends BaseActivity
{
    @InjectView(R.id.activity_order_association_rv)
    XRecyclerView mRecyclerView;

    private OrderAssociationAdapter mOrderAssociationAdapter;
    /**
     * Zero-based page counter; starts at 0 as an int field and is changed only by the loading
     * listener.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_association);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择关联订单");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter is built from the context alone, with no initial rows.
        mOrderAssociationAdapter = new OrderAssociationAdapter(OrderAssociationActivity.this);
        mRecyclerView.setAdapter(mOrderAssociationAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // Both callbacks end the indicator before changing page, so it stops right away.
                mRecyclerView.refreshComplete();
                page = 0;
            }

            @Override
            public void onLoadMore()
            {
                mRecyclerView.loadMoreComplete();
                page++;
            }
        });
        mOrderAssociationAdapter.setmListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {

            }

            @Override
            public void onItemLongClick(View view, int position)
            {

            }
        });
    }
}
