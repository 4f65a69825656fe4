/*
 * Lists the products or materials of an activity execution as rows of name and quantity. Any
 * subtype of ActivityInfoItemData can be shown, and the adapter only reads the list.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;

import java.util.ArrayList;

/**
 * 执行明细的文字列表：产品（或物料）名称和数量。
 */
public class ActivityImplementInfoTextAdapter extends RecyclerView.Adapter<ActivityImplementInfoTextAdapter.MyViewHolder> {
    private Context context;
    /**
     * The wildcard type lets callers pass a list of any ActivityInfoItemData subtype; it works
     * because the adapter only reads elements.
     */
    private ArrayList<? extends ActivityInfoItemData> mData;

    public ActivityImplementInfoTextAdapter(Context context, ArrayList<? extends ActivityInfoItemData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.name_value_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView number;
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name_value_item_name_tv);
            number = (TextView) itemView.findViewById(R.id.name_value_item_value_tv);
            line = itemView.findViewById(R.id.name_value_item_line_v);
        }

        public void bindData(int position) {
            ActivityInfoItemData data = mData.get(position);
            // product_id 大于 0 是产品，否则是物料
            if (data.getProduct_id() > 0) {
                name.setText(data.getProduct_name());
            } else {
                name.setText(data.getPromotion_name());
            }
            // The quantity is shown with an X prefix, so 3 becomes "X3".
            number.setText("X" + data.getNum());
            // The divider is hidden under the last row only, so 4 rows show 3 dividers.
            line.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
