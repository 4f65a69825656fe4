/*
 * Lists monthly bills in a RecyclerView: each row shows a title built from the bill's year and
 * month, a date range for that month, the ending balance, and an icon chosen from the bill's sign
 * code. As in the other adapters here, the holder binds by reading the adapter's list at its
 * position. setBalanceDetails appends records, or clears them on null, and refreshes the rows. A
 * click on the row layout goes to the listener set by setmListener.
 */
package com.privovik.sts.function.back_payment.adapter;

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
import com.privovik.sts.function.back_payment.been.HistoricalBilling;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HistoricalBillingAdapter extends RecyclerView.Adapter<HistoricalBillingAdapter.HistoricalBillingViewHolder> {
    private Context mContext;
    private ArrayList<HistoricalBilling> mHistoricalBilling;
    /**
     * Set through setmListener; it has to be set before any row is clicked, because onClick uses
     * it with no null check.
     */
    private OnItemClickListener listener;
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HistoricalBillingAdapter(Context context,ArrayList<HistoricalBilling> historicalBilling){
        mContext = context;
        mHistoricalBilling = historicalBilling;
    }
    @Override
    public HistoricalBillingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_historical_billing_addapter,parent,false);
        HistoricalBillingViewHolder mHistoricalBillingViewHolder = new HistoricalBillingViewHolder(rootView);
        return mHistoricalBillingViewHolder;
    }

    @Override
    public void onBindViewHolder(HistoricalBillingViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mHistoricalBilling == null ? 0 : mHistoricalBilling.size();
    }
    /**
     * Appends to the list or, for null input, swaps in an empty one, then notifyDataSetChanged
     * redraws all rows and the list in use is returned.
     */
    public ArrayList<HistoricalBilling> setBalanceDetails(ArrayList<HistoricalBilling> historicalBilling){
        if (mHistoricalBilling == null) {
            mHistoricalBilling = new ArrayList<>();
        }
        if (historicalBilling == null) {
            mHistoricalBilling = new ArrayList<>();
        } else {
            mHistoricalBilling.addAll(historicalBilling);
        }
        notifyDataSetChanged();
        return mHistoricalBilling;
    }
    class HistoricalBillingViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.activity_historical_billing_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.activity_historical_billing_custom_view)
        ImageView mImageView;
        @InjectView(R.id.activity_historical_billing_text01)
        TextView mTextView01;
        @InjectView(R.id.activity_historical_billing_text02)
        TextView mTextView02;
        @InjectView(R.id.activity_historical_billing_text03)
        TextView mTextView03;
        /**
         * year and month are reassigned on every bind, so a recycled holder does not show the
         * previous row's values; they only carry values between the lines of bindData.
         */
        private String year="";
        private String month="";
        public HistoricalBillingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        private void bindData(final int position){
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,position);
                }
            });
            year = mHistoricalBilling.get(position).getYear();
            month = mHistoricalBilling.get(position).getMonth();
            mTextView01.setText(year+"."+month+"月账单");
            // With year "Y" and month "M" this reads "Y/M/01 - Y/M/30", with the first and last
            // days fixed and the same strings reused from the title.
            mTextView02.setText(year+"/"+month+"/"+"01"+" "+"-"+" "+year+"/"+month+"/"+"30");
            // The ending balance is formatted with grouping and two decimals, so 1234.5 becomes
            // 1,234.50, and no sign is added.
            mTextView03.setText(""+new DecimalFormat("#,##0.00").format(mHistoricalBilling.get(position).getEnd_balance()));
            // Only codes 0, 1 and 9 set an icon; any other code sets nothing, so the image keeps
            // whatever background the reused row last had.
            switch (mHistoricalBilling.get(position).getSign()){
                case 0://未确认
                    mImageView.setBackgroundResource(R.mipmap.weiunconfirmed);
                    break;
                case 1://通过
                    mImageView.setBackgroundResource(R.mipmap.ture);
                    break;
                case 9://拒绝
                    mImageView.setBackgroundResource(R.mipmap.false1);
                    break;
            }
        }
    }
}
