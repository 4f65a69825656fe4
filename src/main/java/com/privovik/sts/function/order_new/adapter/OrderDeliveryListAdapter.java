/*
 * Shows OrderDeliveryListBeen entries as rows with a date and a stock amount, and forwards row
 * taps to the listener from setmListener, which must be set before any tap. The list from the
 * constructor or setOrderDelivery is shared by getItemCount and by each holder's bindData, which
 * reads the entry at its bound position. onCreateViewHolder inflates adapter_order_delivery_list
 * and injects the holder's views.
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
import com.privovik.sts.function.order_new.been.OrderDeliveryListBeen;

import java.util.ArrayList;

public class OrderDeliveryListAdapter extends RecyclerView.Adapter<OrderDeliveryListAdapter.OrderDeliveryListViewHolder> 
{
    private ArrayList<OrderDeliveryListBeen> mOrderDeliveryListBeen;

    private Context mContext;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public OrderDeliveryListAdapter(Context context, ArrayList<OrderDeliveryListBeen> list) {
        mContext = context;
        // The caller's list reference is stored directly, with no copy made.
        mOrderDeliveryListBeen = list;
    }

    @Override
    public OrderDeliveryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_delivery_list, parent, false);
        OrderDeliveryListViewHolder accountBalanceDetailsListAdapter = new OrderDeliveryListViewHolder(view);
        return accountBalanceDetailsListAdapter;
    }


    @Override
    public void onBindViewHolder(OrderDeliveryListViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Null data is reported as zero rows.
        return mOrderDeliveryListBeen == null ? 0 : mOrderDeliveryListBeen.size();
    }

    /**
     * Adds the given entries after the existing ones and refreshes all rows. Passing null clears
     * the data by swapping in a new empty list. Returns the list the adapter now uses.
     */
    public ArrayList<OrderDeliveryListBeen> setOrderDelivery(ArrayList<OrderDeliveryListBeen> list) {
        // A list is created first so that addAll works when the constructor was given null.
        if (mOrderDeliveryListBeen == null) {
            mOrderDeliveryListBeen = new ArrayList<OrderDeliveryListBeen>();
        }
        if (list == null) {
            mOrderDeliveryListBeen = new ArrayList<OrderDeliveryListBeen>();
        } else {
            mOrderDeliveryListBeen.addAll(list);
        }
        notifyDataSetChanged();
        return mOrderDeliveryListBeen;
    }

    class OrderDeliveryListViewHolder extends RecyclerView.ViewHolder  
    {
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
            // Rebinding a recycled holder replaces its click listener, so the position reported is
            // the one from the latest bind.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,position);
                }
            });
            // When create_time is null the time text is cleared.
            if (mOrderDeliveryListBeen.get(position).getCreate_time()!=null)
            {
                // Only the first ten characters of create_time are kept, such as a year-month-day
                // date with separators at the start of a longer timestamp. substring(0,10) needs
                // the string to have at least ten characters.
                mTime.setText(""+mOrderDeliveryListBeen.get(position).getCreate_time().substring(0,10));
            }
            else
            {
                mTime.setText("");
            }
            // Prefixing an empty string turns stock_money into text whatever its type, so
            // setText(CharSequence) is called rather than the int resource-id overload.
            mMoney.setText(""+mOrderDeliveryListBeen.get(position).getStock_money());
        }

    }
}
