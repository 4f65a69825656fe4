/*
 * Feeds a RecyclerView with balance records: each row shows a time, a text label for the record's
 * type code and the formatted amount, with a minus sign for order records. onCreateViewHolder
 * inflates one row per holder and onBindViewHolder hands the position to the holder. The holder
 * then reads the adapter's list directly, so that list is state shared by the adapter and every
 * holder. setBalanceDetails grows the list and refreshes all rows, and row clicks go to the
 * listener set through setmListener.
 */
package com.privovik.sts.function.back_payment.adapter;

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
import com.privovik.sts.function.back_payment.been.BalanceListBeanOne;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BalanceDetailsAdapter extends RecyclerView.Adapter<BalanceDetailsAdapter.BalanceDetailsViewHolder> {

    private Context mContext;
    private ArrayList<BalanceListBeanOne> mBalanceListBeanOne;
    private OnItemClickListener  mOnItemClickListener;
    /**
     * Must be called before any row is clicked, since the row's click handler calls this listener
     * with no null check.
     */
    public void setmListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes show up
     * after the next refresh; null is allowed and counts as zero rows.
     */
    public BalanceDetailsAdapter(Context context, ArrayList<BalanceListBeanOne> balanceListBeanOne) {
        mContext = context;
        mBalanceListBeanOne = balanceListBeanOne;
    }

    @Override
    public BalanceDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.balance_details_adapter,parent,false);
        BalanceDetailsViewHolder mBalanceDetailsViewHolder = new BalanceDetailsViewHolder(rootView);
        return mBalanceDetailsViewHolder;
    }

    @Override
    public void onBindViewHolder(BalanceDetailsViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mBalanceListBeanOne == null ? 0 : mBalanceListBeanOne.size();
    }

    /**
     * Appends the given records to the current list, while a null argument replaces the list with
     * a new empty one and so clears all rows. For example, 3 rows plus a list of 2 gives 5 rows,
     * and 3 rows plus null gives 0. Returns the list now in use.
     */
    public ArrayList<BalanceListBeanOne> setBalanceDetails(ArrayList<BalanceListBeanOne> balanceListBeanOne){
        if (mBalanceListBeanOne == null) {
            mBalanceListBeanOne = new ArrayList<>();
        }
        if (balanceListBeanOne == null) {
            mBalanceListBeanOne = new ArrayList<>();
        } else {
            mBalanceListBeanOne.addAll(balanceListBeanOne);
        }
        notifyDataSetChanged();
        return mBalanceListBeanOne;
    }
    class BalanceDetailsViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.balance_details_adapter_01)
        TextView mTextView01;
        @InjectView(R.id.balance_details_adapter_02)
        TextView mTextView02;
        @InjectView(R.id.balance_details_adapter_03)
        TextView mTextView03;
        @InjectView(R.id.balance_details_adapter_linear)
        LinearLayout mLinearLayout ;

        public BalanceDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        private void bindData(final int position){
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
            mTextView01.setText(mBalanceListBeanOne.get(position).getTime());
            mTextView02.setText(type(mBalanceListBeanOne.get(position).getType()));
            // type() returns the "订单" label only for code 9, so only those amounts get a leading
            // minus; for example, 1234.5 shows as -1,234.50 for code 9 and as 1,234.50 for other
            // codes.
            if(type(mBalanceListBeanOne.get(position).getType()) == "订单"){
                mTextView03.setText("-"+new DecimalFormat("#,##0.00").format(mBalanceListBeanOne.get(position).getMoney()));
            }else {
                mTextView03.setText(""+new DecimalFormat("#,##0.00").format(mBalanceListBeanOne.get(position).getMoney()));
            }
        }

        /**
         * Maps type codes 0, 1, 2, 3 and 9 to their labels; any other code gives an empty string,
         * which leaves the type column blank.
         */
        private String type(int type) {
            String sign="";
            switch (type) {
                case 0:
                    sign = "货款";
                    break;
                case 1:
                    sign = "保证金";
                    break;
                case 2:
                    sign = "加盟费";
                    break;
                case 3:
                    sign = "费用转货款";
                    break;
                case 9:
                    sign = "订单";
                    break;
                default:
                    break;
            }
            return sign;
        }
    }
}
