/*
 * Lists ScanProduct groups. Each row shows a product name, a scan-state label, and a nested
 * RecyclerView of the group's ProductInfo items through ScanProductInfoAdapter. The label comes
 * from totalling count and scanCount over the group's items. Every bind creates a new layout
 * manager and inner adapter for the nested list, passing the group's isNeedScan flag.
 */
package com.privovik.sts.function.logistics_scan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.logistics_scan.bean.ProductInfo;
import com.privovik.sts.function.logistics_scan.bean.ScanProduct;

import java.util.ArrayList;

/**
 * 需要扫商品码列表适配器
 */

public class LogisticsScanProductAdapter extends RecyclerView.Adapter<LogisticsScanProductAdapter.MyViewHolder> {

    private ArrayList<ScanProduct> mData;
    private Context context;

    public LogisticsScanProductAdapter(Context context, ArrayList<ScanProduct> data) {
        this.mData = data;
        this.context = context;
    }

    @Override
    public LogisticsScanProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsScanProductAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.logistics_scan_product_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(LogisticsScanProductAdapter.MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.logistics_scan_product_adapter_name_tv)
        TextView nameTv;
        @InjectView(R.id.logistics_scan_product_adapter_state_tv)
        TextView stateTv;
        @InjectView(R.id.logistics_scan_product_adapter_info_rv)
        RecyclerView infoRv;

        private ScanProductInfoAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            ScanProduct data = mData.get(position);

            // Colour and text are reset before the totals are computed, so a recycled row does not
            // keep the previous group's label or colour.
            stateTv.setTextColor(Color.parseColor("#5E0D8B"));
            stateTv.setText("");
            // Example: counts 2 and 3 with scanned 2 and 1 give 5 against 3, so the partial label
            // and second colour are shown. Equal totals, including an empty group at 0 and 0, give
            // the complete label. Scanned 0 of 5 leaves the label empty.
            int allCount = 0;
            int scanCount = 0;
            for (ProductInfo item : data.getProducts()) {
                allCount += item.getCount();
                scanCount += item.getScanCount();
            }
            if (allCount == scanCount) {
                stateTv.setText("扫码完成");
            } else {
                if (scanCount > 0) {
                    stateTv.setText("部分扫码");
                    stateTv.setTextColor(Color.parseColor("#FA6400"));
                }
            }
            nameTv.setText(data.getProductName());
            infoRv.setLayoutManager(new LinearLayoutManager(context));
            // A new inner adapter is built on every bind from this group's products and its
            // isNeedScan flag.
            adapter = new ScanProductInfoAdapter(context, data.getProducts(), data.isNeedScan());
            infoRv.setAdapter(adapter);

        }
    }
}
