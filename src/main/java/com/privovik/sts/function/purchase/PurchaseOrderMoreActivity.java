/*
 * Edits one line item of a purchase order and returns it to the caller as the activity result. The
 * item is either new or passed in under "data". initView builds a four-field form and prefills it
 * from that item. The name field launches an item picker, and onActivityResult stores the pick in
 * product. On confirm, onViewClicked copies product and the typed values into the item and returns
 * it through setResult.
 */
package com.privovik.sts.function.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.function.purchase.bean.PurchaseOrder;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class PurchaseOrderMoreActivity extends BaseActivity {

    /**
     * Request code that links the picker launched from the name field to onActivityResult.
     */
    private static final int REQUEST_PRODUCT_CODE = 0x01;

    @InjectView(R.id.purchase_apply_more_if)
    InputForm mForm;

    /**
     * True when the screen is opened only to view an item. It locks the prefilled fields, and
     * confirm then closes without returning a result.
     */
    private boolean isInfo = false;
    /**
     * The item being edited. It is null for a new entry until onViewClicked creates one.
     */
    private PurchaseOrder.Item mData;
    /**
     * The currently chosen item, taken from the incoming data or from the picker. Confirm refuses
     * to return while it is null.
     */
    private ProductModel product;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_apply_more_layout);
        ButterKnife.inject(this);
        isInfo = getIntent().getBooleanExtra("isInfo", false);
        mData = (PurchaseOrder.Item) getIntent().getSerializableExtra("data");
        if (isInfo) {
            setToolbarTitle("物料添加详情");
        } else {
            setToolbarTitle("物料添加");
        }
        initView();
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();

        // Field ids 1 to 4 are the keys later passed to getValue and getInputBox, so they must
        // stay in step with those calls.
        InputInfo info = new InputInfo(1, "物料名称", "请选择", "", InputType.SELECT_CALLBACK)
                .setRequired(true);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View v) {
                Intent intent = new Intent(PurchaseOrderMoreActivity.this, OrderAddItemActivity.class);
                startActivityForResult(intent, REQUEST_PRODUCT_CODE);
            }
        });
        infos.add(info);

        info = new InputInfo(2, "物料单价", "请输入", "", InputType.DOUBLE)
                .setRequired(true);
        info.setOnResultListener(new OnResultListener() {
            @Override
            public void onGetResult(Object data) {
                // The total is recomputed whenever price or quantity reports a value, but only
                // once the other field is filled. For example, price 2.5 and quantity 4 put 10.0
                // into field 4.
                if (!TextUtils.isEmpty(mForm.getValue(3).toString())) {
                    double price = Integer.valueOf(mForm.getValue(3).toString()) * Double.valueOf(data.toString());
                    mForm.getInputBox(4).setValue(price);
                }
            }
        });
        infos.add(info);

        info = new InputInfo(3, "申请数量", "请输入", "", InputType.INTEGER)
                .setRequired(true);
        info.setOnResultListener(new OnResultListener() {
            @Override
            public void onGetResult(Object data) {
                if (!TextUtils.isEmpty(mForm.getValue(2).toString())) {
                    double price = Integer.valueOf(data.toString()) * Double.valueOf(mForm.getValue(2).toString());
                    mForm.getInputBox(4).setValue(price);
                }
            }
        });
        infos.add(info);

        // The total is display-only and is written by the price and quantity listeners.
        info = new InputInfo(4, "合计金额", "", InputType.DOUBLE)
                .setDisplay(true);
        infos.add(info);

        mForm.setInfos(infos);

        if (mData != null) {
            product = new ProductModel();
            // A positive product_id selects the product fields. Otherwise the promotion fields are
            // loaded into the form and into product.
            if (mData.getProduct_id() > 0) {
                mForm.getInputBox(1).setValue(mData.getProduct_name());
                product.setId(mData.getProduct_id());
                product.setImg(mData.getProduct_img());
                product.setName(mData.getProduct_name());
                product.setProduct(true);
                mForm.getInputBox(2).setValue(mData.getProduct_price());
                mForm.getInputBox(3).setValue(mData.getProduct_num());
            } else {
                mForm.getInputBox(1).setValue(mData.getPromotion_name());
                product.setId(mData.getPromotion_id());
                product.setImg(mData.getPromotion_img());
                product.setName(mData.getPromotion_name());
                mForm.getInputBox(2).setValue(mData.getPromotion_price());
                mForm.getInputBox(3).setValue(mData.getPromotion_num());
            }
            if (isInfo) {
                mForm.getInputBox(1).setDisplay(true);
                mForm.getInputBox(2).setDisplay(true);
                mForm.getInputBox(3).setDisplay(true);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces product and shows its name. Price and quantity are left for the
        // user to fill in.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case REQUEST_PRODUCT_CODE:
                    product = (ProductModel) data.getSerializableExtra("data");
                    mForm.getInputBox(1).setValue(product.getName());
                    break;
            }
    }

    @OnClick(R.id.purchase_apply_more_btn)
    public void onViewClicked() {
        // In view-only mode confirm just closes. Otherwise the form must pass verification and an
        // item must have been chosen.
        if (isInfo) {
            finish();
        } else {
            if (mForm.verification()) {
                if (product == null) {
                    ToastUtil.show("请选择物料");
                } else {
                    if (mData == null) {
                        // Item is an inner class, so a PurchaseOrder instance is needed to create
                        // it.
                        mData = new PurchaseOrder().new Item();
                    }
                    // Only one of the two field sets, product or promotion, is written. For
                    // promotions product_id is set to 0, so initView reads the item back as a
                    // promotion.
                    if (product.isProduct()) {
                        mData.setProduct_id(product.getId());
                        mData.setProduct_name(product.getName());
                        mData.setProduct_img(product.getImg());
                        mData.setProduct_price(Double.valueOf(mForm.getValue(2).toString()));
                        mData.setProduct_num(Integer.valueOf(mForm.getValue(3).toString()));
                    } else {
                        mData.setProduct_id(0);
                        mData.setPromotion_id(product.getId());
                        mData.setPromotion_name(product.getName());
                        mData.setPromotion_img(product.getImg());
                        mData.setPromotion_price(Double.valueOf(mForm.getValue(2).toString()));
                        mData.setPromotion_num(Integer.valueOf(mForm.getValue(3).toString()));
                    }
                    // The total is read from the display field, not recomputed here.
                    mData.setPrice(Double.valueOf(mForm.getValue(4).toString()));

                    // The launching intent is reused to carry the item back under "data", the same
                    // key the screen reads on start.
                    Intent intent = getIntent();
                    intent.putExtra("data", mData);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

}
