/*
 * Shows a RecyclerView list of SalesBackReportCustomer rows, each with its point name, how many
 * days ago its create_date falls relative to today, and its address. The holder gets its views
 * from ButterKnife when it is built, and bindData fills them for one position and forwards row
 * clicks to the registered OnItemClickListener. setSalesData appends a batch to the backing list,
 * or empties it when given null, and then redraws every row.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter;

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
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesBackReportCustomer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DynamicCustomerAdapter extends RecyclerView.Adapter<DynamicCustomerAdapter.DynamicCustomerViewHolder> {
    /**
     * Stored as given, so the caller's list is shared and later appends change it too;
     * getItemCount reports zero while this is null.
     */
    private ArrayList<SalesBackReportCustomer> mSalesBackReportCustomer;
    /**
     * Scratch text rewritten on every bind; it only ever holds the most recently bound row's date,
     * never per-row state.
     */
    private String mTime;
    /**
     * bindData's click handler calls this without a null check, so setmListener must run before
     * any row can be tapped.
     */
    private OnItemClickListener listener;
    private Context mContext;
    private int type;

    public DynamicCustomerAdapter(Context context, ArrayList<SalesBackReportCustomer> data) {
        mSalesBackReportCustomer = data;
        mContext = context;
    }

    /**
     * 接收列表点击事件
     *
     * @param listener
     */
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DynamicCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicCustomerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_dynamic_customer_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicCustomerViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mSalesBackReportCustomer == null ? 0 : mSalesBackReportCustomer.size();
    }

    public class DynamicCustomerViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_dynamic_back_payment_customer_item)
        LinearLayout linearLayout;
        @InjectView(R.id.activity_dynamic_back_payment_customer_item_tv01)
        TextView tv01;
        @InjectView(R.id.activity_dynamic_back_payment_customer_item_tv02)
        TextView tv02;
        @InjectView(R.id.activity_dynamic_back_payment_customer_item_tv03)
        TextView tv03;

        public DynamicCustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The click handler captures this position, so it must be rebound whenever the holder is
         * reused for another row.
         */
        public void bindData(final int position) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            // The calendar starts at the current time, so date01 and year01 describe today before
            // the same object is reset to the row's date.
            Calendar calendar = Calendar.getInstance();
            int date01 = calendar.get(Calendar.DAY_OF_YEAR);
            int year01 = calendar.get(Calendar.YEAR);
            mTime = mSalesBackReportCustomer.get(position).getCreate_date();
            // create_date needs at least ten characters; a shorter value throws here. The first
            // ten must read as yyyy-MM-dd, or parsing falls into the catch below.
            mTime = mTime.substring(0, 10);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = simpleDateFormat.parse(mTime);
                calendar.setTime(date);
                int date02 = calendar.get(Calendar.DAY_OF_YEAR);
                int year02 = calendar.get(Calendar.YEAR);
                // Add the lengths of the years in between so dates from earlier years count correctly
                int days = date01 - date02;
                // Example: today is day 5, and the row is day 360 of a previous 365-day year. days
                // starts at -355, the loop runs once for year02 and adds 365, giving 10. Within
                // one year the loop is skipped and the plain difference stands.
                for (int year = year02; year < year01; year++) {
                    calendar.set(Calendar.YEAR, year);
                    days += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                }
                tv02.setText(days + " 天前");
            } catch (ParseException e) {
                // Clears the text so a recycled holder doesn't keep the day count of the row it
                // showed before.
                tv02.setText("");
                e.printStackTrace();
            }
            tv01.setText(mSalesBackReportCustomer.get(position).getPoint_name());
            tv03.setText(mSalesBackReportCustomer.get(position).getAddress());
        }
    }

    /**
     * A non-null batch is appended, not swapped in, so repeated calls grow the list. The first
     * check makes addAll safe when no list was given. Null replaces the list with a new empty one,
     * and the caller's old list is left as it was.
     */
    public ArrayList<SalesBackReportCustomer> setSalesData(ArrayList<SalesBackReportCustomer> data) {
        if (mSalesBackReportCustomer == null) {
            mSalesBackReportCustomer = new ArrayList<>();
        }
        if (data == null) {
            mSalesBackReportCustomer = new ArrayList<>();
        } else {
            mSalesBackReportCustomer.addAll(data);
        }
        // Redraws every row, since the change is not reported as a range.
        notifyDataSetChanged();
        return mSalesBackReportCustomer;
    }
}
