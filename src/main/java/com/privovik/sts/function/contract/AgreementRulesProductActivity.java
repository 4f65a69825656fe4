/*
 * Add-or-edit screen for one contract product entry in agreement rules. It builds three
 * InputForms: product and four prices, then rebate type and proportion, then rebate product and
 * rebate material with their amounts. When an AgreementRulesProduct arrives in the "data" extra,
 * the forms are prefilled from it. Selection rows launch OrderAddItemActivity, and
 * onActivityResult writes the pick into the matching box. On confirm the forms are validated,
 * copied back into mData and returned under the same "data" key. The model field is shared between
 * prefill, picker results and confirm, because the saved product image comes from it.
 */
package com.privovik.sts.function.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.contract.bean.AgreementRulesProduct;
import com.privovik.sts.function.order.add.OrderAddItemActivity;
import com.privovik.sts.function.order.add.ProductModel;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnInputClickListener;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 协议规则中更多合同产品页面
 */
public class AgreementRulesProductActivity extends BaseActivity {

    /**
     * {@link AgreementRulesProduct}
     */
    private AgreementRulesProduct mData;

    @InjectView(R.id.agreement_rules_product_top)
    InputForm topForm;//顶部输入框
    @InjectView(R.id.agreement_rules_product_center)
    InputForm centerForm;//中部输入框
    @InjectView(R.id.agreement_rules_product_bottom)
    InputForm bottomForm;//底部输入框

    /**
     * Each request code must differ so onActivityResult can tell which picker answered. Product
     * uses 1, rebate material 2 and rebate product 3.
     */
    public static final int CONTRACT_REQUEST_PRODUCT = 1;//选择合同产品
    public static final int CONTRACT_REQUEST_REBATE_PROMOTION = 2;//返利物料
    public static final int CONTRACT_REQUEST_REBATE_PRODUCT = 3;//返利产品

    /**
     * Set by initView when editing, or replaced by a product pick. onViewClicked reads its image
     * when saving.
     */
    private ProductModel model;//合同产品对象

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_rules_product_layout);
        // Must run before initView, which uses the injected forms.
        ButterKnife.inject(this);
        // Null when the screen is opened without a "data" extra. The forms then start blank and a
        // new entry is created on confirm.
        mData = (AgreementRulesProduct) getIntent().getSerializableExtra("data");
        setToolbarTitle("更多合同产品");
        initView();
    }

    private void initView() {
        //合同产品
        ArrayList<InputInfo> topInfos = new ArrayList<>();
        // The numeric ids (1 to 5 here) are the keys later used by getInputBox and getValue.
        // Renumbering must be matched in the prefill block and in onViewClicked.
        InputInfo info = new InputInfo(1, "合同产品", "请选择", "", InputType.SELECT_CALLBACK)
                .setRequired(true);
        info.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View button) {
                Intent intent = new Intent(AgreementRulesProductActivity.this, OrderAddItemActivity.class);
                // Asks the picker for products only. The material picker below passes
                // "isOnlyPromotion" instead.
                intent.putExtra("isOnlyProduct", true);
                startActivityForResult(intent, CONTRACT_REQUEST_PRODUCT);
            }
        });
        topInfos.add(info);
        info = new InputInfo(2, "出厂价", "请输入", "", InputType.DOUBLE).setRequired(true);
        topInfos.add(info);
        info = new InputInfo(3, "合同价", "请输入", "", InputType.DOUBLE).setRequired(true);
        topInfos.add(info);
        info = new InputInfo(4, "终端供价", "请输入", "", InputType.DOUBLE).setRequired(true);
        topInfos.add(info);
        info = new InputInfo(5, "零售指导价", "请输入", "", InputType.DOUBLE).setRequired(true);
        topInfos.add(info);
        topForm.setInfos(topInfos);

        //返利类型和返利比例
        ArrayList<InputInfo> centerInfos = new ArrayList<>();
        // Center and bottom rows are not marked required. Their pairing rules are enforced by
        // centerVerfication and bottomVerfication.
        InputInfo typeInfo = new InputInfo(1, "返利类型", "请选择", "", InputType.SELECT);
        // Options come from the "contract_rebate" dictionary. Prefill maps the stored type back
        // through the same dictionary.
        typeInfo.setParams(App.getDictionary("contract_rebate"));
        centerInfos.add(typeInfo);
        InputInfo proportionInfo = new InputInfo(2, "返利比例（%）", "请输入", "", InputType.DOUBLE);
        centerInfos.add(proportionInfo);
        centerForm.setInfos(centerInfos);

        //返利产品和返利物料
        ArrayList<InputInfo> bottomInfos = new ArrayList<>();
        // Bottom ids are 1 rebate product, 2 its amount, 3 rebate material, 4 its amount. Each
        // amount row, though labeled 返利比例, is saved into a *_num field.
        InputInfo rebateProductInfo = new InputInfo(1, "返利产品", "请选择", "", InputType.SELECT_CALLBACK);
        rebateProductInfo.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View button) {
                Intent intent = new Intent(AgreementRulesProductActivity.this, OrderAddItemActivity.class);
                intent.putExtra("isOnlyProduct", true);
                startActivityForResult(intent, CONTRACT_REQUEST_REBATE_PRODUCT);
            }
        });
        bottomInfos.add(rebateProductInfo);
        InputInfo rebateRateInfo = new InputInfo(2, "返利比例", "请输入", "", InputType.DOUBLE);
        bottomInfos.add(rebateRateInfo);

        InputInfo rebatePromotionInfo = new InputInfo(3, "返利物料", "请选择", "", InputType.SELECT_CALLBACK);
        rebatePromotionInfo.setClickListener(new OnInputClickListener() {
            @Override
            public void onInputClickBefore(View button) {
                Intent intent = new Intent(AgreementRulesProductActivity.this, OrderAddItemActivity.class);
                intent.putExtra("isOnlyPromotion", true);
                startActivityForResult(intent, CONTRACT_REQUEST_REBATE_PROMOTION);
            }
        });
        bottomInfos.add(rebatePromotionInfo);
        InputInfo promotionRateInfo = new InputInfo(4, "返利比例", "请输入", "", InputType.DOUBLE);
        bottomInfos.add(promotionRateInfo);
        bottomForm.setInfos(bottomInfos);

        // Prefill happens only when editing an existing entry.
        if (mData != null) {
            // Long ids are narrowed to int for InputParams.
            topForm.getInputBox(1).setValue(new InputParams((int) mData.getProduct_id(), mData.getProduct_name()));
            topForm.getInputBox(2).setValue(mData.getOut_field_price());
            topForm.getInputBox(3).setValue(mData.getContract_price());

            // Rebuilds model from mData so confirming without reopening the picker still has an
            // image to save.
            if (model == null) {
                model = new ProductModel();
            }
            model.setImg(mData.getProduct_img());
            model.setId((int) mData.getProduct_id());
            model.setName(mData.getProduct_name());

            topForm.getInputBox(4).setValue(mData.getTerminal_price());
            topForm.getInputBox(5).setValue(mData.getRetail_price());

            centerForm.getInputBox(1).setValue(App.getDictionaryItem("contract_rebate", mData.getRebate_type()));
            centerForm.getInputBox(2).setValue(mData.getRebate_proportion());

            // An id above zero means a rebate product is set. Zero or negative leaves both boxes
            // empty.
            if (mData.getRebate_product_id() > 0) {
                bottomForm.getInputBox(1).setValue(new InputParams((int) mData.getRebate_product_id(), mData.getRebate_product_name()));
                bottomForm.getInputBox(2).setValue(mData.getRebate_product_num());
            }

            if (mData.getRebate_promotion_id() > 0) {
                bottomForm.getInputBox(3).setValue(new InputParams((int) mData.getRebate_promotion_id(), mData.getRebate_promotion_name()));
                bottomForm.getInputBox(4).setValue(mData.getRebate_promotion_num());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every box unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CONTRACT_REQUEST_PRODUCT:
                    // Replacing model makes the saved image follow the new pick. Box 2 is
                    // overwritten with the picked product's cost price, discarding any typed 出厂价.
                    model = (ProductModel) data.getSerializableExtra("data");
                    InputParams params = new InputParams(model.getId(), model.getName());
                    topForm.getInputBox(1).setValue(params);
                    topForm.getInputBox(2).setValue(model.getCost_price());
                    break;
                case CONTRACT_REQUEST_REBATE_PROMOTION:
                    ProductModel promotion = (ProductModel) data.getSerializableExtra("data");
                    InputParams promotionParams = new InputParams(promotion.getId(), promotion.getName());
                    bottomForm.getInputBox(3).setValue(promotionParams);
                    break;
                case CONTRACT_REQUEST_REBATE_PRODUCT:
                    ProductModel rebateProduct = (ProductModel) data.getSerializableExtra("data");
                    InputParams rebateParams = new InputParams(rebateProduct.getId(), rebateProduct.getName());
                    bottomForm.getInputBox(1).setValue(rebateParams);
                    break;
            }
        }
    }

    /**
     * 点击确定按钮
     */
    @OnClick(R.id.agreement_rules_product_button)
    public void onViewClicked() {
        // Checks run in order top, center, bottom. The first failure stops the rest, so only one
        // message is shown.
        if (topForm.verification() && centerVerfication() && bottomVerfication()) {
            if (mData == null) {
                mData = new AgreementRulesProduct();
            }
            mData.setProduct_id(((InputParams) topForm.getValue(1)).getCode());
            mData.setProduct_name(topForm.getValue(1).toString());
            mData.setProduct_img(model.getImg());
            // Parses the typed text. These rows are required DOUBLE inputs checked by
            // topForm.verification above.
            mData.setOut_field_price(Double.valueOf(topForm.getValue(2).toString()));
            mData.setContract_price(Double.valueOf(topForm.getValue(3).toString()));
            mData.setTerminal_price(Double.valueOf(topForm.getValue(4).toString()));
            mData.setRetail_price(Double.valueOf(topForm.getValue(5).toString()));

            // Rebate data is written only when a type is chosen. Otherwise mData's existing rebate
            // fields keep their previous values.
            if (!centerForm.getValue(1).toString().isEmpty()) {
                mData.setRebate_type(((InputParams) centerForm.getValue(1)).getCode());
                mData.setRebate_proportion(Double.valueOf(centerForm.getValue(2).toString()));
            }

            if (!bottomForm.getValue(1).toString().isEmpty()) {
                mData.setRebate_product_id(((InputParams) bottomForm.getValue(1)).getCode());
                mData.setRebate_product_name(bottomForm.getValue(1).toString());
                // Safe to parse here because bottomVerfication already rejected an empty amount
                // for a chosen product.
                mData.setRebate_product_num(Double.valueOf(bottomForm.getValue(2).toString()));
            }

            if (!bottomForm.getValue(3).toString().isEmpty()) {
                mData.setRebate_promotion_id(((InputParams) bottomForm.getValue(3)).getCode());
                mData.setRebate_promotion_name(bottomForm.getValue(3).toString());
                mData.setRebate_promotion_num(Double.valueOf(bottomForm.getValue(4).toString()));
            }
            // Reuses the launching intent so its other extras go back too. Only "data" is
            // overwritten with the updated object.
            Intent intent = getIntent();
            intent.putExtra("data", mData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 校验返利比例
     */
    private boolean centerVerfication() {
        // Fails only when a type is chosen but the proportion is empty. A proportion without a
        // type passes and is then skipped by onViewClicked.
        if (!centerForm.getValue(1).toString().isEmpty() && centerForm.getValue(2).toString().isEmpty()) {
            ToastUtil.show("请输入返利比例");
            return false;
        }
        return true;
    }

    /**
     * 校验返利产品和返利物料数量
     */
    private boolean bottomVerfication() {
        // Each rebate selection needs its amount. Product without amount fails here, and material
        // without amount fails next. An amount without a selection passes and is ignored when
        // saving.
        if (!bottomForm.getValue(1).toString().isEmpty() && bottomForm.getValue(2).toString().isEmpty()) {
            ToastUtil.show("请输入返利产品数量");
            return false;
        }

        if (!bottomForm.getValue(3).toString().isEmpty() && bottomForm.getValue(4).toString().isEmpty()) {
            ToastUtil.show("请输入返利物料数量");
            return false;
        }
        return true;
    }
}
