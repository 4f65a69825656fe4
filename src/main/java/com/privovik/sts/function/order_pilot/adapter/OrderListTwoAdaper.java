/*
 * Shows the orders of one group as rows. Each row has a status badge, an order type text, a point
 * name, an amount, and an optional return note and action texts. Binding a row first resets the
 * views an earlier bind may have changed, then fills them from the OrderListFragmentBeen at that
 * index. A tap on the row goes to the listener set with setmListener, which
 * OrderListFragmentAdapter uses to report the group and order indexes. The two action texts appear
 * only for selected orders and start the edit or detail screen themselves. setShowReturn picks
 * which state drives the badge, and setmData appends orders.
 */
package com.privovik.sts.function.order_pilot.adapter;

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
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_pilot.NewAddOrderActivity;
import com.privovik.sts.function.order_pilot.OrderNewDetailActivity;

import java.util.ArrayList;

public class OrderListTwoAdaper extends RecyclerView.Adapter<OrderListTwoAdaper.OrderListTwoViewHolder> {

    private Context mContext;

    private ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen;

    private OnItemClickListener listener;

    /**
     * True shows the stock send state in the badge, false shows the workflow state.
     */
    private boolean isShowReturn = false;

    /**
     * Keeps the given list object itself, so setmData appends to the same list the caller passed
     * in.
     */
    public OrderListTwoAdaper(Context mContext, ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen) {
        this.mContext = mContext;
        this.mOrderListFragmentBeen = mOrderListFragmentBeen;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.listener = mListener;
    }

    @Override
    public OrderListTwoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_two, parent, false);
        OrderListTwoViewHolder orderListTwoViewHolder = new OrderListTwoViewHolder(view);
        return orderListTwoViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderListTwoViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mOrderListFragmentBeen == null ? 0 : mOrderListFragmentBeen.size();
    }

    public void setShowReturn(boolean showReturn) {
        this.isShowReturn = showReturn;
    }

    class OrderListTwoViewHolder extends RecyclerView.ViewHolder {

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

        @InjectView(R.id.adapter_order_list_two)
        LinearLayout mLinearLayout;

        @InjectView(R.id.visit_info_item_info_tv)
        TextView info;

        @InjectView(R.id.visit_info_item_start_tv)
        TextView startVisit;

        //地址图标
        @InjectView(R.id.adapter_order_address_img_iv)
        ImageView addressIv;

        public OrderListTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {

            // Made visible again on each bind because a reused holder may have had the note hidden
            // for an earlier row; the order type check below hides it when needed.
            mTextBackB.setVisibility(View.VISIBLE);
            // No path in this adapter ever shows the address icon, so it is hidden on every bind.
            addressIv.setVisibility(View.GONE);//隐藏地址图标

            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row binds. setmListener must be called before any
                    // row is tapped, because the listener is called without a null check.
                    listener.onItemClick(v, position);
                }
            });
            // Only stock send states 1 and 2, and workflow states 0 to 4, are handled. Any other
            // value leaves the badge image and label as an earlier bind on this holder set them.
            if (isShowReturn) {
                switch (mOrderListFragmentBeen.get(position).getStock_send_state()) {
                    case 1:
                        mImageB.setImageResource(R.drawable.round_red_bg);
                        mImageTitle.setText("未发货");
                        break;
                    case 2:
                        mImageB.setImageResource(R.drawable.round_green_bg);
                        mImageTitle.setText("部分\n发货");
                        break;
                }

            } else {
                switch (mOrderListFragmentBeen.get(position).getWf_state()) {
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
            }


            // Types 1 to 7 each have their own label, and any other value falls to the default
            // label, so this text is always set.
            switch (mOrderListFragmentBeen.get(position).getOrder_item_type()) {
                case 1:
                    mAddressB.setText("经销商提货订单");
                    break;
                case 2:
                    mAddressB.setText("经销商代管仓订单");
                    break;
                case 3:
                    mAddressB.setText("核心客户提货订单");
                    break;
                case 4:
                    mAddressB.setText("核心客户代管仓订单");
                    break;
                case 5:
                    mAddressB.setText("小网点订单");
                    break;
                case 6:
                    mAddressB.setText("金酱银酱经销商订单");
                    break;
                case 7:
                    mAddressB.setText("金酱银酱终端订单");
                    break;
                default:
                    mAddressB.setText("无类型订单");


            }

            // A selected row shows the detail action, and shows the edit action only when wf_state
            // is 2, the state the badge labels as sent back for changes. An unselected row hides
            // both.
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
            // These listeners are attached on every bind whether or not the texts are visible; a
            // text that is GONE receives no clicks.
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the new order screen in modify mode (modify = 1), passing the order's
                    // org_name and its id under point_id, stored as a long.
                    Intent intent = new Intent(mContext, NewAddOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("modify",1);
                    bundle.putString("org_name",mOrderListFragmentBeen.get(position).getOrg_name());
                    bundle.putLong("point_id",mOrderListFragmentBeen.get(position).getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            startVisit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the detail screen with type 3 and the order id stored as an int under
                    // id, so the two screens receive the same id under different keys and types.
                    Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putInt("id", mOrderListFragmentBeen.get(position).getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            // Order type 8 shows a return note whose text depends on whether related_order_id is
            // set; every other type hides the note.
            if (mOrderListFragmentBeen.get(position).getOrder_type() == 8) {
                if (mOrderListFragmentBeen.get(position).getRelated_order_id() != null) {
                    mTextBackB.setText("关联订单退货");
                } else {
                    mTextBackB.setText("无关联订单退货");
                }
            } else {
                mTextBackB.setVisibility(View.GONE);
            }


            mTextB.setText(mOrderListFragmentBeen.get(position).getPoint_name());
            // Adding "" hands setText a String whatever the amount's type; an int passed directly
            // would be taken as a string resource id.
            mAddressMoney.setText(mOrderListFragmentBeen.get(position).getOrder_amount() + "");

        }
    }

    /**
     * Appends the given orders to the held list and redraws all rows. A null argument instead
     * replaces the held list with an empty one. Returns the list now held.
     */
    public ArrayList<OrderListFragmentBeen> setmData(ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen) {

        // Creates a list to append to when the adapter was built with a null list.
        if (this.mOrderListFragmentBeen == null) {
            this.mOrderListFragmentBeen = new ArrayList<>();
        }

        if (mOrderListFragmentBeen == null) {
            this.mOrderListFragmentBeen = new ArrayList<>();
        } else {
            this.mOrderListFragmentBeen.addAll(mOrderListFragmentBeen);
        }

        notifyDataSetChanged();
        return this.mOrderListFragmentBeen;
    }
}
