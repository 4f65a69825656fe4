/*
 * Lists the items of one activity in a RecyclerView, where each ActivityInfoItemData is either a
 * product or promotion line or a cost line. onBindViewHolder passes the position to
 * MyViewHolder.bindData, which reads the adapter's mData and isExamine flag. It then fills the
 * icon, name, quantity or amount, optional memo and apply and reimbursement counts. Call
 * setExamine before rows are bound, because rows already bound keep their detail visibility until
 * they are bound again. Clicks go to the optional OnItemClickListener.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;

import java.util.ArrayList;

public class ActivityInfoAdapter extends RecyclerView.Adapter<ActivityInfoAdapter.MyViewHolder> {
    private android.content.Context context;
    private ArrayList<ActivityInfoItemData> mData;
    private OnItemClickListener onItemClickListener;
    private boolean isExamine = false;// 是否在审核中使用

    /**
     * The list reference is stored as given; null shows no rows.
     */
    public ActivityInfoAdapter(android.content.Context context, ArrayList<ActivityInfoItemData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_info_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Hides the counts line only on rows bound after this call; no refresh is triggered here.
     */
    public void setExamine(boolean examine) {
        isExamine = examine;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_info_item_icon_iv)
        ImageView icon;
        @InjectView(R.id.activity_info_item_name_tv)
        TextView name;
        @InjectView(R.id.activity_info_item_number_tv)
        TextView number;
        @InjectView(R.id.activity_info_item_line_v)
        View line;
        @InjectView(R.id.activity_info_item_memo_tv)
        TextView hintTv;
        @InjectView(R.id.activity_info_item_detail_tv)
        TextView detailTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Defaults for the icon, divider, memo and detail are set first so a recycled holder does
         * not keep the previous row's state. Later steps only override them.
         */
        public void bindData(final int position) {
            ActivityInfoItemData data = mData.get(position);
            icon.setImageResource(R.mipmap.product_activity_content);//默认活动图标
            line.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.GONE);
            detailTv.setVisibility(View.GONE);
            if (!isExamine) {//审核时  不显示详情
                detailTv.setVisibility(View.VISIBLE);
                // A positive product_id or promotion_id marks a product or promotion line;
                // otherwise the row is a cost line. The counts are cast to int only for the first
                // kind, so there they print as whole numbers.
                if (data.getProduct_id() > 0 || data.getPromotion_id() > 0) {//产品或者促销活动
                    detailTv.setText("申请：" + (int) data.getApply_count() + "\u3000|\u3000核销：" + (int) data.getReimbursement_count());
                } else {//费用信息
                    detailTv.setText("申请：" + data.getApply_count() + "\u3000|\u3000核销：" + data.getReimbursement_count());
                }
            }
            if (!TextUtils.isEmpty(data.getMemo())) {
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText(data.getMemo());
            }
            if (!TextUtils.isEmpty(data.getMemo())) {
                hintTv.setText(data.getMemo());
                hintTv.setVisibility(View.VISIBLE);
            }

            // The last row hides its divider, for example position 5 of 6 items.
            if (position == mData.size() - 1) {
                line.setVisibility(View.GONE);
            }
            if (data.getProduct_id() > 0 || data.getPromotion_id() > 0) {//产品或者促销活动
                // Item type 9 takes the gray icon; every other type of product or promotion line
                // takes the cost-create icon.
                if (data.getActivity_item_type() == 9) {//其他
                    icon.setImageResource(R.mipmap.other_gray);
                } else {
                    icon.setImageResource(R.mipmap.activity_cost_create);
                }
                // product_id wins when both ids are positive, so the promotion name is used only
                // for promotion-only lines.
                if (data.getProduct_id() > 0) {
                    name.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-" + data.getProduct_name());
                } else {
                    name.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()).getValue() + "-" + data.getPromotion_name());
                }
                number.setText("" + data.getNum());
            } else {//费用信息
                // Cost lines show a fixed prefix with the apply_purpose dictionary text for
                // cost_type, and show the amount from getMoney instead of a count.
                name.setText("活动费用" + "-" + App.getDictionaryItem("apply_purpose", data.getCost_type()).getValue());
                number.setText("" + data.getMoney());
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
