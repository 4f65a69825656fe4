/*
 * Shows a list of sales orders, one row per SalesReportCustomer. Each row has the point name,
 * order code, the first ten characters of the modify time, the order amount, a coloured
 * workflow-state label and a fixed product image. Rows are filled only when typeDay, set through
 * setType, is 1, 2 or 3, and the three branches do the same work. setData appends fetched orders
 * to the held list and refreshes every row. A click on a row is passed with its position to the
 * listener given to setOnItemClickListener, if one was given.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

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
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportCustomer;

import java.util.ArrayList;

public class SalesOrderShowAdapter extends RecyclerView.Adapter<SalesOrderShowAdapter.MyViewHolder> {
    private ArrayList<SalesReportCustomer> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;
    private SalesOrderShowItemAdapter mAdapter;
    /**
     * Stays 0 until setType is called. With 0, or any value other than 1, 2 or 3, onBindViewHolder
     * sets nothing on the row.
     */
    private int typeDay;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The list is held by reference, so later setData calls add to the caller's own list. The
     * inflater is created once here and used for every row.
     */
    public SalesOrderShowAdapter(Context mContext, ArrayList<SalesReportCustomer> mData) {
        this.mData = mData;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SalesOrderShowAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.sales_order_show_activity, parent, false));
    }

    /**
     * Nothing is bound when mData is null; getItemCount also reports zero rows in that case.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // If wf_state is outside 0 to 4, no case matches. The label is then set to this empty
        // string, and the text colour keeps whatever a previous bind set.
        String tv = "";
        if (typeDay == 1) {
            if (mData != null) {
                SalesReportCustomer model = mData.get(position);

                holder.mName.setText(model.getPoint_name());
                holder.mName.setFadingEdgeLength(10);
                holder.mCode.setText("订单号:" + model.getCode());
                // modify_time must be at least ten characters long, and only its first ten are
                // shown.
                holder.mTime.setText("下单时间:" + model.getModify_time().substring(0, 10));
                holder.mMoney.setText("￥" + model.getOrder_amount());
                // States map to labels and colours: 0 (awaiting submission) and 1 (under review)
                // in light blue, 2 (sent back for changes) and 4 (rejected) in red, and 3
                // (approved) in green.
                switch (model.getWf_state()) {
                    case 0: //待提交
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

                holder.mImg.setImageResource(R.drawable.order_detailsr_product);
                // A new listener is set on every bind and captures the position it was bound at.
                // It calls mListener only when one has been set.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            mListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (typeDay == 2) {
            if (mData != null) {
                SalesReportCustomer model = mData.get(position);

                holder.mName.setText(model.getPoint_name());
                holder.mName.setFadingEdgeLength(10);
                holder.mCode.setText("订单号:" + model.getCode());
                holder.mTime.setText("下单时间:" + model.getModify_time().substring(0, 10));
                holder.mMoney.setText("￥" + model.getOrder_amount());
                switch (model.getWf_state()) {
                    case 0: //待提交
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

                holder.mImg.setImageResource(R.drawable.order_detailsr_product);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            mListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (typeDay == 3) {
            if (mData != null) {
                SalesReportCustomer model = mData.get(position);

                holder.mName.setText(model.getPoint_name());
                holder.mName.setFadingEdgeLength(10);
                holder.mCode.setText("订单号:" + model.getCode());
                holder.mTime.setText("下单时间:" + model.getModify_time().substring(0, 10));
                holder.mMoney.setText("￥" + model.getOrder_amount());
                switch (model.getWf_state()) {
                    case 0: //待提交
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

                holder.mImg.setImageResource(R.drawable.order_detailsr_product);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            mListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }

    }

    /**
     * The value is only stored and no refresh is requested, so rows already shown keep their
     * content until they are bound again.
     */
    public void setType(int date) {
        typeDay = date;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends the given orders to the held list, creating the list if it is null, then refreshes
     * all rows and returns that list. A null argument instead replaces the list with a new empty
     * one, which clears every row. For example, with 3 orders held, passing 2 gives 5 rows, and
     * passing null gives 0.
     */
    public ArrayList<SalesReportCustomer> setData(ArrayList<SalesReportCustomer> FinanceBill) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (FinanceBill == null) {
            mData = new ArrayList<>();
        } else {
            mData.addAll(FinanceBill);
        }
        notifyDataSetChanged();
        return mData;
    }


    /**
     * Holds the six views of one order row; ButterKnife.inject fills them from the row view when
     * the holder is built.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
