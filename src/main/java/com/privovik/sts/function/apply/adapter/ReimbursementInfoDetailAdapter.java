/*
 * Renders reimbursement items in a RecyclerView using the apply_add_info_item_layout row. bindData
 * first restores default visibility. When isWait is true, it writes a hint comparing the applied
 * value with the difference. It then builds the title from the purpose name and apply_detial and
 * shows the total and the memo. isWait is false until setWait is called and applies to every row
 * at its next bind.
 */
package com.privovik.sts.function.apply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;
import com.privovik.sts.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ReimbursementInfoDetailAdapter extends RecyclerView.Adapter<ReimbursementInfoDetailAdapter.MyViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private ArrayList<ApplyReimbursementItemModel> mData;
    /**
     * Defaults to false as an uninitialised boolean field.
     */
    private boolean isWait;

    public ReimbursementInfoDetailAdapter(Context context, ArrayList<ApplyReimbursementItemModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.apply_add_info_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.apply_add_info_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.apply_add_info_item_money_or_number_tv)
        TextView moneyOrNumberTv;
        @InjectView(R.id.apply_add_info_item_et)
        EditText editText;
        @InjectView(R.id.apply_add_info_item_hint_tv)
        TextView hintTv;
        @InjectView(R.id.apply_add_info_item_bottom_v)
        View bottomV;
        @InjectView(R.id.apply_add_info_item_memo_tv)
        TextView memoTv;
        @InjectView(R.id.wait_reimbursement_hint_tv)
        TextView waitHintTv;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.inject(this, view);
        }

        public void bindData(final int position) {
            ApplyReimbursementItemModel data = mData.get(position);

            // The holder may be reused for another position, so every view that later branches
            // show or hide is reset first.
            bottomV.setVisibility(View.VISIBLE);
            moneyOrNumberTv.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            hintTv.setVisibility(View.GONE);
            memoTv.setVisibility(View.GONE);
            waitHintTv.setVisibility(View.GONE);

            if (isWait) {
                waitHintTv.setVisibility(View.VISIBLE);

                String money = "";
                String diffMoney = "";

                // Type 1 subtracts the final amount from the applied amount using BigDecimal on
                // each value's string form, so 5.3 minus 5.1 yields 0.2 exactly as printed. Other
                // types subtract the reimbursed count from the applied count.
                if (data.getApply_detial() == 1) {
                    money = money + data.getApply_amount();
                    diffMoney = diffMoney + new BigDecimal(String.valueOf(data.getApply_amount()))
                            .subtract(new BigDecimal(String.valueOf(data.getFinal_amount()))).doubleValue();
                } else {
                    money = money + data.getApply_count();
                    diffMoney = diffMoney + (data.getApply_count() - data.getReimbursement_count());
                }

                // Strips a printed .0 so 8.0 displays as 8; values with other decimals stay as
                // they are.
                if (money.endsWith(".0")) {
                    money = money.replace(".0", "");
                }
                if (diffMoney.endsWith(".0")) {
                    diffMoney = diffMoney.replace(".0", "");
                }

                // The two labelled parts are separated by a full-width space.
                String hint = "申请：" + money + "　应退：" + diffMoney;
                waitHintTv.setText(hint);
            }

            String title = "";
            String name = "";
            String totalS = "";

            // With no purpose name on the record, the name comes from the app dictionary by
            // purpose code, and the lookup result is used directly.
            if (TextUtils.isEmpty(data.getApply_purpose_name())) {
                name = App.getDictionaryItem("apply_purpose", data.getApply_purpose()).getValue();
            } else {
                name = data.getApply_purpose_name();
            }

            // Type 1 titles the row with the purpose alone and totals the final amount. Type 2
            // adds the product name and any other type the promotion name, and both total the
            // reimbursed count.
            if (data.getApply_detial() == 1) {
                title = name;
                totalS = totalS + data.getFinal_amount();
            } else {
                totalS = totalS + data.getReimbursement_count();
                if (data.getApply_detial() == 2) {
                    title = name + "-" + data.getProduct_name();
                } else {
                    title = name + "-" + data.getPromotion_name();
                }
            }
            nameTv.setText(title);

            // Only the last row drops its bottom divider.
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }

            if (totalS.endsWith(".0")) {
                totalS = totalS.replace(".0", "");
            }
            moneyOrNumberTv.setText(totalS);

            if (!TextUtils.isEmpty(data.getMemo())) {
                memoTv.setVisibility(View.VISIBLE);
                // A memo longer than 40 characters goes through StringUtil.createMoreString with
                // the label. One of 40 or fewer is set directly after the label.
                if (data.getMemo().length() > 40) {
                    StringUtil.createMoreString(context, memoTv, data.getMemo(), "备注");
                } else {
                    memoTv.setText("备注：" + data.getMemo());
                }
            }
        }
    }

    /**
     * Rows already bound keep their hint state until they are bound again.
     */
    public void setWait(boolean wait) {
        isWait = wait;
    }

}
