/*
 * Shows one numbered card per ActivityImplementDetialData, with the user name and role, an
 * implemented count over the activity count, and a nested vertical list of that entry's implement
 * items. Every bind builds a new ActivityImplementInfoTextAdapter for the nested RecyclerView.
 * Card clicks go to the listener set through setOnItemClickListener. setmData appends incoming
 * entries to the held list.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.adapter.ActivityImplementInfoTextAdapter;
import com.privovik.sts.function.activity.bean.ActivityImplementDetialData;

import java.util.ArrayList;

public class ImplementInfoAdapter extends RecyclerView.Adapter<ImplementInfoAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ActivityImplementDetialData> mData;
    private OnItemClickListener onItemClickListener;

    public ImplementInfoAdapter(Context context, ArrayList<ActivityImplementDetialData> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.implement_info_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.implement_info_item_number_tv)
        TextView number;
        @InjectView(R.id.implement_info_item_name_and_role_tv)
        TextView nameAndRole;
        @InjectView(R.id.implement_info_item_field_tv)
        TextView field;
        @InjectView(R.id.implement_info_item_list_rv)
        RecyclerView mRv;

        /**
         * Replaced on every bind, so it holds only the items of the row last bound to this holder.
         */
        private ActivityImplementInfoTextAdapter adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


        public void bindData(final int position) {
            ActivityImplementDetialData data = mData.get(position);
            // Numbers are one-based and padded to two digits below ten: position 0 shows "01",
            // position 9 shows "10", and position 99 shows "100".
            int numb = position + 1;
            number.setText(numb >= 10 ? "" + numb : "0" + numb);
            nameAndRole.setText(data.getUser_name() + "-" + data.getRole_name());
            // Shown as implemented over total, so counts of 3 and 5 read "3/5".
            field.setText(data.getImplement_count() + "/" + data.getUser_activity_count());

            adapter = new ActivityImplementInfoTextAdapter(context, data.getImplementItems());
            // A new layout manager and adapter are set on every bind, so the nested list is
            // rebuilt from the current row's items.
            mRv.setLayoutManager(new LinearLayoutManager(context));
            mRv.setAdapter(adapter);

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

    public void setOnItemClickListener(OnItemClickListener context) {
        this.onItemClickListener = context;
    }

    /**
     * Appends mData to the current list, notifies the view, and returns the adapter's own list. A
     * null current list is created first so the append works. A null argument instead swaps in a
     * new empty list, which clears every card.
     */
    public ArrayList<ActivityImplementDetialData> setmData(ArrayList<ActivityImplementDetialData> mData) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        if (mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
        return this.mData;
    }
}
