/*
 * Edits or shows one material line of a purchase application. The caller passes an optional Item
 * under "data" and an isInfo flag. With isInfo, the three fields are filled and set to display,
 * and the button just closes the screen. Without it, the user picks a product through
 * OrderAddItemActivity and enters a quantity and a use, and the button returns the filled Item to
 * the caller under "data". product holds the current pick and decides whether the Item's product
 * fields or its promotion fields are written.
 */
package com.privovik.sts.function.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.function.purchase.bean.PurchaseApply;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 采购申请物料添加
 */
public class PurchaseApplyMoreActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult for the product picker.
     */
    private static final int REQUEST_PRODUCT_CODE = 1;

    @InjectView(R.id.purchase_apply_more_if)
    InputForm mForm;
    @InjectView(R.id.purchase_apply_more_btn)
    Button btn;

    private PurchaseApply.Item mData;
    /**
     * Current selection. It is null until it is prefilled from mData or returned by the picker,
     * and the button will not save while it is null.
     */
    private ProductModel product;
    private boolean isInfo = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_apply_more_layout);
        ButterKnife.inject(this);
        // Null when adding a new line, in which case the form starts empty.
        mData = (PurchaseApply.Item) getIntent().getSerializableExtra("data");
        isInfo = getIntent().getBooleanExtra("isInfo", false);
        if (isInfo){
            btn.setText("确定");
            setToolbarTitle("物料详情");
        } else{
            setToolbarTitle("物料添加");
        }
        initView();
    }

    private void initView(){
        ArrayList<InputInfo> infos = new ArrayList<>();

        // Field 1 takes no typed text. Tapping it opens the product picker, whose result is
        // handled in onActivityResult.
        InputInfo info = new InputInfo(1, "物料名称", "请选择", "", InputType.SELECT_CALLBACK).setRequired(true);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View view) {
                Intent intent = new Intent(PurchaseApplyMoreActivity.this, OrderAddItemActivity.class);
                startActivityForResult(intent, REQUEST_PRODUCT_CODE);
            }
        });
        infos.add(info);

        info = new InputInfo(2,"申请数量","请输入","", InputType.INTEGER).setRequired(true);
        infos.add(info);

        info = new InputInfo(3,"使用途径","请输入","",InputType.MARK).setRequired(true);
        infos.add(info);

        mForm.setInfos(infos);

        // Prefills the form and product from an existing line; with no line passed, product stays
        // null.
        if (mData != null ){
            product = new ProductModel();

            // A positive product_id means the line refers to a product. Otherwise its promotion
            // fields are used, and setProduct is not called on the new ProductModel.
            if (mData.getProduct_id() > 0){
                mForm.getInputBox(1).setValue(mData.getProduct_name());

                product.setName(mData.getProduct_name());
                product.setId(mData.getProduct_id());
                product.setImg(mData.getProduct_img());
                product.setProduct(true);

                mForm.getInputBox(2).setValue(mData.getProduct_num());
            } else{
                mForm.getInputBox(1).setValue(mData.getPromotion_name());

                product.setName(mData.getPromotion_name());
                product.setId(mData.getPromotion_id());
                product.setImg(mData.getPromotion_img());

                mForm.getInputBox(2).setValue(mData.getPromotion_num());
            }
            mForm.getInputBox(3).setValue(mData.getUse());
            // Info mode sets all three fields to display after filling them.
            if (isInfo){
                mForm.getInputBox(1).setDisplay(true);
                mForm.getInputBox(2).setDisplay(true);
                mForm.getInputBox(3).setDisplay(true);
            }
        }
    }

    @OnClick(R.id.purchase_apply_more_btn)
    public void onViewClicked() {
        // In info mode the button only closes the screen and sets no result.
        if (!isInfo){
            if (mForm.verification()){
                if (product == null ){
                    ToastUtil.show("请选择物料");
                } else{
                    if (mData == null){
                        // Item is an inner class of PurchaseApply, so a new line needs an
                        // enclosing PurchaseApply instance.
                        mData = new PurchaseApply().new Item();
                    }
                    // The field set that matches product.isProduct() is written; the other
                    // set is cleared.
                    if (product.isProduct()){
                        mData.setPromotion_name(null);
                        mData.setPromotion_id(0);
                        mData.setPromotion_img(null);
                        mData.setPromotion_num(0);
                        mData.setProduct_name(product.getName());
                        mData.setProduct_id(product.getId());
                        mData.setProduct_img(product.getImg());
                        // The quantity is field 2's text parsed with Integer.valueOf, which throws
                        // NumberFormatException unless the text is a valid integer.
                        mData.setProduct_num(Integer.valueOf(mForm.getValue(2).toString()));
                    } else{
                        mData.setProduct_name(null);
                        mData.setProduct_id(0);
                        mData.setProduct_img(null);
                        mData.setProduct_num(0);
                        mData.setPromotion_name(product.getName());
                        mData.setPromotion_id(product.getId());
                        mData.setPromotion_img(product.getImg());
                        mData.setPromotion_num(Integer.valueOf(mForm.getValue(2).toString()));
                    }

                    mData.setUse(mForm.getValue(3).toString());

                    // The starting intent is reused as the result. Any extras the caller sent go
                    // back with it, and "data" is replaced by the updated line.
                    Intent intent = getIntent();
                    intent.putExtra("data", mData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves product and field 1 unchanged. A returned ProductModel
        // replaces the selection, while the quantity and use fields keep their values.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_PRODUCT_CODE:
                    product = (ProductModel) data.getSerializableExtra("data");
                    mForm.getInputBox(1).setValue(product.getName());
                    break;
            }
        }
    }
}
