/*
 * Feeds a RecyclerView with agreement-rules products. Each product is shown as a row with an image
 * loaded by Glide, a product name and four prices. When the constructor's isShowAdd flag is true,
 * one extra row from a separate layout follows the last product at position mData.size(), and
 * getItemCount, getItemViewType and getItem all use that position. A click on a product row
 * reaches mListener with the row's position, and a click on the extra row reaches mMoreListener
 * with position 0. Both fields are read at click time.
 */
package com.privovik.sts.function.contract.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.contract.bean.AgreementRulesProduct;

import java.util.ArrayList;

public class AgreementRulesItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_ADD = 0;
    private static final int ITEM_NOADD = 1;
    /**
     * The false initializer is always replaced by the constructor argument.
     */
    private boolean isShowAdd=false;

    private ArrayList<AgreementRulesProduct> mData;

    private LayoutInflater mInflater;

    /**
     * Kept for Glide.with in bindData.
     */
    private Context context;

    private OnItemClickListener mListener;
    private OnItemClickListener mMoreListener;
    public AgreementRulesItemAdapter(Context context, ArrayList<AgreementRulesProduct> data, boolean isShowAdd) {
        mData = data;
        this.context=context;
        mInflater = LayoutInflater.from(context);
        this.isShowAdd=isShowAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypes) {
        return viewTypes==ITEM_NOADD?
                new MyViewHolder(mInflater.inflate(R.layout.agreement_rules_item_layout,viewGroup,false)):
                new MyAddViewHolder(mInflater.inflate(R.layout.i_apply_item_more,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AgreementRulesItemAdapter.MyViewHolder) {
            ((AgreementRulesItemAdapter.MyViewHolder)holder).bindData(position);
        } else if(holder instanceof AgreementRulesItemAdapter.MyAddViewHolder) {
            ((AgreementRulesItemAdapter.MyAddViewHolder)holder).showAdd();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(isShowAdd&&(position==mData.size())){
            return ITEM_ADD;
        }else {
            return ITEM_NOADD;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; 5 products with isShowAdd give 6 rows, and the sixth is the
        // extra row at position 5.
        return mData==null?0:(isShowAdd?mData.size()+1:mData.size());
    }

    private AgreementRulesProduct getItem(int pos){
        // Returns null only for the extra row, which MyAddViewHolder binds, so that null never
        // reaches bindData.
        return isShowAdd?(pos==mData.size()?null:mData.get(pos)):mData.get(pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.agreement_rules_product_name_tv)
        TextView product_name;
        @InjectView(R.id.agreement_rules_img)
        ImageView img;
        @InjectView(R.id.agreement_rules_contract_price)
        TextView contractPrice;
        @InjectView(R.id.agreement_rules_factory_price)
        TextView factoryPrice;
        @InjectView(R.id.agreement_rules_retail_price)
        TextView retailPrice;
        @InjectView(R.id.agreement_rules_supply_price)
        TextView supplyPrice;

        View rootView;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
            rootView = itemView;
        }
        public void bindData(final int position){
                AgreementRulesProduct item=getItem(position);
                // Glide loads the image asynchronously and shows product_load_failed if loading
                // fails. Loading into the same ImageView on a rebind replaces the earlier request
                // for that view.
                Glide.with(context).load(item.getProduct_img())
                        .error(R.mipmap.product_load_failed).into(img);
                product_name.setText(item.getProduct_name());
                // Each price gets a ￥ prefix, so a contract price of 12.5 appears as ￥12.5.
                // out_field_price fills the factoryPrice view and terminal_price fills the
                // supplyPrice view.
                contractPrice.setText("￥"+item.getContract_price());
                factoryPrice.setText("￥"+item.getOut_field_price());
                retailPrice.setText("￥"+item.getRetail_price());
                supplyPrice.setText("￥"+item.getTerminal_price());
                // Set on every bind since holders are recycled; the click reports the position
                // given to this bind.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(rootView, position);
                        }
                    }
                });
        }
    }
    class MyAddViewHolder extends RecyclerView.ViewHolder {
        View mAddItemView;

        MyAddViewHolder(View itemView) {
            super(itemView);
            mAddItemView = itemView;
        }

        void showAdd() {
            mAddItemView.setTag(null);
            mAddItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreListener != null) {
                        // The extra row always reports position 0.
                        mMoreListener.onItemClick(v, 0);
                    }
                }
            });
        }
    }


    public void setmMoreListener(OnItemClickListener mMoreListener) {
        this.mMoreListener = mMoreListener;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
