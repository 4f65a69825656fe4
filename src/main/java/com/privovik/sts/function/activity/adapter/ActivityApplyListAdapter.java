/*
 * Lists activity-use applications as rows. Each row shows the creation date, a name built from a
 * dictionary lookup and the bearer, the activity name, a colored workflow-state badge, and an
 * optional write-off label. Each bind stores the row's ApplyModel in the holder. The whole-row
 * click is forwarded to an optional OnItemClickListener with the position. The info and modify
 * views open the detail or modify screen for the stored model.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.ActivityApplyInfoActivity;
import com.privovik.sts.function.activity.ActivityApplyModifyActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;

import java.util.ArrayList;

public class ActivityApplyListAdapter extends RecyclerView.Adapter<ActivityApplyListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ApplyModel> mData;
    /**
     * Optional. When it is null, whole-row clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ActivityApplyListAdapter(Context context, ArrayList<ApplyModel> list) {
        this.context = context;
        this.mData = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_apply_list_item_layout, parent, false));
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.activity_apply_list_item_time_tv)
        TextView time;
        @InjectView(R.id.activity_apply_list_item_icon_tv)
        TextView icon;
        @InjectView(R.id.activity_apply_list_item_name_tv)
        TextView name;
        @InjectView(R.id.activity_apply_list_item_content_tv)
        TextView content;
        @InjectView(R.id.activity_apply_list_item_all_btn)
        LinearLayout allBtn;
        @InjectView(R.id.activity_apply_list_item_label_tv)
        TextView labelTv;
        @InjectView(R.id.activity_apply_list_item_modify_tv)
        TextView modifyTv;

        /**
         * Replaced on each bind and read by onViewClicked, so a click always acts on the item this
         * holder showed last.
         */
        private ApplyModel data;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            data = mData.get(position);
            // All state-dependent views are reset before the switches below, because a recycled
            // row could otherwise keep a badge, label or modify button from another item.
            allBtn.setVisibility(View.GONE);
            labelTv.setVisibility(View.GONE);
            labelTv.setBackgroundResource(R.color.normal_blue_text);
            icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
            allBtn.setVisibility(View.GONE);
            modifyTv.setVisibility(View.GONE);

            // create_time must be at least 10 characters long, or substring throws. Only its first
            // 10 characters are shown.
            time.setText(data.getCreate_time().substring(0, 10));
            name.setText(App.getDictionaryItem("market_activity_type", data.getActivity_type()).getValue() + "使用申请-" + data.getBear_name());
            content.setText(data.getMarket_activity_name());

            if (data.isChecked()) {
                allBtn.setVisibility(View.VISIBLE);
            }
            // Captures the position as of this bind. The listener reports that index until the row
            // is bound again.
            final int position1 = position;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position1);
                    }
                }
            });

            String tv = "";
            // The modify view is shown only for states 1 and 2. An unlisted state leaves the badge
            // text empty on the blue background set above.
            switch (data.getWf_state()) {
                case 0:
                    tv = "待提交";//待提交
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                    break;
                case 1:
                    tv = "审核中";//审核中
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_green_bg));
                    modifyTv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tv = "打回\n修改";//打回修改
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                    modifyTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tv = "审核\n通过";//审核通过
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                    break;
                case 4:
                    tv = "审核\n拒绝";//审核拒绝
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                    break;
            }
            // Only states 1, 3 and 4 show a label. Any other state, such as 2, leaves it hidden,
            // as set at the start of the bind.
            switch (data.getImplement_state()) {
                case 1:
                    labelTv.setVisibility(View.VISIBLE);
                    labelTv.setBackgroundResource(R.color.normal_red_color);
                    labelTv.setText("未核销");
                    break;
                case 3:
                    labelTv.setVisibility(View.VISIBLE);
                    labelTv.setText("核销中");
                    labelTv.setBackgroundResource(R.color.normal_green_color);
                    break;
                case 4://已核销
                    labelTv.setVisibility(View.VISIBLE);
                    labelTv.setText("已核销");
                    labelTv.setBackgroundResource(R.color.normal_blue_text);
                    break;
            }
            icon.setText(tv);
        }

        /**
         * The info view passes only the record id under "table_id". The modify view passes the
         * whole ApplyModel under "data" with "isModify" set to true, so the model must be a type
         * that Intent.putExtra accepts.
         */
        @OnClick({R.id.activity_apply_list_item_info_tv, R.id.activity_apply_list_item_modify_tv})
        public void onViewClicked(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.activity_apply_list_item_info_tv:
                    //详情
                    intent = new Intent(context, ActivityApplyInfoActivity.class);
                    intent.putExtra("table_id", data.getId());
                    context.startActivity(intent);
                    break;
                case R.id.activity_apply_list_item_modify_tv:
                    //修改
                    intent = new Intent(context, ActivityApplyModifyActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("isModify", true);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
