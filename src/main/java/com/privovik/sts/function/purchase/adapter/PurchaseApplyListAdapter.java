/*
 * Lists purchase applications in a RecyclerView, one row per application. Each row shows the
 * department, the applicant, the delivery date and a colored approval-state label.
 * onBindViewHolder fills a row from mData by position and reports taps to the listener set by
 * setOnItemClickListener, which is read at click time. setData appends to or empties the list and
 * asks for a full redraw.
 */
package com.privovik.sts.function.purchase.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.purchase.bean.PurchaseApply;

import java.util.ArrayList;

public class PurchaseApplyListAdapter extends RecyclerView.Adapter<PurchaseApplyListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<PurchaseApply> mData;
    private OnItemClickListener mListener;

    public PurchaseApplyListAdapter(Context context,ArrayList<PurchaseApply> data){
        this.context=context;
        this.mData=data;
    }

    @Override
    public PurchaseApplyListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.contract_show_i,parent,false));
    }

    @Override
    public void onBindViewHolder(final PurchaseApplyListAdapter.MyViewHolder holder, final int position) {
        // position must be within mData. getItemCount returns 0 for a null list, so binding never
        // starts in that case.
        PurchaseApply item = mData.get(position);
        holder.textName.setText("申请部门：" + item.getOrg_name());
        holder.textType.setText("申请人：" + item.getUser_name());
        holder.textUser.setText("交货日期：" + item.getDelivered_date());
        String tv = "";
        // Maps wf_state codes to labels and colors: 0 awaiting submission and 1 under review in
        // light blue, 2 sent back for changes and 4 rejected in red, 3 approved in green. Any
        // other value shows an empty label and leaves the text color as it was on the reused view.
        switch (item.getWf_state()){
            case 0:
                tv = "待提交";
                holder.examine.setTextColor(Color.parseColor("#75ddff"));
                break;
            case 1:
                tv = "审核中";
                holder.examine.setTextColor(Color.parseColor("#75ddff"));
                break;
            case 2:
                tv = "打回修改";
                holder.examine.setTextColor(Color.parseColor("#ff0000"));
                break;
            case 3:
                tv = "审核通过";
                holder.examine.setTextColor(Color.parseColor("#00960b"));
                break;
            case 4:
                tv = "审核拒绝";
                holder.examine.setTextColor(Color.parseColor("#ff0000"));
                break;
        }
        holder.examine.setText(tv);
        // Reports the row view and the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onItemClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size():0;
    }

    /**
     * 刷新数据
     * @param data
     * @return
     */
    public ArrayList<PurchaseApply> setData(ArrayList<PurchaseApply> data){
        if(mData == null){
            mData = new ArrayList<>();
        }
        // Non-null data is appended rather than swapped in, so 3 rows plus 2 new ones gives 5.
        // mData starts as the list given to the constructor, so appending also grows that caller's
        // list. Null data replaces mData with a new empty list.
        if(data == null){
            mData = new ArrayList<>();
        }else{
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return  mData;
    }

    /**
     * 设置点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.text_name)
        TextView textName;
        @InjectView(R.id.text_type)
        TextView textType;
        @InjectView(R.id.text_user)
        TextView textUser;
        @InjectView(R.id.text_name_examine)
        TextView examine;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
