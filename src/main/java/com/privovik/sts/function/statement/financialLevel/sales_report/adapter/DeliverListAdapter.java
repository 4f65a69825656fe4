/*
 * Shows one row per delivery, with its point name, the summed money of its products, its send
 * code, its warehouse and a nested XRecyclerView that lists the products through a
 * DeliverListProductAdapter. The outer adapter only counts rows and forwards positions.
 * MyViewHolder.bindData reads the DeliveryItem at that position from the shared mData list and
 * builds the nested list from that item's product list.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.DeliveryItem;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class DeliverListAdapter extends RecyclerView.Adapter<DeliverListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; a null list yields zero rows.
     */
    private ArrayList<DeliveryItem> mData;

    public DeliverListAdapter(Context context, ArrayList<DeliveryItem> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public DeliverListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliverListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.delivery_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(DeliverListAdapter.MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.delivery_item_point_name)
        TextView pointName;
        @InjectView(R.id.delivery_item_all_money)
        TextView allMoney;
        @InjectView(R.id.delivery_item_order_code)
        TextView orderCode;
        @InjectView(R.id.delivery_item_warehouse)
        TextView warehouse;
        @InjectView(R.id.delivery_item_rv)
        XRecyclerView mRv;

        private DeliverListProductAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Point name and warehouse come from the first product, so each DeliveryItem needs a
         * non-empty product list. The total adds every product's money as a double: for example,
         * 12.5 and 7.5 give 20.0 and the text 合计金额：￥20.0.
         */
        public void bindData(int position) {
            DeliveryItem data = mData.get(position);
            pointName.setText(data.getList().get(0).getPoint_name());
            double numb = 0;
            for (DeliveryItem.DeliveryProduct product : data.getList()) {
                numb += product.getMoney();
            }
            allMoney.setText("合计金额：￥" + numb);
            orderCode.setText("订单编号：" + data.getSend_code());
            warehouse.setText(data.getList().get(0).getWarehouse());
            // A new layout manager and a new product adapter are set on every bind, so a recycled
            // row never shows the previous delivery's products. Pull-to-refresh and load-more are
            // turned off for this nested list.
            mRv.setLayoutManager(new LinearLayoutManager(context));
            mRv.setPullRefreshEnabled(false);
            mRv.setLoadingMoreEnabled(false);
            adapter = new DeliverListProductAdapter(context, data.getList());
            mRv.setAdapter(adapter);
        }
    }
}
