/*
 * Lists the product rows of one stock order for scanning and submits the scanned codes. onCreate
 * reads the order id and mode values from the intent and fills the customer header. initView then
 * sets up the list and calls bindData, which fetches the order from an endpoint chosen by
 * outGoodsType and hands over to loadData to merge codes cached on the device. Tapping a row opens
 * SanProductActivity, and its result replaces that row in mData, the list every method reads and
 * the adapter renders. The submit button validates the rows, in mode 0 confirms through
 * showHintDialog, and sendData posts the codes as JSON to a mode-specific endpoint.
 */
package com.privovik.sts.function.scan_out_stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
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
import com.privovik.sts.function.outgoing.bean.OrderStock;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.function.scan_out_stock.adapter.OutStockProductListAdapter;
import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;
import com.privovik.sts.function.scan_out_stock.bean.ShareCode;
import com.privovik.sts.function.scan_out_stock.bean.ShareProduct;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutStockProductListActivity extends BaseActivity {
    @InjectView(R.id.out_stock_product_list_rv)
    RecyclerView mRv;
    @InjectView(R.id.bottom_btn_ll)
    LinearLayout bottomBtnLL;
    @InjectView(R.id.out_stock_product_select_distributor_name_tv)
    TextView distributorTv;
    private OutStockProductListAdapter adapter;
    /**
     * Rows of the order. They are appended by the bindData callbacks and replaced one at a time by
     * scan results. The adapter renders this same list, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<OrderStock.Items> mData = new ArrayList<>();
    private static final int GO_TYPE_SCAN_CODE = 1;
    private static final int REQUEST_CODE_USER = 2;
    /**
     * Position of the row opened for scanning, remembered so that onActivityResult writes the
     * returned item back to the same place.
     */
    private int selectIndex = 0;
    /**
     * User id of the chosen driver, where 0 means none. It comes from the server order or from
     * SelectUserActivity. While it is 0, row taps are blocked in mode 4 and in the mode 0 supply
     * branch, and submission is blocked wherever a driver is required.
     */
    private long distributorId;
    @InjectView(R.id.out_stock_product_select_distributor_visible_ll)
    LinearLayout distributorLL;
    /**
     * Order id from the intent, 0 if the extra is missing. It is used to fetch the order, as the
     * key of the local code cache, and as order_id in both the scan intent and the submission.
     */
    private long id;
    /**
     * Mode value from the intent, handled as 0 to 4 by the switches below. It chooses the fetch
     * and submit endpoints, the adapter flags and which header rows are shown.
     */
    private int outGoodsType;
    private long org_id;
    private long point_id;
    private int out_order_type;
    /**
     * order_type is taken from the server response, while out_supply_type comes from the intent
     * key "supply_type".
     */
    private int order_type, out_supply_type;
    /**
     * Set only in mode 3, from the server's point_id, and forwarded unchanged to the scan screen.
     */
    private long queryPointId;
    /**
     * Cleared when the server order already carries a driver. This keeps the picker closed in mode
     * 1 and in the mode 0 supply branch.
     */
    private boolean isCanSelectUser = true;
    @InjectView(R.id.out_stock_product_customer_info_ll)
    LinearLayout customerInfoLL;
    @InjectView(R.id.out_stock_product_customer_tv)
    TextView customerTv;
    @InjectView(R.id.out_stock_product_customer_address_tv)
    TextView addressTv;
    private String address, phone, user_name;
    /**
     * When true, the delivery-details title is used and row taps do nothing.
     */
    private boolean isInfo;
    /**
     * supply_id and supply_type are copied from the server order only in the mode 0 branches; in
     * other modes they stay 0.
     */
    private long supply_id;
    private int supply_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_stock_product_list_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // Missing extras default to 0 or false, so a launch without "outGoodsType" runs in mode 0.
        id = getIntent().getLongExtra("id", 0);
        outGoodsType = getIntent().getIntExtra("outGoodsType", 0);
        // The intent's "order_type" is stored as out_order_type, which is kept separate from
        // order_type, filled later from the server.
        out_order_type = getIntent().getIntExtra("order_type", 0);
        isInfo = getIntent().getBooleanExtra("isInfo", false);
        out_supply_type = getIntent().getIntExtra("supply_type", 0);
        if (isInfo) {
            setCenterToolbarColor("配送详情");
        } else {
            setCenterToolbarColor("选择出库产品");
        }
        // The driver row is shown in modes 1 and 4, and in mode 0 when out_order_type is 8 with a
        // non-zero supply type. The click handlers repeat this three-part test to enforce the
        // driver rules.
        if (outGoodsType == 1 || outGoodsType == 4 || (outGoodsType == 0 && out_order_type == 8 && out_supply_type != 0)) {
            distributorLL.setVisibility(View.VISIBLE);
        }
        // Only mode 0 reads the customer extras and shows the customer and address rows, so in
        // other modes user_name, phone and address stay null.
        if (outGoodsType == 0) {
            address = getIntent().getStringExtra("address");
            phone = getIntent().getStringExtra("phone");
            user_name = getIntent().getStringExtra("user_name");
            customerInfoLL.setVisibility(View.VISIBLE);
            addressTv.setVisibility(View.VISIBLE);
            String customer = "";
            // The customer text is name and phone joined by the dash run, or either one alone, or
            // "无" when both are empty. For example, name "A" with an empty phone gives "A".
            // TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(user_name) && TextUtils.isEmpty(phone)) {
                customer += "无";
            } else {
                if (!TextUtils.isEmpty(user_name)) {
                    customer += user_name;
                    if (!TextUtils.isEmpty(phone)) {
                        customer += "———" + phone;
                    }
                } else {
                    if (!TextUtils.isEmpty(phone)) {
                        customer += phone;
                    }
                }
            }
            customerTv.setText(customer);
            String address_text = "";
            // A null or empty address shows "无" instead.
            if (!TextUtils.isEmpty(address)) {
                address_text += address;
            } else {
                address_text += "无";
            }
            addressTv.setText(address_text);
        }
        // Must come after the intent values are read, because initView configures the adapter from
        // outGoodsType and then starts the fetch.
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OutStockProductListAdapter(this, mData);
        // Mode 2 sets the adapter's stock-number flag, and modes 3 and 4 set its outGoods flag.
        // Other modes use the adapter defaults.
        if (outGoodsType == 2) {
            adapter.setNeedStockNum(true);
        }
        if (outGoodsType == 3 || outGoodsType == 4) {
            adapter.setOutGoods(true);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In detail mode taps are ignored. Otherwise a row counts as complete once the
                // magnitude of already_num reaches that of final_product_count. Using abs compares
                // negative counts by size, so already -5 against final 5 is complete.
                if (isInfo) {
                    return;
                } else {
                    if (Math.abs(mData.get(position).getAlready_num()) >= Math.abs(mData.get(position).getFinal_product_count())) {
                        ToastUtil.show("该商品已扫码完成！");
                        return;
                    }
                }
                // These two cases need a driver before scanning, because the scan screen is given
                // driver_id.
                if (outGoodsType == 4 || (outGoodsType == 0 && out_order_type == 8 && out_supply_type != 0)) {
                    if (distributorId == 0) {
                        ToastUtil.show("请先选择配送员");
                        return;
                    }
                }
                // Collects the box and QR code strings of every other row and passes them to the
                // scan screen as "boxCode" and "qr_code". Bottle codes are not collected.
                ArrayList<String> boxCodes = new ArrayList<>();
                ArrayList<String> qr_codes = new ArrayList<>();
                for (OrderStock.Items item : mData) {
                    // indexOf returns the first row equal to item, so the tapped row is recognised
                    // through equals rather than identity.
                    if (mData.indexOf(item) != position) {
                        if (item.getBox_codes() != null) {
                            for (CodeAndStateData box : item.getBox_codes()) {
                                boxCodes.add(box.getCode());
                            }
                        }
                        if (item.getQr_codes() != null) {
                            for (CodeAndStateData qr : item.getQr_codes()) {
                                qr_codes.add(qr.getCode());
                            }
                        }
                    }
                }
                // Must be set before the scan screen starts, because onActivityResult uses it to
                // choose which row to overwrite.
                selectIndex = position;
                Intent intent = new Intent(OutStockProductListActivity.this, SanProductActivity.class);
                intent.putExtra("data", (Serializable) mData.get(position));
                intent.putExtra("outStockType", 1);
                intent.putExtra("org_id", org_id);
                intent.putExtra("outGoodsType", outGoodsType);
                intent.putExtra("point_id", point_id);
                intent.putExtra("driver_id", distributorId);
                intent.putExtra("supply_id", supply_id);
                intent.putExtra("order_type", order_type);
                intent.putExtra("supply_type", supply_type);
                intent.putExtra("queryPointId", queryPointId);
                intent.putExtra("order_id", id);
                intent.putExtra("boxCode", boxCodes);
                intent.putExtra("qr_code", qr_codes);
                startActivityForResult(intent, GO_TYPE_SCAN_CODE);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        bindData();
    }

    @OnClick({R.id.out_stock_product_select_distributor_ll, R.id.out_stock_product_list_sub_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out_stock_product_select_distributor_ll:
                // Mode 1 opens the picker only while selection is unlocked. In the else branch, &&
                // binds tighter than ||, so mode 4 always opens the picker, while the mode 0
                // supply branch also requires isCanSelectUser. If no case matches, the tap does
                // nothing.
                if (outGoodsType == 1 && isCanSelectUser) {
                    Intent intent = new Intent(OutStockProductListActivity.this, SelectUserActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_USER);
                } else if (outGoodsType == 4 || (outGoodsType == 0 && out_order_type == 8 && out_supply_type != 0 && isCanSelectUser)) {
                    Intent intent = new Intent(OutStockProductListActivity.this, SelectUserActivity.class);
                    if (outGoodsType != 1) {
                        intent.putExtra("order_id", id);
                    }
                    startActivityForResult(intent, REQUEST_CODE_USER);
                }
                break;
            case R.id.out_stock_product_list_sub_btn_tv:
                // Submission needs at least one row with a non-empty bottle, box or QR list. The
                // loop keeps going after a match, which leaves the result unchanged.
                boolean isHaveData = false;
                for (OrderStock.Items data : mData) {
                    if (data.getBottle_codes() != null && data.getBottle_codes().size() != 0 || (data.getBox_codes() != null && data.getBox_codes().size() != 0) || (data.getQr_codes() != null && data.getQr_codes().size() != 0)) {
                        isHaveData = true;
                    }
                }
                if (!isHaveData) {
                    ToastUtil.show("请至少录入一条数据");
                    return;
                }
                // Mode 0 first shows the customer and address for confirmation. Every other mode
                // sends right away.
                if (outGoodsType == 0) {
                    showHintDialog();
                } else {
                    sendData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result changes nothing here. super.onActivityResult is still
        // called for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GO_TYPE_SCAN_CODE:
                    // The whole row is replaced by the returned object. Visibility of the bottom
                    // bar is then recomputed, since the codes may have been added or cleared.
                    OrderStock.Items result = (OrderStock.Items) data.getSerializableExtra("data");
                    mData.set(selectIndex, result);
                    adapter.notifyDataSetChanged();
                    if (isShowBottomBtn()) {
                        bottomBtnLL.setVisibility(View.VISIBLE);
                    } else {
                        bottomBtnLL.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_CODE_USER:
                    Library user = (Library) data.getSerializableExtra("data");
                    // Choosing a driver here sets distributorId, which unlocks row taps and
                    // submission in the modes that need a driver.
                    distributorId = user.getUser_id();
                    distributorTv.setText(user.getUser_name());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isShowBottomBtn() {
        // Returns true as soon as any row has a non-empty box, bottle or QR list. An empty mData
        // gives false, which hides the submit bar.
        boolean b = false;
        for (OrderStock.Items data : mData) {
            if ((data.getBox_codes() != null && data.getBox_codes().size() != 0) || (data.getBottle_codes() != null && data.getBottle_codes().size() != 0) || (data.getQr_codes() != null && data.getQr_codes().size() != 0)) {
                b = true;
                break;
            }
        }
        return b;
    }

    private void bindData() {
        // "id" is always sent. table_type is 9 in the mode 0 supply branch, 4 in mode 1, 5 in
        // modes 2 and 4, and 6 in mode 3. Plain mode 0 instead calls getStockOrderInfo with the id
        // alone and ignores this map.
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        switch (outGoodsType) {
            case 0:
                // The break inside this block leaves the switch, so the plain mode 0 request below
                // is not sent as well.
                if (out_order_type == 8 && out_supply_type != 0) {
                    vs.put("table_type", 9);
                    RetrofitService.getStockOrderInfo3(vs)
                            .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderStock>>() {
                                @Override
                                public void onError(String errorMessage, int errorCode) {
                                }

                                @Override
                                public void finished() {
                                }

                                @Override
                                public void call(BaseModel<OrderStock> baseModel) {
                                    // A response code of 1 means success, and only the first
                                    // element of data is read. Its items are appended to mData,
                                    // the header ids are copied, and loadData merges the cached
                                    // codes. Any other code shows the server message and leaves
                                    // the list empty.
                                    if (baseModel.getCode() == 1) {
                                        mData.addAll(baseModel.getData().get(0).getItems());
                                        org_id = baseModel.getData().get(0).getOrg_id();
                                        point_id = baseModel.getData().get(0).getPoint_id();
                                        order_type = baseModel.getData().get(0).getOrder_type();
                                        supply_id = baseModel.getData().get(0).getSupply_id();
                                        supply_type = baseModel.getData().get(0).getSupply_type();
                                        if (!TextUtils.isEmpty(baseModel.getData().get(0).getDriver())) {
                                            // The driver arrives as a string and is parsed with
                                            // Long.valueOf, so a non-numeric value throws
                                            // NumberFormatException. Once a driver is loaded, it
                                            // locks the picker.
                                            distributorId = Long.valueOf(baseModel.getData().get(0).getDriver());
                                            distributorTv.setText(baseModel.getData().get(0).getDriver_name());
                                            isCanSelectUser = false;
                                        }
                                        loadData();
                                    } else {
                                        ToastUtil.show(baseModel.getMsg());
                                    }
                                }
                            }, true));
                    break;
                }
                RetrofitService.getStockOrderInfo(id)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderStock>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel<OrderStock> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    mData.addAll(baseModel.getData().get(0).getItems());
                                    org_id = baseModel.getData().get(0).getOrg_id();
                                    point_id = baseModel.getData().get(0).getPoint_id();
                                    order_type = baseModel.getData().get(0).getOrder_type();
                                    supply_id = baseModel.getData().get(0).getSupply_id();
                                    supply_type = baseModel.getData().get(0).getSupply_type();
                                    loadData();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
            case 1:
                vs.put("table_type", 4);
                RetrofitService.getStockOrderInfo3(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderStock>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel<OrderStock> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    mData.addAll(baseModel.getData().get(0).getItems());
                                    org_id = baseModel.getData().get(0).getOrg_id();
                                    // Mode 1 stores the order's supply_id as point_id, unlike mode
                                    // 0, which uses the order's point_id.
                                    point_id = baseModel.getData().get(0).getSupply_id();
                                    order_type = baseModel.getData().get(0).getOrder_type();
                                    if (!TextUtils.isEmpty(baseModel.getData().get(0).getDriver())) {
                                        distributorId = Long.valueOf(baseModel.getData().get(0).getDriver());
                                        distributorTv.setText(baseModel.getData().get(0).getDriver_name());
                                        isCanSelectUser = false;
                                    }
                                    loadData();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
            case 2:
                vs.put("table_type", 5);
                RetrofitService.getStockOrderInfo3(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderStock>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel<OrderStock> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    // Mode 2 copies neither supply_id nor supply_type, and no
                                    // driver is read.
                                    mData.addAll(baseModel.getData().get(0).getItems());
                                    org_id = baseModel.getData().get(0).getOrg_id();
                                    order_type = baseModel.getData().get(0).getOrder_type();
                                    point_id = baseModel.getData().get(0).getPoint_id();
                                    loadData();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
            case 3:
                vs.put("table_type", 6);
                RetrofitService.getStockOrderInfo3(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderStock>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel<OrderStock> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    mData.addAll(baseModel.getData().get(0).getItems());
                                    org_id = baseModel.getData().get(0).getOrg_id();
                                    order_type = baseModel.getData().get(0).getOrder_type();
                                    // Mode 3 submits supply_id as point_id, and keeps the server's
                                    // point_id separately as queryPointId for the scan screen.
                                    point_id = baseModel.getData().get(0).getSupply_id();
                                    queryPointId = baseModel.getData().get(0).getPoint_id();
                                    loadData();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
            case 4:
                // Same table_type as mode 2, but point_id is taken from supply_id.
                vs.put("table_type", 5);
                RetrofitService.getStockOrderInfo3(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderStock>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel<OrderStock> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    mData.addAll(baseModel.getData().get(0).getItems());
                                    order_type = baseModel.getData().get(0).getOrder_type();
                                    org_id = baseModel.getData().get(0).getOrg_id();
                                    point_id = baseModel.getData().get(0).getSupply_id();
                                    loadData();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
        }
    }

    private void loadData() {
        // The loop below runs synchronously between Show and Hide on the calling thread.
        LoadDialog.Show(OutStockProductListActivity.this);
        for (OrderStock.Items item : mData) {
            // Looks up codes cached on the device for this order and product. The last argument is
            // 1 for rows with a negative id and 0 otherwise, so the two kinds of row are cached
            // separately.
            ShareProduct product = SharedPreferencesUtil.getCode(id, item.getProduct_id(), item.getId() < 0 ? 1 : 0);
            // Only a cache entry with at least one code overrides the row. In that case the stock
            // id, name, number and weeks also come from the cache.
            if (product != null && product.getCodes() != null && product.getCodes().size() != 0) {
                item.setStock_id(product.getStock_id());
                item.setStock_name(product.getStock_name());
                item.setStock_num(product.getStock_num());
                item.setWeeks(product.getWeeks());
                ArrayList<CodeAndStateData> boxCode = new ArrayList<>();
                ArrayList<CodeAndStateData> bottleCode = new ArrayList<>();
                ArrayList<CodeAndStateData> qrCode = new ArrayList<>();
                for (ShareCode code : product.getCodes()) {
                    // A box value of 1 puts the code in the box list and 2 puts it in the QR list
                    // with its base number. Any other value puts it in the bottle list. For
                    // example, codes with box values 1, 1 and 0 give two box codes and one bottle
                    // code.
                    if (code.getBox() == 1) {
                        boxCode.add(new CodeAndStateData(code.getCode()));
                    } else if (code.getBox() == 2) {
                        qrCode.add(new CodeAndStateData(code.getCode(), code.getBaseNumb()));
                    } else {
                        bottleCode.add(new CodeAndStateData(code.getCode()));
                    }
                }
                // An empty list is not set, so for that kind of code the row keeps whatever the
                // server sent.
                if (boxCode.size() != 0) {
                    item.setBox_codes(boxCode);
                }
                if (bottleCode.size() != 0) {
                    item.setBottle_codes(bottleCode);
                }
                if (qrCode.size() != 0) {
                    item.setQr_codes(qrCode);
                }
            }
        }
        // Runs after the merge, so the submit bar also appears when the only codes are cached
        // ones.
        if (isShowBottomBtn()) {
            bottomBtnLL.setVisibility(View.VISIBLE);
        } else {
            bottomBtnLL.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        LoadDialog.Hide();
    }

    private void showHintDialog() {
        final View contentView = View.inflate(this, R.layout.out_stock_hint_dialog_layout, null);
        final TextView confirmTv = (TextView) contentView.findViewById(R.id.out_stock_hint_dialog_confirm_tv);
        TextView contentTv = (TextView) contentView.findViewById(R.id.out_stock_hint_dialog_content_tv);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.out_stock_hint_dialog_cancel_tv);
        // Builds the same customer text as the header. The text is never empty after this block,
        // so the newline always puts the address on a second line.
        String content = "";
        if (TextUtils.isEmpty(user_name) && TextUtils.isEmpty(phone)) {
            content += "无";
        } else {
            if (!TextUtils.isEmpty(user_name)) {
                content += user_name;
                if (!TextUtils.isEmpty(phone)) {
                    content += "———" + phone;
                }
            } else {
                if (!TextUtils.isEmpty(phone)) {
                    content += phone;
                }
            }
        }
        if (!TextUtils.isEmpty(content)) {
            content += "\n";
        }
        if (!TextUtils.isEmpty(address)) {
            content += address;
        } else {
            content += "无";
        }
        contentTv.setText(content);
        // The dialog is built before the listeners because both of them dismiss it through bean.
        // Confirm dismisses and then sends, while cancel only dismisses.
        final BuildBean bean = DialogUIUtils.showCustomAlert(this, contentView, Gravity.CENTER, false, false);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(bean);
                sendData();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUIUtils.dismiss(bean);
            }
        });
        bean.show();
    }

    private void sendData() {
        // Builds one JSON object per row that has codes, then posts them as itemJson together with
        // the order id, org_id and point_id. Rows without codes are left out.
        Map<String, Object> vs = new HashMap<>();
        JSONArray array = new JSONArray();
        JSONException e;
        for (OrderStock.Items data : mData) {
            JSONObject obj = new JSONObject();
            try {
                if ((data.getBox_codes() != null && data.getBox_codes().size() != 0) || (data.getBottle_codes() != null && data.getBottle_codes().size() != 0) || (data.getQr_codes() != null && data.getQr_codes().size() != 0)) {
                    obj.put("price", data.getProduct_price());//价格
                    // product_id falls back to promotion_id when product_id is not positive.
                    obj.put("product_id", data.getProduct_id() > 0 ? data.getProduct_id() : data.getPromotion_id());//产品id
                    // A row with codes but stock_id 0 aborts the whole submission with a toast
                    // naming the product, and nothing is posted.
                    if (data.getStock_id() == 0) {
                        ToastUtil.show("请录入" + data.getProductName() + "的仓库");
                        return;
                    }
                    obj.put("warehouse_num", data.getStock_id());//仓库id
                    obj.put("warehouse_name", data.getStock_name());//仓库名称
                    obj.put("price", data.getProduct_price());
                    obj.put("is_product", data.getIs_product());
                    // is_promotion is 0 for a positive id, 2 for an id below -99, and 1 for ids
                    // -99 to 0. For example, id -150 gives 2 and id -3 gives 1.
                    obj.put("is_promotion", data.getId() > 0 ? 0 : data.getId() < -99 ? 2 : 1);
                    // order_item_id is _id when it is positive, otherwise id.
                    obj.put("order_item_id", data.get_id() > 0 ? data.get_id() : data.getId());//订单项ID
                    obj.put("order_item_idd", data.getIdd());
                    // is_order_item is 0 for ids -99 through 0 and 1 otherwise, so -100 gives 1, 0
                    // gives 0 and 12 gives 1. The & evaluates both comparisons, which on booleans
                    // gives the same result as &&.
                    obj.put("is_order_item", data.getId() > -100 & data.getId() < 1 ? 0 : 1);
                    // Each box counts unit_conversion, each bottle counts 1 and each QR counts its
                    // base number. For example, 2 boxes at 6 each, 3 bottles and one QR with base
                    // 12 give 12 + 3 + 12 = 27.
                    double num = 0;
                    boolean isHaveQR = false;
                    if (data.getBox_codes() != null && data.getBox_codes().size() != 0) {
                        obj.put("box_codes", data.getCodes(data.getBox_codes()));//箱码
                        num += data.getBox_codes().size() * data.getUnit_conversion();
                    }
                    if (data.getBottle_codes() != null && data.getBottle_codes().size() != 0) {
                        obj.put("bottle_codes", data.getCodes(data.getBottle_codes()));//瓶码
                        num += data.getBottle_codes().size();
                    }
                    if (data.getQr_codes() != null && data.getQr_codes().size() != 0) {
                        isHaveQR = true;
                        for (CodeAndStateData code : data.getQr_codes()) {
                            num += code.getBaseNumb();
                        }
                        obj.put("qr_codes", data.getCodes(data.getQr_codes()));//二维码
                    }
                    if (outGoodsType == 0 || outGoodsType == 1 || outGoodsType == 2) {
                        // In modes 0 to 2, a row with QR codes on an order of order_type 10 must
                        // have a weeks value, or the whole submission stops with an error. Other
                        // rows send werks even when it is empty.
                        if (TextUtils.isEmpty(data.getWeeks()) && isHaveQR && order_type == 10) {
                            MyToast.showError("仓库信息不完整，请联系管理员");
                            return;
                        }
                        obj.put("werks", data.getWeeks());
                    }
                    // Modes 3 and 4, and mode 0 with the intent's out_order_type 8, send the
                    // quantity negated, so 27 becomes -27.
                    if (outGoodsType == 3 || outGoodsType == 4 || (outGoodsType == 0 && out_order_type == 8)) {
                        obj.put("send_num", -num);//数量
                    } else {
                        obj.put("send_num", num);//数量
                    }
                    array.put(obj);
                }
            } catch (JSONException e1) {
                e = e1;
                e.printStackTrace();
            }
        }
        vs.put("order_id", id);//订单id
        vs.put("org_id", org_id);//企业id
        vs.put("point_id", point_id);//站点id
        vs.put("itemJson", array.toString());
        switch (outGoodsType) {
            case 0:
                // This test uses the server's order_type and supply_type, whereas bindData chose
                // its branch from the intent's out_order_type and out_supply_type.
                if (order_type == 8 && supply_type != 0) {
                    if (distributorId == 0) {
                        ToastUtil.show("请选择配送员");
                        return;
                    }
                    // The driver is sent under "driver_id" here and in mode 4, but under "driver"
                    // in mode 1.
                    vs.put("driver_id", distributorId);
                    RetrofitService.addLibraryScanStock(vs)
                            .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                                @Override
                                public void onError(String errorMessage, int errorCode) {
                                }

                                @Override
                                public void finished() {
                                }

                                @Override
                                public void call(BaseModel baseModel) {
                                    // On success, the order's cached codes are removed so loadData
                                    // will not restore them, SendOutGoodsInfoActivity is finished
                                    // through App, and this screen closes. On failure, the server
                                    // message is shown and everything stays in place so the user
                                    // can retry.
                                    if (baseModel.getCode() == 1) {
                                        ToastUtil.show("操作成功");
                                        SharedPreferencesUtil.removeOrder(id);
                                        App.getInstance().finishActivity(SendOutGoodsInfoActivity.class.getName());
                                        finish();
                                    } else {
                                        ToastUtil.show(baseModel.getMsg());
                                    }
                                }
                            }, true));
                    break;
                }
                // Plain mode 0 posts to addStock without any driver.
                RetrofitService.addStock(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    ToastUtil.show("操作成功");
                                    SharedPreferencesUtil.removeOrder(id);
                                    App.getInstance().finishActivity(SendOutGoodsInfoActivity.class.getName());
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
            case 1:
                // Mode 1 requires a driver and sends it under the key "driver".
                if (distributorId == 0) {
                    ToastUtil.show("请选择配送员");
                    return;
                }
                vs.put("driver", distributorId);
                RetrofitService.assignedStock(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    ToastUtil.show("操作成功");
                                    SharedPreferencesUtil.removeOrder(id);
                                    App.getInstance().finishActivity(SendOutGoodsInfoActivity.class.getName());
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
            case 2:
                // Mode 2 posts without a driver check or driver field.
                RetrofitService.sendStockDriver(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    ToastUtil.show("操作成功");
                                    SharedPreferencesUtil.removeOrder(id);
                                    App.getInstance().finishActivity(SendOutGoodsInfoActivity.class.getName());
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
            case 3:
                // Mode 3 posts to addStockReturnDriver without a driver field. Its send_num values
                // are negated above.
                RetrofitService.addStockReturnDriver(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    ToastUtil.show("操作成功");
                                    SharedPreferencesUtil.removeOrder(id);
                                    App.getInstance().finishActivity(SendOutGoodsInfoActivity.class.getName());
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
            case 4:
                // Mode 4 uses the same endpoint as mode 1, but sends the driver under "driver_id".
                if (distributorId == 0) {
                    ToastUtil.show("请选择配送员");
                    return;
                }
                vs.put("driver_id", distributorId);
                RetrofitService.assignedStock(vs)
                        .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                            }

                            @Override
                            public void finished() {
                            }

                            @Override
                            public void call(BaseModel baseModel) {
                                if (baseModel.getCode() == 1) {
                                    ToastUtil.show("操作成功");
                                    SharedPreferencesUtil.removeOrder(id);
                                    App.getInstance().finishActivity(SendOutGoodsInfoActivity.class.getName());
                                    finish();
                                } else {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true));
                break;
        }
    }
}
