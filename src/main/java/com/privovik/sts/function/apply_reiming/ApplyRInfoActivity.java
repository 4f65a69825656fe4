/*
 * Shows one applied expense or material line as a read-only form, then closes when the bottom
 * button is pressed. onCreate reads the item model and the isCost flag from the launching intent,
 * picks the toolbar title from the flag and calls initView. initView builds a list of display-only
 * InputInfo rows and hands it to the injected InputForm. The rows shown change with isCost:
 * material lines add a type row and a product row and show a quantity, while cost lines show an
 * amount.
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
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;

import java.util.ArrayList;

public class ApplyRInfoActivity extends BaseActivity {

    /**
     * 申请领用数据
     */
    ApplyReimbursementItemModel mData;
    @InjectView(R.id.f_apply_from_input_form)
    InputForm mForm;
    /**
     * Taken from the "isCost" extra; when the extra is absent it is false, which selects the
     * material rows and the "物料详情" title.
     */
    private boolean isCost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_cost_info_layout);
        // Injection has to come after setContentView, because mForm is looked up in the layout
        // that was just set.
        ButterKnife.inject(this);
        // The caller must put an ApplyReimbursementItemModel under "data"; initView reads mData
        // with no null check.
        mData = (ApplyReimbursementItemModel) getIntent().getSerializableExtra("data");
        isCost = getIntent().getBooleanExtra("isCost", false);
        if (isCost) setCenterToolbarColor("费用详情");
        else setCenterToolbarColor("物料详情");
        initView();
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        String costType;
        // A model with no purpose name falls back to looking up its apply_purpose code in the
        // "apply_purpose" dictionary, so either source fills the type row.
        if (TextUtils.isEmpty(mData.getApply_purpose_name())) {
            costType = App.getDictionaryItem("apply_purpose", mData.getApply_purpose()).getValue();
        } else {
            costType = mData.getApply_purpose_name();
        }
        InputInfo info = new InputInfo(1, "费用类型", costType, InputType.STRING).setDisplay(true);
        infos.add(info);

        String moneyName;
        String moneyNum;
        if (!isCost) {
            String promotionType;
            // Only detail code 2 is labelled "酒"; every other value, 0 included, is shown as "物料".
            if (mData.getApply_detial() == 2) {
                promotionType = "酒";
            } else {
                promotionType = "物料";
            }
            infos.add(new InputInfo(6, "物料类型", promotionType, InputType.STRING).setDisplay(true));
            infos.add(new InputInfo(7, "产品名称", mData.getItem_name(), InputType.STRING).setDisplay(true));
            moneyName = "申请数量";
            // Appending "" turns the numeric count into text for the row; for example, a count of
            // 5 shows as "5".
            moneyNum = mData.getReimbursement_count() + "";
        } else {
            moneyName = "申请金额";
            moneyNum = mData.getFinal_amount() + "";
        }
        // Id 2 holds the quantity for material lines and the amount for cost lines, so the form
        // keeps one slot for both.
        info = new InputInfo(2, moneyName, moneyNum, InputType.STRING).setDisplay(true);
        infos.add(info);

        String memo;
        // Null and empty memos both show "无", so the remark row is never blank.
        if (!TextUtils.isEmpty(mData.getMemo())) {
            memo = mData.getMemo();
        } else {
            memo = "无";
        }
        infos.add(new InputInfo(8, "备注", memo, InputType.MARK).setDisplay(true));

        mForm.setInfos(infos);
    }

    /**
     * The button only closes the screen; nothing on the form is editable or submitted.
     */
    @OnClick(R.id.f_apply_from_button)
    public void onViewClicked() {
        finish();
    }
}
