/*
 * Shows a list of escrow stock entries, one row per EscrowStockListData, each naming a point and
 * holding its own nested list of items. The outer adapter inflates the row layout. Each holder
 * builds an EscrowStockItemAdapter over that entry's item data for its inner RecyclerView. A tap
 * on a row's info link goes to the optional OnItemClickListener with the row position.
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
import com.privovik.sts.function.dot.bean.EscrowStockListData;

import java.util.ArrayList;

public class EscrowStockAdapter extends RecyclerView.Adapter<EscrowStockAdapter.MyViewHolder> {

    private Context context;
    /**
     * The adapter reads the caller's list directly rather than a copy of its own; a null list
     * counts as zero rows in getItemCount.
     */
    private ArrayList<EscrowStockListData> mData;
    private OnItemClickListener onItemClickListener;

    public EscrowStockAdapter(Context context, ArrayList<EscrowStockListData> mData) {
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
        private EscrowStockItemAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final EscrowStockListData data = mData.get(position);

            // bottomV is made visible first because a recycled holder may have hidden it for the
            // last row. With 3 entries, only position 2 hides it.
            bottomV.setVisibility(View.VISIBLE);
            pointNameTv.setText(data.getPoint_name());
            if(position == mData.size()-1){
                bottomV.setVisibility(View.GONE);
            }else{
                bottomV.setVisibility(View.VISIBLE);
            }
            // A fresh layout manager and item adapter are attached on every bind, so the inner
            // list shows this entry rather than what the recycled holder showed before.
            mRv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new EscrowStockItemAdapter(context,data.getItemData());
            mRv.setAdapter(adapter);

            goToInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        // position is the value captured when the row was bound, not re-read at
                        // click time.
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }
}
