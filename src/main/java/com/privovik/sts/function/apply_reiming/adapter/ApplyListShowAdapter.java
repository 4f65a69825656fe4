/*
 * Shows a RecyclerView list of applications, one row per ApplyModel, with a title, a creation time
 * and a coloured workflow-state label. setData swaps in a new list and redraws every row.
 * onBindViewHolder maps the numeric wf_state to a fixed label and colour, and forwards row clicks
 * to the listener set with setOnItemClickListener. MyViewHolder takes its views by injection when
 * it is constructed.
 */
package com.privovik.sts.function.apply_reiming.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.privovik.sts.function.apply_reiming.model.ApplyModel;

import java.util.ArrayList;

public class ApplyListShowAdapter extends RecyclerView.Adapter<ApplyListShowAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ApplyModel> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    public ApplyListShowAdapter(Context context, ArrayList<ApplyModel> applyModels) {
        mContext = context;
        mData = applyModels;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(ArrayList<ApplyModel> applyModels) {

        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null
        // after setData. The constructor stores its argument without this check.
        mData = applyModels == null ? new ArrayList<ApplyModel>() : applyModels;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_apply_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Guards against an empty list; with items present, the position RecyclerView passes is
        // within range.
        if (mData.size() > 0) {
            ApplyModel item = mData.get(position);

            holder.mName.setText("申请:" + item.getApply_title());
            holder.mTime.setText("时间:" + item.getCreate_time());

            String tv = "";
            // States 0 and 1 are pending or under review and use light blue, 2 (returned) and 4
            // (rejected) use red, and 3 (approved) uses green.
            switch (item.getWf_state()) {
                case 0:
                    tv = "待提交";
                    holder.mState.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 1:
                    tv = "审核中";
                    holder.mState.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 2:
                    tv = "打回修改";
                    holder.mState.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case 3:
                    tv = "审核通过";
                    holder.mState.setTextColor(Color.parseColor("#00960b"));
                    break;
                case 4:
                    tv = "审核拒绝";
                    holder.mState.setTextColor(Color.parseColor("#ff0000"));
                    break;
                // Any other state shows empty text and keeps the colour the reused holder last
                // had.
                default:
                    break;
            }
            holder.mState.setText(tv);

            // A new listener is set on each bind, replacing the one from the holder's previous
            // row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position captured at bind time is reported, together with the whole
                        // row view rather than the inner LinearLayout.
                        mListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_name)
        TextView mName;
        @InjectView(R.id.i_time)
        TextView mTime;
        @InjectView(R.id.i_state)
        TextView mState;
        @InjectView(R.id.i_apply_list_item)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
