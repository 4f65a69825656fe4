/*
 * Read-only detail screen for one AgreementRulesProduct passed in the "data" extra. It reuses the
 * editor's layout but fills every row as a fixed value with setDisplay(true), and the button
 * simply closes the screen.
 */
package com.privovik.sts.function.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.contract.bean.AgreementRulesProduct;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;

import java.util.ArrayList;

/**
 * 协议规则中更多合同产品详情页面
 */
public class AgreementRulesProductInfoActivity extends BaseActivity {

    /**
     * {@link AgreementRulesProduct}
     */
    private AgreementRulesProduct mData;

    @InjectView(R.id.agreement_rules_product_top)
    InputForm topForm;
    @InjectView(R.id.agreement_rules_product_center)
    InputForm centerForm;
    @InjectView(R.id.agreement_rules_product_bottom)
    InputForm bottomForm;
    @InjectView(R.id.agreement_rules_product_button)
    Button btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_rules_product_layout);
        ButterKnife.inject(this);
        setToolbarTitle("合同产品详情");
        // Relabels the shared layout's button. Its click only closes the screen.
        btn.setText("确定");
        // initView reads mData without a null check, so the caller must supply the "data" extra.
        mData = (AgreementRulesProduct) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        ArrayList<InputInfo> topInfos = new ArrayList<>();
        topInfos.add(new InputInfo(1, "合同产品", mData.getProduct_name(), InputType.STRING).setDisplay(true));
        topInfos.add(new InputInfo(2, "出厂价", mData.getOut_field_price(), InputType.STRING).setDisplay(true));
        topInfos.add(new InputInfo(3, "合同价", mData.getContract_price(), InputType.STRING).setDisplay(true));
        topInfos.add(new InputInfo(4, "终端供价", mData.getTerminal_price(), InputType.STRING).setDisplay(true));
        topInfos.add(new InputInfo(5, "零售指导价", mData.getRetail_price(), InputType.STRING).setDisplay(true));
        topForm.setInfos(topInfos);

        ArrayList<InputInfo> centerInfos = new ArrayList<>();
        // Shows the dictionary item for the stored type, looked up in the same "contract_rebate"
        // dictionary the editor uses.
        centerInfos.add(new InputInfo(1, "返利类型", App.getDictionaryItem("contract_rebate", mData.getRebate_type()), InputType.STRING).setDisplay(true));
        centerInfos.add(new InputInfo(2, "返利比例（%）", mData.getRebate_proportion(), InputType.STRING).setDisplay(true));
        // Shows rebate_num, a value the editor never writes.
        centerInfos.add(new InputInfo(3, "返利量", mData.getRebate_num(), InputType.STRING).setDisplay(true));
        centerForm.setInfos(centerInfos);

        ArrayList<InputInfo> bottomInfos = new ArrayList<>();
        String product;
        double productNum;
        // Uses the same id-above-zero test as the editor. With no rebate product the row shows "无"
        // and an amount of 0.
        if (mData.getRebate_product_id() > 0){
            product = mData.getRebate_product_name();
            productNum = mData.getRebate_product_num();
        } else {
            product = "无";
            productNum = 0;
        }
        bottomInfos.add(new InputInfo(1, "返利产品", product, InputType.STRING).setDisplay(true));
        bottomInfos.add(new InputInfo(2, "返利比例", productNum, InputType.STRING).setDisplay(true));

        String promotion;
        double promotionNum;
        if (mData.getRebate_promotion_id() > 0){
            promotion = mData.getRebate_promotion_name();
            promotionNum = mData.getRebate_promotion_num();
        } else {
            promotion = "无";
            promotionNum = 0;
        }
        bottomInfos.add(new InputInfo(3, "返利物料", promotion, InputType.STRING).setDisplay(true));
        bottomInfos.add(new InputInfo(2, "返利比例", promotionNum, InputType.STRING).setDisplay(true));
        bottomForm.setInfos(bottomInfos);
    }

    @OnClick(R.id.agreement_rules_product_button)
    public void onViewClicked() {
        // Closes without setResult, so the caller gets no data back.
        finish();
    }
}
