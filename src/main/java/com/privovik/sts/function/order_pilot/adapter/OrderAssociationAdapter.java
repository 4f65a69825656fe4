/*
 * Drives a RecyclerView of order association rows, where each row holds a time text, a money text
 * and a nested RecyclerView. onCreateViewHolder inflates the row layout, and the holder binds its
 * views through ButterKnife in its constructor. bindDataA then gives the nested list a vertical
 * LinearLayoutManager and a fresh OrderAssociationTwoAdapter built on the same Context.
 */
package com.privovik.sts.function.order_pilot.adapter;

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

public class OrderAssociationAdapter extends RecyclerView.Adapter<OrderAssociationAdapter.OrderAssociationViewHolder> {
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Shared by every holder: each bindDataA call overwrites it, so it refers to the nested
     * adapter of the row bound last.
     */
    private OrderAssociationTwoAdapter mOrderAssociationTwoAdapter;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OrderAssociationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public OrderAssociationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which then does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_association, parent, false);
        OrderAssociationViewHolder orderAssociationViewHolder = new OrderAssociationViewHolder(view);

        return orderAssociationViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderAssociationViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class OrderAssociationViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_list_activity_time)
        TextView mTimeText;
        @InjectView(R.id.adapter_order_list_activity_back)
        TextView mMoneyText;
        @InjectView(R.id.adapter_order_list_activity_recycle)
        RecyclerView recyclerView;
        public OrderAssociationViewHolder(View itemView) {
            super(itemView);
            // Injection must happen here, before bindDataA, because bindDataA reads recyclerView,
            // which is null until ButterKnife fills it.
            ButterKnife.inject(this, itemView);
        }

        public void bindDataA(int position) {
            // A RecyclerView lays out no children without a layout manager, and each call builds a
            // new one for this row's own list.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            mOrderAssociationTwoAdapter = new OrderAssociationTwoAdapter(mContext);
            mOrderAssociationTwoAdapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setAdapter(mOrderAssociationTwoAdapter);

        }
    }


}
