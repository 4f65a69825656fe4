/*
 * Shows ActivityListItem rows in a RecyclerView, with MyViewHolder.bindData filling each row from
 * the caller's list. A row's look is driven by its wf_state: the state badge's text and
 * background, whether the modify button shows, and, for state 3, apply and reimbursement labels
 * built from getState. The info and modify buttons start ActivityInfoActivity or
 * ActivityAddActivity with the item id, while row clicks go to the optional listener.
 */
package com.privovik.sts.function.activity_new.adapter;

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
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.function.activity_new.ActivityAddActivity;
import com.privovik.sts.function.activity_new.ActivityInfoActivity;

import java.util.ArrayList;

//活动申请
public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.MyViewHolder>{

    private Context context;
    private ArrayList<ActivityListItem> mData;
    private OnItemClickListener onItemClickListener;

    /**
     * Stores the list reference as given; getItemCount and bindData both read it on every call.
     */
    public ActivityListAdapter(Context context, ArrayList<ActivityListItem> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_list_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so bindData is never called with it.
        return mData ==null?0: mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.activity_list_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.activity_list_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.activity_list_item_write_org_tv)
        TextView writeOrgTv;
        @InjectView(R.id.activity_list_item_point_product_tv)
        TextView pointProductTv;
        @InjectView(R.id.activity_list_item_btn_ll)
        LinearLayout btnLL;
        @InjectView(R.id.activity_list_item_modify_tv)
        TextView modifyTv;
        @InjectView(R.id.activity_list_item_info_tv)
        TextView infoTv;
        @InjectView(R.id.activity_list_item_bottom_v)
        View bottomV;
        @InjectView(R.id.activity_list_item_apply_state_label_tv)
        TextView applyLabelTv;
        @InjectView(R.id.activity_list_item_reimbursement_state_label_tv)
        TextView reimbursementLabelTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Every optional view is reset to a known state first, because a reused holder still
         * carries the visibility and text of the row it showed before.
         */
        public void bindData(final int position){
            final ActivityListItem data = mData.get(position);

            bottomV.setVisibility(View.VISIBLE);
            btnLL.setVisibility(View.GONE);
            modifyTv.setVisibility(View.GONE);
            applyLabelTv.setVisibility(View.GONE);
            reimbursementLabelTv.setVisibility(View.GONE);
            // These defaults are overwritten below for wf_state 0 to 4; the time row after them
            // takes the first ten characters of start_time and end_time, so each must be at least
            // ten characters long or substring throws.
            stateTv.setText("审核中");
            stateTv.setBackgroundResource(R.drawable.round_green_bg);

            //start_time end_time
            timeTv.setText(data.getStart_time().substring(0,10)+" - "+data.getEnd_time().substring(0,10));

            //org_name
            String org_name = "无";
            // Only the first range's org name is shown; a null or empty range list keeps the
            // fallback text.
            if(data.getRanges()!=null && !data.getRanges().isEmpty()){
                org_name = data.getRanges().get(0).getOrg_name();
            }

            writeOrgTv.setText(data.getActivity_name());
            pointProductTv.setText(org_name);

            String state = "";
            // Modify is shown only for states 1 and 2, and the labels only for 3; any other
            // wf_state leaves state empty, so the badge ends up blank on the default green
            // background.
            switch (data.getWf_state()){
                case 0:
                    state = "待提交";
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                    break;
                case 1:
                    state = "审核中";
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                    modifyTv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    state = "打回\n修改";
                    stateTv.setBackgroundResource(R.drawable.round_red_bg);
                    modifyTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    state = "审核\n通过";
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                    applyLabelTv.setVisibility(View.VISIBLE);
                    reimbursementLabelTv.setVisibility(View.VISIBLE);
                    // getState maps 1, 2 and 3 to a prefix; for example, apply_state 2 gives the
                    // case-2 prefix followed by the apply label text, and any other value gives
                    // just the label.
                    applyLabelTv.setText(getState(data.getApply_state())+"申请");
                    reimbursementLabelTv.setText(getState(data.getReimburse_state())+"核销");
                    break;
                case 4:
                    state = "审核\n拒绝";
                    stateTv.setBackgroundResource(R.drawable.round_red_bg);
                    break;
            }

            stateTv.setText(state);

            // Only the last row hides bottomV; earlier rows keep the VISIBLE setting made at the
            // start of binding.
            if(position==mData.size()-1){
                bottomV.setVisibility(View.GONE);
            }

            // btnLL is shown only for items whose checked flag is set; otherwise the earlier reset
            // keeps it hidden.
            if(data.isChecked()){
                btnLL.setVisibility(View.VISIBLE);
            }

            // position is captured at bind time, while the listener field is read when the click
            // happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });
            infoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityInfoActivity.class);
                    // The info screen receives the id under the key table_id, whereas the modify
                    // screen in the next listener receives it under id.
                    intent.putExtra("table_id",data.getId());
                    context.startActivity(intent);
                }
            });
            modifyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //修改
                    Intent intent = new Intent(context, ActivityAddActivity.class);
                    intent.putExtra("id",data.getId());
                    context.startActivity(intent);
                }
            });
        }


        /**
         * Returns the empty string for any state other than 1, 2 or 3, including 0.
         */
        private String getState(int state){
            String type = "";
            switch(state){
                case 1:
                    type = "未";
                    break;
                case 2:
                    type = "部分";
                    break;
                case 3:
                    type = "全部";
                    break;
            }
            return type;
        }
    }
}
