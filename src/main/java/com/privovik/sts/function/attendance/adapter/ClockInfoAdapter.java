/*
 * Lists per-day clock records (ClockInfo), each row showing the day over a clock-in half and a
 * clock-out half. bindData resets both halves to a normal grey look. On a working day (duty_state
 * 1), each half is then coloured from its state text and filled with time and place. Any other day
 * is marked as rest and shows only recorded times. setmData appends new records to the held list.
 */
package com.privovik.sts.function.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.clocking_in.ClockInfo;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class ClockInfoAdapter extends RecyclerView.Adapter<ClockInfoAdapter.MyViewHolder> {
    private ArrayList<ClockInfo> mData;
    private Context context;

    public ClockInfoAdapter(Context context, ArrayList<ClockInfo> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.clock_info_fragment_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends: 7 held rows plus 7 passed in give 14. A null argument drops the held rows for an
     * empty list. The returned list is the adapter's own, the same object given to the constructor
     * when that was not null.
     */
    public ArrayList<ClockInfo> setmData(ArrayList<ClockInfo> mData) {
        if (this.mData == null){
            this.mData = new ArrayList<>();
        }

        if (mData == null){
            this.mData = new ArrayList<>();
        }else {
            this.mData.addAll(mData);
        }

        notifyDataSetChanged();
        return this.mData;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.clock_info_item_time_tv)
        TextView time;

        @InjectView(R.id.clock_info_item_start_work_icon_tv)
        TextView startState;

        @InjectView(R.id.clock_info_item_start_work_time_tv)
        TextView startTime;

        @InjectView(R.id.clock_info_item_start_work_address_tv)
        TextView startAddress;

        @InjectView(R.id.clock_info_item_off_duty_icon_tv)
        TextView endState;

        @InjectView(R.id.clock_info_item_off_duty_time_tv)
        TextView endTime;

        @InjectView(R.id.clock_info_item_off_duty_address_tv)
        TextView endAddress;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(int position) {

            ClockInfo data = mData.get(position);

            // Recycled holders keep the last row's colours and text. So every view is reset here,
            // and the branches below change only what applies.
            startTime.setTextColor(Color.parseColor("#797979"));
            startAddress.setTextColor(Color.parseColor("#797979"));
            startState.setBackgroundResource(R.drawable.round_blue_bg);

            startAddress.setText("上班地点：");
            startTime.setText("上班时间：");
            startState.setText("正常");

            endTime.setTextColor(Color.parseColor("#797979"));
            endAddress.setTextColor(Color.parseColor("#797979"));
            endState.setBackgroundResource(R.drawable.round_blue_bg);

            endAddress.setText("下班地点：");
            endTime.setText("下班时间：");
            endState.setText("正常");

            time.setText(data.getDay_no() + " " + data.getWeek());

            if (data.getDuty_state() == 1){
                // A missed clock-in reddens both lines and the badge, and keeps the bare labels.
                if (StringUtil.isIn(data.getOn_state(),"未打卡")){
                    startTime.setTextColor(Color.parseColor("#fd8d8d"));
                    startAddress.setTextColor(Color.parseColor("#fd8d8d"));

                    startState.setText("未打卡");
                    startState.setBackgroundResource(R.drawable.round_red_bg);

                }else {
                    // These three checks run in order and each may overwrite the badge. Late
                    // reddens the time, and a location problem reddens the place. Leave
                    // cancellation comes last: it turns the badge blue and the place grey again. A
                    // state matching both late and leave cancellation keeps a red time under a
                    // blue 销假 badge.
                    if (StringUtil.isIn(data.getOn_state(),"迟到")){
                        startTime.setTextColor(Color.parseColor("#fd8d8d"));
                        startState.setBackgroundResource(R.drawable.round_red_bg);
                        startState.setText("异常");
                    }
                    if (StringUtil.isIn(data.getOn_state(),"地点异常")){
                        startAddress.setTextColor(Color.parseColor("#fd8d8d"));
                        startState.setBackgroundResource(R.drawable.round_red_bg);
                        startState.setText("异常");
                    }

                    if (StringUtil.isIn(data.getOn_state(),"销假")) {
                        startAddress.setTextColor(Color.parseColor("#797979"));
                        startState.setBackgroundResource(R.drawable.round_blue_bg);
                        startState.setText("销假");
                    }

                    // Place and time are appended only when present; an empty value keeps the bare
                    // label from the reset.
                    if (!TextUtils.isEmpty(data.getOnduty_address())){
                        startAddress.setText("上班地点："+data.getOnduty_address());
                    }

                    if (!TextUtils.isEmpty(data.getOnduty_time())){
                        // Each space in the time becomes a tab plus the weekday, and a tab is
                        // added at the end. So "D 08:55" with weekday "W" becomes
                        // "上班时间：D\tW08:55\t".
                        startTime.setText("上班时间："+data.getOnduty_time().replace(" ", "\t"+data.getWeek()) + "\t");
                    }
                }

                // The clock-out half repeats these steps with off_state, checking early leave
                // where clock-in checks lateness.
                if (StringUtil.isIn(data.getOff_state(),"未打卡")){
                    endTime.setTextColor(Color.parseColor("#fd8d8d"));
                    endAddress.setTextColor(Color.parseColor("#fd8d8d"));

                    endState.setText("未打卡");
                    endState.setBackgroundResource(R.drawable.round_red_bg);

                }else {
                    if (StringUtil.isIn(data.getOff_state(),"早退")){
                        endTime.setTextColor(Color.parseColor("#fd8d8d"));
                        endState.setBackgroundResource(R.drawable.round_red_bg);
                        endState.setText("异常");
                    }
                    if (StringUtil.isIn(data.getOff_state(),"地点异常")){
                        endAddress.setTextColor(Color.parseColor("#fd8d8d"));
                        endState.setBackgroundResource(R.drawable.round_red_bg);
                        endState.setText("异常");
                    }

                    if (StringUtil.isIn(data.getOff_state(),"销假")) {
                        endAddress.setTextColor(Color.parseColor("#797979"));
                        endState.setBackgroundResource(R.drawable.round_blue_bg);
                        endState.setText("销假");
                    }

                    if (!TextUtils.isEmpty(data.getOffduty_address())){
                        endAddress.setText("下班地点："+data.getOffduty_address());
                    }

                    if (!TextUtils.isEmpty(data.getOffduty_time())){
                        endTime.setText("下班时间："+data.getOffduty_time().replace(" ", "\t"+data.getWeek()) + "\t");
                    }
                }

            }else {
                // Non-working days get green rest badges on both halves.
                startState.setText("休息");
                startState.setBackgroundResource(R.drawable.round_green_bg);

                endState.setText("休息");
                endState.setBackgroundResource(R.drawable.round_green_bg);

                // On a rest day a half shows its place and time only when its time is non-empty,
                // formatted with the same tab and weekday as above.
                if (!TextUtils.isEmpty(data.getOnduty_time())){
                    startAddress.setText("上班地点："+data.getOnduty_address());
                    startTime.setText("上班时间："+data.getOnduty_time().replace(" ", "\t"+data.getWeek()) + "\t");
                }

                if (!TextUtils.isEmpty(data.getOffduty_time())){
                    endAddress.setText("下班地点："+data.getOffduty_address());
                    endTime.setText("下班时间："+data.getOffduty_time().replace(" ", "\t"+data.getWeek()) + "\t");
                }
            }
        }
    }
}
