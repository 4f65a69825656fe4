/*
 * Lists OrderProductModel items. Each row shows the product name, its stock number formatted by
 * formart plus the unit label from the "unit" dictionary, and a bottom divider on every row except
 * the last. Row clicks go to the listener set through setOnItemClickListener, along with the bound
 * position. setmData appends new items, or clears the list when given null, and then rebinds every
 * row.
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
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order.add.OrderProductModel;

import java.util.ArrayList;

/**
 * 商品库存列表适配器
 */

public class StockProductListAdapter extends RecyclerView.Adapter<StockProductListAdapter.MyViewHolder> {

    private Context context;

    private ArrayList<OrderProductModel> mData;

    public StockProductListAdapter(Context context,ArrayList<OrderProductModel> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.stock_product_list_adapter_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.stock_product_item_name_tv)
        TextView name;

        @InjectView(R.id.stock_product_item_num_tv)
        TextView numTv;

        @InjectView(R.id.stock_product_item_bottom_line_v)
        View lineV;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position){
            final OrderProductModel data = mData.get(position);
            name.setText(data.getProduct_name());
            // Each item supplies its own unit code for the dictionary lookup.
            numTv.setText(formart(data.getStock_num()) + App.getDictionaryItem("unit",data.getUnit()).getValue());
            // Reset to visible first because rows are recycled: a holder that last showed the
            // final item would otherwise keep its divider hidden.
            lineV.setVisibility(View.VISIBLE);
            // 最后一项不显示底部分割线
            if(position == mData.size() - 1)
                lineV.setVisibility(View.GONE);
            // A new listener is set on each bind, so a click reports the position this row holds
            // now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)
                        onItemClickListener.onItemClick(v,position);
                }
            });
        }

        // 去掉整数值末尾的 ".0"
        private String formart(double d) {
            // Double.toString gives "5.0" for five, which becomes "5", while 2.5 stays "2.5".
            // Values printed in exponent form, such as 1.0E7, do not end in ".0" and are kept as
            // they are.
            String s = d + "";
            if (s.endsWith(".0")) {
                s = s.replace(".0", "");
            }
            return s;
        }
    }

    /**
     * Appends after a load and clears on null. notifyDataSetChanged also rebinds the old last row,
     * so it gets its divider back. Returns the list now held.
     */
    public ArrayList<OrderProductModel> setmData(ArrayList<OrderProductModel> data) {
        if (mData == null)
            mData = new ArrayList<>();

        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(data);
        }

        this.notifyDataSetChanged();

        return mData;
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
