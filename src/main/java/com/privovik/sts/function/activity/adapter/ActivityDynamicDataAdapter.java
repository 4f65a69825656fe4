/*
 * Shows a list of activity data items, each row giving a name, an "X"-prefixed count and a
 * two-column grid of attached images. Every holder inflates the same row layout, and
 * MyViewHolder.binData reads the element at the bound position from the adapter's shared mData
 * list. mData and isAdd should therefore be replaced through setmData or setAdd, which both
 * trigger a full refresh.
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

import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityDynamicItemData;

import java.util.ArrayList;

/**
 * 市场活动实施印证-活动数据
 */
public class ActivityDynamicDataAdapter extends RecyclerView.Adapter<ActivityDynamicDataAdapter.MyViewHolder> {

    private ArrayList<ActivityDynamicItemData> mData;
    private Context context;
    private boolean isAdd;

    public ActivityDynamicDataAdapter(Context context, ArrayList<ActivityDynamicItemData> mData, boolean isAdd) {
        this.context = context;
        this.mData = mData;
        this.isAdd = isAdd;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dynamic_data_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binData(position);
    }


    @Override
    public int getItemCount() {
        // Null data gives no rows. When isAdd is false only one row is shown, bound to element 0,
        // whatever the list size; for example 5 items with isAdd false give 1 row.
        return mData == null ? 0 : isAdd ? mData.size() : 1;
    }

    public void setmData(ArrayList<ActivityDynamicItemData> mData, boolean isAdd) {
        this.isAdd = isAdd;
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.dynamic_data_item_name_tv)
        TextView name;
        @InjectView(R.id.dynamic_data_item_number_tv)
        TextView number;
        @InjectView(R.id.dynamic_data_item_img_rv)
        RecyclerView imgRv;
        private ActivityImplementInfoImageAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


        public void binData(int position) {
            ActivityDynamicItemData item = mData.get(position);
            // A positive product id means the row names a product; an id of zero or below falls
            // back to the promotion name.
            if (item.getProduct_id() > 0) {
                name.setText(item.getProduct_name());
            } else {
                name.setText(item.getPromotion_name());
            }
            number.setText("X" + item.getNum());
            // A new image adapter and a two-column grid manager are built on every bind, so a
            // recycled row never keeps the previous item's attachments.
            adapter = new ActivityImplementInfoImageAdapter(context, item.getAttachments());
            imgRv.setLayoutManager(new GridLayoutManager(context, 2));
            imgRv.setAdapter(adapter);

        }
    }
}
