/*
 * Lists Library entries as a pick list of user names, each row with a check image. Each bind
 * resets the row to the unchecked image, shows the entry's user name and installs a click handler.
 * A tap reports the position to the listener set with setmListener, then switches only that row's
 * image to xuanzhong. The mark stays only until the row is bound again, for example after
 * notifyDataSetChanged.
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
import com.privovik.sts.function.purchase.bean.Library;

import java.util.ArrayList;

public class OrderPopWindSourcOneAdapter extends RecyclerView.Adapter<OrderPopWindSourcOneAdapter.OrderPopWindSourcOneViewHolder> {
    /**
     * May be null, which getItemCount treats as empty; setOrderDelivery appends into this same
     * list object.
     */
    private ArrayList<Library> mLibrary;
    private Context mContext;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OrderPopWindSourcOneAdapter(Context mContext, ArrayList<Library> mLibrary) {
        this.mContext = mContext;
        this.mLibrary = mLibrary;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public OrderPopWindSourcOneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.adapter_order_pop_wind_sourc, parent, false);
        OrderPopWindSourcOneViewHolder orderPopWindSourcOneViewHolder = new OrderPopWindSourcOneViewHolder(view);
        return orderPopWindSourcOneViewHolder;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(OrderPopWindSourcOneViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mLibrary == null ? 0 : this.mLibrary.size();
    }

    /**
     * Appends the given entries and redraws every row; null instead replaces the held list with a
     * new empty one. Returns the list now held, e.g. 2 entries plus 3 gives 5.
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
        @InjectView(R.id.adapter_order_pop_wind_sour_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_pop_wind_sour)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_pop_wind_sour_text)
        TextView mTextView;

        public OrderPopWindSourcOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            this.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    OrderPopWindSourcOneAdapter.this.listener.onItemClick(v, position);
                    // The listener runs first; then only this row's image changes, and other rows
                    // keep whatever image they had.
                    OrderPopWindSourcOneViewHolder.this.mImageView.setBackgroundResource(R.mipmap.xuanzhong);
                }
            });
            // Every bind starts from the unchecked image, so a checked mark is lost whenever the
            // row is rebound.
            this.mImageView.setBackgroundResource(R.mipmap.unchecked);
            // Appending "" turns a null user name into the text "null" instead of passing null to
            // setText.
            this.mTextView.setText(OrderPopWindSourcOneAdapter.this.mLibrary.get(position).getUser_name() + "");
        }
    }
}
