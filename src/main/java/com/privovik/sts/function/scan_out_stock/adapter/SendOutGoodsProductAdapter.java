/*
 * Shows outgoing-stock product items in a RecyclerView, one row per item with product name,
 * warehouse name and send count. The adapter keeps the list reference it was given and reads it on
 * every bind, and getItemCount reports zero for a null list, so no row is bound then. Each holder
 * has its views injected by ButterKnife when it is created, and bindData then fills them from the
 * item at the bound position. When stockType is 1, an item whose price is null or zero has a
 * colored marker appended to its name.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.scan_out_stock.bean.SendOutGoodsInfoData;

import java.util.ArrayList;

public class SendOutGoodsProductAdapter extends RecyclerView.Adapter<SendOutGoodsProductAdapter.MyViewHolder> {

    private ArrayList<SendOutGoodsInfoData.ItemsBean> mData;
    private Context context;
    /**
     * Only the value 1 turns on the gift marker in bindData; any other value always shows the
     * plain product name.
     */
    private int stockType;

    public SendOutGoodsProductAdapter(Context context, ArrayList<SendOutGoodsInfoData.ItemsBean> mData,int stockType) {
        this.mData = mData;
        this.context = context;
        this.stockType = stockType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets the
        // RecyclerView's layout parameters while the RecyclerView itself adds the view.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.send_out_goods_product_item_layout, parent, false));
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

        @InjectView(R.id.send_out_goods_product_item_name_tv)
        TextView productNameTv;
        @InjectView(R.id.send_out_goods_product_item_stock_name_tv)
        TextView stockNameTv;
        @InjectView(R.id.send_out_goods_product_item_numb_tv)
        TextView numTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            SendOutGoodsInfoData.ItemsBean data = mData.get(position);

            // Items without a price are gifts: append a highlighted "(赠)" marker
            if(stockType == 1 && (data.getPrice() == null || data.getPrice().doubleValue() == 0)){
                // The span starts at the name's length, so it covers exactly the three appended
                // characters: a 4-character name gives a span from 4 to 7.
                int index = data.getProduct_name().length();
                SpannableString spannableStringRealPrice = new SpannableString(data.getProduct_name() + "(赠)");
                spannableStringRealPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#fd8d8d")),index,index+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTv.setText(spannableStringRealPrice);
            }else{
                productNameTv.setText(data.getProduct_name());
            }

            stockNameTv.setText(data.getWarehouse_name());
            // Appending an empty string turns the count into text before it reaches setText.
            numTv.setText(data.getSend_num() + "");
        }
    }

}
