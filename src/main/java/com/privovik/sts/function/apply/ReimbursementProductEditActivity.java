/*
 * Screen that edits the reimbursed quantity and memo of one reimbursement item, received in the
 * intent extra "data", and hands the edited item back to the caller. onCreate inflates the layout,
 * binds views, reads the item and calls initView to fill in the name, memo, cost type and count.
 * On submit the input is checked in order: non-empty, parsable, non-zero, cost type chosen, and
 * not above the applied count. Each failed check shows a toast and keeps the screen open. On
 * success the same item object is put back under "data" with RESULT_OK and the screen finishes.
 */
package com.privovik.sts.function.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.utils.ToastUtil;

/**
 * 酒品和物料选择费用类型后 报销数量界面
 */
public class ReimbursementProductEditActivity extends BaseActivity {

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
     * Set once in onCreate from the "data" extra. initView and the submit path dereference it
     * without a null check, so callers must supply the extra.
     */
    private ApplyReimbursementItemModel mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.apply_product_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("酒/物料");

        // Must run before initView, which reads every displayed value from mData.
        mData = (ApplyReimbursementItemModel) getIntent().getSerializableExtra("data");
        costImgIv.setVisibility(View.INVISIBLE);
        productImgIv.setVisibility(View.INVISIBLE);
        initView();

    }

    private void initView() {

        // A product id above zero marks a product, whose name is shown. An id of zero or below
        // falls back to the promotion name.
        productNameTv.setText(mData.getProduct_id() > 0 ? mData.getProduct_name() : mData.getPromotion_name());

        if (!TextUtils.isEmpty(mData.getMemo())) {
            memoEt.setText(mData.getMemo());
        }
        // Without a stored purpose name, the label comes from the "apply_purpose" dictionary,
        // looked up by the numeric purpose code.
        if (TextUtils.isEmpty(mData.getApply_purpose_name())) {
            costNameTv.setText(App.getDictionaryItem("apply_purpose", mData.getApply_purpose()).getValue());
        } else {
            costNameTv.setText(mData.getApply_purpose_name());
        }

        // Concatenating a double gives e.g. "3.0", which is trimmed to "3". A value such as "2.5"
        // has no trailing ".0" and is shown unchanged.
        String numb = "" + mData.getReimbursement_count();
        if (numb.endsWith(".0")) numb = numb.replace(".0", "");
        numberEt.setText(numb);
    }

    @OnClick({R.id.apply_product_add_select_cost_type_btn_ll, R.id.apply_product_add_select_product_btn_ll, R.id.apply_product_add_submit_btn_tv})
    public void onViewClicked(View view) {
        // The cost-type and product buttons are bound but do nothing here; only submit has
        // behaviour.
        switch (view.getId()) {
            case R.id.apply_product_add_select_cost_type_btn_ll:
                break;
            case R.id.apply_product_add_select_product_btn_ll:
                break;
            case R.id.apply_product_add_submit_btn_tv: // 确定
                String number = numberEt.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.show("请输入数量");
                    return;
                }
                // Unparseable input and an exact zero are refused here: "0.00" is rejected, "0.01" passes.
                double parsed;
                try {
                    parsed = Double.valueOf(number);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的数量");
                    return;
                }
                if (parsed == 0) {
                    ToastUtil.show("请输入正确的数量");
                    return;
                }
                // A purpose code of 0 counts as no cost type chosen.
                if (mData.getApply_purpose() == 0) {
                    ToastUtil.show("请选择费用类型");
                    return;
                }
                Intent intent = new Intent();
                String memo = memoEt.getText().toString();
                if (!TextUtils.isEmpty(memo)) {
                    mData.setMemo(memo);
                }
                // The count is written into mData before the comparison below. A refused value
                // therefore stays in this in-memory item, although nothing is returned.
                mData.setReimbursement_count(Double.valueOf(number));
                // Example: with an applied count of 5.0, an entry of 6 shows the toast with "5".
                // An entry of 5 is equal and passes.
                if (mData.getApply_count() < mData.getReimbursement_count()) {
                    String numb = "" + mData.getApply_count();
                    if (numb.endsWith(".0")) numb = numb.replace(".0", "");
                    ToastUtil.show("报销数量不能大于申请数量：" + numb);
                    return;
                }
                // The caller gets back the same item under the key "data" that it sent. The item
                // goes in as a Serializable extra, matching how onCreate read it.
                intent.putExtra("data", mData);
                ReimbursementProductEditActivity.this.setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
