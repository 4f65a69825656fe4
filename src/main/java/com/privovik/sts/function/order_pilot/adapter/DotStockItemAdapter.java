/*
 * RecyclerView adapter that lists the products in a dealer warehouse with their stock.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder hands the position
 * to the holder's bindData. bindData reads the DotStockItemData at that position from the shared
 * mData list, so the list must not change size without the adapter being notified.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.order_pilot.been.DotStockItemData;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 经销商仓库里的产品和库存
 */
public class DotStockItemAdapter extends RecyclerView.Adapter<DotStockItemAdapter.MyViewHolder> {

    private Context context;
    /**
     * The list passed to the constructor is kept by reference and read on every bind.
     */
    private ArrayList<DotStockItemData> mData;

    public DotStockItemAdapter(Context context, ArrayList<DotStockItemData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.escrow_stock_list_item_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView numbTv;
        TextView nameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The view lookups happen once per holder, so bindData only sets text on rows that are
            // reused.
            numbTv = (TextView) itemView.findViewById(R.id.escrow_stock_item_numb_tv);
            nameTv = (TextView) itemView.findViewById(R.id.escrow_stock_item_name_tv);
        }

        public void bindData(int position) {
            DotStockItemData data = mData.get(position);
            nameTv.setText(data.getProduct_name());
            // The pattern "#,##0.##" groups thousands and keeps at most two decimals, e.g. 1234.5
            // shows as 1,234.5 and 3.0 shows as 3.
            numbTv.setText(new DecimalFormat("#,##0.##").format(data.getStock_num()));
        }
    }
}
