/*
 * Lists JudgeClockData entries and shows, for each row, the entry's continue_time as hours and
 * minutes. The bottom divider view is hidden on the last row only. Row clicks are forwarded with
 * their position to an optional OnItemClickListener set through setOnItemClickListener. The
 * adapter keeps a reference to the caller's list rather than a copy, so changes the caller makes
 * to that list show up on the next bind.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;

import java.util.ArrayList;

public class HomeClockWaitAdapter extends RecyclerView.Adapter<HomeClockWaitAdapter.MyViewHolder> {

    private ArrayList<JudgeClockData> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public HomeClockWaitAdapter(Context context, ArrayList<JudgeClockData> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_clock_wait_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.home_clock_wait_item_time_tv)
        TextView timeTv;
        @InjectView(R.id.home_clock_wait_item_bottom_v)
        View bottomV;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            JudgeClockData data = mData.get(position);

            // The divider is made visible again first because holders are reused. Otherwise a
            // holder that once showed the last row would keep its divider hidden when it is bound
            // to another row.
            bottomV.setVisibility(View.VISIBLE);

            // continue_time is split into whole hours and leftover minutes. For example, 135 gives
            // 135 / 60 = 2 and 135 % 60 = 15, so the text reads 2小时15分钟.
            timeTv.setText(data.getContinue_time() / 60 + "小时" + data.getContinue_time() % 60 + "分钟");

            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so a reused holder reports the position of its
            // current row. The listener field is read at click time, so a listener set later still
            // receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
