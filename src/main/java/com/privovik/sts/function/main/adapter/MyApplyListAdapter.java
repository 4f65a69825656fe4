/*
 * Shows a list of ApplyData entries. Each row gives a flow name looked up in the app dictionary, a
 * summary line, a coloured badge counting days since creation, and a state label shown only for
 * one workflow state. Taps on a row's container go to an optional OnItemClickListener with the
 * row's position, and removeData empties the list.
 */
package com.privovik.sts.function.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.main.bean.ApplyData;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.view.RoundView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/*
* 审批列表适配器
* */
public class MyApplyListAdapter extends RecyclerView.Adapter<MyApplyListAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<ApplyData> mData;

    public MyApplyListAdapter(Context context, ArrayList<ApplyData> mData) {
        mContext = context;
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.commission_i, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Guards against mData having been set to null by removeData. getItemCount already returns
        // 0 in that case, so binding normally does not reach here with null.
        if (mData != null) {
            final ApplyData process = mData.get(position);
            // The state label is hidden first because holders are recycled; it is shown again only
            // when wf_state is 2.
            holder.stateTv.setVisibility(View.GONE);
            // The display name comes from the "flowname" dictionary entry keyed by the row's
            // table_name, and string concatenation turns its value into text.
            holder.mTxName.setText("" + App.getDictionaryItem("flowname", process.getTable_name()).getValue());
            // An empty memo is replaced by "无" after the "概要:" prefix.
            holder.mTxMessage.setText("概要:" + (StringUtil.isEmpty(process.getMemo()) ? "无" : process.getMemo()));

            String start_time = "";
            // If create_time is null or shorter than ten characters, the exception is printed and
            // start_time stays the empty string passed to TimeUtil below.
            try {
                start_time = process.getCreate_time().substring(0, 10) + process.getCreate_time().substring(10);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 时间差
            int differenceDay = (int) TimeUtil.getTimeDifferenceDay(start_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // The day difference is measured against the current time formatted as yyyy-MM-dd
            // HH:mm:ss and cast to int. A difference of 0 gives the blue "今天" badge, and any other
            // value shows the count in red, so 3 gives "3天".
            if (differenceDay == 0) {
                holder.customView.setColor("#78a4f4");
                holder.customView.setText("今天");
            } else {
                holder.customView.setColor("#ff9090");
                holder.customView.setText(differenceDay + "天");
            }
            if (process.getWf_state() == 2) {
                holder.stateTv.setVisibility(View.VISIBLE);
            }

            // Clicks are taken on the inner container and report the holder's item view together
            // with the position captured at bind time.
            holder.mLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.i_comm_tx_name)
        TextView mTxName;
        @InjectView(R.id.i_comm_tx_message)
        TextView mTxMessage;
        @InjectView(R.id.i_comm_ll)
        LinearLayout mLl;
        @InjectView(R.id.custom_view_cv)
        RoundView customView;
        @InjectView(R.id.my_apply_list_state_tv)
        TextView stateTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Drops the list reference instead of clearing the list, then refreshes so the adapter shows
     * no rows. The list the caller passed in is left as it was.
     */
    public void removeData() {
        mData = null;
        notifyDataSetChanged();
    }
}
