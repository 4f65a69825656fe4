/*
 * Shows the orders of one date group, one row per order. A row shows the order's delivery state as
 * a coloured badge, whether it is a return order, the point's name and address, and the amount
 * still waiting for stock. Rows are filled by position from mOrderListFragmentBeen, and a tap on a
 * row's background is passed to the listener set through setmListener. The outer adapter creates
 * one of these per group and sets that listener.
 */
package com.privovik.sts.function.order_pilot.adapter;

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
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;

import java.util.ArrayList;

/**
 * 类描述：订单的的fragment2适配器
 */
public class OrderListActivityTwoAdapter extends RecyclerView.Adapter<OrderListActivityTwoAdapter.OrderListActivityTwoViewHolder> {
    private Context mContext;
    /**
     * The caller's list is used as given. Its size sets the row count, and it is read by index in
     * bindData.
     */
    private ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen;

    private OnItemClickListener listener;

    /**
     * bindData calls this listener with no null check, so it has to be set before rows are shown.
     */
    public void setmListener(OnItemClickListener l) {
        listener = l;
    }

    public OrderListActivityTwoAdapter(Context mContext, ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen) {
        this.mContext = mContext;
        this.mOrderListFragmentBeen = mOrderListFragmentBeen;
    }


    @Override
    public OrderListActivityTwoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_activity_two, parent, false);
        OrderListActivityTwoViewHolder orderListActivityTwoViewHolder = new OrderListActivityTwoViewHolder(view);

        return orderListActivityTwoViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderListActivityTwoViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list of rows.
        return mOrderListFragmentBeen == null ? 0 : mOrderListFragmentBeen.size();
    }


    class OrderListActivityTwoViewHolder extends RecyclerView.ViewHolder {
        //标志
        @InjectView(R.id.adapter_order_list_activity_two_logo_img)
        ImageView mImageB;
        //标志标题
        @InjectView(R.id.adapter_order_list_activity_two_logo_tv)
        TextView mImageTitle;
        //分销商
        @InjectView(R.id.adapter_order_list_activity_two_reseller)
        TextView mTextB;
        //标题B
        @InjectView(R.id.adapter_order_list_activity_two_title)
        TextView mTextBackB;
        //地址
        @InjectView(R.id.adapter_order_list_activity_two_money01)
        TextView mAddressB;
        //金额
        @InjectView(R.id.adapter_order_list_activity_two_money02)
        TextView mAddressMoney;
        //点击的背景
        @InjectView(R.id.adapter_order_list_two)
        LinearLayout mLinearLayout;

        public OrderListActivityTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The position is captured in the click handler, so the listener receives the index within
         * this group.
         */
        public void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            //stock_send_state：1-未发货,2-部分发货,3-全部发货
            switch (mOrderListFragmentBeen.get(position).getStock_send_state()) {
                case 1:
                    //红色未发货
                    mImageB.setImageResource(R.drawable.round_red_bg);
                    mImageTitle.setText("未发货");
                    break;
                case 2:
                    //绿色部分发货
                    mImageB.setImageResource(R.drawable.round_green_bg);
                    mImageTitle.setText("部分\n发货");
                    break;
                case 3:
                    //蓝色全部发货
                    mImageB.setImageResource(R.drawable.round_blue_bg);
                    mImageTitle.setText("全部\n发货");
                    break;
                // Any other value leaves the badge unchanged, so a recycled row can keep the state
                // of the order it showed before.
                default:
                    break;
            }


            //order_type为4时是退货订单
            if (mOrderListFragmentBeen.get(position).getOrder_type() == 4) {
                mTextBackB.setVisibility(View.VISIBLE);
                // The text depends only on whether a related order id is present, not on its
                // value.
                if (mOrderListFragmentBeen.get(position).getRelated_order_id() != null) {
                    mTextBackB.setText("关联订单退货");
                } else {
                    mTextBackB.setText("无关联订单退货");
                }
            } else {
                mTextBackB.setVisibility(View.GONE);
            }
            // The point name is set without a null check and goes straight to setText.
            mTextB.setText(mOrderListFragmentBeen.get(position).getPoint_name());

            //地址
            if (mOrderListFragmentBeen.get(position).getPoint_address() == null) {
                mAddressB.setText("");

            } else {
                mAddressB.setText(mOrderListFragmentBeen.get(position).getPoint_address().toString());

            }


            //总额
            mAddressMoney.setText(mOrderListFragmentBeen.get(position).getWait_stock_money() + "");

        }
    }

}
