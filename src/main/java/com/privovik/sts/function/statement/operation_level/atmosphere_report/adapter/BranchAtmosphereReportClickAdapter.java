/*
 * Feeds a RecyclerView with rows of a branch atmosphere report, taken from one of three lists
 * chosen by mType: 1 for areas, 2 for people, 4 for customers. getItemCount sizes the list from
 * the list for the current type. Every row inflates one layout holding two sections, and bindData
 * shows one section and hides the other. The append methods grow or reset a list and redraw. For
 * types 1 and 2, each row's bar is scaled against the largest budget or real value in the whole
 * list, so every row depends on all entries.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.adapter;

import android.content.Context;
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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereItemReportPeople;
import com.privovik.sts.view.PercentageBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * desc   : 报表查看-网点气氛报表的适配器
 */
public class BranchAtmosphereReportClickAdapter extends RecyclerView.Adapter<BranchAtmosphereReportClickAdapter.BranchAtmosphereReportClickAdapterViewHolder> {

    private Context mContext;
    private ArrayList<BranchAtmosphereItemReportArea>       mBranchAtmosphereItemReportArea;
    private ArrayList<BranchAtmosphereItemReportPeople>     mBranchAtmosphereItemReportPeople;
    private ArrayList<BranchAtmosphereItemReportCustomer>   mBranchAtmosphereItemReportCustomer;
    /**
     * Both row sections call this on click without a null check, so it must be set before a row is
     * tapped.
     */
    private OnItemClickListener listener;
    /**
     * Selects both the list and the row section. It defaults to 0, which gives zero rows until
     * setThisType is called, and any value other than 1, 2 or 4 also gives zero rows.
     */
    private int mType;
    /**
     * Read only for area rows whose child org id is 0. If it was never set, string concatenation
     * shows the word null.
     */
    private String name;

    public void setmListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Changing the type does not notify the adapter, so the visible rows change only at the next
     * refresh, such as the one an append method triggers.
     */
    public void setThisType(int type){
        mType = type;
    }

    public void setThisName(String sName){
        name = sName;
    }

    /**
     * The lists are kept by reference, not copied, and any of them may be null; getItemCount then
     * counts zero rows for that type.
     */
    public BranchAtmosphereReportClickAdapter(Context mContext, ArrayList<BranchAtmosphereItemReportArea> mBranchAtmosphereItemReportArea, ArrayList<BranchAtmosphereItemReportPeople> mBranchAtmosphereItemReportPeople, ArrayList<BranchAtmosphereItemReportCustomer> mBranchAtmosphereItemReportCustomer) {
        this.mContext = mContext;
        this.mBranchAtmosphereItemReportArea = mBranchAtmosphereItemReportArea;
        this.mBranchAtmosphereItemReportPeople = mBranchAtmosphereItemReportPeople;
        this.mBranchAtmosphereItemReportCustomer = mBranchAtmosphereItemReportCustomer;
    }

    @Override
    public BranchAtmosphereReportClickAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all types, and viewType is ignored; bindData decides which section
        // shows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_branch_atmosphere_report_click_items01, parent, false);
        BranchAtmosphereReportClickAdapterViewHolder branchAtmosphereReportClickAdapterViewHolder = new BranchAtmosphereReportClickAdapterViewHolder(view);
        return branchAtmosphereReportClickAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(BranchAtmosphereReportClickAdapterViewHolder holder, int position) {
        // The holder reads mType and the lists from the adapter when it binds, so it always
        // reflects the current type.
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // For example, mType 3 falls through every branch and yields 0 rows.
        int itemCount = 0;

        if (mType == 1){
            if (mBranchAtmosphereItemReportArea != null){
                itemCount = mBranchAtmosphereItemReportArea.size();
            }
        }else if (mType == 2){
            if (mBranchAtmosphereItemReportPeople != null){
                itemCount = mBranchAtmosphereItemReportPeople.size();
            }
        }else if (mType == 4){
            if (mBranchAtmosphereItemReportCustomer != null){
                itemCount = mBranchAtmosphereItemReportCustomer.size();
            }
        }
        return itemCount;
    }

    //追加数据；传入null时清空已有数据
    public ArrayList<BranchAtmosphereItemReportArea> setBranchnewLocationAddArea(ArrayList<BranchAtmosphereItemReportArea> data) {
        // The list is created first so that addAll has a target. The returned list is the
        // adapter's own, so later changes the caller makes to it alter the rows. For example, 3
        // stored entries plus 2 passed in give 5 rows when mType is 1.
        if (mBranchAtmosphereItemReportArea == null) {
            mBranchAtmosphereItemReportArea = new ArrayList<>();
        }

        if (data == null) {
            // A fresh list replaces the old one, so a list passed to the constructor is no longer
            // shown by the adapter after this.
            mBranchAtmosphereItemReportArea = new ArrayList<>();
        } else {
            mBranchAtmosphereItemReportArea.addAll(data);
        }

        // The whole list redraws whatever the current type, because every bar's scale depends on
        // all entries.
        notifyDataSetChanged();

        return mBranchAtmosphereItemReportArea;
    }

    //追加数据；传入null时清空已有数据
    public ArrayList<BranchAtmosphereItemReportPeople> setBranchnewLocationAddPeople(ArrayList<BranchAtmosphereItemReportPeople> data) {
        // Works like the area version, for the list used when mType is 2.
        if (mBranchAtmosphereItemReportPeople == null) {
            mBranchAtmosphereItemReportPeople = new ArrayList<>();
        }

        if (data == null) {
            mBranchAtmosphereItemReportPeople = new ArrayList<>();
        } else {
            mBranchAtmosphereItemReportPeople.addAll(data);
        }

        notifyDataSetChanged();

        return mBranchAtmosphereItemReportPeople;
    }

    //追加数据；传入null时清空已有数据
    public ArrayList<BranchAtmosphereItemReportCustomer> setBranchnewLocationAddCustomer(ArrayList<BranchAtmosphereItemReportCustomer> data) {
        // Works like the area version, for the list used when mType is 4.
        if (mBranchAtmosphereItemReportCustomer == null) {
            mBranchAtmosphereItemReportCustomer = new ArrayList<>();
        }

        if (data == null) {
            mBranchAtmosphereItemReportCustomer = new ArrayList<>();
        } else {
            mBranchAtmosphereItemReportCustomer.addAll(data);
        }

        notifyDataSetChanged();

        return mBranchAtmosphereItemReportCustomer;
    }

    class BranchAtmosphereReportClickAdapterViewHolder extends RecyclerView.ViewHolder{

        /**
         * Rebuilt on every bind for types 1 and 2, holding the budget first and then the real
         * value, and handed to the bar.
         */
        private ArrayList<Double> respectTarget;

        //区域和员工的布局选项
        @InjectView(R.id.activity_branch_sales_report_click)
        LinearLayout linearLayout01;
        @InjectView(R.id.activity_branch_atmosphere_report_click_01)
        TextView mTextView01;
        @InjectView(R.id.activity_branch_atmosphere_report_click_02)
        TextView mTextView02;
        @InjectView(R.id.activity_branch_atmosphere_report_click_03)
        TextView mTextView03;
        @InjectView(R.id.activity_branch_atmosphere_report_click_pb01)
        PercentageBar mPercentageBar;

        //客户的布局选项
        @InjectView(R.id.activity_branch_atmosphere_report_click_items02)
        LinearLayout linearLayout02;
        @InjectView(R.id.activity_branch_atmosphere_report_click_items02_1)
        TextView mTextView01_2;
        @InjectView(R.id.activity_branch_atmosphere_report_click_items02_2)
        TextView mTextView02_2;
        @InjectView(R.id.activity_branch_atmosphere_report_click_items02_3)
        TextView mTextView03_2;
        @InjectView(R.id.activity_branch_atmosphere_report_click_items02_4)
        TextView mTextView04_2;


        public BranchAtmosphereReportClickAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position){

            // Customer rows show only the second section, while area and people rows share the
            // first.
            if (mType == 4){
                linearLayout02.setVisibility(View.VISIBLE);
                linearLayout02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, so the listener gets the
                        // position from that bind.
                        listener.onItemClick(v, position);
                    }
                });
                linearLayout01.setVisibility(View.GONE);
                // Pads one-digit ranks with spaces: positions 0 to 8 show " 1 " to " 9 ", and
                // position 9 shows "10".
                if (position < 9){
                    mTextView01_2.setText(" " + (position + 1) + " ");
                }else {
                    mTextView01_2.setText((position + 1) + "");
                }
                mTextView02_2.setText(mBranchAtmosphereItemReportCustomer.get(position).getPoint_name());
                mTextView03_2.setText(mBranchAtmosphereItemReportCustomer.get(position).getAddress());
                // Keeps the first ten characters of the time string. A string shorter than ten
                // characters throws StringIndexOutOfBoundsException.
                String m = mBranchAtmosphereItemReportCustomer.get(position).getTime().substring(0,10);
                mTextView04_2.setText(m);
            }else {
                linearLayout01.setVisibility(View.VISIBLE);
                linearLayout01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                linearLayout02.setVisibility(View.GONE);
                if (mType == 1){

                    // Both scans run over the whole list on every bind and start at 0, so negative
                    // values never raise the maximum. For example, reals {50, 120} and budgets
                    // {100, 80} give an allMax of 120.
                    double realMax = 0;
                    for (BranchAtmosphereItemReportArea org : mBranchAtmosphereItemReportArea){
                        if (org.getReal() > realMax){
                            realMax = org.getReal();
                        }
                    }
                    double budgetMax = 0;
                    for (BranchAtmosphereItemReportArea org : mBranchAtmosphereItemReportArea){
                        if (org.getBudget() > budgetMax){
                            budgetMax = org.getBudget();
                        }
                    }
                    double allMax = realMax > budgetMax ? realMax : budgetMax;

                    respectTarget = new ArrayList<>();
                    // Budget is added before real, so the bar gets two values in that order, and
                    // setTotalBarNum receives 2.
                    respectTarget.add(mBranchAtmosphereItemReportArea.get(position).getBudget());
                    respectTarget.add(mBranchAtmosphereItemReportArea.get(position).getReal());
                    mPercentageBar.setRespectTargetNum(respectTarget);
                    mPercentageBar.setTotalBarNum(respectTarget.size());
                    mPercentageBar.setIntType(1);
                    // The scale is 1.5 times the largest value; for example, an allMax of 120
                    // gives a max of 180.
                    mPercentageBar.setMax((float)(1.5 * allMax));
                    mPercentageBar.setBarWidth(40);
                    if (position < 9){
                        mTextView01.setText(" " + (position + 1) + " ");
                    }else {
                        mTextView01.setText((position + 1) + "");
                    }
                    // An entry with child org id 0 is labeled with the name from setThisName
                    // followed by (本部), instead of its own org name.
                    if (mBranchAtmosphereItemReportArea.get(position).getChild_org_id() == 0){
                        mTextView02.setText(name + "(本部)");
                    }else {
                        mTextView02.setText(mBranchAtmosphereItemReportArea.get(position).getOrg_name());
                    }
                    // A real value of 0 shows 0%, even when the budget is also 0. A budget of 0
                    // with a nonzero real shows 100%, which avoids the Infinity that a double
                    // division by zero would print. Otherwise, for example, real 45 and budget 60
                    // give "75.0%"; the pattern keeps one decimal and groups thousands, so 1234.56
                    // prints as "1,234.6".
                    if (mBranchAtmosphereItemReportArea.get(position).getReal() == 0) {
                        mTextView03.setText("0%");
                    }else if (mBranchAtmosphereItemReportArea.get(position).getBudget() == 0){
                        mTextView03.setText("100%");
                    }else {
                        mTextView03.setText((new DecimalFormat("#,##0.0")).format(mBranchAtmosphereItemReportArea.get(position).getReal()/mBranchAtmosphereItemReportArea.get(position).getBudget() * 100) + "%");
                    }
                }else if (mType == 2){
                    // Same scale computation as the area branch, over the people list.
                    double realMax = 0;
                    for (BranchAtmosphereItemReportPeople org : mBranchAtmosphereItemReportPeople){
                        if (org.getReal() > realMax){
                            realMax = org.getReal();
                        }
                    }
                    double budgetMax = 0;
                    for (BranchAtmosphereItemReportPeople org : mBranchAtmosphereItemReportPeople){
                        if (org.getBudget() > budgetMax){
                            budgetMax = org.getBudget();
                        }
                    }
                    double allMax = realMax > budgetMax ? realMax : budgetMax;

                    respectTarget = new ArrayList<>();
                    respectTarget.add(mBranchAtmosphereItemReportPeople.get(position).getBudget());
                    respectTarget.add(mBranchAtmosphereItemReportPeople.get(position).getReal());
                    mPercentageBar.setRespectTargetNum(respectTarget);
                    mPercentageBar.setTotalBarNum(respectTarget.size());
                    mPercentageBar.setIntType(1);
                    mPercentageBar.setMax((float)(1.5 * allMax));
                    mPercentageBar.setBarWidth(40);
                    if (position < 9){
                        mTextView01.setText(" " + (position + 1) + " ");
                    }else {
                        mTextView01.setText((position + 1) + "");
                    }
                    // The label joins the user name and role name with a dash.
                    mTextView02.setText(mBranchAtmosphereItemReportPeople.get(position).getUser_name() + "-" + mBranchAtmosphereItemReportPeople.get(position).getRole_name());

                    // Applies the same percentage rules as area rows: 0% for zero real, 100% for
                    // zero budget, otherwise the ratio to one decimal.
                    if (mBranchAtmosphereItemReportPeople.get(position).getReal() == 0) {
                        mTextView03.setText("0%");
                    }else if (mBranchAtmosphereItemReportPeople.get(position).getBudget() == 0){
                        mTextView03.setText("100%");
                    }else {
                        mTextView03.setText((new DecimalFormat("#,##0.0")).format(mBranchAtmosphereItemReportPeople.get(position).getReal()/mBranchAtmosphereItemReportPeople.get(position).getBudget() * 100) + "%");
                    }
                }
            }
        }
    }
}
