/*
 * Shows UnderlingData entries as single-choice rows in a RecyclerView: each row is a radio button
 * labelled with the user name and role name, with a divider line below. Selection state lives in
 * each entry's checked flag, not in the button. bindData copies that flag onto the radio button
 * and reports row clicks to the optional OnItemClickListener. A new choice appears only after the
 * entries' flags change and the rows are bound again.
 */
package com.privovik.sts.function.attendance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.attendance.bean.UnderlingData;

import java.util.ArrayList;

public class UnderlingAdapter extends RecyclerView.Adapter<UnderlingAdapter.MyViewHolder> {

    private Context context;
    /**
     * This is the caller's list itself. getItemCount treats null as zero rows.
     */
    private ArrayList<UnderlingData> mData;
    private OnItemClickListener onItemClickListener;

    public UnderlingAdapter(Context context, ArrayList<UnderlingData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.underling_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.underling_adapter_item_rb)
        RadioButton mRb;
        @InjectView(R.id.underling_adapter_item_line_v)
        View lineV;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            UnderlingData data = mData.get(position);
            // The label joins name and role with a hyphen: name A with role B shows as A-B.
            mRb.setText(data.getUser_name()+"-"+data.getRole_name());
            //默认取消上次的选中状态
            mRb.setChecked(false);
            // The button is made non-clickable, so a touch goes to the row view and its listener
            // below instead of toggling the button directly.
            mRb.setClickable(false);
            // The checked state comes only from the entry's flag.
            if (data.isChecked()) {
                mRb.setChecked(true);

            }
            // The divider is first set visible because a recycled holder may have been the last
            // row before. It is then hidden on the final position: with 4 entries, only position 3
            // has no divider.
            lineV.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                lineV.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, clicks do nothing. The position is the one captured at
                    // bind time.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            }


    }
}
