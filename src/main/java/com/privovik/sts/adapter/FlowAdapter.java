/*
 * Binds approval process records to rows of i_order_item_flow. Each row shows the organisation,
 * role and user name, the creation date, and a result label whose text and colour come from the
 * record's result code. setData swaps the list, turning null into an empty list, and refreshes
 * every row.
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

import com.privovik.sts.R;
import com.privovik.sts.model.ProcessRecord;

import java.util.ArrayList;

public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.MyViewHolder>{
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<ProcessRecord> mData;

    public FlowAdapter(Context context, ArrayList<ProcessRecord> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<ProcessRecord> data) {
        // Null becomes an empty list, so getItemCount and binding work after clearing.
        this.mData = (data == null ? new ArrayList<ProcessRecord>() : data);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(this.mInflater.inflate(R.layout.i_order_item_flow, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (mData.size() > 0) {
            ProcessRecord bean = mData.get(position);
            // For org "A", role "B" and user "C", the row reads "AB(C)".
            holder.mName.setText(bean.getOrg_name() + bean.getRole_name() + "(" + bean.getUser_name() + ")");
            holder.mTime.setText(bean.getCreate_date());
            String result = "";
            // Codes 0 and 5 are black, 1 and 3 are blue, 2 and 4 are red; result 2 shows "打回修改" in
            // red. Any other code sets empty text and keeps whatever colour the recycled view last
            // had.
            switch (bean.getResult()) {
                case 0:
                    result = "提交审核";
                    holder.mSign.setTextColor(Color.BLACK);
                    break;
                case 1:
                    result = "审核通过";
                    holder.mSign.setTextColor(Color.BLUE);
                    break;
                case 2:
                    result = "打回修改";
                    holder.mSign.setTextColor(Color.RED);
                    break;
                case 3:
                    result = "已阅";
                    holder.mSign.setTextColor(Color.BLUE);
                    break;
                case 4:
                    result = "拒绝";
                    holder.mSign.setTextColor(Color.RED);
                    break;
                case 5:
                    result = "提交";
                    holder.mSign.setTextColor(Color.BLACK);
                    break;
            }
            holder.mSign.setText(result);
        }
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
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
            // ButterKnife fills the three annotated fields from the item view by their ids.
            ButterKnife.inject(this, itemView);
        }
    }
}
