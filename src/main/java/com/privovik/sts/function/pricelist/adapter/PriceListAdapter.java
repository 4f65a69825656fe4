/*
 * Shows a list of PriceList entries in a RecyclerView, one row per entry with the product name and
 * sale price. Each row is inflated from one layout, and its holder binds its two text views when
 * it is constructed. setData appends to the held list and redraws the whole view, while
 * getItemCount treats a missing list as empty.
 */
package com.privovik.sts.function.pricelist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.pricelist.bean.PriceList;

import java.util.ArrayList;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.MyViewHolder> {

    private ArrayList<PriceList> mData;
    private Context context;

    public PriceListAdapter(Context context, ArrayList<PriceList> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.price_list_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PriceList data = mData.get(position);
        holder.name.setText(" "+data.getProduct_name());
        // The double is concatenated as Java prints it, with no rounding, so a sale price of 12.5
        // shows as ￥12.5元.
        holder.price.setText("￥"+ data.getSale_price()+"元");
    }
    @Override
    public int getItemCount() {
        return mData == null  ? 0 : mData.size();
    }


    /**
     * A null argument drops the current items and leaves an empty list. Otherwise the items are
     * appended to the held list, which is the constructor's list object when one was given.
     * Returns the held list.
     */
    public ArrayList<PriceList> setData(ArrayList<PriceList> mData) {
        if (this.mData==null){
            this.mData = new ArrayList<>();
        }
        if (mData == null){
            this.mData = new ArrayList<>();
        }else {
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
        return this.mData;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.price_list_item_name)
        TextView name;
        @InjectView(R.id.price_list_item_price)
        TextView price;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
