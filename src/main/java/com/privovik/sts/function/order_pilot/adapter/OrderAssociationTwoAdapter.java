/*
 * Drives the inner RecyclerView that sits inside each order association row. onCreateViewHolder
 * inflates the inner row layout, and the holder binds its six views through ButterKnife. bindData
 * fills only the logo image and its caption, using an orange round drawable and a two-line label.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;

public class OrderAssociationTwoAdapter extends RecyclerView.Adapter<OrderAssociationTwoAdapter.OrderAssociationTwoViewHolder> {
    private Context mContext;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public OrderAssociationTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public OrderAssociationTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row gets its layout params from parent while the
        // RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_associatin_two, parent, false);
        OrderAssociationTwoViewHolder orderAssociationTwoViewHolder = new OrderAssociationTwoViewHolder(view);

        return orderAssociationTwoViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderAssociationTwoViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class OrderAssociationTwoViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_list_activity_two_logo_img)
        ImageView mImageB;
        @InjectView(R.id.adapter_order_list_activity_two_logo_tv)
        TextView mImageTitle;
        @InjectView(R.id.adapter_order_list_activity_two_reseller)
        TextView mTextB;
        @InjectView(R.id.adapter_order_list_activity_two_title)
        TextView mTextBackB;
        @InjectView(R.id.adapter_order_list_activity_two_money01)
        TextView mAddressB;
        @InjectView(R.id.adapter_order_list_activity_two_money02)
        TextView mAddressMoney;

        public OrderAssociationTwoViewHolder(View itemView) {
            super(itemView);
            // Injecting in the constructor sets each field once per holder, not on every bind. A
            // layout that lacks any of the six ids fails at this point.
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            mImageB.setImageResource(R.drawable.dot_round_orange_bg);
            // The \n splits the caption over two lines.
            mImageTitle.setText("共享\n客户");
        }
    }

}
