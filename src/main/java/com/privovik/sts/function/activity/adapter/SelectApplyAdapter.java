/*
 * Shows a list of application records as selectable rows in a RecyclerView, each marked checked or
 * unchecked, and reports taps to an optional listener. onBindViewHolder passes the row index to
 * the holder, which reads the record, fills its views and wires the click. The adapter only reads
 * the list it is given: the mark drawn comes from each record's checked flag, and nothing here
 * changes that flag.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;

import java.util.ArrayList;

public class SelectApplyAdapter extends RecyclerView.Adapter<SelectApplyAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ApplyReimbursement> mData;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public SelectApplyAdapter(Context context, ArrayList<ApplyReimbursement> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.select_apply_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.select_apply_item_checked_img)
        ImageView checkedImg;//勾选按钮
        @InjectView(R.id.select_apply_item_state_tv)
        TextView stateTv;//状态
        @InjectView(R.id.select_apply_item_activity_type_tv)
        TextView activityType;//活动类型
        @InjectView(R.id.select_apply_item_label_tv)
        TextView labelTv;//标签
        @InjectView(R.id.select_apply_item_time_tv)
        TextView timeTv;//时间
        @InjectView(R.id.select_apply_item_activity_name_tv)
        TextView activityName;//活动名称
        @InjectView(R.id.select_apply_item_bottom_v)
        View bottomV;//底部横线

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Each bind first restores the default divider, unchecked icon and label background,
         * because a recycled holder still shows whatever the previous record set.
         */
        public void bindData(final int position) {
            final ApplyReimbursement data = mData.get(position);
            bottomV.setVisibility(View.VISIBLE);
            checkedImg.setImageResource(R.mipmap.apply_unchecked);
            labelTv.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
            if (data.isChecked()) {
                checkedImg.setImageResource(R.mipmap.apply_selection);
            }
            // The activity type code is looked up in the market_activity_type dictionary, and a
            // fixed suffix is added to its display value.
            activityType.setText(App.getDictionaryItem("market_activity_type", data.getNew_activity_type()).getValue()+"使用申请");
            // Keeps only the first ten characters of the creation time; a value shorter than ten
            // characters throws StringIndexOutOfBoundsException.
            timeTv.setText(data.getCreate_time().substring(0, 10));
            activityName.setText(data.getNew_activity_name());
            // Only the last row hides its bottom line; with five records, only position 4 does.
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            // The listener field is read at tap time, so a listener set after binding still gets
            // the tap; the position reported is the one captured at this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }
}
