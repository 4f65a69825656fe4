/*
 * Lists the visit points of one date inside a row of VisitNewInfoFragmentAdapter. Each row shows a
 * coloured dot and status label chosen from the point's type and end time, then the point name,
 * its address and a progress count. A click on the row container goes to the listener from
 * setmListener along with the row position. The outer adapter builds one instance per date group
 * and decides what that click opens.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitNewInfoListData;

import java.util.ArrayList;

public class VisitNewInfoTwoFragmentAdapter extends RecyclerView.Adapter<VisitNewInfoTwoFragmentAdapter.VisitNewInfoTwoFragmentViewHolder> {

    private Context context;
    /**
     * Held by reference from the outer group's data; null shows no rows.
     */
    private ArrayList<VisitNewInfoListData.TimeListBean.ListBean> mList;
    private OnItemClickListener listener;

    public VisitNewInfoTwoFragmentAdapter(Context context, ArrayList<VisitNewInfoListData.TimeListBean.ListBean> mList) {

        this.context = context;
        this.mList = mList;

    }

    /**
     * Must be set before a row can be clicked, because the click handler calls this listener
     * directly.
     */
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VisitNewInfoTwoFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new VisitNewInfoTwoFragmentViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_new_in_fo_two_fragment_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final VisitNewInfoTwoFragmentViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class VisitNewInfoTwoFragmentViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_info_item_logo_img)
        ImageView img;
        @InjectView(R.id.visit_info_item_logo_tv)
        TextView logo;
        @InjectView(R.id.visit_info_item_point_name)
        TextView name;
        @InjectView(R.id.visit_info_item_state_stu)
        TextView stu;
        @InjectView(R.id.visit_info_item_job)
        TextView job;
        @InjectView(R.id.visit_info_item_info_tv)
        TextView info;
        @InjectView(R.id.visit_info_item_start_tv)
        TextView startVisit;
        @InjectView(R.id.visit_new_info_two_fragment_linear)
        LinearLayout mLinearLayout;

        public VisitNewInfoTwoFragmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final VisitNewInfoListData.TimeListBean.ListBean data = mList.get(position);

            // Passes the position captured at bind time, which the outer handler uses to index the
            // same group's list.
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);

                }
            });
            // Type 0 shows a red dot with the unvisited label. Type 1 shows green with the
            // in-progress label while the end time is empty, and blue with the visited label once
            // it is set. Any other type leaves the dot and label as the last bind left them.
            switch (data.getType()) {
                case 0:
                    //未拜访
                    img.setImageResource(R.drawable.round_red_bg);
                    logo.setText("未拜访");
                    break;
                case 1:
                    if (TextUtils.isEmpty(data.getEnd_time())) {
                        //拜访中
                        logo.setText("拜访中");

                        img.setImageResource(R.drawable.round_green_bg);
                    } else {
                        //已拜访
                        logo.setText("已拜访");

                        img.setImageResource(R.drawable.round_blue_bg);
                    }
                    break;
            }
            // The name and address are set for every type, whatever branch the switch took.
            name.setText(data.getPoint_name());
            job.setText(" " + data.getAddress());

            // Progress is new_move over a fixed 6, e.g. new_move 3 shows "3/ 6". For type 0 the
            // text is cleared.
            if (data.getType() != 0) {
                stu.setText(data.getNew_move() + "/ 6");
            } else {
                stu.setText("");
            }
        }
    }
}
