/*
 * Edits one contract clause through a four-box input form (clause type, task type, rebate
 * frequency, task quantity) and a grid of products. onCreate reads an optional Agreement.Item from
 * the "data" extra, and initView builds the form and adapter, then prefills both when an item was
 * passed. Products are added or edited in AgreementRulesProductActivity and come back through
 * onActivityResult, where the request code and selectItem decide where each one goes.
 * onViewClicked checks the form, writes the fields and the product list into the item, and returns
 * it as the "data" extra with RESULT_OK.
 */
package com.privovik.sts.function.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.contract.adapter.AgreementRulesItemAdapter;
import com.privovik.sts.function.contract.bean.Agreement;
import com.privovik.sts.function.contract.bean.AgreementRulesProduct;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.input.OnValueChangeListener;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 合同-新增条款
 */
public class AgreementRulesActivity extends BaseActivity {

    /**
     * 返回码-新增产品
     */
    private static final int RETURN_CODE_PRODUCT_ADD = 0x0001;

    /**
     * 返回码-编辑产品
     */
    private static final int RETURN_CODE_PRODUCT_EDIT = 0x0002;

    @InjectView(R.id.agreement_rules_form)
    InputForm mForm;
    @InjectView(R.id.agreement_rules_recyclerView)
    RecyclerView mRv;

    /**
     * Products shown in the grid. This list is handed to the adapter, and every change to it is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<AgreementRulesProduct> mData = new ArrayList<>();
    private AgreementRulesItemAdapter adapter;
    /**
     * Index of the product being edited. It is set when the edit screen is started and read in
     * onActivityResult to put the result back at the same index.
     */
    private int selectItem;

    /**
     * Clause being edited. It is null when creating a new one, and onViewClicked creates it in
     * that case.
     */
    private Agreement.Item items;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_rules_layout);
        // Must come after setContentView, because the views are looked up in the layout inflated
        // there.
        ButterKnife.inject(this);

        // getSerializableExtra gives null when the caller passed no "data" extra, which means a
        // new clause.
        items = (Agreement.Item) getIntent().getSerializableExtra("data");

        setToolbarTitle("合同条款");

        // Runs after items is read, because initView prefills the form from it.
        initView();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<InputInfo>();
        // The numeric ids 1 to 4 given here are the keys that getInputBox and getValue use later.
        InputInfo info = new InputInfo(1, "条款类型", "请选择", "", InputType.SELECT).setRequired(true);
        info.setParams(App.getDictionary("new_contract_rule"));
        // Derives the rebate frequency from the chosen clause type: code 1 gives 1 month, 2 gives
        // 3, 3 gives 6 and 4 gives 12. For example, picking code 3 sets box 3 to InputParams(6,
        // "6个月"). Any other code sets box 3 to null, which clears it.
        info.setChangeListener(new OnValueChangeListener() {
            @Override
            public boolean onValueChanged(final Object object, final Object value) {
                // Skipped when the form has no box 3.
                if (mForm.getInputBox(3) != null) {
                    final InputParams params;
                    switch (((InputParams) value).getCode()) {
                        case 1:
                            params = new InputParams(1, "1个月");
                            break;
                        case 2:
                            params = new InputParams(3, "3个月");
                            break;
                        case 3:
                            params = new InputParams(6, "6个月");
                            break;
                        case 4:
                            params = new InputParams(12, "12个月");
                            break;
                        default:
                            params = null;
                            break;
                    }
                    mForm.getInputBox(3).setValue(params);
                }
                return false;
            }
        });
        infos.add(info);
        info = new InputInfo(2, "任务类型", "请选择", "", InputType.SELECT).setRequired(true);
        info.setParams(App.getDictionary("contract_task"));
        infos.add(info);
        // The hint asks the user to choose a clause type first. Box 3's value comes from the
        // listener above or from the prefill below.
        info = new InputInfo(3, "返利频率", "请选择条款类型", "", InputType.SELECT).setDisplay(true);
        infos.add(info);
        // Entered as an integer, but onViewClicked stores it as a Double.
        info = new InputInfo(4, "任务数量", "请输入", "", InputType.INTEGER).setRequired(true);
        infos.add(info);
        mForm.setInfos(infos);

        adapter = new AgreementRulesItemAdapter(AgreementRulesActivity.this, mData, true);
        // The "more" entry always opens an empty product screen in add mode. The position is not
        // used.
        adapter.setmMoreListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                startActivityForResult(new Intent(AgreementRulesActivity.this, AgreementRulesProductActivity.class), RETURN_CODE_PRODUCT_ADD);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });
        adapter.setmListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, final int position) {
                // The options map to which: 0 deletes the product and 1 edits it.
                MessageBoxUtil.ShowList(AgreementRulesActivity.this, new String[]{"删除", "修改"}, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                ToastUtil.show("删除");
                                // position is the one captured when the item was tapped, so the
                                // dialog acts on that entry.
                                mData.remove(position);
                                adapter.notifyDataSetChanged();
                                break;
                            case 1:
                                ToastUtil.show("修改");
                                Intent intent = new Intent(AgreementRulesActivity.this, AgreementRulesProductActivity.class);
                                intent.putExtra("data", mData.get(position));
                                startActivityForResult(intent, RETURN_CODE_PRODUCT_EDIT);
                                // Remembered so the returned product can replace this exact index.
                                selectItem = position;
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

        });
        // Products are laid out three per row.
        mRv.setLayoutManager(new GridLayoutManager(AgreementRulesActivity.this, 3));
        mRv.setAdapter(adapter);

        // Prefills from the passed clause. The two type boxes get their dictionary entries, looked
        // up by the stored codes.
        if (items != null) {
            mForm.getInputBox(1).setValue(App.getDictionaryItem("new_contract_rule", items.getItem_type()));
            mForm.getInputBox(2).setValue(App.getDictionaryItem("contract_task", items.getTask_type()));
            // Rebuilds the selection from the stored number. For example, 6 becomes InputParams(6,
            // "6个月").
            mForm.getInputBox(3).setValue(new InputParams(items.getRabate_fre(), items.getRabate_fre() + "个月"));
            // The task quantity is stored as a double and cast to int for the integer box, so 12.0
            // shows as 12.
            mForm.getInputBox(4).setValue((int) items.getTask_measure());
            // Adds into mData rather than replacing it, so the adapter keeps the same list.
            mData.addAll(items.getItemItems());
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK, such as a back press on the product screen, leave the
        // list unchanged.
        if (resultCode == RESULT_OK) {  // 返回OK才是成功操作
            switch (requestCode) {
                case RETURN_CODE_PRODUCT_ADD:
                    AgreementRulesProduct product = (AgreementRulesProduct) data.getSerializableExtra("data");
                    mData.add(product);
                    adapter.notifyDataSetChanged();
                    break;
                case RETURN_CODE_PRODUCT_EDIT:
                    AgreementRulesProduct model = (AgreementRulesProduct) data.getSerializableExtra("data");
                    // Removing and then inserting at selectItem keeps the order. For example,
                    // editing index 2 of 5 leaves the new product at index 2.
                    mData.remove(selectItem);
                    mData.add(selectItem, model);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    }


    @OnClick(R.id.agreement_rules_btn)
    public void onViewClicked() {
        if (mForm.verification()) {
            // At least one product is required. Without one, a toast asks the user to choose
            // products and nothing is returned.
            if (mData.size() == 0) {
                ToastUtil.show("请选择产品");
            } else {
                if (items == null) {
                    // Item is an inner class, so it is created through a throwaway Agreement
                    // instance.
                    items = new Agreement().new Item();
                }
                // Each select box holds an InputParams, and only its code is stored.
                items.setItem_type(((InputParams) mForm.getValue(1)).getCode());
                items.setTask_type(((InputParams) mForm.getValue(2)).getCode());
                items.setRabate_fre(((InputParams) mForm.getValue(3)).getCode());
                // The integer entry is converted to text and then parsed as a Double.
                items.setTask_measure(Double.valueOf(mForm.getValue(4).toString()));

                items.setItemItems(mData);

                // Reuses the launching intent, so its other extras go back too, and "data" is
                // overwritten with the edited clause.
                Intent data = getIntent();
                data.putExtra("data", items);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

}
