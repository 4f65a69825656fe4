/*
 * Lists activity outlets as rows with a radio button, name, address and divider. setmData appends
 * to mData and refreshes the whole list. Each bound row takes its checked state from the entry's
 * isChecked flag. Row clicks go to the listener with the row position, and this adapter changes no
 * checked flag itself.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityDot;

import java.util.ArrayList;

/**
 * 活动网点列表Adapter
 */
public class ActivityDotAdapter extends RecyclerView.Adapter<ActivityDotAdapter.MyViewHolder> {
    private ArrayList<ActivityDot> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ActivityDotAdapter(Context context, ArrayList<ActivityDot> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_dot_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list has been supplied yet.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_dot_item_checked_rb)
        RadioButton mRb;
        @InjectView(R.id.activity_dot_item_dot_name_tv)
        TextView dotName;
        @InjectView(R.id.activity_dot_item_dot_location_tv)
        TextView dotLocation;
        @InjectView(R.id.activity_dot_line_v)
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * 绑定数据
         */
        public void bindData(final int position) {
            ActivityDot data = mData.get(position);
            // Divider and radio are reset first because holders are reused; without this, a
            // recycled holder would keep a hidden divider or a check mark from an earlier row.
            line.setVisibility(View.VISIBLE);
            mRb.setChecked(false);
            dotName.setText(data.getPoint_name());
            dotLocation.setText(" " + data.getAddress());
            // Only the last row hides its divider.
            if (position == mData.size() - 1) {
                line.setVisibility(View.GONE);
            }
            if (data.isChecked()) {
                mRb.setChecked(true);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置加载数据
     */
    public ArrayList<ActivityDot> setmData(ArrayList<ActivityDot> mData) {
        // Appends to the current list, creating it when absent; a null argument instead replaces
        // it with a new empty list, clearing all rows.
        if (this.mData==null) {
            this.mData = new ArrayList<>();
        }
        if (mData==null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
        // Returns the adapter's own backing list, not a copy.
        return this.mData;
    }
}
