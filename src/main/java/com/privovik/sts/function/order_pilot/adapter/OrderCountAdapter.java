/*
 * Lists order count entries, one row per element of the held list, each showing a rank with a
 * point name and a final amount. onBindViewHolder hands the position to the holder's bindData,
 * which reads that element and forwards row clicks to the listener. setAccountBalanceDetails
 * appends a further batch to the same list and redraws.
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
import com.privovik.sts.function.order_new.been.OrderCountListFragmentBeen;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderCountAdapter extends RecyclerView.Adapter<OrderCountAdapter.OrderCountViewHolder> {
    private Context mContext;
    private OnItemClickListener listener;
    private ArrayList<OrderCountListFragmentBeen> mOrderCountListFragmentBeen;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so later appends also change the caller's list. Null is
     * accepted and shows no rows.
     */
    public OrderCountAdapter(Context mContext, ArrayList<OrderCountListFragmentBeen> mOrderCountListFragmentBeen) {
        this.mContext = mContext;
        this.mOrderCountListFragmentBeen = mOrderCountListFragmentBeen;
    }

    @Override
    public OrderCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_count, parent, false);
        OrderCountViewHolder orderCountViewHolder = new OrderCountViewHolder(view);
        return orderCountViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderCountViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mOrderCountListFragmentBeen == null ? 0 : mOrderCountListFragmentBeen.size();
    }

    /**
     * Creates the held list if it is absent, then appends the batch, redraws every row and returns
     * the held list. Example: with 3 held and 2 passed, 5 rows show. Passing null swaps in a new
     * empty list, so 0 rows show and the old list is left as it was.
     */
    public ArrayList<OrderCountListFragmentBeen> setAccountBalanceDetails(ArrayList<OrderCountListFragmentBeen> mOrderCountListFragmentBeen) {
        if (this.mOrderCountListFragmentBeen == null) {
            this.mOrderCountListFragmentBeen = new ArrayList<OrderCountListFragmentBeen>();
        }
        if (mOrderCountListFragmentBeen == null) {
            this.mOrderCountListFragmentBeen = new ArrayList<OrderCountListFragmentBeen>();
        } else {
            this.mOrderCountListFragmentBeen.addAll(mOrderCountListFragmentBeen);
        }

        notifyDataSetChanged();
        return this.mOrderCountListFragmentBeen;
    }

    class OrderCountViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_count_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_count_tv01)
        TextView textView01;
        @InjectView(R.id.adapter_order_count_tv02)
        TextView textView02;

        public OrderCountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener must be set through setmListener before a row is tapped. The index
                    // passed is the position captured when the row was bound.
                    listener.onItemClick(v, position);
                }
            });
            // Ranks count from one: position 0 shows as "1. " followed by the point name.
            textView01.setText((position + 1) + ". " + mOrderCountListFragmentBeen.get(position).getPoint_name());
            // Groups digits and drops decimals, using the default locale's symbols. For example,
            // 1234567.8 shows as 1,234,568.
            DecimalFormat df = new DecimalFormat("#,##0");
            textView02.setText(df.format(mOrderCountListFragmentBeen.get(position).getFinal_amount()) + "");
        }
    }
}
