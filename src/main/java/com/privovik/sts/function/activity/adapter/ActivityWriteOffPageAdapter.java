/*
 * Shows a paged list of write-off applications, one row per WriteOffListData. Each row has a
 * status badge, a title built from the activity type and bear_name, the activity name and the
 * creation date. A row tap is reported to an optional OnItemClickListener, while the modify and
 * detail buttons open WriteOffModifyActivity or WriteOffInfoActivity directly. bindData stores the
 * bound item in the holder, and onViewClicked reads it later, so each button acts on the item the
 * holder last displayed.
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
import com.privovik.sts.function.activity.WriteOffInfoActivity;
import com.privovik.sts.function.activity.WriteOffModifyActivity;
import com.privovik.sts.function.activity.bean.WriteOffListData;

import java.util.ArrayList;

/**
 * 核销分页列表适配器
 */

public class ActivityWriteOffPageAdapter extends RecyclerView.Adapter<ActivityWriteOffPageAdapter.MyViewHolder> {
    private Context context;
    /**
     * Kept by reference and never replaced, since the adapter has no setter. Any change must be
     * made to this same list, followed by a notify call on the adapter.
     */
    private ArrayList<WriteOffListData> mData;
    private OnItemClickListener onItemClickListener;

    public ActivityWriteOffPageAdapter(Context context, ArrayList<WriteOffListData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_apply_list_item_layout, parent, false));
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
        @InjectView(R.id.activity_apply_list_item_info_tv)
        TextView infoTv;
        /**
         * Set by each bindData and read by onViewClicked, so a button click refers to the item
         * this holder currently shows.
         */
        private WriteOffListData data;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Starts by hiding the button bar, label and modify button and resetting the badge to
         * blue, because a recycled holder may still show another item's state.
         */
        public void bindData(final int position) {
            data = mData.get(position);
            allBtn.setVisibility(View.GONE);
            labelTv.setVisibility(View.GONE);
            icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
            modifyTv.setVisibility(View.GONE);
            modifyTv.setText("核销修改");
            infoTv.setText("核销详情");
            // The tap handler captures the position of this bind and skips the call while no
            // listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
            // Resolves the activity_type code to display text in the market_activity_type
            // dictionary. The title is that text, a fixed suffix, a hyphen, then bear_name.
            String activityType = App.getDictionaryItem("market_activity_type", data.getActivity_type()).getValue();
            name.setText(activityType + "核销-" + data.getBear_name());
            content.setText(data.getActivity_name());
            // Takes the first ten characters of create_time, so a shorter value makes substring
            // throw.
            time.setText(data.getCreate_time().substring(0,10));

            // Only items marked checked show the button bar; every other row keeps it hidden from
            // the reset above.
            if (data.isChecked()) {
                allBtn.setVisibility(View.VISIBLE);
            }
            String tv = "";
            // Only under review (1) and returned for revision (2) reveal the modify button. The
            // newlines split the two-word labels over two lines, and a state outside 0 to 4 leaves
            // blank text on a blue badge.
            switch (data.getWf_state()) {
                case 0://待提交

                    tv = "待提交";
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                    break;
                case 1://审核中

                    tv = "审核中";
                    modifyTv.setVisibility(View.VISIBLE);
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_green_bg));
                    break;
                case 2://打回修改
                    tv = "打回\n修改";
                    modifyTv.setVisibility(View.VISIBLE);
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                    break;
                case 3://审核通过

                    tv = "审核\n通过";
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_blue_bg));
                    break;
                case 4://审核拒绝
                    tv = "审核\n拒绝";
                    icon.setBackground(context.getResources().getDrawable(R.drawable.round_red_bg));
                    break;
            }
            icon.setText(tv);

        }

        /**
         * Reached through the click listeners ButterKnife attaches to the two buttons. Both paths
         * send the current item's id, but modify puts it under the extra key id and details under
         * table_id.
         */
        @OnClick({R.id.activity_apply_list_item_modify_tv, R.id.activity_apply_list_item_info_tv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.activity_apply_list_item_modify_tv:
                    Intent intent = new Intent(context, WriteOffModifyActivity.class);
                    intent.putExtra("id", data.getId());
                    context.startActivity(intent);
                    break;
                case R.id.activity_apply_list_item_info_tv:
                    Intent info = new Intent(context, WriteOffInfoActivity.class);
                    info.putExtra("table_id", data.getId());
                    context.startActivity(info);
                    break;
            }
        }
    }

}
