/*
 * Lists rows from one of three sources: products, promotions, or one block of free text. Each
 * setter assigns its own source and nulls the other two. getItemCount and bindData then test them
 * in the same order: products, then promotions, then text. Only the constructor can leave both
 * lists set, and in that case the product list wins.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitListInfo;

import java.util.ArrayList;

public class VisitUnderlingItemTextAdapter extends RecyclerView.Adapter<VisitUnderlingItemTextAdapter.MyViewHolder> {

    private ArrayList<VisitListInfo.Product> mData;

    private Context context;

    private ArrayList<VisitListInfo.Promotion>promotionData;

    private String text;

    public VisitUnderlingItemTextAdapter(Context context, ArrayList<VisitListInfo.Product> mData, ArrayList<VisitListInfo.Promotion>promotionData) {
        this.mData = mData;
        this.context = context;
        this.promotionData=promotionData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_under_item_text_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {

        // Example: if the product list is non-null but empty, the count is 0 even when promotions
        // exist. Text alone gives exactly one row, and nothing set gives 0.
        return mData != null ? mData.size() : promotionData!=null?promotionData.size():text!=null?1:0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_underling_item_text_item_name)
        TextView name;
        @InjectView(R.id.visit_underling_item_text_item_numb)
        TextView numb;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(int position) {
            // Holders are recycled, and text mode hides numb and allows 100 lines. So each bind
            // first restores the visible count and single-line name.
            numb.setVisibility(View.VISIBLE);
            name.setMaxLines(1);
            if(mData!=null){
                VisitListInfo.Product data=mData.get(position);
                name.setText(data.getProduct_name());
                // The count is shown with an "X" in front, so a count of 3 reads "X3".
                numb.setText("X"+data.getCount());
            }else if(promotionData!=null){
                VisitListInfo.Promotion data=promotionData.get(position);
                name.setText(data.getPromotion_name());
                numb.setText("X"+data.getCount());
            }else {
                name.setMaxLines(100);
                name.setText(text);
                numb.setVisibility(View.GONE);
            }



        }
    }

    /**
     * Clearing promotions and text makes the product list the only source that getItemCount and
     * bindData see.
     */
    public void setmData(ArrayList<VisitListInfo.Product> mData) {
        this.mData = mData;
        promotionData=null;
        text=null;
        notifyDataSetChanged();
    }

    /**
     * Clears products and text so that promotions become the source shown.
     */
    public void setPromotionData(ArrayList<VisitListInfo.Promotion>promotionData) {
        this.promotionData = promotionData;
        mData=null;
        text=null;
        notifyDataSetChanged();
    }

    /**
     * Clears both lists so that the adapter shows this text as its single row.
     */
    public void setString(String text) {
        this.text = text;
        mData=null;
        promotionData=null;
        notifyDataSetChanged();
    }
}
