/*
 * Edits one expense item, an ApplyReimbursementItemModel, and hands it back to the caller.
 * onCreate takes the item from the "data" extra or creates one with apply_detial 1, and fills the
 * form only for an existing item. Outside wait mode it also loads the cost types used by the
 * picker dialog. Submitting validates the amount and cost type and copies memo and amount into the
 * item. In wait mode it also caps the amount at the applied amount, then returns the item with
 * RESULT_OK.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReimbursementInfoAddActivity extends BaseActivity {


    @InjectView(R.id.reimbursement_info_add_money_et)
    EditText moneyEt;

    @InjectView(R.id.reimbursement_info_add_cost_name_tv)
    TextView costNameTv;

    @InjectView(R.id.reimbursement_info_add_memo_et)
    EditText memoEt;

    @InjectView(R.id.apply_add_add_cost_tiaozhuan_icon_iv)
    ImageView costImgIv;

    /**
     * Built lazily on the first tap of the cost type row, and set to null by bindCostData whenever
     * a new list arrives.
     */
    private MaterialDialog dialog;

    /**
     * Replaced by a new list on each successful load rather than changed in place.
     */
    private ArrayList<InputParams> mCost = new ArrayList<>();

    private ApplyReimbursementItemModel mData;

    private boolean isWait;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reimbursement_info_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("新增费用");
        mData = (ApplyReimbursementItemModel) getIntent().getSerializableExtra("data");
        isWait = getIntent().getBooleanExtra("isWait", false);
        // A null extra means a new item, so the form keeps its empty layout values.
        if (mData == null) {
            mData = new ApplyReimbursementItemModel();
            mData.setApply_detial(1);
        } else {
            initView();
        }
        // In wait mode the cost type is fixed: the arrow icon is hidden, no cost types are
        // fetched, and tapping the row does nothing.
        if (isWait) {
            costImgIv.setVisibility(View.INVISIBLE);
        } else {
            bindCostData();
        }
    }


    private void initView() {
        // Example: final_amount 120.0 prints as "120.0" and is shown as "120", while 120.5 stays
        // "120.5". Values from 10^7 up print in exponent form, such as "1.0E7", and are shown that
        // way.
        String numb = mData.getFinal_amount() + "";
        if (numb.endsWith(".0")) {
            numb = numb.replace(".0", "");
        }
        moneyEt.setText(numb);
        memoEt.setText(TextUtils.isEmpty(mData.getMemo()) ? "" : mData.getMemo());
        // Without a stored purpose name, the label comes from the apply_purpose dictionary entry
        // for the item's code.
        if (TextUtils.isEmpty(mData.getApply_purpose_name())) {
            costNameTv.setText(App.getDictionaryItem("apply_purpose", mData.getApply_purpose()).getValue());
        } else {
            costNameTv.setText(mData.getApply_purpose_name());
        }

    }

    @OnClick({R.id.reimbursement_info_add_submit_btn_tv, R.id.reimbursement_info_add_cost_type_btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reimbursement_info_add_submit_btn_tv:
                String money = moneyEt.getText().toString();
                // Checks run in order: empty, unparsable, zero, then no cost type. Each failure
                // shows a toast and keeps the screen open. Only an exact zero is rejected by the
                // amount check.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show("请输入金额");
                    return;
                }

                double amount;
                try {
                    amount = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的金额");
                    return;
                }
                if (amount == 0) {
                    ToastUtil.show("请输入正确的金额");
                    return;
                }

                // A purpose code of 0 is taken to mean no cost type has been chosen.
                if (mData.getApply_purpose() == 0) {
                    ToastUtil.show("请选择费用类型");
                    return;
                }
                Intent intent = new Intent();
                String memo = memoEt.getText().toString();
                // An empty memo leaves any memo already in the item unchanged.
                if (!TextUtils.isEmpty(memo)) {
                    mData.setMemo(memo);
                }
                // The amount is stored before the wait check, so a rejected amount stays in mData.
                // Example: apply_amount 500 and input 600 show the limit 500 and return no result.
                mData.setFinal_amount(Double.valueOf(money));
                if (isWait) {
                    if (mData.getApply_amount() < mData.getFinal_amount()) {
                        String m = mData.getApply_amount() + "";
                        if (m.endsWith(".0")) {
                            m = m.replace(".0", "");
                        }
                        ToastUtil.show("金额不能大于申请金额：" + m);
                        return;
                    }
                }
                // The whole item goes back in the "data" extra, including fields this form never
                // shows.
                intent.putExtra("data", mData);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.reimbursement_info_add_cost_type_btn_ll:
                if (!isWait) {
                    // The dialog is built on the first tap after the cost types load and reused. It
                    // takes the mCost list held at that moment.
                    if (dialog == null) {
                        dialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                            @Override
                            public void onMore(final MaterialDialog dialog) {


                            }

                            @Override
                            public boolean init(MaterialDialog dialog) {
                                return false;
                            }
                        }, "费用类型", mCost, new EventFinish() {
                            @Override
                            public void onFinish(Object o) {
                                final InputParams param = (InputParams) o;
                                costNameTv.setText(param.getValue());
                                // Storing both code and name lets initView show the name directly,
                                // without a dictionary lookup, when the item is edited again.
                                mData.setApply_purpose(param.getCode());
                                mData.setApply_purpose_name(param.getValue());
                            }
                        });
                    }
                    dialog.show();
                }
                break;
        }
    }


    private void bindCostData() {
        Map<String, Object> vs = new HashMap<>();

        // Cost types are requested with apply_type 1.
        vs.put("apply_type", 1);

        RetrofitService.getDictionaryCost(vs).subscribe(RetrofitService.<BaseModel<CostModel>>newSubscriber(this, new ActionRequest<BaseModel<CostModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<CostModel> entity) {
                if (entity.getCode() == 1) {
                    ArrayList<CostModel> mWaiZhan = entity.getData();
                    // A fresh list replaces mCost and dialog is cleared, so the next tap builds
                    // the dialog from these entries.
                    mCost = new ArrayList<>();
                    dialog = null;
                    for (CostModel c : mWaiZhan) {
                        // The entry with code 72188 is left out, and the text "(代垫行政费用)" is
                        // stripped from each remaining label.
                        if (c.getCode() != 72188) {
                            InputParams param = new InputParams();
                            param.setValue(c.getValue().replace("(代垫行政费用)", ""));
                            param.setCode(c.getCode());
                            mCost.add(param);
                        }
                    }
                } else {
                    ToastUtil.show(entity.getMsg());
                }
            }
        }, true));

    }
}
