/*
 * RecyclerView adapter for the sales-cost detail list shown by SalesCostDetailsActivity.
 * setBranchCostDetailsData fills or clears the backing list and returns it to the activity.
 * MyViewHolder.bindData shows a title from either the reimbursement or the application, a coloured
 * state label and the formatted creation time. Taps on a row go to the listener given to
 * setmListener, with the row's position.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.adapter;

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

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.DetailsReport;

import java.util.ArrayList;

public class SalesCostDetailsAdapter extends RecyclerView.Adapter<SalesCostDetailsAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * This is the same list the activity keeps after setBranchCostDetailsData. Mutating it from
     * either side changes what is drawn on the next refresh.
     */
    private ArrayList<DetailsReport> mDetailsReport;

    public SalesCostDetailsAdapter(Context mContext, ArrayList<DetailsReport> detailsReport) {
        this.mContext = mContext;
        this.mDetailsReport = detailsReport;
    }

    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_sales_cost_details_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDetailsReport == null ? 0 : mDetailsReport.size();
    }

    /**
     * A null argument replaces the list with a new empty one. Any other argument is appended, so
     * the activity passes null first to get a full replacement. notifyDataSetChanged redraws every
     * row after either case.
     */
    public ArrayList<DetailsReport> setBranchCostDetailsData(ArrayList<DetailsReport> mDetailsReport) {
        if (this.mDetailsReport == null) {
            this.mDetailsReport = new ArrayList<>();
        }
        if (mDetailsReport == null) {
            this.mDetailsReport = new ArrayList<>();
        } else {
            this.mDetailsReport.addAll(mDetailsReport);
        }
        notifyDataSetChanged();
        return this.mDetailsReport;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_sales_cost_details_item_linear)
        LinearLayout linearLayout;

        @InjectView(R.id.activity_sales_cost_details_item_tv01)
        TextView textView01;

        @InjectView(R.id.activity_sales_cost_details_item_tv02)
        TextView textView02;

        @InjectView(R.id.activity_sales_cost_details_item_tv03)
        TextView textView03;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {

            // The reimbursement takes precedence over the application, the same order as the
            // activity's click handler. With both ids 0 the title is cleared.
            if (mDetailsReport.get(position).getReimbursement_id() != 0) {
                textView01.setText("报销：" + mDetailsReport.get(position).getReimbursement_title());
            } else if (mDetailsReport.get(position).getApply_id() != 0) {
                textView01.setText("申请：" + mDetailsReport.get(position).getApply_title());
            } else {
                textView01.setText("");
            }

            // States 0 and 1 share one colour, and states 2 and 4 share another. Any other state
            // shows empty text and keeps whatever text colour the view already had.
            String stateText = "";
            switch (mDetailsReport.get(position).getState()) {
                case 0:
                    stateText = "待提交";
                    textView02.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 1:
                    stateText = "审核中";
                    textView02.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 2:
                    stateText = "打回修改";
                    textView02.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case 3:
                    stateText = "审核通过";
                    textView02.setTextColor(Color.parseColor("#00960b"));
                    break;
                case 4:
                    stateText = "审核拒绝";
                    textView02.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }
            textView02.setText(stateText);

            // Takes characters 0 to 9 and 11 to 18 of create_date and drops the character at index
            // 10 in favour of a space. The string must be at least 19 characters long, or
            // substring throws.
            textView03.setText("时间：" + mDetailsReport.get(position).getCreate_date().substring(0, 10) + " " + mDetailsReport.get(position).getCreate_date().substring(11, 19));

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the bound position to the listener. This is the index the activity
                    // uses against its copy of the list to choose which detail screen to open.
                    listener.onItemClick(v, position);
                }
            });
        }
    }
}
