/*
 * Shows one ApplyItem as a read-only form. onCreate reads the serialized "data" extra and the
 * "isCost" flag, picks the toolbar title from the flag, then initView builds display-only
 * InputInfo rows and passes them to the bound InputForm. The flag chooses between a single amount
 * row and two material rows plus a quantity row. ButterKnife.inject must follow setContentView so
 * mForm is bound before initView uses it.
 */
package com.privovik.sts.function.apply_reiming;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;

import java.util.ArrayList;

public class ApplyCostInfoActivity extends BaseActivity {


    @InjectView(R.id.f_apply_from_input_form)
    InputForm mForm;
    private ApplyItem mData;
    private boolean isCost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_cost_info_layout);
        ButterKnife.inject(this);
        mData = (ApplyItem) getIntent().getSerializableExtra("data");

        // A missing extra defaults to false, so the material layout is shown.
        isCost = getIntent().getBooleanExtra("isCost",false);
        if(isCost){
            setCenterToolbarColor("费用详情");
        }else {
            setCenterToolbarColor("物料详情");
        }
        initView();
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info;


        String type_name;
        // When the item has no purpose name, the name is looked up in the "apply_purpose"
        // dictionary by the purpose code.
        if(TextUtils.isEmpty(mData.getApply_purpose_name())){
            type_name = App.getDictionaryItem("apply_purpose",mData.getApply_purpose()).getValue();
        }else {
            type_name = mData.getApply_purpose_name();
        }

        info = new InputInfo(1, "费用类型", type_name, InputType.STRING).setDisplay(true);
        infos.add(info);

        double value;
        String hint;
        if(!isCost){
            hint = "申请数量";
            String material;
            // Only apply_detial equal to 2 gives the first label; every other value gives the
            // second.
            if(mData.getApply_detial()==2){
                material = "酒";
            }else {
                material = "物料";
            }
            info = new InputInfo(5, "物料类型", material, InputType.STRING).setDisplay(true);
            infos.add(info);
            info = new InputInfo(6, "产品名称",mData.getItem_name(), InputType.STRING).setDisplay(true);
            infos.add(info);
            // A zero apply_count falls back to getValue: count 0 and value 3 shows 3, while count
            // 5 shows 5.
            if(mData.getApply_count() ==0){
                value = mData.getValue();
            }else {
                value = mData.getApply_count();
            }
        } else {
            hint = "申请金额";
            value =mData.getApply_amount();
        }
        info = new InputInfo(2,hint,value, InputType.STRING).setDisplay(true);
        infos.add(info);


        String memo;

        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
        if (!TextUtils.isEmpty(mData.getMemo())) {
            memo = mData.getMemo();
        } else {
            memo = "无";
        }
        info = new InputInfo(8, "备注", memo, InputType.MARK).setDisplay(true);
        infos.add(info);

        // Rows reach the form in the order added: type, the material rows if not a cost, quantity
        // or amount, then memo.
        mForm.setInfos(infos);
    }

    @OnClick(R.id.f_apply_from_button)
    public void onViewClicked() {
        finish();
    }
}
