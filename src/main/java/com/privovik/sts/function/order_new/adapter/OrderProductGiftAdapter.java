/*
 * Inflates the gift row layout and wraps it in a holder whose four views are bound by ButterKnife.
 * It keeps a click listener set through setmListener but holds no item list of its own, so
 * getItemCount and onBindViewHolder alone decide what the RecyclerView shows and fills.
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
import com.privovik.sts.view.TextViewSelView;

public class OrderProductGiftAdapter extends RecyclerView.Adapter<OrderProductGiftAdapter.OrderProductGiftViewHolder> {
    private Context mContext;
    /**
     * Receives row clicks; it stays null until setmListener is called.
     */
    private OnItemClickListener listener;
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OrderProductGiftAdapter(Context context){
        this.mContext=context;
    }
    @Override
    public OrderProductGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the row to it.
        View view =LayoutInflater.from(mContext).inflate(R.layout.adapter_order_product_gift,parent,false);
        OrderProductGiftViewHolder viewHolder =new OrderProductGiftViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderProductGiftViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    class OrderProductGiftViewHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.adapter_order_product_gift)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_product_gift_01)
        TextViewSelView mText01;
        @InjectView(R.id.adapter_order_product_gift_02)
        TextView mText02;
        @InjectView(R.id.adapter_order_product_gift_03)
        TextView mImage;
        public OrderProductGiftViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this call.
            ButterKnife.inject(this,itemView);
        }

        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,position);
                }
            });
            mText01.setText("买10赠1");
            mText01.setColor("#ff9090");
            mText01.drawCycle(true);

        }

    }
}
