/*
 * Builds the main screen's list, where each row is one MainData category showing its name, its
 * English name, and either a hint or a nested MainItemAdapter list of indices. The constructor
 * fixes the selected year, a month the code treats as zero-based (it always adds one), the
 * organisation and two flags. It derives a start and an end time once, and every row shares these
 * values. When a nested index is tapped, the row's listener switches on that index's name, packs
 * the shared values into a Bundle under keys that differ per report, and starts the matching
 * report activity through the adapter's context.
 */
package com.privovik.sts.function.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.main.bean.MainData;
import com.privovik.sts.function.statement.financialLevel.BackPaymentTownActivity;
import com.privovik.sts.function.statement.financialLevel.BranchBackPaymentActivity;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.BranchDynamicSalesReportActivity;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.BranchSalesCostReportActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.BranchAtmosphereReportActivity;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.BranchNewLocationsAddReportActivity;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    /**
     * Rows to show, held by reference as passed in. It may be null, in which case getItemCount
     * reports 0 rows.
     */
    private ArrayList<MainData> mData;
    private Context context;
    /**
     * Zero-based month: every use adds 1 to it, so 0 stands for the first month.
     */
    private int month;
    private int year;
    private long org_id;
    private String org_name;

    /**
     * Sent to three reports as is_end 1 when true and 0 when false. The "销售达成" case uses it to
     * choose between two activities.
     */
    private boolean isCanOrg = false;
   /**
    * Forwarded unchanged as the isEndTime boolean to every report except the "氛围店" one.
    */
   private boolean isEnd = false;
    /**
     * Both range strings are computed once in the constructor, so a different year or month needs
     * a new adapter.
     */
    private String start_time;
    private String end_time;

    public MainAdapter(Context context, ArrayList<MainData> mData, boolean isCanOrg, int year, int month,long org_id, String org_name,boolean isEnd) {
        this.year = year;
        this.month = month;
        this.org_id = org_id;
        this.org_name = org_name;
        this.mData = mData;
        this.context = context;
        this.isCanOrg = isCanOrg;
        this.isEnd = isEnd;
        // Start of the range is the first day of the selected year ("YYYY-01-01"), taken
        // from the year argument.
        start_time = year + "-01-01";
        // Adds 1 to the month and pads it to two digits (month 2 gives "03", month 10 gives "11")
        // to build the first day of that month. The "end_time" entry of the map TimeUtil returns
        // for that day is then cast to a String.
        end_time = (String) TimeUtil.getFirstAndLastDay(year + "-" + ((month < 9) ? "0" + (month + 1) : (month + 1 + "")) + "-01").get("end_time");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.main_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so bindData is not called while mData is null.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holder for one category row. As an inner class it reads the adapter's year, month,
     * organisation and flags directly when building report intents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.main_finance_hint_tv)
        TextView hintTv;
        @InjectView(R.id.main_finance_rv)
        RecyclerView mRv;
        @InjectView(R.id.main_item_name_tv)
        TextView itemNameTv;
        @InjectView(R.id.main_item_english_name_tv)
        TextView itemEnglishNameTv;
        private MainItemAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Visibility is reset before anything else because holders are recycled. Without this, a
         * row whose category has no items could keep the list shown for an earlier row.
         */
        public void bindData(int position) {
            final MainData data = mData.get(position);
            hintTv.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            itemNameTv.setText(data.getItem_name());
            itemEnglishNameTv.setText(data.getItem_english_name());
            // Only a non-null, non-empty item_info list replaces the hint with the nested list. A
            // fresh layout manager and MainItemAdapter are created on every bind, over the same
            // list the click listener reads, so smallPosition indexes the tapped index bean.
            if(data.getItem_info() != null && data.getItem_info().size() != 0) {
                hintTv.setVisibility(View.GONE);
                mRv.setVisibility(View.VISIBLE);
                mRv.setLayoutManager(new LinearLayoutManager(context));
                adapter = new MainItemAdapter(context, data.getItem_info());
                // open the report that matches the clicked index
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int smallPosition) {
                        // An index name that matches no case falls to default and opens nothing.
                        switch (data.getItem_info().get(smallPosition).getIndex_name()) {
                            case "终端动销":
                                // mIntent and bundle are declared here but stay in scope for the
                                // later cases, because all cases share one switch block. Each
                                // later case assigns them before use.
                                Intent mIntent = null;
                                Bundle bundle = null;
                                mIntent = new Intent(context, BranchDynamicSalesReportActivity.class);
                                bundle = new Bundle();
                                bundle.putString("year", year + "");
                                // Months are sent here as zero-padded two-digit strings, so month
                                // 0 becomes "01".
                                bundle.putString("month", (month < 9) ? "0" + (month + 1) : (month + 1 + ""));
                                // points is -1 only for this report; the other reports that send
                                // it use 0.
                                bundle.putInt("points", -1);
                                bundle.putInt("orgs", (int) org_id);
                                bundle.putInt("typeDay", 1);
                                bundle.putString("mName", org_name);
                                bundle.putString("start_time",start_time);
                                bundle.putString("end_time",end_time);
                                bundle.putBoolean("isEndTime",isEnd);
                               if (isCanOrg) {
                                   bundle.putInt("is_end", 1);
                               }else {
                                   bundle.putInt("is_end", 0);
                               }
                                mIntent.putExtras(bundle);
                                context.startActivity(mIntent);
                                break;

                            case "费用使用":
                                mIntent = new Intent(context, BranchSalesCostReportActivity.class);
                                bundle = new Bundle();
                                bundle.putString("year", year + "");
                                // Unlike the other reports, month goes in as a plain int (month 0
                                // becomes 1), and the organisation name uses the key "name"
                                // instead of "mName".
                                bundle.putInt("month", (month + 1));
                                bundle.putInt("points", 0);
                                bundle.putInt("orgs", (int) org_id);
                                bundle.putInt("typeDay", 1);
                                bundle.putString("name", org_name);
                                bundle.putString("start_time",start_time);
                                bundle.putString("end_time",end_time);
                                bundle.putBoolean("isEndTime",isEnd);
                               if (isCanOrg) {
                                   bundle.putInt("is_end", 1);
                               }else {
                                   bundle.putInt("is_end", 0);
                               }
                                mIntent.putExtras(bundle);
                                context.startActivity(mIntent);
                                break;

                            case "销售达成":
                                // This report gets no typeDay, is_end or name. isCanOrg selects
                                // BranchBackPaymentActivity when true and BackPaymentTownActivity
                                // when false, and both branches send the same extras.
                                if (isCanOrg) {
                                    mIntent = new Intent(context, BranchBackPaymentActivity.class);
                                    bundle = new Bundle();
                                    bundle.putString("year", year + "");
                                    bundle.putString("month", (month < 9) ? "0" + (month + 1) : (month + 1 + ""));
                                    bundle.putInt("points", 0);
                                    bundle.putInt("orgs", (int) org_id);
                                    bundle.putString("start_time",start_time);
                                    bundle.putString("end_time",end_time);
                                    bundle.putBoolean("isEndTime",isEnd);
                                    mIntent.putExtras(bundle);
                                    context.startActivity(mIntent);
                                }else {
                                    Intent intent = new Intent(context, BackPaymentTownActivity.class);
                                    bundle = new Bundle();
                                    bundle.putString("year", year + "");
                                    bundle.putString("month", (month < 9) ? "0" + (month + 1) : (month + 1 + ""));
                                    bundle.putInt("points", 0);
                                    bundle.putInt("orgs", (int) org_id);
                                    bundle.putString("start_time",start_time);
                                    bundle.putString("end_time",end_time);
                                    bundle.putBoolean("isEndTime",isEnd);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                                break;

                            case "客户开发":
                                mIntent = new Intent(context, BranchNewLocationsAddReportActivity.class);
                                bundle = new Bundle();
                                bundle.putString("year", year + "");
                                bundle.putString("month", (month < 9) ? "0" + (month + 1) : (month + 1 + ""));
                                // This report and the next one read the organisation under
                                // "org_id", with mClickType 1 and "mOrgName", instead of "orgs"
                                // and "mName".
                                bundle.putInt("org_id", (int) org_id);
                                bundle.putInt("mClickType", 1);
                                bundle.putString("mOrgName", org_name);
                                bundle.putString("start_time",start_time);
                                bundle.putString("end_time",end_time);
                                bundle.putBoolean("isEndTime",isEnd);
                                if (isCanOrg) {
                                    bundle.putInt("is_end", 1);
                                }else {
                                    bundle.putInt("is_end", 0);
                                }
                                mIntent.putExtras(bundle);
                                context.startActivity(mIntent);
                                break;

                            case "氛围店":
                                // No start_time, end_time or isEndTime extras are sent to this
                                // report.
                                mIntent = new Intent(context, BranchAtmosphereReportActivity.class);
                                bundle = new Bundle();
                                bundle.putString("year", year + "");
                                bundle.putString("month", (month < 9) ? "0" + (month + 1) : (month + 1 + ""));
                                bundle.putInt("org_id", (int) org_id);
                                if (isCanOrg) {
                                    bundle.putInt("is_end", 1);
                                }else {
                                    bundle.putInt("is_end", 0);
                                }
                                bundle.putInt("mClickType", 1);
                                bundle.putString("mOrgName", org_name);
                                mIntent.putExtras(bundle);
                                context.startActivity(mIntent);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

                // The adapter is attached only after its listener is set. A row without items
                // keeps whatever adapter mRv last had, but the list stays hidden.
                mRv.setAdapter(adapter);
            }
        }
    }
}
