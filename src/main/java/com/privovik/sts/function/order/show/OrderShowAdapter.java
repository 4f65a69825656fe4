/*
 * Shows a list of OrderModel orders in a RecyclerView, one row per order, and each row holds a
 * horizontal nested list of that order's items. onCreateViewHolder inflates a row, and
 * MyViewHolder pulls its views in through ButterKnife. onBindViewHolder fills in the text, picks a
 * status label and color from the workflow state, and gives the nested list a new
 * OrderItemShowAdapter. A tap on a row goes to the listener, if one is set.
 */
package com.privovik.sts.function.order.show;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;

public class OrderShowAdapter extends RecyclerView.Adapter<OrderShowAdapter.MyViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<OrderModel> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Overwritten on every bind, so it only refers to the nested adapter of the most recently
     * bound row.
     */
    private OrderItemShowAdapter mAdapter;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public OrderShowAdapter(ArrayList<OrderModel> data, Context context) {
        this.mData = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Parent is still
        // passed so the row's layout params are resolved against it.
        return new MyViewHolder(mInflater.inflate(R.layout.i_apply_show, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (mData != null) {
            OrderModel model = mData.get(position);
            holder.mName.setText(model.getPoint_name());
            holder.mName.setFadingEdgeLength(10);
            holder.mCode.setText("订单号:" + model.getCode());
            // Keeps only the first ten characters of the modify time. A shorter value throws
            // StringIndexOutOfBoundsException.
            holder.mTime.setText("下单时间:" + model.getModify_time().substring(0, 10));
            holder.mMoney.setText("￥" + model.getOrder_amount());
            String tv = "";
            // States 0 and 1 share one color, and 2 and 4 share another. Any other state leaves
            // the label empty and keeps whatever text color the recycled view last had.
            switch (model.getWf_state()) {
                case 0:
                    tv = "待提交";
                    holder.mFlow.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 1:
                    tv = "审核中";
                    holder.mFlow.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 2:
                    tv = "打回修改";
                    holder.mFlow.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case 3:
                    tv = "审核通过";
                    holder.mFlow.setTextColor(Color.parseColor("#00960b"));
                    break;
                case 4:
                    tv = "审核拒绝";
                    holder.mFlow.setTextColor(Color.parseColor("#ff0000"));
                    break;

            }
            holder.mFlow.setText(tv);
            // Each bind gives the nested list a new horizontal layout manager and an adapter over
            // this order's items.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.mRv.setLayoutManager(layoutManager);
            mAdapter = new OrderItemShowAdapter(model.getItems(), mContext);
            holder.mRv.setAdapter(mAdapter);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Reports the position captured when the row was bound; it is not read
                        // again at click time.
                        mListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the given list reference rather than a copy. A null list is allowed and shows no rows.
     */
    public void setData(ArrayList<OrderModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_show_name)
        TextView mName;
        @InjectView(R.id.i_show_rv)
        RecyclerView mRv;
        @InjectView(R.id.i_show_code)
        TextView mCode;
        @InjectView(R.id.i_show_time)
        TextView mTime;
        @InjectView(R.id.i_show_money)
        TextView mMoney;
        @InjectView(R.id.i_show_flow)
        TextView mFlow;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
