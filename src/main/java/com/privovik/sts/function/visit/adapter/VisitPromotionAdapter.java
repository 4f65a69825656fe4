/*
 * Lists GuangXuanPromotion entries using the adapter_order_add_product row layout. Each row shows
 * the entry's propaganda name with a fixed zero price, and taps on the row's container go to the
 * listener set by setmListener. setOrderDelivery appends entries, or empties the list when given
 * null, then refreshes every row and returns the list the adapter now reads. bindData runs on
 * every bind and reads that list by position.
 */
package com.privovik.sts.function.visit.adapter;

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
import com.privovik.sts.function.visit.bean.GuangXuanPromotion;

import java.util.ArrayList;

public class VisitPromotionAdapter extends RecyclerView.Adapter<VisitPromotionAdapter.VisitPromotionViewHolder> {
    private Context mContext;
    private ArrayList<GuangXuanPromotion> mGuangXuanPromotion;
    private OnItemClickListener listener;

    public VisitPromotionAdapter(Context context, ArrayList<GuangXuanPromotion> mGuangXuanPromotion) {
        this.mContext = context;
        this.mGuangXuanPromotion = mGuangXuanPromotion;
    }

    /**
     * Must be set before a row is tapped, since the click handler calls it without a check.
     */
    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    @Override
    public VisitPromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_add_product, parent, false);
        VisitPromotionViewHolder orderAddProductViewHolder = new VisitPromotionViewHolder(itemView);
        return orderAddProductViewHolder;
    }

    @Override
    public void onBindViewHolder(VisitPromotionViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mGuangXuanPromotion == null ? 0 : mGuangXuanPromotion.size();
    }

    /**
     * Null resets to a new empty list rather than appending. Otherwise entries are added to the
     * end: for example, 4 held and 2 passed leave 6.
     */
    public ArrayList<GuangXuanPromotion> setOrderDelivery(ArrayList<GuangXuanPromotion> gxp) {
        if (mGuangXuanPromotion == null) {
            mGuangXuanPromotion = new ArrayList<>();
        }
        if (gxp == null) {
            mGuangXuanPromotion = new ArrayList<>();
        } else {
            mGuangXuanPromotion.addAll(gxp);
        }
        notifyDataSetChanged();
        return mGuangXuanPromotion;
    }

    class VisitPromotionViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_add_product_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_add_product_title)
        TextView textView01;
        @InjectView(R.id.adapter_order_add_product_money)
        TextView textView02;
        @InjectView(R.id.adapter_order_add_product_image)
        ImageView mImageView;

        public VisitPromotionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            // The handler is on mLinearLayout, not itemView, so taps outside that container are
            // not forwarded.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            // Concatenating "" turns a null name into the text "null" rather than passing null to
            // setText.
            textView01.setText(mGuangXuanPromotion.get(position).getPropaganda_name() + "");
            // The price text is fixed; no field of the entry is read for it.
            textView02.setText("￥ 0");
        }
    }
}
