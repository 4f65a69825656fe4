/*
 * Shows a list of ProcessRecord entries in a RecyclerView, one row per record, each built from the
 * i_order_item_flow layout. onCreateViewHolder inflates a row and MyViewHolder injects its three
 * TextViews. onBindViewHolder then fills them from the record at that position. The list is shared
 * state: getItemCount and onBindViewHolder both read mData, and setData appends to it and asks the
 * view to redraw.
 */
package com.privovik.sts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.model.ProcessRecord;

import java.util.ArrayList;

public class ProcessRecordAdapter extends RecyclerView.Adapter<ProcessRecordAdapter.MyViewHolder> {

    private ArrayList<ProcessRecord> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;


    /**
     * Keeps the caller's list itself rather than a copy, so later setData calls add to that same
     * list; a null list shows zero rows.
     */
    public ProcessRecordAdapter(ArrayList<ProcessRecord> data, Context context) {
        mData = data;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row to its parent itself.
        View view = mInflater.inflate(R.layout.i_order_item_flow, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (mData != null) {
            ProcessRecord bean = mData.get(position);
            // The name line is the org name, then the role name, then the user name in brackets,
            // e.g. org "A", role "B" and user "C" give "AB(C)".
            holder.mName.setText(bean.getOrg_name() + bean.getRole_name() + "(" + bean.getUser_name() + ")");
            holder.mTime.setText(bean.getCreate_date());
            String sign = "";
            // Result codes 0 and 5 show black, 1 and 3 show blue, and 2 and 4 show red; any other
            // code leaves the label empty and keeps whatever color the recycled holder last had.
            switch (bean.getResult()) {
                case 0:
                    sign = "提交审核";
                    holder.mSign.setTextColor(Color.BLACK);
                    break;
                case 1:
                    sign = "审核通过";
                    holder.mSign.setTextColor(Color.BLUE);
                    break;
                case 2:
                    sign = "打回修改";
                    holder.mSign.setTextColor(Color.RED);
                    break;
                case 3:
                    sign = "已阅";
                    holder.mSign.setTextColor(Color.BLUE);
                    break;
                case 4:
                    sign = "拒绝";
                    holder.mSign.setTextColor(Color.RED);
                    break;
                case 5:
                    sign = "提交";
                    holder.mSign.setTextColor(Color.BLACK);
                    break;
            }
            holder.mSign.setText(sign);
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_order_item_name)
        TextView mName;
        @InjectView(R.id.i_order_item_time)
        TextView mTime;
        @InjectView(R.id.i_order_item_sign)
        TextView mSign;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills mName, mTime and mSign from the row view; they stay null until this runs.
            ButterKnife.inject(this,itemView);
        }
    }

    /**
     * Appends rather than replaces: null input adds nothing, a null list is created first, and
     * then every row is redrawn. Returns the adapter's own list, not the argument.
     */
    public ArrayList<ProcessRecord> setData(ArrayList<ProcessRecord> data){
        if (data == null) {
            data = new ArrayList<>();
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(data);
        notifyDataSetChanged();
        return mData;
    }
}
