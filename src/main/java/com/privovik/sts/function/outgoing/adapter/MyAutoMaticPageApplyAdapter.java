/*
 * Supplies rows for a BaseAutoAdapter-based view from an application's detail lines, using the
 * same row layout as the order version. getCounts returns the list size, or 0 for a null list, and
 * getItem returns the entry. getItemView inflates a new row on every call and fills it in.
 */
package com.privovik.sts.function.outgoing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.outgoing.bean.ApplyStock;
import com.privovik.sts.view.BaseAutoAdapter;

import java.util.ArrayList;

public class MyAutoMaticPageApplyAdapter extends BaseAutoAdapter{
    private ArrayList<ApplyStock.ApplyDetialList> lists;
    private Context context;
    public MyAutoMaticPageApplyAdapter(Context context,ArrayList<ApplyStock.ApplyDetialList> datas){
        this.lists = datas;
        this.context = context;
    }
    @Override
    public int getCounts() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public View getItemView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_out_going_page_item_layout, null);
        TextView product = (TextView) view.findViewById(R.id.order_out_going_page_product);
        TextView numb = (TextView) view.findViewById(R.id.order_out_going_page_numb);
        ApplyStock.ApplyDetialList data = lists.get(position);
        // An entry with an empty or null product name shows its promotion name instead.
        product.setText(TextUtils.isEmpty(data.getProduct_name())?data.getPromotion_name():data.getProduct_name());
        // Shows the requested count over the final count; for example, 4 and 2 give "4/2".
        numb.setText(data.getApply_count()+"/"+data.getFinal_count());
        // Checked entries get the highlight colour and background. The rest need no reset because
        // every row is freshly inflated.
        if(data.isChecked()){
            product.setTextColor(context.getResources().getColor(R.color.key_ok_color));
            product.setBackgroundResource(R.drawable.order_stock_page_item_checked);
            numb.setTextColor(context.getResources().getColor(R.color.key_ok_color));
        }
        return view;
    }
}
