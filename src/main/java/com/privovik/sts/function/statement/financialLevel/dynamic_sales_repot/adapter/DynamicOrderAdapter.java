/*
 * Shows a RecyclerView list of DynamicSalesCustomer orders. Each row shows the point name, order
 * code, the date part of the modify time and the amount, plus a workflow label whose text and
 * color come from wf_state, and a fixed product image. Row clicks go to the listener if one is
 * set. setData appends a batch, or empties the list when given null, and then redraws everything.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesCustomer;

import java.util.ArrayList;

public class DynamicOrderAdapter extends RecyclerView.Adapter<DynamicOrderAdapter.DynamicOrderViewHolder> {
    /**
     * Stored as given and shared with the caller; setData appends into this same list.
     */
    private ArrayList<DynamicSalesCustomer> mData;
    private OnItemClickListener listener;
    private Context mContext;
    private int typeDay;

    public DynamicOrderAdapter(Context mContext, ArrayList<DynamicSalesCustomer> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * 接收列表点击事件
     *
     * @param listener
     */
    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public DynamicOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_dynamic_order_item, parent, false);
        DynamicOrderViewHolder dynamicOrderViewHolder = new DynamicOrderViewHolder(view);
        return dynamicOrderViewHolder;
    }

    @Override
    public void onBindViewHolder(DynamicOrderViewHolder holder, final int position) {
        // getItemCount is zero while the list is null, so this guard only matters if the list
        // changes between the count and the bind.
        if (mData != null) {
            DynamicSalesCustomer model = mData.get(position);
            holder.mName.setText(model.getPoint_name());
            holder.mName.setFadingEdgeLength(10);
            holder.mCode.setText("订单号:" + model.getCode());
            // modify_time needs at least ten characters; a shorter value throws from substring.
            // Only those first ten are shown after the label.
            holder.mTime.setText("下单时间:" + model.getModify_time().substring(0, 10));
            holder.mMoney.setText("￥" + model.getOrder_amount());
            String str = "";
            // States 0 and 1 (waiting to submit, under review) are light blue, 2 (returned for
            // changes) and 4 (rejected) are red, and 3 (approved) is green. Any other value leaves
            // str empty and keeps whatever text color the recycled holder last had.
            switch (model.getWf_state()) {
                case 0:
                    str = "待提交";
                    holder.mFlow.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 1:
                    str = "审核中";
                    holder.mFlow.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 2:
                    str = "打回修改";
                    holder.mFlow.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case 3:
                    str = "审核通过";
                    holder.mFlow.setTextColor(Color.parseColor("#00960b"));
                    break;
                case 4:
                    str = "审核拒绝";
                    holder.mFlow.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }
            // Set on every bind, so an unknown state clears the previous row's label rather than
            // leaving it.
            holder.mFlow.setText(str);
            //图片
            holder.mImg.setImageResource(R.drawable.order_detailsr_product);

            // A new handler is attached on each bind, capturing the current position. The null
            // check means taps before setmListener are ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class DynamicOrderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.i_show_name)
        TextView mName;
        @InjectView(R.id.i_show_code)
        TextView mCode;
        @InjectView(R.id.i_show_time)
        TextView mTime;
        @InjectView(R.id.i_show_money)
        TextView mMoney;
        @InjectView(R.id.i_show_flow)
        TextView mFlow;
        @InjectView(R.id.i_i_order_show_img)
        ImageView mImg;

        public DynamicOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * A non-null batch is appended to the current list, not swapped in, so repeated calls grow it.
     * The first check makes addAll safe when no list was given. Null drops the list for a new
     * empty one and leaves the caller's list alone.
     */
    public ArrayList<DynamicSalesCustomer> setData(ArrayList<DynamicSalesCustomer> info) {
        if (mData == null) {
            mData = new ArrayList<>();
        }

        if (info == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(info);
        }
        // The whole list is redrawn, since no range is reported; the returned list is the
        // adapter's own live copy.
        notifyDataSetChanged();
        return mData;
    }
}
