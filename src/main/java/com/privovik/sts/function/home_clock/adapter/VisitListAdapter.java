/*
 * Lists visit records in a RecyclerView, one row per VisitClockData showing its reformatted sign
 * time and its actual address, and forwards a row tap with its position to an optional listener.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.home_clock.bean.VisitClockData;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 描述：拜访记录
 */
public class VisitListAdapter extends RecyclerView.Adapter<VisitListAdapter.MyViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference; null counts as an empty list.
     */
    private ArrayList<VisitClockData> mData;
    private Context context;

    public VisitListAdapter(Context context, ArrayList<VisitClockData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_clock_visit_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.home_clock_visit_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.home_clock_visit_item_address_tv)
        TextView addressTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Reads the item straight from mData by position, so mData must match what RecyclerView
         * was last told about.
         */
        public void bindData(final int position) {
            VisitClockData data = mData.get(position);

            // sign_time is parsed by TimeUtil.stringToDate and written back as year, month and
            // day, a full-width space, then hours and minutes.
            timeTv.setText(TimeUtil.dateToString(TimeUtil.stringToDate(data.getSign_time()), "yyyy年MM月dd日　HH:mm"));
            addressTv.setText(data.getLocation_address());
            // A new listener is set on each bind so the captured position matches the row's
            // current item; with no listener set, taps are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ( onItemClickListener != null ) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
