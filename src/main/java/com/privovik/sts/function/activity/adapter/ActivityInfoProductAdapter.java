/*
 * Shows the product and promotion items of an activity in a RecyclerView, with one
 * ActivityInfoItemData per row showing a name, a quantity and an optional memo. Binding is done by
 * MyViewHolder.bindData, which reads the enclosing adapter's mData by position. Row clicks are
 * reported to an optional OnItemClickListener.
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

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;

import java.util.ArrayList;

public class ActivityInfoProductAdapter extends RecyclerView.Adapter<ActivityInfoProductAdapter.MyViewHolder> {
    private android.content.Context context;
    private ArrayList<ActivityInfoItemData> mData;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is held by reference and may be null, which shows no rows.
     */
    public ActivityInfoProductAdapter(android.content.Context context, ArrayList<ActivityInfoItemData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_info_product_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_create_product_name_tv)
        TextView productName;
        @InjectView(R.id.activity_create_product_number_tv)
        TextView productNumber;
        @InjectView(R.id.activity_create_product_hint_tv)//说明
                TextView hintTv;
        @InjectView(R.id.activity_create_product_line_v)//底部分割线
                View line;
        private ActivityCreateProductContentAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Memo and divider visibility are set on every bind because holders are reused; the memo
         * appears only when its text is not empty.
         */
        public void bindData(final int position) {
            ActivityInfoItemData data = mData.get(position);
            hintTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getMemo())) {
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText(data.getMemo());
            }
            line.setVisibility(View.VISIBLE);
            // With 3 items, only position 2 drops its divider.
            if (position == mData.size()-1) {
                line.setVisibility(View.GONE);
            }
            // promotion_id is tested before product_id, so a line that carries both shows the
            // promotion name.
            if (data.getPromotion_id() > 0) {//活动
                productName.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()) + "-" + data.getPromotion_name());
            } else if (data.getProduct_id() > 0) {
                productName.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()) + "-" + data.getProduct_name());
            }
            // The quantity is shown on every row, turned into text by concatenating it with an
            // empty string.
            productNumber.setText("" + data.getNum());
            // The click handler reports the position captured when this row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
