/*
 * Drives the outgoing-management list from one of two lists, orders or applications, with isOrder
 * choosing which one is counted and bound. setData and setApplyData feed it. Within the current
 * mode, null clears the list and anything else is appended; a call for the other mode switches the
 * mode and replaces the list. Each returns the adapter's list so the caller can index clicked
 * positions into the same object.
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
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.outgoing.bean.OutGoingApply;

import java.util.ArrayList;

/**
 * 出库管理适配器
 */

public class OutGoingManagementAdapter extends RecyclerView.Adapter<OutGoingManagementAdapter.MyViewHolder> {
    private ArrayList<OrderItemModel>  mData;
    private ArrayList<OutGoingApply>  applyData;
    private Context context;
    /**
     * True while the order list is shown; only setData and setApplyData change it.
     */
    private boolean isOrder = true;
    private OnItemClickListener mListener;

    /**
     * The given list becomes the order list itself, and later setData calls append to it in place.
     */
    public OutGoingManagementAdapter(Context context, ArrayList<OrderItemModel> mData) {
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
        // Counts only the list of the current mode; a null list counts as 0.
        int i = 0;
        if(isOrder){
            if(mData != null){
                i = mData.size();
            }
        }else {
            if(applyData != null){
                i = applyData.size();
            }
        }
        return i;
    }

    public void setmListener(OnItemClickListener mListener){
        this.mListener = mListener;
    }

    public ArrayList<OrderItemModel> setData(ArrayList<OrderItemModel> data){
        if(isOrder){
            if(data == null){
                mData = new ArrayList<>();
            }else{
                mData.addAll(data);
            }
        }else {
            isOrder = true;
            if(data == null){
                mData = new ArrayList<>();
            }else{
                // On a mode switch the caller's list is adopted as it is, not copied.
                mData = data;
            }
        }
        notifyDataSetChanged();
        return mData;
    }

    public ArrayList<OutGoingApply> setApplyData(ArrayList<OutGoingApply> data){
        if(!isOrder){
            if(data == null){
                applyData = new ArrayList<>();
            }else{
                applyData.addAll(data);
            }
        }else {
            isOrder = false;
            if(data == null){
                applyData = new ArrayList<>();
            }else{
                applyData = data;
            }
        }
        notifyDataSetChanged();
        return applyData;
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
             line.setVisibility(View.GONE);
             // Only the last row shows the bottom divider. It is set to gone first because holders
             // are reused.
             if(position == getItemCount()-1){
                 line.setVisibility(View.VISIBLE);
             }
             if(isOrder){
                 OrderItemModel data = mData.get(position);
                 custTomer.setText("客户："+data.getPoint_name());
                 // Keeps the first ten characters of the date text; a shorter or null value throws
                 // here.
                 time.setText("创建时间："+data.getCreate_date().substring(0,10));
             }else {
                 OutGoingApply data = applyData.get(position);
                 custTomer.setText("客户："+data.getApply_title());
                 time.setText("创建时间："+data.getCreate_time().substring(0,10));
             }

             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Uses the position captured at bind time, and mListener must be set before
                     // any row is clicked.
                     mListener.onItemClick(v,position);
                 }
             });
         }
    }
}
