/*
 * Feeds a RecyclerView with OrderAddSale entries, one row per entry showing its point name beside
 * a check image. onCreateViewHolder inflates a row and binds its views, and onBindViewHolder hands
 * the position to the holder's bindData. A tap forwards the view and position to the
 * OnItemClickListener set through setmListener. The constructor keeps a reference to the caller's
 * list rather than copying it, and setOrderDelivery appends to that list or replaces it.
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
import com.privovik.sts.function.order.add.OrderAddSale;

import java.util.ArrayList;

public class OrderPopWindSourcTwoAdapter extends RecyclerView.Adapter<OrderPopWindSourcTwoAdapter.OrderPopWindSourcTwoViewHolder> {
    private Context mContext;
    private ArrayList<OrderAddSale> mOrderAddSale;
    private OnItemClickListener listener;//声明接口变量

    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;//接受一个外部调用赋值
    }

    public OrderPopWindSourcTwoAdapter(Context context, ArrayList<OrderAddSale> orderAddSales) {
        mContext = context;
        mOrderAddSale = orderAddSales;
    }

    @Override
    public OrderPopWindSourcTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_pop_wind_sourc, parent, false);
        OrderPopWindSourcTwoViewHolder orderPopWindSourcTwoViewHolder = new OrderPopWindSourcTwoViewHolder(view);
        return orderPopWindSourcTwoViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderPopWindSourcTwoViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mOrderAddSale == null ? 0 : mOrderAddSale.size();
    }


    //追加数据，传入null时清空
    public ArrayList<OrderAddSale> setOrderDelivery(ArrayList<OrderAddSale> dataList) {
        // Appends dataList to the held list, or swaps in a fresh empty list when dataList is null.
        // For example, 3 rows plus a 2-entry list gives 5 rows, and a later null gives 0. Because
        // the list is held by reference, appending also changes the list the caller passed in.
        if (mOrderAddSale == null) {
            mOrderAddSale = new ArrayList<>();
        }
        if (dataList == null) {
            mOrderAddSale = new ArrayList<>();
        } else {
            mOrderAddSale.addAll(dataList);
        }
        // Redraws every row, since the appended range is not reported on its own.
        notifyDataSetChanged();
        return mOrderAddSale;
    }

    class OrderPopWindSourcTwoViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_pop_wind_sour)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_pop_wind_sour_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_pop_wind_sour_text)
        TextView mTextView;

        public OrderPopWindSourcTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Every bind starts the row unchecked. A check mark set by a tap therefore lasts only
         * until the row is bound again, for example after scrolling or a data change.
         */
        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set through setmListener before any row can be tapped.
                    listener.onItemClick(v, position);
                    mImageView.setBackgroundResource(R.mipmap.xuanzhong);
                }
            });
            mImageView.setBackgroundResource(R.mipmap.unchecked);
            // Prefixing an empty string turns a null point name into the text "null" instead of
            // passing null to setText.
            mTextView.setText("" + mOrderAddSale.get(position).getPoint_name());
        }
    }
}
