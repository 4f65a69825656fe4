/*
 * Binds a list of ImplementItemData lines, or of any subtype such as the JudgeCaseItemData lists
 * that the case adapters pass, to rows that show name and count. Neither subclass changes the
 * binding.
 */
package com.privovik.sts.function.implement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.implement.bean.ImplementItemData;

import java.util.ArrayList;

/**
 * Read-only product list of the report and case detail screens: name and count.
 */
public class DetailProductAdapter extends RecyclerView.Adapter<DetailProductAdapter.MyViewHolder> {

    /**
     * The wildcard lets this one field hold lists of any ImplementItemData subtype; the rows only
     * read from it.
     */
    private ArrayList<? extends ImplementItemData> mData;
    private Context context;

    public DetailProductAdapter(Context context, ArrayList<? extends ImplementItemData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.case_detail_sale_product_adapter_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView priceTv;
        TextView numbTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.case_detail_sale_item_name_tv);
            priceTv = (TextView) itemView.findViewById(R.id.case_detail_sale_item_price_tv);
            numbTv = (TextView) itemView.findViewById(R.id.case_detail_sale_item_numb_tv);
        }

        public void bindData(int position) {
            ImplementItemData data = mData.get(position);
            nameTv.setText(data.getProduct_name());
            // The row layout has a price view that this list never uses, so it is hidden on every
            // bind.
            priceTv.setVisibility(View.GONE);
            // A count of 3 is shown as "x3"; the string concatenation also stops setText from
            // reading the int as a resource id.
            numbTv.setText("x" + data.getProduct_count());
        }
    }
}
