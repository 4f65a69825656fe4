/*
 * Supplies the rows of a BaseAutoAdapter-based view from a list of order stock items. getCounts
 * gives the list size, or 0 for a null list; getItem gives the item; getItemView builds one row
 * showing the product name and the counts. Each call inflates a fresh row with no parent, so
 * styling set for a checked item never carries over to another item.
 */
package com.privovik.sts.function.outgoing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.outgoing.bean.OrderStock;
import com.privovik.sts.view.BaseAutoAdapter;

import java.util.ArrayList;

public class MyAutoMaticPageAdapter extends BaseAutoAdapter{
    private ArrayList<OrderStock.Items> mData;
    private Context context;
    public MyAutoMaticPageAdapter(Context context,ArrayList<OrderStock.Items> datas){
        this.mData = datas;
        this.context = context;
    }
    @Override
    public int getCounts() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getItemView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_out_going_page_item_layout, null);
        TextView product = (TextView) view.findViewById(R.id.order_out_going_page_product);
        TextView numb = (TextView) view.findViewById(R.id.order_out_going_page_numb);
        OrderStock.Items data = mData.get(position);
        product.setText(data.getProductName());
        // Shows product_count over final_count; for example, 3 and 5 give "3/5".
        numb.setText(data.getProduct_count()+"/"+data.getFinal_count());
        // Only checked items are restyled; the others keep the layout's default colours.
        if(data.isChecked()){
            product.setTextColor(context.getResources().getColor(R.color.key_ok_color));
            product.setBackgroundResource(R.drawable.order_stock_page_item_checked);
            numb.setTextColor(context.getResources().getColor(R.color.key_ok_color));
        }
        return view;
    }
}
