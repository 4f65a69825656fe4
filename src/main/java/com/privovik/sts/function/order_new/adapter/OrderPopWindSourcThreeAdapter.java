/*
 * Lists sub-point types by point name in a pop-up RecyclerView, reusing the row layout of the
 * Library pop-up. The list comes only from the constructor, with no setter to add entries later.
 * Clicks report the row position to the listener from setmListener and then mark that row checked.
 * Every bind resets the mark to unchecked.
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
import com.privovik.sts.function.order_new.been.SubPointTypeBeen;

import java.util.ArrayList;

public class OrderPopWindSourcThreeAdapter extends RecyclerView.Adapter<OrderPopWindSourcThreeAdapter.ThreeViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, so changes the caller makes to this list appear on screen only after the
     * adapter is notified.
     */
    private ArrayList<SubPointTypeBeen> mSubPointTypeBeen;
    private OnItemClickListener listener;


    /**
     * Must be set before a row is clicked, because the click handler calls it without a check.
     */
    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }


    public OrderPopWindSourcThreeAdapter(Context mContext, ArrayList<SubPointTypeBeen> mSubPointTypeBeen) {
        this.mContext = mContext;
        this.mSubPointTypeBeen = mSubPointTypeBeen;
    }

    @Override
    public ThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_pop_wind_sourc, parent, false);
        ThreeViewHolder threeViewHolder = new ThreeViewHolder(view);
        return threeViewHolder;
    }

    @Override
    public void onBindViewHolder(ThreeViewHolder holder, int position) {

        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mSubPointTypeBeen == null ? 0 : mSubPointTypeBeen.size();
    }

    class ThreeViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_pop_wind_sour)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_pop_wind_sour_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_pop_wind_sour_text)
        TextView mTextView;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(v, position);
                    mImageView.setBackgroundResource(R.mipmap.xuanzhong);
                }
            });
            mImageView.setBackgroundResource(R.mipmap.unchecked);
            // A null point name would appear as the text "null" because of the string
            // concatenation.
            mTextView.setText("" + mSubPointTypeBeen.get(position).getPoint_name());
        }
    }
}
