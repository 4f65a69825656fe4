/*
 * Lists check-in records, each with its start time, end time or duration, address and a state
 * label. bindData first clears every field that only some rows set, then fills them from one
 * JudgeClockData. A record with an end time shows that time. A record without one is marked
 * expired if its continue_time is over 24 × 60 minutes; otherwise it shows the elapsed hours and
 * minutes, and a 去结束 label once the time reaches 180. Row clicks pass their position to an
 * optional OnItemClickListener.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;

public class JudgeListAdapter extends RecyclerView.Adapter<JudgeListAdapter.MyViewHolder> {

    private ArrayList<JudgeClockData> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public JudgeListAdapter(Context context, ArrayList<JudgeClockData> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_clock_judge_list_item_layout, parent, false));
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
        @InjectView(R.id.home_clock_judge_item_start_time_tv)
        TextView startTimeTv;
        @InjectView(R.id.home_clock_judge_item_end_time_tv)
        TextView endTimeTv;
        @InjectView(R.id.home_clock_judge_item_address_tv)
        TextView addressTv;
        @InjectView(R.id.home_clock_judge_item_time_title_tv)
        TextView timeTitleTv;
        @InjectView(R.id.home_clock_judge_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.home_clock_judge_item_state_tv)
        TextView stateTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            JudgeClockData data = mData.get(position);

            // These resets are needed because holders are reused. Without them, a row with no end
            // time could still show the duration, state or expired hint left over from an earlier
            // record.
            timeTitleTv.setVisibility(View.GONE);
            timeTv.setText("");
            stateTv.setText("");
            endTimeTv.setText("");
            endTimeTv.setHint(null);
            addressTv.setText("");

            // The start time is parsed from its string form and shown as year年month月day日, then a
            // full-width space, then hours and minutes.
            startTimeTv.setText(TimeUtil.dateToString(TimeUtil.stringToDate(data.getSign_start_time()), "yyyy年MM月dd日　HH:mm"));

            // Only a missing or empty end time reaches the duration and state logic below.
            if (!TextUtils.isEmpty(data.getSign_end_time())) {
                endTimeTv.setText(TimeUtil.dateToString(TimeUtil.stringToDate(data.getSign_end_time()), "yyyy年MM月dd日　HH:mm"));
            } else {
                //如果是跨天的打卡,显示已失效
                if (data.getContinue_time() > 24 * 60) {
                    // The expired mark goes into the end-time hint, so it appears only while the
                    // end-time text is empty, and the same mark is set as the state text.
                    endTimeTv.setHint("已失效");
                    stateTv.setText("已失效");
                } else {
                    // An open record within a day shows its duration. For example, a continue_time
                    // of 200 is shown as 3小时20分钟.
                    timeTitleTv.setVisibility(View.VISIBLE);
                    timeTv.setText(data.getContinue_time() / 60 + "小时" + data.getContinue_time() % 60 + "分钟");
                    // The threshold of 180 is compared inclusively. So 180 or more sets the state
                    // text (for example 200 does), while 150 shows its duration with a blank
                    // state.
                    if (data.getContinue_time() >= 180) {
                        stateTv.setText("去结束");
                    }
                }
            }

            // An empty address leaves the text view blank.
            if (!TextUtils.isEmpty(data.getSign_address())) {
                addressTv.setText(data.getSign_address());
            }

            // The listener is set again on each bind so a reused holder reports its current
            // position. The listener field is read when the click happens.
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
}
