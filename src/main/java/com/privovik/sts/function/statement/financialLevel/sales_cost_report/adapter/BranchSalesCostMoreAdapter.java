/*
 * RecyclerView adapter for a ranked list of organisations comparing two cost figures: capital cost
 * and practical cost. Rows are added through setBranchCostLowerData and rendered by
 * MyViewHolder.bindData. bindData scales a two-bar PercentageBar against the largest figure in the
 * whole list and shows practical cost as a percentage of capital cost, coloured by whether it
 * exceeds the capital figure. It also prints a two-digit rank label and forwards taps to the
 * listener set with setmListener.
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
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCostMoreOrg;
import com.privovik.sts.view.PercentageBar;

import java.util.ArrayList;

public class BranchSalesCostMoreAdapter extends RecyclerView.Adapter<BranchSalesCostMoreAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * May be null until setBranchCostLowerData runs. getItemCount treats null as an empty list.
     */
    private ArrayList<BranchCostMoreOrg> mBranchCostMoreOrg;

    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BranchSalesCostMoreAdapter(Context mContext, ArrayList<BranchCostMoreOrg> branchCostMoreOrg) {
        this.mContext = mContext;
        this.mBranchCostMoreOrg = branchCostMoreOrg;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_branch_sales_cost_report_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mBranchCostMoreOrg == null ? 0 : mBranchCostMoreOrg.size();
    }


    /**
     * Appends rather than replaces: a non-null argument is added to the existing rows. A null
     * argument swaps in a new empty list and clears the display. The returned reference is the
     * adapter's own list, so a caller holding it sees later changes.
     */
    public ArrayList<BranchCostMoreOrg> setBranchCostLowerData(ArrayList<BranchCostMoreOrg> branchCostMoreOrg) {
        if (mBranchCostMoreOrg == null) {
            mBranchCostMoreOrg = new ArrayList<>();
        }
        if (branchCostMoreOrg == null) {
            mBranchCostMoreOrg = new ArrayList<>();
        } else {
            mBranchCostMoreOrg.addAll(branchCostMoreOrg);
        }
        notifyDataSetChanged();
        return mBranchCostMoreOrg;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_branch_sales_cost_report_item)
        LinearLayout linearLayout;

        @InjectView(R.id.activity_branch_sales_cost_report_item_01)
        TextView textView01;

        @InjectView(R.id.activity_branch_sales_cost_report_item_02)
        TextView textView02;

        @InjectView(R.id.activity_branch_sales_cost_report_item_03)
        TextView textView03;

        @InjectView(R.id.activity_branch_sales_cost_report_item_pb01)
        PercentageBar percentageBar;
        private double ratio;
        private ArrayList<Double> respectTarget;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * max tracks the largest capital cost and Max the largest practical cost over every row,
         * not just this one. Bars in different rows therefore share one scale. Both start at 0, so
         * negative figures never raise the scale.
         */
        public void bindData(final int position) {

            double max = 0;
            double Max = 0;

            for (BranchCostMoreOrg report : mBranchCostMoreOrg) {
                //最大资金费用
                if (report.getCapitalCost() > max) {
                    max = report.getCapitalCost();
                }
                //最大实际费用
                if (report.getPracticalCost() > Max) {
                    Max = report.getPracticalCost();
                }
            }

            respectTarget = new ArrayList<>();
            //资金费用
            respectTarget.add(mBranchCostMoreOrg.get(position).getCapitalCost());
            //实际费用
            respectTarget.add(mBranchCostMoreOrg.get(position).getPracticalCost());
            percentageBar.setRespectTargetNum(respectTarget);
            //有几条数字
            percentageBar.setTotalBarNum(respectTarget.size());

            percentageBar.setIntType(2);
            // The bar ceiling is the larger of the two maxima plus 10000. For example, with
            // capital costs 50000 and 20000 and practical costs 60000 and 10000, every row's bars
            // are drawn against 70000.
            percentageBar.setMax(max > Max ? (float) max + 10000f : (float) Max + 10000f);
            percentageBar.setBarWidth(40);

            if (mBranchCostMoreOrg.get(position).getPracticalCost() != 0) {
                if (mBranchCostMoreOrg.get(position).getCapitalCost() != 0) {
                    // For example, practical 30000 and capital 50000 give a ratio of 0.6, which
                    // shows as "60.0%" and below 1 is coloured blue. Practical 60000 over capital
                    // 50000 gives 1.2, shown as "120.0%" in red.
                    ratio = (mBranchCostMoreOrg.get(position).getPracticalCost() / mBranchCostMoreOrg.get(position).getCapitalCost());
                    textView03.setText(ratio * 100 + "%");
                } else if (mBranchCostMoreOrg.get(position).getCapitalCost() == 0) {
                    // With a zero capital cost, the text is fixed at "100.0%". ratio is set to 2
                    // only so that the colour test below picks red.
                    textView03.setText("100.0%");
                    ratio = 2;
                }
            } else if (mBranchCostMoreOrg.get(position).getPracticalCost() == 0) {
                textView03.setText("0.0%");
                // A zero practical cost shows "0.0%". A ratio of 0.5 is just a value below 1, so
                // the colour test picks blue.
                ratio = 0.5;
            }

            if (ratio < 1) {
                textView03.setTextColor(Color.parseColor("#71b0ff"));
            } else {
                textView03.setTextColor(Color.parseColor("#ff9090"));
            }

            textView02.setText(mBranchCostMoreOrg.get(position).getOrgname());

            // The rank label starts at 6 and is zero-padded below 10. Position 0 shows "06",
            // position 3 shows "09" and position 4 shows "10".
            String position2 = "";
            if (position + 6 < 10) {
                position2 = "0" + (position + 6);
            } else {
               position2 = (position + 6)+"";
            }
            textView01.setText(position2);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as final, so the listener receives the index of the row
                    // as it was when bound. A listener must be set before any row is tapped.
                    listener.onItemClick(v, position);
                }
            });
        }
    }
}
