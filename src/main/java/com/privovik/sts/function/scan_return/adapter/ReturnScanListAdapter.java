/*
 * Shows one card per return order. The outer adapter inflates a row for each ReturnListData, and
 * the row's holder fills the text fields. The holder also nests a non-scrolling RecyclerView that
 * lists the order's scanned products through ReturnScanListProductAdapter. The list is stored as
 * passed in, so callers change what is shown by changing that list and notifying the adapter.
 */
package com.privovik.sts.function.scan_return.adapter;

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
import com.privovik.sts.function.scan_return.bean.ReturnListData;
import com.privovik.sts.function.scan_return.bean.ScanCodeData;

import java.util.ArrayList;

public class ReturnScanListAdapter extends RecyclerView.Adapter<ReturnScanListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ReturnListData> mData;

    public ReturnScanListAdapter(Context context, ArrayList<ReturnListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.return_scan_list_adapter_layout,parent,false));
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mData==null?0:mData.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.return_scan_adapter_time_tv)
        TextView timeTv;//时间
        @InjectView(R.id.return_scan_adapter_point_name_tv)
        TextView pointNameTv;//网点名字
        @InjectView(R.id.return_scan_adapter_order_type_tv)
        TextView orderTypeTv;//订单类型
        @InjectView(R.id.return_scan_adapter_total_tv)
        TextView totalTv;//共count件
        @InjectView(R.id.return_scan_adapter_product_info_rv)
        RecyclerView mRv;//存放屏商信息的rv
        @InjectView(R.id.return_scan_adapter_user_name_tv)
        TextView userNameTv;//用户名（创建订单的人）
        @InjectView(R.id.return_scan_adapter_stock_tv)
        TextView stockNameTv;//返回仓库
        @InjectView(R.id.return_scan_adapter_reason_tv)
        TextView reasonTv;//原因
        ReturnScanListProductAdapter adapter;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The holder is an inner class, so it reads mData directly. A new layout manager and
         * product adapter are built on every bind, so a recycled row never keeps the previous
         * order's products.
         */
        public void bindData(int position) {
            final ReturnListData data = mData.get(position);
            mRv.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //设置recyclerview 不可以滑动
                    return false;
                }
            });
            adapter = new ReturnScanListProductAdapter(context, data.getOrderFiveReturnItems());
            mRv.setAdapter(adapter);
            // Keeps the first 16 characters of create_date, so a value shaped like "yyyy-MM-dd
            // HH:mm:ss" shows as "yyyy-MM-dd HH:mm". A date shorter than 16 characters, or a null
            // one, throws here.
            timeTv.setText(data.getCreate_date().substring(0,16));
            pointNameTv.setText(data.getPoint_name());
            // Sums the product counts of all the order's items. getOrderFiveReturnItems must be
            // non-null here, because both this loop and the product adapter use it.
            int count=0;
            for (ScanCodeData product : data.getOrderFiveReturnItems()) {
                count+=product.getProduct_count();
            }
            // Math.abs shows only the magnitude, so items with counts -2 and -3 sum to -5 and
            // display as 5.
            totalTv.setText("" + Math.abs(count));
            userNameTv.setText(data.getUser_name());
            stockNameTv.setText(data.getReturn_house_name());
            reasonTv.setText(data.getMemo());

        }

    }

}
