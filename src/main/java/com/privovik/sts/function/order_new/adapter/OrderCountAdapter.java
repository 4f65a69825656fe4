/*
 * Lists OrderCountListFragmentBeen entries as numbered rows, each with a name and an amount
 * grouped as a whole number. The one piece of shared state is the list from the constructor, which
 * setAccountBalanceDetails can later grow. getItemCount reads its size, and each holder's bindData
 * indexes into it at the bound position. Row clicks go to the listener set with setmListener,
 * which must be set before a row is tapped.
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
import com.privovik.sts.function.order_new.been.OrderCountListFragmentBeen;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderCountAdapter extends RecyclerView.Adapter<OrderCountAdapter.OrderCountViewHolder> {
    private ArrayList<OrderCountListFragmentBeen> mOrderCountListFragmentBeen;

    private Context mContext;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public OrderCountAdapter(Context context, ArrayList<OrderCountListFragmentBeen> list) {
        mContext = context;
        // The caller's list is kept by reference, so changes the caller makes later appear after a
        // notify call.
        mOrderCountListFragmentBeen = list;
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
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mOrderCountListFragmentBeen == null ? 0 : mOrderCountListFragmentBeen.size();
    }

    /**
     * Appends list to the current data and refreshes every row, while a null list instead replaces
     * the data with a new empty list. Returns the adapter's list after the change; for example, 3
     * existing rows plus 2 given rows gives 5 rows.
     */
    public ArrayList<OrderCountListFragmentBeen> setAccountBalanceDetails(ArrayList<OrderCountListFragmentBeen> list) {
        // This gives addAll a target when the adapter was built with a null list.
        if (mOrderCountListFragmentBeen == null) {
            mOrderCountListFragmentBeen = new ArrayList<OrderCountListFragmentBeen>();
        }
        if (list == null) {
            mOrderCountListFragmentBeen = new ArrayList<OrderCountListFragmentBeen>();
        } else {
            mOrderCountListFragmentBeen.addAll(list);
        }
        // notifyDataSetChanged rebinds every visible row, since the change is not tracked by
        // position.
        notifyDataSetChanged();
        return mOrderCountListFragmentBeen;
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
            // A new listener is set on every bind and captures this position. The final parameter
            // is what lets the anonymous class read it.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            // position + 1 is evaluated as int addition before string concatenation, so position 0
            // shows as "1. " followed by the point name.
            textView01.setText(position + 1 + ". "+mOrderCountListFragmentBeen.get(position).getPoint_name());
            // The pattern #,##0 groups thousands with the default locale's separator and drops the
            // fraction. For example, 1234567.8 becomes 1,234,568 under DecimalFormat's default
            // HALF_EVEN rounding.
            DecimalFormat decimalFormat=new DecimalFormat("#,##0");//格式化设置
            textView02.setText(""+decimalFormat.format(mOrderCountListFragmentBeen.get(position).getFinal_amount()));
        }

    }

}
