/*
 * Shows one delivery order. onCreate reads ids from the launching intent's extras, finds the
 * header text views, requests the order by detail_id and then sets up the recycler list. A
 * successful response fills the title, money and labelled texts from the first returned record,
 * and passes that record's items to the list adapter. The response callback uses
 * mOrderDeliveryListDetailsAdapter, which inItView creates only after getData has started the
 * request, so the response has to be handled after onCreate finishes.
 */
package com.privovik.sts.function.back_payment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.back_payment.adapter.OrderDetailsAdapter;
import com.privovik.sts.function.order_new.adapter.OrderDeliveryListDetailsAdapter;
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetails;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {

    private int type;
    private int point_id;
    private int detail_id;
    private int processId;
    private TextView mTitle;
    private TextView mTitleMoney;
    private TextView mTitleMoneyBelow;
    private TextView mText01;
    private TextView mText02;
    private TextView mText03;
    private TextView mText04;
    private OrderDeliveryListDetailsAdapter mOrderDeliveryListDetailsAdapter;
    private FrameLayout frameLayout;
    private OrderDetailsAdapter mOrderDetailsAdapter;
    private TextView mTextViewtitle;
    private ImageView mImageView;
    private TextView mTextViewtitleRite;
    /**
     * Holds the value returned by the adapter's latest setOrderNewDetailAdapter call.
     */
    private ArrayList<OrderDeliveryListDetails.Items> itemsBeans;
    /**
     * Assigned by OrderDetailsActivity$$ViewInjector through ButterKnife.inject, which writes the
     * field directly, so the field cannot be private.
     */
    @InjectView(R.id.activity_order_details_rv)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must follow setContentView, because the injector requires the view with this id and
        // fails if the layout lacks it.
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("订单详情");
        // getInt returns 0 for any missing key, so an absent id becomes 0 rather than an error.
        Bundle bundle = getIntent().getExtras();
        point_id = bundle.getInt("point_id");
        type = bundle.getInt("type");
        detail_id = bundle.getInt("detail_id");
        processId = bundle.getInt("processId");
        mTitle = (TextView) findViewById(R.id.activity_order_new_detail_title);
        mTitleMoney = (TextView) findViewById(R.id.activity_order_new_detail_title_money);
        mTitleMoneyBelow = (TextView) findViewById(R.id.activity_order_new_detail_title_money_below);
        mText01 = (TextView) findViewById(R.id.activity_order_new_detail_text01);
        mText02 = (TextView) findViewById(R.id.activity_order_new_detail_text02);
        mText03 = (TextView) findViewById(R.id.activity_order_new_detail_text03);
        mText04 = (TextView) findViewById(R.id.activity_order_new_detail_text04);
        mImageView = (ImageView) findViewById(R.id.toolbar_title_image);
        mTextViewtitle = (TextView) findViewById(R.id.toolbar_title);
        mTextViewtitleRite = (TextView) findViewById(R.id.toolbar_titles);
        getData();
        inItView();
    }

    private void inItView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Created with null data, so the list stays empty until the response supplies items.
        mOrderDeliveryListDetailsAdapter = new OrderDeliveryListDetailsAdapter(this, null);
        mRecyclerView.setAdapter(mOrderDeliveryListDetailsAdapter);

        mOrderDeliveryListDetailsAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void getData() {
        // Only detail_id is sent, under the key sendId.
        Map<String, Object> params = new HashMap<>();
        params.put("sendId", detail_id);
        RetrofitService.getStockSendQuerySendByOrderItem(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderDeliveryListDetails>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderDeliveryListDetails> baseModel) {
                // A code of 1 marks success; any other code shows the server's message as a toast
                // and leaves the views as they are.
                if (baseModel.getCode() == 1) {
                    // Only the first record is shown; an empty list leaves the screen unchanged.
                    if (baseModel.getData().size() != 0) {
                        mTitle.setText(baseModel.getData().get(0).getPoint_name() + "");
                        // Groups thousands and shows exactly two decimals, e.g. 1234.5 shows as
                        // 1,234.50 and 0 as 0.00.
                        mTitleMoney.setText(new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getStock_money()) + "");
                        mText01.setText("订单编号: " + baseModel.getData().get(0).getOrder_code());
                        // TextUtils.isEmpty also catches null, so a missing name shows the bare
                        // label instead of the text null.
                        if (!TextUtils.isEmpty(baseModel.getData().get(0).getCreate_name())) {
                            mText04.setText("创建人: " + baseModel.getData().get(0).getCreate_name());
                        } else {
                            mText04.setText("创建人: ");
                        }

                        if (!TextUtils.isEmpty(baseModel.getData().get(0).getSupply_name())) {
                            mText02.setText("发货源: " + baseModel.getData().get(0).getSupply_name());
                        } else {
                            mText02.setText("发货源: ");
                        }
                        if (!TextUtils.isEmpty(baseModel.getData().get(0).getMemo())) {
                            mText03.setText("备注: " + baseModel.getData().get(0).getMemo());
                        } else {
                            mText03.setText("备注: ");
                        }

                        // Passes null and then the first record's items; itemsBeans ends up with
                        // what the second call returns.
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
