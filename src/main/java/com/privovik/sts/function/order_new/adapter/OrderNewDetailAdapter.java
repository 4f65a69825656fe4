/*
 * Shows the product lines of one order detail in a RecyclerView. Rows are backed by a list of
 * ItemsBean held by reference, supplied by the constructor or by setOrderNewDetailAdapter.
 * getItemCount reads the list's size, and each bind reads the item at the row's position. The
 * holder fills price, quantity, gift, total and unshipped-count text according to the item's unit
 * code. It also forwards row clicks, with the bound position, to the listener given to
 * setmListener.
 */
package com.privovik.sts.function.order_new.adapter;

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
import com.privovik.sts.model.Attachment;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 新订货详情商品列表适配器
 */

public class OrderNewDetailAdapter extends RecyclerView.Adapter<OrderNewDetailAdapter.OrderNewDetailViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied, so the caller's list and this adapter see the same contents,
     * and setOrderNewDetailAdapter appends into it.
     */
    private ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans;

    private OnItemClickListener listener;

    /**
     * Must be called before any row is clicked, because the row click handler calls this listener
     * directly.
     */
    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;

    }

    public OrderNewDetailAdapter(Context mContext, ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans) {
        this.mContext = mContext;
        this.itemsBeans = itemsBeans;
    }

    @Override
    public OrderNewDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_new_detail, parent, false);
        OrderNewDetailViewHolder orderNewDetailViewHolder = new OrderNewDetailViewHolder(view);

        return orderNewDetailViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderNewDetailViewHolder holder, int position) {

        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return itemsBeans == null ? 0 : itemsBeans.size();
    }

    /**
     * Appends rather than replaces: with items [A] already held, passing [B, C] leaves [A, B, C].
     * Passing null instead drops everything and starts a fresh empty list. Either way all rows are
     * redrawn and the backing list is returned.
     */
    public ArrayList<OrdreNewDetailBeen.ItemsBean> setOrderNewDetailAdapter(ArrayList<OrdreNewDetailBeen.ItemsBean> itemsBeans) {
        if (this.itemsBeans == null) {
            this.itemsBeans = new ArrayList<>();
        }
        if (itemsBeans == null) {
            this.itemsBeans = new ArrayList<>();
        } else {
            this.itemsBeans.addAll(itemsBeans);
        }
        notifyDataSetChanged();
        return this.itemsBeans;
    }

    /**
     * Not static, so bindData reads the adapter's current itemsBeans and listener directly.
     */
    class OrderNewDetailViewHolder extends RecyclerView.ViewHolder {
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
        @InjectView(R.id.adapter_order_new_detail_number02)
        TextView mNumber02;
        @InjectView(R.id.adapter_order_new_detail_number_below02)
        TextView mNumberBelow02;
        @InjectView(R.id.adapter_order_new_detail_number05)
        LinearLayout mNumberBelow05;
        @InjectView(R.id.adapter_order_new_detail_money)
        TextView mMoney;
        @InjectView(R.id.adapter_order_new_detail_not_nub)
        TextView mNotNub;

        public OrderNewDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields, which bindData relies on being non-null.
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so it is the row's index as of its last
                    // bind.
                    listener.onItemClick(v, position);
                }
            });
            // mTime and mNameBelow are cleared on every bind so that a reused holder never shows
            // text from an earlier item.
            mTime.setText("");
            mName.setText(itemsBeans.get(position).getProductName());
            mNameBelow.setText("");
            //如果没有附件图片，显示默认图片
            if (itemsBeans.get(position).getAttachments().size() == 0) {
                mImageView.setBackgroundResource(R.mipmap.order_cp);
            } else {
                // A first attachment whose URL is null or empty also falls back to the default
                // picture; only the first attachment is ever used.
                if (!TextUtils.isEmpty(itemsBeans.get(position).getAttachments().get(0).getAttr_url())) {
                    App.getInstance().showImage(itemsBeans.get(position).getAttachments().get(0).getAttr_url(), mImageView);
                } else {
                    mImageView.setBackgroundResource(R.mipmap.order_cp);
                }
            }
            //如果是参观品，显示参观图片
            if (itemsBeans.get(position).getProduct_type() == 4) {
                // Runs after the attachment branch, so for product type 4 the background ends as
                // the visit picture whatever was set above.
                mImageView.setBackgroundResource(R.mipmap.product_visit);
            }
            //按单位显示：9为千克，15为桶，其余为瓶
            if (itemsBeans.get(position).getProductUnit() == 9) {
                // The price is appended in its default string form, while the quantity goes
                // through DecimalFormat. Kilograms keep two decimals, so a count of 3 becomes
                // "X3.00(kg)". The other unit branches below round to whole numbers, giving
                // "X3(桶)" or "X3(瓶)".
                mNumber.setText("￥ " + itemsBeans.get(position).getProduct_price() + "      X" + new DecimalFormat("#,##0.00").format(itemsBeans.get(position).getFinal_product_count()) + "(kg)");
                mNumberBelow.setText("");

            } else if (itemsBeans.get(position).getProductUnit() == 15) {
                mNumber.setText("￥ " + itemsBeans.get(position).getProduct_price() + "      X" + new DecimalFormat("#,##0").format(itemsBeans.get(position).getFinal_product_count()) + "(桶)");
                mNumberBelow.setText("");

            } else {
                mNumber.setText("￥ " + itemsBeans.get(position).getProduct_price() + "      X" + new DecimalFormat("#,##0").format(itemsBeans.get(position).getFinal_product_count()) + "(瓶)");
                mNumberBelow.setText("");
            }
            if (itemsBeans.get(position).getProductUnit() == 9) {
                // The gift row is shown only for a non-zero gift count. The else branch hides it
                // explicitly because a recycled holder may still show the previous item's gift
                // row.
                if (itemsBeans.get(position).getFinal_gift_count() != 0) {
                    mNumberBelow05.setVisibility(View.VISIBLE);
                    mNumber02.setText(itemsBeans.get(position).getProductName() + "   X " + new DecimalFormat("#,##0.00").format(itemsBeans.get(position).getFinal_gift_count()) + "kg");

                    mNumberBelow02.setText("(随赠)");
                } else {
                    mNumberBelow05.setVisibility(View.GONE);
                }
                // The line total is price times final product count, always shown with grouping
                // and two decimals: price 1200 and count 3 give "￥3,600.00".
                mMoney.setText("￥" + new DecimalFormat("#,##0.00").format(itemsBeans.get(position).getProduct_price() * itemsBeans.get(position).getFinal_product_count()));
                // The unshipped quantity uses the same precision as the quantity above: two
                // decimals for kilograms here, whole numbers in the barrel and bottle branches.
                mNotNub.setText("未发货数量:" + new DecimalFormat("#,##0.00").format(itemsBeans.get(position).getNo_stock_num()) + "kg");
            } else if (itemsBeans.get(position).getProductUnit() == 15) {
                if (itemsBeans.get(position).getFinal_gift_count() != 0) {
                    mNumberBelow05.setVisibility(View.VISIBLE);
                    mNumber02.setText(itemsBeans.get(position).getProductName() + "   X " + new DecimalFormat("#,##0").format(itemsBeans.get(position).getFinal_gift_count()) + "桶");

                    mNumberBelow02.setText("(随赠)");
                } else {
                    mNumberBelow05.setVisibility(View.GONE);
                }
                mMoney.setText("￥" + new DecimalFormat("#,##0.00").format(itemsBeans.get(position).getProduct_price() * itemsBeans.get(position).getFinal_product_count()));
                mNotNub.setText("未发货数量:" + new DecimalFormat("#,##0").format(itemsBeans.get(position).getNo_stock_num()) + "桶");

            } else {

                if (itemsBeans.get(position).getFinal_gift_count() != 0) {
                    mNumberBelow05.setVisibility(View.VISIBLE);
                    mNumber02.setText(itemsBeans.get(position).getProductName() + "   X " + new DecimalFormat("#,##0").format(itemsBeans.get(position).getFinal_gift_count()) + "瓶");

                    mNumberBelow02.setText("(随赠)");
                } else {
                    mNumberBelow05.setVisibility(View.GONE);
                }

                mMoney.setText("￥" + new DecimalFormat("#,##0.00").format(itemsBeans.get(position).getProduct_price() * itemsBeans.get(position).getFinal_product_count()));
                mNotNub.setText("未发货数量:" + new DecimalFormat("#,##0").format(itemsBeans.get(position).getNo_stock_num()) + "瓶");
            }
        }
    }
}
