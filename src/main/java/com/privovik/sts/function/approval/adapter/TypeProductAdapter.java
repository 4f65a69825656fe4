/*
 * Adapter that lists products a user can pick, using the shared name/value row layout. Each row
 * shows the product name and its sale price with the yuan sign, formatted by
 * StringUtil.formatDouble. Each bind sets a click handler that reports the bound position to the
 * listener if one is set.
 */
package com.privovik.sts.function.approval.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.approval.been.TypeProductData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

/**
 * 可选产品列表：产品名称和售价，点击选择。
 */
public class TypeProductAdapter extends RecyclerView.Adapter<TypeProductAdapter.MyViewHolder> {
    private Context context;
    /**
     * Rows read this list directly; a null list yields no rows.
     */
    private ArrayList<TypeProductData> mData;
    /**
     * Optional; clicks are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public TypeProductAdapter(Context context, ArrayList<TypeProductData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The generic name/value row is reused here, with the price in its value view.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.name_value_item_layout, parent, false));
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

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name_value_item_name_tv);
            price = (TextView) itemView.findViewById(R.id.name_value_item_value_tv);
        }

        public void bindData(final int position) {
            TypeProductData data = mData.get(position);
            name.setText(data.getProduct_name());
            // The sale price is shown here, not the supply price that the contract list shows.
            price.setText("￥" + StringUtil.formatDouble(data.getSale_price()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured when the row was bound.
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
