/*
 * Renders a list of CostApplySales as rows showing product name, amount, cost source and estimated
 * sales. The RecyclerView calls onCreateViewHolder to inflate a row, then onBindViewHolder, which
 * hands the position to the holder's bindData. Because MyViewHolder is an inner class, bindData
 * reads the adapter's mData directly.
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
import com.privovik.sts.function.audit.bean.CostApplySales;

import java.util.ArrayList;

public class CostApplyProductAdapter extends RecyclerView.Adapter<CostApplyProductAdapter.MyViewHolder> {

    private ArrayList<CostApplySales> mData;
    private Context context;

    public CostApplyProductAdapter(Context context, ArrayList<CostApplySales> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.cost_apply_product_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return mData==null?0:mData.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.cost_apply_product_item_name_tv)
        TextView productName;
        @InjectView(R.id.cost_apply_product_item_money_tv)
        TextView moneyTv;
        @InjectView(R.id.cost_apply_product_item_cost_source_tv)
        TextView costSourceTv;
        @InjectView(R.id.cost_apply_product_item_content_tv)
        TextView content;
        @InjectView(R.id.cost_apply_product_item_bottom_line_v)
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
        public void bindData(int position){
            CostApplySales data = mData.get(position);
            // Holders are recycled, so the divider is reset to visible before it is hidden on the
            // last row. Without the reset, a holder reused from the last row would keep its
            // divider hidden.
            line.setVisibility(View.VISIBLE);
            if(position==mData.size()-1){
                line.setVisibility(View.GONE);
            }
            // The discount nature code is looked up in the capital_type dictionary, and the
            // entry's value text is shown.
            costSourceTv.setText("费用来源："+ App.getDictionaryItem("capital_type",data.getDiscount_nature()).getValue());
            // The amount is budget money multiplied by fee rate, e.g. 2000 and 0.05 give 100.
            moneyTv.setText("￥"+data.getBudget_money()*data.getFee_rate());
            productName.setText(data.getProduct_name());
            // The fee rate is multiplied by 100 for display, so a rate of 0.25 reads as 25
            // percent.
            content.setText("预计销量："+data.getBudget_money()+"元"+"\t\t投入比例："+data.getFee_rate()*100+"%");

        }
    }
}
