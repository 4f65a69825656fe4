/*
 * Lists attendance report entries (CalendarInfoListData) as rows: clock records, sign-ins and
 * approved applications. bindData first puts every view back to a normal clock-in look. It then
 * picks the badge, labels, colours and day count from the entry's type, and from its state and
 * stateType. setmData swaps in a whole new list instead of appending.
 */
package com.privovik.sts.function.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.attendance.bean.CalendarInfoListData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class AttendanceReportAdapter extends RecyclerView.Adapter<AttendanceReportAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<CalendarInfoListData> mData;

    public AttendanceReportAdapter(Context context, ArrayList<CalendarInfoListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.attendance_report_item_layout, parent, false));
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
     * Keeps the passed reference, so null gives zero rows through getItemCount.
     */
    public void setmData(ArrayList<CalendarInfoListData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.attendance_report_item_icon_tv)
        TextView icon;

        @InjectView(R.id.attendance_report_item_one_tv)
        TextView textOne;

        @InjectView(R.id.attendance_report_item_two_tv)
        TextView textTwo;

        @InjectView(R.id.attendance_report_item_days_tv)
        TextView days;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {

            CalendarInfoListData data = mData.get(position);

            // A recycled holder keeps the text, colour, size and visibility of its last row, and
            // type 3 changes size and visibility. So each view any case touches is reset here
            // first.
            icon.setText("正常");
            icon.setBackgroundResource(R.drawable.round_blue_bg);

            textOne.setTextColor(Color.parseColor("#797979"));
            textOne.setTextSize(14);
            textTwo.setTextColor(Color.parseColor("#797979"));
            days.setVisibility(View.GONE);
            textOne.setText("上班时间：");
            textTwo.setText("上班地点：");

            String text1 = "", text2 = "";

            // Any type other than 1, 2 or 3 keeps the reset look: a normal badge and bare on-duty
            // labels with no data.
            switch (data.getType()) {
                //正常
                case 1:

                    // State 1 labels the lines as clock-in and 2 as clock-out. Any other state
                    // leaves the prefixes empty, so the lines show only textOne and textTwo.
                    if (data.getState() == 1) {
                        text1 = "上班时间：";
                        text2 = "上班地点：";
                    }else if (data.getState() == 2){
                        text1 = "下班时间：";
                        text2 = "下班地点：";
                    }

                    // A missed clock turns both lines and the badge red. The lines keep the bare
                    // reset labels, and no data is appended.
                    if (StringUtil.isIn(data.getStateType(), "未打卡")) {
                        textOne.setTextColor(Color.parseColor("#fd8d8d"));
                        textTwo.setTextColor(Color.parseColor("#fd8d8d"));

                        icon.setText("未打卡");
                        icon.setBackgroundResource(R.drawable.round_red_bg);

                    } else {
                        // The late and location checks are independent. Late reddens only the time
                        // line, a location problem only the place line, and either one marks the
                        // badge abnormal. A record with both shows two red lines under one
                        // abnormal badge.
                        if (StringUtil.isIn(data.getStateType(), "迟到")) {
                            textOne.setTextColor(Color.parseColor("#fd8d8d"));
                            icon.setBackgroundResource(R.drawable.round_red_bg);
                            icon.setText("异常");
                        }

                        if (StringUtil.isIn(data.getStateType(), "地点异常")) {
                            textTwo.setTextColor(Color.parseColor("#fd8d8d"));
                            icon.setBackgroundResource(R.drawable.round_red_bg);
                            icon.setText("异常");
                        }

                        textOne.setText(text1 + data.getTextOne());
                        textTwo.setText(text2 + data.getTextTwo());
                    }

                    break;
                //签到
                case 2:
                    textOne.setText("签到时间：" + data.getTextOne());
                    textTwo.setText("签到地点：" + data.getTextTwo());
                    icon.setText("签到");
                    break;
                //加班，调休，出差，请假
                case 3:
                    // For applications, textOne holds the text for the days view, and textTwo the
                    // line shown under the name.
                    days.setVisibility(View.VISIBLE);
                    days.setText(data.getTextOne());

                    icon.setText("已通过");

                    String name;

                    // Here state holds the application kind. 0, 9 and 10 have fixed labels; every
                    // other value is looked up in the "holiday_type" dictionary through
                    // App.getDictionaryItem.
                    switch (data.getState()){
                        case 0:
                            name = "调休申请";
                            break;
                        case 9:
                            name = "出差申请";
                            break;
                        case 10:
                            name = "加班申请";
                            break;
                        default:
                            name = App.getDictionaryItem("holiday_type", data.getState()).getValue();
                    }

                    textOne.setText(name);
                    // The name is set in size 16 dark grey instead of the reset size 14 grey; the
                    // reset above undoes this for the next row.
                    textOne.setTextSize(16);
                    textOne.setTextColor(Color.parseColor("#484848"));

                    textTwo.setText(data.getTextTwo());
                    break;
            }
        }
    }
}
