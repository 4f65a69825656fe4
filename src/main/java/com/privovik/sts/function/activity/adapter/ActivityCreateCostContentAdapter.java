/*
 * Lists the cost entries under one title, each row reading the title, a dash and the cost name,
 * with the money beside it. With a null or empty list, a single row shows the title alone, because
 * getItemCount returns one in that case. Row clicks go to the listener set through
 * setOnItemClickListener, along with the row position.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityCreateType;

import java.util.ArrayList;

public class ActivityCreateCostContentAdapter extends RecyclerView.Adapter<ActivityCreateCostContentAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ActivityCreateType> mData;
    /**
     * Used as the prefix of every row and as the whole text of the placeholder row.
     */
    private String title;

    public ActivityCreateCostContentAdapter(Context context, ArrayList<ActivityCreateType> mData, String title) {
        this.context = context;
        this.mData = mData;
        this.title = title;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_create_product_content_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // an empty list still shows one row with the title
        return mData == null || mData.size() == 0 ? 1 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.activity_create_product_content_name_tv)
        TextView productName;
        @InjectView(R.id.activity_create_product_content_number_tv)
        TextView productNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position){
            // The placeholder row is also clickable, and it reports position 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
            // Must match getItemCount: position 0 on an empty list has no item, so reading mData
            // here would fail.
            if (mData == null || mData.size() == 0){
                productName.setText(title);
            } else {
                // The number field is set only on this branch; the placeholder row leaves it as it
                // was.
                ActivityCreateType data = mData.get(position);
                productName.setText(title + "-" + data.getCost_name());
                productNumber.setText("" + data.getMoney());
            }
        }
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
