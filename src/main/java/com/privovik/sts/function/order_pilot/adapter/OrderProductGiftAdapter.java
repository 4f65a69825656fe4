/*
 * Declares a RecyclerView adapter for gift rows that inflates adapter_order_product_gift and binds
 * its views through ButterKnife. It holds no data list. getItemCount reports zero and
 * onBindViewHolder does nothing, so the list it drives shows no rows.
 */
package com.privovik.sts.function.order_pilot.adapter;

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
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;//接受一个外部调用赋值
    }

    /**
     * Only the context is kept, and it is used to get the LayoutInflater for each new row.
     */
    public OrderProductGiftAdapter(Context context) {
        mContext = context;
    }

    @Override
    public OrderProductGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_product_gift, parent, false);
        OrderProductGiftViewHolder orderProductGiftViewHolder = new OrderProductGiftViewHolder(view);
        return orderProductGiftViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderProductGiftViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class OrderProductGiftViewHolder extends RecyclerView.ViewHolder {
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
            ButterKnife.inject(this, itemView);
        }

        /**
         * Sets a fixed label on mText01 and passes a hex colour string and true to its setColor
         * and drawCycle methods. A tap on the row reports the view and the captured position to
         * the listener.
         */
        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            mText01.setText("买10赠1");
            mText01.setColor("#ff9090");
            mText01.drawCycle(true);
        }
    }
}
