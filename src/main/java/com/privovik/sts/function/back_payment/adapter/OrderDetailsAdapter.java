/*
 * Shows the product lines of an order in a RecyclerView, one row per Details record, with the
 * product name, unit price and sent quantity. The holder reads the adapter's list at its bind
 * position. orderDetails appends records, or clears them on null, and then refreshes all rows.
 */
package com.privovik.sts.function.back_payment.adapter;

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
import com.privovik.sts.function.back_payment.been.Details;

import java.util.ArrayList;

/**
 * 功    能: 订单详情
 */

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsAdapterViewHolder>{

    private Context mContext;
    private ArrayList<Details> mDetails;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself, and the list may be null.
     */
    public OrderDetailsAdapter(Context context,ArrayList<Details> details){
        mContext = context;
        mDetails = details;
    }
    @Override
    public OrderDetailsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.order_details_adapter, parent, false);
        OrderDetailsAdapterViewHolder mOrderDetailsAdapterViewHolder = new OrderDetailsAdapterViewHolder(rootView);
        return mOrderDetailsAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderDetailsAdapterViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return mDetails == null ? 0 : mDetails.size();
    }
    /**
     * Returns the list now in use; for example, 2 existing rows plus 3 new records give 5 rows,
     * and null gives 0.
     */
    public ArrayList<Details> orderDetails(ArrayList<Details> details){
        if (mDetails == null) {
            mDetails = new ArrayList<>();
        }
        if (details == null) {
            mDetails = new ArrayList<>();
        } else {
            mDetails.addAll(details);
        }
        notifyDataSetChanged();
        return mDetails;
    }
    class OrderDetailsAdapterViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.order_details_text01)
        TextView mTextView01;
        @InjectView(R.id.order_details_text02)
        TextView mTextView02;
        @InjectView(R.id.order_details_text03)
        TextView mTextView03;

        public OrderDetailsAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        /**
         * String concatenation turns a null name, price or quantity into the text "null" instead
         * of throwing; the quantity is followed by the unit "瓶".
         */
        private void bindData(final int position){
            mDetails.get(position).getProduct_name();
            mTextView01.setText(""+mDetails.get(position).getProduct_name());
            mTextView02.setText("单价： "+mDetails.get(position).getPrice());
            mTextView03.setText("数量： "+mDetails.get(position).getSend_num()+"瓶");

        }
    }
}
