/*
 * Shows each line of the given list as a row with the product name and its send_num, using the
 * same row layout as EscrowStockItemAdapter.
 */
package com.privovik.sts.function.dot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.dot.bean.EscrowStockListItemProductData;

import java.util.ArrayList;

/**
 * 一次代管出入库里的产品和数量
 */
public class EscrowStockDetailItemAdapter extends RecyclerView.Adapter<EscrowStockDetailItemAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<EscrowStockListItemProductData> mData;

    public EscrowStockDetailItemAdapter(Context context, ArrayList<EscrowStockListItemProductData> mData) {
        this.context = context;
        // The list is kept as passed, not copied; a null list gives zero rows.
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
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the two text views of one row. They are looked up once per holder and reused as rows
     * scroll.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView numbTv;
        TextView nameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            numbTv = (TextView) itemView.findViewById(R.id.escrow_stock_item_numb_tv);
            nameTv = (TextView) itemView.findViewById(R.id.escrow_stock_item_name_tv);
        }

        public void bindData(int position) {
            // position comes from onBindViewHolder and lies between 0 and getItemCount() - 1.
            EscrowStockListItemProductData data = mData.get(position);
            nameTv.setText(data.getProduct_name());
            // Appending "" turns the number into text; setText given the int alone would read it
            // as a string resource id.
            numbTv.setText(data.getSend_num() + "");
        }
    }
}
