/*
 * Shows one row per stock order record of a customer point: the point name with an order-type
 * label, the date part of the creation time, and a nested list of the record's items.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands the position to the
 * holder's bindData, which reads mData and fills the views. A click on the row's info link goes,
 * with the row position, to the listener set through setOnItemClickListener, if one is set.
 */
package com.privovik.sts.function.dot.adapter;

import android.content.Context;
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
import com.privovik.sts.function.order_pilot.adapter.DotStockDetailItemAdapter;
import com.privovik.sts.function.order_pilot.been.DotChildData;

import java.util.ArrayList;

public class DotStockDetailAdapter extends RecyclerView.Adapter<DotStockDetailAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<DotChildData> mData;
    private OnItemClickListener onItemClickListener;

    public DotStockDetailAdapter(Context context, ArrayList<DotChildData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.dot_escrow_stock_detail_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and mData.get is never reached.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.dot_escrow_stock_detail_point_name_tv)
        TextView pointNameTv;
        @InjectView(R.id.dot_escrow_stock_detail_go_to_info_tv)
        TextView goToInfoTv;
        @InjectView(R.id.dot_escrow_stock_detail_product_list_rv)
        RecyclerView mRv;
        @InjectView(R.id.dot_escrow_stock_detail_bottom_v)
        View bottomV;
        @InjectView(R.id.dot_escrow_stock_detail_time_tv)
        TextView timeTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final DotChildData data = mData.get(position);
            // Reset to visible first because holders are reused; only the last row hides its
            // bottom view.
            bottomV.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            // Keeps the first ten characters of the creation time; a shorter string makes
            // substring throw.
            timeTv.setText(data.getCreate_time().substring(0, 10));
            String txt = data.getPoint_name() + "-";
            // Type 11 falls through into 10, so point A gives A-消费者采购订单 for 11, A-采购订单 for 10 and
            // A-订单 for any other type.
            switch (data.getOrder_type()) {
                case 11:
                    txt += "消费者";
                    // falls through
                case 10:
                    txt += "采购";
                    break;
            }
            txt += "订单";
            pointNameTv.setText(txt);
            mRv.setLayoutManager(new LinearLayoutManager(context));
            // Each bind builds a new layout manager and nested adapter for the record's items, and
            // passes the order type along.
            DotStockDetailItemAdapter adapter = new DotStockDetailItemAdapter(context, data.getItems(), data.getOrder_type());
            mRv.setAdapter(adapter);

            goToInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
