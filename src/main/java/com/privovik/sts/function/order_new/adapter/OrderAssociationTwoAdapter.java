/*
 * Adapter for the inner rows shown inside each OrderAssociationAdapter row. onCreateViewHolder
 * inflates adapter_order_associatin_two, and the holder's constructor injects six views through
 * ButterKnife. bindData fills the logo with a fixed round orange drawable and the title with a
 * fixed text. The context passed at construction is used only for inflation.
 */
package com.privovik.sts.function.order_new.adapter;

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

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public OrderAssociationTwoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public OrderAssociationTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, parent supplies the layout params and RecyclerView does the
        // attaching.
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


    /**
     * ButterKnife.inject in the constructor has to run before bindData, because bindData
     * dereferences the injected views.
     */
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
            ButterKnife.inject(this, itemView);
        }

        /**
         * The same image and text are written for every position, so the position argument does
         * not change the output. The title string contains a newline, so it shows on two lines.
         */
        public void bindData(int position) {
            mImageB.setImageResource(R.drawable.dot_round_orange_bg);
            mImageTitle.setText("共享\n客户");

        }

    }

}
