/*
 * Shows filed reports, or closed cases when setCase(true), as rows with a status badge, title,
 * date and, for checked rows, a pair of buttons. The workflow state, plus the case type for
 * approved reports, sets the badge colour, the label and which buttons show. Row taps go to the
 * OnItemClickListener. The two buttons start activities directly, chosen by the row's activity
 * form and the case mode, and pass the row id under table_id, id or report_id.
 */
package com.privovik.sts.function.implement.adapter;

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
import com.privovik.sts.function.implement.BanquetCaseAddActivity;
import com.privovik.sts.function.implement.BanquetCaseDetailActivity;
import com.privovik.sts.function.implement.BanquetReportAddActivity;
import com.privovik.sts.function.implement.BanquetReportDetailActivity;
import com.privovik.sts.function.implement.JudgeCaseAddActivity;
import com.privovik.sts.function.implement.JudgeCaseDetailActivity;
import com.privovik.sts.function.implement.JudgeReportPreparedAddActivity;
import com.privovik.sts.function.implement.JudgeReportPreparedDetailActivity;
import com.privovik.sts.function.implement.NotRestaurantCaseAddActivity;
import com.privovik.sts.function.implement.NotRestaurantCaseDetailActivity;
import com.privovik.sts.function.implement.RestaurantCaseAddActivity;
import com.privovik.sts.function.implement.RestaurantCaseDetailActivity;
import com.privovik.sts.function.implement.SponsorCaseAddActivity;
import com.privovik.sts.function.implement.SponsorCaseDetailActivity;
import com.privovik.sts.function.implement.SponsorReportAddActivity;
import com.privovik.sts.function.implement.SponsorReportDetailActivity;
import com.privovik.sts.function.implement.bean.ReportPerParedListData;

import java.util.ArrayList;

/**
 * 审判管理-列表
 */

public class ReportPreParedListAdapter extends RecyclerView.Adapter<ReportPreParedListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The list is held by reference; a null list counts as zero rows.
     */
    private ArrayList<ReportPerParedListData> mData;

    private OnItemClickListener onItemClickListener;

    /**
     * This switches every row between report wording and case wording and changes which activities
     * the buttons open; it must be set before binding.
     */
    private boolean isCase = false;

    public ReportPreParedListAdapter(Context context,ArrayList<ReportPerParedListData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.report_prepared_list_item_adapter_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.report_prepared_list_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.report_prepared_list_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.report_prepared_list_item_label_tv)
        TextView labelTv;
        @InjectView(R.id.report_prepared_list_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.report_prepared_list_item_bottom_v)
        View bottomV;
        @InjectView(R.id.report_prepared_list_item_btn_ll)
        LinearLayout btnLL;
        @InjectView(R.id.report_prepared_list_item_info_tv)
        TextView infoTv;
        @InjectView(R.id.report_prepared_list_item_start_or_modify_tv)
        TextView startOrModifyTv;

        /**
         * The current row, reassigned on each bind; the button listeners read it when tapped, so
         * they act on whatever row the holder shows at that moment.
         */
        private ReportPerParedListData data;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position){
            data = mData.get(position);
            // Every view the switch below may change is reset first, because holders are recycled
            // and would otherwise keep a previous row's badge, label or hidden buttons.
            bottomV.setVisibility(View.VISIBLE);
            labelTv.setBackgroundResource(R.drawable.label_red_bg);
            btnLL.setVisibility(View.GONE);
            labelTv.setVisibility(View.GONE);
            startOrModifyTv.setVisibility(View.VISIBLE);
            stateTv.setBackgroundResource(R.drawable.round_gray_bg);
            if(isCase){
                startOrModifyTv.setText("修改结案");
                infoTv.setText("结案详情");
            }else{
                infoTv.setText("报备详情");
                startOrModifyTv.setText("修改报备");
            }
            nameTv.setText(data.getTitle());
            // Only the first ten characters of the time are shown, so the time string must be at
            // least ten characters long.
            timeTv.setText(data.getTime().substring(0,10));
            // The last row hides its bottom separator.
            if(position == mData.size()-1){
                bottomV.setVisibility(View.GONE);
            }
            // The button row shows only for checked rows; its check state comes from the row data,
            // not from this adapter.
            if(data.isChecked()){
                btnLL.setVisibility(View.VISIBLE);
            }
            String stateName = "";
            // States 0 to 4 each set a badge text and colour; any other value leaves an empty text
            // on the gray background set above.
            switch (data.getWf_state()){
                case 0:
                    stateName = "草稿";
                    stateTv.setBackgroundResource(R.drawable.round_orange_bg);
                    break;
                case 1:
                    stateName = "审核中";
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                    break;
                case 2:
                    stateName = "打回\n修改";
                    stateTv.setBackgroundResource(R.drawable.round_red_bg);
                    break;
                // Approved rows relabel the action as "开始结案", which the start-or-modify listener
                // matches through its wf_state 3 check.
                case 3:
                    stateName = "审核\n通过";
                    startOrModifyTv.setText("开始结案");
                    stateTv.setBackgroundResource(R.drawable.round_blue_bg);
                    // In case mode, an approved case has no action button; in report mode, the
                    // case-type label shows how far the report's case has got.
                    if(isCase){
                        startOrModifyTv.setVisibility(View.GONE);
                    }else {
                        labelTv.setVisibility(View.VISIBLE);
                        String labelName = "";
                        // Only case type 1 keeps the start button; types 2 and 3 hide it. Any
                        // other type shows an empty label on the red background reset earlier.
                        switch (data.getCase_type()) {
                            case 1:
                                labelName = "待结案";
                                labelTv.setBackgroundResource(R.drawable.label_red_bg);
                                break;
                            case 2:
                                labelName = "结案中";
                                startOrModifyTv.setVisibility(View.GONE);
                                labelTv.setBackgroundResource(R.drawable.label_green_bg);
                                break;
                            case 3:
                                labelName = "已结案";
                                startOrModifyTv.setVisibility(View.GONE);
                                labelTv.setBackgroundResource(R.drawable.label_blue_bg);
                                break;
                        }
                        labelTv.setText(labelName);
                    }
                    break;
                case 4:
                    stateName = "审核\n拒绝";
                    stateTv.setBackgroundResource(R.drawable.round_red_bg);
                    startOrModifyTv.setVisibility(View.GONE);
                    break;
            }
            stateTv.setText(stateName);
            // position is captured at bind time, so a tap reports the position the row held when
            // it was last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });
            infoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = null;
                    // Forms 1 to 3 have separate report and case detail screens; forms 4 and 5
                    // open a single screen whatever the mode. Any other form leaves i null and
                    // nothing starts.
                    switch (data.getActivity_form()){//1 法官  2宴会  3商家 4餐饮 5 非餐饮
                        case 1:
                            if(isCase){
                                i = new Intent(context, JudgeCaseDetailActivity.class);
                            }else{
                                i = new Intent(context, JudgeReportPreparedDetailActivity.class);
                            }
                            break;
                        case 2:
                            if(isCase){
                                i = new Intent(context, BanquetCaseDetailActivity.class);
                            }else{
                                i = new Intent(context, BanquetReportDetailActivity.class);
                            }
                            break;
                        case 3:
                            if(isCase){
                                i = new Intent(context, SponsorCaseDetailActivity.class);
                            }else{
                                i = new Intent(context, SponsorReportDetailActivity.class);
                            }
                            break;
                        case 4:
                            i = new Intent(context, RestaurantCaseDetailActivity.class);
                            break;
                        case 5:
                            i = new Intent(context, NotRestaurantCaseDetailActivity.class);
                            break;
                    }
                    // Both screens receive the row id under table_id.
                    if(i != null){
                        i.putExtra("table_id",data.getId());
                        context.startActivity(i);
                    }
                }
            });
            startOrModifyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = null;
                    // The activity choice mirrors the detail button, but the extra's key carries
                    // meaning: id edits an existing record, while report_id starts a new case from
                    // a report.
                    switch (data.getActivity_form()){//1 法官  2宴会  3商家 4餐饮 5 非餐饮
                        case 1:
                            if(isCase){
                                i = new Intent(context, JudgeCaseAddActivity.class);
                                i.putExtra("id",data.getId());
                            }else{
                                // In report mode, an approved report (state 3) starts a new case
                                // from this report; any other state edits the report itself.
                                // Example: a form 2 report in state 3 opens BanquetCaseAddActivity
                                // with report_id set to its id.
                                if(data.getWf_state() == 3){
                                    i = new Intent(context, JudgeCaseAddActivity.class);
                                    i.putExtra("report_id",data.getId());
                                }else{
                                    i = new Intent(context, JudgeReportPreparedAddActivity.class);
                                    i.putExtra("id",data.getId());
                                }
                            }
                            break;
                        case 2:
                            if(isCase){
                                i = new Intent(context, BanquetCaseAddActivity.class);
                                i.putExtra("id",data.getId());
                            }else{
                                if(data.getWf_state() == 3){
                                    i = new Intent(context, BanquetCaseAddActivity.class);
                                    i.putExtra("report_id",data.getId());
                                }else{
                                    i = new Intent(context, BanquetReportAddActivity.class);
                                    i.putExtra("id",data.getId());
                                }
                            }
                            break;
                        case 3:
                            if(isCase){
                                i = new Intent(context, SponsorCaseAddActivity.class);
                                i.putExtra("id",data.getId());
                            }else{
                                if(data.getWf_state() == 3){
                                    i = new Intent(context, SponsorCaseAddActivity.class);
                                    i.putExtra("report_id",data.getId());
                                }else{
                                    i = new Intent(context, SponsorReportAddActivity.class);
                                    i.putExtra("id",data.getId());
                                }
                            }
                            break;
                        // Forms 4 and 5 always open their add screen with id, whatever the mode or
                        // state.
                        case 4:
                            i = new Intent(context, RestaurantCaseAddActivity.class);
                            i.putExtra("id",data.getId());
                            break;
                        case 5:
                            i = new Intent(context, NotRestaurantCaseAddActivity.class);
                            i.putExtra("id",data.getId());
                            break;
                    }
                    // activity_type passes the form number on, so the shared add screens know
                    // which kind of record they handle.
                    if(i != null){
                        i.putExtra("activity_type", data.getActivity_form());
                        context.startActivity(i);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This must be set before binding, because the wording, the badge rules and both button
     * targets read it on each bind.
     */
    public void setCase(boolean aCase) {
        isCase = aCase;
    }
}
