/*
 * Ranks customer points by how many days they have gone without an order, one numbered row per
 * point. setmData appends records, sorts the whole list, then refreshes the view. bindData reads
 * the sorted mData, so row numbers follow that order. Clicks on a whole row go to the listener set
 * through setmClickListener, with the row position.
 */
package com.privovik.sts.function.dot.adapter;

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
import com.privovik.sts.function.dot.bean.DotReportData;

import java.util.ArrayList;

public class DotTypeCountAdapter extends RecyclerView.Adapter<DotTypeCountAdapter.MyViewHolder> {

    private ArrayList<DotReportData> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public DotTypeCountAdapter(Context context, ArrayList<DotReportData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.dot_type_count_item_layout, parent, false));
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
        @InjectView(R.id.dot_type_count_item_name)
        TextView name;
        @InjectView(R.id.dot_type_count_item_numb)
        TextView numb;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            DotReportData data = mData.get(position);
            // Numbers start at 1, so position 0 shows "1. " before the point name.
            name.setText((position + 1) + ". " + data.getPoint_name());
            // A null day count means the point has never ordered, and that text is shown instead
            // of a number of days.
            if (data.getDay_num() == null) {
                numb.setText("从未下单");
            } else {
                numb.setText(data.getDay_num() + "天未下单");
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    /**
     * Appends bean to the current list, or replaces the list with a new empty one when bean is
     * null. A list passed to the constructor is the same object, so appends also land in it.
     * Returns the list it keeps.
     */
    public ArrayList<DotReportData> setmData(ArrayList<DotReportData> bean) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (bean == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(bean);
        }
        // Bubble sort by day count, ascending, with null counts moved to the end: a pair swaps
        // when the right count is non-null and the left is null or larger. Example: [null, 5, 2]
        // becomes [5, 2, null] after the first pass and [2, 5, null] after the second.
        for (int i = 0; i < mData.size() - 1; i++) {
            for (int j = 1; j < mData.size() - i; j++) {
                if (mData.get(j).getDay_num() != null) {
                    if (mData.get(j - 1).getDay_num() == null || mData.get(j - 1).getDay_num().compareTo(mData.get(j).getDay_num()) > 0) {
                        DotReportData temp = mData.get(j - 1);
                        mData.set(j - 1, mData.get(j));
                        mData.set(j, temp);
                    }
                }
            }
        }
        notifyDataSetChanged();
        return mData;
    }

    public void setmClickListener( OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
