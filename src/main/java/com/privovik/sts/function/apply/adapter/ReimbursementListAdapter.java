/*
 * Shows reimbursement applications in a RecyclerView, with one apply_list_item_layout row for each
 * ApplyReimbursement in the list given to the constructor. onCreateViewHolder inflates a row, and
 * onBindViewHolder passes the position to MyViewHolder.bindData, which fills in the title, date,
 * workflow state and buttons. Taps on a row go to the optional OnItemClickListener. The restart
 * button and the button row start the edit or detail activities through the stored Context.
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
import com.privovik.sts.function.apply.ReimbursementAddActivity;
import com.privovik.sts.function.apply.ReimbursementInfoActivity;
import com.privovik.sts.function.apply.WaitReimbursementAddActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;

import java.util.ArrayList;

/**
 * 报销申请 适配器
 */
public class ReimbursementListAdapter extends RecyclerView.Adapter<ReimbursementListAdapter.MyViewHolder> {
    /**
     * Used both to inflate rows and as the Context for every Intent that the row buttons start.
     */
    private Context context;
    /**
     * The list is held by reference, not copied. getItemCount and bindData read it on every call,
     * so edits to it appear once the adapter is notified.
     */
    private ArrayList<ApplyReimbursement> mData;
    private OnItemClickListener onItemClickListener;
    private boolean isWait;//是否是待报销列表



    public ReimbursementListAdapter(Context context, ArrayList<ApplyReimbursement> mData,boolean isWait) {
        this.context = context;
        this.mData = mData;
        this.isWait = isWait;

    }


    /**
     * While no listener is set, taps on a row do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row the parent's layout params without adding
        // it; RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.apply_list_item_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindData and mData.get are never reached.
        return mData==null?0:mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.apply_list_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.apply_list_item_title_name_tv)
        TextView titleNameTv;
        @InjectView(R.id.apply_list_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.apply_list_item_btn_ll)
        LinearLayout btnLL;
        @InjectView(R.id.apply_list_item_btn_ll)
        LinearLayout infoTv;
        @InjectView(R.id.apply_list_item_restart_btn_tv)
        TextView restartTv;
        @InjectView(R.id.apply_list_item_bottom_line_v)
        View bottomLineV;
        @InjectView(R.id.apply_list_item_label_tv)
        TextView labelTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        /**
         * Each view is first put back to its default because holders are recycled. For example, a
         * holder last bound to a state-1 item left restartTv visible. When it is rebound to a
         * state-3 item, only this reset hides restartTv, since the switch below never sets it to
         * GONE.
         */
        public void bindData(final int position) {

            final ApplyReimbursement data = mData.get(position);
            btnLL.setVisibility(View.GONE);
            restartTv.setVisibility(View.GONE);
            stateTv.setBackgroundResource(R.drawable.round_blue_bg);
            bottomLineV.setVisibility(View.VISIBLE);
            titleNameTv.setText(data.getApply_title());
            // Keeps the first ten characters, which is the date part of a value shaped like
            // yyyy-MM-dd HH:mm:ss. A shorter string throws StringIndexOutOfBoundsException.
            timeTv.setText(data.getCreate_time().substring(0, 10));
            labelTv.setVisibility(View.GONE);

            if (position == mData.size() - 1)
                bottomLineV.setVisibility(View.GONE);

            // Only checked items show the button row, which is also infoTv and opens the detail
            // screen.
            if(data.isChecked()) {
                btnLL.setVisibility(View.VISIBLE);
            }
            String stateStr="";
            // States 0 to 4 choose the label and badge colour, and states 1 and 2 also show
            // restartTv. Any other value leaves an empty label on the blue badge set above.
            switch (data.getWf_state()){
                case 0:
                    stateStr = "待提交";
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                    break;
                case 1:
                    stateStr = "审核中";
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                    restartTv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    stateStr = "打回\n修改";
                    stateTv.setBackgroundResource(R.drawable.round_red_bg);
                    restartTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    stateStr = "审核\n通过";
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                    break;
                case 4:
                    stateStr = "审核\n拒绝";
                    stateTv.setBackgroundResource(R.drawable.round_red_bg);
                    break;
            }
            stateTv.setText(stateStr);



            // position is captured at bind time, so the listener gets that index even if items
            // move later without a rebind.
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
                    // Chooses the edit screen by is_wait. A value of 0 opens
                    // ReimbursementAddActivity with only the id. Any other value opens
                    // WaitReimbursementAddActivity in edit mode (isAdd false) with id and
                    // apply_id.
                    if (mData.get(position).getIs_wait() == 0) {
                        Intent intent = new Intent(context, ReimbursementAddActivity.class);
                        intent.putExtra("id", data.getId());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, WaitReimbursementAddActivity.class);
                        intent.putExtra("isAdd", false);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("apply_id", data.getApply_id());
                        context.startActivity(intent);
                    }
                }
            });
            infoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for this record in table t_apply_reimbursement,
                    // passing its workflow process id. The isWait extra is added as true only when
                    // is_wait is 1; otherwise it is absent.
                    Intent intent = new Intent(context, ReimbursementInfoActivity.class);
                    intent.putExtra("table_id", data.getId());
                    intent.putExtra("table_name", "t_apply_reimbursement");
                    intent.putExtra("process_id", data.getWf_process_id());
                    if (mData.get(position).getIs_wait() == 1) {
                        intent.putExtra("isWait", true);
                    }

                    context.startActivity(intent);
                }
            });
        }


    }
}
