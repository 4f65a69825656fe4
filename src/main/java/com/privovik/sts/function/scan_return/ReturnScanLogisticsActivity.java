/*
 * Starts a scan-return by getting a logistics company and tracking code, then opens
 * ReturnScanActivity with them as extras. Codes arrive three ways: a hardware scanner broadcast
 * handled by mReceiver while the activity is resumed, a camera scan started from testBtnTv, or
 * manual entry through a dialog. The right button skips all of this and opens the return screen
 * with no extras. Scanned codes go to getLogisticsData, which asks the server for matching
 * companies and lets the user pick one from a spinner dialog. isScanning keeps the broadcast path
 * from starting a second lookup while one is running.
 */
package com.privovik.sts.function.scan_return;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.barcodescandemo.ScannerInerface;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.outgoing.ScanCodeActivity;
import com.privovik.sts.function.scan_return.bean.LogisticsCode;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.MyToast;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;
import java.util.Map;

public class ReturnScanLogisticsActivity extends BaseActivity {

    @InjectView(R.id.return_scan_logistics_code_test_btn_tv)
    TextView testBtnTv;

    /**
     * Only broadcasts with this action reach mReceiver; the filter is used in onResume.
     */
    private IntentFilter mFilter = new IntentFilter("android.intent.action.SCANRESULT");
    /**
     * Closed in onDestroy.
     */
    private ScannerInerface control = new ScannerInerface(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_return_scan_logistics);
        ButterKnife.inject(this);

        App.setStatusWhiteBarColor(this);

        setCenterWhiteToolbar("扫码退货");

        // 非扫码枪设备显示相机扫码按钮
        if (!Build.MODEL.equals("95W Series")) {
            testBtnTv.setVisibility(View.VISIBLE);
        }

        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.return_scan_logistics_left_btn_tv, R.id.return_scan_logistics_right_btn_tv, R.id.return_scan_logistics_code_test_btn_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_scan_logistics_code_test_btn_tv:
                // If camera permission is not granted yet, this click starts no scan.
                if (AuthorityUtil.openPermission(this, AuthorityUtil.CAMERA)) {
                    IntentIntegrator integrator = new IntentIntegrator(this)
                            .setOrientationLocked(false)
                            .setBeepEnabled(true)
                            .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                            .setCaptureActivity(ScanCodeActivity.class);
                    integrator.initiateScan();
                }
                break;
            case R.id.return_scan_logistics_left_btn_tv:
                DialogUtil.showInputLogisticsDialog(this, new OnResultListener() {
                    @Override
                    public void onGetResult(Object result) {
                        // The dialog result is read as a map with name and code keys, which are
                        // passed on as the logistics extras.
                        Map<String, String> map = (Map<String, String>) result;

                        Intent intent = new Intent(ReturnScanLogisticsActivity.this, ReturnScanActivity.class);
                        intent.putExtra("logistics_name", map.get("name"));
                        intent.putExtra("logistics_code", map.get("code"));
                        startActivity(intent);
                    }
                });
                break;
            case R.id.return_scan_logistics_right_btn_tv:
                // Opens the return screen with no logistics name or code.
                Intent intent = new Intent(this, ReturnScanActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; only the zxing request code is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IntentIntegrator.REQUEST_CODE:
                    // The scan activity returns the code under the code extra, and it goes
                    // straight to the lookup without checking isScanning.
                    String scanCode = data.getStringExtra("code");

                    getLogisticsData(scanCode);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Set by mReceiver before a lookup, and cleared by the lookup callbacks and the receiver
     * branches that do not look anything up.
     */
    private boolean isScanning = false;

    private void getLogisticsData(String code) {
        Map<String, Object> vs = new HashMap<>();
        // The scanned or typed tracking code is sent as ex_number to find the companies that match
        // it.
        vs.put("ex_number", code);
        RetrofitService.getLogisticsCompany(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<LogisticsCode>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                isScanning = false;
            }

            @Override
            public void finished() {
                isScanning = false;
            }

            @Override
            public void call(BaseModel<LogisticsCode> baseModel) {
                if (baseModel.getCode() == 1) {
                    // An empty or missing result shows an error and returns before any dialog
                    // opens.
                    if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                        MyToast.showError("没有查询到该物流码");
                        return;
                    }
                    // The user picks one company; its value and code_str become the logistics_name
                    // and logistics_code extras.
                    DialogUtil.showSpinnerDialog(ReturnScanLogisticsActivity.this, baseModel.getData(), new OnResultListener() {
                        @Override
                        public void onGetResult(Object result) {
                            DictionaryItem code = (DictionaryItem) result;

                            Intent intent = new Intent(ReturnScanLogisticsActivity.this, ReturnScanActivity.class);
                            intent.putExtra("logistics_name", code.getValue());
                            intent.putExtra("logistics_code", code.getCode_str());
                            startActivity(intent);
                        }
                    });

                } else {
                    MyToast.showError(baseModel.getMsg());
                }
                isScanning = false;
            }
        }, true));
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while a lookup is in progress are dropped.
            if (!isScanning) {
                isScanning = true;
                // A missing type extra defaults to 0 and falls through to the final branch, which
                // only clears the flag.
                int barcodeType = intent.getIntExtra("type", 0);
                String scanCode = intent.getStringExtra("value");

                // 物流扫码
                if (barcodeType == 106) {
                    getLogisticsData(scanCode);
                } else if (barcodeType == 115) {//扫了物料码
                    MyToast.showError("请扫描物流码");
                    isScanning = false;
                } else {
                    isScanning = false;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so scanner broadcasts reach this screen only when it is
        // in the foreground.
        registerReceiver(mReceiver, mFilter);
    }

    @Override
    protected void onPause() {
        // Paired with the registration in onResume; unregistering before super.onPause keeps the
        // two calls balanced.
        unregisterReceiver(mReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is already unregistered in onPause, so dropping these references here does
        // not affect registration.
        mReceiver = null;
        mFilter = null;

        control.close();
    }
}
