/*
 * Adapter for the product or material picker list. Each ProductModel row shows its name and its
 * price with a yen sign in front. A tap on a row is passed to the listener along with the row's
 * position. setData swaps in a whole new list and redraws every row.
 */
package com.privovik.sts.function.order.add;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;

import java.util.ArrayList;

/**
 * 选择产品/物料的列表，每行显示名称和单价，点击一行回调 onItemClick
 */
public class OrderItemMoreAdapter extends RecyclerView.Adapter<OrderItemMoreAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null, and getItemCount then reports zero rows.
     */
    private ArrayList<ProductModel> mData;
    private OnItemClickListener mListener;

    public OrderItemMoreAdapter(Context context, ArrayList<ProductModel> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_order_add, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ProductModel model = mData.get(position);
        holder.mName.setText(model.getName());
        // The price is joined to the sign by plain string concatenation, and no number formatting
        // is applied here.
        holder.mPrice.setText("￥" + model.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured by the bind that set this listener, not one
                    // read when the tap happens.
                    mListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(ArrayList<ProductModel> data) {
        mData = data;
        // notifyDataSetChanged rebinds every visible row, which also refreshes the positions the
        // click listeners captured.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.i_order_add_name);
            mPrice = (TextView) itemView.findViewById(R.id.i_order_add_price);
            // The shared row layout includes a radio button, and this list hides it in every
            // holder, so rows are tap-only.
            itemView.findViewById(R.id.i_order_add_rb).setVisibility(View.GONE);
        }
    }
}
