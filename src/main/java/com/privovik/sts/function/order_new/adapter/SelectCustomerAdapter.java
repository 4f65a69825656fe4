/*
 * Shows customer points as rows, each with a colored badge marking the point as shared or as one's
 * own, plus the point's name and address. The adapter keeps the list and a click listener.
 * onBindViewHolder forwards to the holder's bindData, which reads the item at that position, sets
 * the badge and texts, and installs a click handler that reports the position. setmData appends a
 * new batch, or empties the list when given null, and then redraws every row.
 */
package com.privovik.sts.function.order_new.adapter;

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
import com.privovik.sts.model.PointList;

import java.util.ArrayList;

public class SelectCustomerAdapter extends RecyclerView.Adapter<SelectCustomerAdapter.SelectCustomerViewHolder> {
    private Context mContext;
    private ArrayList<PointList> mData;
    private OnItemClickListener listener;
    public void setmListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
    /**
     * Keeps the given list itself, so appends made by setmData also reach the caller's list.
     */
    public SelectCustomerAdapter(Context context,ArrayList<PointList> data){
        this.mContext=context;
        this.mData=data;
    }

    @Override
    public SelectCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_customer,parent,false);
        SelectCustomerViewHolder viewHolder = new SelectCustomerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SelectCustomerViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    class SelectCustomerViewHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.adapter_select_customer)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_select_customer_logo_img)
        ImageView mImageB;
        @InjectView(R.id.adapter_select_customer_logo_tv)
        TextView mImageTitle;
        @InjectView(R.id.adapter_select_customer_reseller)
        TextView mTextB;

        @InjectView(R.id.adapter_select_customer_money01)
        TextView mAddressB;


        public SelectCustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
         public void bindData(final int position) {
             mLinearLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Reports the position captured when the row was bound; listener has to be
                     // set before any click.
                     listener.onItemClick(v,position);
                 }
             });
             // Any share id above zero marks a shared customer with an orange badge and a two-line
             // shared label. Zero or a negative id gives the blue badge and a two-line
             // own-customer label.
             if (mData.get(position).getShare_point_id() > 0) {
                 mImageB.setImageResource(R.drawable.dot_round_orange_bg);
                 mImageTitle.setText("共享\n客户");
             }else {
                 mImageB.setImageResource(R.drawable.round_blue_bg);
                 mImageTitle.setText("我的\n客户");
             }
            PointList pointList= mData.get(position);
            mTextB.setText(pointList.getPoint_name());
             mAddressB.setText(pointList.getAddress());
        }
    }
    /**
     * Returns the list now backing the adapter. After a null argument this is a fresh empty list
     * that the caller no longer shares.
     */
    public ArrayList<PointList> setmData(ArrayList<PointList> target) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (target == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(target);
        }
        notifyDataSetChanged();
        return mData;
    }
}
