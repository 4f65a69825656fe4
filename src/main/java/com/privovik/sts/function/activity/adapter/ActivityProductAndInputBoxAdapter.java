/*
 * Shows product and promotion items as editable rows where the user types a quantity for each
 * ActivityInfoItemData. bindData fills the name and the quantity box from mData. It then attaches
 * a TextWatcher that writes edits back into the same list entry, so the adapter's list holds the
 * entered values. Each holder keeps at most one watcher, swapped on every bind.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;

import java.util.ArrayList;

public class ActivityProductAndInputBoxAdapter extends RecyclerView.Adapter<ActivityProductAndInputBoxAdapter.MyViewHolder> {
    private android.content.Context context;
    private ArrayList<ActivityInfoItemData> mData;
    private boolean isShowNumber;
    /**
     * The list is kept by reference, so quantities typed into rows are written into the caller's
     * list objects.
     */
    public ActivityProductAndInputBoxAdapter(android.content.Context context, ArrayList<ActivityInfoItemData> mData,boolean isShowNumber) {
        this.isShowNumber=isShowNumber;
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_product_and_input_box_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.product_and_input_box_name_tv)//名称
                TextView name;
        @InjectView(R.id.product_and_input_box_et)//数量
                EditText et;
        @InjectView(R.id.product_and_input_box_line)
        View line;
        /**
         * The watcher last attached to et, kept so the next bind can detach it.
         */
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
        public void bindData(final int position) {
            ActivityInfoItemData data = mData.get(position);
            // The divider shows on every row except the last.
            line.setVisibility(View.VISIBLE);
            if (mData != null) {
                if (position == mData.size()-1) {
                    line.setVisibility(View.GONE);
                }
            }
            // The prefix is the market_activity_item_type dictionary text for the item's type plus
            // a hyphen. The product name follows when product_id is positive; otherwise the
            // promotion name follows.
            String activity = App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-";
            // A num of zero is never written into the box; the box is cleared instead.
            if (watcher != null) {
                // The old watcher is detached before setText. Otherwise writing this row's value
                // would fire it and store the number into the entry it was bound to earlier.
                et.removeTextChangedListener(watcher);
            }
            if(data.getNum()!=0){
                et.setText(""+data.getNum());
            } else {
                et.setText("");
            }
            if (data.getProduct_id() > 0) {
                name.setText(activity   + data.getProduct_name());
            } else {
                name.setText(activity + data.getPromotion_name());
            }
            // The new watcher captures this bind's position, so edits land in mData at that index.
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty box stores 0. Other text goes through Integer.valueOf: "12" stores
                    // 12, while text that is not an int puts the stored num back.
                    if (TextUtils.isEmpty(s)) {
                        mData.get(position).setNum(0);
                    } else {
                        try {
                            // A value outside int range also fails, so typing 99999999999 restores
                            // the stored number. That setText re-enters this method with text that
                            // parses, so it ends after one extra pass.
                            mData.get(position).setNum(Integer.valueOf(s.toString()));
                        } catch (NumberFormatException e) {
                            et.setText("" + mData.get(position).getNum());
                        }
                    }
                }
            };
            et.addTextChangedListener(watcher);
        }
    }
}
