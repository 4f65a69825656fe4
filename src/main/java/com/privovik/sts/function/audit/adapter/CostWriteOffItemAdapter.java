/*
 * Shows a list of ApplyWriteOffItem records as RecyclerView rows, each inflated from
 * cost_apply_audit_item_layout. onCreateViewHolder builds a MyViewHolder whose constructor injects
 * its twelve TextViews. onBindViewHolder passes only the position, and the holder reads that
 * record from the adapter's list and fills the texts. Some layout slots are reused: the discount
 * and budget-money views carry the start and end dates, and the two time views are hidden.
 */
package com.privovik.sts.function.audit.adapter;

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
import com.privovik.sts.function.audit.bean.ApplyWriteOffItem;

import java.util.ArrayList;

public class CostWriteOffItemAdapter extends RecyclerView.Adapter<CostWriteOffItemAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ApplyWriteOffItem> mData;

    /**
     * Stores the caller's list reference, not a copy, so the caller's later changes to that list
     * appear on later binds. A null list yields zero rows.
     */
    public CostWriteOffItemAdapter(Context context, ArrayList<ApplyWriteOffItem> data) {
        mData = data;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.cost_apply_audit_item_layout, parent, false));//创建ViewHolder
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();//这里通过判断data是否为null使item的数量为0或data的长度
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.cost_apply_audit_item_type_tv)
        TextView costTv;
        @InjectView(R.id.cost_apply_audit_item_money_tv)
        TextView moneyTv;
        @InjectView(R.id.cost_apply_audit_item_money_info_tv)
        TextView moneyInfoTv;
        @InjectView(R.id.cost_apply_audit_item_dealer_tv)
        TextView dealerTv;
        @InjectView(R.id.cost_apply_audit_item_cost_type_tv)
        TextView costTypeTv;
        @InjectView(R.id.cost_apply_audit_item_org_tv)
        TextView orgTv;
        @InjectView(R.id.cost_apply_audit_item_bear_org_tv)
        TextView bearOrgTv;
        @InjectView(R.id.cost_apply_audit_item_discount_tv)
        TextView discountTv;
        @InjectView(R.id.cost_apply_audit_item_budget_money_tv)
        TextView budgetMoneyTv;
        @InjectView(R.id.cost_apply_audit_item_start_time_tv)
        TextView startTime;
        @InjectView(R.id.cost_apply_audit_item_end_time_tv)
        TextView endTime;
        @InjectView(R.id.cost_apply_audit_item_memo_tv)
        TextView memoTv;


        public MyViewHolder(View view){
            super(view);
            ButterKnife.inject(this,view);
        }

        /**
         * Reads the adapter's mData through the inner-class link, so position must be below
         * getItemCount. Every shown text is set on each call, so a recycled holder keeps nothing
         * from its earlier row. Example: apply_money 1000 and off_money 400 give 申请：1000元, two
         * tabs, then 已核销：400元.
         */
        public void bindData(int position) {
            ApplyWriteOffItem data = mData.get(position);

            // The text comes from the dictionary item looked up under apply_purpose with the
            // record's cost value.
            costTv.setText(App.getDictionaryItem("apply_purpose",
                    data.getCost()).getValue());
            moneyTv.setText("￥" + data.getMoney());
            moneyInfoTv.setText("申请：" + data.getApply_money() + "元\t\t" + "已核销：" + data.getOff_money() + "元");
            dealerTv.setText("经销商：" + data.getPoint_name());
            // Only budget types 1 and 2 name a cost type; any other value shows the label alone.
            if(data.getBudget_type()== 1){
                costTypeTv.setText("费用类型：" + "经销商预算内");
            }else if(data.getBudget_type() == 2){
                costTypeTv.setText("费用类型：" + "经销商预算外");
            }else{
                costTypeTv.setText("费用类型：");
            }


            orgTv.setText("承担组织：" + data.getOrg_name());
            bearOrgTv.setText("上账折扣性质：" + App.getDictionaryItem("capital_type",
                    data.getCapital_type()).getValue());
            // substring(0,10) keeps the first ten characters of the date string. A null date
            // throws NullPointerException, and a shorter one throws
            // StringIndexOutOfBoundsException.
            discountTv.setText("开始时间：" + data.getStart_date().substring(0,10));
            budgetMoneyTv.setText("结束时间：" + data.getEnd_date().substring(0,10));
            // Hidden on every bind because the dates already sit in the discount and budget-money
            // slots.
            startTime.setVisibility(View.GONE);
            endTime.setVisibility(View.GONE);
            memoTv.setText("执行细则：" + data.getExecutive_details());
        }

    }
}
