/*
 * Fills a RecyclerView with one row per PointListBean. Each row shows num as a percentage of
 * budget_num, two PColumn bars for the budget and actual values drawn against a scale shared by
 * all rows, and a point-type label looked up in App's dictionary. The list passed to the
 * constructor is kept by reference and extended by setDataMap. Taps on a row's layout are passed
 * to the listener from setmListener, which must be set before any row is tapped.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.adapter;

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

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.AtmosphereReport.PointListBean;
import com.privovik.sts.view.PColumn;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AtomosphereReportAdapter extends RecyclerView.Adapter<AtomosphereReportAdapter.AtomosphereReportViewHolder> {

    /**
     * May be null until setDataMap runs; while it is null, getItemCount reports zero rows.
     */
    private ArrayList<PointListBean> mAtmosphereReport;
    private Context mContext;
    private OnItemClickListener listener;


    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AtomosphereReportAdapter(Context context, ArrayList<PointListBean> mAtmosphereReport) {
        this.mContext = context;
        this.mAtmosphereReport = mAtmosphereReport;
    }

    @Override
    public AtomosphereReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while attachToRoot false leaves attaching the row to
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_atmosphere_report_items,parent, false);
       AtomosphereReportViewHolder atomosphereReportViewHolder=new AtomosphereReportViewHolder(view);

        return atomosphereReportViewHolder;
    }

    @Override
    public void onBindViewHolder(AtomosphereReportViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mAtmosphereReport==null?0:mAtmosphereReport.size();
    }

    /**
     * Appends to the current rows rather than replacing them, so 3 rows plus 2 new items gives 5.
     * A null argument instead swaps in a new empty list. Returns the adapter's own list.
     */
    public ArrayList<PointListBean> setDataMap(ArrayList<PointListBean>  mAtmosphereReport){
        if (this.mAtmosphereReport == null)
            this.mAtmosphereReport = new ArrayList<>();
        if (mAtmosphereReport == null)
            this.mAtmosphereReport = new ArrayList<>();
        else
            this.mAtmosphereReport.addAll(mAtmosphereReport);
         // Every row is rebound, because the bar scale depends on the whole list.
         notifyDataSetChanged();
        return this.mAtmosphereReport;
    }


    class AtomosphereReportViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.atmosphere_report_canal_item01_1) TextView item01_1;
        @InjectView(R.id.atmosphere_report_canal_item01_2) PColumn item01_2;
        @InjectView(R.id.atmosphere_report_canal_item01_3) PColumn item01_3;
        @InjectView(R.id.atmosphere_report_canal_item01_4) TextView item01_4;
        @InjectView(R.id.atmosphere_report_canal_item01) LinearLayout linearLayout1;

        public AtomosphereReportViewHolder(View itemView) {
            super(itemView);
           ButterKnife.inject(this, itemView);
        }
        private void bindData(final int position){

            // The listener captures the position from this bind.
            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,position);
                }
            });
            // No progress shows 0%, and progress without a budget shows 100%. Otherwise the ratio
            // is formatted with grouping and one decimal, so num 50 and budget_num 25 give
            // "200.0%".
            if (mAtmosphereReport.get(position).getNum()==0){
                item01_1.setText(0+"%");
            }
            else {
                if (mAtmosphereReport.get(position).getBudget_num() == 0) {
                    item01_1.setText(100 + "%");
                } else {
                    item01_1.setText(new DecimalFormat("#,##0.0")
                            .format(mAtmosphereReport.get(position).getNum()/ mAtmosphereReport.get(position).getBudget_num() * 100) + "%");
                }
            }
            // Scans the whole list on every bind. num2 becomes the largest num or budget_num, and
            // never falls below 0. With a largest num of 80 and a largest budget of 120, num2 is
            // 120 and both bars get 180.
            double num1=0,num2=0;
            for (PointListBean org:mAtmosphereReport) {
               if (org.getNum()>num1)
                    num1=org.getNum();
            }
            for (PointListBean org:mAtmosphereReport) {
                if (org.getBudget_num()>num2)
                    num2=org.getBudget_num();
            }
            if(num1>num2)
                num2=num1;
            item01_2.setData((float)mAtmosphereReport.get(position).getBudget_num(), (float) (num2*1.5), "");
            // Only the actual-value bar gets this colour; the budget bar keeps the default colour
            // of PColumn.
            item01_3.setmColor(Color.parseColor("#d0be81"));
            item01_3.setData((float) mAtmosphereReport.get(position).getNum(), (float) (num2*1.5), "");
            // Turns the row's point_type code into its display text through the "point_type"
            // dictionary.
            String pointType = App.getDictionaryItem("point_type",mAtmosphereReport.get(position).getPoint_type()).getValue();
            item01_4.setText(pointType);
        }
    }
}
