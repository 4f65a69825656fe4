/*
 * This outer list adapter builds rows that each hold a time text, an amount text and a nested
 * RecyclerView. onCreateViewHolder inflates adapter_order_association, and the holder's
 * constructor injects its views. bindDataA gives the nested list a vertical LinearLayoutManager
 * and a fresh OrderAssociationTwoAdapter that shares this adapter's context. The inner adapter is
 * stored in a field shared by all holders, so it refers to whichever holder ran bindDataA last.
 */
package com.privovik.sts.function.order_new.adapter;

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
    private OrderAssociationTwoAdapter mOrderAssociationTwoAdapter;

    private Context mContext;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public OrderAssociationAdapter(Context context) {
        mContext = context;
    }

    @Override
    public OrderAssociationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, parent supplies the layout parameters while RecyclerView
        // attaches the row itself.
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


    /**
     * The holder is non-static so that bindDataA can read mContext and write
     * mOrderAssociationTwoAdapter of the enclosing adapter.
     */
    class OrderAssociationViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.adapter_order_list_activity_time)
        TextView mTimeText;

        @InjectView(R.id.adapter_order_list_activity_back)
        TextView mMoneyText;

        @InjectView(R.id.adapter_order_list_activity_recycle)
        RecyclerView recyclerView;

        public OrderAssociationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Each call replaces the nested list's layout manager and adapter, and the position
         * argument is not read.
         */
        public void bindDataA(int position) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            mOrderAssociationTwoAdapter = new OrderAssociationTwoAdapter(mContext);
            // An empty listener is installed so that the inner adapter's listener field holds an
            // object rather than null.
            mOrderAssociationTwoAdapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {

                }

                @Override
                public void onItemLongClick(View itemView, int position) {

                }
            });
            recyclerView.setAdapter(mOrderAssociationTwoAdapter);

        }

    }

}
