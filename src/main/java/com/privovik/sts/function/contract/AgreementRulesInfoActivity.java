/*
 * Shows one contract clause read-only. onCreate reads an Agreement.Item from the "data" extra and
 * initView turns it into four display-only form rows, using dictionary lookups for the two type
 * codes, plus a three-column product grid. Tapping a product opens
 * AgreementRulesProductInfoActivity with that product, and the button just closes the screen.
 */
package com.privovik.sts.function.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.contract.adapter.AgreementRulesItemAdapter;
import com.privovik.sts.function.contract.bean.Agreement;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;

import java.util.ArrayList;

/**
 * 合同条款-详情
 */
public class AgreementRulesInfoActivity extends BaseActivity {

    @InjectView(R.id.agreement_rules_form)
    InputForm mForm;
    @InjectView(R.id.agreement_rules_recyclerView)
    RecyclerView mRv;
    @InjectView(R.id.agreement_rules_btn)
    Button btn;


    private AgreementRulesItemAdapter adapter;

    private Agreement.Item mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the editing screen, so the button is relabeled just below.
        setContentView(R.layout.activity_agreement_rules_layout);
        ButterKnife.inject(this);

        setToolbarTitle("合同条例详情");
        btn.setText("确定");

        // initView reads every field of mData, so this has to be set before it runs.
        mData = (Agreement.Item) getIntent().getSerializableExtra("data");

        initView();
    }


    @OnClick(R.id.agreement_rules_btn)
    public void onViewClicked() {
        // Closes without setting a result.
        finish();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<InputInfo>();
        infos.add(new InputInfo(1, "条款类型", App.getDictionaryItem("new_contract_rule", mData.getItem_type()).getValue(), InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(2, "任务类型", App.getDictionaryItem("contract_task", mData.getTask_type()), InputType.STRING).setDisplay(true));
        // The rebate frequency is shown as the number followed by "个月". For example, 6 gives
        // "6个月".
        infos.add(new InputInfo(3, "返利频率", mData.getRabate_fre() + "个月", InputType.STRING).setDisplay(true));
        infos.add(new InputInfo(4, "任务数量", mData.getTask_measure(), InputType.STRING).setDisplay(true));
        mForm.setInfos(infos);

        // The adapter gets the item's own product list, and the click below indexes the same list,
        // so each position matches the tapped product.
        adapter = new AgreementRulesItemAdapter(AgreementRulesInfoActivity.this, mData.getItemItems(), false);
        adapter.setmListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AgreementRulesInfoActivity.this, AgreementRulesProductInfoActivity.class);
                intent.putExtra("data", mData.getItemItems().get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });
        mRv.setLayoutManager(new GridLayoutManager(AgreementRulesInfoActivity.this, 3));
        mRv.setAdapter(adapter);
    }
}
