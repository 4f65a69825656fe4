/*
 * Shows the orders of one day as rows. Each row has a coloured badge and label for the workflow
 * state, the point name, the address, the amount and an optional return label.
 * OrderListTwoViewHolder.bindData fills each row from the list passed to the constructor. A tap on
 * the row goes to the listener set through setmListener. Selected rows show buttons that open
 * NewAddOrderActivity in modify mode or OrderNewDetailActivity.
 */
package com.privovik.sts.function.order_new.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.privovik.sts.function.order_new.NewAddOrderActivity;
import com.privovik.sts.function.order_new.OrderNewDetailActivity;
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;

import java.util.ArrayList;

public class OrderListTwoAdaper extends RecyclerView.Adapter<OrderListTwoAdaper.OrderListTwoViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes show up after
     * a refresh.
     */
    private ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OrderListTwoAdaper(Context mContext, ArrayList<OrderListFragmentBeen> ordern) {
        this.mContext = mContext;
        mOrderListFragmentBeen = ordern;
    }

    @Override
    public OrderListTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_two, parent, false);
        OrderListTwoViewHolder resHolder = new OrderListTwoViewHolder(view);
        return resHolder;
    }

    @Override
    public void onBindViewHolder(final OrderListTwoViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mOrderListFragmentBeen == null ? 0 : mOrderListFragmentBeen.size();
    }

    class OrderListTwoViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_list_two)
        LinearLayout mLinearLayout;

        @InjectView(R.id.adapter_order_list_two_logo_img)
        ImageView mImageB;

        @InjectView(R.id.adapter_order_list_two_logo_tv)
        TextView mImageTitle;

        @InjectView(R.id.adapter_order_list_two_reseller)
        TextView mTextB;

        @InjectView(R.id.adapter_order_list_two_title)
        TextView mTextBackB;

        @InjectView(R.id.adapter_order_list_two_money01)
        TextView mAddressB;

        @InjectView(R.id.adapter_order_list_two_money02)
        TextView mAddressMoney;

        @InjectView(R.id.visit_info_item_info_tv)
        TextView info;

        @InjectView(R.id.visit_info_item_start_tv)
        TextView startVisit;

        public OrderListTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Each listener set here captures the position from bind time. Because the views are
         * recycled, every visibility and text is set on both branches, so the row does not keep
         * values from an earlier row.
         */
        public void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setmListener has to be called before any row can be tapped.
                    listener.onItemClick(v, position);
                }
            });
            // wf_state chooses the badge colour and label: 0 not submitted (red), 1 under review
            // (green), 2 returned for revision (red), 3 approved (blue), 4 rejected (red). Any
            // other value leaves the badge as the recycled view last showed it.
            int id = mOrderListFragmentBeen.get(position).getWf_state();
            switch (id) {
                case 0:
                    mImageB.setImageResource(R.drawable.round_red_bg);
                    mImageTitle.setText("未提交");
                    break;
                case 1:
                    mImageB.setImageResource(R.drawable.round_green_bg);
                    mImageTitle.setText("审核中");
                    break;
                case 2:
                    mImageB.setImageResource(R.drawable.round_red_bg);
                    mImageTitle.setText("打回\n修改");
                    break;
                case 3:
                    mImageB.setImageResource(R.drawable.round_blue_bg);
                    mImageTitle.setText("审核\n通过");
                    break;
                case 4:
                    mImageB.setImageResource(R.drawable.round_red_bg);
                    mImageTitle.setText("审核\n拒绝");
                    break;
            }
            // A selected row always shows the detail button, and shows the edit button only when
            // its state is 2. For example, a selected approved row (3) shows only the detail
            // button, while an unselected row shows neither.
            if (mOrderListFragmentBeen.get(position).isSele()) {
                if (mOrderListFragmentBeen.get(position).getWf_state() == 2) {
                    info.setVisibility(View.VISIBLE);
                } else {
                    info.setVisibility(View.GONE);
                }
                startVisit.setVisibility(View.VISIBLE);
            } else {
                info.setVisibility(View.GONE);
                startVisit.setVisibility(View.GONE);
            }
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the order form in modify mode (modify = 1). It passes the row's
                    // org_name, and the row's id as a long under point_id.
                    Intent intent = new Intent(mContext, NewAddOrderActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putInt("modify", 1);
                    bundle.putString("org_name", mOrderListFragmentBeen.get(position).getOrg_name());
                    bundle.putLong("point_id", mOrderListFragmentBeen.get(position).getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }
            });
            startVisit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen with type 3, passing the same id as an int under id.
                    Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putInt("id", mOrderListFragmentBeen.get(position).getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            // order_type 4 marks a return. The label reads as a return with a linked order when
            // related_order_id is set, and as a return without one otherwise. Other types hide the
            // label.
            if (mOrderListFragmentBeen.get(position).getOrder_type() == 4) {
                mTextBackB.setVisibility(View.VISIBLE);
                if (mOrderListFragmentBeen.get(position).getRelated_order_id() != null) {
                    mTextBackB.setText("关联订单退货");
                } else {
                    mTextBackB.setText("无关联订单退货");
                }
            } else {
                mTextBackB.setVisibility(View.GONE);
            }
            mTextB.setText(mOrderListFragmentBeen.get(position).getPoint_name());
            // A null address shows as empty text, which replaces any address left over from a
            // recycled row.
            if (mOrderListFragmentBeen.get(position).getPoint_address_item() == null) {
                mAddressB.setText("");
            } else {
                mAddressB.setText(mOrderListFragmentBeen.get(position).getPoint_address_item());
            }
            // Concatenating with an empty string turns the amount into text in its default string
            // form.
            mAddressMoney.setText("" + mOrderListFragmentBeen.get(position).getOrder_amount());

        }
    }
}
