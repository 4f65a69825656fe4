/*
 * Lists customer points with their stock entries. Each row shows the point name, a nested list
 * built from the point's agreement item list, and a bottom view that is hidden on the last row.
 * onBindViewHolder passes the position to the holder's bindData, which reads mData. A click on the
 * row's info link reaches the listener set through setOnItemClickListener, together with that
 * position.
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
import com.privovik.sts.function.order_pilot.adapter.DotStockItemAdapter;
import com.privovik.sts.function.order_pilot.been.DotStockData;

import java.util.ArrayList;

public class DotStockListAdapter extends RecyclerView.Adapter<DotStockListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<DotStockData> mData;
    private OnItemClickListener onItemClickListener;

    public DotStockListAdapter(Context context, ArrayList<DotStockData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.dot_escrow_stock_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.dot_escrow_stock_point_name_tv)
        TextView pointNameTv;
        @InjectView(R.id.dot_escrow_stock_go_to_info_tv)
        TextView goToInfoTv;
        @InjectView(R.id.dot_escrow_stock_product_list_rv)
        RecyclerView mRv;
        @InjectView(R.id.dot_escrow_stock_bottom_v)
        View bottomV;
        /**
         * Holds the nested adapter from the latest bind and is replaced each time the holder is
         * rebound.
         */
        private DotStockItemAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final DotStockData data = mData.get(position);
            bottomV.setVisibility(View.VISIBLE);
            pointNameTv.setText(data.getPoint_name());

            // Both branches set the visibility because the holder may be reused from another
            // position, where the view's earlier visibility would otherwise stay.
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            } else {
                bottomV.setVisibility(View.VISIBLE);
            }

            mRv.setLayoutManager(new LinearLayoutManager(context));
            // A new layout manager and nested adapter are made on every bind, so the inner list
            // always matches the current record.
            adapter = new DotStockItemAdapter(context, data.getPointAgreeMentItemList());
            mRv.setAdapter(adapter);
            // The listener keeps the position captured at bind time and does nothing while no
            // listener is set.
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
}
