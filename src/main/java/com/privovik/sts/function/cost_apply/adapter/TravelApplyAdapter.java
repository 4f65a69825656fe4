/*
 * Lists TravelListData records, showing for each row the application time, a colored
 * workflow-state label, the start-to-end period, the start place, the destination and the applied
 * amount. The constructor keeps the given list by reference, and getItemCount treats null as
 * empty. A tap anywhere on a row passes the bound position to the OnItemClickListener. The
 * listener is looked up at click time, so setOnItemClickListener works before or after binding.
 */
package com.privovik.sts.function.cost_apply.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.cost_apply.bean.TravelListData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class TravelApplyAdapter extends RecyclerView.Adapter<TravelApplyAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<TravelListData> mData;
    private OnItemClickListener onItemClickListener;

    public TravelApplyAdapter(Context context, ArrayList<TravelListData> list) {
        this.context = context;
        this.mData = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.travel_apply_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.travel_apply_list_time_apply_tv)
        TextView applyTimeTv;
        @InjectView(R.id.travel_apply_list_state_tv)
        TextView stateTv;
        @InjectView(R.id.travel_apply_list_start_end_time_tv)
        TextView startEndTimeTv;
        @InjectView(R.id.travel_apply_list_start_address_tv)
        TextView startAddressTv;
        @InjectView(R.id.travel_apply_list_destination_tv)
        TextView destinationTv;
        @InjectView(R.id.travel_apply_list_budget_tv)
        TextView budgetTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Label and color are reset to the in-review default before the switch, undoing whatever a
         * recycled holder showed. A wf_state outside 1 to 4 leaves the orange color and an empty
         * label.
         */
        public void bindData(final int position) {
            stateTv.setText("审核中");
            stateTv.setTextColor(Color.parseColor("#FF9933"));
            TravelListData travelListData = mData.get(position);

            String state = "";
            switch (travelListData.getWf_state()) {
                case 1:
                    state = "审核中";
                    stateTv.setTextColor(Color.parseColor("#FF9933"));
                    break;
                case 2:
                    state = "打回";
                    stateTv.setTextColor(Color.parseColor("#FF9090"));
                    break;
                case 3:
                    // Unlike the judge list, state 3 here shows a green success label.
                    state = "成功";
                    stateTv.setTextColor(Color.parseColor("#00CC88"));
                    break;
                case 4:
                    state = "失败";
                    stateTv.setTextColor(Color.parseColor("#FF9090"));
                    break;
            }

            stateTv.setText(state);
            // Keeps characters 0 to 9 and 11 to 15 of create_time. For a value shaped like
            // yyyy-MM-dd HH:mm:ss this yields the date and hours:minutes, without seconds. The
            // string must have at least 16 characters; a shorter or null value throws.
            applyTimeTv.setText(travelListData.getCreate_time().substring(0, 10) + " " + travelListData.getCreate_time().substring(11, 16));
            // Start and end times are trimmed the same way and joined with a separator, so both
            // also need at least 16 characters.
            startEndTimeTv.setText(travelListData.getStart_time().substring(0, 10) + " " +
                    travelListData.getStart_time().substring(11, 16) + " 至 " +
                    travelListData.getEnd_time().substring(0, 10) + " " +
                    travelListData.getEnd_time().substring(11, 16));
            startAddressTv.setText(travelListData.getPlace_start());
            destinationTv.setText(travelListData.getVistor_place());
            // The amount is formatted by StringUtil.getMoney and prefixed with a currency sign.
            budgetTv.setText("￥" + StringUtil.getMoney(travelListData.getApply_amount()));
            // The whole row is clickable. The listener is replaced on each bind and reports the
            // position captured then.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
