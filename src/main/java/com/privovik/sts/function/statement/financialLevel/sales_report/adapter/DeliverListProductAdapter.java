/*
 * Lists the products of one delivery as a nested list inside a DeliverListAdapter row. Each row
 * shows the product name followed by an icon chosen by sale type, then the money, the send count
 * and the send date cut to its first ten characters. The list passed in is the delivery item's own
 * product list, which is read by position at bind time.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.DeliveryItem;

import java.util.ArrayList;

public class DeliverListProductAdapter extends RecyclerView.Adapter<DeliverListProductAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<DeliveryItem.DeliveryProduct> mData;

    public DeliverListProductAdapter(Context context, ArrayList<DeliveryItem.DeliveryProduct> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public DeliverListProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeliverListProductAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.deliver_list_product_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(DeliverListProductAdapter.MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.delivery_item_product_name)
        TextView productName;
        @InjectView(R.id.delivery_item_product_money)
        TextView productMoney;
        @InjectView(R.id.delivery_item_product_numb)
        TextView productNumb;
        @InjectView(R.id.delivery_item_delivery_time)
        TextView deliveryTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * A sale_type of 1 picks the chanpin image; every other value picks cuxiao.
         */
        public void bindData(int position) {
            DeliveryItem.DeliveryProduct data = mData.get(position);
            int resource;
            if (data.getSale_type() == 1) {
                resource = R.mipmap.chanpin;
            } else {
                resource = R.mipmap.cuxiao;
            }
            ImageSpan is = new ImageSpan(context, BitmapFactory.decodeResource(context.getResources(), resource), ImageSpan.ALIGN_BASELINE);
            // Three spaces are appended and the image span covers only the last one, leaving a
            // two-space gap before the icon. For a three-character name the string is 6 long and
            // the span runs from 5 to 6.
            String product_name = data.getProduct_name() + "   ";
            int nameLength = product_name.length();
            SpannableString ss = new SpannableString(product_name);
            ss.setSpan(is, nameLength - 1, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            productName.setText(ss);
            productMoney.setText("￥" + data.getMoney());
            productNumb.setText("X" + data.getSend_count());
            // Keeps the first ten characters of send_date and turns each hyphen in them into a
            // dot; a shorter string makes substring throw.
            deliveryTime.setText(data.getSend_date().substring(0, 10).replace("-", "."));
        }
    }
}
