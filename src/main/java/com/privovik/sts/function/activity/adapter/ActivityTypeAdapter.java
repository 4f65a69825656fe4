/*
 * Shows dictionary items as a grid of activity types, each with the same icon and the item's value
 * as its label. Taps go to an optional OnItemClickListener with the row position, and the adapter
 * keeps no selection of its own.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.db.DictionaryItem;

import java.util.ArrayList;

/**
 * 活动类型（字典 market_activity_type）选择网格
 */
public class ActivityTypeAdapter extends RecyclerView.Adapter<ActivityTypeAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<DictionaryItem> mData;
    /**
     * Optional; while it is unset, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ActivityTypeAdapter(Context context, ArrayList<DictionaryItem> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_type_item_layout, parent, false));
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
        ImageView icon;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.activity_type_item_iv);
            name = (TextView) itemView.findViewById(R.id.activity_type_item_name_tv);
        }

        public void bindData(final int position) {
            // Every cell uses the same icon; only the label changes from item to item.
            icon.setImageResource(R.mipmap.activity_sts);
            name.setText(mData.get(position).getValue());
            // The listener reports the position this holder was last bound with.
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
