/*
 * Lists the goods of an order in a RecyclerView, one ItemsBean per row. onBindViewHolder hides the
 * mRb, mImgPact and mLl views and splits the product name into name and size. It then fills prices
 * and counts in one of two layouts. One is for rows whose price and count are both zero. The other
 * is for regular rows, showing the line total and, once counts were edited, the earlier counts in
 * parentheses.
 */
package com.privovik.sts.function.order.show;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;

import java.util.ArrayList;

public class OrderItemGoodsAdapter extends RecyclerView.Adapter<OrderItemGoodsAdapter.MyViewHolder> {
    private ArrayList<OrderItemModel.ItemsBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public OrderItemGoodsAdapter(ArrayList<OrderItemModel.ItemsBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(ArrayList<OrderItemModel.ItemsBean> models) {
        this.mData = models;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_order_add, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null list binds nothing; getItemCount already reports zero rows for it.
        if (mData == null) return;
        holder.mRb.setVisibility(View.GONE);
        holder.mImgPact.setVisibility(View.GONE);
        holder.mLl.setVisibility(View.GONE);
        OrderItemModel.ItemsBean bean = mData.get(position);
        String[] split;
        if (TextUtils.isEmpty(bean.getProductName())) {
            split = new String[0];
        } else {
            split = bean.getProductName().split(" ");
        }
        // The last space-separated word becomes the size and the earlier words are joined without
        // spaces as the name: "Big Cola 500ml" gives "BigCola" and "500ml", and a one-word name
        // leaves the name empty.
        String product = "";
        for (int i = 0; i < split.length - 1; i++) {
            product += split[i];
        }

        holder.mName.setText(product);
        // With no product name, the size text is cleared.
        if (!TextUtils.isEmpty(bean.getProductName())) {
            holder.mSize.setText(split[split.length - 1]);
        } else {
            holder.mSize.setText("");
        }


        if ((bean.getProduct_price() == 0 && bean.getProduct_count() == 0)) {//促销品、费用，隐藏随赠，单价=总价
            // Price and amount both show product_price here, and mSend is reused for the promotion
            // count.
            holder.mPrice.setText("￥" + bean.getProduct_price());
            holder.mNumber.setText("金额:￥" + bean.getProduct_price());
            holder.mSend.setText("促销:" + bean.getPromotion_count());
            holder.mPromotion.setVisibility(View.INVISIBLE);
        } else {
            //判断是否修改过
            if (bean.getOld_product_count() == 0 && bean.getOld_gift_count() == 0) {
                // Both earlier counts zero means unedited; if either is nonzero both are shown
                // with the earlier value first, so old count 3 and count 5 gives "数量:(3)5".
                holder.mSend.setText("数量:" + bean.getProduct_count());
                holder.mPromotion.setText("随赠:" + bean.getGift_count());
            } else {
                holder.mSend.setText("数量:" + "(" + bean.getOld_product_count() + ")" + bean.getProduct_count());
                holder.mPromotion.setText("随赠:" + "(" + bean.getOld_gift_count() + ")" + bean.getGift_count());
            }
            // The line total is price times count, so price 3 and count 4 shows 12 after ￥.
            holder.mPrice.setText("￥" + bean.getProduct_price() * bean.getProduct_count());
            holder.mNumber.setText("单价:￥" + bean.getProduct_price());
            // Made visible again because a recycled holder may come from a zero-price row that hid
            // it.
            holder.mPromotion.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_order_add_rb)
        RadioButton mRb;
        @InjectView(R.id.i_order_add_img_pact)
        ImageView mImgPact;
        @InjectView(R.id.i_order_add_name)
        TextView mName;
        @InjectView(R.id.i_order_add_size)
        TextView mSize;
        @InjectView(R.id.i_order_add_price)
        TextView mPrice;
        @InjectView(R.id.i_order_add_number)
        TextView mNumber;
        @InjectView(R.id.i_order_add_send)
        TextView mSend;
        @InjectView(R.id.i_order_add_promotion)
        TextView mPromotion;
        @InjectView(R.id.i_order_add_rl)
        RelativeLayout mRl;
        @InjectView(R.id.i_order_add_ll)
        LinearLayout mLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }
}
