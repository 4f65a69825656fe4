/*
 * Shows one delivery record. It reads an int "id" extra and sends it as "sendId" in a network
 * query. From the first entry of the response, it fills header text views and a vertical list.
 * onCreate sets the layout, injects the views, starts the request, and then builds the list's
 * adapter. The response callback writes to those views and to the adapter. A response code other
 * than 1 shows the server message in a toast.
 */
package com.privovik.sts.function.order_new;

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
import com.privovik.sts.function.order_new.adapter.OrderDeliveryListDetailsAdapter;
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetails;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe出语言描述：订单列表发货单详情
 */
public class OrderDeliveryListDetailsActivity extends BaseActivity {

    /**
     * Receives whatever setOrderNewDetailAdapter returns on each load.
     */
    private ArrayList<OrderDeliveryListDetails.Items> itemsBeans;
    private OrderDeliveryListDetailsAdapter mOrderDeliveryListDetailsAdapter;

    /**
     * The "id" intent extra, sent to the server under the key "sendId".
     */
    private int order_id;

    /**
     * The generated ViewInjector assigns these fields directly, so they cannot be private.
     */
    @InjectView(R.id.activity_order_delivery_list_detail_rv)
    RecyclerView mRecyclerView;

    @InjectView(R.id.activity_order_delivery_list_detail_title)
    TextView mTitle;

    @InjectView(R.id.activity_order_delivery_list_detail_title_money)
    TextView mTitleMoney;

    @InjectView(R.id.activity_order_delivery_list_detail_text01)
    TextView mText01;

    @InjectView(R.id.activity_order_delivery_list_detail_text02)
    TextView mText02;

    @InjectView(R.id.activity_order_delivery_list_detail_text03)
    TextView mText03;

    @InjectView(R.id.activity_order_delivery_list_detail_text04)
    TextView mText04;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_list_details);
        // Must follow setContentView so that every injected id exists in the inflated layout.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("发货详情");
        // If the "id" key is missing, getInt yields 0 and that value is sent.
        order_id = getIntent().getExtras().getInt("id");

        bindaData();

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager1);
        // The adapter starts with no data; rows arrive only when the response callback hands it
        // items.
        mOrderDeliveryListDetailsAdapter = new OrderDeliveryListDetailsAdapter(this, null);
        mRecyclerView.setAdapter(mOrderDeliveryListDetailsAdapter);

        // Both click callbacks are empty, so tapping or long-pressing a row does nothing.
        mOrderDeliveryListDetailsAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void bindaData() {

        Map<String, Object> params = new HashMap<>();
        params.put("sendId", order_id);

        RetrofitService.getStockSendQuerySendByOrderItem(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderDeliveryListDetails>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderDeliveryListDetails> baseModel) {

                // Code 1 is treated as success; any other code goes to the toast branch.
                if (baseModel.getCode() == 1) {

                    // Only entry 0 is shown. An empty data list leaves every view as it was and
                    // shows no message.
                    if (baseModel.getData().size() != 0) {
                        mTitle.setText("" + baseModel.getData().get(0).getPoint_name());
                        // The amount is grouped by thousands with two decimals. For example,
                        // 12345.6 becomes "12,345.60" and 0 becomes "0.00".
                        mTitleMoney.setText("" + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getStock_money()));

                        mText01.setText("订单编号: " + baseModel.getData().get(0).getOrder_code());

                        mText04.setText("创建人: " + baseModel.getData().get(0).getCreate_name() + "");

                        // A null or empty supply name shows the label with nothing after it.
                        if (!TextUtils.isEmpty(baseModel.getData().get(0).getSupply_name())) {
                            mText02.setText("发货源: " + baseModel.getData().get(0).getSupply_name());
                        } else {
                            mText02.setText("发货源: ");
                        }

                        mText03.setText("备注: " + baseModel.getData().get(0).getMemo());

                        // The adapter is first given null and then the entry's items. Each return
                        // value goes into itemsBeans, so the second call's result is the one kept.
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
