/*
 * Runs a return-scanning screen. QR codes arrive either as scanner broadcasts, received between
 * onResume and onPause, or from a camera scan result in onActivityResult, and both go to
 * queryCode. queryCode asks the server about each code and merges the returned product into mData,
 * counting bottles, pieces and boxes per product, while point_id ties the whole session to the
 * first scanned product's point. refreshView turns mData into totals, and showReason asks the user
 * to confirm that first point. showStockDialog picks a warehouse and subData posts the collected
 * items. The isScanning flag stops broadcasts from starting a new query while one is pending.
 */
package com.privovik.sts.function.scan_return;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.privovik.sts.function.apply.adapter.ScreenSpinnerAdapter;
import com.privovik.sts.function.outgoing.ScanCodeActivity;
import com.privovik.sts.function.scan_return.adapter.ReturnScanProductAdapter;
import com.privovik.sts.function.scan_return.bean.ScanCodeData;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.MyToast;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnScanActivity extends BaseActivity {

    @InjectView(R.id.return_scan_hint_tv)
    TextView hintTv;
    @InjectView(R.id.return_scan_data_ll)
    LinearLayout dataLL;
    @InjectView(R.id.return_scan_point_name_tv)
    TextView pointNameTv;
    @InjectView(R.id.return_scan_box_count_tv)
    TextView boxCountTv;
    @InjectView(R.id.return_scan_piece_count_tv)
    TextView pieceCountTv;
    @InjectView(R.id.return_scan_bottle_count_tv)
    TextView bottleCountTv;
    @InjectView(R.id.return_scan_product_info_rv)
    RecyclerView mRv;
    @InjectView(R.id.return_scan_give_up_btn_tv)
    TextView giveUpBtnTv;
    @InjectView(R.id.return_scan_put_stock_btn_tv)
    TextView putStockBtnTv;

    /**
     * Holds one entry per product id, and each entry merges all scans of that product. It keeps
     * the per-unit counters, the server's qr_codes used for duplicate checks, and the raw scanned
     * strings in codes, which subData sends.
     */
    private ArrayList<ScanCodeData> mData = new ArrayList<>();
    private ReturnScanProductAdapter adapter;
    /**
     * 0 means no point has been fixed yet. It is set by the first accepted scan and set back to 0
     * by showReason's cancel; every later product must carry this point.
     */
    private long point_id;
    @InjectView(R.id.scan_logistics_code_test_btn_tv)
    TextView testBtnTv;

    /**
     * Action of the broadcasts that deliver hardware scanner results to mReceiver.
     */
    private IntentFilter mFilter = new IntentFilter("android.intent.action.SCANRESULT");
    /**
     * Scanner control, opened in onCreate and closed in onDestroy.
     */
    private ScannerInerface control = new ScannerInerface(this);
    /**
     * True while a broadcast-started query is pending. Every path through queryCode sets it back
     * to false so that the next scan is accepted.
     */
    private boolean isScanning = false;
    @InjectView(R.id.return_scan_logistics_title_tv)
    TextView logisticsTitleTv;
    /**
     * Optional extras from the starting intent. They are shown in the title and sent with the
     * order when they are not empty.
     */
    private String logisticsCode;
    private String logisticsName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set and injected before any bound field below is used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_scan_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("扫码退货");
        control.open();
        control.setOutputMode(1);

        logisticsCode = getIntent().getStringExtra("logistics_code");
        logisticsName = getIntent().getStringExtra("logistics_name");
        if (!TextUtils.isEmpty(logisticsCode) || !TextUtils.isEmpty(logisticsName)) {
            logisticsTitleTv.setVisibility(View.VISIBLE);
            logisticsTitleTv.setText(logisticsName + "　" + logisticsCode);
        }

        // Fixed warehouse choices for the stock dialog spinner. The first is preselected until one
        // has been confirmed, and the chosen item's code and value go to subData.
        screenType.add(new DictionaryItem(8013, "成都创业路仓库"));
        screenType.add(new DictionaryItem(8014, "泸州华储仓库"));
        screenType.add(new DictionaryItem(8010, "泸州办公室仓库"));

        // Back navigation goes through the callback below instead of closing at once.
        setAutoBack(false);
        setOnToolbarFinishCallBack(new OnToolbarFinishCallBack() {
            @Override
            public void onToolbarFinish() {
                // showReason's confirm button enables giveUpBtnTv. While it is enabled, leaving
                // asks for confirmation because the scanned data would be lost; otherwise the
                // screen closes directly.
                if (giveUpBtnTv.isEnabled()) {
                    DialogUtil.showDefaultTitleContentDialog(ReturnScanActivity.this, "确定返回上一级？", "返回后本页数据不可恢复", new OnResultListener() {
                        @Override
                        public void onGetResult(Object o) {
                            ReturnScanActivity.this.finish();
                        }
                    });
                } else {
                    ReturnScanActivity.this.finish();
                }
            }
        });

        // Devices whose model string differs from this one get the camera-scan button.
        if (!Build.MODEL.equals("95W Series")) {
            testBtnTv.setVisibility(View.VISIBLE);
        }


        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the mData list, so later changes to the list only need
        // notifyDataSetChanged.
        adapter = new ReturnScanProductAdapter(this, mData);
        mRv.setAdapter(adapter);
    }


    @OnClick({R.id.return_scan_give_up_btn_tv, R.id.return_scan_put_stock_btn_tv, R.id.scan_logistics_code_test_btn_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_scan_give_up_btn_tv:
                DialogUtil.showDefaultTitleContentDialog(this, "确定作废本次入库？", "作废后不可恢复", new OnResultListener() {
                    @Override
                    public void onGetResult(Object o) {
                        ReturnScanActivity.this.finish();
                    }
                });
                break;
            case R.id.return_scan_put_stock_btn_tv:
                showStockDialog();
                break;
            case R.id.scan_logistics_code_test_btn_tv:
                if (AuthorityUtil.openPermission(this, AuthorityUtil.CAMERA)) {
                    new IntentIntegrator(this)
                            .setOrientationLocked(false)
                            .setBeepEnabled(true)
                            .setDesiredBarcodeFormats("QR_CODE")
                            .setCaptureActivity(ScanCodeActivity.class)
                            .initiateScan();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 49374 is the request code IntentIntegrator uses for the scan started in onClick, and the
        // scanned text comes back in the "code" extra. Unlike the broadcast path, this path does
        // not set isScanning before querying.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 49374:
                    String code = data.getStringExtra("code");

                    queryCode(code);

                    break;
            }
        }
    }

    /**
     * Looks up one scanned code on the server. On success it either merges the code into the
     * matching mData entry or adds a new entry; every rejection shows a dialog and leaves mData
     * unchanged.
     */
    private void queryCode(final String code) {
        // codes carrying "?k=" or "?g=" are inner cap codes and are rejected
        if (!code.contains("?k=") && !code.contains("?g=")) {
            Map<String, Object> vs = new HashMap<>();
            vs.put("qr_code", code);
            RetrofitService.queryQrCode(vs)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ScanCodeData>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            isScanning = false;
                        }

                        @Override
                        public void finished() {
                            isScanning = false;
                        }

                        @Override
                        public void call(BaseModel<ScanCodeData> baseModel) {
                            // Server code 1 means a valid code. Codes 6, 7, 8, 10 and 11 are
                            // refusals (not shipped, tasting wine, already sold, no contract,
                            // several contracts), and any other code shows the server's message.
                            switch (baseModel.getCode()) {
                                case 1:
                                    // The first element of the response data is the scanned
                                    // product.
                                    ScanCodeData product = baseModel.getData().get(0);
                                    boolean isHaveProduct = false;
                                    for (ScanCodeData data : mData) {
                                        // Entries are matched by product id. A match must share
                                        // the stored entry's point and contract, and none of its
                                        // qr_codes may be stored already; otherwise the scan is
                                        // refused.
                                        if (data.getProduct_id() == product.getProduct_id()) {
                                            isHaveProduct = true;
                                            if (data.getPoint_id() != product.getPoint_id()) {
                                                showDifferentPoint(product.getPoint_name());
                                                isScanning = false;
                                                return;
                                            }

                                            // A product already listed under another contract
                                            // refuses the scan.
                                            if (data.getPoint_agreeMent_id() != product.getPoint_agreeMent_id()) {
                                                //该产品多个合同
                                                DialogUtil.showSingleBtnDialog(ReturnScanActivity.this, "扫码失败", "一个产品对应多个合同，请联系王明！", "知道了，继续扫码");
                                                isScanning = false;
                                                return;
                                            }
                                            // Each stored code is compared with each returned
                                            // code, so a single overlapping code marks the scan as
                                            // a repeat.
                                            for (String oldCodes : data.getQr_codes()) {
                                                for (String newCodes : product.getQr_codes()) {
                                                    if (newCodes.equals(oldCodes)) {
                                                        DialogUtil.showSingleBtnDialog(ReturnScanActivity.this, "重复扫码", "请核实！", "知道了，继续扫码");
                                                        isScanning = false;
                                                        return;
                                                    }
                                                }
                                            }


                                            // product_count chooses which counter grows: 1 counts
                                            // a bottle, 3 a piece and 9 a box, and any other value
                                            // is refused. For example, an entry with product_count
                                            // 9 that gets a scan of count 3 ends with pieceCount
                                            // raised by 1 and product_count 12.
                                            switch (product.getProduct_count()) {
                                                case 1:
                                                    data.setBottleCount(data.getBottleCount() + 1);
                                                    break;
                                                case 3:
                                                    data.setPieceCount(data.getPieceCount() + 1);
                                                    break;
                                                case 9:
                                                    data.setBoxCount(data.getBoxCount() + 1);
                                                    break;
                                                default:
                                                    DialogUtil.showSingleBtnDialog(
                                                            ReturnScanActivity.this,
                                                            "扫码失败",
                                                            "该码数量为" + product.getProduct_count() + "，请联系管理员维护！",
                                                            "知道了，继续扫码");
                                                    isScanning = false;
                                                    return;
                                            }
                                            // The entry's product_count adds up the counts of all
                                            // merged scans, and subData sends it as the item's
                                            // count.
                                            data.setProduct_count(product.getProduct_count() + data.getProduct_count());
                                            // qr_codes collects the server's codes for later
                                            // duplicate checks, while codes keeps the raw scanned
                                            // strings for the order.
                                            data.getQr_codes().addAll(product.getQr_codes());
                                            data.getCodes().add(code);
                                        }
                                    }
                                    if (!isHaveProduct) {
                                        // The first accepted product fixes the session's point and
                                        // opens the confirm dialog. The product is still added
                                        // below, and cancelling that dialog clears it again.
                                        if (point_id == 0) {
                                            point_id = product.getPoint_id();
                                            pointNameTv.setText(product.getPoint_name());
                                            showReason();
                                        }
                                        // After the assignment above, this check fails only for a
                                        // product from another point.
                                        if (product.getPoint_id() != point_id) {
                                            showDifferentPoint(product.getPoint_name());
                                            isScanning = false;
                                            return;
                                        }

                                        // A new entry starts with an empty raw-code list and one
                                        // unit in the counter chosen by product_count, using the
                                        // same 1, 3 and 9 mapping as the merge branch.
                                        product.setCodes(new ArrayList<String>());
                                        switch (product.getProduct_count()) {
                                            case 1:
                                                product.setBottleCount(1);
                                                break;
                                            case 3:
                                                product.setPieceCount(1);
                                                break;
                                            case 9:
                                                product.setBoxCount(1);
                                                break;
                                            default:
                                                DialogUtil.showSingleBtnDialog(
                                                        ReturnScanActivity.this,
                                                        "扫码失败",
                                                        "该码数量为" + product.getProduct_count() + "，请联系管理员维护！",
                                                        "知道了，继续扫码");
                                                isScanning = false;
                                                return;
                                        }

                                        product.getCodes().add(code);
                                        mData.add(product);
                                    }

                                    // Totals and the list are refreshed only for accepted scans;
                                    // the early returns above skip this step.
                                    refreshView();
                                    adapter.notifyDataSetChanged();
                                    break;
                                case 6:
                                    DialogUtil.showSingleBtnDialog(
                                            ReturnScanActivity.this,
                                            "扫码失败",
                                            "此商品未发货！",
                                            "知道了，继续扫码");
                                    break;
                                case 7:
                                    DialogUtil.showSingleBtnDialog(
                                            ReturnScanActivity.this,
                                            "扫码失败",
                                            "此商品属于品鉴酒，请核实！",
                                            "知道了，继续扫码");
                                    break;
                                case 8:
                                    DialogUtil.showSingleBtnDialog(
                                            ReturnScanActivity.this,
                                            "扫码失败",
                                            "此商品已售卖！",
                                            "知道了，继续扫码");
                                    break;
                                case 10:
                                    DialogUtil.showSingleBtnDialog(
                                            ReturnScanActivity.this,
                                            "扫码失败",
                                            "此商品没有对应的合同，请联系王明！",
                                            "知道了，继续扫码");
                                    break;
                                case 11:
                                    DialogUtil.showSingleBtnDialog(
                                            ReturnScanActivity.this,
                                            "扫码失败",
                                            "一个产品对应多个合同，请联系王明！",
                                            "知道了，继续扫码");
                                    break;
                                default:
                                    DialogUtil.showSingleBtnDialog(
                                            ReturnScanActivity.this,
                                            "扫码失败",
                                            baseModel.getMsg(),
                                            "知道了，继续扫码");
                                    break;
                            }
                            // Reached after the switch for every server code; the early returns
                            // inside case 1 reset the flag themselves.
                            isScanning = false;
                        }
                    }, true));
        } else {
            // Cap codes get this dialog without any server request.
            DialogUtil.showSingleBtnDialog(
                    ReturnScanActivity.this,
                    "扫码失败",
                    "不能扫盖内码！",
                    "知道了，继续扫码");
            isScanning = false;
        }
    }

    /**
     * Asks the user to confirm the point taken from the first scan. Confirm hides the hint, shows
     * the data panel and enables give-up. Cancel forgets the point and every scanned product, so
     * the next accepted scan starts a new session and shows this dialog again.
     */
    private void showReason() {
        View view = View.inflate(this, R.layout.return_scan_reason_dialog_layout, null);
        TextView contentTv = (TextView) view.findViewById(R.id.return_scan_reason_point_name_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.return_scan_reason_cancel_tv);
        TextView confirm = (TextView) view.findViewById(R.id.return_scan_reason_confirm_tv);

        contentTv.setText(pointNameTv.getText().toString());

        final BuildBean bean = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, false, false);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintTv.setVisibility(View.GONE);
                dataLL.setVisibility(View.VISIBLE);
                giveUpBtnTv.setEnabled(true);
                DialogUIUtils.dismiss(bean);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                point_id = 0;
                pointNameTv.setText("");
                mData.clear();
                refreshView();
                adapter.notifyDataSetChanged();
                DialogUIUtils.dismiss(bean);
            }
        });
        bean.show();
    }

    /**
     * Tells the user that the scanned product belongs to newPointName rather than the session's
     * point, with both names in bold and in colour.
     */
    private void showDifferentPoint(String newPointName) {
        String pointName = pointNameTv.getText().toString();

        SpannableStringBuilder sb = new SpannableStringBuilder("此商品不属于" + pointName + "库存！\n系统核实属于" + newPointName + "库存。\n请核实");
        // end is the index just past newPointName. For example, with pointName "A" and
        // newPointName "BC", end is 6 + 1 + 10 + 2 = 19, so the first spans cover [6, 7) and the
        // second [17, 19).
        int end = "此商品不属于".length() + pointName.length() + "库存！\n系统核实属于".length() + newPointName.length();
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#5E0D8B")), "此商品不属于".length(), "此商品不属于".length() + pointName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StyleSpan(Typeface.BOLD), "此商品不属于".length(), "此商品不属于".length() + pointName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#5E0D8B")), end - newPointName.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new StyleSpan(Typeface.BOLD), end - newPointName.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        DialogUtil.showSingleBtnDialog(
                ReturnScanActivity.this,
                "扫码失败",
                sb,
                "确认");
    }

    /**
     * Sums each counter over all entries (box counts of 1 and 2 give 3), shows the totals, and
     * enables put-stock only while at least one total is above zero.
     */
    private void refreshView() {
        int box = 0;
        int piece = 0;
        int bottle = 0;
        for (ScanCodeData data : mData) {
            box += data.getBoxCount();
            piece += data.getPieceCount();
            bottle += data.getBottleCount();
        }
        if (box > 0 || piece > 0 || bottle > 0) {
            putStockBtnTv.setEnabled(true);
        } else {
            putStockBtnTv.setEnabled(false);
        }
        boxCountTv.setText("" + box);
        pieceCountTv.setText("" + piece);
        bottleCountTv.setText("" + bottle);

    }

    /**
     * Warehouse chosen in the last confirmed stock dialog; null until then.
     */
    private DictionaryItem stock;
    ArrayList<DictionaryItem> screenType = new ArrayList<>();
    /**
     * Shows the same totals as refreshView, with unit labels, next to a warehouse spinner. Confirm
     * stores the choice in stock and submits; cancel only closes the dialog.
     */
    private void showStockDialog() {
        int box = 0;
        int piece = 0;
        int bottle = 0;
        for (ScanCodeData data : mData) {
            box += data.getBoxCount();
            piece += data.getPieceCount();
            bottle += data.getBottleCount();
        }

        View view = View.inflate(this, R.layout.return_scan_stock_spinner_dialog_layout, null);
        TextView boxTv = (TextView) view.findViewById(R.id.return_scan_stock_box_count_tv);
        TextView pieceTv = (TextView) view.findViewById(R.id.return_scan_stock_piece_count_tv);
        TextView bottleTv = (TextView) view.findViewById(R.id.return_scan_stock_bottle_count_tv);
        final Spinner sp = (Spinner) view.findViewById(R.id.return_scan_stock_sp);

        boxTv.setText(box + "箱");
        pieceTv.setText(piece + "提");
        bottleTv.setText(bottle + "瓶");


        TextView cancelTv = (TextView) view.findViewById(R.id.return_scan_stock_cancel_tv);
        TextView confirm = (TextView) view.findViewById(R.id.return_scan_stock_confirm_tv);

        ScreenSpinnerAdapter spinnerAdapter = new ScreenSpinnerAdapter<DictionaryItem>(this, screenType);
        sp.setAdapter(spinnerAdapter);

        // stock is an item taken from screenType, so indexOf finds it and the last choice is
        // preselected.
        if (stock != null) {
            sp.setSelection(screenType.indexOf(stock));
        } else {
            sp.setSelection(0);
        }

        final BuildBean bean = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, false, false);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stock must be set before subData runs, because subData reads its code and value.
                stock = (DictionaryItem) sp.getSelectedItem();

                subData();

                DialogUIUtils.dismiss(bean);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUIUtils.dismiss(bean);
            }
        });
        bean.show();
    }

    /**
     * Posts the return order. It sends the point, the chosen warehouse, the optional logistics
     * name and number, and items as a JSON string holding one object per mData entry with its
     * product, total product_count, price, contract and raw scanned codes.
     */
    private void subData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        vs.put("return_house_num", stock.getCode());
        vs.put("return_home_name", stock.getValue());
        if (!TextUtils.isEmpty(logisticsName)) {
            vs.put("ex_comp", logisticsName);
        }
        if (!TextUtils.isEmpty(logisticsCode)) {
            vs.put("ex_number", logisticsCode);
        }
        JSONArray array = new JSONArray();
        try {
            for (ScanCodeData data : mData) {
                JSONObject obj = new JSONObject();
                obj.put("product_id", data.getProduct_id());
                obj.put("product_count", data.getProduct_count());
                obj.put("product_price", data.getProduct_price());
                obj.put("agreement_id", data.getPoint_agreeMent_id());
                JSONArray itemArray = new JSONArray();
                for (String code : data.getCodes()) {
                    itemArray.put(code);
                }
                obj.put("qr_codes", itemArray);
                array.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        vs.put("items", array.toString());

        RetrofitService.subReturnOrder(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        // Code 1 carries the amount as the first data element, and it is shown in
                        // a dialog whose confirm button closes the screen. Any other code only
                        // shows the server message and keeps the scanned data.
                        if (baseModel.getCode() == 1) {
                            String money = baseModel.getData().get(0).toString();

                            SpannableStringBuilder sb = new SpannableStringBuilder("冲回保证金余额 " + money + " 元");
                            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#5E0D8B")), "冲回保证金余额 ".length(), "冲回保证金余额 ".length() + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), "冲回保证金余额 ".length(), "冲回保证金余额 ".length() + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            DialogUtil.showSingleBtnDialog(
                                    ReturnScanActivity.this,
                                    "入库成功",
                                    sb,
                                    "确认", new OnResultListener() {
                                        @Override
                                        public void onGetResult(Object o) {
                                            ReturnScanActivity.this.finish();
                                        }
                                    });
                        } else {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner receiver is registered only while the screen is in the foreground, paired
        // with the unregister in onPause.
        registerReceiver(mReceiver, mFilter);
    }

    @Override
    protected void onPause() {
        // Unregistering here matches the registration in onResume, so the receiver is never
        // registered twice.
        unregisterReceiver(mReceiver);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReceiver = null;
        mFilter = null;
        // Closes the scanner opened in onCreate.
        control.close();
    }

    /**
     * Receives hardware scanner results while registered; the "type" and "value" extras carry the
     * code type and its text.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while a query is pending are dropped. Type 115 passes the
            // value to queryCode, which resets the flag when done; type 106 shows a toast asking
            // for a QR code, and any other type is ignored.
            if (!isScanning) {
                isScanning = true;
                int type = intent.getIntExtra("type", 0);
                String code = intent.getStringExtra("value");
                if (type == 106) {
                    MyToast.showError("请扫描二维码");
                    isScanning = false;
                } else if (type == 115) {
                    queryCode(code);
                } else {
                    isScanning = false;
                }
            }
        }
    };
}
