/*
 * Fills a RecyclerView with one row per user from the activity report, showing a one-based rank,
 * the user name and a count with the unit 场. setmData either resets or grows the list it shares
 * with the view holder, then asks for a full rebind. bindData reads that same list by position, so
 * getItemCount and the list must stay in step.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityReportFormItemData;

import java.util.ArrayList;

/**
 * 活动报表中每个人员执行的活动场次
 */
public class ReportFormAdapter extends RecyclerView.Adapter<ReportFormAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ActivityReportFormItemData> mData;

    public ReportFormAdapter(Context context, ArrayList<ActivityReportFormItemData> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * null 清空列表，否则追加到末尾；返回适配器自己的列表。
     */
    public ArrayList<ActivityReportFormItemData> setmData(ArrayList<ActivityReportFormItemData> data) {
        // A null field is also replaced here, so the addAll below always has a list to add to. For
        // example, with 3 rows, passing a list of 2 gives 5 rows, and passing null gives 0.
        if (mData == null || data == null) {
            mData = new ArrayList<>();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
        return mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.name_value_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A list that is still null, as when the constructor was given null, counts as 0 rows, so
        // nothing is bound.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name_value_item_name_tv);
            count = (TextView) itemView.findViewById(R.id.name_value_item_value_tv);
        }

        public void bindData(int position) {
            ActivityReportFormItemData data = mData.get(position);
            // position is zero-based, so the first row starts with 1. For example, position 0 with
            // user name X shows "1  X", with two spaces.
            name.setText((position + 1) + "  " + data.getUser_name());
            // The count is appended with 场 and no space, so a count of 3 shows "3场".
            count.setText(data.getCount() + "场");
        }
    }
}
