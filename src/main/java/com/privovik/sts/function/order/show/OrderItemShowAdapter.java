/*
 * Shows an order's product images as one RecyclerView row each. Each ItemsBean's image URL is
 * loaded with Glide into the row's only ImageView.
 */
package com.privovik.sts.function.order.show;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.privovik.sts.R;

import java.util.ArrayList;

public class OrderItemShowAdapter extends RecyclerView.Adapter<OrderItemShowAdapter.MyViewHolder> {
    private ArrayList<OrderModel.ItemsBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public OrderItemShowAdapter(ArrayList<OrderModel.ItemsBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_i_order_show, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (mData == null) return;
        OrderModel.ItemsBean bean = mData.get(position);
        // Glide shows the placeholder drawable until the image arrives; binding through
        // Glide.with(mContext) ties the request to that context's lifecycle, and loading into a
        // reused view replaces its earlier request.
        Glide.with(mContext).load(bean.getImage_url()).placeholder(R.drawable.order_detailsr_product).into(holder.mImg);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is not called for it.
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.i_i_order_show_img)
        ImageView mImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }
}
