/*
 * Lists outgoing applications alone in a RecyclerView, one row each, showing the point name and
 * the creation date, and passes clicks to an OnItemClickListener by position. setData appends each
 * non-null page to the adapter's list and clears the list on null, returning the list so the
 * caller can share it.
 */
package com.privovik.sts.function.outgoing.adapter;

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
import com.privovik.sts.function.outgoing.bean.OutGoingApply;

import java.util.ArrayList;

/**
 * 出库管理适配器
 */

public class OutGoingManagementApplyAdapter extends RecyclerView.Adapter<OutGoingManagementApplyAdapter.MyViewHolder> {
    private ArrayList<OutGoingApply>  mData;
    private Context context;
    private OnItemClickListener mListener;

    public OutGoingManagementApplyAdapter(Context context, ArrayList<OutGoingApply> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.out_going_management_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setmListener(OnItemClickListener mListener){
        this.mListener = mListener;
    }

    public ArrayList<OutGoingApply> setData(ArrayList<OutGoingApply> data){
        // A null list from the constructor is replaced before appending, so the first page never
        // meets a null list.
        if(mData == null){
            mData = new ArrayList<>();
        }
        // On null a new empty list replaces the old one. The old list object is left as it was, so
        // only the returned list matches what the adapter shows.
        if(data == null){
            mData = new ArrayList<>();
        }else{
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.out_going_bottom_line)
        View line;
        @InjectView(R.id.out_going_item_customer)
        TextView custTomer;
        @InjectView(R.id.out_going_item_time)
        TextView  time;
         public MyViewHolder(View itemView) {
             super(itemView);
             ButterKnife.inject(this,itemView);
         }
         public void bindData(final int position){
             OutGoingApply data = mData.get(position);
             line.setVisibility(View.GONE);
             // The divider appears only under the last row. It is hidden first because a reused
             // holder may have shown it.
             if(position == mData.size()-1){
                 line.setVisibility(View.VISIBLE);
             }
             custTomer.setText("客户："+data.getPoint_name());
             // Shows the first ten characters of create_time; a shorter or null value throws.
             time.setText("创建时间："+data.getCreate_time().substring(0,10));
             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     mListener.onItemClick(v,position);
                 }
             });
         }
    }
}
