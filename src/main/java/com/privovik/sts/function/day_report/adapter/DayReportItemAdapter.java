/*
 * Shows a list of day reports, one row per DayReportListData, and each row holds a nested list of
 * that report's nonzero items. The fragments own the contents through setmData, which either
 * clears the list (when given null) or appends a page. RecyclerView gets rows from
 * onCreateViewHolder and fills them through MyViewHolder.binData. binData reads mData at the row
 * position and hands the filtered items to a new DayReportItemItemAdapter.
 */
package com.privovik.sts.function.day_report.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.day_report.bean.DailyItemBean;
import com.privovik.sts.function.day_report.bean.DayReportListData;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;

public class DayReportItemAdapter extends RecyclerView.Adapter<DayReportItemAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<DayReportListData> mData;

    public DayReportItemAdapter(Context context, ArrayList<DayReportListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.day_report_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built with null before any data
        // arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Null replaces the list with a fresh empty one, and any other list is appended after the
     * current rows. A refresh must therefore pass null first and then the new page. Returns the
     * adapter's own list, not the argument.
     */
    public ArrayList<DayReportListData> setmData(ArrayList<DayReportListData> mData) {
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

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.day_report_name_tv)
        TextView nameTv;
        @InjectView(R.id.day_report_date_and_type_tv)
        TextView dateAndTypeTv;
        @InjectView(R.id.day_report_week_and_time_tv)
        TextView weekAndTimeTv;
        @InjectView(R.id.day_report_item_rv)
        RecyclerView itemRv;
        @InjectView(R.id.day_report_content_tv)
        TextView contentTv;

        private DayReportItemItemAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


        public void binData(int position) {

            DayReportListData data = mData.get(position);

            // Sets the normal color first because holders are reused. Without this, a row that was
            // once shown red would stay red on its next binding.
            weekAndTimeTv.setTextColor(context.getResources().getColor(R.color.minor_text));

            nameTv.setText(data.getUser_name());

            // Expects daily_date to be at least 10 characters and create_date at least 16. Shorter
            // strings make substring throw.
            dateAndTypeTv.setText(data.getDaily_date().substring(0,10)+"\t\t工作日报");
            weekAndTimeTv.setText(data.getCreate_date().substring(0,10)+"\t\t"+data.getCreate_date().substring(11,16));

            contentTv.setText("总结："+data.getSummary());

            // A report created on a different day than the one it covers is shown in red
            if(!TimeUtil.isEqualDay(data.getDaily_date().substring(0,10),data.getCreate_date().substring(0,10))){
                weekAndTimeTv.setTextColor(context.getResources().getColor(R.color.normal_red_color));
            }

            // Items whose num is exactly 0.0 are left out, so a report with only zeros shows an
            // empty inner list. getDailyItems must not return null, or the loop throws.
            ArrayList<DailyItemBean> itemBean = data.getDailyItems();
            ArrayList<DailyItemBean> realBean = new ArrayList<>();
            for(DailyItemBean bean : itemBean){
                if(bean.getNum()!=0.0){
                    realBean.add(bean);
                }
            }
            // A new inner adapter and layout manager are set on every bind. They replace whatever
            // the reused holder showed before.
            adapter = new DayReportItemItemAdapter(context,realBean);
            itemRv.setLayoutManager(new LinearLayoutManager(context));
            itemRv.setAdapter(adapter);

        }
    }


}
