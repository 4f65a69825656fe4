/*
 * Lists the shipments of one order and opens ShippingDetailsActivity for a tapped row. onCreate
 * reads order_id from the launching intent's extras, which must be present, with a missing key
 * reading as 0. It then requests the list once through bindData and sets up the RecyclerView and
 * adapter. A successful reply with rows replaces the adapter's rows, and the list the adapter
 * returns is kept in mOrderDeliveryListBeen so click positions map to the rows on screen. Nothing
 * here pages or refreshes the list after that first request.
 */
package com.privovik.sts.function.order_pilot;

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
import com.privovik.sts.function.order_new.ShippingDetailsActivity;
import com.privovik.sts.function.order_new.been.OrderDeliveryListBeen;
import com.privovik.sts.function.order_pilot.adapter.OrderDeliveryListAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 订单发货列表
 */

public class OrderDeliveryListActivity extends BaseActivity {


    @InjectView(R.id.activity_order_delivery_list)
    RecyclerView mRecyclerView;

    private OrderDeliveryListAdapter mOrderDeliveryListAdapter;
    //网络请求的 ID
    private int order_id;
    //发货列表数据
    private ArrayList<OrderDeliveryListBeen> mOrderDeliveryListBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_list);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("发货列表");
        //获取订单的 Id
        order_id = getIntent().getExtras().getInt("order_id");
        //请求数据
        bindData();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mOrderDeliveryListAdapter = new OrderDeliveryListAdapter(this, null);
        mRecyclerView.setAdapter(mOrderDeliveryListAdapter);
        mOrderDeliveryListAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(OrderDeliveryListActivity.this,ShippingDetailsActivity.class);
                Bundle bundle=new Bundle();
                // position indexes mOrderDeliveryListBeen, the list the adapter returned, and the
                // clicked row's id is passed on under the key id.
                bundle.putInt("id",mOrderDeliveryListBeen.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    private void bindData() {
        // onError and finished have empty bodies here, so a failed request leaves the list as it
        // was.
        RetrofitService.getStockSendQuerySendByOrder(order_id).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderDeliveryListBeen>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderDeliveryListBeen> orderDeliveryListBeenBaseModel) {
                // Code 1 with rows replaces the list; code 1 with no rows shows a toast and keeps
                // the old rows; any other code shows the server's message.
                if (orderDeliveryListBeenBaseModel.getCode() == 1) {
                    if (orderDeliveryListBeenBaseModel.getData().size() != 0) {
                        //先清空列表，然后再向列表中赋值
                        mOrderDeliveryListBeen = mOrderDeliveryListAdapter.setOrderDelivery(null);
                        mOrderDeliveryListBeen = mOrderDeliveryListAdapter.setOrderDelivery(orderDeliveryListBeenBaseModel.getData());
                    } else {
                        ToastUtil.show("没有发货记录列表数据");
                    }
                } else {
                    ToastUtil.show(orderDeliveryListBeenBaseModel.getMsg());
                }
            }
        }, true));
    }
}
