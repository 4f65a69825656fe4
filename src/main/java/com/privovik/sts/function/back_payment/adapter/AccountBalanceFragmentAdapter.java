/*
 * Shows account balance entries as RecyclerView rows: a numbered point name, the total amount, and
 * the orderable and not-yet-shipped amounts. The adapter owns one list that
 * setAccountBalanceDetails grows or clears before refreshing the rows; each holder reads its entry
 * from that list by position when bound, and a tap on a row passes the view and position to the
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
import com.privovik.sts.function.back_payment.been.AccountBalanceDetails;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AccountBalanceFragmentAdapter extends RecyclerView.Adapter<AccountBalanceFragmentAdapter.AccountBalanceFragmentAdapterViewHolder> {

    private Context context;
    private ArrayList<AccountBalanceDetails> mAccountBalanceDetails;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AccountBalanceFragmentAdapter(Context context, ArrayList<AccountBalanceDetails> mAccountBalanceDetails) {
        this.context = context;
        this.mAccountBalanceDetails = mAccountBalanceDetails;
    }

    @Override
    public AccountBalanceFragmentAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout parameters
        // while leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_return_report_adapter, parent, false);

        AccountBalanceFragmentAdapterViewHolder mAccountBalanceFragmentAdapterViewHolder = new AccountBalanceFragmentAdapterViewHolder(view);
        return mAccountBalanceFragmentAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(AccountBalanceFragmentAdapterViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mAccountBalanceDetails == null ? 0 : mAccountBalanceDetails.size();
    }

    /**
     * A null argument replaces the list with an empty one, while a non-null one is appended: with
     * 3 rows, passing 2 entries gives 5 and passing null gives 0. Every row is then redrawn, and
     * the adapter's own list is returned.
     */
    public ArrayList<AccountBalanceDetails> setAccountBalanceDetails(ArrayList<AccountBalanceDetails> mAccountBalanceDetails) {
        if (this.mAccountBalanceDetails == null)
            this.mAccountBalanceDetails = new ArrayList<>();
        if (mAccountBalanceDetails == null) {
            this.mAccountBalanceDetails = new ArrayList<>();
        } else {
            this.mAccountBalanceDetails.addAll(mAccountBalanceDetails);
        }
        notifyDataSetChanged();
        return this.mAccountBalanceDetails;
    }


    class AccountBalanceFragmentAdapterViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.fragment_return_tv01)
        TextView textView01;

        @InjectView(R.id.fragment_return_tv02)
        TextView textView02;//分组金额

        @InjectView(R.id.fragment_return_tv03)
        TextView textView03;//分组当前级别可下单金额

        @InjectView(R.id.fragment_return_linear)
        LinearLayout mLinearLayout;


        public AccountBalanceFragmentAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {

            // Because holders are reused for other positions, the listener is replaced on each
            // bind so a tap reports the position currently shown.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,position);
                }
            });

            // Rows are numbered from 1, so position 0 reads "1. " followed by the point name.
            textView01.setText((position+1)+". " + mAccountBalanceDetails.get(position).getPoint_name());
            // The pattern gives digit grouping and exactly two decimals: 1234.5 becomes 1,234.50
            // and 0.5 becomes 0.50.
            textView02.setText("" + new DecimalFormat("#,##0.00").format(mAccountBalanceDetails.get(position).getCount_money()));

            textView03.setText("可下单金额：" + mAccountBalanceDetails.get(position).getPoint_money() + "    |" + " 未发货金额：" + mAccountBalanceDetails.get(position).getNot_stock_money());
        }
    }
}
