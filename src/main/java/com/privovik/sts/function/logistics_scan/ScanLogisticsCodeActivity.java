/*
 * Drives one outbound shipment: a first scan fetches a delivery order and fills the screen, later
 * scans attach item QR codes to its products, and the out-stock action posts the collected codes
 * and counts back to the server. Scans arrive either as broadcasts from the built-in scanner,
 * received only while the screen is resumed, or as results from the camera capture screen started
 * by the test button. Both paths go to getData when no order is loaded and to addCode otherwise.
 * The product pages are built from the order's products: compute and subData read each page's
 * data, while setOutStockTv and the out-stock checks read the order's product list.
 */
package com.privovik.sts.function.logistics_scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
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
import com.privovik.sts.function.logistics_scan.bean.LogisticsData;
import com.privovik.sts.function.logistics_scan.bean.QRCodeData;
import com.privovik.sts.function.logistics_scan.bean.ScanProduct;
import com.privovik.sts.function.logistics_scan.bean.SendData;
import com.privovik.sts.function.logistics_scan.fragment.ProductPageFragment;
import com.privovik.sts.function.outgoing.ScanCodeActivity;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ColorFlipPagerTitleView;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.network.logistics.LogisticsRetrofitService;
import com.privovik.sts.utils.network.logistics.bean.LogisticsModel;
import com.privovik.sts.view.WrapMaxHeightViewPager;
import com.dou361.dialogui.listener.OnDialogKeyListener;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScanLogisticsCodeActivity extends BaseActivity {


    /**
     * 提示信息
     */
    @InjectView(R.id.scan_logistics_code_no_data_hint_tv)
    TextView hintTv;

    /**
     * 包含数据区布局
     */
    @InjectView(R.id.scan_logistics_code_have_data_ll)
    LinearLayout dataLL;

    /**
     * 物流公司 物流单号
     */
    @InjectView(R.id.scan_logistics_code_express_ll)
    LinearLayout expressLL;
    @InjectView(R.id.scan_logistics_code_express_tv)
    TextView expressTv;
    @InjectView(R.id.scan_logistics_code_express_code_tv)
    TextView expressCodeTv;

    /**
     * 客户名字
     */
    @InjectView(R.id.scan_logistics_code_user_name_tv)
    TextView userNameTv;
    /**
     * 客户电话
     */
    @InjectView(R.id.scan_logistics_code_user_phone_tv)
    TextView phoneTv;
    /**
     * 客户地址
     */
    @InjectView(R.id.scan_logistics_code_address_tv)
    TextView addressTv;
    /**
     * 物流单号
     */
    @InjectView(R.id.scan_logistics_code_order_code_tv)
    TextView codeTv;
    /**
     * 仓库
     */
    @InjectView(R.id.scan_logistics_code_stock_name_tv)
    TextView stockNameTv;
    /**
     * 放弃按钮
     */
    @InjectView(R.id.scan_logistics_code_give_up_btn_tv)
    TextView giveUpTv;
    /**
     * 出库按钮
     */
    @InjectView(R.id.scan_logistics_code_out_stock_btn_tv)
    TextView outStockTv;

    /**
     * 分页器绑定
     */
    @InjectView(R.id.scan_logistics_code_vp)
    WrapMaxHeightViewPager viewPager;
    /**
     * 指示器绑定
     */
    @InjectView(R.id.scan_logistics_code_mi)
    MagicIndicator indicator;


    /**
     * Starts the camera capture screen. onCreate makes it visible on any device whose model string
     * differs from the value checked there.
     */
    @InjectView(R.id.scan_logistics_code_test_btn_tv)
    TextView testBtnTv;

    /**
     * 扫描结果过滤器
     */
    private IntentFilter mFilter = new IntentFilter("android.intent.action.SCANRESULT");
    /**
     * 扫描器控件
     */
    private ScannerInerface control = new ScannerInerface(this);
    /**
     * 是否扫描中
     */
    private boolean isScanning = false;
    /**
     * 数据
     */
    private LogisticsData logisticsData;
    /**
     * 是否由传入的数据打开，可直接返回
     */
    private boolean isCanBack = false;


    /**
     * One empty title per product, rebuilt together with fragments in refreshData. The navigator's
     * tab count comes from its size, so the two lists must stay the same length.
     */
    private ArrayList<String> taps = new ArrayList<>();

    /**
     * One ProductPageFragment per product in list order, so a page index equals the product's
     * position. addCode, compute, subData and refreshSurplus cast every element to that type.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_logistics_code_activity_layout);
        ButterKnife.inject(this);

        // 状态栏设置白色
        App.setStatusWhiteBarColor(this);
        // 标题栏
        setCenterWhiteToolbar("扫码");

        control.open();
        control.setOutputMode(1);

        logisticsData = (LogisticsData) getIntent().getSerializableExtra("data");

        // An order passed by the caller is shown at once and marks the screen as returnable,
        // relabelling the give-up button as a plain back action.
        if (logisticsData != null) {
            isCanBack = true;
            giveUpTv.setText("返回");
            loadData();
        }

        // With automatic back turned off, the toolbar back goes through the callback below. It
        // asks for confirmation only while the out-stock button is enabled, that is, while some
        // product has a code or an input count. onKeyDown applies the same rule to the hardware
        // back key.
        setAutoBack(false);

        setOnToolbarFinishCallBack(new OnToolbarFinishCallBack() {
            @Override
            public void onToolbarFinish() {
                if (outStockTv.isEnabled()) {
                    DialogUtil.showDefaultTitleContentDialog(ScanLogisticsCodeActivity.this, "确定返回上一级？", "返回后本页数据不可恢复", new OnResultListener() {
                        @Override
                        public void onGetResult(Object result) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        });


        // On the model named here the test button keeps the visibility set by the layout; on every
        // other model it is shown.
        if (!Build.MODEL.equals("95W Series")) {
            testBtnTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results of the camera capture request are handled. The code extra goes
        // to getData when no order is loaded and to addCode otherwise, without passing through the
        // isScanning gate.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case IntentIntegrator.REQUEST_CODE:


                    String code = data.getStringExtra("code");

                    if (logisticsData == null) {
                        getData(code);
                    } else {
                        addCode(code);
                    }

                    break;
            }
        }
    }

    /**
     * 点击监听
     * @param view
     */
    @OnClick({R.id.scan_logistics_code_test_btn_tv, R.id.scan_logistics_code_give_up_btn_tv, R.id.scan_logistics_code_out_stock_btn_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_logistics_code_test_btn_tv:
                // Nothing starts unless the permission check returns true. Without a loaded order
                // the capture screen accepts one-dimensional barcodes, and their result goes to
                // getData. Once an order is loaded it accepts only QR codes, and their result goes
                // to addCode.
                if (AuthorityUtil.openPermission(this, AuthorityUtil.CAMERA)) {
                    if (logisticsData == null) {
                        new IntentIntegrator(this)
                                .setOrientationLocked(false)
                                // 支不支持声音
                                .setBeepEnabled(true)
                                // 设置识别码的类型 一维条形码
                                .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                                // 指定扫码Activity
                                .setCaptureActivity(ScanCodeActivity.class)
                                // 初始化扫码
                                .initiateScan();
                    } else {
                        new IntentIntegrator(this)
                                .setOrientationLocked(false)
                                // 支不支持声音
                                .setBeepEnabled(true)
                                // 设置识别码的类型 只能是二维码
                                .setDesiredBarcodeFormats("QR_CODE")
                                // 指定扫码Activity
                                .setCaptureActivity(ScanCodeActivity.class)
                                // 初始化扫码
                                .initiateScan();
                    }

                }
                break;
            case R.id.scan_logistics_code_give_up_btn_tv:
                // On a returnable screen the button just leaves, confirming first while out-stock
                // is enabled. Otherwise it voids the current order after confirmation: both
                // buttons are disabled, the order is dropped and the empty hint returns. No
                // request is sent when voiding.
                if (isCanBack) {
                    if (outStockTv.isEnabled()) {
                        DialogUtil.showDefaultTitleContentDialog(this, "确定返回上一级？", "返回后本页数据不可恢复", new OnResultListener() {
                            @Override
                            public void onGetResult(Object result) {
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                } else {
                    DialogUtil.showDefaultTitleContentDialog(this, "确定作废本次出库？", "出库作废后不可恢复", new OnResultListener() {
                        @Override
                        public void onGetResult(Object result) {
                            giveUpTv.setEnabled(false);
                            outStockTv.setEnabled(false);

                            logisticsData = null;

                            dataLL.setVisibility(View.INVISIBLE);
                            hintTv.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            case R.id.scan_logistics_code_out_stock_btn_tv:
                // 是否已经全部扫完
                boolean isOverScan = true;
                // 是否进行过基本扫描
                boolean isHaveScan = false;
                // Relies on an order being loaded, which holds whenever this button is enabled
                // through setOutStockTv. isHaveScan turns true if any product has a code or an
                // input count. isOverScan stays true only if every product that needs scanning has
                // at least its unsent count of codes, and every other product has an input count
                // of at least its unsent count. Example: 5 unsent with 3 codes marks the shipment
                // partial.
                for (ScanProduct product : logisticsData.getProductList()) {
                    if (product.getCodes().size() > 0 || product.getInputCount() > 0) {
                        isHaveScan = true;
                    }
                    if ((product.isNeedScan() && product.getCodes().size() < product.getUnsentCount()) || (!product.isNeedScan() && product.getUnsentCount() > product.getInputCount())) {
                        isOverScan = false;
                    }
                }
                if (!isHaveScan) {
                    MyToast.showError("录入出库信息");
                } else {
                    if (!isOverScan) {
                        // A partial shipment is confirmed first. An order with no express company
                        // name then gets a second confirmation before subData.
                        DialogUtil.showDefaultTitleContentDialog(this, "提示", "产品部分扫码，是否确定出库？", new OnResultListener() {
                            @Override
                            public void onGetResult(Object result) {
                                if (logisticsData.getExpressOrder() == null || TextUtils.isEmpty(logisticsData.getExpressOrder().getCompanyName())) {
                                    DialogUtil.showDefaultTitleContentDialog(ScanLogisticsCodeActivity.this, "出库确认", "该发货单物流信息不完整，是否确认出库？", new OnResultListener() {
                                        @Override
                                        public void onGetResult(Object result) {
                                            subData();
                                        }
                                    });
                                } else {
                                    subData();
                                }
                            }
                        });
                    } else {
                        // A complete shipment goes straight to subData only when the express order
                        // has both a company name and a code; otherwise a single confirmation
                        // comes first.
                        if (logisticsData.getExpressOrder() != null && !TextUtils.isEmpty(logisticsData.getExpressOrder().getCompanyName()) && !TextUtils.isEmpty(logisticsData.getExpressOrder().getCode())) {
                            subData();
                        } else {
                            DialogUtil.showDefaultTitleContentDialog(ScanLogisticsCodeActivity.this, "出库确认", "该发货单物流信息不完整，是否确认出库？", new OnResultListener() {
                                @Override
                                public void onGetResult(Object result) {
                                    subData();
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * 尝试设置出库按钮
     */
    public void setOutStockTv() {
        // Enables out-stock as soon as any product of the loaded order has a code or a positive
        // input count, and disables it when no order is loaded. The back handling uses this
        // enabled state to decide whether leaving needs confirmation.
        if (logisticsData == null) {
            // 设置不可点击
            outStockTv.setEnabled(false);
        } else {
            boolean isHaveData = false;
            for (ScanProduct product : logisticsData.getProductList()) {
                if (product.getInputCount() > 0 || product.getCodes().size() > 0) {
                    isHaveData = true;
                }
            }
            if (isHaveData) {
                outStockTv.setEnabled(true);
            } else {
                outStockTv.setEnabled(false);
            }
        }
    }


    /**
     * 启用二维码扫描时调用
     * @param code
     */
    private void addCode(String code) {
        // Asks the server which products the scanned QR code holds. Each callback path releases
        // isScanning, including every early return.
        Map<String,Object> vs = new HashMap<>();
        vs.put("qr_code", code);
        RetrofitService.getQRProduct(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<QRCodeData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                        isScanning = false;
                    }

                    @Override
                    public void finished() {
                        isScanning = false;
                    }

                    @Override
                    public void call(BaseModel<QRCodeData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // 成功
                            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                                // 没有一个成功
                                MyToast.showError("该码没有产品");
                            } else {
                                // 扫码到的码
                                ArrayList<String> codes = new ArrayList<String>();
                                // Each returned entry contributes its code_three value, and the
                                // first entry's product id is taken as the product for all of
                                // them.
                                for (QRCodeData qr_code:baseModel.getData()) {
                                    codes.add(qr_code.getCode_three());
                                }
                                // 现在的产品id
                                long product_id = baseModel.getData().get(0).getProduct_id();
                                boolean isHasProduct = false;
                                for (Fragment f:fragments) {
                                    ProductPageFragment fragment = (ProductPageFragment) f;
                                    ScanProduct product = fragment.getData();
                                    if (product_id == product.getProductId()) {
                                        isHasProduct = true;
                                        // The matching page is brought to the front before the
                                        // checks run.
                                        viewPager.setCurrentItem(fragments.indexOf(fragment));

                                        // Remaining capacity is the unsent count minus the codes
                                        // already held. Example: 5 unsent with 3 codes leaves 2,
                                        // so a QR code yielding 3 entries is refused and one
                                        // yielding 2 is accepted. When 0 remain, the limit message
                                        // is shown instead.
                                        if (product.getUnsentCount() - product.getCodes().size() == 0) {
                                            MyToast.showError("该产品数量已达上限！");
                                            isScanning = false;
                                            return;
                                        }

                                        if (product.getUnsentCount() - product.getCodes().size() < codes.size()) {
                                            MyToast.showError("该二维码的产品数量超过可扫描数量！");
                                            isScanning = false;
                                            return;
                                        }

                                        // Any overlap between the new codes and those already on
                                        // the product rejects the whole QR code, so no code is
                                        // counted twice.
                                        for (String code:fragment.getData().getCodes()) {
                                            for (String newCode:codes) {
                                                if (newCode.equals(code)) {
                                                    MyToast.showError("该二维码中存在已扫描产品");
                                                    isScanning = false;
                                                    return;
                                                }
                                            }
                                        }

                                        // The new codes go to the page. refreshSurplus then
                                        // recomputes the remaining total for all pages and the
                                        // out-stock state.
                                        fragment.setData(codes);
                                        refreshSurplus();
                                    }
                                }
                                // A product id that matches no page is refused without changing
                                // anything.
                                if (!isHasProduct) {
                                    MyToast.showError("本次发货没有该产品！");
                                    isScanning = false;
                                    return;
                                }
                                setOutStockTv();
                            }
                            isScanning = false;
                        } else {
                            MyToast.showError(baseModel.getMsg());
                            isScanning = false;
                        }
                    }
                }, true));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and follows the same confirmation rule as the toolbar
        // callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (outStockTv.isEnabled()) {
                DialogUtil.showDefaultTitleContentDialog(this, "确定返回上一级？", "返回后本页数据不可恢复", new OnResultListener() {
                    @Override
                    public void onGetResult(Object result) {
                        finish();
                    }
                });
            } else {
                finish();
            }
            return true;
        }
        // 未加载发货单时不处理确认键
        if (keyCode == KeyEvent.KEYCODE_ENTER && logisticsData != null) {
            // 是否已经全部扫完
            boolean isOverScan = true;
            // 是否进行过基本扫描
            boolean isHaveScan = false;
            // Uses the same completeness checks as the out-stock button. Here only a partial
            // shipment is confirmed; a complete one is submitted at once, without looking at the
            // express details.
            for (ScanProduct product : logisticsData.getProductList()) {
                if (product.getCodes().size() > 0 || product.getInputCount() > 0) {
                    isHaveScan = true;
                }
                if ((product.isNeedScan() && product.getCodes().size() < product.getUnsentCount()) || (!product.isNeedScan() && product.getUnsentCount() > product.getInputCount())) {
                    isOverScan = false;
                }
            }
            if (!isHaveScan) {
                // 如果空的
                MyToast.showError("录入出库信息");
                return super.onKeyDown(keyCode, event);
            } else {
                if (!isOverScan) {
                    DialogUtil.showDefaultTitleContentDialog(this, "提示", "产品部分扫码，是否确定出库？", new OnResultListener() {
                        @Override
                        public void onGetResult(Object result) {
                            subData();
                        }
                    }, new OnDialogKeyListener() {
                        @Override
                        public boolean keyListener(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // A fresh Enter press inside the confirmation dialog also submits once
                            // and closes the dialog. Enter events are consumed here; other keys go
                            // on to the dialog.
                            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                                    dialog.dismiss();
                                    subData();
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                } else {
                    subData();
                }
            }
        }
        // Enter, once acted on, and every other key still reach the default handling.
        return super.onKeyDown(keyCode, event);
    }



    private void getData(String code) {
        // Looks up the delivery order for a scanned code. On success the reply replaces
        // logisticsData and loadData fills the screen; on failure the server hint is shown. Either
        // way isScanning ends false.
        LogisticsRetrofitService.queryCode(code)
                .subscribe(LogisticsRetrofitService.newSubscriber(this, new ActionRequest<LogisticsModel<LogisticsData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        isScanning = false;
                    }

                    @Override
                    public void finished() {
                        isScanning = false;
                    }

                    @Override
                    public void call(LogisticsModel<LogisticsData> logisticsModel) {
                        if (logisticsModel.isStatus()) {
                            logisticsData = logisticsModel.getData();
                            loadData();
                        } else {
                            MyToast.showError(logisticsModel.getHint());
                            isScanning = false;
                        }
                    }
                }, true));
    }

    private void loadData() {
        // Requires logisticsData to be non-null. The express row is hidden when there is no
        // express order, and a missing company name or code is shown as 无.
        if (logisticsData.getExpressOrder() == null) {
            expressLL.setVisibility(View.GONE);
        } else {
            expressLL.setVisibility(View.VISIBLE);
            expressTv.setText(!TextUtils.isEmpty(logisticsData.getExpressOrder().getCompanyName()) ? logisticsData.getExpressOrder().getCompanyName() : "无");
            expressCodeTv.setText(!TextUtils.isEmpty(logisticsData.getExpressOrder().getCode()) ? logisticsData.getExpressOrder().getCode() : "无");
        }
        userNameTv.setText(logisticsData.getReceiver());
        addressTv.setText(logisticsData.getReceiverAddress());
        phoneTv.setText(logisticsData.getReceiverMobile());
        // Concatenating with an empty string turns the id into text for the view.
        codeTv.setText("" + logisticsData.getId());
        stockNameTv.setText(logisticsData.getWarehouseName());


        refreshData();


        // Switches from the empty hint to the data area and re-enables give-up, which voiding and
        // submission disable.
        hintTv.setVisibility(View.INVISIBLE);
        dataLL.setVisibility(View.VISIBLE);
        giveUpTv.setEnabled(true);

        isScanning = false;

        // Out-stock is updated last so that it reflects the products as refreshData left them.
        setOutStockTv();
    }

    /**
     * 刷新界面方法
     */
    private void refreshData() {

        // Products with an unsent count of 0 are removed one at a time. After each removal the
        // loop stops and the method starts over, so the for-each never continues over a changed
        // list. Each remaining product has its codes reset to an empty list, so a reload discards
        // earlier scans.
        for (ScanProduct product:logisticsData.getProductList()) {
            if (product.getUnsentCount() == 0) {
                logisticsData.getProductList().remove(product);
                refreshData();
                return;
            }
            product.setCodes(new ArrayList<>());
        }
        fragments.clear();
        taps.clear();

        // Because the codes were just cleared, products that need scanning count their full unsent
        // count, and the others subtract their input count. Example: 4 unsent on a scanned product
        // plus 6 unsent with 2 input on another gives 4 + 4 = 8, passed to every page as surplus.
        int count = 0;
        // 计算剩余数量
        for (ScanProduct product:logisticsData.getProductList()) {
            count += product.isNeedScan() ? (product.getUnsentCount() - product.getCodes().size()) : (product.getUnsentCount() - product.getInputCount());
        }

        // 构造fragments
        for (ScanProduct product:logisticsData.getProductList()) {
            // Each page receives its product and the shared remaining total through its arguments.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", product);
            bundle.putInt("surplus", count);
            ProductPageFragment fragment = new ProductPageFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            taps.add("");
        }

        // 配置viewpager
        // 清除adapter
        viewPager.setAdapter(null);
        // The previous adapter has just been detached, so no old pages remain. A limit of size - 1
        // keeps the other pages alive beside the current one.
        viewPager.setOffscreenPageLimit(logisticsData.getProductList().size() - 1);
        // The adapter reads the fragments list directly, so its pages and count follow that list.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() { return fragments.size(); }
        });


        // 配置指示器
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return taps == null ? 0 : taps.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Tab titles are empty strings. Tapping a tab jumps to the page with the same
                // index.
                SimplePagerTitleView tv = new ColorFlipPagerTitleView(context);
                tv.setText(taps.get(index));
                tv.setNormalColor(Color.parseColor("#8f8f8f"));
                tv.setSelectedColor(Color.parseColor("#272727"));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return tv;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_NORMAL);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#D8D8D8"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);

        // Binding makes the indicator follow the pager's scrolls and page selections.
        ViewPagerHelper.bind(indicator, viewPager);

    }


    /**
     * 提交数据
     */
    private void subData() {
        // Products that need scanning contribute one count-1 item per code. The others contribute
        // one item carrying their input count, and products with neither codes nor input are
        // skipped. Example: a scanned product with codes a and b, plus another with input 3,
        // yields three items.
        ArrayList<SendData.SendItemData> items = new ArrayList<SendData.SendItemData>();
        for (Fragment fragment:fragments) {
            ScanProduct product = ((ProductPageFragment)fragment).getData();
            if (product.getCodes().size() > 0 || product.getInputCount() > 0) {
                if (product.isNeedScan()) {
                    for (String code:product.getCodes()) {
                        // SendItemData is an inner class, so each item is created from a fresh
                        // SendData instance.
                        SendData.SendItemData obj = new SendData().new SendItemData();
                        obj.setProductId(product.getProductId());
                        obj.setProductName(product.getProductName());
                        obj.setProductCount(1);
                        obj.setQrCode(code);
                        items.add(obj);
                    }
                } else {
                    SendData.SendItemData obj = new SendData().new SendItemData();
                    obj.setProductId(product.getProductId());
                    obj.setProductName(product.getProductName());
                    obj.setProductCount(product.getInputCount());
                    items.add(obj);
                }
            }
        }

        SendData sendData = new SendData();
        sendData.setId(logisticsData.getId());
        sendData.setItemList(items);

        // Only a successful reply changes state. A returnable screen closes; any other screen
        // returns to the empty hint with both buttons disabled, ready for the next order scan. A
        // failed reply shows the hint and leaves the data and buttons as they were.
        LogisticsRetrofitService.sendLogistics(sendData)
                .subscribe(LogisticsRetrofitService.newSubscriber(this, new ActionRequest<LogisticsModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(LogisticsModel baseModel) {
                        if (baseModel.isStatus()) {
                            MyToast.showSuccess("操作成功！");
                            if (isCanBack){
                                finish();
                            } else {

                                logisticsData = null;

                                dataLL.setVisibility(View.INVISIBLE);
                                hintTv.setVisibility(View.VISIBLE);

                                giveUpTv.setEnabled(false);

                                setOutStockTv();
                            }
                        } else {
                            MyToast.showError(baseModel.getHint());
                        }
                    }
                }, true));
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Handles scanner broadcasts one at a time: the flag is claimed before any request and
            // released by the request's callbacks or by any branch that sends nothing.
            if (!isScanning) {

                isScanning = true;

                int type = intent.getIntExtra("type", 0);
                String code = intent.getStringExtra("value");

                // Type 106 loads an order only when none is loaded, and 115 adds a code but needs
                // an order first. Any other type, including 106 while an order is loaded, releases
                // the flag at once and ignores the scan.
                if (type == 106 && logisticsData == null) {

                    getData(code);

                } else if (type == 115) {

                    if (logisticsData == null) {
                        MyToast.showWarn("请先扫描物流码");
                        isScanning = false;
                        return;
                    }

                    addCode(code);

                } else {
                    isScanning = false;
                }

            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //动态注册广播接收器
        registerReceiver(mReceiver, mFilter);
    }

    @Override
    protected void onPause() {
        //注销广播接收器
        unregisterReceiver(mReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver was already unregistered in onPause, so only the references are dropped
        // here, and the scanner is closed last.
        mReceiver = null;
        mFilter = null;
        control.close();
    }



    private int compute() {
        // Sums the remaining quantity over the pages: unsent minus codes for products that need
        // scanning, unsent minus input for the rest. Example: 5 unsent with 2 codes plus 3 unsent
        // with 1 input gives 3 + 2 = 5.
        int count = 0;
        // 计算剩余数量
        for (Fragment fragment:fragments) {
            ScanProduct product = ((ProductPageFragment)fragment).getData();
            count += product.isNeedScan() ? (product.getUnsentCount() - product.getCodes().size()) : (product.getUnsentCount() - product.getInputCount());
        }
        return count;
    }

    public void refreshSurplus() {
        // Pushes the recomputed total to every page, then updates the out-stock button; addCode
        // calls this after adding codes.
        int count = compute();
        for (Fragment fragment:fragments) {
            ((ProductPageFragment)fragment).refreshSurplus(count);
        }
        setOutStockTv();
    }
}
