/*
 * Shows one logistics order passed in the launching intent under the extra "data": express company
 * and number, receiver, order code and a product list. The user can discard the order, go back to
 * keep scanning, or confirm sending. Confirming flattens every scanned code into one item per code
 * and posts them with the order id; a true status finishes the screen with RESULT_OK, otherwise
 * the server's hint is shown. Discarding also finishes with RESULT_OK, returning the launching
 * intent.
 */
package com.privovik.sts.function.logistics_scan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.logistics_scan.adapter.LogisticsScanProductAdapter;
import com.privovik.sts.function.logistics_scan.bean.LogisticsData;
import com.privovik.sts.function.logistics_scan.bean.ProductInfo;
import com.privovik.sts.function.logistics_scan.bean.ScanProduct;
import com.privovik.sts.function.logistics_scan.bean.SendData;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.network.logistics.LogisticsRetrofitService;
import com.privovik.sts.utils.network.logistics.bean.LogisticsModel;

import java.util.ArrayList;

import org.json.JSONException;

public class ConfirmSendOutGoodsActivity extends BaseActivity {

    @InjectView(R.id.confirm_send_out_goods_express_name_tv)
    TextView expressNameTv;
    @InjectView(R.id.confirm_send_out_goods_express_code_tv)
    TextView expressCodeTv;
    @InjectView(R.id.confirm_send_out_goods_name_tv)
    TextView nameTv;
    @InjectView(R.id.confirm_send_out_goods_phone_tv)
    TextView phoneTv;
    @InjectView(R.id.confirm_send_out_goods_address_tv)
    TextView addressTv;
    @InjectView(R.id.confirm_send_out_goods_rv)
    RecyclerView mRv;
    @InjectView(R.id.confirm_send_out_goods_order_code_tv)
    TextView orderCodeTv;
    private LogisticsScanProductAdapter adapter;
    /**
     * Set once in onCreate from the intent and read by initView and subData; the extra must be
     * present for those reads to work.
     */
    private LogisticsData logisticsData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_send_out_goods_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("确认发货");
        logisticsData = (LogisticsData) getIntent().getSerializableExtra("data");
        // initView runs after injection and after logisticsData is read, since it needs both.
        initView();
    }

    private void initView() {
        expressNameTv.setText(logisticsData.getExpressOrder().getCompanyName());
        expressCodeTv.setText(logisticsData.getExpressOrder().getCode());
        nameTv.setText(logisticsData.getReceiver());
        phoneTv.setText(logisticsData.getReceiverMobile());
        addressTv.setText(logisticsData.getReceiverAddress());
        orderCodeTv.setText(logisticsData.getOrderCode());
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the order's own product list, the same one subData later walks.
        adapter = new LogisticsScanProductAdapter(this, logisticsData.getProductList());
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.confirm_send_out_goods_discard_tv, R.id.confirm_send_out_goods_continue_tv, R.id.confirm_send_out_goods_confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_send_out_goods_discard_tv://作废
                DialogUtil.showDefaultTitleContentDialog(this, "确定作废订单？", "订单作废后不可恢复",
                        new OnResultListener() {
                            @Override
                            public void onGetResult(Object o) {
                                // Run from the dialog's result callback; it returns the launching
                                // intent with RESULT_OK, the same code a successful send uses.
                                Intent intent = getIntent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                );
                break;
            case R.id.confirm_send_out_goods_continue_tv://继续扫码
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // can tell this apart from a discard or a send.
                finish();
                break;
            case R.id.confirm_send_out_goods_confirm_tv://确认发货
                try {
                    subData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void subData() throws JSONException {
        ArrayList<ProductInfo> temp;
        // One entry per scanned code, across all products.
        ArrayList<SendData.SendItemData> datas = new ArrayList<>();
        //封装需要传到后台的历史扫码数据
        for (ScanProduct product : logisticsData.getProductList()) {
            ArrayList<String> codes = new ArrayList<>();
            temp = product.getProducts();
            for (ProductInfo item : temp) {
                // Each codes list must be non-null; empty ones add nothing.
                if (item.getCodes().size() != 0) {
                    //将数据源中所有的二维码数据取出来放到一个数组中
                    codes.addAll(item.getCodes());
                }
            }
            // A product whose infos hold no codes sends nothing. Example: infos with codes [a, b]
            // and [c] give three items, each with this product's id and name and a count of 1.
            if (codes.size() != 0) {
                //封装需要传到后台的单个商品数据
                for (String code : codes) {
                    // SendItemData is an inner class, so creating it needs a SendData instance;
                    // that instance is not the one sent.
                    SendData.SendItemData itemData = new SendData().new SendItemData();
                    itemData.setProductId(product.getProductId());
                    itemData.setProductName(product.getProductName());
                    itemData.setProductCount(1);
                    itemData.setQrCode(code);
                    datas.add(itemData);
                }
            }
        }
        SendData sendData = new SendData();
        sendData.setId(logisticsData.getId());
        // The list may be empty when nothing was scanned; it is still sent.
        sendData.setItemList(datas);
        LogisticsRetrofitService.
                sendLogistics(sendData).
                subscribe(LogisticsRetrofitService.newSubscriber(
                        this,
                        new ActionRequest<LogisticsModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(LogisticsModel baseModel) {
                                // A false status keeps the screen open so the user can act on the
                                // hint.
                                if (baseModel.isStatus()) {
                                    MyToast.showSuccess("操作成功！");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    MyToast.showError(baseModel.getHint());
                                }
                            }
                        }, true));
    }
}
