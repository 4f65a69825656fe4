/*
 * Lets the user enter one money request line (an amount, a cost type and a memo) and returns it to
 * the hosting activity. onViewCreated takes the item and an allocation flag from the activity's
 * intent. An item with apply_detial 1 is loaded into the form, and anything else is replaced by a
 * new item marked 1. The cost-type row loads the cost list once via bindCostData and then reuses
 * it in showCostDialog, whose selection writes straight into the item. Submit checks the amount
 * and purpose, copies them and the memo into the item, and finishes the activity with RESULT_OK.
 */
package com.privovik.sts.function.apply.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请金额费用
 */
public class ApplyMoneyFragment extends OnlyLoadBaseFragment {

    /**
     * 申请费用金额
     */
    @InjectView(R.id.apply_info_add_money_et)
    EditText moneyEt;
    /**
     * 费用类型
     */
    @InjectView(R.id.apply_info_add_cost_name_tv)
    TextView costNameTv;
    /**
     * 备注
     */
    @InjectView(R.id.apply_info_add_memo_et)
    EditText memoEt;
    @InjectView(R.id.apply_add_add_cost_tiaozhuan_icon_iv)
    ImageView tiaozhuanIconIv;
    /**
     * 申请对象
     */
    private ApplyItem applyItem;
    /**
     * 对话框
     */
    private MaterialDialog dialog;
    /**
     * 费用类型
     */
    private ArrayList<InputParams> mCost = new ArrayList<>();
    /**
     * Read from the intent. When true, the purpose is fixed to allocation and the cost-type row
     * ignores taps.
     */
    private boolean isAllocation;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyItem = (ApplyItem) getActivity().getIntent().getSerializableExtra("data");
        isAllocation = getActivity().getIntent().getBooleanExtra("isAllocation", false);
        // apply_detial 1 marks a money line. A materiel item (3) passed in the same "data" extra
        // is dropped and replaced rather than shown here.
        if (applyItem != null && applyItem.getApply_detial() == 1) {
            initView();
        } else {
            applyItem = new ApplyItem();
            applyItem.setApply_detial(1);
        }
        // This comes after the item is settled, so allocation overrides any purpose an edited item
        // had. The arrow icon becomes INVISIBLE and keeps its layout space.
        if (isAllocation) {
            tiaozhuanIconIv.setVisibility(View.INVISIBLE);
            // 72188 is the code bindCostData removes from the fetched list, so it only reaches an
            // item through this branch.
            applyItem.setApply_purpose(72188);
            applyItem.setApply_purpose_name("调拨专用");
            costNameTv.setText(applyItem.getApply_purpose_name());
        } else {
            tiaozhuanIconIv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        if (!TextUtils.isEmpty(applyItem.getMemo())) {
            memoEt.setText(applyItem.getMemo());
        }
        // A stored purpose name is preferred; without one, the label comes from the app
        // dictionary's "apply_purpose" entry for the code.
        if (TextUtils.isEmpty(applyItem.getApply_purpose_name())) {
            costNameTv.setText(App.getDictionaryItem("apply_purpose", applyItem.getApply_purpose()).getValue());
        } else {
            costNameTv.setText(applyItem.getApply_purpose_name());
        }
        // The amount is shown in its default numeric text form, e.g. 200.0 for an amount stored
        // from input "200".
        moneyEt.setText(applyItem.getApply_amount() + "");
    }

    @OnClick({R.id.apply_info_add_select_cost_type_btn_ll, R.id.apply_info_add_submit_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_info_add_select_cost_type_btn_ll://选择费用类型
                // mCost is empty until the first successful load, so the first tap fetches and
                // bindCostData opens the dialog itself; later taps show the cached list. A failed
                // fetch keeps mCost empty, and the next tap retries.
                if (!isAllocation) {
                    //调拨申请不需要选择
                    if (mCost.size() == 0) {
                        bindCostData();
                    } else {
                        showCostDialog();
                    }
                }
                break;
            case R.id.apply_info_add_submit_btn_tv://提交数据
                String money = moneyEt.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show("请输入金额");
                    return;
                }
                // A zero or non-numeric amount is rejected; "0" and "0.00" both stop here.
                double amount;
                try {
                    amount = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount == 0) {
                    ToastUtil.show("请输入正确的金额");
                    return;
                }
                // 0 stands for no purpose chosen. With isAllocation the purpose was already set in
                // onViewCreated, so this check only stops non-allocation lines.
                if (applyItem.getApply_purpose() == 0) {
                    ToastUtil.show("请选择费用类型");
                    return;
                }
                Intent intent = new Intent();
                String memo = memoEt.getText().toString();
                // An empty memo is skipped, so clearing the field keeps any memo an edited item
                // already had.
                if (!TextUtils.isEmpty(memo)) {
                    applyItem.setMemo(memo);
                }
                // money already parsed here without error: a failure would have set amount to 0
                // and returned, so this parse succeeds.
                applyItem.setApply_amount(Double.valueOf(money));
                intent.putExtra("data", applyItem);
                // Finishing the activity means submit closes the whole screen, with the item in
                // "data" as its RESULT_OK result.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.apply_money_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 显示费用选择对话框
     */
    private void showCostDialog() {
        // A new dialog is built over the current mCost on every call and stored in dialog,
        // replacing the previous one.
        dialog = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
            @Override
            public boolean init(MaterialDialog dialog) {
                return false;
            }

            @Override
            public void onMore(MaterialDialog dialog) {
            }
        }, "费用类型", mCost, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                // The chosen entry's code and display name go straight into applyItem and the
                // label, so no further confirmation is needed before submit.
                InputParams params = (InputParams) obj;

                costNameTv.setText(params.getValue());
                applyItem.setApply_purpose(params.getCode());
                applyItem.setApply_purpose_name(params.getValue());

            }
        });
        dialog.show();
    }

    /**
     * 加载费用类型数据
     */
    private void bindCostData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("apply_type", 1);
        // The request sends only apply_type 1. onError and finished are empty, so on failure
        // nothing is shown from here and mCost stays as it was.
        RetrofitService.getDictionaryCost(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<CostModel> baseModel) {
                if (baseModel.getCode() == 1) {
                    //获取成功
                    ArrayList<CostModel> data = baseModel.getData();
                    // A new list replaces the old one, so a repeated load cannot duplicate
                    // entries.
                    mCost = new ArrayList<>();
                    for (CostModel model : data) {
                        // The allocation code is left out, so it cannot be picked in the dialog.
                        if (model.getCode() != 72188) {
                            InputParams params = new InputParams();
                            // The "(代垫行政费用)" suffix is removed from display names before they are
                            // shown and stored as the purpose name.
                            params.setValue(model.getValue().replace("(代垫行政费用)", ""));
                            params.setCode(model.getCode());
                            mCost.add(params);
                        }
                    }
                    // The list is shown as soon as it arrives, answering the tap that triggered
                    // the load.
                    showCostDialog();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
