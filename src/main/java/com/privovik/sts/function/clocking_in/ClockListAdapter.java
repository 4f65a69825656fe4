/*
 * Shows daily clock-in records in a RecyclerView, each row with the on-duty punch in its top half
 * and the off-duty punch in its bottom half. The adapter inflates one row layout per holder, and
 * each holder binds itself by reading the adapter's shared list at its position. Binding first
 * resets every text and colour to a default, then turns a punch red and replaces its status when
 * the record's state strings report it missing, late, early or at a wrong place. setData swaps the
 * list and refreshes every row.
 */
package com.privovik.sts.function.clocking_in;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;

public class ClockListAdapter extends RecyclerView.Adapter<ClockListAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    /**
     * May be null; getItemCount then reports zero rows, so bindData is not reached with a null
     * list.
     */
    private ArrayList<ClockInfo> mData;

    public ClockListAdapter(Context context, ArrayList<ClockInfo> data) {
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params apply.
        return new MyViewHolder(mInflater.inflate(R.layout.clock_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Keeps the given list by reference and rebinds all visible rows; a null list simply yields an
     * empty view.
     */
    public void setData(ArrayList<ClockInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class so that bindData can read the adapter's mData directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.clock_list_item_top_time)
        TextView topTime;
        @InjectView(R.id.clock_list_item_top_state)
        TextView topState;
        @InjectView(R.id.clock_list_item_top_address)
        TextView topAddress;
        @InjectView(R.id.clock_list_item_bottom_address)
        TextView bottomAddress;
        @InjectView(R.id.clock_list_item_bottom_state)
        TextView bottomState;
        @InjectView(R.id.clock_list_item_bottom_time)
        TextView bottomTime;
        @InjectView(R.id.clock_list_item_top_rl)
        RelativeLayout topRl;
        @InjectView(R.id.clock_list_item_bottom_rl)
        RelativeLayout bottomRl;
        @InjectView(R.id.clock_list_line)
        View line;
        @InjectView(R.id.clock_list_item_color)
        TextView color;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            // The normal colour for time and address comes from the color view's text colour in
            // the layout, so changing that view's colour restyles every row.
            int colorId=color.getCurrentTextColor();
            ClockInfo data = mData.get(position);
            // Every text and colour is reset before the checks below because holders are reused;
            // without this a red colour or status from an earlier row would stay on this one.
            topTime.setTextColor(colorId);
            topState.setTextColor(Color.parseColor("#1E88E5"));
            topState.setText("正常");
            topAddress.setTextColor(colorId);
            topAddress.setText("地点：XXXXXXXXXXXXXXXXXX");
            bottomTime.setTextColor(colorId);
            bottomAddress.setTextColor(colorId);
            bottomAddress.setText("地点：XXXXXXXXXXXXXXXXXX");
            bottomState.setTextColor(Color.parseColor("#1E88E5"));
            bottomState.setText("正常");
            topTime.setText("时间：0000-00-00 " + data.getWeek() + " 00:00:00");
            // A missing punch today is still pending; on earlier days it counts as abnormal
            String state;
            if (TimeUtil.isToDay(data.getDay_no()+" 00:00:00")){
                 state= "未打卡";
            }else {
                 state= "异常";
            }
            // A missing on-duty punch keeps the zeroed time, turns the whole top half red and
            // shows the pending or abnormal status chosen above.
            if (StringUtil.isIn(data.getOn_state(),"未打卡")) {
                topTime.setTextColor(Color.RED);
                topTime.setText("时间：0000-00-00 " + data.getWeek() + " 00:00:00");
                topAddress.setTextColor(Color.RED);
                topState.setTextColor(Color.RED);
                topState.setText(state);
            } else {
                // The late and wrong-place checks run independently: a late punch at a wrong place
                // reddens both time and address, while the status reads 异常 in either case.
                if (StringUtil.isIn(data.getOn_state(),"迟到")) {
                    topTime.setTextColor(Color.RED);
                    topState.setTextColor(Color.RED);
                    topState.setText("异常");
                }
                if (StringUtil.isIn(data.getOn_state(),"地点异常")) {
                    topAddress.setTextColor(Color.RED);
                    topState.setTextColor(Color.RED);
                    topState.setText("异常");
                }
                topAddress.setText("地点：" + data.getOnduty_address());
                // Every space in the time is replaced by a tab plus the weekday, and a tab is
                // appended; for example, "D 08:30:00" with weekday W becomes "时间：D\tW08:30:00\t".
                topTime.setText("时间：" + data.getOnduty_time().replace(" ", "\t" + data.getWeek()) + "\t");
            }
            // Mirrors the top half for the off-duty punch, with the early-leave mark taking the
            // place of the late mark.
            if (StringUtil.isIn(data.getOff_state(),"未打卡")) {
                bottomTime.setTextColor(Color.RED);
                bottomTime.setText("时间：0000-00-00 " + data.getWeek() + " 00:00:00");
                bottomAddress.setTextColor(Color.RED);
                bottomState.setTextColor(Color.RED);
                bottomState.setText(state);
            } else {
                if (StringUtil.isIn(data.getOff_state(),"早退")) {
                    bottomTime.setTextColor(Color.RED);
                    bottomState.setTextColor(Color.RED);
                    bottomState.setText("异常");
                }
                if (StringUtil.isIn(data.getOff_state(),"地点异常")) {
                    bottomAddress.setTextColor(Color.RED);
                    bottomState.setTextColor(Color.RED);
                    bottomState.setText("异常");
                }
                bottomAddress.setText("地点：" + data.getOffduty_address());
                bottomTime.setText("时间：" + data.getOffduty_time().replace(" ", "\t" + data.getWeek()) + "\t");
            }
        }
    }

}
