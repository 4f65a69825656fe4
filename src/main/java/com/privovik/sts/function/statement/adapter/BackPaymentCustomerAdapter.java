/*
 * Feeds a RecyclerView with customer outlet rows in one of two modes chosen by setBackOrSalesType:
 * type 1 reads SubCustomerOrg items from mData, type 2 reads SalesBackReportCustomer items from
 * mSalesBackReportCustomer, and any other type shows no rows. setData and setSalesData append to
 * their list and trigger a full redraw. Each row shows the outlet name, a days-ago label and the
 * address. A tap on a row goes to the listener from setmListener, so the listener must be set
 * before rows can be tapped.
 */
package com.privovik.sts.function.statement.adapter;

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
import com.privovik.sts.function.statement.bean.SubCustomerOrg;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesBackReportCustomer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BackPaymentCustomerAdapter extends RecyclerView.Adapter<BackPaymentCustomerAdapter.CustomerViewHolder> {

    private Context context;
    private ArrayList<SubCustomerOrg> mData;
    private ArrayList<SalesBackReportCustomer> mSalesBackReportCustomer;
    /**
     * Selects the backing list for getItemCount and bindDate; its default of 0 shows an empty list
     * until setBackOrSalesType is called.
     */
    private int type;
    /**
     * Written on every type-2 bind, so it only ever holds the date of the row bound most recently.
     */
    private String mTime;
    private OnItemClickListener listener;

    public BackPaymentCustomerAdapter(Context context, ArrayList<SubCustomerOrg> mData) {
        this.context = context;
        this.mData = mData;
    }


    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_back_payment_customer_item, parent,false));

    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {
        holder.bindDate(position);
    }

    @Override
    public int getItemCount() {
        // The count comes only from the list that matches the current type, so changing the type
        // without notifyDataSetChanged leaves the RecyclerView with a stale count.
        if(type == 1) {
            return mData == null ? 0 : mData.size();
        }else if(type == 2){
            return mSalesBackReportCustomer == null ? 0:mSalesBackReportCustomer.size();
        }else {
            return 0;
        }
    }
    public void setmListener(OnItemClickListener onItemClickListener){
        this.listener = onItemClickListener;
    }
    class CustomerViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.activity_back_payment_customer_item)
        LinearLayout linearLayout;
        @InjectView(R.id.activity_back_payment_customer_item_tv01)
        TextView tv01;
        @InjectView(R.id.activity_back_payment_customer_item_tv02)
        TextView tv02;
        @InjectView(R.id.activity_back_payment_customer_item_tv03)
        TextView tv03;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        /**
         * Binds by the adapter position captured at bind time; the click handler reports that same
         * position to the listener.
         */
        public void bindDate(final int position){
            if(type == 1) {
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view,position);
                    }
                });
                Calendar c = Calendar.getInstance();

                // In type 1 the value from getDate is shown as given, with the days suffix
                // appended and no date arithmetic.
                tv02.setText(mData.get(position).getDate()+"天前");

                tv01.setText(mData.get(position).getPoint_name());
                tv03.setText(mData.get(position).getAddress());
            }else if (type == 2){
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(view,position);
                    }
                });
                Calendar c = Calendar.getInstance();
                mTime = mSalesBackReportCustomer.get(position).getSend_date();
                // Keeps the leading yyyy-MM-dd part, so send_date must have at least ten
                // characters or substring throws.
                mTime = mTime.substring(0,10);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date1 = simpleDateFormat.parse(mTime);
                    // Today is formatted and then parsed so it is cut to midnight like date1. The
                    // difference divided by 86,400,000 ms is then rounded, so a span that a
                    // daylight-saving shift makes 23 hours long (0.958 days) still counts as 1
                    // day.
                    Date today = simpleDateFormat.parse(simpleDateFormat.format(c.getTime()));
                    // whole days between the send date and today, also across year boundaries
                    long days = Math.round((today.getTime() - date1.getTime()) / (1000.0 * 3600 * 24));
                    tv02.setText(days+" 天前");
                } catch (ParseException e) {
                    tv02.setText("");
                    e.printStackTrace();
                }

                tv01.setText(mSalesBackReportCustomer.get(position).getPoint_name());
                tv03.setText(mSalesBackReportCustomer.get(position).getAddress());
            }
        }
    }

    /**
     * Call this before adding data or binding rows, because every count and bind branches on it.
     */
    public void setBackOrSalesType(int type){
        this.type = type;
    }

    /**
     * Appends to the existing list instead of replacing it, so two calls show both batches. A null
     * argument swaps in a new empty list. The adapter's own list is returned, so the caller can
     * see later appends.
     */
    public ArrayList<SubCustomerOrg> setData(ArrayList<SubCustomerOrg> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (data == null) {
            mData = new ArrayList<>();
        }else {
            mData.addAll(data);
        }

        notifyDataSetChanged();
        return mData;
    }

    /**
     * Works like setData for the type-2 list: it appends, a null argument clears, and it returns
     * the live list after notifying.
     */
    public ArrayList<SalesBackReportCustomer> setSalesData(ArrayList<SalesBackReportCustomer> data){
        if(mSalesBackReportCustomer == null){
            mSalesBackReportCustomer = new ArrayList<>();
        }
        if(data == null ){
            mSalesBackReportCustomer = new ArrayList<>();
        }else{
            mSalesBackReportCustomer.addAll(data);
        }
        notifyDataSetChanged();
        return mSalesBackReportCustomer;
    }
}
