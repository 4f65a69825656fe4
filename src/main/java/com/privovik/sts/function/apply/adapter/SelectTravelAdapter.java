/*
 * Lists Leave records for selection in a RecyclerView, with one select_travel_item_layout row per
 * record. Each row shows the record's date range and a radio button marked from its checked flag.
 * bindData wires the checked area to onItemClick and the details label to onItemLongClick of the
 * optional OnItemClickListener. The adapter reads isChecked but never changes it.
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

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.Leave.Leave;

import java.util.ArrayList;

public class SelectTravelAdapter extends RecyclerView.Adapter<SelectTravelAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<Leave> mData;

    private OnItemClickListener onItemClickListener;


    public SelectTravelAdapter(Context context, ArrayList<Leave> mData) {
        this.context = context;
        this.mData = mData;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.select_travel_item_layout, viewGroup, false));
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
        @InjectView(R.id.select_travel_item_checked_ll)
        LinearLayout checkedLL;
        @InjectView(R.id.select_travel_item_rb)
        RadioButton radioButton;
        @InjectView(R.id.select_activity_item_go_info_tv)
        TextView goInfoTv;
        @InjectView(R.id.select_travel_item_info_tv)
        TextView infoTv;
        @InjectView(R.id.select_travel_item_bottom_v)
        View bottomV;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        public void bindData(final int position) {
            final Leave data = mData.get(position);
            // The radio is reset on every bind because holders are recycled. If it were left
            // clickable, a tap could toggle it and make it disagree with isChecked.
            radioButton.setChecked(false);
            radioButton.setClickable(false);
            bottomV.setVisibility(View.VISIBLE);

            // The last row hides its bottom divider.
            if (position == mData.size() - 1)
                bottomV.setVisibility(View.GONE);
            if(data.isChecked()) {
                radioButton.setChecked(true);

            }
            // The range is shown as the first ten characters of the start and end times joined by
            // a long dash. Shorter or null times throw.
            infoTv.setText(data.getStart_time().substring(0, 10) + "——" + data.getEnd_time().substring(0, 10));
            // position is fixed at bind time and passed to the listener as the index into mData.
            checkedLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });

            // Detail taps go to onItemLongClick so the caller can tell them apart from selection
            // taps.
            goInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemLongClick(v, position);
                    }
                }
            });
        }
    }
}
