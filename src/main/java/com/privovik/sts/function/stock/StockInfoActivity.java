/*
 * Screen for stock in/out details that reuses purchase_apply_more_layout, binds its two InputForm
 * views and hides the second one before calling bindData.
 */
package com.privovik.sts.function.stock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;

import java.util.ArrayList;

public class StockInfoActivity extends BaseActivity {

    @InjectView(R.id.purchase_apply_more_if)
    InputForm mForm;

    @InjectView(R.id.purchase_apply_more_btn)
    InputForm btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout ids must match those in StockInfoActivity$$ViewInjector, or injection fails.
        setContentView(R.layout.purchase_apply_more_layout);
        ButterKnife.inject(this);
        setToolbarTitle("出入库详情");
        btn.setVisibility(View.GONE);
        bindData();
    }

    private void bindData() {

    }

    /**
     * Builds seven display-only rows with ids 1 to 7, each a string field with an empty value, and
     * hands the list to mForm.
     */
    private void initView(){
        ArrayList<InputInfo> infos = new ArrayList<>();
        infos.add(new InputInfo(1, "物料编码", "", InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(2, "出入库仓库编码", "", InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(3, "出入库类型", "", InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(4, "数量", "", InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(5, "单据号", "", InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(6, "操作人", "", InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(7, "操作时间", "", InputType.STRING).setDisplay(true));
        mForm.setInfos(infos);
    }
}
