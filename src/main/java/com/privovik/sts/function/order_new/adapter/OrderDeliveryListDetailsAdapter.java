/*
 * Feeds a RecyclerView with one row per delivery-detail item, showing the send time, product name,
 * unit price with count, and line total. getItemCount and each row's bindData both read the list
 * given to the constructor or built up by setOrderNewDetailAdapter; bindData reaches it through
 * the outer instance. Row taps are passed with the row position to the listener from setmListener,
 * so that listener must be set before the user can tap a row.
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
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetails;

import java.util.ArrayList;

/**
 * 发货明细适配器
 *
 */
public class OrderDeliveryListDetailsAdapter extends RecyclerView.Adapter<OrderDeliveryListDetailsAdapter.OrderDeliveryListDetailsViewHolder> {

    /**
     * May be null until setOrderNewDetailAdapter is called; getItemCount reports zero in that
     * case.
     */
    private ArrayList<OrderDeliveryListDetails.Items> itemsBeans;
    private Context mContext;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener onItemClickListener)

    {
        this.listener = onItemClickListener;
    }

    public OrderDeliveryListDetailsAdapter(Context mContext, ArrayList<OrderDeliveryListDetails.Items> itemsBeans) {
        this.mContext = mContext;
        this.itemsBeans = itemsBeans;
    }

    @Override
    public OrderDeliveryListDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        return itemsBeans == null ? 0 : itemsBeans.size();
    }


    //追加发货明细数据，传入null时清空
    public ArrayList<OrderDeliveryListDetails.Items> setOrderNewDetailAdapter(ArrayList<OrderDeliveryListDetails.Items> itemsBeans) {
        // Creating the list first lets addAll below work when the constructor received null.
        if (this.itemsBeans == null) {
            this.itemsBeans = new ArrayList<OrderDeliveryListDetails.Items>();
        }

        if (itemsBeans == null) {
            // A null argument swaps in a new empty list rather than emptying the old one, so a
            // list the caller holds from an earlier return keeps its items.
            this.itemsBeans = new ArrayList<OrderDeliveryListDetails.Items>();
        } else {
            this.itemsBeans.addAll(itemsBeans);
        }
        // Redraws all rows after either branch; the return value is the adapter's own live list,
        // not a copy.
        this.notifyDataSetChanged();
        return this.itemsBeans;
    }

    class OrderDeliveryListDetailsViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_new_detail_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_new_detail_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_new_detail_time)
        TextView mTime;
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

        public OrderDeliveryListDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The click handler captures the bound position, so a tap reports the index the row had
         * when it was last bound.
         */
        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });

            // Keeps only the first ten characters of create_time; a shorter string throws
            // StringIndexOutOfBoundsException.
            mTime.setText("发货时间：" + itemsBeans.get(position).getCreate_time().substring(0, 10));
            mName.setText(itemsBeans.get(position).getProduct_name());//商品名称
            // The two lower lines get empty text on every bind so a recycled row shows nothing
            // from its previous item.
            mNameBelow.setText("");
            mNumber.setText("￥ " + itemsBeans.get(position).getPrice() + "    X" + itemsBeans.get(position).getSend_num());
            mNumberBelow.setText("");
            // The total is price times send_num: for whole-number values, a price of 5 and a count
            // of 3 give "￥ 15" here and "￥ 5    X3" on the line above.
            mMoney.setText("￥ " + itemsBeans.get(position).getPrice() * itemsBeans.get(position).getSend_num());
        }
    }
}
