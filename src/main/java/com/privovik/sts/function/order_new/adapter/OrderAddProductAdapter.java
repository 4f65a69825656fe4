/*
 * Shows price-list products as tappable rows with name and sale price, and hands the tapped
 * position to an item listener. The list is kept by reference and read by position on each bind.
 * setOrderDelivery appends more items and redraws every row.
 */
package com.privovik.sts.function.order_new.adapter;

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

public class OrderAddProductAdapter extends RecyclerView.Adapter<OrderAddProductAdapter.OrderAddProductViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private ArrayList<PriceList> mPriceList;

    //点击事件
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_add_product, parent, false );
        OrderAddProductViewHolder viewHolder = new OrderAddProductViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderAddProductViewHolder holder, int position) {
        holder.bindData( position );
    }

    @Override
    public int getItemCount() {

        return mPriceList == null ? 0 : mPriceList.size();

    }

    /**
     * The parameter shadows the field, so this.mPriceList is the held list and mPriceList holds
     * the new items. Null swaps in a new empty list; otherwise the items are appended, for example
     * 5 held plus 5 passed gives 10. The held list is returned.
     */
    public ArrayList<PriceList> setOrderDelivery(ArrayList<PriceList> mPriceList) {

        if (this.mPriceList == null) {
            this.mPriceList = new ArrayList<>();
        }

        if (mPriceList == null) {
            this.mPriceList = new ArrayList<>();
        } else {
            this.mPriceList.addAll( mPriceList );
        }

        notifyDataSetChanged();
        return this.mPriceList;
    }

    class OrderAddProductViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.adapter_order_add_product_linear)
        LinearLayout mLinearLayout; //试图


        @InjectView(R.id.adapter_order_add_product_title)
        TextView textView01;

        @InjectView(R.id.adapter_order_add_product_money)
        TextView textView02;

        @InjectView(R.id.adapter_order_add_product_image)
        ImageView mImageView;


        public OrderAddProductViewHolder(View itemView) {
            super( itemView );

            ButterKnife.inject( this, itemView );
        }

        /**
         * The click handler keeps the position from this bind rather than reading a tag.
         */
        private void bindData(final int position) {

            //点击事件
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick( v, position );
                }
            });

            // Appending an empty string turns a null name into the text "null" instead of passing
            // null to setText.
            textView01.setText( mPriceList.get( position ).getProduct_name() + "" );
            // The price follows the currency sign and one space, for example 12.5 shows as ￥ 12.5.
            textView02.setText( "￥ " + mPriceList.get( position ).getSale_price() );
        }
    }
}
