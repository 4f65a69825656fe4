/*
 * Feeds a RecyclerView list of ranked rows, each showing a rank, a name, a percentage and a
 * two-bar PercentageBar that compares a row's type_b_num with its type_num. The caller picks the
 * source with setThisType: type 1 reads the area list, type 3 reads the channel list, and any
 * other type shows no rows. onCreateViewHolder inflates one row layout, and onBindViewHolder hands
 * the position to the holder's bindData. bindData reads the shared lists, the name field and the
 * listener. The two set methods append new data to those lists and refresh the view.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchNewLocationsAddReportClickArea;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchNewLocationsAddReportClickChannel;
import com.privovik.sts.view.PercentageBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BranchNewLocationsAddReportClickAdapter extends RecyclerView.Adapter<BranchNewLocationsAddReportClickAdapter.BranchNewLocationsAddReportClickViewHolder> {

    private Context mContext;
    /**
     * Selects which list getItemCount and bindData read; it stays 0, meaning no rows, until
     * setThisType is called.
     */
    private int mType;
    private int mClickType;
    /**
     * The constructor keeps the caller's list objects themselves, so later appends through the set
     * methods also grow those lists.
     */
    private ArrayList<BranchNewLocationsAddReportClickArea> mBranchNewLocationsAddReportClickArea;
    private ArrayList<BranchNewLocationsAddReportClickChannel> mBranchNewLocationsAddReportClickChannel;
    /**
     * Must be set before a row is tapped, since the click handler calls it without a null check.
     */
    private OnItemClickListener listener;

    //本部名
    private String name;
    /**
     * Used in place of an area row's own name when that row's child_org_id is 0, so it should be
     * set before rows are bound.
     */
    public void setThisName(String name) {
        this.name = name;
    }

    public BranchNewLocationsAddReportClickAdapter(Context context, ArrayList<BranchNewLocationsAddReportClickArea> mBranchNewLocationsAddReportClickArea, ArrayList<BranchNewLocationsAddReportClickChannel> mBranchNewLocationsAddReportClickChannel) {
        mContext = context;
        this.mBranchNewLocationsAddReportClickArea = mBranchNewLocationsAddReportClickArea;
        this.mBranchNewLocationsAddReportClickChannel = mBranchNewLocationsAddReportClickChannel;
    }

    /**
     * Does not notify the adapter, so a type set after data is shown only takes effect on the next
     * refresh.
     */
    public void setThisType(int type, int clickType) {
        mType = type;
        mClickType = clickType;
    }

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BranchNewLocationsAddReportClickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_branch_new_locations_add_report_click_items, parent, false);
        BranchNewLocationsAddReportClickViewHolder branchNewLocationsAddReportClickViewHolder = new BranchNewLocationsAddReportClickViewHolder(view);
        return branchNewLocationsAddReportClickViewHolder;
    }

    @Override
    public void onBindViewHolder(BranchNewLocationsAddReportClickViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {

        // Counts come only from the list matching mType; a null list counts as no rows.
        if (mType == 1) {
            return mBranchNewLocationsAddReportClickArea == null ? 0 : mBranchNewLocationsAddReportClickArea.size();
        }
        if (mType == 3) {
            return mBranchNewLocationsAddReportClickChannel == null ? 0 : mBranchNewLocationsAddReportClickChannel.size();
        }
        return 0;

    }

    class BranchNewLocationsAddReportClickViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.activity_branch_new_locations_add_report_click_items01)
        LinearLayout linearLayout01;
        @InjectView(R.id.activity_branch_new_locations_add_report_click_items01_1)
        TextView mTextView01;
        @InjectView(R.id.activity_branch_new_locations_add_report_click_items01_2)
        TextView mTextView02;
        @InjectView(R.id.activity_branch_new_locations_add_report_click_items01_3)
        TextView mTextView03;
        @InjectView(R.id.activity_branch_new_locations_add_report_click_items01_4)
        PercentageBar mPercentageBar;

        /**
         * Rebuilt on every bind as [type_b_num, type_num] for the bound row and passed to the
         * PercentageBar as its bar values.
         */
        private ArrayList<Double> respectTarget;

        public BranchNewLocationsAddReportClickViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


        private void bindData(final int position) {

            // The listener is reattached on every bind, so a click reports the position this
            // holder currently shows.
            linearLayout01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });

            // AllNum and AllNum2 hold the largest of the two counts across the whole list, not
            // just this row, so every row's bars share one scale.
            double AllNum= 0;
            double AllNum2= 0;
            double MAX;

            if (mType == 1) {
                //区域
                for (BranchNewLocationsAddReportClickArea org : mBranchNewLocationsAddReportClickArea) {
                    if (org.getType_b_num() > AllNum) {
                        AllNum = org.getType_b_num();
                    }
                }
                //区域新增
                for (BranchNewLocationsAddReportClickArea org : mBranchNewLocationsAddReportClickArea) {
                    if (org.getType_num() > AllNum2) {
                        AllNum2 = org.getType_num();
                    }
                }
                // MAX is the larger of the two maxima. For example, list maxima of 10 for
                // type_b_num and 8 for type_num give a MAX of 10 and a bar maximum of 15, so the
                // largest value in the list sits at two thirds of the bar maximum.
                if (AllNum > AllNum2) {
                    MAX = AllNum;
                }else {
                    MAX = AllNum2;
                }
                respectTarget = new ArrayList<>();
                // The first entry is type_b_num and the second is type_num, the same order the
                // channel branch uses.
                respectTarget.add(mBranchNewLocationsAddReportClickArea.get(position).getType_b_num());
                respectTarget.add(mBranchNewLocationsAddReportClickArea.get(position).getType_num());
                mPercentageBar.setRespectTargetNum(respectTarget);
                mPercentageBar.setTotalBarNum(respectTarget.size());

                //设置状态
                mPercentageBar.setIntType(1);
                //设置矩形总数（基数）MAX*1.5
                mPercentageBar.setMax((float) (MAX*1.5));
                //设置柱子宽度
                mPercentageBar.setBarWidth(40);

                // Ranks 1 to 9 get a space on each side; position 9 onward shows as 10, 11 and so
                // on with no padding.
                if(position<9) {
                    mTextView01.setText(" " + (position + 1) + " ");
                }else {
                    mTextView01.setText(""+(position+1));
                }
                //本部单独处理
                if (mBranchNewLocationsAddReportClickArea.get(position).getChild_org_id() == 0) {
                    mTextView02.setText(name+"(本部)");
                }else {
                    mTextView02.setText(mBranchNewLocationsAddReportClickArea.get(position).getOrg_name());
                }
                // The percentage is type_num over type_b_num. A zero type_num shows 0% even when
                // type_b_num is also 0. Otherwise a zero type_b_num shows 100% instead of dividing
                // by zero. For example, 3 over 4 gives 75.0 and is formatted as 75.0%, with
                // grouping separators from 1,000 up.
                if(mBranchNewLocationsAddReportClickArea.get(position).getType_num()==0){
                    mTextView03.setText("0%");
                }else if(mBranchNewLocationsAddReportClickArea.get(position).getType_b_num()==0){
                    mTextView03.setText("100%");
                }else {
                    mTextView03.setText(new DecimalFormat("#,##0.0").format((mBranchNewLocationsAddReportClickArea.get(position).getType_num() / mBranchNewLocationsAddReportClickArea.get(position).getType_b_num() * 100)) + "%");
                }

            } else if (mType == 3) {

                //业态
                for (BranchNewLocationsAddReportClickChannel org : mBranchNewLocationsAddReportClickChannel) {
                    if (org.getType_num() > AllNum) {
                        AllNum = org.getType_num();
                    }
                }
                //业态新增
                for (BranchNewLocationsAddReportClickChannel org : mBranchNewLocationsAddReportClickChannel) {
                    if (org.getType_b_num() > AllNum2) {
                        AllNum2 = org.getType_b_num();
                    }
                }
                if (AllNum > AllNum2) {
                    MAX = AllNum;
                }else {
                    MAX = AllNum2;
                }
                respectTarget = new ArrayList<>();
                respectTarget.add(mBranchNewLocationsAddReportClickChannel.get(position).getType_b_num());
                respectTarget.add(mBranchNewLocationsAddReportClickChannel.get(position).getType_num());
                mPercentageBar.setRespectTargetNum(respectTarget);
                mPercentageBar.setTotalBarNum(respectTarget.size());

                //设置状态
                mPercentageBar.setIntType(1);
                //设置矩形总数（基数）MAX*1.5
                mPercentageBar.setMax((float) (MAX*1.5));
                //设置柱子宽度
                mPercentageBar.setBarWidth(40);

                if(position<9) {
                    mTextView01.setText(" " + (position + 1) + " ");
                }else {
                    mTextView01.setText(""+(position+1));
                }
                //取得业态字典值
                String m = App.getDictionaryItem("point_type", mBranchNewLocationsAddReportClickChannel.get(position).getPoint_type()).getValue();
                mTextView02.setText(m);
                if(mBranchNewLocationsAddReportClickChannel.get(position).getType_num()==0){
                    mTextView03.setText("0%");
                }else if(mBranchNewLocationsAddReportClickChannel.get(position).getType_b_num()==0){
                    mTextView03.setText("100%");
                }else {
                    mTextView03.setText(new DecimalFormat("#,##0.0").format((mBranchNewLocationsAddReportClickChannel.get(position).getType_num() / mBranchNewLocationsAddReportClickChannel.get(position).getType_b_num() * 100)) + "%");
                }
            }

        }


    }


    public ArrayList<BranchNewLocationsAddReportClickArea> setBranchnewLocationAddClickArea(ArrayList<BranchNewLocationsAddReportClickArea> mBranchNewLocationsAddReportClickArea) {
        // Appends to the current area list, creating it if absent; a null argument instead
        // replaces it with a new empty list, clearing the rows.
        if (this.mBranchNewLocationsAddReportClickArea == null) {
            this.mBranchNewLocationsAddReportClickArea = new ArrayList<>();
        }
        if (mBranchNewLocationsAddReportClickArea == null) {
            this.mBranchNewLocationsAddReportClickArea = new ArrayList<>();
        } else {
            this.mBranchNewLocationsAddReportClickArea.addAll(mBranchNewLocationsAddReportClickArea);
        }
        // Refreshes every row, which is needed because bindData recomputes the shared bar scale
        // from the whole list.
        notifyDataSetChanged();
        // Returns the adapter's own list, so changes the caller makes to it show up on the next
        // refresh.
        return this.mBranchNewLocationsAddReportClickArea;
    }

    public ArrayList<BranchNewLocationsAddReportClickChannel> setBranchnewLocationAddClickChannel(ArrayList<BranchNewLocationsAddReportClickChannel> mBranchNewLocationsAddReportClickChannel) {
        // Applies the same append-or-clear rule as the area setter to the channel list.
        if (this.mBranchNewLocationsAddReportClickChannel == null) {
            this.mBranchNewLocationsAddReportClickChannel = new ArrayList<>();
        }
        if (mBranchNewLocationsAddReportClickChannel == null) {
            this.mBranchNewLocationsAddReportClickChannel = new ArrayList<>();
        } else {
            this.mBranchNewLocationsAddReportClickChannel.addAll(mBranchNewLocationsAddReportClickChannel);
        }
        notifyDataSetChanged();
        return this.mBranchNewLocationsAddReportClickChannel;

    }
}
