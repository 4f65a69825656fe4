/*
 * Shows one activity type's product entries as rows labelled with a fixed title.
 * onCreateViewHolder inflates the row layout, onBindViewHolder hands the position to the holder,
 * and bindData fills the row from mData. An empty or null list falls back to a single row that
 * shows only the title. Every row click reports the constructor's index to the listener set
 * through setOnItemClickListener.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityTypeProduct;

import java.util.ArrayList;

/**
 * 活动创建产品竞品详情Adapter
 */
public class ActivityCreateProductContentAdapter extends RecyclerView.Adapter<ActivityCreateProductContentAdapter.MyViewHolder> {
    private ArrayList<ActivityTypeProduct> mData;
    private Context context;
    private String title;
    private OnItemClickListener onItemClickListener;
    /**
     * Passed to the listener on every row click, so all rows of one adapter report the same value
     * rather than their own position.
     */
    private int index;

    public ActivityCreateProductContentAdapter(Context context, ArrayList<ActivityTypeProduct> activityTypeProducts, String title, int index) {
        this.context = context;
        this.mData = activityTypeProducts;
        this.title = title;
        this.index = index;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_create_product_content_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, so the title appears alone; otherwise there
        // is one row per entry.
        return mData == null || mData.size() == 0 ? 1 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_create_product_content_name_tv)
        TextView productName;
        @InjectView(R.id.activity_create_product_content_number_tv)
        TextView productNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * 绑定数据
         */
        public void bindData(final int position) {
            itemView.setClickable(false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener is read when the click happens, so one set after binding
                        // still receives clicks.
                        onItemClickListener.onItemClick(v, index);
                    }
                }
            });
            if (mData != null && mData.size() != 0) {
                ActivityTypeProduct activityTypeProduct = mData.get(position);
                // The label is the title, a dash, then the product name, or the promotion name
                // when the product name is empty; e.g. title "A", an empty product name and
                // promotion "B" give "A-B".
                if (TextUtils.isEmpty(activityTypeProduct.getProduct_name())) {
                    productName.setText(title + "-" + activityTypeProduct.getPromotion_name());
                } else {
                    productName.setText(title + "-" + activityTypeProduct.getProduct_name());
                }
                // Concatenating with an empty string hands setText text built from the count.
                productNumber.setText(activityTypeProduct.getCount() + "");
            } else {
                // Only the name is set here; the count view keeps whatever text it already holds.
                productName.setText(title);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
