/*
 * Feeds a product list into a grid of cells, each showing a product's name, count and icon, with
 * an optional trailing add cell. getItemCount decides how many cells exist, and onBindViewHolder
 * decides per position whether a cell is a product or the add cell, so the two must agree on
 * isShowAdd. Clicks are forwarded to the listeners set by the owner, and nothing happens when none
 * is set.
 */
package com.privovik.sts.function.report_receipts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.report_receipts.bean.ReportReceiptsProduct;

import java.util.ArrayList;

public  class  ReportReceiptsAdapter extends RecyclerView.Adapter<ReportReceiptsAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ReportReceiptsProduct> mData;
    private View.OnClickListener moreClickListener;
    private OnItemClickListener itemClickListener;
    /**
     * Defaults to true, so the add cell shows unless the owner turns it off before the list is
     * bound.
     */
    private boolean isShowAdd=true;

    public ReportReceiptsAdapter(Context context, ArrayList<ReportReceiptsProduct> mData) {
        this.context = context;
        this.mData = mData;
    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.report_receipts_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Holders are reused, so both parts are reset to their default visibility before the case
        // is chosen.
        holder.productItem.setVisibility(View.VISIBLE);
        holder.productMore.setVisibility(View.INVISIBLE);
        // The add cell sits at the position just past the last product; for example, with 3
        // products it is position 3.
        if(position == mData.size() && isShowAdd){
            holder.productMore.setVisibility(View.VISIBLE);
            holder.productItem.setVisibility(View.INVISIBLE);
            holder.productMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(moreClickListener != null)
                        moreClickListener.onClick(v);
                }
            });
        }else{
            // Colors and icon are reset to the unchecked look first, so a recycled holder does not
            // keep a previous checked highlight.
            holder.productImg.setImageResource(R.mipmap.product);
            holder.productName.setTextColor(Color.parseColor("#484848"));
            holder.productNumb.setTextColor(Color.parseColor("#484848"));
            ReportReceiptsProduct data = mData.get(position);
            if(data.isChecked()){
                holder.productName.setTextColor(Color.parseColor("#3487c9"));
                holder.productNumb.setTextColor(Color.parseColor("#3487c9"));
                holder.productImg.setImageResource(R.mipmap.product_interactive);
            }
            holder.productName.setText(data.getProduct_name());
            holder.productNumb.setText(data.getCount()+"");
            // The listener reports the position captured at bind time.
            holder.productItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null)
                        itemClickListener.onItemClick(v,position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // With the add cell, fewer than 8 products give one cell each plus the add cell, while 8
        // or more are capped at 8 product cells and the add cell never appears; for example, 10
        // products give 8 cells. Without it, the count is the list size, or 0 for a null list.
        int i = 0;
        if(isShowAdd){
            if(mData != null){
                if(mData.size() < 8){
                    i = mData.size()+1;
                }else{
                    i = 8;
                }
            }else{
                i = 1;
            }

        }else {
            if(mData != null){
                i = mData.size();
            }
        }
        return i;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.item_product_numb)
        TextView productNumb;
        @InjectView(R.id.item_product_img)
        ImageView productImg;
        @InjectView(R.id.item_product_name)
        TextView productName;
        @InjectView(R.id.product_item_more_rl)
        RelativeLayout productMore;
        @InjectView(R.id.product_item_ll)
        LinearLayout productItem;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);

        }
    }
    public void setMoreListener(View.OnClickListener more) {
        this.moreClickListener = more;
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemClickListener = itemListener;
    }

    public void setIsShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }
}
