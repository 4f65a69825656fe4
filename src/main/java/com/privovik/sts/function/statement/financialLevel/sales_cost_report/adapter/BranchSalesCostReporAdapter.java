/*
 * Shows one cost-report row per item in a RecyclerView, drawing one of five data lists chosen by
 * the pair (typeDay, type) set through intType. getItemCount and MyViewHolder.bindData make the
 * same choice, so both must map each mode to the same list. Each row shows a two-digit row number,
 * a name, a two-value PercentageBar scaled against the largest values in the whole list, and a
 * percentage of practical cost over capital cost (typeDay 1) or over order amount (typeDay 2). The
 * set…Data methods append to or clear a list and then redraw every row. MyViewHolder is an inner
 * class and reads the adapter's fields directly.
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
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCost;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCostLower;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.BranchCostOrg;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.SalesCostBranch;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.SalesCostTown;
import com.privovik.sts.view.PercentageBar;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BranchSalesCostReporAdapter extends RecyclerView.Adapter<BranchSalesCostReporAdapter.MyViewHolder>{
    private Context mContext;
    private OnItemClickListener listener;

    /**
     * One list per report mode. The constructor keeps the caller's own list objects, so later
     * appends through the setters change those lists too.
     */
    private ArrayList<BranchCost> mBranchCost;
    private ArrayList<BranchCostLower> mBranchCostLower;
    private ArrayList<BranchCostOrg> mBranchCostOrg;
    private ArrayList<SalesCostBranch> mSalesCostBranch;
    private ArrayList<SalesCostTown> mSalesCostTown;

    /**
     * type and typeDay both start at 0, a pair that matches no branch. Until intType is called,
     * getItemCount returns 0 and bindData sets nothing.
     */
    private  int type;
    private int typeDay;

    public BranchSalesCostReporAdapter(Context mContext,ArrayList<BranchCost> mBranchCost ,ArrayList<BranchCostLower> mBranchCostLower,ArrayList<BranchCostOrg> mBranchCostOrg
    ,ArrayList<SalesCostBranch> mSalesCostBranch,ArrayList<SalesCostTown> mSalesCostTown) {
        this.mContext = mContext;
        this.mBranchCost = mBranchCost;
        this.mBranchCostLower = mBranchCostLower;
        this.mBranchCostOrg = mBranchCostOrg;
        this.mSalesCostBranch = mSalesCostBranch;
        this.mSalesCostTown  = mSalesCostTown;

    }
    /**
     * The listener receives the clicked row layout and the position that the row was bound with.
     */
    public void setmListener(OnItemClickListener  listener){
        this.listener = listener;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_branch_sales_cost_report_item,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The holder reads the adapter's current type and typeDay at bind time, not the values
        // that were set when it was created.
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Mode table: (1,3) mBranchCost, (1,4) mBranchCostLower, (1,1) mBranchCostOrg, (2,1)
        // mSalesCostBranch, and (2,3) and (2,4) both mSalesCostTown. Type 2, any other pair and a
        // null list all give 0 rows.
        int size = 0;

        if(typeDay == 1){
            if(type == 3){
                if(mBranchCost!=null){
                    size = mBranchCost.size();
                }
            }else if(type == 4){
                if(mBranchCostLower!=null){
                    size = mBranchCostLower.size();
                }
            }else if(type == 2){

            }else if(type == 1){
                // Type 2, which falls through just above, has no list in either day mode, so it
                // always counts zero rows.
                if(mBranchCostOrg!=null){
                    size = mBranchCostOrg.size();
                }
            }
        }else if(typeDay == 2){
            if(type == 1){
                if(mSalesCostBranch!=null){
                    size = mSalesCostBranch.size();
                }
            }else if(type == 2){

            }else if(type == 3){
                // Types 3 and 4 of typeDay 2 count the same list, so both show the same rows.
                if(mSalesCostTown!=null){
                    size = mSalesCostTown.size();
                }
            }else if(type == 4){
                if(mSalesCostTown!=null){
                    size = mSalesCostTown.size();
                }
            }
        }

        return size;
    }

    /**
     * Appends, it does not replace. Calling it twice with a 5-item list leaves 10 rows. A null
     * argument empties the data by putting a new list in place of the old one, which also drops
     * the link to the list given to the constructor. The list returned is the adapter's own list,
     * and every row is redrawn even if the current mode does not use this list.
     */
    public ArrayList<BranchCost> setBranchCostData(ArrayList<BranchCost> list){
        // Creates the list when it is null so that addAll below always has a list to append to.
        if(this.mBranchCost == null){
            this.mBranchCost = new ArrayList<BranchCost>();
        }
        if(list == null){
            this.mBranchCost = new ArrayList<BranchCost>();
        }else{
            this.mBranchCost.addAll(list);
        }
        notifyDataSetChanged();
        return mBranchCost;
    }
    /**
     * Only stores the mode and does not call notifyDataSetChanged, so rows that are already shown
     * change only at the next refresh, such as the next setter call.
     */
    public void intType(int type,int typeDay){
        this.type = type;
        this.typeDay = typeDay;
    }

    /**
     * Same append or clear rules as setBranchCostData, for the list that mode (1,4) shows.
     */
    public ArrayList<BranchCostLower> setBranchCostLowerData(ArrayList<BranchCostLower> list){
        if(this.mBranchCostLower == null){
            this.mBranchCostLower = new ArrayList<BranchCostLower>();
        }
        if(list == null){
            this.mBranchCostLower = new ArrayList<BranchCostLower>();
        }else{
            this.mBranchCostLower.addAll(list);
        }
        notifyDataSetChanged();
        return mBranchCostLower;
    }


    /**
     * Same append or clear rules as setBranchCostData, for the list that mode (1,1) shows.
     */
    public ArrayList<BranchCostOrg> setBranchCostOrgData(ArrayList<BranchCostOrg> list){
        if(this.mBranchCostOrg == null){
            this.mBranchCostOrg = new ArrayList<BranchCostOrg>();
        }
        if(list == null){
            this.mBranchCostOrg = new ArrayList<BranchCostOrg>();
        }else{
            this.mBranchCostOrg.addAll(list);
        }
        notifyDataSetChanged();
        return mBranchCostOrg;
    }

    /**
     * Same append or clear rules as setBranchCostData, for the list that mode (2,1) shows.
     */
    public ArrayList<SalesCostBranch> setSalesCostBranchData(ArrayList<SalesCostBranch> list){
        if(this.mSalesCostBranch == null){
            this.mSalesCostBranch = new ArrayList<SalesCostBranch>();
        }
        if(list == null){
            this.mSalesCostBranch = new ArrayList<SalesCostBranch>();
        }else{
            this.mSalesCostBranch.addAll(list);
        }
        notifyDataSetChanged();
        return mSalesCostBranch;
    }


    /**
     * Same append or clear rules as setBranchCostData, for the list shared by modes (2,3) and
     * (2,4).
     */
    public ArrayList<SalesCostTown> setSalesCostTown(ArrayList<SalesCostTown> list){
        if(this.mSalesCostTown == null){
            this.mSalesCostTown = new ArrayList<SalesCostTown>();
        }
        if(list == null){
            this.mSalesCostTown  = new ArrayList<SalesCostTown>();
        }else{
            this.mSalesCostTown.addAll(list);
        }
        notifyDataSetChanged();
        return mSalesCostTown;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder{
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
        /**
         * The unrounded percentage, or 0.5 or 200 in the zero cases. Its only use is to pick the
         * colour of textView03. It is kept on the holder, so it holds its last value between
         * binds.
         */
        private double rate;
        /**
         * Rebuilt on every bind with exactly two values: the base amount first, then the practical
         * cost.
         */
        private ArrayList<Double> respectTarget;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before bindData, because every view field is null until it does.
            ButterKnife.inject(this,itemView);

        }

        /**
         * Fills the row at position from the list that the adapter's current mode selects. Type 2
         * and unknown modes leave the views as they were. position must be within that list, as
         * getItemCount ensures.
         */
        public void bindData(final int position){

            if(typeDay == 1){
                if(type == 3){
                    // Scans the whole list on every bind, so binding one row costs time in
                    // proportion to the list length. Both maxima start at 0, so negative values
                    // never raise them.
                    double maxCapitalCost = 0;
                    double maxPracticalCost = 0;
                    for (BranchCost branchCost:mBranchCost){
                        if(branchCost.getCapitalCost()>maxCapitalCost){
                            maxCapitalCost = branchCost.getCapitalCost();
                        }
                        if(branchCost.getPracticalCost()>maxPracticalCost){
                            maxPracticalCost = branchCost.getPracticalCost();
                        }
                    }
                    respectTarget = new ArrayList<Double>();
                    respectTarget.add(mBranchCost.get(position).getCapitalCost());
                    respectTarget.add(mBranchCost.get(position).getPracticalCost());
                    // The settings below give two bars and a scale of 1.5 times the larger of the
                    // two maxima. For example, a capital-cost maximum of 200 and a practical-cost
                    // maximum of 300 give a scale of 450, so the largest value fills two thirds of
                    // it.
                    percentageBar.setRespectTargetNum(respectTarget);
                    //设置圆点个数
                    percentageBar.setTotalBarNum(respectTarget.size());
                    //设置圆点类型
                    percentageBar.setIntType(2);
                    //设置圆点最大值
                    percentageBar.setMax((float)(1.5*(maxCapitalCost > maxPracticalCost ? maxCapitalCost : maxPracticalCost)));
                    //设置圆点直径
                    percentageBar.setBarWidth(40);

                    // Four cases: both non-zero gives the real ratio; a zero practical cost,
                    // whatever the capital cost, gives "0.0%"; a zero capital cost with a non-zero
                    // practical cost gives "100.0%". Checking for zero first is what stops a
                    // division by zero.
                    if(mBranchCost.get(position).getCapitalCost()!=0){
                        if(mBranchCost.get(position).getPracticalCost()!=0){
                            // Example: a practical cost of 75 over a capital cost of 50 gives
                            // 150.0. Only the text is rounded, half up to two decimals (1/3 gives
                            // 33.33), while rate keeps the full value. new BigDecimal(double)
                            // takes the exact binary value, so a value printed as 1.005 can round
                            // to 1.0.
                            rate = (mBranchCost.get(position).getPracticalCost()/mBranchCost.get(position).getCapitalCost())*100;
                            BigDecimal b = new BigDecimal(rate);
                            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            // Joining a double to a string drops trailing zeros past the first
                            // decimal, so 25 shows as "25.0%" and 33.33 as "33.33%".
                            textView03.setText(f1+"%");
                        }else if(mBranchCost.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            // 0.5 is under 100, so a zero practical cost always gets the first
                            // colour.
                            rate = 0.5;
                        }
                    }else if(mBranchCost.get(position).getCapitalCost() == 0){
                        if(mBranchCost.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }else{
                            textView03.setText("100.0%");
                            // 200 is at least 100, so this case gets the second colour even though
                            // its text reads only "100.0%".
                            rate = 200;
                        }
                    }
                    // The threshold is strict: a row at exactly 100% takes the second colour.
                    if(rate<100){
                        textView03.setTextColor(Color.parseColor("#71b0ff"));
                    }else{
                        textView03.setTextColor(Color.parseColor("#ff9090"));
                    }
                    // Type 3 labels the row with the type name, not the organisation name.
                    textView02.setText(mBranchCost.get(position).getType_name());
                    String s = null;
                    // Pads one-digit row numbers: position 0 shows "01", position 8 shows "09",
                    // and position 9 shows "10".
                    if(position < 9){
                        s = "0"+(position+1);
                    }else{
                        s = (position+1)+"";
                    }
                    textView01.setText(s);

                    // Each bind sets a new click handler in place of the old one. It captures the
                    // position of this bind, so a recycled row reports its new position.
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                }else if(type == 4){
                    // Same steps as type 3, using mBranchCostLower, and also labelled with the
                    // type name.
                    double maxCapitalCost = 0;
                    double maxPracticalCost = 0;
                    for (BranchCostLower branchCostLower:mBranchCostLower){
                        if(branchCostLower.getCapitalCost()>maxCapitalCost){
                            maxCapitalCost = branchCostLower.getCapitalCost();
                        }
                        if(branchCostLower.getPracticalCost()>maxPracticalCost){
                            maxPracticalCost = branchCostLower.getPracticalCost();
                        }
                    }
                    respectTarget = new ArrayList<Double>();
                    respectTarget.add(mBranchCostLower.get(position).getCapitalCost());
                    respectTarget.add(mBranchCostLower.get(position).getPracticalCost());
                    percentageBar.setRespectTargetNum(respectTarget);
                    //设置圆点个数
                    percentageBar.setTotalBarNum(respectTarget.size());
                    //设置圆点类型
                    percentageBar.setIntType(2);
                    //设置圆点最大值
                    percentageBar.setMax((float)(1.5*(maxCapitalCost > maxPracticalCost ? maxCapitalCost : maxPracticalCost)));
                    //设置圆点直径
                    percentageBar.setBarWidth(40);

                    if(mBranchCostLower.get(position).getCapitalCost()!=0){
                        if(mBranchCostLower.get(position).getPracticalCost()!=0){
                            rate = (mBranchCostLower.get(position).getPracticalCost()/mBranchCostLower.get(position).getCapitalCost())*100;
                            BigDecimal b = new BigDecimal(rate);
                            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            textView03.setText(f1+"%");
                        }else if(mBranchCostLower.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }
                    }else if(mBranchCostLower.get(position).getCapitalCost() == 0){
                        if(mBranchCostLower.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }else{
                            textView03.setText("100.0%");
                            rate = 200;
                        }
                    }
                    if(rate<100){
                        textView03.setTextColor(Color.parseColor("#71b0ff"));
                    }else{
                        textView03.setTextColor(Color.parseColor("#ff9090"));
                    }
                    textView02.setText(mBranchCostLower.get(position).getType_name());
                    String s = null;
                    if(position < 9){
                        s = "0"+(position+1);
                    }else{
                        s = (position+1)+"";
                    }
                    textView01.setText(s);

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                }else if(type == 2){

                }else if(type == 1){
                    // Same steps as type 3, using mBranchCostOrg. The label here is the
                    // organisation name.
                    double maxCapitalCost = 0;
                    double maxPracticalCost = 0;
                    for (BranchCostOrg branchCostOrg:mBranchCostOrg){
                        if(branchCostOrg.getCapitalCost()>maxCapitalCost){
                            maxCapitalCost = branchCostOrg.getCapitalCost();
                        }
                        if(branchCostOrg.getPracticalCost()>maxPracticalCost){
                            maxPracticalCost = branchCostOrg.getPracticalCost();
                        }
                    }
                    respectTarget = new ArrayList<Double>();
                    respectTarget.add(mBranchCostOrg.get(position).getCapitalCost());
                    respectTarget.add(mBranchCostOrg.get(position).getPracticalCost());
                    percentageBar.setRespectTargetNum(respectTarget);
                    //设置圆点个数
                    percentageBar.setTotalBarNum(respectTarget.size());
                    //设置圆点类型
                    percentageBar.setIntType(2);
                    //设置圆点最大值
                    percentageBar.setMax((float)(1.5*(maxCapitalCost > maxPracticalCost ? maxCapitalCost : maxPracticalCost)));
                    //设置圆点直径
                    percentageBar.setBarWidth(40);

                    if(mBranchCostOrg.get(position).getCapitalCost()!=0){
                        if(mBranchCostOrg.get(position).getPracticalCost()!=0){
                            rate = (mBranchCostOrg.get(position).getPracticalCost()/mBranchCostOrg.get(position).getCapitalCost())*100;
                            BigDecimal b = new BigDecimal(rate);
                            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            textView03.setText(f1+"%");
                        }else if(mBranchCostOrg.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }
                    }else if(mBranchCostOrg.get(position).getCapitalCost() == 0){
                        if(mBranchCostOrg.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }else{
                            textView03.setText("100.0%");
                            rate = 200;
                        }
                    }
                    if(rate<100){
                        textView03.setTextColor(Color.parseColor("#71b0ff"));
                    }else{
                        textView03.setTextColor(Color.parseColor("#ff9090"));
                    }
                    // Type 1 shows the organisation name, while types 3 and 4 show the type name.
                    textView02.setText(mBranchCostOrg.get(position).getOrg_name());
                    String s = null;
                    if(position < 9){
                        s = "0"+(position+1);
                    }else{
                        s = (position+1)+"";
                    }
                    textView01.setText(s);

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                }
            }else if(typeDay == 2){
                // typeDay 2 uses the order amount where typeDay 1 uses capital cost: as the first
                // bar value, in the first maximum and as the divisor of the percentage.
                if(type == 1){
                    double maxCapitalCost = 0;
                    double maxPracticalCost = 0;
                    // maxCapitalCost keeps its name here but holds the largest order amount.
                    for (SalesCostBranch salesCostBranch:mSalesCostBranch){
                        if(salesCostBranch.getOrderAmount()>maxCapitalCost){
                            maxCapitalCost = salesCostBranch.getOrderAmount();
                        }
                        if(salesCostBranch.getPracticalCost()>maxPracticalCost){
                            maxPracticalCost = salesCostBranch.getPracticalCost();
                        }
                    }
                    respectTarget = new ArrayList<Double>();
                    respectTarget.add(mSalesCostBranch.get(position).getOrderAmount());
                    respectTarget.add(mSalesCostBranch.get(position).getPracticalCost());
                    percentageBar.setRespectTargetNum(respectTarget);
                    //设置圆点个数
                    percentageBar.setTotalBarNum(respectTarget.size());
                    //设置圆点类型
                    percentageBar.setIntType(2);
                    //设置圆点最大值
                    percentageBar.setMax((float)(1.5*(maxCapitalCost > maxPracticalCost ? maxCapitalCost : maxPracticalCost)));
                    //设置圆点直径
                    percentageBar.setBarWidth(40);

                    // Same zero cases as typeDay 1, with the order amount as the divisor. A zero
                    // order amount with a non-zero practical cost shows "100.0%" and sets rate to
                    // 200.
                    if(mSalesCostBranch.get(position).getOrderAmount()!=0){
                        if(mSalesCostBranch.get(position).getPracticalCost()!=0){
                            // Example: a practical cost of 30 over an order amount of 120 gives
                            // 25.0, which is shown as "25.0%" in the first colour.
                            rate = (mSalesCostBranch.get(position).getPracticalCost()/mSalesCostBranch.get(position).getOrderAmount())*100;
                            BigDecimal b = new BigDecimal(rate);
                            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            textView03.setText(f1+"%");
                        }else if(mSalesCostBranch.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }
                    }else if(mSalesCostBranch.get(position).getOrderAmount() == 0){
                        if(mSalesCostBranch.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }else{
                            textView03.setText("100.0%");
                            rate = 200;
                        }
                    }
                    if(rate<100){
                        textView03.setTextColor(Color.parseColor("#71b0ff"));
                    }else{
                        textView03.setTextColor(Color.parseColor("#ff9090"));
                    }
                    // Labelled with the organisation name, like type 1 of typeDay 1.
                    textView02.setText(mSalesCostBranch.get(position).getOrg_name());
                    String s = null;
                    if(position < 9){
                        s = "0"+(position+1);
                    }else{
                        s = (position+1)+"";
                    }
                    textView01.setText(s);

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                }else if(type == 2){

                }else if(type == 3){
                    // Type 3 reads mSalesCostTown with order amounts, the same rules as type 1 of
                    // typeDay 2, but labels the row with the type name.
                    double maxCapitalCost = 0;
                    double maxPracticalCost = 0;
                    for (SalesCostTown salesCostTown:mSalesCostTown){
                        if(salesCostTown.getOrderAmount()>maxCapitalCost){
                            maxCapitalCost = salesCostTown.getOrderAmount();
                        }
                        if(salesCostTown.getPracticalCost()>maxPracticalCost){
                            maxPracticalCost = salesCostTown.getPracticalCost();
                        }
                    }
                    respectTarget = new ArrayList<Double>();
                    respectTarget.add(mSalesCostTown.get(position).getOrderAmount());
                    respectTarget.add(mSalesCostTown.get(position).getPracticalCost());
                    percentageBar.setRespectTargetNum(respectTarget);
                    //设置圆点个数
                    percentageBar.setTotalBarNum(respectTarget.size());
                    //设置圆点类型
                    percentageBar.setIntType(2);
                    //设置圆点最大值
                    percentageBar.setMax((float)(1.5*(maxCapitalCost > maxPracticalCost ? maxCapitalCost : maxPracticalCost)));
                    //设置圆点直径
                    percentageBar.setBarWidth(40);

                    if(mSalesCostTown.get(position).getOrderAmount()!=0){
                        if(mSalesCostTown.get(position).getPracticalCost()!=0){
                            // Example: a practical cost of 90 over an order amount of 60 gives
                            // 150.0, which takes the second colour.
                            rate = (mSalesCostTown.get(position).getPracticalCost()/mSalesCostTown.get(position).getOrderAmount())*100;
                            BigDecimal b = new BigDecimal(rate);
                            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            textView03.setText(f1+"%");
                        }else if(mSalesCostTown.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }
                    }else if(mSalesCostTown.get(position).getOrderAmount() == 0){
                        if(mSalesCostTown.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }else{
                            textView03.setText("100.0%");
                            rate = 200;
                        }
                    }
                    if(rate<100){
                        textView03.setTextColor(Color.parseColor("#71b0ff"));
                    }else{
                        textView03.setTextColor(Color.parseColor("#ff9090"));
                    }
                    // SalesCostTown rows show the type name.
                    textView02.setText(mSalesCostTown.get(position).getType_name());
                    String s = null;
                    if(position < 9){
                        s = "0"+(position+1);
                    }else{
                        s = (position+1)+"";
                    }
                    textView01.setText(s);

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                }else if(type == 4){
                    // Same list, getters and steps as type 3 of typeDay 2, so types 3 and 4 draw
                    // identical rows.
                    double maxCapitalCost = 0;
                    double maxPracticalCost = 0;
                    for (SalesCostTown salesCostTown:mSalesCostTown){
                        if(salesCostTown.getOrderAmount()>maxCapitalCost){
                            maxCapitalCost = salesCostTown.getOrderAmount();
                        }
                        if(salesCostTown.getPracticalCost()>maxPracticalCost){
                            maxPracticalCost = salesCostTown.getPracticalCost();
                        }
                    }
                    respectTarget = new ArrayList<Double>();
                    respectTarget.add(mSalesCostTown.get(position).getOrderAmount());
                    respectTarget.add(mSalesCostTown.get(position).getPracticalCost());
                    percentageBar.setRespectTargetNum(respectTarget);
                    //设置圆点个数
                    percentageBar.setTotalBarNum(respectTarget.size());
                    //设置圆点类型
                    percentageBar.setIntType(2);
                    //设置圆点最大值
                    percentageBar.setMax((float)(1.5*(maxCapitalCost > maxPracticalCost ? maxCapitalCost : maxPracticalCost)));
                    //设置圆点直径
                    percentageBar.setBarWidth(40);

                    if(mSalesCostTown.get(position).getOrderAmount()!=0){
                        if(mSalesCostTown.get(position).getPracticalCost()!=0){
                            // Same ratio and rounding as above. For example, 1 over 3 gives
                            // 33.333…, shown as "33.33%".
                            rate = (mSalesCostTown.get(position).getPracticalCost()/mSalesCostTown.get(position).getOrderAmount())*100;
                            BigDecimal b = new BigDecimal(rate);
                            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            textView03.setText(f1+"%");
                        }else if(mSalesCostTown.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }
                    }else if(mSalesCostTown.get(position).getOrderAmount() == 0){
                        if(mSalesCostTown.get(position).getPracticalCost() == 0){
                            textView03.setText("0.0%");
                            rate = 0.5;
                        }else{
                            textView03.setText("100.0%");
                            rate = 200;
                        }
                    }
                    if(rate<100){
                        textView03.setTextColor(Color.parseColor("#71b0ff"));
                    }else{
                        textView03.setTextColor(Color.parseColor("#ff9090"));
                    }
                    // Labelled with the type name, as in type 3.
                    textView02.setText(mSalesCostTown.get(position).getType_name());
                    String s = null;
                    if(position < 9){
                        s = "0"+(position+1);
                    }else{
                        s = (position+1)+"";
                    }
                    textView01.setText(s);

                    // As in every branch, the click reports the position captured when this row
                    // was bound.
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,position);
                        }
                    });
                }
            }
        }

    }
}
