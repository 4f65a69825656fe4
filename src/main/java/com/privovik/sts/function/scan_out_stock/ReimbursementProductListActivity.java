/*
 * Shows the products of one order from the server, restores scanned codes saved on the device,
 * lets each product be scanned in SanProductActivity and uploads the result. onCreate takes the
 * order id and calls initView, which sets up the list and the submit button and then calls
 * bindData. The server callback appends the rows, stores org_id and runs loadData to merge in the
 * saved codes. A tapped row goes to the scan screen with the codes the other rows already hold,
 * and it comes back through onActivityResult into the slot at selectIndex. Submitting uploads the
 * rows that have a positive stock id, and success drops the saved codes and closes this screen and
 * SendOutGoodsInfoActivity.
 */
package com.privovik.sts.function.scan_out_stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.scan_out_stock.adapter.ReimbursementProductListAdapter;
import com.privovik.sts.function.scan_out_stock.bean.CodeAndStateData;
import com.privovik.sts.function.scan_out_stock.bean.ReimbursementProductData;
import com.privovik.sts.function.scan_out_stock.bean.ShareCode;
import com.privovik.sts.function.scan_out_stock.bean.ShareProduct;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 需要选择商品退回列表界面
 */
public class ReimbursementProductListActivity extends BaseActivity {
    /**
     * Request code for SanProductActivity; onActivityResult handles only results that carry it.
     */
    private static final int GO_TYPE_SCAN_CODE = 1;  //跳转的类型:扫码

    @InjectView(R.id.out_stock_product_list_rv)
    RecyclerView mRv;
    @InjectView(R.id.out_stock_product_list_sub_btn_tv)
    TextView subBtnTv;


    @InjectView(R.id.bottom_btn_ll)
    LinearLayout bottomBtnLL;

    /**
     * Rows of the order. This same list object is given to the adapter, and each change to it is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<ReimbursementProductData.ApplyItemArrayListBean> mData = new ArrayList<>();
    /**
     * Order id from the launching intent's "id" extra, or 0 if that extra is missing. It keys the
     * server request, the saved-code lookup and the upload.
     */
    private long id;
    /**
     * Organisation id from the server response. It is 0 until bindData's callback sets it, and it
     * is passed to the scan screen and the upload.
     */
    private long org_id;
    private ReimbursementProductListAdapter adapter;
    /**
     * Row last sent to the scan screen; the row that comes back is written to this index.
     */
    private int selectIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_stock_product_list_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择出库产品");

        id = getIntent().getLongExtra("id", 0);


        initView();
    }

    /**
     * Copies the codes kept in SharedPreferences for this order into the fetched rows. The loading
     * dialog is shown and hidden around this work on the same thread.
     */
    private void loadData() {
        LoadDialog.Show(this);
        for (ReimbursementProductData.ApplyItemArrayListBean item : mData) {
            // The key is the order id, the product id, and a flag of 1 when the row id is negative
            // and 0 otherwise.
            ShareProduct product = SharedPreferencesUtil.getCode(id, item.getProduct_id(), item.getId() < 0 ? 1 : 0);
            // Rows with nothing saved keep the values the server sent.
            if (product == null || product.getCodes() == null || product.getCodes().size() == 0) {
                continue;
            }


            // The saved stock choice is copied onto the row; sendData skips rows whose stock id is
            // not above 0.
            item.setStock_id(product.getStock_id());
            item.setStock_name(product.getStock_name());
            item.setStock_num(product.getStock_num());

            ArrayList<CodeAndStateData> boxCode = new ArrayList<>();
            ArrayList<CodeAndStateData> bottleCode = new ArrayList<>();
            ArrayList<CodeAndStateData> qrCode = new ArrayList<>();

            // Box 1 is added only to box, box 2 only to QR, any other value only to bottle. For box
            // values 1, 2, 0 this gives box [first], QR [second] and bottle [third].
            for (ShareCode code : product.getCodes()) {
                if (code.getBox() == 1) {
                    boxCode.add(new CodeAndStateData(code.getCode()));
                } else if (code.getBox() == 2) {
                    qrCode.add(new CodeAndStateData(code.getCode(), code.getBaseNumb()));
                } else {
                    bottleCode.add(new CodeAndStateData(code.getCode()));
                }

            }

            // A list is replaced only when codes of that kind were saved, so empty kinds leave the
            // row's current list alone.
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
        // Same rule as after a scan: the bar is shown only if some row holds codes.
        if (isShowBottomBtn()) {
            bottomBtnLL.setVisibility(View.VISIBLE);
        } else {
            bottomBtnLL.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        LoadDialog.Hide();
    }

    /**
     * The adapter is built before bindData because the server callback and loadData notify it.
     */
    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReimbursementProductListAdapter(this, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows whose already-scanned count has reached their requested count are not
                // opened.
                if (mData.get(position).getAlready_num() == mData.get(position).getApply_count()) {
                    ToastUtil.show("该商品已扫码完成！");
                    return;
                }

                //取出其他商品已录入的码
                ArrayList<String> boxCodes = new ArrayList<>();
                ArrayList<String> qr_codes = new ArrayList<>();
                // Gathers box and QR codes from every row except the tapped one; bottle codes are
                // left out. For example, tapping row 0 when row 1 has box b1 and QR q1 sends
                // boxCode [b1] and qr_code [q1].
                for (ReimbursementProductData.ApplyItemArrayListBean item : mData) {
                    if (mData.indexOf(item) == position) {
                        continue;
                    }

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

                // Remembered so that onActivityResult puts the returned row back at this position.
                selectIndex = position;
                Intent intent = new Intent(ReimbursementProductListActivity.this, SanProductActivity.class);
                intent.putExtra("data", (Serializable) mData.get(position));
                intent.putExtra("outStockType", 3);//3-报销退回
                intent.putExtra("org_id", org_id);
                intent.putExtra("order_id", id);
                intent.putExtra("boxCode", boxCodes);
                intent.putExtra("qr_code", qr_codes);
                // The reply is handled in onActivityResult under GO_TYPE_SCAN_CODE.
                startActivityForResult(intent, GO_TYPE_SCAN_CODE);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);

        subBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submitting goes ahead only if some row has any bottle, box or QR code. The loop
                // does not stop early, but the result is the same.
                boolean isHaveData = false;
                for (ReimbursementProductData.ApplyItemArrayListBean data : mData) {
                    if ((data.getBottle_codes() != null && data.getBottle_codes().size() != 0)
                            || (data.getBox_codes() != null && data.getBox_codes().size() != 0)
                            || (data.getQr_codes() != null && data.getQr_codes().size() != 0)) {
                        isHaveData = true;
                    }
                }

                if (isHaveData) {
                    sendData();
                } else {
                    ToastUtil.show("请至少录入一条数据");
                }
            }
        });

        // The server fetch is started only after the list and the button are wired.
        bindData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK change nothing here, and super is called in every case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GO_TYPE_SCAN_CODE:
                    // The row sent back under the "data" extra replaces the old one, so scans made
                    // on that screen show here.
                    mData.set(selectIndex, (ReimbursementProductData.ApplyItemArrayListBean) data.getSerializableExtra("data"));
                    adapter.notifyDataSetChanged();
                    if (isShowBottomBtn()) {
                        bottomBtnLL.setVisibility(View.VISIBLE);
                    } else {
                        bottomBtnLL.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True at the first row with a non-empty box, bottle or QR list; false for an empty mData.
     */
    private boolean isShowBottomBtn() {
        for (ReimbursementProductData.ApplyItemArrayListBean data : mData) {
            if ((data.getBox_codes() != null && data.getBox_codes().size() != 0)
                    || (data.getBottle_codes() != null && data.getBottle_codes().size() != 0)
                    || (data.getQr_codes() != null && data.getQr_codes().size() != 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the order's products. Only code 1 counts as success, and only the first element of
     * the data is used.
     */
    private void bindData() {
        RetrofitService.getStockReimbursementProduct(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReimbursementProductData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ReimbursementProductData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Rows are appended to mData, not swapped in.
                            mData.addAll(baseModel.getData().get(0).getApplyItemArrayList());
                            org_id = baseModel.getData().get(0).getOrg_id();
                            adapter.notifyDataSetChanged();
                            // Called after the rows and org_id are in place, so the saved codes
                            // land on the fetched rows.
                            loadData();
                        } else {
                            // Any other code only shows the server message, and no rows are added.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * itemJson is a JSON array string of toJSON for each row with stock id above 0. For example,
     * stock ids 3, 0 and 0 give a one-element array.
     */
    private void sendData() {
        Map<String, Object> params = new HashMap<>();

        JSONArray array = new JSONArray();
        for (ReimbursementProductData.ApplyItemArrayListBean data : mData) {
            if (data.getStock_id() > 0) {
                array.put(data.toJSON());
            }
        }

        params.put("org_id", org_id);
        params.put("order_id", id);
        params.put("itemJson", array.toString());

        RetrofitService.addReimbursementStock(params)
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
                            // Success drops the saved codes for this order, so loadData finds none
                            // for this id afterwards.
                            SharedPreferencesUtil.removeOrder(id);
                            // SendOutGoodsInfoActivity is closed through the App instance, and
                            // then this screen finishes.
                            App.getInstance().finishActivity(SendOutGoodsInfoActivity.class.getName());
                            finish();
                        } else {
                            // On failure the message is shown and the saved codes stay, so the
                            // user can submit again.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
