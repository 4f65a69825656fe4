/*
 * Lists activities for selection in a RecyclerView, with one select_activity_item_layout row for
 * each ActivityListItem. bindData fills in the date range, name and activity type, and marks the
 * radio button from the item's checked flag. Taps go to an optional OnItemClickListener: the
 * select area calls onItemClick and the details label calls onItemLongClick. The adapter reads
 * isChecked but never changes it.
 */
package com.privovik.sts.function.apply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.activity.ActivityListItem;

import java.util.ArrayList;

public class SelectActivityAdapter extends RecyclerView.Adapter<SelectActivityAdapter.MyViewHolder> {

    /**
     * Only used to inflate rows.
     */
    private Context context;
    private ArrayList<ActivityListItem> mData;

    private OnItemClickListener onItemClickListener;


    public SelectActivityAdapter(Context context, ArrayList<ActivityListItem> mData) {
        this.context = context;
        this.mData = mData;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.select_activity_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        myViewHolder.bindData(position);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.select_activity_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.select_activity_item_select_btn_ll)
        LinearLayout selectBtnLL;
        @InjectView(R.id.select_activity_item_rb)
        RadioButton radioButton;
        @InjectView(R.id.select_activity_item_point_name_tv)
        TextView pointNameTv;
        @InjectView(R.id.select_activity_item_info_tv)
        TextView infoTv;
        @InjectView(R.id.select_activity_item_bottom_v)
        View bottomV;
        @InjectView(R.id.select_activity_item_go_info_tv)
        TextView goInfoTv;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        public void bindData(final int position) {
            final ActivityListItem data = mData.get(position);
            // The radio is reset to unchecked and made unclickable on each bind. Its state then
            // comes only from isChecked, and a tap on it goes to the surrounding select area
            // instead of toggling the radio alone.
            radioButton.setChecked(false);
            radioButton.setClickable(false);
            bottomV.setVisibility(View.VISIBLE);
            // Shows the start and end dates as their first ten characters joined by a long dash.
            // Either string shorter than ten characters throws.
            timeTv.setText(data.getStart_time().substring(0, 10) + "——" + data.getEnd_time().substring(0, 10));

            // The last row hides its divider.
            if (position == mData.size() - 1)
                bottomV.setVisibility(View.GONE);

            selectBtnLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            if(data.isChecked()) {
                radioButton.setChecked(true);

            }
            pointNameTv.setText(data.getActivity_name());
            // The activity_type code is turned into display text through App's dictionary lookup.
            infoTv.setText("活动类型" + App.getDictionaryItem("activity_type", data.getActivity_type()));

            goInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // A tap on the details label is reported as onItemLongClick, which keeps
                        // it apart from selection taps at the same position.
                        onItemClickListener.onItemLongClick(v, position);
                    }
                }
            });
        }
    }
}
