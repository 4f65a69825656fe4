/*
 * Drives a RecyclerView of point summaries: each row is inflated from i_point_list, then filled
 * with the name, address and a status label coloured by workflow state. The adapter reads the list
 * it was built with or the one swapped in by setData, which also redraws every row; a null list
 * shows zero rows. Click and long-click on a row's layout go to the listener with the bound
 * position, but only for rows bound while a listener was set.
 */
package com.privovik.sts.function.screentone_manage;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.PointList;
import com.privovik.sts.utils.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * 网点list的adpater
 */
public class PointListAdapter extends RecyclerView.Adapter<PointListAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<PointList> mData;

    private OnItemClickListener mListener;


    public PointListAdapter(Context mContext, ArrayList<PointList> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_point_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // getItemCount reports 0 for a null list, so this guard only matters if a bind happens
        // anyway.
        if (null != mData) {
            PointList point = mData.get(position);
            holder.mName.setText("名称:" + point.getPoint_name());

            holder.mSite.setText("地\t\t\t址:" + point.getAddress());

            // Any wf_state outside 0 to 4 leaves the label empty and sets no colour, so a recycled
            // row keeps the colour from its last bind.
            String state = "";
            switch (point.getWf_state()) {
                case 0:
                    state = "未开启";
                    holder.mShare.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case 1:
                    state = "审核中";
                    holder.mShare.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 2:
                    state = "打回修改";
                    holder.mShare.setTextColor(Color.parseColor("#ff0000"));
                    break;
                // Label stays empty unless share_point_id is above 0 and is_share equals the
                // stored user's id; for example share_point_id 5, is_share 12 and user id 12 shows
                // 共享网点.
                case 3:
                    state = "";
                    holder.mShare.setTextColor(Color.parseColor("#28d4fc"));
                    if (point.getShare_point_id() > 0L && point.getIs_share() == SharedPreferencesUtil.getUserInfo().getId()) {
                        state = "共享网点";
                    }
                    break;
                case 4:
                    state = "审核拒绝";
                    holder.mShare.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }

            holder.mShare.setText(state);

            // Handlers are attached only when a listener exists at bind time; rows bound before
            // setOnItemClickListener get none until they are bound again.
            if (mListener != null) {
                holder.mLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onItemClick(holder.itemView, position);
                    }
                });
                holder.mLl.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mListener.onItemLongClick(holder.itemView, position);
                        // Returning true marks the long press as consumed, so a plain click does
                        // not also fire.
                        return true;
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the given list by reference; notifyDataSetChanged makes the RecyclerView rebind all
     * rows from it.
     */
    public void setData(ArrayList<PointList> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.i_point_list_name)
        TextView mName;
        @InjectView(R.id.i_point_list_site)
        TextView mSite;
        @InjectView(R.id.i_point_list_share)
        Button mShare;
        @InjectView(R.id.i_point_list_ll)
        RelativeLayout mLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four @InjectView fields through the generated injector; the views must
            // exist in the row layout.
            ButterKnife.inject(this, itemView);
        }
    }
}
