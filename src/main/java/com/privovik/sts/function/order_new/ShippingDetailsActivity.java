/*
 * Shows one shipment's details, fetched by its send id from the launching intent. onCreate binds
 * the views and starts the request. On a success code the callback fills the text fields, stores
 * the first returned record in data, and only then calls initView to fill the two lists. Both copy
 * buttons put the matching on-screen number on the system clipboard.
 */
package com.privovik.sts.function.order_new;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order_new.adapter.OrderDeliveryListDetailsAdapter;
import com.privovik.sts.function.order_new.adapter.ShippingDetailsAdapter;
import com.privovik.sts.function.order_new.been.LogisticsData;
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetails;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShippingDetailsActivity extends BaseActivity {

    @InjectView(R.id.shipping_details_point_name_tv)
    TextView pointNameTv;
    @InjectView(R.id.shipping_details_money_tv)
    TextView moneyTv;
    @InjectView(R.id.shipping_details_product_rv)
    RecyclerView productRv;
    @InjectView(R.id.shipping_details_order_code_tv)
    TextView orderCodeTv;
    @InjectView(R.id.shipping_details_order_user_tv)
    TextView userTv;
    @InjectView(R.id.shipping_details_order_source_tv)
    TextView sourceTv;
    @InjectView(R.id.shipping_details_order_memo_tv)
    TextView memoTv;
    @InjectView(R.id.shipping_details_logistics_code_tv)
    TextView logisticsCodeTv;
    @InjectView(R.id.shipping_details_logistics_rv)
    RecyclerView logisticsRv;
    @InjectView(R.id.shipping_details_logistics_code_ll)
    LinearLayout logisticsLL;
    @InjectView(R.id.shipping_details_logistics_title_tv)
    TextView logisticsTitleTv;
    /**
     * Stays null until bindData's request succeeds; initView dereferences it, so initView must
     * only run from that success path.
     */
    private OrderDeliveryListDetails data;
    /**
     * Sent to the server as the sendId parameter of the detail query.
     */
    private long id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipping_details_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("发货详情");

        // Reads the extra as an int and widens it to long; getExtras() must be non-null, so the
        // launching intent has to carry extras.
        id = getIntent().getExtras().getInt("id");
        bindData();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // The layout manager reports that it cannot scroll vertically, so the product list never
        // scrolls inside itself.
        productRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The product adapter takes the items list from the same record as the header fields.
        OrderDeliveryListDetailsAdapter productAdapter = new OrderDeliveryListDetailsAdapter(this, data.getItems());
        productRv.setAdapter(productAdapter);
        logisticsRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Logistics entries are cut after the last one whose accept-station text contains "已签收".
        // Later entries are dropped, and with no such entry the list is kept whole.
        ArrayList<LogisticsData> logisticsData = data.getLogistics();
        ArrayList<LogisticsData> adapterData = new ArrayList<>();
        if (logisticsData != null) {

            // Defaults to the last index, so with no match nothing is trimmed. An empty list gives
            // -1, which also equals size-1 and adds nothing.
            int lastIndex = logisticsData.size() - 1;
            // Every match overwrites lastIndex, so the last match wins. indexOf returns the first
            // element equal to lo, so equal duplicates resolve to the earlier position.
            for (LogisticsData lo : logisticsData) {
                if (lo.getAcceptStation().indexOf("已签收") != -1) {
                    lastIndex = logisticsData.indexOf(lo);
                }
            }

            // Example: with 5 entries and the match at index 2, subList(0, 3) keeps entries 0–2. A
            // match at index 4 takes the else branch and keeps all 5.
            if (lastIndex != logisticsData.size() - 1) {
                adapterData.addAll(logisticsData.subList(0, lastIndex + 1));
            } else {
                adapterData.addAll(logisticsData);
            }
        }
        // When getLogistics() is null, adapterData stays empty, so the adapter still gets a
        // non-null list.
        ShippingDetailsAdapter logisticsAdapter = new ShippingDetailsAdapter(this, adapterData);
        logisticsRv.setAdapter(logisticsAdapter);
    }

    @OnClick({R.id.shipping_details_order_code_copy_tv, R.id.shipping_details_logistics_code_copy_tv})
    public void onClick(View view) {
        // The ids here must match those wired in the view injector's inject method.
        switch (view.getId()) {
            case R.id.shipping_details_order_code_copy_tv: // 复制订单号
                // An empty field shows a warning toast instead of putting an empty string on the
                // clipboard.
                if (TextUtils.isEmpty(orderCodeTv.getText().toString())) {
                    MyToast.showWarn("没有可以复制的内容");
                } else {
                    copy(orderCodeTv.getText().toString());
                }
                break;
            case R.id.shipping_details_logistics_code_copy_tv: // 复制货运单号
                if (TextUtils.isEmpty(logisticsCodeTv.getText().toString())) {
                    MyToast.showWarn("没有可以复制的内容");
                } else {
                    copy(logisticsCodeTv.getText().toString());
                }
                break;
        }
    }

    /**
     * 联网赋值
     */
    private void bindData() {

        Map<String, Object> vs = new HashMap<>();
        vs.put("sendId", id);
        // The single sendId parameter keys the query; the response is handled in the ActionRequest
        // callback below.
        RetrofitService.getStockSendQuerySendByOrderItem(vs).subscribe(
                RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderDeliveryListDetails>>() {
                    @Override
                    public void call(BaseModel<OrderDeliveryListDetails> baseModel) {
                        // A code of 1 is the success case, and only the first record of the
                        // returned list is used. Any other code shows the server's message in an
                        // error toast and leaves data null.
                        if (baseModel.getCode() == 1) {
                            data = baseModel.getData().get(0);
                            pointNameTv.setText(data.getPoint_name());
                            // For example, 12345.6 is shown as "12,345.60" and 0.5 as "0.50":
                            // grouping commas, at least one integer digit and exactly two
                            // decimals.
                            moneyTv.setText(new DecimalFormat("#,##0.00").format(data.getStock_money()));
                            orderCodeTv.setText(data.getOrder_code());
                            userTv.setText(data.getCreate_name());

                            // An empty or null supplier name shows as blank text.
                            if (!TextUtils.isEmpty(data.getSupply_name())) {
                                sourceTv.setText(data.getSupply_name());
                            } else {
                                sourceTv.setText("");
                            }

                            memoTv.setText(data.getMemo());

                            // The logistics block is made visible only when at least one entry
                            // exists; otherwise its visibility stays as the layout declares. The
                            // company title is replaced only when ex_comp is non-empty, so the
                            // layout's default title remains otherwise.
                            if ((data.getLogistics() != null) && (data.getLogistics().size() != 0)) {
                                logisticsLL.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(data.getEx_comp())) {
                                    logisticsTitleTv.setText(data.getEx_comp() + "：");
                                }
                            }
                            logisticsCodeTv.setText(data.getEx_number());
                            // Runs last, after data has been assigned, because it reads the items
                            // and logistics lists from data.
                            initView();
                        } else {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }
                }, true));
    }

    /**
     * 复制
     */
    public void copy(String content) {
        //得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; setPrimaryClip replaces whatever the clipboard held before a
        // success toast is shown.
        ClipData clipData = ClipData.newPlainText(null, content);
        cmb.setPrimaryClip(clipData);
        MyToast.showSuccess("复制成功");
    }
}
