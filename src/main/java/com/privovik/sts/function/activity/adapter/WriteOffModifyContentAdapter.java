/*
 * Shows the items of one reimbursement application as rows, each with a number field whose edits
 * are written straight back into the item model. The holder's bindData picks the icon, hint, input
 * type and starting text from apply_detial (1 cost amount, 2 product, 3 gift), then attaches one
 * TextWatcher. That watcher stores a whole count in reimbursement_count when the item has a
 * product or promotion id, and otherwise a decimal amount in final_amount. The list is held, not
 * copied, so entered values end up in the same model objects the caller passed in.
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
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;

import java.util.ArrayList;

public class WriteOffModifyContentAdapter extends RecyclerView.Adapter<WriteOffModifyContentAdapter.MyViewHolder> {


    private Context context;
    /**
     * Held as given, so row edits change these very objects; a null list shows zero rows.
     */
    private ArrayList<ApplyReimbursementItemModel> mData;

    public WriteOffModifyContentAdapter(Context context, ArrayList<ApplyReimbursementItemModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_content_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.bindData(i);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.write_off_content_item_logo_img)
        ImageView logoImg;
        @InjectView(R.id.write_off_content_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.write_off_content_item_hint_tv)
        TextView hintTv;
        @InjectView(R.id.write_off_content_item_num_et)
        EditText numEt;

        /**
         * Item currently bound to this holder; the watcher reads this field at edit time, so its
         * writes always go to the latest bound item.
         */
        private ApplyReimbursementItemModel data;

        /**
         * Requested quantity as text, kept so the watcher can rebuild the hint line after each
         * edit.
         */
        private String applyNum = "";
        /**
         * Last accepted amount text, used to put the field back when an edit is rejected.
         */
        private String num;
        /**
         * The single listener this holder added, kept so the next bind can remove it.
         */
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            data = mData.get(position);
            // Default icon; cost lines (apply_detial 1) and activity item type 9 replace it below.
            logoImg.setImageResource(R.mipmap.product_activity_content);
            String titleName = "";

            if (data.getApply_detial() == 1) {
                logoImg.setImageResource(R.mipmap.activity_cost_create);
            } else if (data.getActivity_item_type() == 9) {
                logoImg.setImageResource(R.mipmap.other_gray);
            }

            // The last bind's watcher goes first, so the texts set below don't reach its item.
            if (watcher != null) {
                numEt.removeTextChangedListener(watcher);
            }

            // Reset to whole numbers on every bind, since a recycled holder may still have the
            // decimal type from a cost row.
            numEt.setInputType(InputType.TYPE_CLASS_NUMBER);

            switch (data.getApply_detial()) {
                case 1:
                    //费用
                    numEt.setInputType(InputType .TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // The amount is shown unformatted, so an apply count of 12 reads as "12.0".
                    applyNum = data.getApply_count() +"";
                    titleName = App.getDictionaryItem("apply_purpose", data.getApply_purpose()).getValue();
                    hintTv.setText("申请：" + applyNum);
                    // A zero amount counts as not entered, so the field is left empty.
                    if (data.getFinal_amount() != 0) {
                        numEt.setText(data.getFinal_amount() +"");
                    } else {
                        numEt.setText("");
                    }
                    break;

                case 2:
                    //产品
                    titleName = data.getProduct_name();
                    // The int cast truncates, so a count of 3.7 shows as "3".
                    applyNum = (int)data.getApply_count() +"";
                    // Managed stock is applied minus reimbursed, truncated: apply 10 and
                    // reimbursed 4 shows 6.
                    hintTv.setText("申请：" + applyNum + "　|　代管库存：" + (int) (data.getApply_count() - data.getReimbursement_count()));
                    if (data.getReimbursement_count() != 0) {
                        numEt.setText((int) data.getReimbursement_count() + "");
                    } else {
                        numEt.setText("");
                    }
                    break;

                case 3:
                    //赠品
                    titleName = data.getPromotion_name();
                    applyNum =(int) data.getApply_count() +"";
                    hintTv.setText("申请：" + applyNum+ "　|　代管库存：" + (int) (data.getApply_count() - data.getReimbursement_count()));
                    if (data.getReimbursement_count() != 0) {
                        numEt.setText((int) data.getReimbursement_count() + "");
                    } else {
                        numEt.setText("");
                    }
                    break;

            }
            // The title is the dictionary label of the activity item type, a dash and the case's
            // name; for an apply_detial outside 1 to 3, titleName stays empty and the hint and
            // number field keep their earlier text.
            nameTv.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-" + titleName);

            // Seeded with the text just shown, so a rejected first edit goes back to the bound
            // value.
            num = numEt.getText().toString();
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The branch is picked by ids, not by apply_detial: any item with a positive
                    // product or promotion id is treated as a count.
                    if (data.getProduct_id() > 0 || data.getPromotion_id() > 0) {
                        if (TextUtils.isEmpty(s.toString())) {
                            data.setReimbursement_count(0);
                        } else {
                            try {
                                // Resetting the text inside the catch fires this watcher again
                                // with the restored value, which then parses.
                                data.setReimbursement_count(Integer.valueOf(s.toString()));
                            } catch (NumberFormatException e) {
                                // A count past int's range puts the stored count back.
                                numEt.setText(data.getReimbursement_count() != 0 ? (int) data.getReimbursement_count() + "" : "");
                                return;
                            }
                        }
                        // Recomputed on each edit: apply 10 and typing 3 shows 7.
                        hintTv.setText("申请：" + applyNum + "　|　代管库存：" + (int) (data.getApply_count() - data.getReimbursement_count()));

                    } else {
                        if (TextUtils.isEmpty(s.toString())) {
                            // Empty text stores 0, matching the bind rule that shows 0 as an empty
                            // field.
                            num = "";
                            data.setFinal_amount(0);
                        } else if (s.toString().length() - s.toString().replace("." , "").length() > 1) {
                            //多于一个小数点时恢复上次的输入
                            numEt.setText(num);
                        } else if (s.toString().indexOf(".") == 0) {
                            // A leading dot gets a zero: ".5" becomes "0.5"; setText calls this
                            // watcher again, which then takes the last branch and stores 0.5.
                            num = "0" + s.toString();
                            numEt.setText(num);
                        } else {
                            num = s.toString();
                            // Double.valueOf accepts a trailing dot, so "12." stores 12.0.
                            data.setFinal_amount(Double.valueOf(num));
                        }
                    }
                }
            };
            // Added only after all setText calls above, so binding itself never writes into the
            // model.
            numEt.addTextChangedListener(watcher);
        }
    }

}
