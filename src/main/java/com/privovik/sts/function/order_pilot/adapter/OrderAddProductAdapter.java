/*
 * Shows price-list products as rows of name and price. bindData fills each row from the product at
 * its position. It forwards row taps, with that position, to the item listener, which must be set
 * before any tap.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.pricelist.bean.PriceList;

import java.util.ArrayList;

/**
 * 新增订单中的产品适配器
 */

public class OrderAddProductAdapter extends RecyclerView.Adapter<OrderAddProductAdapter.OrderAddProductViewHolder> {

    private Context mContext;
    /**
     * Held as passed, not copied, so setOrderDelivery also appends to the caller's list.
     */
    private ArrayList<PriceList> mPriceList;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public OrderAddProductAdapter(Context mContext, ArrayList<PriceList> mPriceList) {
        this.mContext = mContext;
        this.mPriceList = mPriceList;
    }

    @Override
    public OrderAddProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_add_product, parent, false);
        OrderAddProductViewHolder orderAddProductViewHolder = new OrderAddProductViewHolder(view);
        return orderAddProductViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderAddProductViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mPriceList == null ? 0 : mPriceList.size();
    }

    /**
     * Appends the given products to the current list, so 3 added to 4 gives 7 rows. Passing null
     * instead swaps in a new empty list. It then redraws and returns the list now shown.
     */
    public ArrayList<PriceList> setOrderDelivery(ArrayList<PriceList> mPriceList) {
        if (this.mPriceList == null) {
            this.mPriceList = new ArrayList<PriceList>();
        }
        if (mPriceList == null) {
            this.mPriceList = new ArrayList<PriceList>();
        } else {
            this.mPriceList.addAll(mPriceList);
        }
        notifyDataSetChanged();
        return this.mPriceList;
    }

    class OrderAddProductViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_add_product_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_add_product_title)
        TextView textView01;
        @InjectView(R.id.adapter_order_add_product_money)
        TextView textView02;
        @InjectView(R.id.adapter_order_add_product_image)
        ImageView mImageView;

        public OrderAddProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * position is fixed at bind time, so a tap reports the index the row had when it was last
         * bound.
         */
        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);

                }
            });
            // The leading empty string turns the name into text, so a null name shows as "null".
            // The price gets the ￥ sign and a space in front.
            textView01.setText("" + mPriceList.get(position).getProduct_name());
            textView02.setText("￥ " + mPriceList.get(position).getSale_price());

        }
    }
}
