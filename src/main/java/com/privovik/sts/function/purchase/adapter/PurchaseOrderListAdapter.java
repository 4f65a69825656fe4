/*
 * Shows purchase orders as RecyclerView rows. Each row inflates one layout, and a holder binds its
 * four TextViews by annotated id. Binding fills the supplier, receiving keeper and requested
 * delivery date labels plus a coloured workflow state. The list comes from the constructor or from
 * setData, which adds to it and refreshes every row. Row taps go to the listener set through
 * setOnItemClickListener, if one is set.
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
import com.privovik.sts.function.purchase.bean.PurchaseOrder;

import java.util.ArrayList;

public class PurchaseOrderListAdapter extends RecyclerView.Adapter<PurchaseOrderListAdapter.MyViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero.
     */
    private ArrayList<PurchaseOrder> mData;
    private OnItemClickListener mListener;

    public PurchaseOrderListAdapter(Context context, ArrayList<PurchaseOrder> mData){
        this.context = context;
        this.mData = mData;
    }

    @Override
    public PurchaseOrderListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the layout's params still apply.
        return new PurchaseOrderListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.contract_show_i, parent, false));
    }

    @Override
    public void onBindViewHolder(final PurchaseOrderListAdapter.MyViewHolder holder, final int position) {
        PurchaseOrder sellOrder = mData.get(position);
        holder.textName.setText("供应商："+sellOrder.getUnit_name());
        holder.textType.setText("收货库管："+sellOrder.getLibrary_name());
        holder.textUser.setText("要求交货日期："+sellOrder.getDelivered_date());
        // Stays empty for any wf_state outside 0 to 4, so the examine text is cleared and its
        // colour is left as the recycled view had it.
        String state = "";
        switch (sellOrder.getWf_state()){
            case 0:
                state = "待提交";
                holder.examine.setTextColor(Color.parseColor("#75ddff"));
                break;
            case 1:
                state = "审核中";
                holder.examine.setTextColor(Color.parseColor("#75ddff"));
                break;
            case 2:
                state = "打回修改";
                holder.examine.setTextColor(Color.parseColor("#ff0000"));
                break;
            case 3:
                state = "审核通过";
                holder.examine.setTextColor(Color.parseColor("#00960b"));
                break;
            case 4:
                state = "审核拒绝";
                holder.examine.setTextColor(Color.parseColor("#ff0000"));
                break;
        }
        holder.examine.setText(state);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still receives clicks; the
                // position reported is the one passed to this bind.
                if (mListener != null){
                    mListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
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

    public ArrayList<PurchaseOrder> setData(ArrayList<PurchaseOrder> data){
        // A null argument replaces the list with a new empty one; otherwise items are appended,
        // e.g. 10 held plus 5 given yields 15 rows. The returned list is the adapter's own.
        if (mData == null) mData = new ArrayList<>();
        if (data == null){
            mData = new ArrayList<>();
        }else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;

    }



}
