/*
 * Binds a list of ScanCodeData to rows of return_scan_product_adapter_layout, one row per entry,
 * showing each product's name and count. The list is kept by reference and read again on every
 * bind, so the owner must notify the adapter after changing it.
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
 * The products of one return order in the return list: name and returned count (shown without
 * its sign).
 */
public class ReturnScanListProductAdapter extends RecyclerView.Adapter<ReturnScanListProductAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. A null list is allowed and shows as empty.
     */
    private ArrayList<ScanCodeData> mData;

    public ReturnScanListProductAdapter(Context context, ArrayList<ScanCodeData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.return_scan_product_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ScanCodeData data = mData.get(position);
        holder.nameTv.setText(data.getProduct_name());
        // A stored count of -3 shows as "3". The "" + prefix turns the int into text; setText(int)
        // would instead look it up as a string resource id.
        holder.countTv.setText("" + Math.abs(data.getProduct_count()));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing in getItemCount.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding does not call findViewById
     * again.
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
