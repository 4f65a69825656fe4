/*
 * Lists the items recorded for one activity implementation. Each row shows a name, a quantity and
 * a nested two-column grid of the item's attachments. onBindViewHolder passes the position to
 * MyViewHolder.bindData. bindData reads the item from the adapter's list and builds a new
 * ActivityImplementInfoImageAdapter for the grid on every bind.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityImplementInfoItemData;

import java.util.ArrayList;

public class ActivityImplementInfoAdapter extends RecyclerView.Adapter<ActivityImplementInfoAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ActivityImplementInfoItemData> mData;

    public ActivityImplementInfoAdapter(Context context, ArrayList<ActivityImplementInfoItemData> mData) {
        this.mData = mData;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_implement_info_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_implement_info_name_tv)
        TextView nameTv;
        @InjectView(R.id.activity_implement_info_num_tv)
        TextView numTv;
        @InjectView(R.id.activity_implement_info_rv)
        RecyclerView mRv;
        @InjectView(R.id.activity_implement_info_line_v)
        View line;
        /**
         * Replaced on every bind, so a recycled row never keeps the previous item's attachments.
         */
        private ActivityImplementInfoImageAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(int position){
            ActivityImplementInfoItemData data=mData.get(position);
            // The divider is reset first because a recycled row may have hidden it.
            line.setVisibility(View.VISIBLE);
            String TypeName="";
            // The dictionary name of the item type and a dash are added only when a type is set.
            // The product name follows when product_id is above 0, and the promotion name
            // otherwise.
            if(data.getActivity_item_type()!=null){
                TypeName=App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue()+"-";
            }
            if (data.getProduct_id()>0){
                TypeName+= data.getProduct_name();
            }else{
                TypeName+= data.getPromotion_name();
            }
            nameTv.setText(TypeName);
            // Concatenating with an empty string makes a String. Passing an int to setText would
            // be read as a string resource id instead.
            numTv.setText(data.getNum()+"");

            // The divider is hidden when the item has no attachments, whether the list is null or
            // empty.
            if(data.getAttachments() == null||data.getAttachments().size()==0){
                line.setVisibility(View.GONE);
            }
            adapter=new ActivityImplementInfoImageAdapter(context,data.getAttachments());
            // A new two-column grid manager is set on each bind, replacing any earlier one on the
            // recycled row.
            mRv.setLayoutManager(new GridLayoutManager(context,2));
            mRv.setAdapter(adapter);
        }
    }
}
