/*
 * Shows leave, overtime, trip and time-off applications in a RecyclerView, one Leave per row. The
 * holder's views are wired by ButterKnife. onBindViewHolder passes the position to bindData, which
 * reads mData to set the badge, the labels and the buttons. setmData appends batches to the list
 * given to the constructor. Row taps go to the optional OnItemClickListener, while the modify and
 * info buttons open activities directly.
 */
package com.privovik.sts.function.attendance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.Leave.Leave;
import com.privovik.sts.function.attendance.ApplicationInfoActivity;
import com.privovik.sts.function.attendance.ReviseApplicationActivity;

import java.util.ArrayList;

public class ApplicationInfoAdapter extends RecyclerView.Adapter<ApplicationInfoAdapter.MyViewHolder> {
    private Context context;
    /**
     * Read by position in bindData and again in the button handlers when they are tapped; it may
     * be null until setmData runs.
     */
    private ArrayList<Leave> mData;
    private OnItemClickListener onItemClickListener;

    public ApplicationInfoAdapter(Context context, ArrayList<Leave> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.application_info_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends rather than replaces: with 3 rows held and 2 passed in, the list grows to 5. A null
     * argument drops the held rows for an empty list. Returns the adapter's own list after every
     * row is redrawn.
     */
    public ArrayList<Leave> setmData(ArrayList<Leave> mData) {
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.application_info_item_state_tv)
        TextView state;
        @InjectView(R.id.application_info_item_days_numb_tv)
        TextView daysNumb;
        @InjectView(R.id.application_info_item_name_tv)
        TextView name;
        @InjectView(R.id.application_info_item_time_tv)
        TextView time;
        @InjectView(R.id.application_info_item_btn_ll)
        LinearLayout btnLL;
        @InjectView(R.id.application_info_item_modify_tv)
        TextView modifyTv;
        @InjectView(R.id.application_info_item_info_tv)
        TextView infoTv;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Fills the @InjectView fields from this row before bindData uses them.
            ButterKnife.inject(this,itemView);
        }

        public void bindData( final int position) {

            final Leave data = mData.get(position);

            // Holders are recycled, so the badge and both button views go back to their defaults
            // first. Without this, a previous row's red badge or visible buttons would carry over.
            state.setBackgroundResource(R.drawable.round_blue_bg);
            btnLL.setVisibility(View.GONE);
            modifyTv.setVisibility(View.GONE);

            // The button row shows only for checked applications, and the modify button only when
            // such an application was returned (wf_state 2).
            if (data.isChecked() ){
                btnLL.setVisibility(View.VISIBLE);
                if (data.getWf_state() == 2){
                    modifyTv.setVisibility(View.VISIBLE);
                }
            }

            String tv = "";
            // Badge by wf_state: 1 under review on green, 2 returned on red, 3 approved on blue, 4
            // terminated on red. Any other value leaves empty text on the blue background set
            // above.
            switch (data.getWf_state()){
                case 1:
                    tv = "审核中";
                    state.setBackgroundResource(R.drawable.round_green_bg);
                    break;
                case 2:
                    tv = "打回";
                    state.setBackgroundResource(R.drawable.round_red_bg);
                    break;
                case 3:
                    tv = "已通过";
                    state.setBackgroundResource(R.drawable.round_blue_bg);
                    break;
                case 4:
                    tv = "终止";
                    state.setBackgroundResource(R.drawable.round_red_bg);
                    break;
            }
            state.setText(tv);

            daysNumb.setText(data.getHoliday_count()+"天");

            String nameText;
            // holiday_type 0, 9 and 10 are time off in lieu, business trip and overtime; every
            // other type is labelled a leave application.
            switch (data.getHoliday_type()){
                case 0:
                    nameText = "调休申请";
                    break;
                case 9:
                    nameText = "出差申请";
                    break;
                case 10:
                    nameText = "加班申请";
                    break;
                default:
                    nameText = "请假申请";
            }
            name.setText(nameText);

            time.setText("开始时间："+data.getStart_time()+"\n结束时间："+data.getEnd_time());

            // The position bound here is passed to the listener; taps do nothing while no listener
            // is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(v,position);
                    }
                }
            });

            modifyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons start their screen with the application's id under the extra
                    // "id", read from mData at tap time.
                    Intent intent = new Intent(context, ReviseApplicationActivity.class);
                    intent.putExtra("id",mData.get(position).getId());
                    context.startActivity(intent);
                }
            });

            infoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ApplicationInfoActivity.class);
                    intent.putExtra("id",mData.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
