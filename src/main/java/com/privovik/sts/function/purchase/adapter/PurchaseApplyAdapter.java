/*
 * Feeds a RecyclerView with the items of one purchase application, each shown as image, name and
 * count. When isShowAdd is set, one extra row after the last item shows a "more" entry.
 * getItemCount, getItemViewType and getItem all treat position mData.size() as that extra row.
 * onCreateViewHolder picks the layout by view type, and onBindViewHolder sends each holder to
 * bindData or showAdd. Item taps and "more" taps go to two separate listeners, which are read at
 * click time, so either may be set after binding.
 */
package com.privovik.sts.function.purchase.adapter;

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
import com.privovik.sts.function.purchase.bean.PurchaseApply;

import java.util.ArrayList;

public class PurchaseApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes from getItemViewType. ITEM_ADD is also the position value the "more"
     * listener receives.
     */
    private static final int ITEM_ADD=0;
    private static final int ITEM_NOADD=1;
    /**
     * Set only in the constructor. When true, the list has one row more than mData.
     */
    private boolean isShowAdd;
    private Context context;
    private ArrayList<PurchaseApply.Item> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;
    private OnItemClickListener mMoreListener;

    public PurchaseApplyAdapter(Context context, ArrayList<PurchaseApply.Item> list,boolean isShowAdd) {
        this.mData = list;
        this.isShowAdd=isShowAdd;
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ITEM_NOADD, which here can only be ITEM_ADD, inflates the shared
        // "more" row layout.
        return viewType==ITEM_NOADD? new MyViewHolder(mInflater.inflate(R.layout.purchase_apply_item_layout ,parent, false)):new MyAddViewHolder(mInflater.inflate(R.layout.i_apply_item_more ,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  MyViewHolder) {
            MyViewHolder currentHolder = (MyViewHolder) holder;
            currentHolder.bindData(position);
        }else if(holder instanceof  MyAddViewHolder){
            MyAddViewHolder currentHolder=(MyAddViewHolder) holder;
            currentHolder.showAdd();
        }
    }

    @Override
    public int getItemCount() {
        // With isShowAdd and 3 items this returns 4. A null list returns 0, so no extra row shows
        // until setData supplies a list.
        return mData == null ? 0 : isShowAdd?mData.size()+1:mData.size() ;
    }

    @Override
    public int getItemViewType(int pos) {
       // Only the position one past the last item is the extra row. With 3 items, position 3 is
       // ITEM_ADD and positions 0 to 2 are ITEM_NOADD.
       return isShowAdd&&pos==mData.size()? ITEM_ADD:ITEM_NOADD;
    }

    private PurchaseApply.Item getItem(int pos){
        // Returns null for the extra position. That position always gets ITEM_ADD and so a
        // MyAddViewHolder, so bindData never receives this null during normal binding.
        return isShowAdd?(pos==mData.size()?null:mData.get(pos)):mData.get(pos);
    }


    public ArrayList<PurchaseApply.Item> setData(ArrayList<PurchaseApply.Item> dataItems){
        // A null argument keeps the current list, or an empty one if none was set. A non-null
        // argument replaces the list by reference, and the returned list is the one the adapter
        // now holds.
        if(mData==null){
            mData=new ArrayList<>();
        }
        if(dataItems!=null){
            this.mData=dataItems;
        }
        notifyDataSetChanged();
        return mData;
    }

    /**
     * 添加更多的监听器
     * @param listener
     */
    public void setmMoreListener(final OnItemClickListener listener){
        this.mMoreListener=listener;
    }

    /**
     * 设置内容点击事件监听器
     * @param listener
     */
    public void setmListener(final OnItemClickListener listener){
        this.mListener=listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.purchase_product_img)
        ImageView img;
        @InjectView(R.id.purchase_product_name)
        TextView name;
        @InjectView(R.id.purchase_product_num)
        TextView num;
        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
            rootView=itemView;
        }

        /**
         * An item with a positive product id shows its product image, name and count; otherwise
         * its promotion fields are shown. Each count gets a bottle-unit suffix, and a failed image
         * load shows product_load_failed. A click reports the row view and the position captured
         * here.
         */
        public void bindData(final int position) {
            PurchaseApply.Item product = getItem( position);
            if(product.getProduct_id()>0){
                Glide.with(context)
                        .load(product.getProduct_img())
                        .error(R.mipmap.product_load_failed)
                        .into(img);
                name.setText(product.getProduct_name());
                num.setText(product.getProduct_num()+"（瓶）");
            }else{
                Glide.with(context)
                        .load(product.getPromotion_img())
                        .error(R.mipmap.product_load_failed)
                        .into(img);
                name.setText(product.getPromotion_name());
                num.setText(product.getPromotion_num()+"（瓶）");
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onItemClick(rootView,position);
                    }
                }
            });
        }
    }
    public class MyAddViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.more_tv)
        TextView more;

        View mAddItemView;

        MyAddViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this,itemView);
            mAddItemView=itemView;
        }

        /**
         * Runs on every bind. It resets the label and clears the row tag, and the click reports
         * ITEM_ADD (0), not the row's adapter position.
         */
        void showAdd(){
            more.setText("更多物料");
            mAddItemView.setTag(null);
            mAddItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mMoreListener!=null){
                        mMoreListener.onItemClick(v,ITEM_ADD);
                    }
                }
            });
        }
    }
}
