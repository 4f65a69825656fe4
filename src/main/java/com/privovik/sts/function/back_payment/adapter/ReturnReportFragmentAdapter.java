/*
 * Lists per-point payment figures, one row per ReturnReportDetails. Each row shows a numbered
 * point name, the count money, and a line with the yearly target and the cumulative received
 * amount, all rounded to whole grouped numbers. Tapping a row's container reports its position to
 * the listener. setReturnReportDetails appends further data, or clears the list on null, and
 * refreshes.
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
import com.privovik.sts.function.back_payment.been.ReturnReportDetails;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReturnReportFragmentAdapter extends RecyclerView.Adapter<ReturnReportFragmentAdapter.ReturnDetailsViewHolder> {

    private Context context;
    /**
     * Caller's list kept by reference; null shows no rows.
     */
    private ArrayList<ReturnReportDetails> mReturnReportDetails;
    private OnItemClickListener listener;
    public void setmListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public ReturnReportFragmentAdapter(Context context, ArrayList<ReturnReportDetails> mReturnReportDetails) {
        this.context = context;
        this.mReturnReportDetails = mReturnReportDetails;
    }


    @Override
    public ReturnDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_return_report_adapter,parent,false);
        ReturnDetailsViewHolder mReturnDetailsViewHolder = new ReturnDetailsViewHolder(view);
        return mReturnDetailsViewHolder;
    }

    @Override
    public void onBindViewHolder(ReturnDetailsViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mReturnReportDetails==null?0:mReturnReportDetails.size();
    }

    class ReturnDetailsViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.fragment_return_tv01)
        TextView textView01;

        @InjectView(R.id.fragment_return_tv02)
        TextView textView02;

        @InjectView(R.id.fragment_return_tv03)
        TextView textView03;

        @InjectView(R.id.fragment_return_linear)
        LinearLayout mLinearLayout;

        public ReturnDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        private void bindData(final int position){
            // listener is called without a null check, so setmListener has to run before any row
            // can be tapped.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,position);
                }
            });
            // Numbering is 1-based: the row at position 0 shows "1. " before its point name.
            textView01.setText((position+1)+". "+mReturnReportDetails.get(position).getPoint_name());
            textView02.setText(""+new DecimalFormat("#,##0").format(mReturnReportDetails.get(position).getCount_money()));
            // The labels read "annual target" and "cumulative received". Each amount rounds to a
            // whole number with grouping, so 1500000.4 shows as 1,500,000.
            textView03.setText("年度任务："
                    +new DecimalFormat("#,##0").format(mReturnReportDetails.get(position).getYear_money())
                    + "    累计回款：" +new DecimalFormat("#,##0").format(mReturnReportDetails.get(position).getReceive_count_money())) ;
        }
    }

    /**
     * Appends data and refreshes, returning the live backing list. A null argument swaps in a new
     * empty list instead, clearing the view. With 10 rows, a page of 10 gives 20, and null gives
     * 0.
     */
    public ArrayList<ReturnReportDetails> setReturnReportDetails(ArrayList<ReturnReportDetails> data) {
        if(mReturnReportDetails == null){
            mReturnReportDetails = new ArrayList<ReturnReportDetails>();
        }

        if(data == null){
            mReturnReportDetails = new ArrayList<ReturnReportDetails>();
        }else{
            mReturnReportDetails.addAll(data);
        }
        notifyDataSetChanged();
        return mReturnReportDetails ;
    }
}
