/*
 * Lists the orders of one day group, one row each. A row shows a coloured shipping-state badge, a
 * return-order label, the point name and address, and the getWait_stock_money value.
 * OrderListActivityAdapter builds one adapter per group, gives it a copy of the group's items and
 * sets its listener before attaching it. Taps on a row go to that listener with the row index.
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
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;

import java.util.ArrayList;

/**
 * 收发货选择订单界面适配器
 *
 */
public class OrderListActivityTwoAdapter extends RecyclerView.Adapter<OrderListActivityTwoAdapter.OrderListActivityTwoViewHolder> {
    private ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen;
    private Context mContext;
    /**
     * Must be set before any row is tapped; OrderListActivityAdapter sets it right after
     * construction.
     */
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener onItemClickListener)

    {
        this.listener = onItemClickListener;
    }

    public OrderListActivityTwoAdapter(Context mContext, ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen) {
        this.mContext = mContext;
        this.mOrderListFragmentBeen = mOrderListFragmentBeen;
    }

    @Override
    public OrderListActivityTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        return mOrderListFragmentBeen == null ? 0 : mOrderListFragmentBeen.size();
    }

    class OrderListActivityTwoViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_list_activity_two_logo_img)
        ImageView mImageB;
        @InjectView(R.id.adapter_order_list_activity_two_logo_tv)
        TextView mImageTitle;
        @InjectView(R.id.adapter_order_list_activity_two_reseller)
        TextView mTextB;
        @InjectView(R.id.adapter_order_list_activity_two_title)
        TextView mTextBackB;
        @InjectView(R.id.adapter_order_list_activity_two_money01)
        TextView mAddressB;
        @InjectView(R.id.adapter_order_list_activity_two_money02)
        TextView mAddressMoney;
        @InjectView(R.id.adapter_order_list_two)
        LinearLayout mLinearLayout;

        public OrderListActivityTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {

            // The handler captures the bound position, which OrderListActivityAdapter uses as the
            // index into the day group's list.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            //发货状态
            switch (mOrderListFragmentBeen.get(position).getStock_send_state()) {
                case 1:
                    mImageB.setImageResource(R.drawable.round_red_bg);
                    mImageTitle.setText("未发货");
                    break;
                case 2:
                    mImageB.setImageResource(R.drawable.round_green_bg);
                    mImageTitle.setText("部分\n发货");
                    break;
                case 3:
                    mImageB.setImageResource(R.drawable.round_blue_bg);
                    mImageTitle.setText("全部\n发货");
                    break;
            }
            switch (mOrderListFragmentBeen.get(position).getOrder_type()) {

                //退货订单
                case 4:
                    mTextBackB.setVisibility(View.VISIBLE);
                    // A non-null related order id selects the linked-order return label, and a
                    // null one the unlinked return label.
                    if (mOrderListFragmentBeen.get(position).getRelated_order_id()!=null){
                        mTextBackB.setText("关联订单退货");
                    }else {
                        mTextBackB.setText("无关联订单退货");
                    }
                    break;

                default:
                    // Hiding the label for every non-return type matters because a recycled row
                    // may still show it from a return order.
                    mTextBackB.setVisibility(View.GONE);
                    break;
            }

            //商家名字
            mTextB.setText(mOrderListFragmentBeen.get(position).getPoint_name());
            // A null address becomes empty text, which avoids calling toString on null and clears
            // text left in a recycled row.
            if (mOrderListFragmentBeen.get(position).getPoint_address() == null) {
                mAddressB.setText("");
            } else {
                mAddressB.setText(mOrderListFragmentBeen.get(position).getPoint_address().toString());
            }
            // Appending an empty string turns the value into text; if it is an int, passing it
            // directly would make setText read it as a resource id.
            mAddressMoney.setText(mOrderListFragmentBeen.get(position).getWait_stock_money() + "");
        }
    }
}
