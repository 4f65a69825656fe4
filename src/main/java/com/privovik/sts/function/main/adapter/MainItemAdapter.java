/*
 * Lists the index entries of one main-screen category, drawing each with a MainItemView given its
 * name, result and budget. Row taps are passed with the row's position to an optional
 * OnItemClickListener, which MainAdapter uses to open the matching report.
 */
package com.privovik.sts.function.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.main.bean.MainData;
import com.privovik.sts.function.main.view.MainItemView;

import java.util.ArrayList;

public class MainItemAdapter extends RecyclerView.Adapter<MainItemAdapter.MyViewHolder> {

    private ArrayList<MainData.ItemInfoBean> mData;
    private Context context;

    /**
     * Returns the same list reference the constructor received, not a copy.
     */
    public ArrayList<MainData.ItemInfoBean> getData() {
        return mData;
    }

    public MainItemAdapter(Context context, ArrayList<MainData.ItemInfoBean> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.main_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Stays null until it is set, and taps are ignored while it is null. The click handler reads
     * this field at tap time, so it can be set after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.main_item_miv)
        MainItemView mainItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final MainData.ItemInfoBean data = mData.get(position);
            mainItemView.setName(data.getIndex_name());
            // The "费用使用" index is drawn with mode 2 and every other index with mode 1. Result and
            // budget are cast to long before being passed.
            if(!"费用使用".equals(data.getIndex_name())) {
                mainItemView.setData((long) data.getResult(), (long) data.getBudget(),1);
            }else {
                mainItemView.setData((long) data.getResult(), (long) data.getBudget(),2);
            }
            // The listener reports the position this holder was bound with, and MainAdapter uses
            // that number to index the same item_info list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }
}
