/*
 * Shows a list of FiveCodeItemData rows, each with a product name, a price and a quantity, in
 * either an editable or a read-only form. The holder reads the adapter's shared mData and isDetail
 * each time it binds. In edit mode, every change to a quantity box writes the parsed count back
 * into the item and asks the hosting activity to recompute its money total. A tap on a row's
 * delete icon goes to the OnItemClickListener with that row's position. The constructor keeps the
 * caller's list itself, so a caller that changes it must notify the adapter.
 */
package com.privovik.sts.function.approval.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.approval.FiveCodeContractAddActivity;
import com.privovik.sts.function.approval.been.FiveCodeItemData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class FiveCodeProductAdapter extends RecyclerView.Adapter<FiveCodeProductAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<FiveCodeItemData> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * When true, rows show the count as plain text and hide the delete icon. Rows already on
     * screen change only when they are bound again.
     */
    private boolean isDetail = false;

    public FiveCodeProductAdapter(Context activity, ArrayList<FiveCodeItemData> mData) {
        this.context = activity;
        this.mData = mData;
    }

    @Override
    public FiveCodeProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.five_code_product_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final FiveCodeProductAdapter.MyViewHolder holder, final int position) {

        holder.bindData(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {

        return null == mData ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.five_code_product_adapter_delete_iv)
        ImageView deleteIv;
        @InjectView(R.id.five_code_product_adapter_product_name_tv)
        TextView productNameTv;
        @InjectView(R.id.five_code_product_adapter_product_price_tv)
        TextView priceTv;
        @InjectView(R.id.five_code_product_adapter_bottom_v)
        View bottomV;
        @InjectView(R.id.five_code_product_adapter_product_count_et)
        EditText productCountEt;
        @InjectView(R.id.five_code_product_adapter_product_count_tv)
        TextView productCountTv;
        private FiveCodeItemData data;
        /**
         * The watcher this holder last added to productCountEt, kept so that the next bind can
         * remove it.
         */
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            data = mData.get(position);
            // All visibilities are reset first because holders are reused. Otherwise a holder last
            // used for the final row, or in detail mode, would keep its hidden views.
            bottomV.setVisibility(View.VISIBLE);
            deleteIv.setVisibility(View.VISIBLE);
            productCountTv.setVisibility(View.GONE);
            productCountEt.setVisibility(View.VISIBLE);
            if (isDetail) {
                deleteIv.setVisibility(View.GONE);
                productCountEt.setVisibility(View.GONE);
                productCountTv.setVisibility(View.VISIBLE);
                productCountTv.setText(data.getNums() + "");
            } else {
                // The old watcher is removed before setText and the new one is added only after
                // it. This stops the program's own text change from writing into data and calling
                // refreshMoney, and it stops watchers piling up on a reused holder.
                if (watcher != null) {
                    productCountEt.removeTextChangedListener(watcher);
                }
                productCountEt.setText(data.getNums() + "");
                productCountEt.addTextChangedListener(watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    // Runs after each edit. The cast below requires the adapter's context to be a
                    // FiveCodeContractAddActivity, whose refreshMoney then works from the updated
                    // counts.
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty box counts as 0. Text that does not parse as an int also
                        // counts as 0.
                        if (TextUtils.isEmpty(editable.toString())) {
                            data.setNums(0);
                        } else {
                            try {
                                // An entry beyond int range, such as 3000000000, also throws here
                                // and is stored as 0.
                                data.setNums(Integer.valueOf(editable.toString()));
                            } catch (NumberFormatException e) {
                                data.setNums(0);
                            }
                        }
                        ((FiveCodeContractAddActivity) context).refreshMoney();
                    }
                });
            }
            productNameTv.setText(data.getProduct_name());
            priceTv.setText("￥" + StringUtil.formatDouble(data.getPrice()));
            // Only the last row hides its bottom view. With three items, only position 2 hides it.
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            // The listener receives the position captured at bind time. Nothing happens when no
            // listener is set.
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });
        }
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    /**
     * Returns the adapter's own list, so counts typed into rows can be read back from it.
     */
    public ArrayList<FiveCodeItemData> getmData() {
        return mData;
    }
}
