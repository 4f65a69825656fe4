/*
 * Lists stock per warehouse: each row shows a ProductStockData's address description and its stock
 * quantity, followed by the label of one unit code shared by all rows. The list and the unit are
 * set in the constructor, and nothing here changes them later.
 */
package com.privovik.sts.function.stock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.stock.bean.ProductStockData;

import java.util.ArrayList;

/**
 *  分仓库存
 */

public class SeparateWarehouseAdapter extends RecyclerView.Adapter<SeparateWarehouseAdapter.MyViewHolder> {

    private ArrayList<ProductStockData> mData;
    private Context context;
    /**
     * Unit code looked up in the "unit" dictionary through App.getDictionaryItem each time a row
     * is bound.
     */
    private int unit;

    public SeparateWarehouseAdapter(Context context, ArrayList<ProductStockData> data, int unit) {
        this.context = context;
        this.mData = data;
        this.unit = unit;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves it to RecyclerView to attach the row to the parent.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.separate_warehouse_adapter_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.separate_warehouse_item_address_tv)
        TextView addressTv;

        @InjectView(R.id.separate_warehouse_item_numb_tv)
        TextView numbTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void binData(int position) {
            ProductStockData stockData = mData.get(position);
            addressTv.setText(stockData.getStock_add_desc());
            // d % 1 is the fractional part. A stock of 2.5 prints as 2.5 with the unit label
            // appended, while 3.0 goes through the int cast and prints as 3.
            double d = Double.valueOf(stockData.getStock_num());
            // 有小数部分时显示小数，否则显示整数
            if(d % 1 != 0){
                numbTv.setText(d +App.getDictionaryItem("unit",unit).getValue());
            }else {
                numbTv.setText( ((int) d) +App.getDictionaryItem("unit",unit).getValue() );
            }
        }
    }
}
