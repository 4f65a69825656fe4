/*
 * Shows one ApplyItem, passed in the "data" extra, as a read-only form. The "isCost" extra decides
 * whether it is titled and laid out as a cost or a product item. onCreate reads both extras and
 * calls initView, which builds the rows; the bottom button closes the screen.
 */
package com.privovik.sts.activity;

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

public class ActivityItemInfoActivity extends BaseActivity {

    @InjectView(R.id.f_apply_from_input_form)
    InputForm mForm;
    private ApplyItem mData;
    private boolean isCost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_cost_info_layout);
        ButterKnife.inject(this);
        // The extra must be present, since initView dereferences mData without a null check.
        mData = (ApplyItem) getIntent().getSerializableExtra("data");
        isCost = getIntent().getBooleanExtra("isCost", false);
        if (isCost) {
            setCenterToolbarColor("费用详情");
        } else
            setCenterToolbarColor("物料详情");
        initView();
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();

        String costName;
        // The purpose name is used as given unless it is empty or the literal text "null". In that
        // case it is looked up in the apply_purpose dictionary, keyed by getKey for costs and
        // getCost_type for products.
        if (!TextUtils.isEmpty(mData.getApply_purpose_name()) && !"null".equals(mData.getApply_purpose_name())) {
            costName = mData.getApply_purpose_name();
        } else {
            int id;
            if (isCost) {
                id = mData.getKey();
            } else {
                id = mData.getCost_type();
            }
            costName = App.getDictionaryItem("apply_purpose", id).getValue();
        }
        InputInfo info = new InputInfo(1, "费用类型", costName, InputType.STRING).setDisplay(true);
        infos.add(info);

        info = new InputInfo(2, "承担客户", mData.getPoint_name(), InputType.STRING).setDisplay(true);
        infos.add(info);

        info = new InputInfo(6, "承担组织", mData.getOrg_name(), InputType.STRING).setDisplay(true);
        infos.add(info);

        info = new InputInfo(3, "活动产品", mData.getProduct_name_activity(), InputType.STRING).setDisplay(true);
        infos.add(info);

        // Only product items get the payment product row.
        if (!isCost) {
            info = new InputInfo(8, "支付产品", mData.getProduct_name(), InputType.STRING).setDisplay(true);
            infos.add(info);
        }

        info = new InputInfo(4, "受益渠道", App.getDictionaryItem("channel", mData.getChannel()), InputType.STRING).setDisplay(true);
        infos.add(info);

        // The sale_source dictionary item is unwrapped with getValue before display.
        info = new InputInfo(10, "费用来源", App.getDictionaryItem("sale_source", mData.getSale_source()).getValue(), InputType.STRING).setDisplay(true);
        infos.add(info);

        if (isCost) {
            info = new InputInfo(5, "本次申请", mData.getValue(), InputType.STRING).setDisplay(true);
            infos.add(info);
        } else {
            // For products, an apply_count of 0 shows getValue instead; any non-zero count, such
            // as 3, shows the count.
            InputInfo info1 = new InputInfo(5, "申请数量", mData.getApply_count() == 0 ? mData.getValue() : mData.getApply_count()
                    , InputType.STRING).setDisplay(true);
            infos.add(info1);
        }
        String memo;
        // An empty or null memo shows 无, because TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(mData.getSale_memo())) {
            memo = "无";
        } else {
            memo = mData.getSale_memo();
        }

        // The description is the only row of type MARK; all the others are STRING.
        info = new InputInfo(11, "费用描述", memo, InputType.MARK).setDisplay(true);
        infos.add(info);

        mForm.setInfos(infos);
    }

    /**
     * The view injector attaches this to the bottom button's click.
     */
    @OnClick(R.id.f_apply_from_button)
    public void onViewClicked() {
        finish();
    }
}
