/*
 * Lists activity cost entries, each row showing a fixed cost label with the cost name and the
 * entry's money value. When the adapter is built with isInfo true, rows make the arrow icon
 * INVISIBLE and show the entry's memo if it has one. A row click reports that row's position to
 * the listener set through setOnItemClickListener.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityCreateType;

import java.util.ArrayList;

public class ActivityCreateCostAdapter extends RecyclerView.Adapter<ActivityCreateCostAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ActivityCreateType> mData;
    /**
     * Detail mode: keeps the arrow's space but hides the arrow, and reveals non-empty memos.
     */
    private boolean isInfo;

    public ActivityCreateCostAdapter(Context context, ArrayList<ActivityCreateType> mData, boolean isInfo) {
        this.isInfo = isInfo;
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_create_cost_item_layout,parent,false));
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
        @InjectView(R.id.activity_create_cost_name_tv)
        TextView costName;
        @InjectView(R.id.activity_create_cost_count_tv)
        TextView costCount;
        @InjectView(R.id.activity_create_cost_line_v)
        View line;
        @InjectView(R.id.activity_create_cost_right_iv)
        ImageView rightIv;
        @InjectView(R.id.activity_create_cost_hint_tv)
        TextView hintTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position){
            ActivityCreateType data = mData.get(position);
            // Defaults are restored on every bind because recycled holders keep the last item's
            // visibility.
            line.setVisibility(View.VISIBLE);
            rightIv.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.GONE);

            if(isInfo){
                rightIv.setVisibility(View.INVISIBLE);

                if (!TextUtils.isEmpty(data.getMemo())){
                    hintTv.setVisibility(View.VISIBLE);
                    hintTv.setText(data.getMemo());
                }
            }

            // The last row hides its divider line.
            if (position == mData.size() - 1){
                line.setVisibility(View.GONE);
            }
            costName.setText("活动费用-" + data.getCost_name());
            // Money is shown as its plain string form, with no formatting.
            costCount.setText("" + data.getMoney());

            // The listener is read at click time, so one set after binding still receives clicks;
            // the position is the one captured at this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
