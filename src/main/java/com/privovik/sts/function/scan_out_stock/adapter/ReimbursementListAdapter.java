/*
 * Lists reimbursement records in a RecyclerView, one row per OutStockReimbursementData, reusing
 * the order row layout and binding only its state, title, date, content and divider views. binData
 * shows a shipping badge, the apply title, the create date, and the user name with the
 * reimbursement code; clicks report the bound position to the listener.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.scan_out_stock.bean.OutStockReimbursementData;

import java.util.ArrayList;

public class ReimbursementListAdapter extends RecyclerView.Adapter<ReimbursementListAdapter.MyViewHolder> {

    private ArrayList<OutStockReimbursementData> mData;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.list_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.list_item_title_tv)
        TextView titleTv;
        @InjectView(R.id.list_item_date_tv)
        TextView dateTv;
        @InjectView(R.id.list_item_content_tv)
        TextView contentTv;
        @InjectView(R.id.list_item_bottom_v)
        View bottomV;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Resets the red 未发货 badge and the divider first since holders are recycled; only the last
         * row hides the divider, and only state 2 switches to the green partly-shipped badge.
         */
        public void binData(final int position) {
             OutStockReimbursementData data = mData.get(position);
            bottomV.setVisibility(View.VISIBLE);
            stateTv.setText("未发货");
            stateTv.setBackgroundResource(R.drawable.round_red_bg);

            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            if (data.getStock_send_state() == 2) {
                stateTv.setText("部分\n发货");
                stateTv.setBackgroundResource(R.drawable.round_green_bg);
            }

            titleTv.setText(data.getApply_title());
            // Takes the first ten characters of the create time, so it must be non-null and at
            // least ten characters long or substring throws.
            dateTv.setText(data.getCreate_time().substring(0, 10));
            // User name and reimbursement code are joined by a full-width space.
            contentTv.setText(data.getUser_name() + "　" + data.getReimbursement_code());
            // Clicks are dropped while no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public ReimbursementListAdapter(Context context, ArrayList<OutStockReimbursementData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public ReimbursementListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as OrderListAdapter, so the view ids bound here must stay in
        // that layout.
        return new ReimbursementListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.order_list_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ReimbursementListAdapter.MyViewHolder holder, int position) {
        holder.binData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
