/*
 * RecyclerView adapter for a list of OutGoingApply records, one row each. Each row shows a state
 * badge, the title, the date, the user name and the apply code. A tap on the row is passed to the
 * registered listener together with the row position.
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
import com.privovik.sts.function.outgoing.bean.OutGoingApply;

import java.util.ArrayList;

public class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<OutGoingApply> mData;

    private OnItemClickListener onItemClickListener;

    public ApplyListAdapter(Context context, ArrayList<OutGoingApply> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.order_list_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mData == null ? 0 : mData.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.list_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.list_item_title_tv)TextView titleTv;
        @InjectView(R.id.list_item_date_tv)TextView dateTv;
        @InjectView(R.id.list_item_content_tv) TextView contentTv;
        @InjectView(R.id.list_item_bottom_v) View bottomV;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields through the generated binder so that bindData can use
            // them.
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position) {
            OutGoingApply data = mData.get(position);

            // Holders are recycled, so the divider and the badge are reset on every bind. Without
            // this, a reused row could keep a hidden divider or the green badge from an earlier
            // row.
            bottomV.setVisibility(View.VISIBLE);


            stateTv.setText("未发货");
            stateTv.setBackgroundResource(R.drawable.round_red_bg);

            // Only the last row hides its bottom divider.
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            //2 部分发货
            if (data.getStock_send_state() == 2) {
                stateTv.setText("部分\n发货");
                stateTv.setBackgroundResource(R.drawable.round_green_bg);
            }
            titleTv.setText(data.getApply_title());
            // Shows only the first ten characters of create_time. That field must be at least ten
            // characters long, or substring throws.
            dateTv.setText(data.getCreate_time().substring(0,10));

            // A full-width space separates the user name from the apply code.
            contentTv.setText(data.getUser_name()+"　"+data.getApply_code());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured at bind time.
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

}
