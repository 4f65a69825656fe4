/*
 * Feeds a RecyclerView with one of four report lists, chosen by a type code, and fills each row of
 * one shared layout from that list. The caller sets the type, the branch name and a click
 * listener, then supplies data through the constructor or the append methods, which call
 * notifyDataSetChanged. Types 1 to 3 show a two-bar PercentageBar, scaled against the largest
 * value in the whole list, plus a completion percentage. Type 4 shows a text row with a number,
 * name, address and date. The item count and the binding both read the same type field, so it must
 * be set before the list is shown.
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

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportChannel;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportCustomer;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.bean.BranchAtmosphereReportPeople;
import com.privovik.sts.view.PercentageBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BranchAtmosphereReportAdapter extends RecyclerView.Adapter<BranchAtmosphereReportAdapter.BranchAtmosphereReportViewHolder> {

    private Context mContext;
    /**
     * All four lists are held at once; only the one matching mType is counted and bound, and the
     * others stay untouched.
     */
    private ArrayList<BranchAtmosphereReportArea> mBranchAtmosphereReportArea;
    private ArrayList<BranchAtmosphereReportPeople> mBranchAtmosphereReportPeople;
    private ArrayList<BranchAtmosphereReportChannel> mBranchAtmosphereReportChannel;
    private ArrayList<BranchAtmosphereReportCustomer> mBranchAtmosphereReportCustomer;
    /**
     * 1 selects the area list, 2 the people list, 3 the channel list and 4 the customer list. It
     * starts at 0, for which getItemCount returns 0 and no row appears.
     */
    private int mType;
    /**
     * Used only for type 1 rows whose child org id is 0; if it was never set, string concatenation
     * prints "null".
     */
    private String name;
    /**
     * Every row click calls this with no null check, so it must be set before rows can be tapped.
     */
    private OnItemClickListener listener;
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Does not notify the adapter itself; the new type takes effect at the next notify or layout
     * pass.
     */
    public void setThisType(int type){
        this.mType=type;
    }
    public void setThisName(String name){
        this.name=name;
    }

    /**
     * Keeps the caller's lists by reference; any of them may be null, which getItemCount treats as
     * empty.
     */
    public BranchAtmosphereReportAdapter(Context mContext, ArrayList<BranchAtmosphereReportArea> atmosphereReport1, ArrayList<BranchAtmosphereReportPeople> atmosphereReport2, ArrayList<BranchAtmosphereReportChannel> atmosphereReport3, ArrayList<BranchAtmosphereReportCustomer> atmosphereReport4) {
        this.mContext = mContext;
        this.mBranchAtmosphereReportArea = atmosphereReport1;
        this.mBranchAtmosphereReportPeople = atmosphereReport2;
        this.mBranchAtmosphereReportChannel = atmosphereReport3;
        this.mBranchAtmosphereReportCustomer = atmosphereReport4;
    }

    @Override
    public BranchAtmosphereReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever viewType is; bindData then hides one of its
        // two blocks.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_branch_atmosphere_report_items01, parent, false);

        BranchAtmosphereReportViewHolder atmosphereReportViewHolder = new BranchAtmosphereReportViewHolder(view);

        return atmosphereReportViewHolder;
    }

    @Override
    public void onBindViewHolder(BranchAtmosphereReportViewHolder holder, int position) {

        // Binding is left to the holder because it reads adapter state (type, lists, name,
        // listener) directly.
        holder.bindData(position);
    }
    @Override
    public int getItemCount() {

        int size = 0;

        // Only the list that matches mType is counted; an unknown type or a null list gives 0.
        if (mType == 1) {
            if(mBranchAtmosphereReportArea != null)
                size = mBranchAtmosphereReportArea.size();
        } else if (mType == 2) {
            if(mBranchAtmosphereReportPeople != null)
                size = mBranchAtmosphereReportPeople.size();
        } else if (mType == 3) {
            if(mBranchAtmosphereReportChannel != null)
                size = mBranchAtmosphereReportChannel.size();
        }else if (mType == 4) {
            if(mBranchAtmosphereReportCustomer != null)
                size = mBranchAtmosphereReportCustomer.size();
        }
        return size;
    }

    /**
     * Appends to the stored list rather than replacing it, so repeated calls accumulate rows; null
     * discards the current rows by swapping in a new empty list. The adapter's own list is
     * returned, and a list passed to the constructor is grown in place by addAll.
     */
    public ArrayList<BranchAtmosphereReportArea> setBranchnewLocationAddArea(ArrayList<BranchAtmosphereReportArea> indicatorDatas) {
        // Gives addAll a target when the constructor received null.
        if (mBranchAtmosphereReportArea == null) mBranchAtmosphereReportArea = new ArrayList<>();
        if (indicatorDatas == null) {
            mBranchAtmosphereReportArea = new ArrayList<>();
        } else {
            mBranchAtmosphereReportArea.addAll(indicatorDatas);
        }
        notifyDataSetChanged();
        return mBranchAtmosphereReportArea;
    }

    /**
     * Same append-or-clear rule as the area method, for the people list.
     */
    public ArrayList<BranchAtmosphereReportPeople> setBranchnewLocationAddPeople(ArrayList<BranchAtmosphereReportPeople> indicatorDatas) {
        if (mBranchAtmosphereReportPeople == null) mBranchAtmosphereReportPeople = new ArrayList<>();
        if (indicatorDatas == null) {
            mBranchAtmosphereReportPeople = new ArrayList<>();
        } else {
            mBranchAtmosphereReportPeople.addAll(indicatorDatas);
        }
        notifyDataSetChanged();
        return mBranchAtmosphereReportPeople;
    }

    /**
     * Same append-or-clear rule, for the channel list.
     */
    public ArrayList<BranchAtmosphereReportChannel> setBranchnewLocationAddChannnel(ArrayList<BranchAtmosphereReportChannel> indicatorDatas) {
        if (mBranchAtmosphereReportChannel == null) mBranchAtmosphereReportChannel = new ArrayList<>();
        if (indicatorDatas == null) {
            mBranchAtmosphereReportChannel = new ArrayList<>();
        } else {
            mBranchAtmosphereReportChannel.addAll(indicatorDatas);
        }
        notifyDataSetChanged();
        return mBranchAtmosphereReportChannel;
    }
    /**
     * Same append-or-clear rule, for the customer list.
     */
    public ArrayList<BranchAtmosphereReportCustomer> setBranchnewLocationAddCustomer(ArrayList<BranchAtmosphereReportCustomer> indicatorDatas) {
        if (mBranchAtmosphereReportCustomer == null) mBranchAtmosphereReportCustomer = new ArrayList<>();
        if (indicatorDatas == null) {
            mBranchAtmosphereReportCustomer = new ArrayList<>();
        } else {
            mBranchAtmosphereReportCustomer.addAll(indicatorDatas);
        }
        notifyDataSetChanged();
        return mBranchAtmosphereReportCustomer;
    }

    /**
     * Non-static inner class, so bindData can read the adapter's type, lists, name and listener
     * without passing them in.
     */
    class BranchAtmosphereReportViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.activity_branch_sales_report)
        LinearLayout linearLayout01;
        @InjectView(R.id.activity_branch_atmosphere_report_01)
        TextView mTextView01;
        @InjectView(R.id.activity_branch_atmosphere_report_02)
        TextView mTextView02;
        @InjectView(R.id.activity_branch_atmosphere_report_03)
        TextView mTextView03;
        @InjectView(R.id.activity_branch_atmosphere_report_pb01)
        PercentageBar mPercentageBar;
        @InjectView(R.id.activity_branch_atmosphere_report_items02)
        LinearLayout linearLayout02;
        @InjectView(R.id.activity_branch_atmosphere_report_items02_1)
        TextView mTextView01_2;
        @InjectView(R.id.activity_branch_atmosphere_report_items02_2)
        TextView mTextView02_2;
        @InjectView(R.id.activity_branch_atmosphere_report_items02_3)
        TextView mTextView03_2;
        @InjectView(R.id.activity_branch_atmosphere_report_items02_4)
        TextView mTextView04_2;

        public BranchAtmosphereReportViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields from itemView; bindData uses them, so this has to run in
            // the constructor.
            ButterKnife.inject(this, itemView);
        }
        /**
         * Rebuilt on every bind with the budget value first and the real value second.
         */
        private ArrayList<Double> respectTarget;
        private void bindData(final int position) {
            // Type 4 shows the second block and hides the first. Visibility is set both ways on
            // every bind because holders are recycled.
            if (mType == 4) {
                linearLayout02.setVisibility(View.VISIBLE);
                // Reports the position captured at this bind; the append methods call
                // notifyDataSetChanged, so rows are rebound with current positions.
                linearLayout02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.onItemClick(view, position);
                    }
                });
                linearLayout01.setVisibility(View.GONE);
                // Pads one-digit numbers with spaces: position 0 shows " 1 ", while position 9
                // shows "10".
                if(position<9){
                    mTextView01_2.setText(" "+(position+1)+" ");
                }else{
                    mTextView01_2.setText(""+(position+1));
                }
                mTextView02_2.setText(mBranchAtmosphereReportCustomer.get(position).getPoint_name());

                mTextView03_2.setText(mBranchAtmosphereReportCustomer.get(position).getAddress());
                String d=mBranchAtmosphereReportCustomer.get(position).getTime();
                // Keeps the first ten characters of the time string; a null or shorter value
                // throws while the row binds.
                String da = d.substring(0,10);
                mTextView04_2.setText(da);

            } else {
                linearLayout01.setVisibility(View.VISIBLE);
                linearLayout01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.onItemClick(view, position);
                    }
                });
                linearLayout02.setVisibility(View.GONE);
                if (mType == 1) {

                    // Scans the whole list on every bind for the largest real value and the
                    // largest budget, both floored at 0.
                    double one=0.0;
                    for(BranchAtmosphereReportArea org:mBranchAtmosphereReportArea){
                        if(org.getReal()>one) {
                            one = org.getReal();
                        }
                    }
                    double two=0.0;
                    for(BranchAtmosphereReportArea org:mBranchAtmosphereReportArea){
                        if(org.getBudget()>two) {
                            two = org.getBudget();
                        }
                    }
                    // The larger of the two peaks sets the scale for every row, so bars stay
                    // comparable across the list.
                    double three=one>two?one:two;

                    respectTarget = new ArrayList<>();
                    // Budget first, real second; the bar count below comes from this list's size,
                    // 2.
                    respectTarget.add(mBranchAtmosphereReportArea.get(position).getBudget());
                    respectTarget.add(mBranchAtmosphereReportArea.get(position).getReal());
                    mPercentageBar.setRespectTargetNum(respectTarget);
                    mPercentageBar.setTotalBarNum(respectTarget.size());
                    mPercentageBar.setIntType(1);
                    // Maximum is 1.5 times the peak, so the tallest bar fills two thirds of the
                    // range. For example, reals 80 and 120 with budgets 100 and 90 give one=120,
                    // two=100, three=120 and a maximum of 180.
                    mPercentageBar.setMax((float) (three*1.5));
                    mPercentageBar.setBarWidth(40);
                    if(position<9){
                        mTextView01.setText(" "+(position+1)+" ");
                    }else{
                        mTextView01.setText(""+(position+1));
                    }
                    // A child org id of 0 shows the name from setThisName with a fixed suffix in
                    // place of the org name.
                    if(mBranchAtmosphereReportArea.get(position).getChild_org_id()==0) {
                        mTextView02.setText(name+"(本部)");
                    }else{
                        mTextView02.setText(mBranchAtmosphereReportArea.get(position).getOrg_name());
                    }
                    // Zero real reads 0% even when budget is also 0, and zero budget with nonzero
                    // real reads 100%, so the division never gets a 0 divisor. Otherwise real 45
                    // over budget 60 gives "75.0%", and 12345 over 10 gives "123,450.0%" from the
                    // grouping pattern.
                    if(mBranchAtmosphereReportArea.get(position).getReal()==0){
                        mTextView03.setText("0%");
                    }else if(mBranchAtmosphereReportArea.get(position).getBudget()==0){
                        mTextView03.setText("100%");
                    }else{
                        mTextView03.setText(new DecimalFormat("#,##0.0").format(mBranchAtmosphereReportArea.get(position).getReal()/mBranchAtmosphereReportArea.get(position).getBudget()*100)+"%");
                    }

                } else if (mType == 2) {

                    // Same scaling as the area rows, over the people list.
                    double one1=0.0;
                    for(BranchAtmosphereReportPeople org:mBranchAtmosphereReportPeople){
                        if(org.getReal()>one1) {
                            one1 = org.getReal();
                        }
                    }
                    double two1=0.0;
                    for(BranchAtmosphereReportPeople org:mBranchAtmosphereReportPeople){
                        if(org.getBudget()>two1) {
                            two1 = org.getBudget();
                        }
                    }
                    double three1=one1>two1?one1:two1;

                    respectTarget = new ArrayList<>();
                    respectTarget.add(mBranchAtmosphereReportPeople.get(position).getBudget());
                    respectTarget.add(mBranchAtmosphereReportPeople.get(position).getReal());
                    mPercentageBar.setRespectTargetNum(respectTarget);
                    mPercentageBar.setTotalBarNum(respectTarget.size());
                    mPercentageBar.setIntType(1);
                    mPercentageBar.setMax((float) (three1 * 1.5));
                    mPercentageBar.setBarWidth(40);
                    if(position<9){
                        mTextView01.setText(" "+(position+1)+" ");
                    }else{
                        mTextView01.setText(""+(position+1));
                    }
                    // User name and role name are joined by a hyphen.
                    mTextView02.setText(mBranchAtmosphereReportPeople.get(position).getUser_name()+"-"+mBranchAtmosphereReportPeople.get(position).getRole_name());
                    // Same percentage rules as the area rows.
                    if(mBranchAtmosphereReportPeople.get(position).getReal()==0){
                        mTextView03.setText("0%");
                    }else if(mBranchAtmosphereReportPeople.get(position).getBudget()==0){
                        mTextView03.setText("100%");
                    }else{
                        mTextView03.setText(new DecimalFormat("#,##0.0").format(mBranchAtmosphereReportPeople.get(position).getReal()/mBranchAtmosphereReportPeople.get(position).getBudget()*100)+"%");
                    }
                } else if (mType == 3) {
                    // Same scaling, with num as the real value and budget_num as the target.
                    double one2=0.0;
                    for(BranchAtmosphereReportChannel org:mBranchAtmosphereReportChannel){
                        if(org.getNum()>one2) {
                            one2 = org.getNum();
                        }
                    }
                    double two2=0.0;
                    for(BranchAtmosphereReportChannel org:mBranchAtmosphereReportChannel){
                        if(org.getBudget_num()>two2) {
                            two2 = org.getBudget_num();
                        }
                    }
                    double three2=one2>two2?one2:two2;

                    respectTarget = new ArrayList<>();
                    // Budget_num goes first and num second, matching the order used for the other
                    // types.
                    respectTarget.add(mBranchAtmosphereReportChannel.get(position).getBudget_num());
                    respectTarget.add(mBranchAtmosphereReportChannel.get(position).getNum());
                    mPercentageBar.setRespectTargetNum(respectTarget);
                    mPercentageBar.setTotalBarNum(respectTarget.size());
                    mPercentageBar.setIntType(1);
                    mPercentageBar.setMax((float) (three2 * 1.5));
                    mPercentageBar.setBarWidth(40);
                    if(position<9){
                        mTextView01.setText(" "+(position+1)+" ");
                    }else{
                        mTextView01.setText(""+(position+1));
                    }
                    // Looks up the display text for this point type in the app dictionary under
                    // the "point_type" key; getValue is called on the result directly.
                    String value = App.getDictionaryItem("point_type", mBranchAtmosphereReportChannel.get(position).getPoint_type()).getValue();
                    mTextView02.setText(value);
                    // Same percentage rules, with num divided by budget_num.
                    if(mBranchAtmosphereReportChannel.get(position).getNum()==0){
                        mTextView03.setText("0%");
                    }else if(mBranchAtmosphereReportChannel.get(position).getBudget_num()==0){
                        mTextView03.setText("100%");
                    }else{
                        mTextView03.setText(new DecimalFormat("#,##0.0").format(mBranchAtmosphereReportChannel.get(position).getNum()/mBranchAtmosphereReportChannel.get(position).getBudget_num()*100)+"%");
                    }
                }
            }
        }
    }
}
