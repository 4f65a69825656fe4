/*
 * Lists TreatListData records, showing for each row the creation date, a colored workflow-state
 * label, the treat time, the people joining, the address and the applied amount. The given list is
 * stored by reference, and a null list counts as zero rows. Row taps forward the bound position to
 * the OnItemClickListener, which is checked for null and read only when the tap happens.
 */
package com.privovik.sts.function.cost_apply.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.cost_apply.bean.TreatListData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class TreatApplyAdapter extends RecyclerView.Adapter<TreatApplyAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<TreatListData> mData;
    private OnItemClickListener onItemClickListener;
    public TreatApplyAdapter(Context context, ArrayList<TreatListData> list) {
        this.context = context;
        this.mData = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against parent with attachToRoot false; RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.treat_apply_list_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * An inner class, so it reads the adapter's mData and listener directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.treat_apply_item_date_tv)
        TextView dateTv;
        @InjectView(R.id.treat_apply_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.treat_apply_item_treat_time_tv)
        TextView treatTimeTv;
        @InjectView(R.id.treat_apply_item_person_name_tv)
        TextView personNameTv;
        @InjectView(R.id.treat_apply_item_address_tv)
        TextView addressTv;
        @InjectView(R.id.treat_apply_item_budget_tv)
        TextView budgetTv;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            TreatListData treatListData = mData.get(position);
            // Setting color and text first undoes whatever a recycled holder showed. With a
            // wf_state outside 1 to 4, the label ends empty and the color stays orange.
            stateTv.setTextColor(Color.parseColor("#FF9933"));
            stateTv.setText("审核中");

            String state = "";
            switch (treatListData.getWf_state()) {
                case 1:
                    state = "审核中";
                    stateTv.setTextColor(Color.parseColor("#FF9933"));
                    break;
                case 2:
                    state = "打回";
                    stateTv.setTextColor(Color.parseColor("#FF9090"));
                    break;
                // State 3 maps to the green success label, the same as in TravelApplyAdapter.
                case 3:
                    state = "成功";
                    stateTv.setTextColor(Color.parseColor("#00CC88"));
                    break;
                case 4:
                    state = "失败";
                    stateTv.setTextColor(Color.parseColor("#FF9090"));
                    break;
            }
            stateTv.setText(state);
            // TextUtils.isEmpty catches both null and an empty string and shows a placeholder
            // instead. A non-empty value must still have at least 16 characters for the
            // substrings.
            if (TextUtils.isEmpty(treatListData.getCreate_time())) {
                dateTv.setText("无");
            } else {
                // Characters 0 to 9 and 11 to 15 are kept. For a yyyy-MM-dd HH:mm:ss value this
                // gives the date and hours:minutes, dropping the seconds.
                dateTv.setText(treatListData.getCreate_time().substring(0, 10) + " " + treatListData.getCreate_time().substring(11, 16));
            }
            // The treat time gets the same null-or-empty guard and the same trimming.
            if (TextUtils.isEmpty(treatListData.getEat_time())) {
                treatTimeTv.setText("无");
            } else {
                treatTimeTv.setText(treatListData.getEat_time().substring(0, 10) + " " + treatListData.getEat_time().substring(11, 16));
            }
            // Names and address are shown as given, with no placeholder for empty values.
            personNameTv.setText(treatListData.getJoin_people());
            addressTv.setText(treatListData.getWrite_address());
            budgetTv.setText("￥" + StringUtil.getMoney(treatListData.getApply_amount()));
            // The click listener goes on the whole row and is replaced on every bind, reporting
            // the position captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }
}
