/*
 * Lists the products of a core customer contract, each with its supply price and an editable price
 * field. Each bind first detaches the holder's previous TextWatcher, fills the field from the
 * item, then attaches a new watcher tied to that item, so text in a recycled row never lands in
 * another row's item. Taps go to onItemClick, and long presses go to onItemLongClick only while
 * editing is allowed. A later setCanEdit changes the field's enabled state only when rows are
 * bound again, but it changes long presses at once.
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
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.approval.been.SeriesAlcoholContractInfoData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

/**
 * 核心客户合同的产品明细：产品、供货价和可修改的合同价格（edit_price）。setCanEdit(false) 时只显示。
 */
public class CoreCustomerContractAdapter extends RecyclerView.Adapter<CoreCustomerContractAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<SeriesAlcoholContractInfoData> mData;
    /**
     * Optional; while it is null, taps and long presses report nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to editable; it is read when a row is bound and again on each long press.
     */
    private boolean canEdit = true;

    public CoreCustomerContractAdapter(Context context, ArrayList<SeriesAlcoholContractInfoData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.core_customer_contract_item_layout, parent, false));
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
        TextView name;
        TextView price;
        EditText editPrice;
        /**
         * The watcher now attached to editPrice, kept so the next bind can remove it before
         * changing the text.
         */
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.core_customer_contract_item_name_tv);
            price = (TextView) itemView.findViewById(R.id.core_customer_contract_item_price_tv);
            editPrice = (EditText) itemView.findViewById(R.id.core_customer_contract_item_edit_price_et);
        }

        public void bindData(final int position) {
            final SeriesAlcoholContractInfoData data = mData.get(position);
            name.setText(data.getProduct_name());
            price.setText("供货价：￥" + StringUtil.formatDouble(data.getPrice()));
            // Removing it first matters, because setText would otherwise fire the old watcher and
            // write this row's text into the previously bound item.
            if (watcher != null) {
                editPrice.removeTextChangedListener(watcher);
            }
            // A stored price of 0 or less shows an empty field; a positive one is shown through
            // StringUtil.formatDouble.
            editPrice.setText(data.getEdit_price() > 0 ? StringUtil.formatDouble(data.getEdit_price()) : "");
            // A disabled field still shows the price but takes no input.
            editPrice.setEnabled(canEdit);
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 空白按 0 计，提交时 0 表示沿用供货价
                    if (TextUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
                        // A lone "." is also treated as 0, since Double.valueOf cannot parse it.
                        data.setEdit_price(0);
                    } else {
                        // Example: "12." is stored as 12.0 and "12.50" as 12.5.
                        data.setEdit_price(Double.valueOf(s.toString()));
                    }
                }
            };
            // It is attached after setText, so filling the field does not itself write back to the
            // item.
            editPrice.addTextChangedListener(watcher);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (canEdit && onItemClickListener != null) {
                        onItemClickListener.onItemLongClick(v, position);
                    }
                    // True consumes the long press even when nothing was reported, so no other
                    // long-click handling runs.
                    return true;
                }
            });
        }
    }
}
