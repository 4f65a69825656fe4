/*
 * Renders one day's receipt entries as the nested rows inside ReportMoneyBackAdapter. Each row
 * shows a status icon picked by receipts_type, the point name with its point-type label, the money
 * as a whole grouped number, and the bank name. Both labels come from App's dictionary lookup. Row
 * clicks are forwarded with their position to the listener given through setmListener.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.back_payment.been.ReportMoneyBack;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReportMoneyInBackAdapter extends RecyclerView.Adapter<ReportMoneyInBackAdapter.ViewHolderB> {

    private Context mContext;
    /**
     * Kept by reference, not copied; a null list shows zero rows.
     */
    private ArrayList<ReportMoneyBack> mReportTheMoneyBack;
    private OnItemClickListener listener;

    public ReportMoneyInBackAdapter(Context context, ArrayList<ReportMoneyBack> reportMoneyBack) {
        this.mContext = context;
        mReportTheMoneyBack = reportMoneyBack;

    }

    public void setmListener(OnItemClickListener mListener) {
        this.listener = mListener;
    }
    @Override
    public ViewHolderB onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_report_money_back_items_02, parent, false);
        ViewHolderB viewHolderB = new ViewHolderB(view);
        return viewHolderB;
    }

    @Override
    public void onBindViewHolder(ViewHolderB holder, int position) {
        holder.bindDataB(position);
    }

    @Override
    public int getItemCount() {
        return mReportTheMoneyBack == null ? 0 : mReportTheMoneyBack.size();
    }

    class ViewHolderB extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_report_money_back_items02_image)
        ImageView mImageB;
        @InjectView(R.id.activity_report_money_back_items02_reseller)
        TextView mTextB;
        @InjectView(R.id.activity_report_money_back_items02_money)
        TextView mTextBackB;
        @InjectView(R.id.activity_report_money_back_items02_address)
        TextView mAddressB;

        public ViewHolderB(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindDataB(final int position) {
            // Types 0 to 2 share one icon and type 3 uses another. Any other value leaves the
            // image untouched, so a recycled row keeps the icon it showed before.
            switch (mReportTheMoneyBack.get(position).getReceipts_type()){
                case 0:
                case 1:
                case 2:
                    mImageB.setImageResource(R.mipmap.daiqueren);
                    break;
                case 3:
                    mImageB.setImageResource(R.mipmap.yiqueren1);
                    break;
                default:
                    break;
            }

            // A new click listener capturing this position is set on each bind. listener is read
            // at click time, so one set after binding still takes effect, and taps do nothing
            // while it is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v,position);
                    }
                }
            });

            // Both dictionary results are dereferenced directly, so every point_type and bank_id
            // shown must have an item in the dictionary.
            mTextB.setText(mReportTheMoneyBack.get(position).getPoint_name()+"-"+ App.getDictionaryItem("point_type",mReportTheMoneyBack.get(position).getPoint_type()).getValue());
            // The "#,##0" pattern groups thousands and drops decimals with half-even rounding:
            // 12345.5 shows as 12,346 under a comma-grouping locale.
            mTextBackB.setText(""+new DecimalFormat("#,##0").format(mReportTheMoneyBack.get(position).getMoney()));
            mAddressB.setText(App.getDictionaryItem("bank",mReportTheMoneyBack.get(position).getBank_id()).getValue());
        }
    }
}
