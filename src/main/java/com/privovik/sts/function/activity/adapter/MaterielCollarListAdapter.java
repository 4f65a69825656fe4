/*
 * Shows material requisition records with their source and review state. setmData appends a page
 * to the list or clears it, and each row reports taps with its position to an optional listener.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.MatereilCollarInfoData;

import java.util.ArrayList;

/**
 * 物料领用列表：货源和审核状态。
 */
public class MaterielCollarListAdapter extends RecyclerView.Adapter<MaterielCollarListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<MatereilCollarInfoData> mData;
    private OnItemClickListener onItemClickListener;

    public MaterielCollarListAdapter(Context context, ArrayList<MatereilCollarInfoData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * null 清空列表，否则追加到末尾；返回适配器自己的列表。
     */
    public ArrayList<MatereilCollarInfoData> setmData(ArrayList<MatereilCollarInfoData> data) {
        // When data is null, or no list exists yet, a new empty list replaces the field, so any
        // list the caller passed in is left as it was. Otherwise the items go into the same list
        // object the constructor received: 10 existing items plus 5 new ones give 15.
        if (mData == null || data == null) {
            mData = new ArrayList<>();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
        // Callers keeping the returned list see later appends, because it is the adapter's own
        // list object.
        return mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.materiel_collar_list_item_layout, parent, false));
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
        TextView source;
        TextView state;

        public MyViewHolder(View itemView) {
            super(itemView);
            source = (TextView) itemView.findViewById(R.id.materiel_collar_list_item_source_tv);
            state = (TextView) itemView.findViewById(R.id.materiel_collar_list_item_state_tv);
        }

        public void bindData(final int position) {
            MatereilCollarInfoData data = mData.get(position);
            // With neither an outgoing distributor nor a warehouse set, the row shows a plain
            // requisition. With no distributor, it shows the company warehouse. Otherwise the
            // distributor name wins, so out_point 7 with out_warehouse 3 shows the distributor.
            if (data.getOut_point() == 0 && data.getOut_warehouse() == 0) {
                source.setText("物料领用");
            } else if (data.getOut_point() == 0) {
                source.setText("公司：" + data.getOut_warehouse_name());
            } else {
                source.setText("经销商：" + data.getOut_point_name());
            }
            String tv = "";
            // Blue is the default background: it stays for approved (3) and for any other state,
            // whose label stays empty.
            state.setBackgroundResource(R.drawable.round_blue_bg);
            switch (data.getWf_state()) {
                case 1:
                    tv = "审核中";
                    state.setBackgroundResource(R.drawable.round_green_bg);
                    break;
                case 2:
                    tv = "打回";
                    state.setBackgroundResource(R.drawable.round_red_bg);
                    break;
                case 3:
                    tv = "审核通过";
                    break;
                case 4:
                    tv = "审核拒绝";
                    state.setBackgroundResource(R.drawable.round_red_bg);
                    break;
            }
            state.setText(tv);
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
}
