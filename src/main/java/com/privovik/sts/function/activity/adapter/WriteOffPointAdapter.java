/*
 * Lists the points a write-off can be charged to, and reports taps by row position. It reuses
 * activity_dot_item_layout but hides the radio button and location, so each row shows only the
 * point name. A divider appears under every row except the last. Which point gets picked is left
 * to the listener given to setOnItemClickListener. That listener is read on every click, so it can
 * be set or replaced at any time.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.WriteOffPointData;

import java.util.ArrayList;

/**
 * 活动核销时可选的承担网点列表
 */
public class WriteOffPointAdapter extends RecyclerView.Adapter<WriteOffPointAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<WriteOffPointData> mData;
    /**
     * This may stay null. Taps are then ignored, because the click handler checks for null first.
     */
    private OnItemClickListener onItemClickListener;

    public WriteOffPointAdapter(Context context, ArrayList<WriteOffPointData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dot_item_layout, parent, false));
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
        RadioButton mRb;
        TextView name;
        TextView location;
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRb = (RadioButton) itemView.findViewById(R.id.activity_dot_item_checked_rb);
            name = (TextView) itemView.findViewById(R.id.activity_dot_item_dot_name_tv);
            location = (TextView) itemView.findViewById(R.id.activity_dot_item_dot_location_tv);
            line = itemView.findViewById(R.id.activity_dot_line_v);
        }

        public void bindData(final int position) {
            WriteOffPointData data = mData.get(position);
            // The shared row layout has a radio button and a location line, but this list only
            // needs the name, so both are hidden.
            mRb.setVisibility(View.GONE);
            name.setText(data.getPoint_name());
            location.setVisibility(View.GONE);
            // The divider is dropped only on the last row. With 4 items, positions 0 to 2 show it
            // and position 3 does not.
            line.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
            // A fresh handler is attached on each bind, so a recycled row reports the position it
            // was bound to most recently.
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
