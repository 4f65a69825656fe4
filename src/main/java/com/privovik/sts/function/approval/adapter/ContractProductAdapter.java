/*
 * Lists the products chosen for a contract as RecyclerView rows. onCreateViewHolder inflates one
 * row layout. bindData fills the row from the ProductData at that position with its name, sale
 * price and point name. A tap anywhere on the row container goes to the optional
 * OnItemClickListener with the position. The adapter holds the caller's list and shows no rows
 * when that list is null.
 */
package com.privovik.sts.function.approval.adapter;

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
import com.privovik.sts.function.approval.been.ProductData;

import java.util.ArrayList;

public class ContractProductAdapter extends RecyclerView.Adapter<ContractProductAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ProductData> mData;

    public ContractProductAdapter(Context context, ArrayList<ProductData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_order_add_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindData is never reached with a null list.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_add_product_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_add_product_title)
        TextView textView01;
        @InjectView(R.id.adapter_order_add_product_money)
        TextView textView02;
        @InjectView(R.id.adapter_order_add_product_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_add_point_name_tv)
        TextView pointNameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            ProductData data = mData.get(position);
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            textView01.setText(data.getProduct_name());
            // The sale price follows a yuan sign and a space, so a price of 12.5 reads "￥ 12.5".
            textView02.setText("￥ " + data.getSale_price());
            pointNameTv.setText(data.getPoint_name());
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; until then the null check in bindData
     * ignores row taps.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
