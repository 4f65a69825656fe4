/*
 * Shows leave requests in a RecyclerView, each row with leave type, time span and approval state.
 * Type and state are numeric codes turned into text through App's dictionary lookups, and the
 * state code also picks the status colour. setData appends each result to the shared list, or
 * starts an empty list on null, and returns the list now in use. Row clicks go to a listener
 * registered through setOnItemClickListener, together with the bound position.
 */
package com.privovik.sts.function.clocking_in;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.Leave.Leave;

import java.util.ArrayList;

public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.MyViewHolder> {

    private ArrayList<Leave> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;
    private Context context;

    public LeaveAdapter(Context context, ArrayList<Leave> data) {
        this.context = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces: with 10 items held and 5 passed, the list holds 15; passing
     * null starts over with an empty list. The returned value is the adapter's own list.
     */
    public ArrayList<Leave> setData(ArrayList<Leave> result) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (result == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(result);
        }
        notifyDataSetChanged();
        return mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_apply_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (mData != null) {
            int color= holder.mState.getCurrentTextColor();
            holder.mState.setTextColor(color);
            Leave data = mData.get(position);
            // Both lookups pass a dictionary name and a code and show the entry's value as the row
            // text.
            holder.mName.setText(App.getDictionaryItem("holiday_type", data.getHoliday_type()).getValue());
            holder.mTime.setText(data.getStart_time() + "-" + data.getEnd_time());
            holder.mState.setText(App.getDictionaryItem("wf_state",data.getWf_state()).getValue());
            // Codes 2 and 4 are shown red, 3 green and any other code light blue; every branch
            // sets a colour, so a reused holder never keeps the previous row's colour.
            if (data.getWf_state() == 2||data.getWf_state()==4) {
                holder.mState.setTextColor(Color.parseColor("#ff0000"));
            } else if (data.getWf_state() == 3) {
                holder.mState.setTextColor(Color.parseColor("#00960b"));
            }else {
                holder.mState.setTextColor(Color.parseColor("#75ddff"));
            }
            // A fresh listener is set on each bind; it reports the row view and the position
            // captured at bind time, and does nothing while no listener is registered.
            holder.mListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    @OnClick({R.id.i_apply_list_item})
    public void onViewClicked() {

    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.i_name)
        TextView mName;
        @InjectView(R.id.i_time)
        TextView mTime;
        @InjectView(R.id.i_state)
        TextView mState;
        @InjectView(R.id.i_apply_list_item)
        LinearLayout mListItem;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields from the inflated row.
            ButterKnife.inject(this, itemView);
        }
    }
    /**
     * mListener is read when a click happens, so a listener set after rows are bound still
     * receives their clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
