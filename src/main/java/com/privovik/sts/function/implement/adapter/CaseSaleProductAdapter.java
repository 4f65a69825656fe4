/*
 * Editable RecyclerView adapter for a product list in which each row shows the product name plus
 * either price and quantity or an empty-state text. bindData resets the row, fills it from the
 * item at the position and attaches click handlers that pass that position to the listener set
 * through setOnItemClickListener. The delete icon reports onItemClick and the row layout reports
 * onItemLongClick.
 */
package com.privovik.sts.function.implement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class CaseSaleProductAdapter extends RecyclerView.Adapter<CaseSaleProductAdapter.MyViewHolder> {

    private ArrayList<JudgeCaseItemData> mData;
    private Context context;

    /**
     * Null until setOnItemClickListener is called, so the null checks in bindData ignore any
     * clicks before then.
     */
    private OnItemClickListener onItemClickListener;

    public CaseSaleProductAdapter(Context context,ArrayList<JudgeCaseItemData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.case_sale_product_adapter_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(position);
    }
    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private JudgeCaseItemData data;

        @InjectView(R.id.case_sale_item_delete_iv)
        ImageView deleteIv;
        @InjectView(R.id.case_sale_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.case_sale_item_click_ll)
        LinearLayout clickLL;
        @InjectView(R.id.case_sale_item_price_tv)
        TextView priceTv;
        @InjectView(R.id.case_sale_item_numb_tv)
        TextView numbTv;
        @InjectView(R.id.case_sale_item_have_data_ll)
        LinearLayout haveDataLL;
        @InjectView(R.id.case_sale_item_no_data_tv)
        TextView noDataTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Holders are recycled, so visibility and texts are reset first to keep a previous row's
         * values from showing.
         */
        public void bindData(final int position) {
            data = mData.get(position);
            noDataTv.setVisibility(View.VISIBLE);
            haveDataLL.setVisibility(View.GONE);
            priceTv.setText("");
            numbTv.setText("");
            nameTv.setText(data.getProduct_name());
            // Either positive value switches the row to the data layout. For example, count 2 and
            // price 0 shows x2 with an empty price, while count 0 and price 0 keeps the
            // empty-state text.
            if (data.getProduct_count()>0||data.getProduct_price()>0){
                noDataTv.setVisibility(View.GONE);
                haveDataLL.setVisibility(View.VISIBLE);
                if (data.getProduct_price()>0){
                    priceTv.setText("￥"+ StringUtil.formatDouble(data.getProduct_price()));
                }
                if (data.getProduct_count()>0){
                    numbTv.setText("x"+data.getProduct_count());
                }
            }
            // New listeners are set on every bind so a recycled holder reports its current
            // position, not the one it was first bound to.
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });

            // A plain click on the row layout is routed to onItemLongClick, so the listener can
            // tell it apart from the delete callback.
            clickLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemLongClick(view,position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
