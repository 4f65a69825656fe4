/*
 * Shows a list of ApplyModel records in a RecyclerView, one inflated row per record.
 * onBindViewHolder passes the position to the holder's bindData, which reads the adapter's list,
 * context and listener directly because the holder is an inner class. bindData first restores
 * default visibility and colours, then sets the title, date, divider, action row and a status
 * badge from wf_state. Row clicks go to the optional OnItemClickListener, and the restart and info
 * buttons start activities with the record id.
 */
package com.privovik.sts.function.apply.adapter;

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

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply.ApplyAddNewActivity;
import com.privovik.sts.function.apply.ApplyInfoNewActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;

import java.util.ArrayList;

public class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.MyViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference, not copied, so the caller's later changes to the list appear once rows
     * are rebound. A null list counts as empty.
     */
    private ArrayList<ApplyModel> mData;

    public ApplyListAdapter(Context context, ArrayList<ApplyModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.apply_list_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Non-static so bindData can read mData, context and onItemClickListener of the owning
     * adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.apply_list_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.apply_list_item_title_name_tv)
        TextView titleNameTv;
        @InjectView(R.id.apply_list_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.apply_list_item_bottom_line_v)
        View bottomLineV;
        @InjectView(R.id.apply_list_item_btn_ll)
        LinearLayout btnLL;
        @InjectView(R.id.apply_list_item_btn_ll)
        LinearLayout infoTv;
        @InjectView(R.id.apply_list_item_restart_btn_tv)
        TextView restartTv;
        @InjectView(R.id.apply_list_item_label_tv)
        TextView labelTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        public void bindData(final int position) {
            final ApplyModel data = mData.get(position);

            // Holders are reused for other positions, so every view that a branch below may change
            // is reset here first. Without this, a recycled row could keep a shown button or a
            // hidden divider from its previous record.
            btnLL.setVisibility(View.GONE);
            restartTv.setVisibility(View.GONE);
            stateTv.setBackgroundResource(R.drawable.round_blue_bg);
            bottomLineV.setVisibility(View.VISIBLE);

            titleNameTv.setText(data.getApply_title());
            // Shows only the first ten characters of create_time. A null value or one shorter than
            // ten characters throws.
            timeTv.setText(data.getCreate_time().substring(0, 10));
            labelTv.setVisibility(View.GONE);

            if (position == mData.size() - 1) {
                bottomLineV.setVisibility(View.GONE);
            }

            if (data.isChecked()) {
                btnLL.setVisibility(View.VISIBLE);
            }

            String state = "";

            // States 1 and 2 also reveal restartTv. Any value outside 0 to 4 keeps the blue
            // background from the reset and leaves the badge text empty. The two-line labels use a
            // newline to wrap inside the badge.
            switch (data.getWf_state()) {
                case 0:
                    state = "待提交";
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                    break;
                case 1://审核中
                    state = "审核中";
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);

                    restartTv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    state = "打回\n修改";
                    stateTv.setBackgroundResource(R.drawable.round_red_bg);
                    restartTv.setVisibility(View.VISIBLE);
                    break;
                case 3://审核通过
                    state = "审核\n通过";
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                    break;
                case 4://审核拒绝
                    state = "审核\n拒绝";
                    stateTv.setBackgroundResource(R.drawable.round_red_bg);
                    break;
            }

            stateTv.setText(state);

            // The listener is read at click time, so one set after binding still applies. The
            // position reported is the one captured when this row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });

            restartTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the record id under the extra key id. The info button below passes
                    // the same value under table_id, so the two receiving activities expect
                    // different keys.
                    Intent intent = new Intent(context, ApplyAddNewActivity.class);
                    intent.putExtra("id", data.getId());
                    context.startActivity(intent);
                }
            });

            infoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ApplyInfoNewActivity.class);
                    intent.putExtra("table_id", data.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
