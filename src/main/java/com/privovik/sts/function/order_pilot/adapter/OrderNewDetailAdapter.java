/*
 * Shows the product lines of one order in a RecyclerView. The adapter holds the item list and
 * inflates one adapter_order_pilot_detail row per holder. It hands each bind to the holder's
 * bindData, which reads the item at that position and fills in the name, the picture, the price
 * and count line, the optional gift row, the line total and the unshipped count. The item's
 * product unit code chooses both the number pattern and the unit suffix for every quantity. Row
 * taps go to the listener set with setmListener, which must be set before any row is tapped
 * because the click handler calls it directly.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order_new.been.OrdreNewDetailBeen;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderNewDetailAdapter extends RecyclerView.Adapter<OrderNewDetailAdapter.OrderNewDetailViewHolder> {
    /**
     * May be null, and getItemCount then reports 0; it is the list object given to the
     * constructor, so setOrderNewDetailAdapter appends into that same list.
     */
    private ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans;
    private Context mContext;
    private OnItemClickListener listener;

    /**
     * Each row's click handler reads this field at tap time, so a new listener also applies to
     * rows that are already bound.
     */
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OrderNewDetailAdapter(Context mContext, ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans) {
        this.mContext = mContext;
        this.itemsBeans = itemsBeans;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public OrderNewDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the root gets its layout params.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.adapter_order_pilot_detail, parent, false);
        OrderNewDetailViewHolder orderNewDetailViewHolder = new OrderNewDetailViewHolder(view);
        return orderNewDetailViewHolder;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(OrderNewDetailViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.itemsBeans == null ? 0 : this.itemsBeans.size();
    }

    /**
     * Appends orders to the held list and redraws every row; a null argument instead swaps in a
     * new empty list, clearing the display. Returns the list now held, e.g. 3 items plus 2 gives
     * 5, while 3 items plus null gives 0.
     */
    public ArrayList<OrdreNewDetailBeen.ItemsBean> setOrderNewDetailAdapter(ArrayList<OrdreNewDetailBeen.ItemsBean> orders) {
        // Only matters when no list was ever given, so that the addAll below has a list to fill.
        if (this.itemsBeans == null) {
            this.itemsBeans = new ArrayList<>();
        }
        if (orders == null) {
            this.itemsBeans = new ArrayList<>();
        } else {
            this.itemsBeans.addAll(orders);
        }
        notifyDataSetChanged();
        return this.itemsBeans;
    }

    /**
     * Non-static inner class, so bindData can read the adapter's list and listener directly.
     */
    class OrderNewDetailViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_new_detail_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_order_new_detail_linear)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_order_new_detail_money)
        TextView mMoney;
        @InjectView(R.id.adapter_order_new_detail_name)
        TextView mName;
        @InjectView(R.id.adapter_order_new_detail_name_below)
        TextView mNameBelow;
        @InjectView(R.id.adapter_order_new_detail_not_nub)
        TextView mNotNub;
        @InjectView(R.id.adapter_order_new_detail_number)
        TextView mNumber;
        @InjectView(R.id.adapter_order_new_detail_number02)
        TextView mNumber02;
        @InjectView(R.id.adapter_order_new_detail_number_below)
        TextView mNumberBelow;
        @InjectView(R.id.adapter_order_new_detail_number_below02)
        TextView mNumberBelow02;
        @InjectView(R.id.adapter_order_new_detail_number05)
        LinearLayout mNumberBelow05;
        @InjectView(R.id.adapter_order_new_detail_time)
        TextView mTime;

        /**
         * Views are looked up once per holder here; a recycled holder keeps them and is only
         * refreshed through bindData.
         */
        public OrderNewDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The click handler captures position, so a tap reports the position the row had when it
         * was last bound.
         */
        private void bindData(final int position) {
            this.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    OrderNewDetailAdapter.this.listener.onItemClick(v, position);
                }
            });
            // Fields that this row never fills are cleared on each bind, so a recycled row shows
            // no text left over from another item.
            this.mTime.setText("");
            this.mName.setText(OrderNewDetailAdapter.this.itemsBeans.get(position).getProductName());
            this.mNameBelow.setText("");
            // Only the first attachment is used; with no attachments or an empty first url, the
            // default order_cp picture is set as the background instead of loading one.
            this.mImageView.setImageDrawable(null);
            if (OrderNewDetailAdapter.this.itemsBeans.get(position).getAttachments().size() == 0) {
                this.mImageView.setBackgroundResource(R.mipmap.order_cp);
            } else if (!TextUtils.isEmpty(OrderNewDetailAdapter.this.itemsBeans.get(position).getAttachments().get(0).getAttr_url())) {
                App.getInstance().showImage(OrderNewDetailAdapter.this.itemsBeans.get(position).getAttachments().get(0).getAttr_url(), this.mImageView);
            } else {
                this.mImageView.setBackgroundResource(R.mipmap.order_cp);
            }
            // Count line is the price as given, then the final product count. For unit 9 the count
            // has two decimals and a kg suffix, e.g. 1234.5 gives X1,234.50(kg). For unit 15 (桶)
            // and any other unit (瓶) it is rounded half-even to a whole number, e.g. 1234.5 gives
            // X1,234.
            if (OrderNewDetailAdapter.this.itemsBeans.get(position).getProductUnit() == 9) {
                this.mNumber.setText("￥ " + OrderNewDetailAdapter.this.itemsBeans.get(position).getProduct_price() + "      X" + new DecimalFormat("#,##0.00").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_product_count()) + "(kg)");
                this.mNumberBelow.setText("");
            } else if (OrderNewDetailAdapter.this.itemsBeans.get(position).getProductUnit() == 15) {
                this.mNumber.setText("￥ " + OrderNewDetailAdapter.this.itemsBeans.get(position).getProduct_price() + "      X" + new DecimalFormat("#,##0").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_product_count()) + "(桶)");
                this.mNumberBelow.setText("");
            } else {
                this.mNumber.setText("￥ " + OrderNewDetailAdapter.this.itemsBeans.get(position).getProduct_price() + "      X" + new DecimalFormat("#,##0").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_product_count()) + "(瓶)");
                this.mNumberBelow.setText("");
            }
            // Uses the same unit split for the gift line, the total and the unshipped count.
            // The gift row is shown only when the gift count is
            // not exactly 0.0.
            if (OrderNewDetailAdapter.this.itemsBeans.get(position).getProductUnit() == 9) {
                // Visibility is set on both paths, so a recycled row never keeps another item's
                // gift row showing.
                if (OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_gift_count() != 0.0d) {
                    this.mNumberBelow05.setVisibility(View.VISIBLE);
                    this.mNumber02.setText(OrderNewDetailAdapter.this.itemsBeans.get(position).getProductName() + "   X " + new DecimalFormat("#,##0.00").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_gift_count()) + "kg");
                    this.mNumberBelow02.setText("(随赠)");
                } else {
                    this.mNumberBelow05.setVisibility(View.GONE);
                }
                // Line total is price times the final product count, always shown with two
                // decimals whatever the unit; the gift count is not part of it. E.g. price 12.5
                // and count 3 give ￥37.50.
                this.mMoney.setText("￥" + new DecimalFormat("#,##0.00").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getProduct_price() * OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_product_count()));
                // Unshipped count uses the same precision and suffix as the count line for this
                // unit.
                this.mNotNub.setText("未发货数量:" + new DecimalFormat("#,##0.00").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getNo_stock_num()) + "kg");
            } else if (OrderNewDetailAdapter.this.itemsBeans.get(position).getProductUnit() == 15) {
                if (OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_gift_count() != 0.0d) {
                    this.mNumberBelow05.setVisibility(View.VISIBLE);
                    this.mNumber02.setText(OrderNewDetailAdapter.this.itemsBeans.get(position).getProductName() + "   X " + new DecimalFormat("#,##0").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_gift_count()) + "桶");
                    this.mNumberBelow02.setText("(随赠)");
                } else {
                    this.mNumberBelow05.setVisibility(View.GONE);
                }
                // Unit 15 shows whole-number gift and unshipped counts, but the money total keeps
                // two decimals.
                this.mMoney.setText("￥" + new DecimalFormat("#,##0.00").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getProduct_price() * OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_product_count()));
                this.mNotNub.setText("未发货数量:" + new DecimalFormat("#,##0").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getNo_stock_num()) + "桶");
            } else {
                // Fallback for every unit code other than 9 and 15.
                if (OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_gift_count() != 0.0d) {
                    this.mNumberBelow05.setVisibility(View.VISIBLE);
                    this.mNumber02.setText(OrderNewDetailAdapter.this.itemsBeans.get(position).getProductName() + "   X " + new DecimalFormat("#,##0").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_gift_count()) + "瓶");
                    this.mNumberBelow02.setText("(随赠)");
                } else {
                    this.mNumberBelow05.setVisibility(View.GONE);
                }
                this.mMoney.setText("￥" + new DecimalFormat("#,##0.00").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getProduct_price() * OrderNewDetailAdapter.this.itemsBeans.get(position).getFinal_product_count()));
                this.mNotNub.setText("未发货数量:" + new DecimalFormat("#,##0").format(OrderNewDetailAdapter.this.itemsBeans.get(position).getNo_stock_num()) + "瓶");
            }
        }
    }
}
