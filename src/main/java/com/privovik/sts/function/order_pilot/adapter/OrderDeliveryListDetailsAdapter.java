/*
 * Shows the lines of a delivery order in a RecyclerView, one row per item. Each row shows its
 * delivery date, product name, unit price times sent quantity, and the total. Rows are filled from
 * the shared itemsBeans list by adapter position. setOrderNewDetailAdapter appends later pages to
 * that list and redraws. A row tap is passed on, with its position, to the listener set through
 * setmListener.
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
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetails;

import java.util.ArrayList;

/**
 * 类描述：发货单详情的适配器
 */
public class OrderDeliveryListDetailsAdapter extends RecyclerView.Adapter<OrderDeliveryListDetailsAdapter.OrderDeliveryListDetailsViewHolder> {
    private Context mContext;
    /**
     * Holds the same list object the constructor received, so appends made here are also visible
     * to whoever passed it in.
     */
    private ArrayList<OrderDeliveryListDetails.Items> itemsBeans;

    private OnItemClickListener listener;

    /**
     * bindData calls this listener with no null check, so it must be set before any row can be
     * tapped.
     */
    public void setmListener(OnItemClickListener l) {
        listener = l;
    }

    public OrderDeliveryListDetailsAdapter(Context mContext, ArrayList<OrderDeliveryListDetails.Items> itemsBeans) {
        this.mContext = mContext;
        this.itemsBeans = itemsBeans;
    }

    @Override
    public OrderDeliveryListDetailsAdapter.OrderDeliveryListDetailsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_delivery_list_details, parent, false);
        OrderDeliveryListDetailsViewHolder orderDeliveryListDetailsViewHolder = new OrderDeliveryListDetailsViewHolder(view);
        return orderDeliveryListDetailsViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderDeliveryListDetailsViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than failing.
        return itemsBeans == null ? 0 : itemsBeans.size();
    }


    /**
     * @param itemsBeans 要追加的数据，为null时清空列表
     * @return ArrayList 当前的全部数据
     */
    public ArrayList<OrderDeliveryListDetails.Items> setOrderNewDetailAdapter(ArrayList<OrderDeliveryListDetails.Items> itemsBeans) {

        // Makes sure there is a list to append to, even when the constructor was given null.
        if (this.itemsBeans == null) {
            this.itemsBeans = new ArrayList<>();
        }

        // A null argument drops all rows by swapping in a new empty list. The caller's list object
        // is left as it was.
        if (itemsBeans == null) {
            this.itemsBeans = new ArrayList<>();

        } else {
            this.itemsBeans.addAll(itemsBeans);
        }

        // Redraws every row, because items may have been appended or all removed.
        notifyDataSetChanged();
        return this.itemsBeans;
    }


    class OrderDeliveryListDetailsViewHolder extends RecyclerView.ViewHolder {

        //时间
        @InjectView(R.id.adapter_order_new_detail_time)
        TextView mTime;
        //产品信息
        @InjectView(R.id.adapter_order_new_detail_name)
        TextView mName;
        @InjectView(R.id.adapter_order_new_detail_name_below)
        TextView mNameBelow;
        @InjectView(R.id.adapter_order_new_detail_number)
        TextView mNumber;
        @InjectView(R.id.adapter_order_new_detail_number_below)
        TextView mNumberBelow;
        @InjectView(R.id.adapter_order_new_detail_money)
        TextView mMoney;
        //点击条目
        @InjectView(R.id.adapter_order_new_detail_linear)
        LinearLayout mLinearLayout;

        @InjectView(R.id.adapter_order_new_detail_image)
        ImageView mImageView;

        public OrderDeliveryListDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The position is fixed when the row is bound, so a tap reports the index the row had at
         * that moment.
         */
        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
            // Keeps only the first ten characters of create_time. A value shorter than ten
            // characters makes substring throw while the row is bound.
            mTime.setText("发货时间：" + itemsBeans.get(position).getCreate_time().substring(0, 10));
            mName.setText(itemsBeans.get(position).getProduct_name());
            mNameBelow.setText("");

            //单价和数量
            mNumber.setText("￥ " + itemsBeans.get(position).getPrice() + "    X" + itemsBeans.get(position).getSend_num());
            mNumberBelow.setText("");

            //总价
            mMoney.setText("￥ " + itemsBeans.get(position).getPrice() * itemsBeans.get(position).getSend_num());
        }

    }


}
