/*
 * Lists SubPointTypeBeen entries by point name as a pick list, reusing the
 * adapter_order_pop_wind_sourc row layout. Each bind shows the unchecked image and the entry's
 * name and sets a click handler. A tap passes the position to the listener from setmListener, then
 * marks only that row with xuanzhong. The list is fixed at construction; no method here replaces
 * or extends it.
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
import com.privovik.sts.function.order_new.been.SubPointTypeBeen;

import java.util.ArrayList;

public class OrderPopWindSourcThreeAdapter extends RecyclerView.Adapter<OrderPopWindSourcThreeAdapter.ThreeViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 and no rows are built.
     */
    private ArrayList<SubPointTypeBeen> mSubPointTypeBeen;
    private Context mContext;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OrderPopWindSourcThreeAdapter(Context mContext, ArrayList<SubPointTypeBeen> mSubPointTypeBeen) {
        this.mContext = mContext;
        this.mSubPointTypeBeen = mSubPointTypeBeen;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public ThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.adapter_order_pop_wind_sourc, parent, false);
        ThreeViewHolder threeViewHolder = new ThreeViewHolder(view);
        return threeViewHolder;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(ThreeViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mSubPointTypeBeen == null ? 0 : this.mSubPointTypeBeen.size();
    }

    class ThreeViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_pop_wind_sour_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_pop_wind_sour)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_pop_wind_sour_text)
        TextView mTextView;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The handler captures position as bound; a tap reports that value even if the list has
         * changed since.
         */
        private void bindData(final int position) {
            this.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    OrderPopWindSourcThreeAdapter.this.listener.onItemClick(v, position);
                    // Only the tapped row's image changes here; other rows revert to unchecked
                    // only when rebound.
                    ThreeViewHolder.this.mImageView.setBackgroundResource(R.mipmap.xuanzhong);
                }
            });
            this.mImageView.setBackgroundResource(R.mipmap.unchecked);
            // The appended "" makes a null point name show as the text "null".
            this.mTextView.setText(OrderPopWindSourcThreeAdapter.this.mSubPointTypeBeen.get(position).getPoint_name() + "");
        }
    }
}
