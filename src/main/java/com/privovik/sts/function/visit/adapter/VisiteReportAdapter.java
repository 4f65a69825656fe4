/*
 * Backs the visit work report list using one row layout in several modes chosen by number. Modes 1
 * and 2 list point names from the number-delivery list. Mode 3 lists points from the time-detail
 * list with their end time and visit duration, and mode 4 lists points from the same list with a
 * visit count. Each setter appends its list, stores the mode and refreshes. getItemCount and
 * bindDate branch on the same number, so the mode must match the list that was filled.
 */
package com.privovik.sts.function.visit.adapter;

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
import com.privovik.sts.function.visit.bean.VisitReportNumberDelivery;
import com.privovik.sts.function.visit.bean.VisitReportTimeDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 拜访工作日报
 */
public class VisiteReportAdapter extends RecyclerView.Adapter<VisiteReportAdapter.VisiteReportViewHolder> {
    /**
     * Rows for modes 1 and 2.
     */
    private ArrayList<VisitReportNumberDelivery> mVisitReportNumberDelivery;
    /**
     * Rows for both mode 3 and mode 4.
     */
    private ArrayList<VisitReportTimeDetail> mVisitReportTimeDetail;
    private ArrayList<VisitReportTimeDetail> mVisitReportTimeNotDetail;
    private Context mContext;
    /**
     * Display mode. It starts at 0, which shows no rows until a setter supplies a mode.
     */
    private int number;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public VisiteReportAdapter(Context mContext, ArrayList<VisitReportNumberDelivery> mVisitReportNumberDelivery, ArrayList<VisitReportTimeDetail> mVisitReportTimeDetail) {
        this.mContext = mContext;
        this.mVisitReportNumberDelivery = mVisitReportNumberDelivery;
        this.mVisitReportTimeDetail = mVisitReportTimeDetail;
    }

    @Override
    public VisiteReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_visit_report_items, parent, false);
        VisiteReportViewHolder visiteReportViewHolder = new VisiteReportViewHolder(view);
        return visiteReportViewHolder;
    }

    @Override
    public void onBindViewHolder(VisiteReportViewHolder holder, final int position) {
        holder.bindDate(position);
    }

    @Override
    public int getItemCount() {
        //拜访次数明细
        if ((number == 1) | (number == 2)) {
            return mVisitReportNumberDelivery == null ? 0 : mVisitReportNumberDelivery.size();
        }
        if (number == 3) {
            //拜访时间明细
            return mVisitReportTimeDetail == null ? 0 : mVisitReportTimeDetail.size();
        } else if (number == 4) {
            return mVisitReportTimeDetail == null ? 0 : mVisitReportTimeDetail.size();
        }
        // Any mode other than 1 to 4, including the initial 0, gives an empty list.
        return 0;
    }

    /**
     * 拜访频次明细
     *
     * @param mVisitReportNumberDelivery
     * @return
     */
    public ArrayList<VisitReportNumberDelivery> setVisitReportNumberDelivery
    (ArrayList<VisitReportNumberDelivery> mVisitReportNumberDelivery, int number) {
        // Guarantees a list to append to. New items are appended, not swapped in, while a null
        // argument replaces the list with an empty one. For example, 2 existing rows plus 3 passed
        // in gives 5 rows, and passing null gives 0.
        if (this.mVisitReportNumberDelivery == null) {
            this.mVisitReportNumberDelivery = new ArrayList<>();
        }
        if (mVisitReportNumberDelivery == null) {
            this.mVisitReportNumberDelivery = new ArrayList<>();
        } else {
            this.mVisitReportNumberDelivery.addAll(mVisitReportNumberDelivery);
        }
        // The mode comes from this call, and it must be 1 or 2 for this list to be counted and
        // bound.
        this.number = number;
        notifyDataSetChanged();
        return this.mVisitReportNumberDelivery;
    }

    /**
     * 拜访时间明细
     *
     * @param mVisitReportTimeDetail
     * @return
     */
    public ArrayList<VisitReportTimeDetail> setVisitReportTimeDetail
    (ArrayList<VisitReportTimeDetail> mVisitReportTimeDetail, int number) {
        // Same append-or-clear rules as the number-delivery setter. Here the mode must be 3 or 4
        // for this list to show.
        if (this.mVisitReportTimeDetail == null) {
            this.mVisitReportTimeDetail = new ArrayList<VisitReportTimeDetail>();
        }
        if (mVisitReportTimeDetail == null) {
            this.mVisitReportTimeDetail = new ArrayList<>();
        } else {
            this.mVisitReportTimeDetail.addAll(mVisitReportTimeDetail);
        }
        this.number = number;
        notifyDataSetChanged();
        return this.mVisitReportTimeDetail;
    }

    class VisiteReportViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.fragment_visit_report_item01)
        TextView mTextview01;
        @InjectView(R.id.fragment_visit_report_item02)
        TextView mTextview02;
        @InjectView(R.id.fragment_visit_report_item03)
        TextView mTextview03;
        @InjectView(R.id.fragment_visit_report_item_lin1)
        LinearLayout mLinearLayout1;
        @InjectView(R.id.fragment_visit_report_item_lin2)
        LinearLayout mLinearLayout2;


        public VisiteReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindDate(final int position) {
            //拜访次数明细
            if (number == 1) {
                // Modes 1 and 2 show only the first section, holding a numbered point name.
                mLinearLayout1.setVisibility(View.VISIBLE);
                mLinearLayout2.setVisibility(View.GONE);
                // Rows are numbered from 1, so position 0 reads "1. " followed by the point name.
                mTextview01.setText((position + 1) + ". " + mVisitReportNumberDelivery.get(position).getPoint_name());

            } else if (number == 2) {
                mLinearLayout1.setVisibility(View.VISIBLE);
                mLinearLayout2.setVisibility(View.GONE);
                mTextview01.setText((position + 1) + ". " + mVisitReportNumberDelivery.get(position).getPoint_name());

            } else if (number == 3) {
                mLinearLayout1.setVisibility(View.GONE);
                mLinearLayout2.setVisibility(View.VISIBLE);
                mTextview02.setText((position + 1) + ". " + mVisitReportTimeDetail.get(position).getPoint_name());
                // A missing end time leaves the detail line blank. This also clears text left over
                // in a recycled holder.
                if (mVisitReportTimeDetail.get(position).getEnd_time() != null) {
                    // Characters 11 to 15 and 0 to 9 of the end time are shown. A string shorter
                    // than 16 characters makes substring throw StringIndexOutOfBoundsException.
                    String m = mVisitReportTimeDetail.get(position).getEnd_time().substring(11, 16);
                    // The visit time is truncated to whole minutes only for the branch choice and
                    // the hour split.
                    int l = (int) mVisitReportTimeDetail.get(position).getVisitTime();

                    if (l < 60) {
                        // Under 60 minutes, the raw value is formatted with "#,##0", which rounds
                        // and groups it, so 45 shows as "45分钟".
                        mTextview03.setText(mVisitReportTimeDetail.get(position).getEnd_time().substring(0, 10) + "  " + m + "  " + new DecimalFormat("#,##0").format(mVisitReportTimeDetail.get(position).getVisitTime()) + "分钟");
                    } else {
                        // At 60 or more, the minutes are split into hours and remaining minutes:
                        // 135 becomes 2 and 15, shown as "2小时15分钟".
                        int ll = l / 60;
                        int lll = l % 60;
                        mTextview03.setText(mVisitReportTimeDetail.get(position).getEnd_time().substring(0, 10) + "  " + m + "  " + ll + "小时" + lll + "分钟");
                    }
                } else {
                    mTextview03.setText("");
                }


            } else if (number == 4) {
                // Modes 3 and 4 show only the second section, holding the point name and a detail
                // line.
                mLinearLayout1.setVisibility(View.GONE);
                mLinearLayout2.setVisibility(View.VISIBLE);
                mTextview02.setText((position + 1) + ". " + mVisitReportTimeDetail.get(position).getPoint_name());
                // The number of non-visits for the point is shown followed by " 次".
                mTextview03.setText(mVisitReportTimeDetail.get(position).getPointNOVisitCount() + " 次");
            }


        }
    }

}
