/*
 * Runs a two-step logistics scan screen. An embedded barcode view decodes a code, getData queries
 * LogisticsRetrofitService with it, and the reply fills the express and recipient fields. The
 * product button then launches ScanLogisticsProductActivity with the fetched data for a second
 * scan. CaptureManager drives the camera and decoding, and the activity forwards its lifecycle and
 * state-saving calls to it. The screen switches between a hint state (hintTv visible, dataLL gone,
 * product button disabled) and a data state. Restarting, or a successful product scan, returns it
 * to the hint state and starts decoding again.
 */
package com.privovik.sts.function.logistics_scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.logistics_scan.bean.LogisticsData;
import com.privovik.sts.utils.DensityUtils;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.network.logistics.LogisticsRetrofitService;
import com.privovik.sts.utils.network.logistics.bean.LogisticsModel;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 物流扫码Activity
 */

public class ScanProductActivity extends BaseActivity {
    @InjectView(R.id.logistics_scan_code_v)
    DecoratedBarcodeView scanCodeV;                 //扫码view
    @InjectView(R.id.logistics_scan_express_tv)
    TextView expressTv;                             //快递名称
    @InjectView(R.id.logistics_scan_express_code_tv)
    TextView expressCodeTv;                         //快递单号
    @InjectView(R.id.logistics_scan_user_name_tv)
    TextView userNameTv;                            //收件人姓名
    @InjectView(R.id.logistics_scan_user_phone_tv)
    TextView userPhoneTv;                           //收件人电话
    @InjectView(R.id.logistics_scan_address_tv)
    TextView pointAddress;                          //收件人地址
    @InjectView(R.id.logistics_scan_order_code_tv)
    TextView orderCodeTv;                           //商家订单编号

    @InjectView(R.id.logistics_scan_restart_btn_tv)
    TextView restartScanTv;                         //重新扫码按钮
    @InjectView(R.id.logistics_scan_product_btn_bg)
    TextView scanProductTv;                         //扫商品条码按钮

    @InjectView(R.id.logistics_scan_no_data_hint_tv)
    TextView hintTv;                                //无信息提示
    @InjectView(R.id.logistics_scan_have_data_ll)
    LinearLayout dataLL;                            //显示内容的LinearLayout
    /**
     * Created in onCreate. Every lifecycle override below dereferences it.
     */
    private CaptureManager captureManager;
    /**
     * True only until the first onResume. After that, onResume no longer resumes the capture
     * manager; capture is resumed by the restart button or by onActivityResult.
     */
    private boolean isResumeCapture = true;
    /**
     * Set only when a query reply has status true, in the same branch that enables the product
     * button. It is serialized into the product-scan intent.
     */
    private LogisticsData data;

    /**
     * 初始化页面
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistics_scan_activity_layout);
        // Injection must follow setContentView so the views exist, and the CaptureManager built
        // below needs scanCodeV.
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("物流扫码");

        // Overrides returnResult so a decoded code is sent to getData for a query, instead of
        // going through the default returnResult handling.
        captureManager = new CaptureManager(this, scanCodeV) {
            @Override
            protected void returnResult(BarcodeResult rawResult) {
                // BarcodeResult.toString gives the decoded text, which is used as the query code.
                String code = rawResult.toString();
                getData(code);
            }
        };

        //调整提示文字和边框的间距
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scanCodeV.getStatusView().getLayoutParams();
        // Only the bottom margin is changed. The value 10 is passed through DensityUtils.dipTopx
        // with this activity.
        lp.setMargins(0, 0, 0, DensityUtils.dipTopx(this, 10));

        // initializeFromIntent applies scan settings from the launching intent and any restored
        // state. decode then requests a single result, so returnResult fires once per decode call;
        // that is why every rescan path calls decode again.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.logistics_scan_restart_btn_tv, R.id.logistics_scan_product_btn_bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logistics_scan_restart_btn_tv:
                //重新扫码
                hintTv.setVisibility(View.VISIBLE);
                dataLL.setVisibility(View.GONE);
                scanProductTv.setEnabled(false);
                captureManager.onResume();
                captureManager.decode();
                break;

            case R.id.logistics_scan_product_btn_bg:
                // data is wrapped in a Bundle under "data", and that bundle is added as an extra
                // under the same key, so the receiver must unwrap two levels. putSerializable
                // requires LogisticsData to be Serializable.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                IntentIntegrator scanIntegrator = new IntentIntegrator(this);
                // initiateScan starts the capture activity for a result with
                // IntentIntegrator.REQUEST_CODE, which onActivityResult checks.
                scanIntegrator.setOrientationLocked(false)
                        .setBeepEnabled(true)
                        .addExtra("data", bundle)
                        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        .setCaptureActivity(ScanLogisticsProductActivity.class)
                        .initiateScan();
                // return and break have the same effect here, since nothing follows the switch.
                return;
            default:
                break;
        }
    }

    /**
     * 根据条码获取数据
     *
     * @param code 扫描出的条码
     */
    private void getData(String code) {
        // The query result arrives in call. When status is false, only an error toast with the
        // reply's hint is shown. The screen keeps its current state and decoding does not restart
        // until the user taps restart.
        LogisticsRetrofitService.queryCode(code).subscribe
                (
                        LogisticsRetrofitService.newSubscriber(this, new ActionRequest<LogisticsModel<LogisticsData>>() {
                                    @Override
                                    public void onError(String error, int code) {

                                    }

                                    @Override
                                    public void finished() {

                                    }

                                    @Override
                                    public void call(LogisticsModel<LogisticsData> logisticsDataLogisticsModel) {
                                        if (logisticsDataLogisticsModel.isStatus()) {
                                            data = logisticsDataLogisticsModel.getData();
                                            expressTv.setText(data.getExpressOrder().getCompanyName());
                                            expressCodeTv.setText(data.getExpressOrder().getCode());
                                            userNameTv.setText(data.getReceiver());
                                            pointAddress.setText(data.getReceiverAddress());
                                            userPhoneTv.setText(data.getReceiverMobile());
                                            orderCodeTv.setText(data.getOrderCode());
                                            hintTv.setVisibility(View.GONE);
                                            dataLL.setVisibility(View.VISIBLE);
                                            scanProductTv.setEnabled(true);
                                        } else {
                                            MyToast.showError(logisticsDataLogisticsModel.getHint());
                                        }
                                    }
                                },
                                true)
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取商品扫码成功,重新扫码
        if (resultCode == Activity.RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            hintTv.setVisibility(View.VISIBLE);
            dataLL.setVisibility(View.GONE);
            scanProductTv.setEnabled(false);
            captureManager.onResume();
            captureManager.decode();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded by isResumeCapture, so the capture manager is resumed here only on the first
        // resume.
        if (isResumeCapture) {
            captureManager.onResume();
            isResumeCapture = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads forward to captureManager so its state is in the bundle that
        // initializeFromIntent receives in onCreate.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance at each key event. Only keys it does not handle
        // reach the default activity handling, such as back.
        return scanCodeV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
