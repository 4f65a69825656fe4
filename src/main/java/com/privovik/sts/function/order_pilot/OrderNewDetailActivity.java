/*
 * Shows one order's details: onCreate reads an order id and a mode from the launching intent,
 * picks the toolbar titles and one of two loaders, and sets up a list for the order's items. Both
 * loaders request the same order detail through RetrofitService. When the response code is 1, they
 * fill the header views from the first data element and hand the items to OrderNewDetailAdapter;
 * any other code shows the server message as a toast. Modes 1 and 3 also show the order type and
 * payment method, drop zero-count items and add a FlowBottomFragment, while mode 2 lists every
 * item as returned.
 */
package com.privovik.sts.function.order_pilot;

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
import com.privovik.sts.function.order_new.been.OrdreNewDetailBeen;
import com.privovik.sts.function.order_pilot.adapter.OrderNewDetailAdapter;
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
    @InjectView(R.id.activity_order_new_detail_text05)
    TextView mText05;
    @InjectView(R.id.activity_order_new_detail_text04)
    TextView mText04;
    @InjectView(R.id.activity_order_new_detail_text10)
    TextView typeTv;
    @InjectView(R.id.activity_order_new_detail_frame)
    FrameLayout frameLayout;
    /**
     * Order id from the extras; it is also passed to FlowBottomFragment, to both detail requests
     * and to the delivery-list screen as "order_id".
     */
    private int id;
    private OrderNewDetailAdapter mOrderNewDetailAdapter;
    private ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans;
    /**
     * Display mode from the extras: 1 and 3 take the same path and 2 takes the shipping view. Any
     * other value, including the 0 that getInt returns for a missing key, sets no title text and
     * starts no request.
     */
    private int type;
    @InjectView(R.id.toolbar_title_image)
    ImageView mImageView;
    @InjectView(R.id.toolbar_title)
    TextView mTextViewtitle;
    @InjectView(R.id.toolbar_titles)
    TextView mTextViewtitleRite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pilot_new_detail);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        id = bundle.getInt("id");//id订单id
        if (type == 1) {
            mTextViewtitle.setText("订单详情");
            mTextViewtitleRite.setText("发货记录");
            bindData();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            frameLayout.setVisibility(View.VISIBLE);
            // Adds the fragment only on a fresh start: after recreation the FragmentManager
            // restores the fragment already added, so adding again would stack a second copy in
            // the frame.
            if (savedInstanceState == null) {
                transaction.add(R.id.activity_order_new_detail_frame, new FlowBottomFragment(id, "t_order", false));
                transaction.commit();
            }
        } else if (type == 2) {
            mTextViewtitle.setText("待发货详情");
            mTextViewtitleRite.setText("发货记录");
            // The frame keeps the visibility the layout gives it here, and no fragment is added
            // for mode 2.
            bindShipData();
        } else if (type == 3) {
            mTextViewtitle.setText("订单详情");
            mTextViewtitleRite.setText("发货记录");
            bindData();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            frameLayout.setVisibility(View.VISIBLE);
            if (savedInstanceState == null) {
                transaction.add(R.id.activity_order_new_detail_frame, new FlowBottomFragment(id, "t_order", false));
                transaction.commit();
            }
        }
        // The adapter starts with no data and is filled from the request callbacks. The requests
        // above are started before it exists, so call() relies on mOrderNewDetailAdapter being set
        // before a response is handled.
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager1);
        mOrderNewDetailAdapter = new OrderNewDetailAdapter(this, null);
        mRecyclerView.setAdapter(mOrderNewDetailAdapter);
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
     * Wired to the two toolbar views; the delivery list receives the current mode under "type" and
     * the order id under "order_id", not under the "id" key this screen reads.
     */
    @OnClick({R.id.toolbar_title_image, R.id.toolbar_titles})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.toolbar_titles:
                Intent intent = new Intent(this, OrderDeliveryListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("order_id", id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    private void bindData() {
        ActionRequest<BaseModel<OrdreNewDetailBeen>> actionRequest = new ActionRequest<BaseModel<OrdreNewDetailBeen>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrdreNewDetailBeen> orderNewItemBeen) {
                // A code of 1 marks success; only then is the data read, and always from its first
                // element.
                if (orderNewItemBeen.getCode() == 1) {
                    // Maps order item types 1 to 7 to a label; any other value hides the type row
                    // rather than leaving a blank label.
                    switch (orderNewItemBeen.getData().get(0).getOrder_item_type()) {
                        case 1:
                            typeTv.setText("订单类型: 经销商提货订单");
                            break;
                        case 2:
                            typeTv.setText("订单类型: 经销商代管仓订单");
                            break;
                        case 3:
                            typeTv.setText("订单类型: 核心客户提货订单");
                            break;
                        case 4:
                            typeTv.setText("订单类型: 核心客户代管仓订单");
                            break;
                        case 5:
                            typeTv.setText("订单类型: 小网点订单");
                            break;
                        case 6:
                            typeTv.setText("订单类型: 金酱银酱经销商订单");
                            break;
                        case 7:
                            typeTv.setText("订单类型: 金酱银酱终端订单");
                            break;
                        default:
                            typeTv.setVisibility(View.GONE);
                            break;
                    }
                    mTitle.setText(orderNewItemBeen.getData().get(0).getPointName() + "");
                    // Amounts are shown with two decimals and grouping, so 1234.5 becomes 1,234.50
                    // under an English-style locale, since DecimalFormat takes its separators from
                    // the default locale.
                    mTitleMoney.setText(new DecimalFormat("#,##0.00").format(orderNewItemBeen.getData().get(0).getFinal_amount()) + "");
                    mTitleMoneyBelow.setText("未发货金额: ￥ " + new DecimalFormat("#,##0.00").format(orderNewItemBeen.getData().get(0).getWait_stock_money()));
                    mText01.setText("订单编号: " + orderNewItemBeen.getData().get(0).getCode());
                    mText02.setText("创建人: " + orderNewItemBeen.getData().get(0).getCreateUserName());
                    if (orderNewItemBeen.getData().get(0).getSupply_name() != null) {
                        mText03.setText("发货源: " + orderNewItemBeen.getData().get(0).getSupply_name());
                    } else {
                        mText03.setText("发货源: ");
                    }
                    // The memo here comes from the first item, not from the order, so this step
                    // needs a non-empty item list; bindShipData reads the order-level memo
                    // instead.
                    if (orderNewItemBeen.getData().get(0).getItems().get(0).getMemo() != null) {
                        mText04.setText("备注: " + orderNewItemBeen.getData().get(0).getItems().get(0).getMemo());
                    } else {
                        mText04.setText("备注: ");
                    }
                    // Order type 8 hides the payment row; other types show the value that the
                    // sale_type dictionary holds for the order's sale type.
                    if (orderNewItemBeen.getData().get(0).getOrder_type() != 8) {
                        mText05.setText("支付方式: " + App.getDictionaryItem("sale_type", orderNewItemBeen.getData().get(0).getSale_type()).getValue());
                    } else {
                        mText05.setVisibility(View.GONE);
                    }
                    // only list items whose final product count is non-zero
                    ArrayList<OrdreNewDetailBeen.ItemsBean> mItemsBean = new ArrayList<>();
                    // For item counts 3, 0 and 2, the list passed on holds only the first and
                    // third items.
                    for (int i=0;i<orderNewItemBeen.getData().get(0).getItems().size();i++){
                        if (orderNewItemBeen.getData().get(0).getItems().get(i).getFinal_product_count()!=0){
                            mItemsBean.add(orderNewItemBeen.getData().get(0).getItems().get(i));
                        }
                    }
                    // The adapter is set with null first and then with the new list; the list it
                    // returns is what itemsBeans keeps.
                    itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(null);
                    itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(mItemsBean);
                } else {
                    ToastUtil.show(orderNewItemBeen.getMsg());
                }
            }
        };
        // Sends the detail request for this order id; the actionRequest callbacks receive the
        // parsed response.
        RetrofitService.getOrderDetail(id).subscribe(RetrofitService.newSubscriber(this, actionRequest, true));
    }

    /**
     * Uses the same request and header fields as bindData, without the order type and payment
     * rows. Items are passed on unfiltered, so zero-count items are listed too.
     */
    private void bindShipData() {
        ActionRequest<BaseModel<OrdreNewDetailBeen>> actionRequest = new ActionRequest<BaseModel<OrdreNewDetailBeen>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrdreNewDetailBeen> orderNewItemBeen) {
                if (orderNewItemBeen.getCode() == 1) {
                    mTitle.setText(orderNewItemBeen.getData().get(0).getPointName() + "");
                    mTitleMoney.setText(new DecimalFormat("#,##0.00").format(orderNewItemBeen.getData().get(0).getFinal_amount()) + "");
                    mTitleMoneyBelow.setText("未发货金额: ￥ " + new DecimalFormat("#,##0.00").format(orderNewItemBeen.getData().get(0).getWait_stock_money()));
                    mText01.setText("订单编号: " + orderNewItemBeen.getData().get(0).getCode());
                    mText02.setText("创建人: " + orderNewItemBeen.getData().get(0).getCreateUserName());
                    if (orderNewItemBeen.getData().get(0).getSupply_name() != null) {
                        mText03.setText("发货源: " + orderNewItemBeen.getData().get(0).getSupply_name());
                    } else {
                        mText03.setText("发货源: ");
                    }
                    // Reads the order-level memo, unlike bindData, which reads it from the first
                    // item.
                    if (orderNewItemBeen.getData().get(0).getMemo() != null) {
                        mText04.setText("备注: " + orderNewItemBeen.getData().get(0).getMemo());
                    } else {
                        mText04.setText("备注: ");
                    }
                    itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(null);
                    itemsBeans = mOrderNewDetailAdapter.setOrderNewDetailAdapter(orderNewItemBeen.getData().get(0).getItems());
                } else {
                    ToastUtil.show(orderNewItemBeen.getMsg());
                }
            }

        };
        RetrofitService.getOrderDetail(id).subscribe(RetrofitService.newSubscriber(this, actionRequest, true));
    }

}
