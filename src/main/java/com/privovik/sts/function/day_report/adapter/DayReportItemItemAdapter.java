/*
 * Lists the items of one day report, one line per DailyItemBean. Each line shows a label looked up
 * in the report_info_type dictionary and the item's number. The list is handed in once through the
 * constructor, and bindData reads it at the row position.
 */
package com.privovik.sts.function.day_report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.day_report.bean.DailyItemBean;

import java.util.ArrayList;

public class DayReportItemItemAdapter extends RecyclerView.Adapter<DayReportItemItemAdapter.MyViewHolder> {

    private ArrayList<DailyItemBean> mData;
    private Context context;

    public DayReportItemItemAdapter(Context context, ArrayList<DailyItemBean> childData) {
        mData = childData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.day_report_item_item_layout, parent, false));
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

        @InjectView(R.id.day_report_item_item_name_tv)
        TextView name;
        @InjectView(R.id.day_report_item_item_num_tv)
        TextView numb;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            DailyItemBean data = mData.get(position);

            // getDictionaryItem must find an entry for the code, since getValue is called on its
            // result directly.
            name.setText(App.getDictionaryItem("report_info_type",data.getReport_info_type()).getValue());

            // Codes 7 and 8 are shown as whole numbers with a unit suffix, truncated toward zero,
            // so 2.9 shows as 2. In DayReportItemData.toSubmitData these two codes carry int
            // counts. Every other code prints the double as it is, so 3 shows as 3.0.
            switch (data.getReport_info_type()){
                case 7:
                    numb.setText("" + (int)data.getNum() + "个");
                    break;
                case 8:
                    numb.setText("" + (int)data.getNum() + "家");
                    break;
                default:
                    numb.setText("" + data.getNum());
                    break;
            }
        }
    }
}
