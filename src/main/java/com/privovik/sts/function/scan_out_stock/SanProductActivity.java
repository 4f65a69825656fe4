/*
 * Lets the user collect QR, box and bottle codes for one product line of an outbound order,
 * application or return, then hands the edited line back to the caller. onCreate reads the line
 * and its context from the Intent, binds three AddCodeAdapter lists to the line's own code lists,
 * and loads warehouse choices. Codes arrive from a hardware scanner broadcast, a ScanEvent
 * handler, the camera QR scanner or typed dialogs, and all of them pass through isCanAddData,
 * which checks quantity caps and duplicates either locally or through a server query. Accepted
 * codes are also saved per order and product through SharedPreferencesUtil, and deleted codes are
 * removed there.
 */
package com.privovik.sts.function.scan_out_stock;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.barcodescandemo.ScannerInerface;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.distribution.bean.VerificationCodeData;
import com.privovik.sts.function.outgoing.ScanCodeActivity;
import com.privovik.sts.function.outgoing.bean.ApplyStock;
import com.privovik.sts.function.outgoing.bean.OrderStock;
import com.privovik.sts.function.scan_out_stock.adapter.AddCodeAdapter;
import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;
import com.privovik.sts.function.scan_out_stock.bean.QRProduct;
import com.privovik.sts.function.scan_out_stock.bean.ReimbursementProductData;
import com.privovik.sts.function.scan_out_stock.bean.ShareCode;
import com.privovik.sts.function.scan_out_stock.bean.StockFromPoint;
import com.privovik.sts.function.scan_out_stock.bean.StockInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.FlowTagLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.jalnevel.mylibrary.ScanEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/***
 * 扫码出库
 * ***/
public class SanProductActivity extends BaseActivity {

    @InjectView(R.id.scan_product_name_tv)
    TextView productNametTv;

    /**
     * Row that opens the warehouse picker; its id is one of the two ids handled by onViewClicked.
     * onCreate hides it for outGoodsType 2, 3 and 4, where addQRCode and queryProduct can set the
     * warehouse from the server reply instead.
     */
    @InjectView(R.id.scan_product_select_stock_tv)
    LinearLayout selectStockLL;
    /**
     * Shows the target quantity and the already handled quantity written by calculationCount; the
     * wording switches to allocated and delivered when outGoodsType is 3 or 4.
     */
    @InjectView(R.id.scan_product_content_tv)
    TextView productContentTv;
    @InjectView(R.id.scan_product_stock_name_tv)
    TextView stockNameTv;
    /**
     * Holds the running total of the line's codes in base units, as computed by calculationCount
     * and formatted by StringUtil.formatDouble.
     */
    @InjectView(R.id.scan_product_numb_tv)
    TextView productNumbTv;
    /**
     * The three tag layouts display the QR, box and bottle adapters; onCreate attaches the
     * adapters only after the load method for outStockType has created them.
     */
    @InjectView(R.id.scan_product_QR_rv)
    FlowTagLayout QRRv;
    @InjectView(R.id.scan_product_box_rv)
    FlowTagLayout boxRv;
    @InjectView(R.id.scan_product_bottle_rv)
    FlowTagLayout bottleRv;
    /**
     * Containers for the one-dimensional box and bottle sections. Both are hidden for order lines
     * with order_type 10 and outGoodsType 0, 1 or 2, and under that same condition the receiver
     * and the handler drop scanned barcodes.
     */
    @InjectView(R.id.one_code_box_ll)
    LinearLayout oneCodeBoxLL;
    @InjectView(R.id.one_code_bottle_ll)
    LinearLayout oneCodeBottleLL;

    /**
     * Caption relabelled to mark the current return when outGoodsType is 3 or 4.
     */
    @InjectView(R.id.scan_product_this_name_tv)
    TextView thisNameTv;

    /**
     * Each adapter is built over the loaded line's own list object; the code edits that list and
     * then calls notifyDataSetChanged on the matching adapter to keep the view in step.
     */
    private AddCodeAdapter QRAdapter;
    private AddCodeAdapter boxAdapter;
    private AddCodeAdapter bottleAdapter;

    /**
     * Only one of these three line objects is loaded, chosen by outStockType; the other two stay
     * null, so code that touches one of them sits inside a switch on outStockType, except
     * queryProduct and getStock, which read orderData directly.
     */
    private OrderStock.Items orderData;//订单数据

    private ApplyStock.ApplyDetialList applyData;//申请数据

    private ReimbursementProductData.ApplyItemArrayListBean reimbursementData;//配送退货数据

    /**
     * Defaults to 1, an order line. It decides which line object is loaded, validated and
     * returned.
     */
    private int outStockType = 1;//出库类型(1.订单,2.申请,3.退货)
    /**
     * Read together with order_type and supply_type in several places. The condition "outGoodsType
     * 2, 3 or 4, or outGoodsType 0 with order_type 8 and a nonzero supply_type" sends order
     * barcodes to server validation in queryProduct instead of the local check.
     */
    private int outGoodsType = 0;//出货类型(2.正常申请入库,3.配送退货,4.系统报损)
    private long order_id;//订单id
    private long point_id;
    /**
     * Sent as point_id by addQRCode and queryProduct when outGoodsType is 3; getStock uses
     * point_id or supply_id instead.
     */
    private long queryPointId;//验证编码服务使用的点id
    private long driver_id;//司机id
    /**
     * Used by getStock as the point_id when outGoodsType is 0, order_type is 8 and supply_type is
     * nonzero.
     */
    private long supply_id;//供货点id
    private long org_id;//组织id
    private int order_type;//订单类型
    private int supply_type;//供货点类型

    /**
     * Available quantity of the chosen warehouse, compared by isExceedStock against the base-unit
     * total. loadOrder seeds it from an order line and a warehouse pick replaces it; addQRCode and
     * queryProduct persist a stock with quantity 0 but leave this field unchanged.
     */
    private long stock_num;//仓库库存

    /**
     * Filled asynchronously by getStock. The point query appends to this list, the SAP query
     * replaces it with the response list, and the picker receives whatever it holds when the row
     * is tapped.
     */
    private ArrayList<StockInfoData> stocks = new ArrayList<>();//仓库列表

    /**
     * The most recent dialog opened here. The receiver and the handler drop scans while it is
     * showing, and queryProduct closes it after accepting a code that was typed into it.
     */
    private Dialog dialog;

    /**
     * Replaced in onCreate by the Intent extra boxCode; the line's own code lists are kept on the
     * line object, not here.
     */
    private ArrayList<CodeAndStateData> outBoxCode = new ArrayList<>();

    /**
     * Replaced in onCreate by the Intent extra qr_code.
     */
    private ArrayList<CodeAndStateData> outQRCode = new ArrayList<>();

    /**
     * Matches the broadcast action the hardware scanner sends with each result; mReceiver is
     * registered with this filter only between onResume and onPause.
     */
    private IntentFilter mFilter = new IntentFilter("android.intent.action.SCANRESULT"); // 扫码结果接收

    /**
     * Scanner interface opened in onCreate and closed in onDestroy.
     */
    private ScannerInerface controll = new ScannerInerface(this);

    /**
     * Created only when the one-dimensional sections are visible. It delivers codes to handler as
     * messages with what equal to 1, and onDestroy stops it.
     */
    private ScanEvent scanEvent;//扫码事件

    /**
     * Reads the line and its context, chooses which input paths are active, builds the three code
     * lists and starts the warehouse query. The load method has to run before the adapters are
     * attached, because it is what creates them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_product_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("扫码出库");

        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Every extra falls back to 0 when absent, except outStockType, which falls back to 1 so
        // that an order line is assumed.
        outStockType = getIntent().getIntExtra("outStockType", 1);

        org_id = getIntent().getLongExtra("org_id", 0);

        outGoodsType = getIntent().getIntExtra("outGoodsType", 0);

        point_id = getIntent().getLongExtra("point_id", 0);

        driver_id = getIntent().getLongExtra("driver_id", 0);

        supply_id = getIntent().getLongExtra("supply_id", 0);

        order_type = getIntent().getIntExtra("order_type", 0);

        supply_type = getIntent().getIntExtra("supply_type", 0);

        // The default passed here is the field's current value, which is still 0 at this point.
        queryPointId = getIntent().getLongExtra("queryPointId", queryPointId);

        order_id = getIntent().getLongExtra("order_id", 0);

        // If the extra is missing, getSerializableExtra returns null, so the field becomes null
        // instead of keeping the empty list it was initialised with.
        outBoxCode = (ArrayList<CodeAndStateData>) getIntent().getSerializableExtra("boxCode");

        outQRCode = (ArrayList<CodeAndStateData>) getIntent().getSerializableExtra("qr_code");

        // The scanner is opened before any result can be handled; the matching close is in
        // onDestroy.
        controll.open();
        controll.setOutputMode(1);

        //这些情况不录入一维码，隐藏一维码栏；否则监听扫码事件
        if (outStockType == 1 && (outGoodsType == 0 || outGoodsType == 1 || outGoodsType == 2) &&
                order_type == 10) {
            oneCodeBottleLL.setVisibility(View.GONE);
            oneCodeBoxLL.setVisibility(View.GONE);
        } else {
            // Only this branch creates scanEvent, so onDestroy checks it for null before stopping
            // it.
            scanEvent = new ScanEvent(this, handler, 1);
        }

        if (outGoodsType == 2) {//正常申请入库，不展示仓库选择栏
            selectStockLL.setVisibility(View.GONE);
        } else if (outGoodsType == 3 || outGoodsType == 4) {//配送退货或系统报损，不展示仓库选择栏,且是本次退货
            selectStockLL.setVisibility(View.GONE);
            thisNameTv.setText("本次退货");
        }

        // Each load method creates QRAdapter, boxAdapter and bottleAdapter over the chosen line;
        // with an outStockType outside 1 to 3 nothing is loaded and the adapters stay null.
        switch (outStockType) {
            case 1:
                loadOrder();
                break;
            case 2:
                loadApply();
                break;
            case 3:
                loadReimbursement();
                break;
        }

        QRRv.setAdapter(QRAdapter);
        QRAdapter.notifyDataSetChanged();

        bottleRv.setAdapter(bottleAdapter);
        bottleAdapter.notifyDataSetChanged();

        boxRv.setAdapter(boxAdapter);
        boxAdapter.notifyDataSetChanged();

        // Fills the quantity labels from whatever codes the line already carried in, before any
        // new scan.
        calculationCount();

        // getStock is the only source of the picker list, so for these types the stocks list stays
        // empty and the picker row is hidden anyway.
        if (outGoodsType != 2 && outGoodsType != 3 && outGoodsType != 4) {
            //非正常申请入库，退货，系统报损，需查询可用库存
            getStock();
        }

        // Leaving through the toolbar returns the line with RESULT_OK without the empty-list,
        // warehouse or stock checks that the finish button applies, so codes already added are
        // still handed back to the caller.
        setOnToolbarFinishCallBack(new OnToolbarFinishCallBack() {
            @Override
            public void onToolbarFinish() {
                Intent intent = new Intent();
                switch (outStockType) {
                    case 1:
                        intent.putExtra("data", orderData);
                        break;
                    case 2:
                        intent.putExtra("data", applyData);
                        break;
                    case 3:
                        intent.putExtra("data", reimbursementData);
                        break;
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Registering here and unregistering in onPause means scanner broadcasts are handled only
     * while this screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(mReceiver, mFilter); // 注册broadcast接收intent
    }

    @Override
    protected void onPause() {
        unregisterReceiver(mReceiver); // 注销 broadcast
        super.onPause();
    }

    /***
     * 二维码扫描返回结果
     * ***/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is treated as a camera QR scan carrying its text under the code
        // extra. The call routes it to addQRCode, whose server reply adds the code later, so the
        // notify here only redraws the list as it stands now.
        if (resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("code");
            if (outStockType == 1 || outStockType == 2 || outStockType == 3) {
                isCanAddData(true, code, true);
            }
            QRAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 创建AddCodeAdapter，以及给adapter填充数据
     * ***/
    private void loadOrder() {
        // The line comes from the data extra and is the same object returned to the caller, so
        // every edit below mutates it directly.
        orderData = (OrderStock.Items) getIntent().getSerializableExtra("data");
        // Seeds stock_num from the line so that isExceedStock has a limit even before the user
        // picks a warehouse.
        stock_num = orderData.getStock_num();
        // Missing lists are replaced with empty ones, so the adapters, counters and validators can
        // iterate them without null checks from here on.
        if (orderData.getBox_codes() == null) {
            orderData.setBox_codes(new ArrayList<CodeAndStateData>());
        }
        if (orderData.getBottle_codes() == null) {
            orderData.setBottle_codes(new ArrayList<CodeAndStateData>());
        }
        if (orderData.getQr_codes() == null) {
            orderData.setQr_codes(new ArrayList<CodeAndStateData>());
        }
        // For order lines the saved warehouse name is shown only when the line already holds at
        // least one code and a positive stock id.
        if (orderData.getBox_codes().size() != 0 ||
                orderData.getBottle_codes().size() != 0 ||
                orderData.getQr_codes().size() != 0) {
            if (orderData.getStock_id() > 0) {
                stockNameTv.setText(orderData.getStock_name());
            }
        }
        QRAdapter = new AddCodeAdapter(this, orderData.getQr_codes());
        QRAdapter.setRQ(true);
        QRAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position -1 is handled as the add action. For the QR list it opens the camera
                // scanner through IntentIntegrator, limited to QR_CODE and using ScanCodeActivity;
                // the scanned text comes back in onActivityResult.
                if (position == -1) {
                    new IntentIntegrator(SanProductActivity.this)
                            .setOrientationLocked(false)
                            .setBeepEnabled(true)
                            .setDesiredBarcodeFormats("QR_CODE")
                            .setCaptureActivity(ScanCodeActivity.class)
                            .initiateScan();
                } else {
                    // Selection is single-choice: tapping a checked code unchecks it, otherwise
                    // every code in the list is unchecked before the tapped one is checked.
                    if (orderData.getQr_codes().get(position).isChecked()) {
                        orderData.getQr_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : orderData.getQr_codes()) {
                            data.setChecked(false);
                        }
                        orderData.getQr_codes().get(position).setChecked(true);
                    }
                    QRAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        QRAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position captured when the delete icon is tapped is used again when the
                // dialog is confirmed, so the list has to stay unchanged while the dialog is open;
                // the scanner paths skip scans while this dialog is showing.
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + orderData.getQr_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // DeleteThread.run is called directly, so the stored copy is
                                // removed on this thread before the in-memory code goes. The
                                // product type is 1 for a negative line id and 0 otherwise;
                                // ShareCode kind 2 marks a QR code, 1 a box code and 0 a bottle
                                // code throughout.
                                new DeleteThread(orderData.getProduct_id(),
                                        orderData.getId() < 0 ? 1 : 0,
                                        new ShareCode(orderData.getQr_codes().get(position).getCode(), 2)).run();
                                // calculationCount reads the list sizes, so it has to run after
                                // the remove and before the totals are shown again.
                                orderData.getQr_codes().remove(position);
                                calculationCount();
                                QRAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        boxAdapter = new AddCodeAdapter(this, orderData.getBox_codes());
        boxAdapter.setBox(true);
        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    // Typed box codes are handled in onGetInput, which receives the entered text;
                    // onPositive is left empty, so acceptance is decided only in onGetInput and
                    // the cancel path hides the keyboard before dismissing.
                    dialog = DialogUIUtils.showInputTypeAlert(SanProductActivity.this, "箱码", "", "请输入条形码", "", 2, 0, "确定", "取消", false, true, false,
                            new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    hideKeyboard();
                                    DialogUIUtils.dismiss(dialog);
                                }

                                @Override
                                public void onGetInput(CharSequence input1, CharSequence input2) {
                                    super.onGetInput(input1, input2);
                                    if (!TextUtils.isEmpty(input1)) {
                                        // For the server-checked types isCanAddData only starts
                                        // queryProduct and its boolean result is ignored;
                                        // queryProduct adds the code, updates the totals and
                                        // closes this dialog once the reply passes its checks.
                                        if (outGoodsType == 2 || outGoodsType == 3 || outGoodsType == 4 || (outGoodsType == 0 && order_type == 8 && supply_type != 0)) {
                                            //先调用服务验证编码的合法性
                                            isCanAddData(true, input1.toString());
                                        } else {
                                            //本地校验后直接添加
                                            if (isCanAddData(true, input1.toString())) {
                                                // On the local path isCanAddData has already stored
                                                // the code, so only the in-memory add remains: the
                                                // code goes in at index 0, newest first, then the
                                                // view and totals are refreshed and the dialog is
                                                // closed.
                                                orderData.getBox_codes().add(0, new CodeAndStateData(input1.toString()));
                                                boxAdapter.notifyDataSetChanged();
                                                hideKeyboard();
                                                calculationCount();
                                                DialogUIUtils.dismiss(dialog);
                                            }
                                        }
                                    } else {
                                        ToastUtil.show("条形码不能为空！");
                                    }
                                }
                            }).show();
                } else {
                    if (orderData.getBox_codes().get(position).isChecked()) {
                        orderData.getBox_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : orderData.getBox_codes()) {
                            data.setChecked(false);
                        }
                        orderData.getBox_codes().get(position).setChecked(true);
                    }
                    boxAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        boxAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + orderData.getBox_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // Box deletions use ShareCode kind 1, with the same product type
                                // rule as the QR list: 1 for a negative line id, 0 otherwise.
                                new DeleteThread(orderData.getProduct_id(),
                                        orderData.getId() < 0 ? 1 : 0,
                                        new ShareCode(orderData.getBox_codes().get(position).getCode(), 1)).run();
                                orderData.getBox_codes().remove(position);
                                calculationCount();
                                boxAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Built like the box list but without setBox. Typed bottle codes go through isCanAddData
        // with isBoxCode false, which counts each bottle as one base unit.
        bottleAdapter = new AddCodeAdapter(this, orderData.getBottle_codes());
        bottleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    dialog = DialogUIUtils.showInputTypeAlert(SanProductActivity.this, "瓶码", "", "请输入条形码", "", 2, 0, "确定", "取消", false, true, false,
                            new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    hideKeyboard();
                                    DialogUIUtils.dismiss(dialog);
                                }

                                @Override
                                public void onGetInput(CharSequence input1, CharSequence input2) {
                                    super.onGetInput(input1, input2);
                                    if (!TextUtils.isEmpty(input1)) {
                                        // On the server path queryProduct hides the keyboard and
                                        // dismisses this dialog itself when a bottle code passes
                                        // its checks.
                                        if (outGoodsType == 2 || outGoodsType == 3 || outGoodsType == 4 || (outGoodsType == 0 && order_type == 8 && supply_type != 0)) {
                                            //先调用服务验证编码的合法性
                                            isCanAddData(false, input1.toString());
                                        } else {
                                            //本地校验后直接添加
                                            if (isCanAddData(false, input1.toString())) {
                                                orderData.getBottle_codes().add(0, new CodeAndStateData(input1.toString()));
                                                bottleAdapter.notifyDataSetChanged();
                                                hideKeyboard();
                                                calculationCount();
                                                DialogUIUtils.dismiss(dialog);
                                            }
                                        }
                                    } else {
                                        ToastUtil.show("条形码不能为空！");
                                    }
                                }
                            }).show();
                } else {
                    if (orderData.getBottle_codes().get(position).isChecked()) {
                        orderData.getBottle_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : orderData.getBottle_codes()) {
                            data.setChecked(false);
                        }
                        orderData.getBottle_codes().get(position).setChecked(true);
                    }
                    bottleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        bottleAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + orderData.getBottle_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // Bottle deletions use ShareCode kind 0.
                                new DeleteThread(orderData.getProduct_id(),
                                        orderData.getId() < 0 ? 1 : 0,
                                        new ShareCode(orderData.getBottle_codes().get(position).getCode(), 0)).run();
                                orderData.getBottle_codes().remove(position);
                                calculationCount();
                                bottleAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // The title comes from the order line's product name; unlike the other two load methods
        // there is no promotion-name fallback.
        productNametTv.setText(orderData.getProductName());
    }

    /***
     * 创建AddCodeAdapter，以及给adapter填充数据
     * ***/
    private void loadApply() {
        // Unlike the order path, stock_num is not taken from the line, so it stays 0 until a
        // warehouse is picked, and the stock name is shown whenever stock_id is positive
        // regardless of existing codes.
        applyData = (ApplyStock.ApplyDetialList) getIntent().getSerializableExtra("data");
        if (applyData.getBox_codes() == null) {
            applyData.setBox_codes(new ArrayList<CodeAndStateData>());
        }
        if (applyData.getBottle_codes() == null) {
            applyData.setBottle_codes(new ArrayList<CodeAndStateData>());
        }
        if (applyData.getQr_codes() == null) {
            applyData.setQr_codes(new ArrayList<CodeAndStateData>());
        }
        if (applyData.getStock_id() > 0) {
            stockNameTv.setText(applyData.getStock_name());
        }
        QRAdapter = new AddCodeAdapter(this, applyData.getQr_codes());
        QRAdapter.setRQ(true);
        QRAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    new IntentIntegrator(SanProductActivity.this)
                            .setOrientationLocked(false)
                            .setBeepEnabled(true)
                            .setDesiredBarcodeFormats("QR_CODE")
                            .setCaptureActivity(ScanCodeActivity.class)
                            .initiateScan();
                } else {
                    if (applyData.getQr_codes().get(position).isChecked()) {
                        applyData.getQr_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : applyData.getQr_codes()) {
                            data.setChecked(false);
                        }
                        applyData.getQr_codes().get(position).setChecked(true);
                    }
                    QRAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        QRAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + applyData.getQr_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // The product type passed for QR deletions is 1 for a negative
                                // line id and 0 otherwise; the box and bottle deletions of this
                                // line pass 0 directly, as do the saves made by isCanAddData and
                                // addQRCode for outStockType 2.
                                new DeleteThread(applyData.getProduct_id(),
                                        applyData.getId() < 0 ? 1 : 0,
                                        new ShareCode(applyData.getQr_codes().get(position).getCode(), 2)).run();
                                applyData.getQr_codes().remove(position);
                                calculationCount();
                                QRAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        boxAdapter = new AddCodeAdapter(this, applyData.getBox_codes());
        boxAdapter.setBox(true);
        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    dialog = DialogUIUtils.showInputTypeAlert(SanProductActivity.this, "箱码", "", "请输入条形码", "", 2, 0, "确定", "取消", false, true, false,
                            new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    hideKeyboard();
                                    DialogUIUtils.dismiss(dialog);
                                }

                                @Override
                                public void onGetInput(CharSequence input1, CharSequence input2) {
                                    super.onGetInput(input1, input2);
                                    if (!TextUtils.isEmpty(input1)) {
                                        // Application lines have no server path for typed codes:
                                        // isCanAddData validates locally and, on success, has
                                        // already stored the code, so it is only added to the list
                                        // here.
                                        if (isCanAddData(true, input1.toString())) {
                                            applyData.getBox_codes().add(0, new CodeAndStateData(input1.toString()));
                                            boxAdapter.notifyDataSetChanged();
                                            hideKeyboard();
                                            calculationCount();
                                            DialogUIUtils.dismiss(dialog);
                                        }
                                    } else {
                                        ToastUtil.show("条形码不能为空！");
                                    }
                                }
                            }).show();
                } else {
                    if (applyData.getBox_codes().get(position).isChecked()) {
                        applyData.getBox_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : applyData.getBox_codes()) {
                            data.setChecked(false);
                        }
                        applyData.getBox_codes().get(position).setChecked(true);
                    }
                    boxAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        boxAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + applyData.getBox_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // Passes product type 0 directly rather than deriving it from the
                                // line id.
                                new DeleteThread(applyData.getProduct_id(),
                                        0,
                                        new ShareCode(applyData.getBox_codes().get(position).getCode(), 1)).run();
                                applyData.getBox_codes().remove(position);
                                calculationCount();
                                boxAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        bottleAdapter = new AddCodeAdapter(this, applyData.getBottle_codes());
        bottleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    dialog = DialogUIUtils.showInputTypeAlert(SanProductActivity.this, "瓶码", "", "请输入条形码", "", 2, 0, "确定", "取消", false, true, false,
                            new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    hideKeyboard();
                                    DialogUIUtils.dismiss(dialog);
                                }

                                @Override
                                public void onGetInput(CharSequence input1, CharSequence input2) {
                                    super.onGetInput(input1, input2);
                                    if (!TextUtils.isEmpty(input1)) {
                                        if (isCanAddData(false, input1.toString())) {
                                            applyData.getBottle_codes().add(0, new CodeAndStateData(input1.toString()));
                                            bottleAdapter.notifyDataSetChanged();
                                            hideKeyboard();
                                            calculationCount();
                                            DialogUIUtils.dismiss(dialog);
                                        }
                                    } else {
                                        ToastUtil.show("条形码不能为空！");
                                    }
                                }
                            }).show();
                } else {
                    if (applyData.getBottle_codes().get(position).isChecked()) {
                        applyData.getBottle_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : applyData.getBottle_codes()) {
                            data.setChecked(false);
                        }
                        applyData.getBottle_codes().get(position).setChecked(true);
                    }
                    bottleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        bottleAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + applyData.getBottle_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                new DeleteThread(applyData.getProduct_id(),
                                        0,
                                        new ShareCode(applyData.getBottle_codes().get(position).getCode(), 0)).run();
                                applyData.getBottle_codes().remove(position);
                                calculationCount();
                                bottleAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Falls back to the promotion name when the product name is empty, so a promotion line
        // still gets a title.
        if (TextUtils.isEmpty(applyData.getProduct_name())) {
            productNametTv.setText(applyData.getPromotion_name());
        } else {
            productNametTv.setText(applyData.getProduct_name());
        }
    }

    /***
     * 创建AddCodeAdapter，以及给adapter填充数据
     * ***/
    private void loadReimbursement() {
        // Mirrors loadApply for a return line: the same null-list repair, the same adapters and
        // dialogs, the stock name shown whenever stock_id is positive, and product type 0 for box
        // and bottle entries.
        reimbursementData = (ReimbursementProductData.ApplyItemArrayListBean) getIntent().getSerializableExtra("data");
        if (reimbursementData.getBox_codes() == null) {
            reimbursementData.setBox_codes(new ArrayList<CodeAndStateData>());
        }
        if (reimbursementData.getBottle_codes() == null) {
            reimbursementData.setBottle_codes(new ArrayList<CodeAndStateData>());
        }
        if (reimbursementData.getQr_codes() == null) {
            reimbursementData.setQr_codes(new ArrayList<CodeAndStateData>());
        }
        if (reimbursementData.getStock_id() > 0) {
            stockNameTv.setText(reimbursementData.getStock_name());
        }
        QRAdapter = new AddCodeAdapter(this, reimbursementData.getQr_codes());
        QRAdapter.setRQ(true);
        QRAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    new IntentIntegrator(SanProductActivity.this)
                            .setOrientationLocked(false)
                            .setBeepEnabled(true)
                            .setDesiredBarcodeFormats("QR_CODE")
                            .setCaptureActivity(ScanCodeActivity.class)
                            .initiateScan();
                } else {
                    if (reimbursementData.getQr_codes().get(position).isChecked()) {
                        reimbursementData.getQr_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : reimbursementData.getQr_codes()) {
                            data.setChecked(false);
                        }
                        reimbursementData.getQr_codes().get(position).setChecked(true);
                    }
                    QRAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        QRAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + reimbursementData.getQr_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // Return QR deletions derive the product type from the line id,
                                // while the box and bottle deletions below pass 0.
                                new DeleteThread(reimbursementData.getProduct_id(),
                                        reimbursementData.getId() < 0 ? 1 : 0,
                                        new ShareCode(reimbursementData.getQr_codes().get(position).getCode(), 2)).run();
                                reimbursementData.getQr_codes().remove(position);
                                calculationCount();
                                QRAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        boxAdapter = new AddCodeAdapter(this, reimbursementData.getBox_codes());
        boxAdapter.setBox(true);
        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    dialog = DialogUIUtils.showInputTypeAlert(SanProductActivity.this, "箱码", "", "请输入条形码", "", 2, 0, "确定", "取消", false, true, false,
                            new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    hideKeyboard();
                                    DialogUIUtils.dismiss(dialog);
                                }

                                @Override
                                public void onGetInput(CharSequence input1, CharSequence input2) {
                                    super.onGetInput(input1, input2);
                                    if (!TextUtils.isEmpty(input1)) {
                                        // Return lines also validate typed codes locally only; the
                                        // cap inside isCanAddData is apply_count minus
                                        // already_num.
                                        if (isCanAddData(true, input1.toString())) {
                                            reimbursementData.getBox_codes().add(0, new CodeAndStateData(input1.toString()));
                                            boxAdapter.notifyDataSetChanged();
                                            hideKeyboard();
                                            calculationCount();
                                            DialogUIUtils.dismiss(dialog);
                                        }
                                    } else {
                                        ToastUtil.show("条形码不能为空！");
                                    }
                                }
                            }).show();
                } else {
                    if (reimbursementData.getBox_codes().get(position).isChecked()) {
                        reimbursementData.getBox_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : reimbursementData.getBox_codes()) {
                            data.setChecked(false);
                        }
                        reimbursementData.getBox_codes().get(position).setChecked(true);
                    }
                    boxAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        boxAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + reimbursementData.getBox_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                new DeleteThread(reimbursementData.getProduct_id(),
                                        0,
                                        new ShareCode(reimbursementData.getBox_codes().get(position).getCode(), 1)).run();
                                reimbursementData.getBox_codes().remove(position);
                                calculationCount();
                                boxAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        bottleAdapter = new AddCodeAdapter(this, reimbursementData.getBottle_codes());
        bottleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == -1) {
                    dialog = DialogUIUtils.showInputTypeAlert(SanProductActivity.this, "瓶码", "", "请输入条形码", "", 2, 0, "确定", "取消", false, true, false,
                            new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    hideKeyboard();
                                    DialogUIUtils.dismiss(dialog);
                                }

                                @Override
                                public void onGetInput(CharSequence input1, CharSequence input2) {
                                    super.onGetInput(input1, input2);
                                    if (!TextUtils.isEmpty(input1)) {
                                        if (isCanAddData(false, input1.toString())) {
                                            reimbursementData.getBottle_codes().add(0, new CodeAndStateData(input1.toString()));
                                            bottleAdapter.notifyDataSetChanged();
                                            hideKeyboard();
                                            calculationCount();
                                            DialogUIUtils.dismiss(dialog);
                                        }
                                    } else {
                                        ToastUtil.show("条形码不能为空！");
                                    }
                                }
                            }).show();
                } else {
                    if (reimbursementData.getBottle_codes().get(position).isChecked()) {
                        reimbursementData.getBottle_codes().get(position).setChecked(false);
                    } else {
                        for (CodeAndStateData data : reimbursementData.getBottle_codes()) {
                            data.setChecked(false);
                        }
                        reimbursementData.getBottle_codes().get(position).setChecked(true);
                    }
                    bottleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        bottleAdapter.setOnItemDelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog = DialogUIUtils.showMdAlert(SanProductActivity.this, "提示", "确定删除" + reimbursementData.getBottle_codes().get(position).getCode() + "这个标签吗？",
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                new DeleteThread(reimbursementData.getProduct_id(),
                                        0,
                                        new ShareCode(reimbursementData.getBottle_codes().get(position).getCode(), 0)).run();
                                reimbursementData.getBottle_codes().remove(position);
                                calculationCount();
                                bottleAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {
                                DialogUIUtils.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Same promotion-name fallback as the application line.
        if (TextUtils.isEmpty(reimbursementData.getProduct_name())) {
            productNametTv.setText(reimbursementData.getPromotion_name());
        } else {
            productNametTv.setText(reimbursementData.getProduct_name());
        }
    }

    @OnClick({R.id.scan_product_select_stock_tv,
            R.id.scan_product_finish_btn_tv})
    public void onViewClicked(View view) {
        // Handles the two views bound by @OnClick: the warehouse picker row and the finish button.
        switch (view.getId()) {
            case R.id.scan_product_select_stock_tv:
                // The picker shows the current contents of stocks; if getStock has not answered
                // yet, or was skipped for this type, the list it receives may be empty.
                dialog = MessageBoxUtil.ShowStockList(this, new MaterialDialog.MoreCallback() {
                    @Override
                    public void onMore(MaterialDialog dialog) {

                    }

                    @Override
                    public boolean init(MaterialDialog dialogs) {
                        return false;
                    }
                }, "选择仓库", stocks, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        // The chosen stock becomes the new limit for isExceedStock and is written
                        // onto the loaded line, then persisted keyed by order_id, product id and
                        // product type together with the warehouse code, name, quantity and weeks.
                        StockInfoData stock = (StockInfoData) obj;
                        stockNameTv.setText(stock.getStock_add_desc());
                        stock_num = stock.getStock_num();
                        switch (outStockType) {
                            case 1:
                                orderData.setStock_id(stock.getStock_add());
                                orderData.setStock_name(stock.getStock_add_desc());
                                orderData.setStock_num(stock_num);
                                orderData.setWeeks(stock.getWeeks());
                                // For order lines the product type stored is 1 when the line id is
                                // negative and 0 otherwise; application and return lines pass 0.
                                SharedPreferencesUtil.putStock(order_id,
                                        orderData.getProduct_id(),
                                        orderData.getId() < 0 ? 1 : 0,
                                        stock.getStock_add(),
                                        stock.getStock_add_desc(),
                                        stock.getStock_num(),
                                        stock.getWeeks());
                                break;
                            case 2:
                                applyData.setStock_id(stock.getStock_add());
                                applyData.setStock_name(stock.getStock_add_desc());
                                applyData.setStock_num(stock_num);
                                applyData.setWeeks(stock.getWeeks());
                                SharedPreferencesUtil.putStock(order_id,
                                        applyData.getProduct_id(),
                                        0,
                                        stock.getStock_add(),
                                        stock.getStock_add_desc(),
                                        stock.getStock_num(),
                                        stock.getWeeks());
                                break;
                            case 3:
                                reimbursementData.setStock_id(stock.getStock_add());
                                reimbursementData.setStock_name(stock.getStock_add_desc());
                                reimbursementData.setStock_num(stock_num);
                                reimbursementData.setWeeks(stock.getWeeks());
                                SharedPreferencesUtil.putStock(order_id,
                                        reimbursementData.getProduct_id(),
                                        0,
                                        stock.getStock_add(),
                                        stock.getStock_add_desc(),
                                        stock.getStock_num(),
                                        stock.getWeeks());
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.scan_product_finish_btn_tv:
                // Checks run in this order: at least one code of any kind, then, for types that
                // check stock, a chosen warehouse with stock_id not 0, then the base-unit total
                // against stock_num. Any failure shows a toast and returns, so the screen stays
                // open.
                Intent intent = new Intent();
                switch (outStockType) {
                    case 1:
                        if (orderData.getBottle_codes().size() == 0 &&
                                orderData.getBox_codes().size() == 0 &&
                                orderData.getQr_codes().size() == 0) {
                            ToastUtil.show("请录入条码或者二维码");
                            return;
                        } else if (outGoodsType == 2 || outGoodsType == 3 || outGoodsType == 4) {//正常入库不判断库存，退货和系统报损也不判断库存

                        } else if (orderData.getStock_id() == 0) {
                            ToastUtil.show("请选择仓库");
                            return;
                        } else {
                            if (isExceedStock()) {
                                ToastUtil.show("出库数量不能大于仓库数量：" + stock_num);
                                return;
                            }
                        }
                        // Only a line that passed the checks, or whose type skips them, reaches
                        // here and is returned with RESULT_OK.
                        intent.putExtra("data", orderData);
                        break;
                    // Application lines require a warehouse and the stock check whatever
                    // outGoodsType is.
                    case 2:
                        if (applyData.getBottle_codes().size() == 0 &&
                                applyData.getBox_codes().size() == 0 &&
                                applyData.getQr_codes().size() == 0) {
                            ToastUtil.show("请录入条码或者二维码");
                            return;
                        } else if (applyData.getStock_id() == 0) {
                            ToastUtil.show("请选择仓库");
                            return;
                        } else {
                            if (isExceedStock()) {
                                ToastUtil.show("出库数量不能大于仓库数量：" + stock_num);
                                return;
                            }
                        }
                        intent.putExtra("data", applyData);
                        break;
                    // Return lines skip the warehouse and stock checks only for outGoodsType 3 and
                    // 4.
                    case 3:
                        if (reimbursementData.getBottle_codes().size() == 0 &&
                                reimbursementData.getBox_codes().size() == 0 &&
                                reimbursementData.getQr_codes().size() == 0) {
                            ToastUtil.show("请录入条码或者二维码");
                            return;
                        } else if (outGoodsType == 3 || outGoodsType == 4) {//退货和系统报损不判断库存

                        } else if (reimbursementData.getStock_id() == 0) {
                            ToastUtil.show("请选择仓库");
                            return;
                        } else {
                            if (isExceedStock()) {
                                ToastUtil.show("出库数量不能大于仓库数量：" + stock_num);
                                return;
                            }
                        }
                        intent.putExtra("data", reimbursementData);
                        break;
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Converts the line's codes to base units and compares with stock_num: each box counts
     * unit_conversion, each bottle counts 1 and each QR code its stored base number. Example: unit
     * 6, two boxes, three bottles and one QR worth 12 give 12 + 3 + 12 = 27, which exceeds a stock
     * of 25; a total equal to the stock passes.
     */
    private boolean isExceedStock() {
        double unit = 0;
        ArrayList<CodeAndStateData> boxs = null;
        ArrayList<CodeAndStateData> bottles = null;
        ArrayList<CodeAndStateData> qrs = null;
        double allNumb = 0;
        // With an outStockType outside 1 to 3 the lists stay null, every guard below is skipped
        // and the total is 0.
        switch (outStockType) {
            case 1:
                unit = orderData.getUnit_conversion();
                boxs = orderData.getBox_codes();
                bottles = orderData.getBottle_codes();
                qrs = orderData.getQr_codes();
                break;
            case 2:
                unit = applyData.getUnit_conversion();
                boxs = applyData.getBox_codes();
                bottles = applyData.getBottle_codes();
                qrs = applyData.getQr_codes();
                break;
            case 3:
                unit = reimbursementData.getUnit_conversion();
                boxs = reimbursementData.getBox_codes();
                bottles = reimbursementData.getBottle_codes();
                qrs = reimbursementData.getQr_codes();
                break;
        }

        if (boxs != null) {
            allNumb += boxs.size() * unit;
        }
        if (bottles != null) {
            allNumb += bottles.size();
        }
        if (qrs != null) {
            for (CodeAndStateData item : qrs) {
                allNumb += item.getBaseNumb();
            }
        }

        return allNumb > stock_num;
    }

    /**
     * Asks the server to resolve a scanned QR code for this product and, if the reply is accepted,
     * applies the warehouse, cap and duplicate checks before adding it. Nothing is added until the
     * reply arrives, and the empty onError leaves the lists as they were.
     */
    private void addQRCode(final String code) {
        Map<String, Object> vs = new HashMap<>();
        // The identifying parameter depends on outGoodsType: point_id from queryPointId for 3,
        // driver for 4 and the logged-in user's id for 2; other types send only the product id and
        // the code.
        if (outGoodsType == 3) {
            vs.put("point_id", queryPointId);
        } else if (outGoodsType == 4) {
            vs.put("driver", driver_id);
        } else if (outGoodsType == 2) {
            vs.put("user", App.getUserModel().getId());
        }
        switch (outStockType) {
            case 1:
                vs.put("product_id", orderData.getProduct_id());
                break;
            case 2:
                vs.put("product_id", applyData.getProduct_id());
                break;
            case 3:
                vs.put("product_id", reimbursementData.getProduct_id());
                break;
            // Any other outStockType falls back to orderData.
            default:
                vs.put("product_id", orderData.getProduct_id());
                break;
        }
        vs.put("qr_code", code);
        RetrofitService.queryQRCode(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<QRProduct>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<QRProduct> baseModel) {
                                // A reply code of 1 means accepted; anything else shows the server
                                // message and adds nothing. Only the first element of the reply
                                // data is read.
                                if (baseModel.getCode() == 1) {
                                    // For these types the warehouse comes from the QR reply rather
                                    // than the picker; a warehouse number that Long.valueOf cannot
                                    // parse aborts the add with a toast, before any list is
                                    // touched.
                                    if (outGoodsType == 2 || outGoodsType == 3 || outGoodsType == 4) {
                                        long stock_id;
                                        try {
                                            stock_id = Long.valueOf(baseModel.getData().get(0).getWarehouse_num());
                                        } catch (Exception e) {
                                            ToastUtil.show("仓库数据错误，请联系管理员");
                                            return;
                                        }
                                        switch (outStockType) {
                                            case 1:
                                                orderData.setStock_id(stock_id);
                                                orderData.setStock_name(baseModel.getData().get(0).getWarehouse_name());
                                                // Weeks are taken from the reply only for
                                                // outGoodsType 2; for 3 and 4 the line keeps its
                                                // existing weeks.
                                                if (outGoodsType == 2) {
                                                    orderData.setWeeks(baseModel.getData().get(0).getWerks());
                                                }
                                                // Persisted with quantity 0; stock_num itself is not
                                                // changed here.
                                                SharedPreferencesUtil.putStock(order_id,
                                                        orderData.getProduct_id(),
                                                        orderData.getId() < 0 ? 1 : 0,
                                                        orderData.getStock_id(),
                                                        orderData.getStock_name(),
                                                        0,
                                                        orderData.getWeeks());
                                                break;
                                            case 2:
                                                applyData.setStock_id(stock_id);
                                                applyData.setStock_name(baseModel.getData().get(0).getWarehouse_name());
                                                if (outGoodsType == 2) {
                                                    applyData.setWeeks(baseModel.getData().get(0).getWerks());
                                                }
                                                SharedPreferencesUtil.putStock(order_id,
                                                        applyData.getProduct_id(),
                                                        0,
                                                        applyData.getStock_id(),
                                                        applyData.getStock_name(),
                                                        0,
                                                        applyData.getWeeks());
                                                break;
                                            case 3:
                                                reimbursementData.setStock_id(stock_id);
                                                reimbursementData.setStock_name(baseModel.getData().get(0).getWarehouse_name());
                                                if (outGoodsType == 2) {
                                                    reimbursementData.setWeeks(baseModel.getData().get(0).getWerks());
                                                }
                                                SharedPreferencesUtil.putStock(order_id,
                                                        reimbursementData.getProduct_id(),
                                                        0,
                                                        reimbursementData.getStock_id(),
                                                        reimbursementData.getStock_name(),
                                                        0,
                                                        reimbursementData.getWeeks());
                                                break;
                                        }
                                    }
                                    switch (outStockType) {
                                        case 1:
                                            // Total after adding equals boxes times
                                            // unit_conversion plus bottles plus the existing QR
                                            // base numbers plus this code's product count.
                                            // Example: unit 6, one box, no bottles and a new QR
                                            // worth 12 give 18; with final_product_count 20 and
                                            // already_num 4 the room is 16, so the code is
                                            // refused.
                                            double num = orderData.getBox_codes().size() * orderData.getUnit_conversion() + orderData.getBottle_codes().size();
                                            for (CodeAndStateData item : orderData.getQr_codes()) {
                                                num += item.getBaseNumb();
                                            }
                                            double baseNumb = baseModel.getData().get(0).getProduct_count();
                                            num += baseNumb;
                                            // Order lines of outGoodsType 2 are capped by
                                            // need_stock_num, all others by final_product_count;
                                            // both sides use absolute values, so negative counts
                                            // compare by magnitude.
                                            if (outGoodsType == 2) {//正常申请入库根据这个字段判断
                                                if (num > Math.abs(orderData.getNeed_stock_num()) - Math.abs(orderData.getAlready_num())) {
                                                    ToastUtil.show("当前产品已达上限！");
                                                    return;
                                                }
                                            } else {
                                                if (num > Math.abs(orderData.getFinal_product_count()) - Math.abs(orderData.getAlready_num())) {
                                                    ToastUtil.show("当前产品已达上限！");
                                                    return;
                                                }
                                            }
                                            // The cap is checked before duplicates, so a repeated
                                            // code on a full line gets the limit message rather
                                            // than the duplicate one.
                                            for (CodeAndStateData data : orderData.getQr_codes()) {
                                                if (data.getCode().equals(code)) {
                                                    ToastUtil.show("当前编码已存在！");
                                                    return;
                                                }
                                            }
                                            if (outQRCode.contains(code)) {
                                                ToastUtil.show("当前编码已存在！");
                                                return;
                                            } else {
                                                // Stored with its base number so that later totals
                                                // count it; the ShareCode copy also carries
                                                // product_count before being saved with kind 2,
                                                // newest code first.
                                                orderData.getQr_codes().add(0, new CodeAndStateData(code, baseNumb));
                                                ShareCode shareCode = new ShareCode(code, 2);
                                                shareCode.setBaseNumb(baseModel.getData().get(0).getProduct_count());
                                                new KeepThread(orderData.getProduct_id(),
                                                        orderData.getId() < 0 ? 1 : 0, shareCode).run();
                                            }

                                            break;
                                        case 2:
                                            double num2 = applyData.getBox_codes().size() * applyData.getUnit_conversion() + applyData.getBottle_codes().size();
                                            for (CodeAndStateData item : applyData.getQr_codes()) {
                                                num2 += item.getBaseNumb();
                                            }
                                            double baseNumb2 = baseModel.getData().get(0).getProduct_count();
                                            num2 += baseNumb2;
                                            // Application lines are capped by apply_count minus
                                            // already_num, both taken as absolute values.
                                            if (num2 > Math.abs(applyData.getApply_count()) - Math.abs(applyData.getAlready_num())) {
                                                ToastUtil.show("当前产品已达上限！");
                                                return;
                                            }
                                            for (CodeAndStateData data : applyData.getQr_codes()) {
                                                if (data.getCode().equals(code)) {
                                                    ToastUtil.show("当前编码已存在！");
                                                    return;
                                                }
                                            }
                                            if (outQRCode.contains(code)) {
                                                ToastUtil.show("当前编码已存在！");
                                                return;
                                            } else {
                                                applyData.getQr_codes().add(0, new CodeAndStateData(code, baseNumb2));
                                                ShareCode shareCode = new ShareCode(code, 2);
                                                shareCode.setBaseNumb(baseModel.getData().get(0).getProduct_count());
                                                new KeepThread(applyData.getProduct_id(),
                                                        0, shareCode).run();
                                            }
                                            break;
                                        case 3:
                                            double num3 = reimbursementData.getBox_codes().size() * reimbursementData.getUnit_conversion() + reimbursementData.getBottle_codes().size();
                                            for (CodeAndStateData item : reimbursementData.getQr_codes()) {
                                                num3 += item.getBaseNumb();
                                            }
                                            double baseNumb3 = baseModel.getData().get(0).getProduct_count();
                                            num3 += baseNumb3;
                                            // Return lines use the same apply_count rule as
                                            // applications.
                                            if (num3 > Math.abs(reimbursementData.getApply_count()) - Math.abs(reimbursementData.getAlready_num())) {
                                                ToastUtil.show("当前产品已达上限！");
                                                return;
                                            }
                                            for (CodeAndStateData data : reimbursementData.getQr_codes()) {
                                                if (data.getCode().equals(code)) {
                                                    ToastUtil.show("当前编码已存在！");
                                                    return;
                                                }
                                            }
                                            if (outQRCode.contains(code)) {
                                                ToastUtil.show("当前编码已存在！");
                                                return;
                                            } else {
                                                reimbursementData.getQr_codes().add(0, new CodeAndStateData(code, baseNumb3));
                                                ShareCode shareCode = new ShareCode(code, 2);
                                                shareCode.setBaseNumb(baseModel.getData().get(0).getProduct_count());
                                                new KeepThread(reimbursementData.getProduct_id(),
                                                        0, shareCode).run();
                                            }
                                            break;
                                    }
                                    // Reached only after a code was added, since every refusal
                                    // above returns before this point.
                                    calculationCount();
                                    QRAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
    }

    /**
     * Overload for box and bottle codes, with isQRCode false.
     */
    private boolean isCanAddData(boolean isBoxCode, String code) {
        return isCanAddData(isBoxCode, code, false);
    }

    /**
     * The return value is only meaningful on the local path. When a QR code or a server-checked
     * barcode is involved, the method starts the asynchronous query and returns true at once, the
     * query callback does the add, and callers on those branches ignore the result. On the local
     * path it saves the code itself and the caller adds it to the list.
     */
    private boolean isCanAddData(boolean isBoxCode, String code, boolean isQRCode) {
        switch (outStockType) {
            case 1:
                if (isQRCode) {
                    addQRCode(code);
                } else {
                    // Same composite condition used by the dialogs and scanners to pick the server
                    // path for order lines.
                    if (outGoodsType == 2 || outGoodsType == 3 || outGoodsType == 4 || (outGoodsType == 0 && order_type == 8 && supply_type != 0)) {
                        queryProduct(isBoxCode, code);
                    } else {
                        double num = 0;
                        if (isBoxCode) {
                            // A zero unit_conversion would make every box worth nothing in the
                            // totals, so box entry is refused outright for such a line.
                            if (orderData.getUnit_conversion() == 0) {
                                ToastUtil.show("换算率为0，不能扫码，请联系管理员维护！");
                                return false;
                            }
                            // The new box is counted ahead of adding it. Example: unit 6, two
                            // boxes and one bottle already entered give num = 3 × 6 + 1 = 19
                            // before QR codes are added.
                            num += (orderData.getBox_codes().size() + 1) * orderData.getUnit_conversion();
                            num += orderData.getBottle_codes().size();
                        } else {
                            num += orderData.getBox_codes().size() * orderData.getUnit_conversion();
                            num += orderData.getBottle_codes().size();
                            // A new bottle counts as one base unit.
                            num++;
                        }
                        if (orderData.getQr_codes() != null) {
                            for (CodeAndStateData item : orderData.getQr_codes()) {
                                num += item.getBaseNumb();
                            }
                        }
                        // Example: final_product_count 24 and already_num 6 leave room for 18;
                        // with unit 6 a third box makes 18 and passes, a fourth makes 24 and is
                        // refused.
                        if (num > Math.abs(orderData.getFinal_product_count()) - Math.abs(orderData.getAlready_num())) {
                            ToastUtil.show("当前产品已达上限！");
                            return false;
                        }

                        // Box codes must be unique within the line's box list.
                        if (isBoxCode) {
                            for (CodeAndStateData data : orderData.getBox_codes()) {
                                if (data.getCode().equals(code)) {
                                    ToastUtil.show("当前编码已存在！");
                                    return false;
                                }
                            }
                            if (outBoxCode.contains(code)) {
                                ToastUtil.show("当前编码已存在！");
                                return false;
                            }
                        } else {
                            // Bottle codes may repeat: the number of equal codes already present
                            // must be at most 6, so a seventh copy is accepted and an eighth is
                            // refused.
                            int maxNumb = 0;
                            for (CodeAndStateData data : orderData.getBottle_codes()) {
                                if (data.getCode().equals(code)) {
                                    maxNumb++;
                                }
                            }

                            if (maxNumb > 6) {
                                ToastUtil.show("相同编码已达上限！");
                                return false;
                            }
                        }
                        // KeepThread.run is called directly, so the save finishes on this thread
                        // before true is returned; the kind is 1 for a box and 0 for a bottle.
                        new KeepThread(orderData.getProduct_id(),
                                orderData.getId() < 0 ? 1 : 0,
                                new ShareCode(code, isBoxCode ? 1 : 0)).run();
                    }
                }
                break;
            case 2:
                if (isQRCode) {
                    addQRCode(code);
                } else {
                    // Application lines have no server branch for barcodes; the counting below
                    // matches the order branch.
                    double num2 = 0;
                    if (isBoxCode) {
                        if (applyData.getUnit_conversion() == 0) {
                            ToastUtil.show("换算率为0，不能扫码，请联系管理员维护！");
                            return false;
                        }
                        num2 += (applyData.getBox_codes().size() + 1) * applyData.getUnit_conversion();
                        num2 += applyData.getBottle_codes().size();
                    } else {
                        num2 += applyData.getBox_codes().size() * applyData.getUnit_conversion();
                        num2 += applyData.getBottle_codes().size();
                        num2++;
                    }

                    if (applyData.getQr_codes() != null) {
                        for (CodeAndStateData item : applyData.getQr_codes()) {
                            num2 += item.getBaseNumb();
                        }
                    }
                    // This branch subtracts the counts without Math.abs.
                    if (num2 > applyData.getApply_count() - applyData.getAlready_num()) {
                        ToastUtil.show("当前产品已达上限！");
                        return false;
                    }

                    if (isBoxCode) {
                        for (CodeAndStateData data : applyData.getBox_codes()) {
                            if (data.getCode().equals(code)) {
                                ToastUtil.show("当前编码已存在！");
                                return false;
                            }
                        }

                        if (outBoxCode.contains(code)) {
                            ToastUtil.show("当前编码已存在！");
                            return false;
                        }
                    } else {
                        int maxNumb = 0;
                        for (CodeAndStateData data : applyData.getBottle_codes()) {
                            if (data.getCode().equals(code)) {
                                maxNumb++;
                            }
                        }
                        if (maxNumb > 6) {
                            ToastUtil.show("相同编码已达上限！");
                            return false;
                        }
                    }
                    // Application saves pass product type 0.
                    new KeepThread(applyData.getProduct_id(), 0,
                            new ShareCode(code, isBoxCode ? 1 : 0)).run();
                }
                break;
            case 3:
                if (isQRCode) {
                    addQRCode(code);
                } else {
                    // Return lines follow the application branch exactly, using the return line's
                    // lists and counts.
                    double num3 = 0;
                    if (isBoxCode) {
                        if (reimbursementData.getUnit_conversion() == 0) {
                            ToastUtil.show("换算率为0，不能扫码，请联系管理员维护！");
                            return false;
                        }
                        num3 += (reimbursementData.getBox_codes().size() + 1) * reimbursementData.getUnit_conversion();
                        num3 += reimbursementData.getBottle_codes().size();
                    } else {
                        num3 += reimbursementData.getBox_codes().size() * reimbursementData.getUnit_conversion();
                        num3 += reimbursementData.getBottle_codes().size();
                        num3++;
                    }

                    if (reimbursementData.getQr_codes() != null) {
                        for (CodeAndStateData item : reimbursementData.getQr_codes()) {
                            num3 += item.getBaseNumb();
                        }
                    }
                    if (num3 > reimbursementData.getApply_count() - reimbursementData.getAlready_num()) {
                        ToastUtil.show("当前产品已达上限！");
                        return false;
                    }

                    if (isBoxCode) {
                        for (CodeAndStateData data : reimbursementData.getBox_codes()) {
                            if (data.getCode().equals(code)) {
                                ToastUtil.show("当前编码已存在！");
                                return false;
                            }
                        }

                        if (outBoxCode.contains(code)) {
                            ToastUtil.show("当前编码已存在！");
                            return false;
                        }
                    } else {
                        int maxNumb = 0;
                        for (CodeAndStateData data : reimbursementData.getBottle_codes()) {
                            if (data.getCode().equals(code)) {
                                maxNumb++;
                            }
                        }
                        if (maxNumb > 6) {
                            ToastUtil.show("相同编码已达上限！");
                            return false;
                        }
                    }
                    // Return saves pass product type 0.
                    new KeepThread(reimbursementData.getProduct_id(), 0,
                            new ShareCode(code, isBoxCode ? 1 : 0)).run();
                }
                break;
        }
        return true;
    }

    /**
     * Server-checked barcode path. isCanAddData calls it only for outStockType 1, and it reads and
     * writes orderData alone.
     */
    private void queryProduct(final boolean isBox, final String code) {
        Map<String, Object> vs = new HashMap<>();
        // Falls back to the promotion id when the product id is not positive.
        vs.put("product_id", orderData.getProduct_id() > 0 ? orderData.getProduct_id() : orderData.getPromotion_id());
        if (isBox) {
            vs.put("box_code", code);
        } else {
            vs.put("bottle_code", code);
        }
        // The driver is sent for outGoodsType 4 and for the outGoodsType 0, order_type 8, nonzero
        // supply_type case; the point is sent for 3; other types send only the product and the
        // code.
        if (outGoodsType == 4 || (outGoodsType == 0 && order_type == 8 && supply_type != 0)) {
            vs.put("driver", driver_id);
        } else if (outGoodsType == 3) {
            vs.put("point_id", queryPointId);
        }
        RetrofitService.queryIsProduct(vs)
                .subscribe(RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<VerificationCodeData>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<VerificationCodeData> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    // For these types the warehouse from the reply is stored on
                                    // the line and persisted with quantity 0, while weeks keep
                                    // their current value.
                                    if (outGoodsType == 2 || outGoodsType == 3 || outGoodsType == 4) {
                                        orderData.setStock_id(baseModel.getData().get(0).getWarehouse_num());
                                        orderData.setStock_name(baseModel.getData().get(0).getWarehouse_name());
                                        SharedPreferencesUtil.putStock(order_id,
                                                orderData.getProduct_id(),
                                                orderData.getId() < 0 ? 1 : 0,
                                                orderData.getStock_id(),
                                                orderData.getStock_name(),
                                                0,
                                                orderData.getWeeks());
                                    }

                                    // Same base-unit count as the local path: the new box counts
                                    // unit_conversion ahead of adding, a new bottle counts 1, plus
                                    // existing QR base numbers.
                                    double num = 0;
                                    if (isBox) {
                                        if (orderData.getUnit_conversion() == 0) {
                                            ToastUtil.show("换算率为0，不能扫码，请联系管理员维护！");
                                            return;
                                        }
                                        num += (orderData.getBox_codes().size() + 1) * orderData.getUnit_conversion();
                                        num += orderData.getBottle_codes().size();
                                    } else {
                                        num += orderData.getBox_codes().size() * orderData.getUnit_conversion();
                                        num += orderData.getBottle_codes().size();
                                        num++;
                                    }
                                    if (orderData.getQr_codes() != null) {
                                        for (CodeAndStateData item : orderData.getQr_codes()) {
                                            num += item.getBaseNumb();
                                        }
                                    }
                                    // outGoodsType 2 caps by need_stock_num; both other branches
                                    // use final_product_count minus already_num, all as absolute
                                    // values.
                                    if (outGoodsType == 2) {
                                        if (num > Math.abs(orderData.getNeed_stock_num()) - Math.abs(orderData.getAlready_num())) {
                                            ToastUtil.show("当前产品已达上限！");
                                            return;
                                        }
                                    } else if (outGoodsType == 3) {
                                        if (num > Math.abs(orderData.getFinal_product_count()) - Math.abs(orderData.getAlready_num())) {
                                            ToastUtil.show("当前产品已达上限！");
                                            return;
                                        }
                                    } else {
                                        if (num > Math.abs(orderData.getFinal_product_count()) - Math.abs(orderData.getAlready_num())) {
                                            ToastUtil.show("当前产品已达上限！");
                                            return;
                                        }
                                    }


                                    if (isBox) {
                                        for (CodeAndStateData data : orderData.getBox_codes()) {
                                            if (data.getCode().equals(code)) {
                                                ToastUtil.show("当前编码已存在！");
                                                return;
                                            }
                                        }
                                        if (outBoxCode.contains(code)) {
                                            ToastUtil.show("当前编码已存在！");
                                        } else {
                                            // Adds at index 0, saves, refreshes the totals and
                                            // view, and closes the typed-input dialog if it is
                                            // still showing; a scanned box code arrives with no
                                            // dialog open, since scans are dropped while one
                                            // shows.
                                            orderData.getBox_codes().add(0, new CodeAndStateData(code));
                                            new KeepThread(orderData.getProduct_id(),
                                                    orderData.getId() < 0 ? 1 : 0,
                                                    new ShareCode(code, isBox ? 1 : 0)).run();
                                            calculationCount();
                                            boxAdapter.notifyDataSetChanged();
                                            if (dialog != null && dialog.isShowing()) {
                                                DialogUIUtils.dismiss(dialog);
                                            }
                                        }
                                    } else {
                                        int maxNumb = 0;
                                        for (CodeAndStateData data : orderData.getBottle_codes()) {
                                            if (data.getCode().equals(code)) {
                                                maxNumb++;
                                            }
                                        }

                                        // Same limit as the local path: an eighth copy of a bottle
                                        // code is refused.
                                        if (maxNumb > 6) {
                                            ToastUtil.show("相同编码已达上限！");
                                        } else {
                                            orderData.getBottle_codes().add(0, new CodeAndStateData(code));
                                            new KeepThread(orderData.getProduct_id(),
                                                    orderData.getId() < 0 ? 1 : 0,
                                                    new ShareCode(code, isBox ? 1 : 0)).run();
                                            bottleAdapter.notifyDataSetChanged();
                                            hideKeyboard();
                                            calculationCount();
                                            DialogUIUtils.dismiss(dialog);
                                        }
                                    }
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
    }

    /**
     * Recomputes the base-unit total from scratch each time, so it is called after every change to
     * the lists. Example: unit 12, one box, two bottles and a QR worth 6 show 20. The target is
     * need_stock_num for outGoodsType 2 order lines, final_product_count for other order lines,
     * and apply_count for applications and returns.
     */
    private void calculationCount() {
        double num = 0;
        double MaxNum = 0;
        double happenedNum = 0;
        switch (outStockType) {
            case 1:
                if (orderData.getBox_codes() != null) {
                    num += orderData.getBox_codes().size() * orderData.getUnit_conversion();
                }
                if (orderData.getBottle_codes() != null) {
                    num += orderData.getBottle_codes().size();
                }
                if (orderData.getQr_codes() != null) {
                    for (CodeAndStateData code : orderData.getQr_codes()) {
                        num += code.getBaseNumb();
                    }
                }
                if (outGoodsType == 2) {
                    MaxNum = orderData.getNeed_stock_num();
                } else {
                    MaxNum = orderData.getFinal_product_count();
                }
                happenedNum = orderData.getAlready_num();
                break;
            case 2:
                if (applyData.getBox_codes() != null) {
                    num += applyData.getBox_codes().size() * applyData.getUnit_conversion();
                }
                if (applyData.getBottle_codes() != null) {
                    num += applyData.getBottle_codes().size();
                }
                if (applyData.getQr_codes() != null) {
                    for (CodeAndStateData code : applyData.getQr_codes()) {
                        num += code.getBaseNumb();
                    }
                }
                MaxNum = applyData.getApply_count();
                happenedNum = applyData.getAlready_num();
                break;
            case 3:
                if (reimbursementData.getBox_codes() != null) {
                    num += reimbursementData.getBox_codes().size() * reimbursementData.getUnit_conversion();
                }
                if (reimbursementData.getBottle_codes() != null) {
                    num += reimbursementData.getBottle_codes().size();
                }
                if (reimbursementData.getQr_codes() != null) {
                    for (CodeAndStateData code : reimbursementData.getQr_codes()) {
                        num += code.getBaseNumb();
                    }
                }
                MaxNum = reimbursementData.getApply_count();
                happenedNum = reimbursementData.getAlready_num();
                break;
        }
        // The label wording only changes with outGoodsType; the numbers come from the switch
        // above.
        if (outGoodsType == 3 || outGoodsType == 4) {
            productContentTv.setText("已分配：" + MaxNum + "　已配送：" + happenedNum);
        } else {
            productContentTv.setText("需发：" + MaxNum + "　已发：" + happenedNum);
        }
        productNumbTv.setText(StringUtil.formatDouble(num));
    }

    /**
     * Carries one code to be saved under order_id, product id and product type. Every call site in
     * this activity invokes run() directly rather than start(), so the save runs on the caller's
     * thread.
     */
    class KeepThread extends Thread {

        private ShareCode code;
        private long product_id;
        private int product_type;

        public KeepThread(long product_id, int product_type, ShareCode code) {
            this.code = code;
            this.product_id = product_id;
            this.product_type = product_type;
        }

        @Override
        public void run() {
            super.run();
            // order_id comes from the enclosing activity, so entries are grouped per order.
            SharedPreferencesUtil.putCode(order_id, product_id, product_type, code);
        }
    }

    /**
     * Removes one saved code under the same order_id, product id and product type keys that
     * KeepThread uses; it is also invoked through run() directly.
     */
    class DeleteThread extends Thread {

        private ShareCode code;
        private long product_id;
        private int product_type;

        public DeleteThread(long product_id, int product_type, ShareCode code) {
            this.code = code;
            this.product_id = product_id;
            this.product_type = product_type;
        }

        @Override
        public void run() {
            super.run();
            SharedPreferencesUtil.removeCode(order_id, product_id, product_type, code);
        }
    }

    /**
     * Stops both scanner sources; the receiver was already unregistered in onPause, so only the
     * references are cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReceiver = null;
        mFilter = null;
        controll.close();
        if (scanEvent != null) {
            scanEvent.scan_stop();
        }
    }

    // 广播接收器
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Handles hardware scanner results: type 106 is treated as a barcode and 115 as a QR code;
        // any other type is ignored.
        @Override
        public void onReceive(Context context, Intent intent)//扫描枪扫描到编码时执行
        {
            int type = intent.getIntExtra("type", 0);// type=106是条码，115是二维码。
            String code = intent.getStringExtra("value");// 扫描枪接收条码。

            if (type == 106) {//条形码
                // Barcodes are dropped when the one-dimensional sections are hidden, using the
                // same condition as onCreate, or while any dialog is showing.
                if ((outStockType == 1 &&
                        (outGoodsType == 0 || outGoodsType == 1 || outGoodsType == 2) &&
                        order_type == 10) || dialog != null && dialog.isShowing()) {
                    return;
                }
                // Codes of 14 or more characters are refused with a warning; a 13-character code
                // passes.
                if (code.length() >= 14) {
                    MyToast.showWarn("请扫描正确的一维码");
                    return;
                }

                // Every scanned barcode is handled as a box code; bottle codes can only be typed
                // in.
                switch (outStockType) {
                    case 1:
                        // The server path returns here because queryProduct updates the totals and
                        // the view when its reply arrives.
                        if (outGoodsType == 2 || outGoodsType == 3 || outGoodsType == 4 || (outGoodsType == 0 && order_type == 8 && supply_type != 0)) {
                            //先调用服务验证编码的合法性
                            isCanAddData(true, code);
                            return;
                        } else {
                            //本地校验后直接添加
                            if (isCanAddData(true, code)) {
                                orderData.getBox_codes().add(0, new CodeAndStateData(code));
                            }
                        }
                        break;
                    case 2:
                        if (isCanAddData(true, code)) {
                            applyData.getBox_codes().add(0, new CodeAndStateData(code));
                        }
                        break;
                    case 3:
                        if (isCanAddData(true, code)) {
                            reimbursementData.getBox_codes().add(0, new CodeAndStateData(code));
                        }
                        break;
                }
                // Refreshes after local adds; it also runs when isCanAddData refused the code,
                // which only redraws.
                calculationCount();
                boxAdapter.notifyDataSetChanged();
            } else if (type == 115) {//二维码
                // QR scans are dropped while a dialog shows but not in the hidden-section case,
                // since the QR list stays visible.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                //校验并添加二维码
                if (outStockType == 1 || outStockType == 2 || outStockType == 3) {
                    // Routes the code to addQRCode; the later server reply does the add and its
                    // own refresh.
                    isCanAddData(true, code, true);
                }
                QRAdapter.notifyDataSetChanged();
            }

        }
    };

    /***
     * 扫码事件回调
     * ***/
    private Handler handler = new Handler() {
        // Receives codes from scanEvent as message what 1 with the code in obj, and repeats the
        // receiver's barcode branch: the same drop conditions, the 14-character limit and box-code
        // handling.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if ((outStockType == 1 &&
                            (outGoodsType == 0 || outGoodsType == 1 || outGoodsType == 2) &&
                            order_type == 10) || dialog != null && dialog.isShowing()) {
                        return;
                    }
                    // obj is converted with toString, so the message has to carry a non-null code.
                    String code = msg.obj.toString();
                    if (code.length() >= 14) {
                        MyToast.showWarn("请扫描正确的一维码");
                        return;
                    }
                    switch (outStockType) {
                        case 1:
                            if (outGoodsType == 2 || outGoodsType == 3 || outGoodsType == 4 || (outGoodsType == 0 && order_type == 8 && supply_type != 0)) {
                                //先调用服务验证编码的合法性
                                isCanAddData(true, code);
                                return;
                            } else {
                                //本地校验后直接添加
                                if (isCanAddData(true, code)) {
                                    orderData.getBox_codes().add(0, new CodeAndStateData(code));
                                }
                            }
                            break;
                        case 2:
                            if (isCanAddData(true, code)) {
                                applyData.getBox_codes().add(0, new CodeAndStateData(code));
                            }
                            break;
                        case 3:
                            if (isCanAddData(true, code)) {
                                reimbursementData.getBox_codes().add(0, new CodeAndStateData(code));
                            }
                            break;
                    }
                    calculationCount();
                    boxAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private InputMethodManager manager;


    /**
     * toggleSoftInput flips the keyboard state, so it is called only when isSoftShowing reports
     * the keyboard open; calling it while closed would open the keyboard instead.
     */
    private void hideKeyboard() {
        if (isSoftShowing()) {
            showORhideSoftKeyboard();
        }
    }

    /**
     * 显示或隐藏软键盘
     */
    public void showORhideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断软键盘是否显示
     *
     * @return 是否显示软键盘
     */
    public boolean isSoftShowing() {
        // Example: a decor height of 1920 gives a threshold of 1280; a visible frame bottom of
        // 1100 plus 0 for the bar is below it, so the keyboard counts as showing. The integer
        // division happens before the comparison.
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom + getSoftButtonsBarHeight();
    }

    //获取底部虚拟键高
    private int getSoftButtonsBarHeight() {
        // Example: a real height of 2160 and a usable height of 2040 give a bar height of 120;
        // when the two are equal the result is 0.
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        //获取当前屏幕的真实高度
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /***
     * 查询仓库列表
     * ***/
    private void getStock() {
        // Chooses between the point-level stock query and the SAP query. outGoodsType 0 with
        // order_type 8 and a nonzero supply_type queries supply_id, outGoodsType 1 with an
        // order_type other than 10 queries point_id, and every other case asks SAP with org_id.
        Map<String, Object> vs = new HashMap<>();
        if ((outGoodsType == 0 && order_type == 8 && supply_type != 0) ||
                (outGoodsType == 1 && order_type != 10)) {
            if (outGoodsType == 0 && order_type == 8 && supply_type != 0) {
                //供货点id
                vs.put("point_id", supply_id);
                // Both point branches read orderData for the product id.
                vs.put("product_id", orderData.getProduct_id());
            } else {
                vs.put("point_id", point_id);
                vs.put("product_id", orderData.getProduct_id());
            }
            RetrofitService.queryStockFromPoint(vs)
                    .subscribe(RetrofitService.newSubscriber(this,
                            new ActionRequest<BaseModel<StockFromPoint>>() {
                                @Override
                                public void onError(String errorMessage, int errorCode) {

                                }

                                @Override
                                public void finished() {

                                }

                                @Override
                                public void call(BaseModel<StockFromPoint> baseModel) {
                                    if (baseModel.getCode() == 1) {
                                        if (baseModel.getData() != null) {
                                            for (StockFromPoint data : baseModel.getData()) {
                                                // Each point record becomes a StockInfoData: the
                                                // home code is parsed with Long.valueOf, and org_id
                                                // is passed in its string form.
                                                stocks.add(new StockInfoData(Long.valueOf(data.getSap_home_code()),
                                                        data.getSap_home_name(), data.getCurrent_num(),
                                                        data.getOrg_id() + ""));
                                            }
                                        }
                                    } else {
                                        ToastUtil.show(baseModel.getMsg());
                                    }
                                }
                            }, true));
        } else {//通过SAP获取仓库数据
            vs.put("org_id", org_id);
            switch (outStockType) {
                case 1:
                    // The key prodcut_code is sent exactly as written; applications and returns
                    // fall back to the promotion code when product_code is not positive.
                    vs.put("prodcut_code", orderData.getProduct_code());
                    break;
                case 2:
                    vs.put("prodcut_code", applyData.getProduct_code() > 0 ? applyData.getProduct_code() : applyData.getPromotion_code());
                    break;
                case 3:
                    vs.put("prodcut_code", reimbursementData.getProduct_code() > 0 ? reimbursementData.getProduct_code() : reimbursementData.getPromotion_code());
                    break;
            }
            RetrofitService.getStockFromSAP(vs)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<StockInfoData>>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {

                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel<StockInfoData> baseModel) {
                            if (baseModel.getCode() == 1) {
                                // Replaces the list object rather than adding to it, so an earlier
                                // point result would not be kept.
                                stocks = baseModel.getData();
                            } else {
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }
                    }, true));
        }

    }
}
