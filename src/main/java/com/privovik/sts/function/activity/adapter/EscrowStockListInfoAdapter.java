/*
 * Lists escrow stock application records in a RecyclerView, with no click handling. Each row shows
 * a round badge whose text and background come from the workflow state, and a title made of the
 * activity type's dictionary value and the bearing organisation or point name. It also shows the
 * date, the activity name, and the applied and stock counts. The divider under the last row is
 * hidden.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.EscrowStockInfoData;

import java.util.ArrayList;

public class EscrowStockListInfoAdapter extends RecyclerView.Adapter<EscrowStockListInfoAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<EscrowStockInfoData> mData;

    public EscrowStockListInfoAdapter(Context context, ArrayList<EscrowStockInfoData> mData) {
        this.context = context;
        this.mData = mData;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.escrow_stock_info_item_layout, parent, false));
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

        @InjectView(R.id.escrow_stock_info_item_icon_tv)
        TextView iconTv;
        @InjectView(R.id.escrow_stock_info_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.escrow_stock_info_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.escrow_stock_info_item_content_tv)
        TextView contentTv;
        @InjectView(R.id.escrow_stock_info_item_num_tv)
        TextView numTv;
        @InjectView(R.id.escrow_stock_info_item_bottom_v)
        View bottomLineV;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            final EscrowStockInfoData data = mData.get(position);
            // Reset to visible before the last-row check because holders are reused.
            bottomLineV.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1)
                bottomLineV.setVisibility(View.GONE);
            String tv = "";
            // States 0 to 4 each set a one-line or two-line label and a coloured round background;
            // any other state leaves the label empty and does not change the background.
            switch (data.getWf_state()) {
                case 0: // 待提交
                    tv = "待提交";
                    iconTv.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                    break;
                case 1: // 审核中
                    tv = "审核中";
                    iconTv.setBackground(context.getResources().getDrawable(R.drawable.round_green_bg));
                    break;
                case 2: // 打回修改
                    tv = "打回\n修改";
                    iconTv.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                    break;
                case 3: // 审核通过
                    tv = "审核\n通过";
                    iconTv.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                    break;
                case 4: // 审核拒绝
                    tv = "审核\n拒绝";
                    iconTv.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                    break;
                default:
                    break;
            }
            iconTv.setText(tv);
            // The title uses the dictionary entry for market_activity_type with this record's
            // activity_type, followed by the organisation name, or by the point name when the
            // organisation name is null or empty.
            nameTv.setText(App.getDictionaryItem("market_activity_type", data.getActivity_type()).getValue() + "-" + (TextUtils.isEmpty(data.getBear_org_name()) ? data.getBear_point_name() : data.getBear_org_name()));
            // The date is the first ten characters of create_time, which must be at least that
            // long.
            timeTv.setText(data.getCreate_time().substring(0, 10));
            contentTv.setText(data.getActivity_name());
            // The applied count is shown with a leading minus and is separated from the stock
            // count, taken from reimbur_count, by an ideographic space.
            numTv.setText("申请发货：" + "-" + data.getApply_count() + "\u3000库存：" + data.getReimbur_count());

        }
    }
}
