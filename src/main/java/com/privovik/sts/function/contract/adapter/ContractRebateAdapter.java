/*
 * Lists contract items in a RecyclerView, one row per ItemBean. Each row shows the product name
 * and up to four rebate terms, one per period slot. Each nested ItemItemsBean is formatted into a
 * three-line text of task, rebate and material. Its item_type picks which slot gets the text, and
 * dictionary labels come from App.getDictionaryItem. setData replaces the whole list and triggers
 * a redraw.
 */
package com.privovik.sts.function.contract.adapter;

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
import com.privovik.sts.function.contract.bean.ContractModel;

import java.util.ArrayList;

public class ContractRebateAdapter extends RecyclerView.Adapter<ContractRebateAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Null means an empty list; getItemCount returns 0 and nothing is bound.
     */
    private ArrayList<ContractModel.ItemBean> mData;

    public ContractRebateAdapter(Context context, ArrayList<ContractModel.ItemBean> mData) {
        this.context = context;
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.contart_list_i, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (mData != null) {
            ContractModel.ItemBean model = mData.get(position);
            holder.mName.setText(model.getProduct_name());
            // Recycled holders keep the text of their previous row, so all four slots are blanked
            // before the nested entries fill them in.
            holder.mMonth.setText("");
            holder.mSeason.setText("");
            holder.mHalfAYear.setText("");
            holder.mYear.setText("");

            // getItemItems must not be null here. When two entries share an item_type, the later
            // one overwrites the earlier one's slot.
            for (int i = 0; i < model.getItemItems().size(); i++) {
                ContractModel.ItemBean.ItemItemsBean aReturn = model.getItemItems().get(i);
                String content = "";
                // An entry with rebate_product_id of 0 or less still reaches the switch with an
                // empty string, so it blanks its slot.
                if (aReturn.getRebate_product_id() > 0) {
                    // For example, an entry with task measure 100, rebate measure 50 and material
                    // "X" with num 2 yields three lines. They show the task label followed by 100,
                    // the rebate label followed by 50 and the currency suffix, and "X: 2".
                    content = "任务:(" + App.getDictionaryItem("contract_task", aReturn.getTask_type()) + aReturn.getTask_measure() + ")" +
                            "\n返利:(" + App.getDictionaryItem("contract_rebate", aReturn.getRebate_money_type()) + aReturn.getRebate_money_measure() + "元) " +
                            "\n物料:(" + aReturn.getProduct_name() + ": " + aReturn.getRebate_product_num() + ")";
                }
                // Types other than 1–4 are skipped. A slot with no matching entry stays empty,
                // since all four slots are cleared above.
                switch (aReturn.getItem_type()) {
                    case 1:
                        holder.mMonth.setText(content);
                        break;
                    case 2:
                        holder.mSeason.setText(content);
                        break;
                    case 3:
                        holder.mHalfAYear.setText(content);
                        break;
                    case 4:
                        holder.mYear.setText(content);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Unlike the other adapters here, this swaps in the given list instead of appending. A null
     * argument becomes a new empty list, and the returned list is the one the adapter now holds.
     */
    public ArrayList<ContractModel.ItemBean> setData(ArrayList<ContractModel.ItemBean> data) {
        mData = data == null ? new ArrayList<ContractModel.ItemBean>() : data;
        notifyDataSetChanged();
        return mData;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.return_img)
        ImageView mImg;
        @InjectView(R.id.return_name)
        TextView mName;
        @InjectView(R.id.return_month)
        TextView mMonth;
        @InjectView(R.id.return_season)
        TextView mSeason;
        @InjectView(R.id.return_half_a_year)
        TextView mHalfAYear;
        @InjectView(R.id.return_year)
        TextView mYear;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
