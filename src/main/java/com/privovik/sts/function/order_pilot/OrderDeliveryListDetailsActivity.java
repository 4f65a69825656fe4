/*
 * Shows the details of one delivery. The activity reads an id from its starting intent, asks the
 * server for the matching delivery record, and fills a header of text views plus a vertical list
 * from the first record returned. Views are bound by ButterKnife right after the layout is set,
 * and the list's adapter starts with no data and is refilled when the response arrives.
 */
package com.privovik.sts.function.order_pilot;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetails;
import com.privovik.sts.function.order_pilot.adapter.OrderDeliveryListDetailsAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderDeliveryListDetailsActivity extends BaseActivity {

    @InjectView(R.id.activity_order_delivery_list_detail_title)
    TextView mTitle;

    @InjectView(R.id.activity_order_delivery_list_detail_title_money)
    TextView mTitleMoney;

    @InjectView(R.id.activity_order_delivery_list_detail_rv)
    RecyclerView mRecyclerView;

    @InjectView(R.id.activity_order_delivery_list_detail_text01)
    TextView mText01;

    @InjectView(R.id.activity_order_delivery_list_detail_text02)
    TextView mText02;

    @InjectView(R.id.activity_order_delivery_list_detail_text03)
    TextView mText03;

    @InjectView(R.id.activity_order_delivery_list_detail_text04)
    TextView mText04;

    /**
     * Id of the delivery to show, read from the "id" extra; Bundle.getInt gives 0 when that key is
     * absent.
     */
    private int order_id;

    private OrderDeliveryListDetailsAdapter mOrderDeliveryListDetailsAdapter;

    private ArrayList<OrderDeliveryListDetails.Items> itemsBeans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_list_details);
        // Must follow setContentView, since the views it looks up exist only once the layout is
        // inflated, and must come before any use of the annotated fields.
        ButterKnife.inject(OrderDeliveryListDetailsActivity.this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("发货详情");

        // getExtras returns null when the intent carries no extras, so callers must always pass a
        // bundle to this screen.
        order_id = getIntent().getExtras().getInt("id");
        bindaData();
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager1);
        // Created with null data; rows appear only after the response handler hands items to
        // setOrderNewDetailAdapter.
        mOrderDeliveryListDetailsAdapter = new OrderDeliveryListDetailsAdapter(OrderDeliveryListDetailsActivity.this, null);
        mRecyclerView.setAdapter(mOrderDeliveryListDetailsAdapter);
        // Both callbacks are empty, so taps and long presses on rows are ignored.
        mOrderDeliveryListDetailsAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Sends the order id under the key "sendId". On a response with code 1 it fills the header and
     * list from the first returned element; any other code shows the server message as a toast,
     * and the error and finish callbacks do nothing.
     */
    private void bindaData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sendId", order_id);

        RetrofitService.getStockSendQuerySendByOrderItem(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderDeliveryListDetails>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderDeliveryListDetails> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // An empty list leaves every view unchanged; only element 0 is read
                            // and any further elements are ignored.
                            if (baseModel.getData().size() != 0) {
                                mTitle.setText(baseModel.getData().get(0).getPoint_name() + "");
                                // Groups thousands and forces two decimals, so a stock money of
                                // 12345.6 shows as "12,345.60" and 0 as "0.00".
                                DecimalFormat df = new DecimalFormat("#,##0.00");
                                mTitleMoney.setText(df.format(baseModel.getData().get(0).getStock_money()) + "");
                                mText01.setText("订单编号: " + baseModel.getData().get(0).getOrder_code());
                                mText04.setText("创建人: " + baseModel.getData().get(0).getCreate_name());
                                // TextUtils.isEmpty is true for null or "", so a missing supply
                                // name shows only the label instead of the text "null".
                                if (!TextUtils.isEmpty(baseModel.getData().get(0).getSupply_name())) {
                                    mText02.setText("发货源: " + baseModel.getData().get(0).getSupply_name());
                                } else {
                                    mText02.setText("发货源: ");
                                }

                                mText03.setText("备注: " + baseModel.getData().get(0).getMemo());


                                // The adapter is first handed null and then the first record's
                                // items; itemsBeans keeps what the second call returns.
                                itemsBeans = mOrderDeliveryListDetailsAdapter.setOrderNewDetailAdapter(null);
                                itemsBeans = mOrderDeliveryListDetailsAdapter.setOrderNewDetailAdapter(baseModel.getData().get(0).getItems());
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
