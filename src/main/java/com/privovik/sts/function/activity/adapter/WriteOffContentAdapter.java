/*
 * Shows the items of one application as editable rows where the user enters how much of each was
 * actually used, and writes every change straight back onto the item objects. Each bind picks an
 * icon, title and hint from the item's detail kind, fills the field, and only then attaches a
 * fresh TextWatcher, so filling the field does not count as an edit. Items with a product or
 * promotion id take whole counts and show the remaining managed stock; all other items take a
 * decimal amount.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;

import java.util.ArrayList;

public class WriteOffContentAdapter extends RecyclerView.Adapter<WriteOffContentAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ApplyItem> mData;

    public WriteOffContentAdapter(Context context, ArrayList<ApplyItem> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_content_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.write_off_content_item_logo_img)
        ImageView logoImg;//logo
        @InjectView(R.id.write_off_content_item_name_tv)
        TextView nameTv;//费用名称
        @InjectView(R.id.write_off_content_item_hint_tv)
        TextView hintTv;//费用提示
        @InjectView(R.id.write_off_content_item_num_et)
        EditText numEt;//费用数量

        /**
         * The item currently bound. The watcher reads and writes through this field, so after a
         * rebind it acts on the new item.
         */
        private ApplyItem data;
        /**
         * Applied quantity text for the current item, which the watcher reuses when it redraws the
         * hint.
         */
        private String applyNum = "";
        /**
         * Last accepted text for amount items; the watcher puts it back when new text is rejected.
         */
        private String num;
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            data = mData.get(position);
            logoImg.setImageResource(R.mipmap.product_activity_content);
            String titleName = "";
            // Detail kind 1 is checked before item type 9, so a kind 1 item of type 9 still gets
            // the cost icon; any other item keeps the default icon.
            if (data.getApply_detial() == 1) {
                logoImg.setImageResource(R.mipmap.activity_cost_create);
            } else if (data.getActivity_item_type() == 9) {
                logoImg.setImageResource(R.mipmap.other_gray);
            }
            // Whole numbers are the default, and only kind 1 also allows a decimal point. For a
            // kind other than 1, 2 or 3, the title stays empty and the hint is not updated.
            numEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            switch (data.getApply_detial()) {
                case 1:
                    numEt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    applyNum = data.getApply_amount() + "";
                    titleName = data.getApply_purpose_name();
                    hintTv.setText("申请：" + applyNum);
                    break;
                case 2:
                    titleName = data.getProduct_name();
                    // The count is truncated to an int for display, so 3.0 shows as 3; at bind
                    // time the stock figure equals the applied count.
                    applyNum = (int) data.getApply_count() + "";
                    hintTv.setText("申请：" + applyNum + "　|　代管库存：" + applyNum);
                    break;
                case 3:
                    titleName = data.getPromotion_name();
                    applyNum = (int) data.getApply_count() + "";
                    hintTv.setText("申请：" + applyNum + "　|　代管库存：" + applyNum);
                    break;
            }
            nameTv.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-" + titleName);
            // Detach the previous watcher before the setText below; otherwise filling the field
            // would fire it and be treated as a user edit.
            if (watcher != null) {
                numEt.removeTextChangedListener(watcher);
            }
            if (data.getProduct_id() > 0 || data.getPromotion_id() > 0) {
                // A stored zero shows as an empty field rather than 0.
                num = data.getReimbursement_count() != 0 ? data.getReimbursement_count() + "" : "";
            } else {
                num = data.getReimbursement_amount() != 0 ? data.getReimbursement_amount() + "" : "";
            }
            numEt.setText(num);
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Count items: empty text stores 0. Text that Integer.valueOf rejects, such as
                    // a number above Integer.MAX_VALUE, puts the last stored count back, and that
                    // setText re-enters this watcher with valid text.
                    if (data.getProduct_id() > 0 || data.getPromotion_id() > 0) {//不是现金
                        if (TextUtils.isEmpty(editable.toString())) {
                            data.setReimbursement_count(0);
                        } else {
                            try {
                                data.setReimbursement_count(Integer.valueOf(editable.toString()));
                            } catch (NumberFormatException e) {
                                numEt.setText(data.getReimbursement_count() + "");
                                return;
                            }
                        }
                        // Remaining stock is the applied count minus the entered count; applied 10
                        // and entered 4 show 6.
                        hintTv.setText("申请：" + applyNum + "　|　代管库存：" + ((int) (data.getApply_count() - data.getReimbursement_count())) + "");
                    } else {
                        if (TextUtils.isEmpty(editable.toString())) {
                            num = "";
                            data.setReimbursement_amount(0);
                        } else if (editable.toString().length() - editable.toString().replace(".", "").length() > 1) {
                            numEt.setText(num);
                        } else if (editable.toString().indexOf(".") == 0) {
                            num = 0 + editable.toString();
                            numEt.setText(num);
                        } else {
                            num = editable.toString();
                            data.setReimbursement_amount(Double.valueOf(num));
                        }
                    }
                }
            };
            numEt.addTextChangedListener(watcher);
        }
    }
}
