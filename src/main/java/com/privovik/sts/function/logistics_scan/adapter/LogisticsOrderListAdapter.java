/*
 * Shows a list of LogisticsData orders in a RecyclerView, one row per item, with create time,
 * address, id, recipient and optional express details. The constructor keeps the caller's list
 * reference, so a caller that changes the list must notify the adapter itself. Each bind sets
 * every visibility and text from the item, so recycled rows show no stale values. Each bind also
 * sets a click listener that reports the bound position to an optional OnItemClickListener.
 */
package com.privovik.sts.function.logistics_scan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.logistics_scan.bean.LogisticsData;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * 物流订单列表适配器
 */

public class LogisticsOrderListAdapter extends RecyclerView.Adapter<LogisticsOrderListAdapter.MyViewHolder> {

    /**
     * May be null; getItemCount then reports an empty list.
     */
    private ArrayList<LogisticsData> mData;
    private Context context;
    /**
     * Optional and may be set at any time, because each row listener reads it at click time.
     */
    private OnItemClickListener onItemClickListener;

    public LogisticsOrderListAdapter(Context context, ArrayList<LogisticsData> data) {
        this.mData = data;
        this.context = context;
    }

    @Override
    public LogisticsOrderListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsOrderListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.logistics_order_list_dapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(LogisticsOrderListAdapter.MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.logistics_order_list_time_tv)
        TextView timeTv;
        @InjectView(R.id.logistics_order_list_address_tv)
        TextView addressTv;
        @InjectView(R.id.logistics_order_list_code_tv)
        TextView codeTv;
        @InjectView(R.id.logistics_order_list_express_tv)
        TextView expressTv;
        @InjectView(R.id.logistics_order_list_express_code_tv)
        TextView expressCodeTv;
        @InjectView(R.id.logistics_order_list_express_ll)
        LinearLayout expressLL;
        @InjectView(R.id.logistics_order_list_express_code_ll)
        LinearLayout expressCodeLL;
        @InjectView(R.id.logistics_order_list_name_tv)
        TextView nameTv;
        @InjectView(R.id.logistics_order_list_phone_tv)
        TextView phoneTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * position is final so the click listener can capture it. The listener reports the
         * position as it was when the row was bound.
         */
        public void bindData(final int position) {
            LogisticsData data = mData.get(position);
            expressCodeLL.setVisibility(View.GONE);
            // An empty or null createTime shows the placeholder. Otherwise the string is parsed as
            // a long and used as milliseconds since the epoch, e.g. "1000" is one second after the
            // epoch. A non-numeric value throws NumberFormatException.
            if (TextUtils.isEmpty(data.getCreateTime())) {
                timeTv.setText("无");
            } else {
                long timeNumb = Long.valueOf(data.getCreateTime());
                Date date = new Date();
                date.setTime(timeNumb);
                timeTv.setText(TimeUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
            }
            addressTv.setText(TextUtils.isEmpty(data.getReceiverAddress()) ? "无" : data.getReceiverAddress());
            // Appending "" passes the id as text, so setText never treats a numeric id as a string
            // resource id.
            codeTv.setText(data.getId() + "");
            phoneTv.setText(data.getReceiverMobile());
            nameTv.setText(data.getReceiver());
            // A null express order hides both express rows. Otherwise both are shown, and an empty
            // company name or code is written as "" so text from a previously bound item is
            // cleared.
            if (data.getExpressOrder() == null) {
                expressCodeLL.setVisibility(View.GONE);
                expressLL.setVisibility(View.GONE);
            } else {
                expressCodeLL.setVisibility(View.VISIBLE);
                expressLL.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getExpressOrder().getCompanyName())) {
                    expressTv.setText(data.getExpressOrder().getCompanyName());
                } else {
                    expressTv.setText("");
                }

                if (!TextUtils.isEmpty(data.getExpressOrder().getCode())) {
                    expressCodeTv.setText(data.getExpressOrder().getCode());
                } else {
                    expressCodeTv.setText("");
                }
            }

            // A new listener is set on every bind and replaces the one left on a recycled row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
