/*
 * Lists Library entries by user name in a pop-up RecyclerView, one row per entry with a check
 * image and a label. Clicking a row reports its position to the listener from setmListener and
 * then switches that row's image to the checked picture. The choice is not stored, so any rebind
 * paints the row unchecked again. setOrderDelivery appends entries to the backing list and
 * redraws.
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
import com.privovik.sts.function.purchase.bean.Library;

import java.util.ArrayList;

/**
 * 订单弹窗列表适配器
 */

public class OrderPopWindSourcOneAdapter extends RecyclerView.Adapter<OrderPopWindSourcOneAdapter.OrderPopWindSourcOneViewHolder> {
    private Context mContext;
    /**
     * Held by reference from the constructor, and setOrderDelivery adds to this same list, so the
     * caller's list grows too.
     */
    private ArrayList<Library> mLibrary;

    private OnItemClickListener listener;


    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }


    public OrderPopWindSourcOneAdapter(Context mContext, ArrayList<Library> mLibrary) {
        this.mContext = mContext;
        this.mLibrary = mLibrary;
    }

    @Override
    public OrderPopWindSourcOneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_pop_wind_sourc, parent, false);
        OrderPopWindSourcOneViewHolder orderPopWindSourcOneViewHolder = new OrderPopWindSourcOneViewHolder(view);
        return orderPopWindSourcOneViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderPopWindSourcOneViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mLibrary == null ? 0 : mLibrary.size();
    }

    /**
     * Non-null input is appended to the current entries, while null discards them for a new empty
     * list. All rows are then redrawn, and the returned list is the one the adapter displays.
     */
    public ArrayList<Library> setOrderDelivery(ArrayList<Library> mLibrary) {
        if (this.mLibrary == null) {
            this.mLibrary = new ArrayList<>();
        }
        if (mLibrary == null) {
            this.mLibrary = new ArrayList<>();
        } else {
            this.mLibrary.addAll(mLibrary);
        }
        notifyDataSetChanged();
        return this.mLibrary;
    }

    class OrderPopWindSourcOneViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_pop_wind_sour)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_pop_wind_sour_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_pop_wind_sour_text)
        TextView mTextView;

        public OrderPopWindSourcOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(v, position);
                    // The checked picture is set after the listener returns, and only on this row;
                    // other rows keep whatever image they had.
                    mImageView.setBackgroundResource(R.mipmap.xuanzhong);
                }
            });
            mImageView.setBackgroundResource(R.mipmap.unchecked);
            // Concatenating with "" turns the name into text even when it is not a String, and a
            // null name would show as "null".
            mTextView.setText("" +mLibrary.get(position).getUser_name());
        }
    }
}
