/*
 * Feeds a RecyclerView list of rows built from NewLocationAddReportPoint.DataMap entries. Each row
 * shows a percentage, two PColumn bars for type_b_num and type_num, and a label looked up from the
 * app dictionary. onBindViewHolder passes the position to the holder's bindData, which reads the
 * shared list and listener. setDataMap appends to or clears that list and refreshes every row.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.NewLocationAddReportPoint;
import com.privovik.sts.view.PColumn;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NewLocationsAddReportAdapter extends RecyclerView.Adapter<NewLocationsAddReportAdapter.NewLocationsAddReportViewHolder> {

    private Context mContext;
    private ArrayList<NewLocationAddReportPoint.DataMap> mDataMap;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public NewLocationsAddReportAdapter(Context context, ArrayList<NewLocationAddReportPoint.DataMap> dataMaps){
        mContext =context;
        // Kept as the caller's own list object, so setDataMap's appends also grow it.
        mDataMap =dataMaps;
    }

    @Override
    public NewLocationsAddReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.activity_new_locations_add_report_items,parent,false);
        NewLocationsAddReportViewHolder newLocationsAddReportViewHolder= new NewLocationsAddReportViewHolder(view);
        return newLocationsAddReportViewHolder;
    }

    @Override
    public void onBindViewHolder(NewLocationsAddReportViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDataMap==null?0:mDataMap.size();
    }

    class NewLocationsAddReportViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.new_location_add_report_canal_item01_1)
        TextView item01_1;
        @InjectView(R.id.new_location_add_report_canal_item01_2)
        PColumn item01_2;
        @InjectView(R.id.new_location_add_report_canal_item01_3)
        PColumn item01_3;
        @InjectView(R.id.new_location_add_report_canal_item01_4)
        TextView item01_4;
        @InjectView(R.id.new_location_add_report_canal_item01)
        LinearLayout linearLayout1;


        public NewLocationsAddReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }


        private void bindData(final int position) {
            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,position);
                }
            });

            // Shows type_num over type_b_num as a percentage. A zero type_num shows 0%, and a zero
            // type_b_num with a nonzero type_num shows 100% rather than dividing. For example, 4
            // over 2 shows 200.0%.
            if(mDataMap.get(position).getType_num()==0){
                item01_1.setText("0%");
            }else if(mDataMap.get(position).getType_b_num()==0){
                item01_1.setText("100%");
            }else {
                item01_1.setText(new DecimalFormat("#,##0.0").format((mDataMap.get(position).getType_num() / mDataMap.get(position).getType_b_num() * 100)) + "%");
            }


            //取新增数最大值，作为PColumn基数
            double yy=0;
            double x2=0;
            for(NewLocationAddReportPoint.DataMap org : mDataMap){
                if(org.getType_num()>yy){
                    yy= org.getType_num();
                }
            }
            for (int i = 0; i < mDataMap.size(); i++) {
                if (mDataMap.get(i).getType_num() > x2) {
                    x2 = mDataMap.get(i).getType_num();
                }
            }

            if(yy>x2){
                x2 = yy;
            }

            // For example, a list maximum type_num of 20 gives each bar a maximum of 30. The first
            // bar shows this row's type_b_num, and the second, recoloured bar shows its type_num.
            item01_2.setData((float) mDataMap.get(position).getType_b_num(), (float) (x2 * 1.5), "");
            item01_3.setmColor(Color.parseColor("#d0be81"));
            item01_3.setData((float) mDataMap.get(position).getType_num(), (float) (x2 *  1.5), "");

            //取得业态字典值
            String m = App.getDictionaryItem("point_type", (int) mDataMap.get(position).getPoint_type()).getValue();
            item01_4.setText(m);

        }
    }
//追加数据，传入null时清空
    public ArrayList<NewLocationAddReportPoint.DataMap> setDataMap(ArrayList<NewLocationAddReportPoint.DataMap> dataMap) {
        // Creating the list first lets the append work when the adapter was built with a null
        // list.
        if (mDataMap == null) {
            mDataMap = new ArrayList<>();
        }
        if (dataMap == null) {
            mDataMap = new ArrayList<>();
        } else {
            mDataMap.addAll(dataMap);
        }
        // Every row is rebound because each bar's scale depends on the whole list.
        notifyDataSetChanged();
        // The returned list is the adapter's own, not a copy.
        return mDataMap;
    }
}
