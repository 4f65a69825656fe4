/*
 * Shows the shipments of one order, passed as the int extra order_id, and opens
 * ShippingDetailsActivity with the tapped row's id. bindData requests the list once at creation; a
 * good reply with rows goes to the adapter, and mOrderDeliveryListBeen keeps the list the adapter
 * returns, which item clicks index by position. An empty list or a failure code shows a toast and
 * leaves the shown rows as they were.
 */
package com.privovik.sts.function.order_new;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order_new.adapter.OrderDeliveryListAdapter;
import com.privovik.sts.function.order_new.been.OrderDeliveryListBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 发货列表
 */

public class OrderDeliveryListActivity extends BaseActivity
{
    @InjectView(R.id.activity_order_delivery_list)
    RecyclerView mRecyclerView;

    private OrderDeliveryListAdapter mOrderDeliveryListAdapter;
    /**
     * Null until the first non-empty reply; holds the rows the adapter shows.
     */
    private ArrayList<OrderDeliveryListBeen> mOrderDeliveryListBeen;
    /**
     * Read from the launching intent's extras; it is the only parameter of the request in
     * bindData.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_list);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("发货列表");
        order_id = getIntent().getExtras().getInt("order_id");
        bindData();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts with no rows; bindData's reply fills it.
        mOrderDeliveryListAdapter = new OrderDeliveryListAdapter(this, null);
        mRecyclerView.setAdapter(mOrderDeliveryListAdapter);
        mOrderDeliveryListAdapter.setmListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Intent intent = new Intent(OrderDeliveryListActivity.this, ShippingDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The tapped row's id goes to the details screen under the key id.
                bundle.putInt("id", mOrderDeliveryListBeen.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position)
            {

            }
        });

    }

    /**
     * 数据绑定
     */
    private void bindData()
    {
        // One request for the whole list, with no paging.
        RetrofitService.getStockSendQuerySendByOrder(order_id)
                .subscribe(RetrofitService.newSubscriber(OrderDeliveryListActivity.this,
                        new ActionRequest<BaseModel<OrderDeliveryListBeen>>()
                        {
                            @Override
                            public void onError(String errorMessage, int errorCode)
                            {

                            }

                            @Override
                            public void finished()
                            {

                            }

                            @Override
                            public void call(BaseModel<OrderDeliveryListBeen> baseModel)
                            {
                                if (baseModel.getCode() == 1)
                                {
                                    if (baseModel.getData().size() != 0)
                                    {
                                        // Code 1 with rows: the adapter is cleared and then given
                                        // the new list.
                                        mOrderDeliveryListBeen = mOrderDeliveryListAdapter.setOrderDelivery(null);
                                        mOrderDeliveryListBeen = mOrderDeliveryListAdapter.setOrderDelivery(baseModel.getData());
                                    } else
                                    {
                                        // Code 1 with no rows: only a toast, and the adapter keeps
                                        // what it had.
                                        ToastUtil.show("没有发货记录列表数据");
                                    }
                                } else
                                {
                                    // Any other code: the server's message is shown.
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
    }
}
