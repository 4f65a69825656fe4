/*
 * Binds the scanned products to rows that each show the product name and a box/piece/bottle line.
 * It shares return_scan_product_adapter_layout and its two text view ids with
 * ReturnScanListProductAdapter, so changing that layout affects both lists.
 */
package com.privovik.sts.function.scan_return.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.scan_return.bean.ScanCodeData;

import java.util.ArrayList;

/**
 * The products scanned so far on the return screen, one row per product with its box, piece and
 * bottle counts; mData is held by reference, not copied.
 */
public class ReturnScanProductAdapter extends RecyclerView.Adapter<ReturnScanProductAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ScanCodeData> mData;

    public ReturnScanProductAdapter(Context context, ArrayList<ScanCodeData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the return list, so the view ids found in MyViewHolder must
        // exist in that layout.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.return_scan_product_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ScanCodeData data = mData.get(position);
        holder.nameTv.setText(data.getProduct_name());
        // Shows the three tallies exactly as stored, with no change of sign. For example, box 2,
        // piece 1 and bottle 5 show as "2箱 1件 5瓶".
        holder.countTv.setText(data.getBoxCount() + "箱 " + data.getPieceCount() + "件 " + data.getBottleCount() + "瓶");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the name and count views so onBindViewHolder only sets text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView countTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.return_scan_product_name_tv);
            countTv = (TextView) itemView.findViewById(R.id.return_scan_product_count_tv);
        }
    }
}
