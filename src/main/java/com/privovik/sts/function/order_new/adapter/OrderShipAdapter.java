/*
 * Lists shipping entries, one row per item, each showing a numbered point name and a formatted
 * waiting-stock amount. The adapter owns the list and a click listener. Each bind installs a
 * handler that passes the row's position to the listener. setOrderShipAdapter appends new entries,
 * or clears the list, before redrawing every row.
 */
package com.privovik.sts.function.order_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order_new.been.OrderShippingListFragmentBeen;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderShipAdapter extends RecyclerView.Adapter<OrderShipAdapter.OrderShipViewHolder> {
    private Context mContext;
    private ArrayList<OrderShippingListFragmentBeen>mOrderShippingListFragmentBeen;
    private OnItemClickListener listener;
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list by reference, so appends made later also change that list.
     */
    public OrderShipAdapter(Context context, ArrayList<OrderShippingListFragmentBeen> data){
        this.mContext=context;
        this.mOrderShippingListFragmentBeen=data;
    }

    @Override
    public OrderShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.adapter_order_ship,parent,false);
        OrderShipViewHolder viewHolder =new OrderShipViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderShipViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mOrderShippingListFragmentBeen==null?0:mOrderShippingListFragmentBeen.size();
    }


    class OrderShipViewHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.adapter_order_ship_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_ship_tv01)
        TextView textView01;
        @InjectView(R.id.adapter_order_ship_tv02)
        TextView textView02;
        public OrderShipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 // Reports the position captured at bind time; a listener must be set before any
                 // click.
                 listener.onItemClick(v,position);
                }
            });
            // Numbers rows from one, so position 0 with name A shows "1. A".
            textView01.setText((position+1)+". "+mOrderShippingListFragmentBeen.get(position).getPoint_name());

            // The pattern groups thousands and keeps two decimals, so 1234.5 becomes 1,234.50 and
            // 0 becomes 0.00.
            DecimalFormat df = new DecimalFormat("#,##0.00");
            textView02.setText(""+df.format(mOrderShippingListFragmentBeen.get(position).getWait_stock_money()));
        }
    }

    /**
     * Appends the given entries to the current list, creating the list if needed, then redraws
     * every row. Passing null swaps in a new empty list instead, dropping all rows. Returns the
     * list the adapter now uses.
     */
    public ArrayList<OrderShippingListFragmentBeen> setOrderShipAdapter(ArrayList<OrderShippingListFragmentBeen> orderShipAdapter){
        if(mOrderShippingListFragmentBeen==null){
            mOrderShippingListFragmentBeen=new ArrayList<>();
        }
        if(orderShipAdapter==null){
            mOrderShippingListFragmentBeen=new ArrayList<>();
        }else{
            mOrderShippingListFragmentBeen.addAll(orderShipAdapter);
        }

        notifyDataSetChanged();
        return mOrderShippingListFragmentBeen;
    }

}
