/*
 * Shows a list of sale entries as selectable rows, each with a check image and the entry's point
 * name. onCreateViewHolder inflates the row and the holder binds its views through ButterKnife.
 * onBindViewHolder hands the position to bindData, which fills the text, resets the image and
 * installs a click handler that reports the position and marks the row. setOrderDelivery grows or
 * clears the list and redraws every row.
 */
package com.privovik.sts.function.order_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order.add.OrderAddSale;

import java.util.ArrayList;

public class OrderPopWindSourcTwoAdapter extends RecyclerView.Adapter<OrderPopWindSourcTwoAdapter.OrderPopWindSourcTwoViewHolder> {
    private Context mContext;
    private ArrayList<OrderAddSale> mOrderAddSale;
    private OnItemClickListener listener;
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later appends through setOrderDelivery also
     * show up in that list.
     */
    public OrderPopWindSourcTwoAdapter(Context context, ArrayList<OrderAddSale> data){
        this.mContext=context;
        this.mOrderAddSale=data;
    }


    @Override
    public OrderPopWindSourcTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.adapter_order_pop_wind_sourc,parent,false);
        OrderPopWindSourcTwoViewHolder viewHolder =new OrderPopWindSourcTwoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderPopWindSourcTwoViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mOrderAddSale==null?0:mOrderAddSale.size();
    }


    class OrderPopWindSourcTwoViewHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.adapter_order_pop_wind_sour)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_pop_wind_sour_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_pop_wind_sour_text)
        TextView mTextView;
        public OrderPopWindSourcTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, and a listener has to be set
                    // before any click.
                    listener.onItemClick(v,position);
                    // Only the clicked row is marked, and other rows keep their image; the next
                    // bind of this row resets it to unchecked.
                    mImageView.setBackgroundResource(R.mipmap.xuanzhong);
                }
            });
            mImageView.setBackgroundResource(R.mipmap.unchecked);
            // Concatenating with an empty string shows a null name as the text null instead of
            // throwing.
            mTextView.setText(""+mOrderAddSale.get(position).getPoint_name());
        }
    }
    /**
     * Appends the given entries and redraws all rows. A null argument instead swaps in a new empty
     * list, dropping every row. Returns the list the adapter now uses.
     */
    public ArrayList<OrderAddSale> setOrderDelivery(ArrayList<OrderAddSale> orderAddSale){
        if(mOrderAddSale==null){
            mOrderAddSale=new ArrayList<>();
        }
        if(orderAddSale==null){
            mOrderAddSale=new ArrayList<>();
        }else{
            mOrderAddSale.addAll(orderAddSale);
        }

        notifyDataSetChanged();
        return mOrderAddSale;
    }

}
