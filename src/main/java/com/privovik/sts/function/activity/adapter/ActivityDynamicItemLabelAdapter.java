/*
 * Shows one clickable label per activity item; labels can be tapped but not removed. Each row's
 * text comes from the market_activity_item_type dictionary entry for the item's type, and its
 * colour follows the item's checked flag. A tap passes the row position to the listener set
 * through setOnItemClickListener. The adapter never changes the checked flags itself, so the
 * caller must update them and refresh the adapter for a tap to show.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityDynamicData;

import java.util.ArrayList;

/**
 * 市场活动实施印证-tab  ，只能点击，不能删除
 */
public class ActivityDynamicItemLabelAdapter extends RecyclerView.Adapter<ActivityDynamicItemLabelAdapter.MyViewHolder> {

    private ArrayList<ActivityDynamicData.Item> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ActivityDynamicItemLabelAdapter(Context context, ArrayList<ActivityDynamicData.Item> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_underling_label_item_layout, viewGroup, false));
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

        @InjectView(R.id.visit_underling_label_item_name)
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


        public void bindData(final int position) {
            ActivityDynamicData.Item item = mData.get(position);
            name.setTextColor(Color.parseColor("#797979"));
            // An item whose dictionary value is 活动产品 is labelled 成交 instead; any other type shows
            // its dictionary value unchanged. The lookup result is used without a null check, so
            // every item type needs a dictionary entry.
            if (App.getDictionaryItem("market_activity_item_type", item.getActivity_item_type()).getValue().equals("活动产品")) {
                name.setText("成交");
            } else {
                name.setText(App.getDictionaryItem("market_activity_item_type", item.getActivity_item_type()).getValue());
            }
            if (item.isChecked()) {
                name.setTextColor(Color.parseColor("#2d90e3"));
            } else {
                name.setTextColor(Color.parseColor("#797979"));
            }

            // A new click listener is set on each bind and captures that bind's position; if no
            // listener is registered, taps are ignored.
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

    /**
     * Can be called after the adapter is attached, because the row listeners read this field at
     * click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
