/*
 * List adapter for picking a promotional material, built like the product pick list and using the
 * same row layout. Each bind shows promotion_name and the unit label from the "unit" dictionary,
 * and installs a click handler that returns the row's position. The listener field is checked on
 * each click, so a late setOnItemClickListener still applies.
 */
package com.privovik.sts.function.apply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order.add.ProductBean;

import java.util.ArrayList;

/**
 * Pick list of promotional materials: each row shows the material name and its unit; a tap is reported through
 * OnItemClickListener.onItemClick with the row's position.
 */
public class SelectPromotionItemAdapter extends RecyclerView.Adapter<SelectPromotionItemAdapter.MyViewHolder> {

    private Context context;
    /**
     * Rows read this list directly; if it is null, no rows are shown.
     */
    private ArrayList<ProductBean> mData;
    /**
     * Optional; taps do nothing while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public SelectPromotionItemAdapter(Context context, ArrayList<ProductBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the product pick row layout, so both pick lists look the same.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.select_product_item_adapter_layout, parent, false));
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

        TextView nameTv;
        TextView unitTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.select_product_item_name_tv);
            unitTv = (TextView) itemView.findViewById(R.id.select_product_item_unit_tv);
        }

        public void bindData(final int position) {
            ProductBean data = mData.get(position);
            // Materials are named by promotion_name, not product_name.
            nameTv.setText(data.getPromotion_name());
            // The unit code becomes a label through the "unit" dictionary; getValue is called on
            // the lookup result, so every code must have an entry there.
            unitTv.setText(App.getDictionaryItem("unit", data.getUnit()).getValue());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, not when the row is bound.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
