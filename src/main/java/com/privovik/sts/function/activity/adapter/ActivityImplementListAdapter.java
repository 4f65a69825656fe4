/*
 * Shows a list of implement records in a RecyclerView, with one row per ImplementInfoData: a
 * coloured status label, point name, activity text and date. The adapter owns the list mData,
 * which setmData grows and onBindViewHolder reads through MyViewHolder.binData. The holder reads
 * mData and context from the enclosing adapter. Row clicks go to an optional OnItemClickListener,
 * along with the position the row was bound at.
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

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ImplementInfoData;

import java.util.ArrayList;

public class ActivityImplementListAdapter extends RecyclerView.Adapter<ActivityImplementListAdapter.MyViewHolder> {
    private ArrayList<ImplementInfoData> mData;
    private OnItemClickListener onItemClickListener;
    private android.content.Context context;

    /**
     * The given list is stored by reference, so later changes to it show up after a notify call. A
     * null list is allowed and counts as empty.
     */
    public ActivityImplementListAdapter(android.content.Context context, ArrayList<ImplementInfoData> mData) {
        this.mData = mData;
        this.context = context;
    }

    /**
     * Appends rather than replaces: with 3 items held and 2 passed in, 5 rows are shown. A null
     * argument instead swaps in a new empty list, and a null held list is first replaced by an
     * empty one. Returns the held list itself.
     */
    public ArrayList<ImplementInfoData> setmData(ArrayList<ImplementInfoData> mData) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        if (mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.addAll(mData);
        }

        notifyDataSetChanged();
        return this.mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_implement_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.implement_list_item_icon)
        TextView icon;
        @InjectView(R.id.implement_list_item_point_name)
        TextView pointName;
        @InjectView(R.id.implement_list_item_time)
        TextView time;
        @InjectView(R.id.implement_list_item_activity)
        TextView activityContent;
        @InjectView(R.id.implement_list_item_line_v)
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Every view property is set again here because holders are recycled across positions.
         */
        public void binData(final int position) {
            ImplementInfoData data = mData.get(position);
            // The divider shows on all rows but the last; with 4 items, only position 3 hides it.
            line.setVisibility(View.VISIBLE);
            if (position == mData.size()-1) {
                line.setVisibility(View.GONE);
            }
            icon.setBackgroundResource(R.drawable.round_red_bg);
            String tv = "";
            // Workflow states 1, 2 and 4 take priority and choose the label and icon colour; any
            // other wf_state falls back to implement_state. For example, wf_state 3 with
            // implement_state 2 gives the implement_state 2 label on the green background.
            if (data.getWf_state() == 1 || data.getWf_state() == 2 || data.getWf_state() == 4) {
                switch (data.getWf_state()) {
                    case 0:
                        tv = "待提交";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                        break;
                    case 1:
                        tv = "审核中";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                        break;
                    case 2:
                        tv = "打回修改";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                        break;
                    case 3:
                        tv = "已通过";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_green_bg));
                        break;
                    case 4:
                        tv = "审核拒绝";
                        icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                        break;
                }
            } else {
                // An implement_state outside 1 to 3 leaves the label empty over the red background
                // set above.
                switch (data.getImplement_state()) {
                    case 1:
                        tv = "未执行";
                        icon.setBackgroundResource(R.drawable.round_red_bg);
                        break;
                    case 2:
                        tv = "执行中";
                        icon.setBackgroundResource(R.drawable.round_green_bg);
                        break;
                    case 3:
                        tv = "已执行";
                        icon.setBackgroundResource(R.drawable.round_blue_bg);
                        break;
                }

            }
            icon.setText(tv);
            pointName.setText(data.getPoint_name());
            // The activity type code becomes display text through the market_activity_type
            // dictionary and is joined to the activity name with a full-width colon.
            activityContent.setText(App.getDictionaryItem("market_activity_type", data.getActivity_type()).getValue() + "：" + data.getActivity_name());
            // Only the first ten characters of implement_time are shown, so a 19-character value
            // is cut to 10. A string shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            time.setText(data.getImplement_time().substring(0, 10));
            // The listener captures the position from this bind, and that value is what
            // onItemClick receives.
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
}
