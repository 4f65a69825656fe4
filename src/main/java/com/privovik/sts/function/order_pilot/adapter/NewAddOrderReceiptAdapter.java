/*
 * Lists delivery addresses for a new order, each row showing the contact name and phone, the
 * address, and an icon that marks whether the address is the main one. bindData fills a row from
 * the address at its position and sends taps on the row to the item listener. A tap on the edit
 * area opens OrderNewReceiptInformationActivity with that address's data. point_id is set once in
 * the constructor and goes into every edit request.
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
import com.privovik.sts.function.order_new.been.NewAddOrderAdress;
import com.privovik.sts.function.order_pilot.OrderNewReceiptInformationActivity;

import java.util.ArrayList;

/**
 * 新增订单中的收货地址适配器
 */

public class NewAddOrderReceiptAdapter extends RecyclerView.Adapter<NewAddOrderReceiptAdapter.NewAddOrderReceiptViewHolder> {

    private Context mContext;
    private long point_id;
    /**
     * Held as passed, not copied, so setOrderDeliverys also appends to the caller's list.
     */
    private ArrayList<NewAddOrderAdress> mNewAddOrderAdress;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public NewAddOrderReceiptAdapter(Context mContext, ArrayList<NewAddOrderAdress> mNewAddOrderAdress, long point_id) {
        this.mContext = mContext;
        this.mNewAddOrderAdress = mNewAddOrderAdress;
        this.point_id = point_id;
    }


    @Override
    public NewAddOrderReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_add_order_receipt, parent, false);
        NewAddOrderReceiptViewHolder newAddOrderReceiptViewHolder = new NewAddOrderReceiptViewHolder(view);
        return newAddOrderReceiptViewHolder;
    }

    @Override
    public void onBindViewHolder(NewAddOrderReceiptViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mNewAddOrderAdress == null ? 0 : mNewAddOrderAdress.size();
    }

    /**
     * Adds the given addresses after the current ones, creating an empty list first if needed,
     * then redraws and returns the list being shown. Passing null replaces the rows with a new
     * empty list. For example, 1 address plus a 2-item list gives 3 rows.
     */
    public ArrayList<NewAddOrderAdress> setOrderDeliverys(ArrayList<NewAddOrderAdress> mNewAddOrderAdress) {
        if (this.mNewAddOrderAdress == null) {
            this.mNewAddOrderAdress = new ArrayList<NewAddOrderAdress>();
        }
        if (mNewAddOrderAdress == null) {
            this.mNewAddOrderAdress = new ArrayList<NewAddOrderAdress>();
        } else {
            this.mNewAddOrderAdress.addAll(mNewAddOrderAdress);
        }
        notifyDataSetChanged();
        return this.mNewAddOrderAdress;
    }

    class NewAddOrderReceiptViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_new_add_order_receipt)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_new_add_order_receipt_image)
        ImageView mImage;
        @InjectView(R.id.adapter_new_add_order_receipt_title)
        TextView mTitle;
        @InjectView(R.id.adapter_new_add_order_receipt_title02)
        TextView mTitle02;
        @InjectView(R.id.adapter_new_add_order_receipt_change)
        LinearLayout mWrite;

        public NewAddOrderReceiptViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * position is captured when the row is bound, so both click handlers act on the address at
         * that position. If the list changes without a redraw, they read whatever item now sits
         * there.
         */
        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setmListener must have been called before a row is tapped, because the
                    // listener is used here without a null check.
                    listener.onItemClick(v, position);

                }
            });

            // is_main equal to 1 gets one icon, and any other value, including 0, gets the other.
            if (mNewAddOrderAdress.get(position).getIs_main() == 1) {
                mImage.setBackgroundResource(R.mipmap.xuanzhong);

            } else {
                mImage.setBackgroundResource(R.mipmap.weigouxuan);
            }
            // Name and phone are joined with two spaces, and a null getter value shows as the text
            // "null".
            mTitle.setText(mNewAddOrderAdress.get(position).getContract_user_name() + "  " + mNewAddOrderAdress.get(position).getContract_phone());
            mTitle02.setText(mNewAddOrderAdress.get(position).getContract_address());
            mWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the edit screen with type 2, point_id and this address's id, phone,
                    // name, address and is_main. The receiving screen must read the same keys,
                    // including "adress" as spelled.
                    Intent intent = new Intent(mContext, OrderNewReceiptInformationActivity.class);
                    // The values are read from the list at click time, not at bind time.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putLong("point_id", point_id);
                    bundle.putInt("id", mNewAddOrderAdress.get(position).getId());
                    bundle.putString("phone", mNewAddOrderAdress.get(position).getContract_phone());
                    bundle.putString("name", mNewAddOrderAdress.get(position).getContract_user_name());
                    bundle.putString("adress", mNewAddOrderAdress.get(position).getContract_address());
                    bundle.putInt("is_main", mNewAddOrderAdress.get(position).getIs_main());
                    intent.putExtras(bundle);
                    // mContext should be an Activity here, since starting an activity from another
                    // kind of context without the new-task flag fails.
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
