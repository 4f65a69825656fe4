/*
 * Lists the entries of one write-off record, one row per entry. Each row is either an activity
 * cost or a product or promotion entry. bindData decides which by checking product_id and
 * promotion_id, then shows the matching icon and a label taken from App.getDictionaryItem. It also
 * shows the actual amount or count beside a "plan" line with the planned value. The divider under
 * the last row is hidden.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.WriteOffInfoData;

import java.util.ArrayList;

public class WriteOffInfoAdapter extends RecyclerView.Adapter<WriteOffInfoAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<WriteOffInfoData.WriteOffInfoItemData> mData;

    public WriteOffInfoAdapter(Context context, ArrayList<WriteOffInfoData.WriteOffInfoItemData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.write_off_info_item_layout, parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are requested.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.write_off_info_item_plan_num_tv)
        TextView planNum;
        @InjectView(R.id.write_off_info_item_product_iv)
        ImageView productIv;
        @InjectView(R.id.write_off_info_item_cost_iv)
        ImageView costIv;
        @InjectView(R.id.write_off_info_item_name_tv)
        TextView name;
        @InjectView(R.id.write_off_info_item_num_tv)
        TextView num;
        @InjectView(R.id.write_off_info_item_line_v)
        View line;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            // position must be a valid index into mData; getItemCount guarantees this while the
            // list is not changed without notifying the adapter.
            WriteOffInfoData.WriteOffInfoItemData data = mData.get(position);
            // The divider is reset to visible first because recycled holders may have hidden it.
            // Then it is hidden only for the final row: with 3 entries, only position 2 has no
            // line.
            line.setVisibility(View.VISIBLE);
            if (position == mData.size() -1){
                line.setVisibility(View.GONE);
            }
            // These defaults are overwritten in both branches below, so every row ends with
            // exactly one of the two icons visible.
            costIv.setVisibility(View.VISIBLE);
            productIv.setVisibility(View.GONE);
            // The prefix gets either the planned money or the planned count appended. An entry
            // with activity_money 500 shows the prefix followed by 500.
            String plan = "计划：";
            if (data.getProduct_id() == 0 && data.getPromotion_id() == 0){//product_id和promotion_id均为0时为活动费用，图标显示活动费用的图标。
                costIv.setVisibility(View.VISIBLE);
                productIv.setVisibility(View.GONE);
                // The label joins the apply_purpose dictionary value for the cost type, a dash and
                // nothing else; the figure shown is the entry's money.
                name.setText("活动费用-" + App.getDictionaryItem("apply_purpose", data.getCost_type()).getValue());
                num.setText("" + data.getMoney());
                plan += data.getActivity_money();
            }else {
                costIv.setVisibility(View.GONE);
                productIv.setVisibility(View.VISIBLE);
                String activityType = App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue();
                // A positive product id takes precedence, so the promotion name is used only when
                // the product id is not positive.
                if (data.getProduct_id() > 0) {
                    name.setText(activityType + "-" + data.getProduct_name());
                } else {
                    name.setText(activityType + "-" + data.getPromotion_name());
                }
                // Product and promotion rows show counts, not money, both for the actual value and
                // for the planned value.
                num.setText("" + data.getNum());
                plan += data.getActivity_num();
            }
            planNum.setText(plan);
        }
    }
}
