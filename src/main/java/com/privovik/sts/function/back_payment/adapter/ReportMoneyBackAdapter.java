/*
 * Shows receipts grouped by day as a vertical list in which every row carries its own nested list.
 * Each ReportTheMoneyBack row gets a heading of its date plus weekday, and its entries are copied
 * into a fresh ReportMoneyInBackAdapter. That adapter's click callback opens one of two detail
 * screens. setSalesCustomerData appends further rows, or clears them on null, and refreshes. One
 * Calendar, the latest nested adapter and the latest entry list are fields shared by every bind.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.back_payment.ReportMoneyInfo2Activity;
import com.privovik.sts.function.back_payment.ReportMoneyInfoActivity;
import com.privovik.sts.function.back_payment.been.ReportMoneyBack;
import com.privovik.sts.function.back_payment.been.ReportTheMoneyBack;
import com.privovik.sts.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportMoneyBackAdapter extends RecyclerView.Adapter<ReportMoneyBackAdapter.ViewHolderA> {

    private Context mContext;
    /**
     * Row data held by reference, not copied, so setSalesCustomerData appends to the caller's
     * list; null counts as zero rows.
     */
    private List<ReportTheMoneyBack> mReportTheMoneyBack;
    /**
     * Replaced on each bindDataA call, so this and reportMoneyBacks only ever hold the most
     * recently bound row's nested adapter and entries.
     */
    private ReportMoneyInBackAdapter mReportMoneyInBackAdapter;
    private OnItemClickListener listener;
    private ArrayList<ReportMoneyBack> reportMoneyBacks;

    /**
     * One Calendar reused by every bind instead of one per row; each bind resets it with setTime
     * before the weekday is read.
     */
    private Calendar mCalender;

    public ReportMoneyBackAdapter(Context context, List<ReportTheMoneyBack> reportMoneyBack) {
        this.mContext = context;
        mReportTheMoneyBack = reportMoneyBack;
        mCalender = Calendar.getInstance();
    }

    public void setmListener(OnItemClickListener mListener) {
        this.listener = mListener;
    }
    @Override
    public ViewHolderA onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_report_money_back_items_01, parent, false);
        ViewHolderA viewHolderA = new ViewHolderA(view);
        return viewHolderA;
    }

    @Override
    public void onBindViewHolder(ViewHolderA holder, int position) {
        holder.bindDataA(position);
    }

    @Override
    public int getItemCount() {
        return mReportTheMoneyBack == null ? 0 : mReportTheMoneyBack.size();
    }

    class ViewHolderA extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_report_money_back_item_time)
        TextView mTimeText;
        @InjectView(R.id.activity_report_money_back_item_back)
        TextView mMoneyText;
        @InjectView(R.id.activity_report_money_back_item_recycle)
        RecyclerView recyclerView;

        public ViewHolderA(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindDataA(final int position) {

            // receipts_time must be at least ten characters for the substring below, and is
            // expected to start with a yyyy-MM-dd date.
            final String reportData = mReportTheMoneyBack.get(position).getReceipts_time();
            String tempDate = reportData.substring(8,10);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd") ;
            try {
                // parse reads only the leading yyyy-MM-dd part and ignores trailing text. On
                // ParseException the heading is not set, so a recycled holder keeps the previous
                // row's text.
                Date d1 = simpleDateFormat.parse(reportData) ;
                mCalender.setTime(d1);
                // The raw receipt string, not a reformatted date, is shown, followed by a space
                // and TimeUtil's weekday for the parsed day.
                mTimeText.setText(reportData+" "+ TimeUtil.getWeek(mCalender));
            } catch(ParseException e) {
                e.printStackTrace();
            }
            // A new list is filled on every bind, so the nested adapter works on its own copy of
            // the entries rather than the row's list.
            reportMoneyBacks = new ArrayList<>();
            double count = 0;
            for (int i = 0;i < mReportTheMoneyBack.get(position).getList().size(); i++){
                count += mReportTheMoneyBack.get(position).getList().get(i).getMoney();
                reportMoneyBacks.add(mReportTheMoneyBack.get(position).getList().get(i));
            }
            mMoneyText.setVisibility(View.GONE);
            // A new layout manager and nested adapter are built on every bind, replacing whatever
            // the recycled holder's inner list showed before.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            mReportMoneyInBackAdapter = new ReportMoneyInBackAdapter(mContext,reportMoneyBacks);
            // position is the outer row and position2 the entry inside it. Both index
            // mReportTheMoneyBack when the click happens, not when the row was bound.
            mReportMoneyInBackAdapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position2) {
                    // Entries with an id open the stored record; others pass their data directly
                    if(mReportTheMoneyBack.get(position).getList().get(position2).getId() != 0){
                        Intent intent = new Intent(mContext,ReportMoneyInfoActivity.class);
                        // The id is widened to long for the table_id extra; isFlow is passed as
                        // false from this screen.
                        intent.putExtra("table_id",(long)mReportTheMoneyBack.get(position).getList().get(position2).getId());
                        intent.putExtra("isFlow",false);
                        mContext.startActivity(intent);
                    }else{
                        // Without a stored id, the day's receipt time and the entry's own fields
                        // travel in a Bundle, each under its field name.
                        Intent intent = new Intent(mContext,ReportMoneyInfo2Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("receipts_time",mReportTheMoneyBack.get(position).getReceipts_time());
                        bundle.putInt("bank_id",mReportTheMoneyBack.get(position).getList().get(position2).getBank_id());
                        bundle.putDouble("money",mReportTheMoneyBack.get(position).getList().get(position2).getMoney());
                        bundle.putString("point_name",mReportTheMoneyBack.get(position).getList().get(position2).getPoint_name());
                        bundle.putInt("receipts_type",mReportTheMoneyBack.get(position).getList().get(position2).getReceipts_type());
                        bundle.putInt("point_type",mReportTheMoneyBack.get(position).getList().get(position2).getPoint_type());
                        bundle.putInt("payment_type",mReportTheMoneyBack.get(position).getList().get(position2).getPayment_type());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setAdapter(mReportMoneyInBackAdapter);
        }
    }


    /**
     * Appends data to the current rows, refreshes, and returns the live backing list. A null
     * argument instead swaps in a new empty list, which clears the view. The first check only
     * ensures there is a list to append to. Example: 3 rows plus a page of 2 gives 5; 3 rows plus
     * null gives 0.
     */
    public List<ReportTheMoneyBack> setSalesCustomerData(List<ReportTheMoneyBack> data){
        if(mReportTheMoneyBack == null){
            mReportTheMoneyBack = new ArrayList<>();
        }

        if(data == null){
            mReportTheMoneyBack = new ArrayList<>();
        }else{
            mReportTheMoneyBack.addAll(data);
        }
        notifyDataSetChanged();
        return mReportTheMoneyBack;
    }

}
