/*
 * Lists order delivery entries, one row per element of the held list, each showing a time, an
 * amount and a clickable frame. onBindViewHolder passes the position to bindData, which reads that
 * element, cuts its create_time to ten characters and forwards row clicks to the listener.
 * setOrderDelivery appends a new batch to the held list and redraws.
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
import com.privovik.sts.function.order_new.been.OrderDeliveryListBeen;

import java.util.ArrayList;

public class OrderDeliveryListAdapter extends RecyclerView.Adapter<OrderDeliveryListAdapter.OrderDeliveryListViewHolder> {
    private Context mContext;
    private OnItemClickListener listener;
    private ArrayList<OrderDeliveryListBeen> mOrderDeliveryListBeen;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The given list is held by reference and may be null, in which case no rows show.
     */
    public OrderDeliveryListAdapter(Context mContext, ArrayList<OrderDeliveryListBeen> mOrderDeliveryListBeen) {
        this.mContext = mContext;
        this.mOrderDeliveryListBeen = mOrderDeliveryListBeen;
    }

    @Override
    public OrderDeliveryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_delivery_list, parent, false);
        OrderDeliveryListViewHolder orderCountViewHolder = new OrderDeliveryListViewHolder(view);
        return orderCountViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderDeliveryListViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mOrderDeliveryListBeen == null ? 0 : mOrderDeliveryListBeen.size();
    }

    /**
     * Creates the held list if it is absent, then appends the batch and returns the held list. A
     * null batch instead replaces the list with an empty one. Example: 4 held plus 6 passed gives
     * 10 rows, while null gives 0 rows.
     */
    public ArrayList<OrderDeliveryListBeen> setOrderDelivery(ArrayList<OrderDeliveryListBeen> mOrderDeliveryListBeen) {
        if (this.mOrderDeliveryListBeen == null) {
            this.mOrderDeliveryListBeen = new ArrayList<OrderDeliveryListBeen>();
        }
        if (mOrderDeliveryListBeen == null) {
            this.mOrderDeliveryListBeen = new ArrayList<OrderDeliveryListBeen>();
        } else {
            this.mOrderDeliveryListBeen.addAll(mOrderDeliveryListBeen);
        }

        // notifyDataSetChanged redraws every row, since neither the appended range nor the
        // clearing is reported item by item.
        notifyDataSetChanged();
        return this.mOrderDeliveryListBeen;
    }

    class OrderDeliveryListViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_delivery_list)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_delivery_list_time)
        TextView mTime;
        @InjectView(R.id.adapter_order_delivery_list_time02)
        TextView mNotNub;
        @InjectView(R.id.adapter_order_delivery_list_money)
        TextView mMoney;

        public OrderDeliveryListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks need a listener from setmListener. The index passed is the position
                    // captured when the row was bound.
                    listener.onItemClick(v, position);
                }
            });
            // Shows only the first ten characters of create_time. When the time is null, mTime is
            // cleared.
            if (mOrderDeliveryListBeen.get(position).getCreate_time() != null) {
                // create_time must be at least ten characters long, or substring throws
                // StringIndexOutOfBoundsException.
                mTime.setText("" + mOrderDeliveryListBeen.get(position).getCreate_time().substring(0, 10));
            } else {
                mTime.setText("");
            }
            // Concatenating with "" turns whatever getStock_money returns into its plain string
            // form, with no grouping or rounding, unlike the amounts in OrderCountAdapter.
            mMoney.setText("" + mOrderDeliveryListBeen.get(position).getStock_money());
        }
    }
}
