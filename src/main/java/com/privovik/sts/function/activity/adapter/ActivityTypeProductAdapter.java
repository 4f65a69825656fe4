/*
 * Shows activity-type products in a RecyclerView, one row per ActivityTypeProduct, and reports row
 * taps and long presses to an optional OnItemClickListener. The adapter stores the caller's list
 * reference as given, so it reads whatever that list holds at bind time. Each row is inflated from
 * the competitor item layout and its views are filled by ButterKnife in the holder constructor.
 * onBindViewHolder hands all per-row work to bindData.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityTypeProduct;

import java.util.ArrayList;

/**
 * 各个活动类型的产品信息
 */

public class ActivityTypeProductAdapter extends RecyclerView.Adapter<ActivityTypeProductAdapter.MyViewHolder> {
    /**
     * Null until setOnItemClickListener is called, and both row handlers check it, so rows can be
     * tapped with no listener set.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;
    private ArrayList<ActivityTypeProduct> mData;

    public ActivityTypeProductAdapter(Context context, ArrayList<ActivityTypeProduct> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.competitor_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_product_name)
        TextView productName;
        @InjectView(R.id.item_product_img)
        ImageView img;
        @InjectView(R.id.item_product_numb)
        TextView numb;
        @InjectView(R.id.product_item_ll)
        LinearLayout item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Text color and count visibility are reset first because holders are recycled. Without
         * the reset, a row bound to a checked item would keep the highlight color when reused for
         * an unchecked one.
         */
        public void bindData(final int position) {
            productName.setTextColor(Color.parseColor("#484848"));
            numb.setVisibility(View.VISIBLE);
            ActivityTypeProduct data = mData.get(position);
            numb.setText(data.getCount() + "");
            if (data.isChecked()) {
                productName.setTextColor(Color.parseColor("#0793fc"));
            }
            // A product_id above zero makes the row show the product name. Zero or a negative id
            // falls back to the promotion name.
            if (data.getProduct_id() > 0) {
                productName.setText(data.getProduct_name());
            } else {
                productName.setText(data.getPromotion_name());
            }
            numb.setText(data.getCount() + "");

            // The handler captures the position passed to this bind, so the listener receives the
            // index the row had when it was last bound.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemLongClick(view, position);
                    }
                    // Returning false tells Android the long press was not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * The handlers read this field at click time, so a listener set after rows are bound still
     * takes effect without rebinding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
