/*
 * Displays the items of one submitted application as read-only rows. Each row shows a name, the
 * applied count or amount, and either a written-off total or, in examine mode, the available
 * balance. apply_detial chooses the row kind: cost rows show a decimal amount, while product and
 * promotion rows show a count plus a split between managed stock and company shipment. The list is
 * read but never changed. The examine flag set through setExamine affects every row bound after it
 * is set.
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
import com.privovik.sts.function.apply_reiming.model.ApplyItem;

import java.util.ArrayList;

public class ActivityApplyInfoAdapter extends RecyclerView.Adapter<ActivityApplyInfoAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ApplyItem> mData;
    /**
     * Defaults to false, which shows the written-off totals. Rows that are already on screen keep
     * their old text until they are bound again.
     */
    private boolean isExamine;

    public ActivityApplyInfoAdapter(Context context, ArrayList<ApplyItem> list) {
        this.context = context;
        this.mData = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_apply_info_item_layout, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setExamine(boolean examine) {
        isExamine = examine;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.activity_apply_info_bottom_v)
        View bottomV;
        @InjectView(R.id.activity_apply_info_logo_img)
        ImageView logoImg;
        @InjectView(R.id.activity_apply_info_name_tv)
        TextView name;
        @InjectView(R.id.activity_apply_info_num_img)
        TextView num;
        @InjectView(R.id.activity_apply_info_write_off_num_tv)
        TextView writeOffNum;
        @InjectView(R.id.activity_apply_info_item_stock_tv)
        TextView stockInfoTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            ApplyItem data = mData.get(position);
            // Visibility and the logo are reset first because recycled rows can carry GONE or a
            // different image from an earlier item. Only the last row hides its bottom divider.
            bottomV.setVisibility(View.VISIBLE);
            logoImg.setImageResource(R.mipmap.product_activity_content);
            writeOffNum.setVisibility(View.VISIBLE);
            stockInfoTv.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            if (data.getApply_detial() == 1) {//活动费用
                stockInfoTv.setVisibility(View.GONE);
                logoImg.setImageResource(R.mipmap.activity_cost_create);
                name.setText("活动费用-" + data.getApply_purpose_name());
                num.setText("" + data.getApply_amount());
                if (isExamine) {
                    writeOffNum.setVisibility(View.VISIBLE);
                    // In examine mode the available figure adds this request back onto the new
                    // balance. For example, a new_balance of 50 with an apply_amount of 20 shows
                    // 70.
                    writeOffNum.setText("可用：" + (data.getNew_balance() + data.getApply_amount()));
                } else {
                    writeOffNum.setText("已核销：" + data.getReimbursement_amount());
                }
            } else {
                // Any apply_detial other than 1 or 2 is labelled with the promotion name.
                if (data.getApply_detial() == 2) {//产品
                    name.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()) + "-" + data.getProduct_name());
                } else {//促销
                    name.setText(App.getDictionaryItem("market_activity_item_type", data.getActivity_item_type()) + "-" + data.getPromotion_name());

                }
                num.setText("" + data.getApply_count());
                if (isExamine) {
                    writeOffNum.setVisibility(View.VISIBLE);
                    // The cast drops any fraction, so a sum of 7.9 shows as 7.
                    writeOffNum.setText("可用：" + (int) (data.getNew_balance() + data.getApply_count()));
                } else {
                    writeOffNum.setText("已核销：" + data.getReimbursement_count());
                }
                // Uses the same split as the entry screen. An apply_count of 10 with a stock_num
                // of 4 gives s=4 and c=6. When s is 0 the stock line is hidden for this bind.
                int c = (int) (data.getApply_count() - data.getStock_num());
                if (c < 0) {
                    c = 0;
                }
                int s = data.getStock_num();
                if (s > data.getApply_count()) {
                    s = (int) data.getApply_count();
                }
                if (s > 0) {
                    stockInfoTv.setText("扣除代管库存：" + s + "　公司发货：" + c);
                } else {
                    stockInfoTv.setVisibility(View.GONE);
                }
            }
        }
    }

}
