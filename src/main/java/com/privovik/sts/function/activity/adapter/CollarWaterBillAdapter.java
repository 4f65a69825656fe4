/*
 * Lists water-bill records in a RecyclerView, one row per WateBillData. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder passes the position to the holder, which fills in
 * the date, a type label with the creator name, and a signed quantity. The isUser flag is fixed at
 * construction and decides which use_type counts as an outgoing entry and which labels are used.
 * setmData appends to the shared list and refreshes the view, and row clicks go to an optional
 * listener together with the row position.
 */
package com.privovik.sts.function.activity.adapter;

import android.annotation.SuppressLint;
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
import com.privovik.sts.function.activity.bean.WateBillData;

import java.util.ArrayList;

public class CollarWaterBillAdapter extends RecyclerView.Adapter<CollarWaterBillAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<WateBillData> mData;
    private boolean isUser; // 是否用户申请详情

    public CollarWaterBillAdapter(Context context, ArrayList<WateBillData> mData, boolean isUser) {
        this.mData = mData;
        this.context = context;
        this.isUser = isUser;
    }

    /**
     * Appends the given records and redraws all rows; a null argument instead swaps in a new empty
     * list, so every row disappears. The list returned is the adapter's own list.
     */
    public ArrayList<WateBillData> setmData(ArrayList<WateBillData> mData) {
        if (this.mData == null)
            this.mData = new ArrayList<>();
        if (mData == null)
            this.mData = new ArrayList<>();
        else
            this.mData.addAll(mData);
        notifyDataSetChanged();
        return this.mData;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.collar_water_bill_item_layout, parent, false));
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

        @InjectView(R.id.collar_water_bill_time_tv)
        TextView time;
        @InjectView(R.id.collar_water_bill_type_and_name_tv)
        TextView typeName;
        @InjectView(R.id.collar_water_bill_number_tv)
        TextView number;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @SuppressLint("ResourceAsColor")
        public void bindData(int position) {
            // Colours are reset on every bind because holders are reused; without this, a
            // highlighted row would pass its colour on to the next record shown in it.
            final WateBillData data = mData.get(position);
            time.setTextColor(Color.parseColor("#484848"));
            typeName.setTextColor(Color.parseColor("#484848"));
            number.setTextColor(Color.parseColor("#797979"));
            String tempname = "";
            // Only the first ten characters of create_time are shown, so the value must have at
            // least ten characters or substring throws.
            time.setText(data.getCreate_time().substring(0, 10));
            // The nested ifs pair as indented. For non-user details, use_type 1 is an outgoing
            // requisition shown with a minus sign and any other type is a highlighted transfer.
            // For user details, use_type 3 is the outgoing entry and any other type is a
            // highlighted requisition. For example, a non-user record with use_type 1 and num 5
            // shows "-5" in the default colours.
            if (!isUser)
                if (data.getUse_type() == 1) {
                    tempname = "物料领用-";
                    number.setText("-" + data.getNum());
                } else {
                    time.setTextColor(Color.parseColor("#2d90e3"));
                    typeName.setTextColor(Color.parseColor("#2d90e3"));
                    number.setTextColor(Color.parseColor("#2d90e3"));
                    tempname = "物料调拨-";
                    number.setText(data.getNum() + "");
                }
            else
                // user
                if (data.getUse_type() == 3) {
                    tempname = "执行使用-";
                    number.setText("-" + data.getNum());
                } else {
                    time.setTextColor(Color.parseColor("#2d90e3"));
                    typeName.setTextColor(Color.parseColor("#2d90e3"));
                    number.setTextColor(Color.parseColor("#2d90e3"));
                    tempname = "物料领用-";
                    number.setText(data.getNum() + "");
                }
            typeName.setText(tempname + data.getCreate_user_name());

            // A new listener is set on each bind and reports the position passed to this bind;
            // nothing happens when no listener is registered.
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
