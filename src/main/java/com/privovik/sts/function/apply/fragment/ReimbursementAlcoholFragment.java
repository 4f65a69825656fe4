/*
 * Shows and submits one alcohol line of a reimbursement. onViewCreated reads the item model passed
 * under "data" in the host activity's intent. When the item's detail code is 2, it fills the
 * product, memo, cost type and quantity from that model. Submitting checks the typed quantity and
 * cost type, then copies the memo and quantity into the same model. It returns the model to the
 * caller as the activity result under "data" and finishes the host.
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

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.apply.ReimbursementDetailedAddActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.utils.ToastUtil;

/**
 * 报销酒
 */
public class ReimbursementAlcoholFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.apply_product_add_number_et)
    EditText numberEt;
    @InjectView(R.id.apply_product_add_cost_name_tv)
    TextView costNameTv;
    @InjectView(R.id.apply_product_add_memo_et)
    EditText memoEt;
    @InjectView(R.id.apply_product_add_product_name_tv)
    TextView productNameTv;
    @InjectView(R.id.apply_product_add_cost_img_iv)
    ImageView costImgIv;
    @InjectView(R.id.apply_product_add_product_img_iv)
    ImageView productImgIv;

    /**
     * Item model from the host intent, shared by initView, which reads it, and the submit branch
     * of onViewClicked, which changes it and sends it back.
     */
    private ApplyReimbursementItemModel mData;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mData = (ApplyReimbursementItemModel) getActivity().getIntent().getSerializableExtra("data");

        //隐藏请选择产品那一项
        costImgIv.setVisibility(View.INVISIBLE);
        productImgIv.setVisibility(View.INVISIBLE);

        // The fields are filled only when a model is present and its detail code is 2; otherwise
        // the form keeps its layout defaults.
        if (mData != null && mData.getApply_detial() == 2) {
            initView();
        }
    }

    private void initView() {
        productNameTv.setText(mData.getProduct_name());
        if (!TextUtils.isEmpty(mData.getMemo())) {
            memoEt.setText(mData.getMemo());
        }
        // With no stored purpose name, the label is looked up in the "apply_purpose" dictionary by
        // the purpose code.
        if (TextUtils.isEmpty(mData.getApply_purpose_name())) {
            costNameTv.setText(App.getDictionaryItem("apply_purpose", mData.getApply_purpose()).getValue());
        } else {
            costNameTv.setText(mData.getApply_purpose_name());
        }

        // A double count prints with a decimal, so 3.0 becomes "3.0" and dropping ".0" shows "3";
        // a count of 2.5 stays "2.5".
        String numb = "" + mData.getReimbursement_count();
        if (numb.endsWith(".0")) {
            numb = numb.replace(".0", "");
        }
        numberEt.setText(numb);
    }

    @OnClick({R.id.apply_product_add_submit_btn_tv, R.id.apply_product_add_select_product_btn_ll, R.id.apply_product_add_select_cost_type_btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_product_add_select_cost_type_btn_ll:
                break;
            case R.id.apply_product_add_submit_btn_tv:
                //提交
                String number = numberEt.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.show("请输入数量");
                    return;
                }
                // This parse only validates: text such as "abc" shows the toast and stops before
                // the value is used.
                try {
                    Double.valueOf(number);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的数量");
                    return;
                }
                // A quantity of zero is refused unless the host activity reports isWait. The cast
                // assumes the host is ReimbursementDetailedAddActivity.
                if (!((ReimbursementDetailedAddActivity) getActivity()).isWait() && Double.valueOf(number) == 0) {
                    ToastUtil.show("请输入正确的数量");
                    return;
                }

                // A purpose code of 0 means no cost type is set, so submit stops here.
                if (mData.getApply_purpose() == 0) {
                    ToastUtil.show("请选择费用类型");
                    return;
                }

                Intent intent = new Intent();
                String memo = memoEt.getText().toString();
                // An empty memo keeps whatever memo the model already had.
                if (!TextUtils.isEmpty(memo)) {
                    mData.setMemo(memo);
                }
                // The count is stored before the limit check, so when the check fails the model
                // already holds the rejected count. For example, with 5 applied and 6 entered, the
                // toast shows "5" and nothing is returned.
                mData.setReimbursement_count(Double.valueOf(number));

                if (mData.getApply_count() < mData.getReimbursement_count()) {
                    String numb = "" + mData.getApply_count();
                    if (numb.endsWith(".0")) {
                        numb = numb.replace(".0", "");
                    }
                    ToastUtil.show("报销数量不能大于申请数量：" + numb);
                    return;
                }

                intent.putExtra("data", mData);
                // The result is set before finish so the caller receives the model with RESULT_OK.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case R.id.apply_product_add_select_product_btn_ll:
                //选择产品
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.reimbursement_alcohol_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

    }
}
