/*
 * Shows agreements in a RecyclerView, one row per Agreement, using the same row layout and status
 * scheme as ContractCostItemAdapter. Each row shows the point name, a contract type label from the
 * "new_contract_type" dictionary, the start–end period and a colored workflow status. A tap and a
 * long press on a row both go to the same OnItemClickListener, as onItemClick and onItemLongClick.
 * setData appends rows, or clears them when given null.
 */
package com.privovik.sts.function.contract.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.contract.bean.Agreement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ContractShowItemAdapter extends RecyclerView.Adapter<ContractShowItemAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Agreement> mData;
    /**
     * A single listener serves both tap and long press; it stays null until setOnItemClickListener
     * is called, and taps are ignored while it is null.
     */
    private OnItemClickListener mListener;

    public ContractShowItemAdapter(Context context, ArrayList<Agreement> mData) {
        this.mContext = context;
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.contract_show_i,parent,false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (mData != null){
            Agreement model = mData.get(position);
            holder.textName.setText("网点名称:" + model.getPoint_name());
            // toString is called on the dictionary result, so the lookup must return a non-null
            // value for every contract_type that appears.
            holder.textType.setText("网点类型:" + App.getDictionaryItem("new_contract_type", model.getContract_type()).toString());
            holder.textUser.setText(model.getStart_time() + "-" + model.getEnd_time());
            String examin = "";
            // Statuses 0–4 map to a label and color as in the cost adapter. Other values keep an
            // empty label, and this call does not set a color.
            switch (model.getWf_state()){
                case 0:
                    examin = "待提交";
                    holder.examine.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 1:
                    examin = "审核中";
                    holder.examine.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 2:
                    examin = "打回修改";
                    holder.examine.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case 3:
                    examin = "审核通过";
                    holder.examine.setTextColor(Color.parseColor("#00960b"));
                    break;
                case 4:
                    examin = "审核拒绝";
                    holder.examine.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }
            // Both handlers capture position from this bind and read mListener at event time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        mListener.onItemClick(holder.itemView,position);
                    }
                }
            });
            holder.examine.setText(examin);
            // Returning true consumes the long press, so no click follows when the finger lifts.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClick(holder.itemView, position);
                    }
                    return true;
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (mData != null)
            return mData.size();
        else
            return 0;
    }

    /**
     * Adds data to the end of the existing rows rather than replacing them, and a null argument
     * resets to an empty list. The returned list is the adapter's live list.
     */
    public ArrayList<Agreement> setData(ArrayList<Agreement> data) {
        if (mData == null)
            mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        else
            mData = new ArrayList<>();
        notifyDataSetChanged();

        return this.mData;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.text_name)
        TextView textName;
        @InjectView(R.id.text_type)
        TextView textType;
        @InjectView(R.id.text_user)
        TextView textUser;
        @InjectView(R.id.text_name_examine)
        TextView examine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    //设置Item的点击事件
    public void setOnItemClickListener(OnItemClickListener listener){
        // Replaces any previous listener; passing null turns off both tap and long-press
        // callbacks.
        this.mListener = listener;
    }

    private String getStringDate(String s){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        Date data = null;
        try {
            data = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(data);
    }
}
