/*
 * Renders CostApplyItem records as cost-item rows for the audit screen. onCreateViewHolder
 * inflates the row layout, and the holder binds its views in its constructor. onBindViewHolder
 * passes the position to bindData. bindData reads the enclosing adapter's mData and fills each
 * label, translating codes through App's dictionary lookup.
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
import com.privovik.sts.function.audit.bean.CostApplyItem;

import java.util.ArrayList;

public class CostAuditItemAdapter extends RecyclerView.Adapter<CostAuditItemAdapter.MyViewHolder> {

    private ArrayList<CostApplyItem> mData;
    private Context context;

    public CostAuditItemAdapter(Context context,ArrayList<CostApplyItem> data){
        this.mData = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.cost_apply_audit_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return mData==null?0:mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        /**
         * Every visible field is set on each bind, so a recycled holder carries no text over from
         * an earlier row.
         */
        public void bindData(int position) {
            CostApplyItem data = mData.get(position);
            // The cost code is translated through the apply_purpose dictionary. getValue is called
            // straight on the lookup result.
            costTv.setText(App.getDictionaryItem("apply_purpose", data.getCost()).getValue());
            moneyTv.setText("￥"+ data.getMoney());
            // Hidden on every bind, so this line never appears in a row.
            moneyInfoTv.setVisibility(View.GONE);
            dealerTv.setText("经销商：" + data.getPoint_name());
            // Only budget types 1 and 2 name a cost type. For any other value only the label is
            // shown.
            if (data.getBudget_type() == 1) {
                costTypeTv.setText("费用类型：经销商预算内");
            } else if (data.getBudget_type() == 2) {
                costTypeTv.setText("费用类型：经销商预算外");
            } else {
                costTypeTv.setText("费用类型：");
            }
            orgTv.setText("所属组织：" + data.getOrg_name());
            bearOrgTv.setText("承担组织：" + data.getBear_org_name());
            // Uses the same capital_type dictionary as the product rows' cost source.
            discountTv.setText("上账折扣性质："
                    + App.getDictionaryItem("capital_type",data.getCapital_type())
                        .getValue());
            // The budget balance is shown exactly as the record holds it.
            budgetMoneyTv.setText("预算余额：" + data.getBudget_balance());
            // Start and end dates each keep their first ten characters. Both strings must be at
            // least that long, or substring throws.
            startTime.setText("开始时间：" + data.getStart_date().substring(0, 10));
            endTime.setText("结束时间：" + data.getEnd_date().substring(0, 10));
            memoTv.setText("执行细则：" + data.getExecutive_details());
        }
    }
}
