/*
 * Edits one reimbursement line item (amount, cost type and memo) and returns it to the calling
 * activity as a result. On view creation, the item and a wait flag are read from the activity's
 * intent. A passed item whose apply_detial is 1 fills the form; otherwise a fresh item is created.
 * Tapping the cost-type row loads the cost list from the server once, caches it in mCost and shows
 * it in a list dialog; a pick there writes the purpose code and name into mData. Submit validates
 * the fields, copies them into mData and finishes the activity with RESULT_OK and the item under
 * "data".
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
import com.privovik.sts.function.apply.ReimbursementDetailedAddActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReimbursementMoneyFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.reimbursement_info_add_money_et)
    EditText moneyEt;
    @InjectView(R.id.reimbursement_info_add_cost_name_tv)
    TextView costNameTv;
    @InjectView(R.id.reimbursement_info_add_memo_et)
    EditText memoEt;
    @InjectView(R.id.apply_add_add_cost_tiaozhuan_icon_iv)
    ImageView costImgIv;
    /**
     * Item being edited. onViewCreated creates it when none usable is passed, so the click
     * handlers can rely on it being non-null.
     */
    private ApplyReimbursementItemModel mData;
    /**
     * Cached cost types. It is empty until the first successful load; after that the dialog reuses
     * it without another request.
     */
    private ArrayList<InputParams> mCost = new ArrayList<>();
    private MaterialDialog dialog;
    /**
     * Read from the "isWait" intent extra. When true, cost-type taps are ignored and the final
     * amount may not exceed the applied amount.
     */
    private boolean isWait;

    @Override
    protected int setContentView() {
        return R.layout.reimbursement_money_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values come from the host activity's intent, so this fragment depends on how that
        // activity was started.
        mData = (ApplyReimbursementItemModel) getActivity().getIntent().getSerializableExtra("data");
        isWait = getActivity().getIntent().getBooleanExtra("isWait", false);
        // Only items with apply_detial equal to 1 prefill the form. Any other passed item is
        // discarded and replaced by an empty one set to 1.
        if (mData != null && mData.getApply_detial() == 1) {
            initView();
        } else {
            mData = new ApplyReimbursementItemModel();
            mData.setApply_detial(1);
        }
        if (isWait) {
            // Hides the icon in wait mode while keeping its space in the layout, matching the row
            // taps that are ignored then.
            costImgIv.setVisibility(View.INVISIBLE);
        }

    }

    private void initView() {
        // A whole double prints with a trailing ".0", which is dropped here; for example 150.0
        // shows as "150" and 150.5 stays "150.5".
        String numb = mData.getFinal_amount() + "";
        if (numb.endsWith(".0")) {
            numb = numb.replace(".0", "");
        }
        moneyEt.setText(numb);
        memoEt.setText(TextUtils.isEmpty(mData.getMemo()) ? "" : mData.getMemo());
        // With no stored purpose name, the label is looked up in the "apply_purpose" dictionary by
        // the purpose code.
        if (TextUtils.isEmpty(mData.getApply_purpose_name())) {
            costNameTv.setText(App.getDictionaryItem("apply_purpose", mData.getApply_purpose()).getValue());
        } else {
            costNameTv.setText(mData.getApply_purpose_name());
        }


    }

    @OnClick({R.id.reimbursement_info_add_cost_type_btn_ll, R.id.reimbursement_info_add_submit_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reimbursement_info_add_cost_type_btn_ll:
                // In wait mode the row does nothing. The first tap fetches the list, and later
                // taps show the cached one.
                if (!isWait) {
                    if (mCost.size() == 0) {
                        bindCostData();
                    } else {
                        showCostDialog();
                    }
                }


                break;
            case R.id.reimbursement_info_add_submit_btn_tv:
                String amount = moneyEt.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.show("请输入金额");
                    return;
                }
                try {
                    // Parsed only to check the format; a failed parse stops the submit with a
                    // toast.
                    Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的金额");
                    return;
                }
                // The zero check reads isWait from the host activity, not this fragment's field,
                // so a zero amount passes only when the activity reports wait mode. The cast
                // requires a ReimbursementDetailedAddActivity host.
                if (!((ReimbursementDetailedAddActivity) getActivity()).isWait()) {
                    if (Double.valueOf(amount) == 0) {
                        ToastUtil.show("请输入正确的金额");
                        return;
                    }
                }

                // A purpose code of 0 means no cost type has been chosen yet.
                if (mData.getApply_purpose() == 0) {
                    ToastUtil.show("请选择费用类型");
                    return;
                }
                Intent intent = new Intent();
                String memo = memoEt.getText().toString();
                // An empty memo leaves any memo already on the item unchanged.
                if (!TextUtils.isEmpty(memo)) {
                    mData.setMemo(memo);
                }
                mData.setFinal_amount(Double.valueOf(amount));
                if (isWait) {
                    // For example, with an applied amount of 200.0 and 250 entered, submit stops
                    // and the toast shows the limit as "200".
                    if (mData.getApply_amount() < mData.getFinal_amount()) {
                        String shengAmount = mData.getApply_amount() + "";
                        if (shengAmount.endsWith(".0")) {
                            shengAmount = shengAmount.replace(".0", "");
                        }

                        ToastUtil.show("金额不能大于申请金额：" + shengAmount);
                        return;
                    }
                }

                // The item goes back under the same "data" key it was read from.
                intent.putExtra("data", mData);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

                break;
        }
    }

    private void showCostDialog() {

        // The list shows mCost. The selection callback updates both the label and mData's purpose
        // code and name, and submit later checks that code.
        dialog = MessageBoxUtil.ShowList(getActivity(), new MaterialDialog.MoreCallback() {
            @Override
            public void onMore(MaterialDialog dialog) {

            }

            @Override
            public boolean init(MaterialDialog dialog) {
                return false;
            }
        }, "费用类型", mCost, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                InputParams params = (InputParams) obj;
                costNameTv.setText(params.getValue());
                mData.setApply_purpose(params.getCode());
                mData.setApply_purpose_name(params.getValue());


            }
        });
        dialog.show();

    }

    private void bindCostData() {

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("apply_type", 1);
        RetrofitService.getDictionaryCost(param).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<CostModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<CostModel> baseModel) {
                // Code 1 marks success. The list is then rebuilt from scratch, skipping entries
                // with code 72188 and removing a fixed bracketed text from each label, and the
                // dialog opens. Otherwise the server message is shown.
                if (baseModel.getCode() == 1) {
                    ArrayList<CostModel> data = baseModel.getData();
                    mCost = new ArrayList<>();
                    for (CostModel costModel : data) {
                        if (costModel.getCode() != 72188){
                            InputParams params = new InputParams();
                            params.setValue(costModel.getValue().replace("(代垫行政费用)", ""));
                            params.setCode(costModel.getCode());
                            mCost.add(params);
                        }
                    }
                    showCostDialog();


                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));

    }


}
