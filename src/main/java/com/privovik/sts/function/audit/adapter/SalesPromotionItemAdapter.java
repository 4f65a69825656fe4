/*
 * Shows a list of OrderGiveItems promotions as RecyclerView rows, reusing the
 * cost_apply_audit_item_layout row. The adapter reports zero rows for a null list. Each created
 * MyViewHolder injects its twelve TextViews, and binding reads the record at the position from the
 * adapter's list. Most views are relabelled: the cost view holds a fixed title and the money view
 * the buy-and-give rule. The later views hold the budget source, discount, dates, limit, range and
 * dealer.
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
import com.privovik.sts.function.audit.bean.OrderGiveItems;

import java.util.ArrayList;

public class SalesPromotionItemAdapter extends RecyclerView.Adapter<SalesPromotionItemAdapter.MyViewHolder> {


    private Context context;
    private ArrayList<OrderGiveItems> mData;

    /**
     * Stores the caller's list reference, not a copy, so the caller's later changes appear on
     * later binds. A null list yields zero rows.
     */
    public SalesPromotionItemAdapter(Context context, ArrayList<OrderGiveItems> data) {
        mData = data;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
         * getItemCount. moneyInfoTv and endTime are hidden on every bind because no record field
         * is shown in them.
         */
        public void bindData(int position) {
            OrderGiveItems data = mData.get(position);

            costTv.setText("活动内容");
            String str = "";
            // A buy_product_id of 0 drops the buy part, while the give part is always added.
            // Example: buy product A with buy_num 10 and give product B with give_num 1 gives
            // 买A(10)送B(1). With buy_product_id 0 it gives 送B(1).
            if (data.getBuy_product_id() != 0){
                str += "买" + data.getBuy_product_name() +
                        "(" + data.getBuy_num() +")";
            }
            str +=  "送" + data.getGive_product_name() +
                    "(" + data.getGive_num() +")";
            moneyTv.setText(str);
            moneyInfoTv.setVisibility(View.GONE);

            // Only budget types 1, 2 and 3 set a budget-source text. Any other value sets nothing,
            // so dealerTv keeps whatever text it already had.
            switch (data.getBudget_type()){
                case 1:
                    dealerTv.setText("预算来源：固定费用申请");
                    break;
                case 2:
                    dealerTv.setText("预算来源：办事处变动费用申请");
                    break;
                case 3:
                    dealerTv.setText("预算来源：大区变动费用申请");
                    break;
            }
            // The discount text comes from the dictionary item looked up under capital_type with
            // the record's discount_nature value.
            costTypeTv.setText("使用折扣：" + App.getDictionaryItem("capital_type",
                    data.getDiscount_nature()).getValue());
            // substring(0,10) keeps the first ten characters of each date string. A null date
            // throws NullPointerException, and a shorter one throws
            // StringIndexOutOfBoundsException.
            orgTv.setText("开始时间：" + data.getStart_date().substring(0,10));
            bearOrgTv.setText("结束时间：" + data.getEnd_date().substring(0,10));
            // An upper limit of -1 shows 无限 in place of a number. Any other value is appended as
            // it is, so 20 gives 赠送上限：20.
            discountTv.setText("赠送上限：" + (data.getUpper_limit() == -1? "无限" : data.getUpper_limit()));
            budgetMoneyTv.setText("活动范围：" + data.getRange_org_name());
            startTime.setText("参与经销商：" + data.getPoint_name());
            endTime.setVisibility(View.GONE);
            memoTv.setText("执行细则：" + data.getExecutive_details());

        }

    }

}
