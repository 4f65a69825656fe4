/*
 * Shows a list of BalanceListBeanTwo records in a RecyclerView, using the same row layout and
 * formatting as BalanceDetailsAdapter: a time, a type label and an amount that is negative for
 * orders. The adapter owns the list, and each holder indexes into it on bind, so any change to the
 * list has to be followed by a notify before rows are bound again. setBalanceDetailsTwo grows or
 * clears the list and refreshes every row, and setmListener supplies the click target.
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
import com.privovik.sts.function.back_payment.been.BalanceListBeanTwo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BalanceDetailsTwoAdapter extends RecyclerView.Adapter<BalanceDetailsTwoAdapter.BalanceDetailsTwoViewHolder> {



    private ArrayList<BalanceListBeanTwo> mBalanceListBeanTwo;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener is required before the first row click, because onClick invokes it directly.
     */
    public void setmListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The list reference is kept as given; passing null yields an empty RecyclerView until
     * setBalanceDetailsTwo is called.
     */
    public BalanceDetailsTwoAdapter(Context context, ArrayList<BalanceListBeanTwo> balanceListBeanTwo){
        mContext = context;
        mBalanceListBeanTwo = balanceListBeanTwo;
    }
    @Override
    public BalanceDetailsTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.balance_details_adapter,parent,false);
        BalanceDetailsTwoAdapter.BalanceDetailsTwoViewHolder mBalanceDetailsViewHolder = new BalanceDetailsTwoAdapter.BalanceDetailsTwoViewHolder(rootView);
        return mBalanceDetailsViewHolder;
    }

    @Override
    public void onBindViewHolder(BalanceDetailsTwoViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mBalanceListBeanTwo == null ? 0 : mBalanceListBeanTwo.size();
    }
    /**
     * Non-null input is added after the current records, and null resets the list to a fresh empty
     * one. In both cases the list in use is returned after all rows are refreshed.
     */
    public ArrayList<BalanceListBeanTwo> setBalanceDetailsTwo(ArrayList<BalanceListBeanTwo> balanceListBeanTwo){
        if (mBalanceListBeanTwo == null) {
            mBalanceListBeanTwo = new ArrayList<>();
        }
        if (balanceListBeanTwo == null) {
            mBalanceListBeanTwo = new ArrayList<>();
        } else {
            mBalanceListBeanTwo.addAll(balanceListBeanTwo);
        }
        notifyDataSetChanged();
        return mBalanceListBeanTwo;
    }



    class BalanceDetailsTwoViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.balance_details_adapter_01)
        TextView mTextView01;
        @InjectView(R.id.balance_details_adapter_02)
        TextView mTextView02;
        @InjectView(R.id.balance_details_adapter_03)
        TextView mTextView03;
        @InjectView(R.id.balance_details_adapter_linear)
        LinearLayout mLinearLayout ;
        public BalanceDetailsTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        /**
         * The click handler keeps the position it was bound with. This stays accurate because
         * every data change in this adapter goes through notifyDataSetChanged, which rebinds the
         * rows.
         */
        private void bindData(final int position){
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
            mTextView01.setText(mBalanceListBeanTwo.get(position).getTime());
            mTextView02.setText(type(mBalanceListBeanTwo.get(position).getType()));
            // True only for code 9, because type() returns that same literal label only then. The
            // amount gets a "-" prefix, and "#,##0.00" adds grouping and two decimals, so 50
            // becomes -50.00.
            if(type(mBalanceListBeanTwo.get(position).getType()) == "订单"){
                mTextView03.setText("-"+new DecimalFormat("#,##0.00").format(mBalanceListBeanTwo.get(position).getMoney()));
            }else {
                mTextView03.setText(""+new DecimalFormat("#,##0.00").format(mBalanceListBeanTwo.get(position).getMoney()));
            }
        }

        /**
         * Unknown codes fall to default and return "", so the label is empty and the amount is
         * shown without a minus.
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
