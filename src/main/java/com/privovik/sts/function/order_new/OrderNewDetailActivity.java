/*
 * Shows one order's details. The launching Intent supplies a type and an order id, and the type
 * picks the toolbar captions and whether a FlowBottomFragment is added below. The order is fetched
 * through RetrofitService.getOrderDetail, and the first entry of the response fills the header
 * texts. That entry's item list goes to OrderNewDetailAdapter for the RecyclerView. In the
 * toolbar, the back image closes the screen and the right-hand caption opens
 * OrderDeliveryListActivity with the same type and id. The view fields stay null until
 * ButterKnife.inject runs in onCreate.
 */
package com.privovik.sts.function.order_new;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.order_new.adapter.OrderNewDetailAdapter;
import com.privovik.sts.function.order_new.been.OrdreNewDetailBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderNewDetailActivity extends BaseActivity {
    @InjectView(R.id.activity_order_new_detail_title)
    TextView mTitle;
    @InjectView(R.id.activity_order_new_detail_title_money)
    TextView mTitleMoney;
    @InjectView(R.id.activity_order_new_detail_title_money_below)
    TextView mTitleMoneyBelow;
    @InjectView(R.id.activity_order_new_detail_rv)
    RecyclerView mRecyclerView;
    @InjectView(R.id.activity_order_new_detail_text01)
    TextView mText01;
    @InjectView(R.id.activity_order_new_detail_text02)
    TextView mText02;
    @InjectView(R.id.activity_order_new_detail_text03)
    TextView mText03;
    @InjectView(R.id.activity_order_new_detail_text04)
    TextView mText04;
    @InjectView(R.id.activity_order_new_detail_frame)
    FrameLayout frameLayout;
    private OrderNewDetailAdapter mOrderNewDetailAdapter;
    /**
     * Receives whatever the adapter's setter returns after each successful load.
     */
    private ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans;
    /**
     * Read from the "id" extra. It is sent to getOrderDetail and to FlowBottomFragment, and passed
     * to OrderDeliveryListActivity as "order_id".
     */
    private int id;//获取列表详情的ID
    /**
     * Values 1 and 3 take the same path and 2 takes the shipping path. Any other value leaves the
     * toolbar captions as laid out and starts no request.
     */
    private int type;//根据type值判断是什么详情内容

    @InjectView(R.id.toolbar_title_image)
    ImageView mImageView;//返回按钮图片
    @InjectView(R.id.toolbar_title)
    TextView mTextViewtitle;//标题
    @InjectView(R.id.toolbar_titles)
    TextView mTextViewtitleRite;//发货记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before inject, since the injector looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_order_new_detail);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        // getInt returns 0 for a missing key, and 0 matches none of the branches below.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        id = bundle.getInt("id");
        // Types 1 and 3 run identical steps: load through bindData, make the frame visible, and
        // add a FlowBottomFragment built from this order id, the string "t_order" and true.
        if (type == 1) {
            mTextViewtitle.setText("订单详情");
            mTextViewtitleRite.setText("发货记录");
            bindData();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            frameLayout.setVisibility(View.VISIBLE);
            // On recreation the fragment manager restores the earlier fragment, so adding only
            // when savedInstanceState is null avoids a second copy. The transaction is committed
            // either way, even when it holds nothing.
            if (savedInstanceState == null) {
                transaction.add(R.id.activity_order_new_detail_frame, new FlowBottomFragment(id, "t_order", true));
            }
            transaction.commit();
        } else if (type == 2) {
            mTextViewtitle.setText("待发货详情");
            mTextViewtitleRite.setText("发货记录");
            bindShipData();
        } else if (type == 3) {
            mTextViewtitle.setText("订单详情");
            mTextViewtitleRite.setText("发货记录");
            bindData();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            frameLayout.setVisibility(View.VISIBLE);
            if (savedInstanceState == null) {
                transaction.add(R.id.activity_order_new_detail_frame, new FlowBottomFragment(id, "t_order", true));
            }
            transaction.commit();
        }
        // The adapter starts with a null list. The response callbacks later fill it through
        // setOrderNewDetailAdapter, reaching it through the mOrderNewDetailAdapter field.
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager1);
        mOrderNewDetailAdapter = new OrderNewDetailAdapter(this, null);
        mRecyclerView.setAdapter(mOrderNewDetailAdapter);
        // Both callbacks have empty bodies, so tapping or long-pressing an item does nothing here.
        mOrderNewDetailAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * Reached from the click listeners set by the injector. The clicked view's ID selects the
     * action.
     */
    @OnClick({R.id.toolbar_title_image, R.id.toolbar_titles})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.toolbar_titles:
                // Passes type unchanged and the order id under the "order_id" key, the key name
                // that differs from this activity's own "id" extra.
                intent = new Intent(this, OrderDeliveryListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("order_id", id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the order by id, and a delivered result arrives in call. onError and finished have
     * empty bodies, so nothing in this method reacts to a failed request.
     */
    private void bindData() {
        RetrofitService.getOrderDetail(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrdreNewDetailBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrdreNewDetailBeen> baseModel) {
                        // A code of 1 counts as success. Any other code shows the server message
                        // in a toast and leaves the views unchanged.
                        if (baseModel.getCode() == 1) {
                            // Only the first data entry is read, so a successful response must
                            // carry at least one entry.
                            mTitle.setText("" + baseModel.getData().get(0).getPointName());
                            // The pattern #,##0.00 groups thousands and always keeps two decimals.
                            // For example, 1234.5 becomes 1,234.50 and 0 becomes 0.00.
                            mTitleMoney.setText("" + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getFinal_amount()));
                            mTitleMoneyBelow.setText("未发货金额: ￥ " + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getWait_stock_money()));
                            mText01.setText("订单编号: " + baseModel.getData().get(0).getCode());
                            mText02.setText("创建人: " + baseModel.getData().get(0).getCreateUserName());
                            // A null supplier name or memo falls back to the bare label, instead
                            // of string concatenation printing "null".
                            if (baseModel.getData().get(0).getSupply_name() != null) {
                                mText03.setText("发货源: " + baseModel.getData().get(0).getSupply_name());
                            } else {
                                mText03.setText("发货源: ");
                            }
                            if (baseModel.getData().get(0).getMemo() != null) {
                                mText04.setText("备注: " + baseModel.getData().get(0).getMemo());
                            } else {
                                mText04.setText("备注: ");
                            }
                            // The list is first set to null and then to the response items. The
                            // raw ArrayList cast requires getItems to return an ArrayList at
                            // runtime.
                            itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(null);
                            itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter((ArrayList) baseModel.getData().get(0).getItems());
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Makes the same getOrderDetail request as bindData and fills the same views with the same
     * formatting and null fallbacks.
     */
    private void bindShipData() {
        RetrofitService.getOrderDetail(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrdreNewDetailBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrdreNewDetailBeen> baseModel) {
                        // Same success test as bindData: only code 1 updates the views, and any
                        // other code shows a toast.
                        if (baseModel.getCode() == 1) {
                            mTitle.setText("" + baseModel.getData().get(0).getPointName());
                            mTitleMoney.setText("" + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getFinal_amount()));
                            // The wait-stock amount uses the same two-decimal grouped pattern and
                            // follows the currency label.
                            mTitleMoneyBelow.setText("未发货金额: ￥ " + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getWait_stock_money()));
                            mText01.setText("订单编号: " + baseModel.getData().get(0).getCode());
                            mText02.setText("创建人: " + baseModel.getData().get(0).getCreateUserName());
                            if (baseModel.getData().get(0).getSupply_name() != null) {
                                mText03.setText("发货源: " + baseModel.getData().get(0).getSupply_name());
                            } else {
                                mText03.setText("发货源: ");
                            }
                            if (baseModel.getData().get(0).getMemo() != null) {
                                mText04.setText("备注: " + baseModel.getData().get(0).getMemo());
                            } else {
                                mText04.setText("备注: ");
                            }
                            itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(null);
                            // Same two-step adapter update as in bindData, with the same ArrayList
                            // requirement on getItems.
                            itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter((ArrayList) baseModel.getData().get(0).getItems());
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

}
