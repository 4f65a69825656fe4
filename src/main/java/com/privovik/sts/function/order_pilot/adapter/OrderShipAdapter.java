/*
 * Shows a list of OrderShippingListFragmentBeen entries in a RecyclerView. Each row gives a
 * 1-based number with the point name, plus an amount formatted with grouping and two decimals.
 * Rows are inflated in onCreateViewHolder and filled by the holder's bindData. A tap on a row
 * hands the view and its position to the listener given to setmListener, and setOrderShipAdapter
 * grows or empties the held list and redraws everything.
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
import com.privovik.sts.function.order_new.been.OrderShippingListFragmentBeen;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderShipAdapter extends RecyclerView.Adapter<OrderShipAdapter.OrderShipViewHolder> {

    private Context mContext;
    private ArrayList<OrderShippingListFragmentBeen> mOrderShippingListFragmentBeen;
    private OnItemClickListener listener;//声明接口变量

    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;//接受一个外部调用赋值
    }

    public OrderShipAdapter(Context context, ArrayList<OrderShippingListFragmentBeen> orderShippingListFragmentBeen) {
        mContext = context;
        mOrderShippingListFragmentBeen = orderShippingListFragmentBeen;
    }

    @Override
    public OrderShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_ship, parent, false);
        OrderShipViewHolder orderShipViewHolder = new OrderShipViewHolder(view);
        return orderShipViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderShipViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // With no list yet, the count is zero instead of a failure.
        return mOrderShippingListFragmentBeen == null ? 0 : mOrderShippingListFragmentBeen.size();
    }

    //追加数据，传入null时清空
    public ArrayList<OrderShippingListFragmentBeen> setOrderShipAdapter(ArrayList<OrderShippingListFragmentBeen> dataList) {
        // Appends dataList, or replaces the list with an empty one when dataList is null. A null
        // held list is first replaced by an empty one so addAll has a target. The returned list is
        // the one now backing the rows.
        if (mOrderShippingListFragmentBeen == null) {
            mOrderShippingListFragmentBeen = new ArrayList<>();
        }
        if (dataList == null) {
            mOrderShippingListFragmentBeen = new ArrayList<>();
        } else {
            mOrderShippingListFragmentBeen.addAll(dataList);
        }
        // Full refresh, since the change is not reported by range.
        notifyDataSetChanged();
        return mOrderShippingListFragmentBeen;
    }


    class OrderShipViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_ship_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_ship_tv01)
        TextView textView01;
        @InjectView(R.id.adapter_order_ship_tv02)
        TextView textView02;

        public OrderShipViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound. setmListener must be
                    // called before a row is tapped.
                    listener.onItemClick(v, position);
                }
            });
            // Numbering starts at 1. Since position + 1 is added as ints before the string is
            // joined, position 2 shows "3. " followed by the point name.
            textView01.setText(position + 1 + ". " + mOrderShippingListFragmentBeen.get(position).getPoint_name());
            // The pattern #,##0.00 groups thousands and keeps two decimals. In a locale using
            // comma and period, 1234.5 becomes 1,234.50 and 0 becomes 0.00.
            textView02.setText("" + new DecimalFormat("#,##0.00").format(mOrderShippingListFragmentBeen.get(position).getWait_stock_money()));
        }
    }
}
