/*
 * Shows a list of DotChildItemData as rows, each with a product name and a sent quantity.
 * onCreateViewHolder inflates one row layout per holder. onBindViewHolder hands the position to
 * the holder, which reads the matching item straight from the adapter's list. The order type is
 * fixed in the constructor and applies to every row.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.order_pilot.been.DotChildItemData;

import java.util.ArrayList;

/**
 * Takes no click listeners and offers no way to change the data, so rows only display what the
 * constructor was given.
 */
public class DotStockDetailItemAdapter extends RecyclerView.Adapter<DotStockDetailItemAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<DotChildItemData> mData;

    private int order_type;

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * up once the adapter is told to refresh.
     */
    public DotStockDetailItemAdapter(Context context, ArrayList<DotChildItemData> mData, int order_type) {
        this.context = context;
        this.mData = mData;
        this.order_type = order_type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.escrow_stock_list_item_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.escrow_stock_item_numb_tv)
        TextView numbTv;
        @InjectView(R.id.escrow_stock_item_name_tv)
        TextView nameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(int position) {
            // The position is always below getItemCount, so it indexes the list directly.
            DotChildItemData dotChildItemData = mData.get(position);
            nameTv.setText(dotChildItemData.getProduct_name());
            // order type 11 shows the sent quantity negated
            if (order_type==11) {
                // With a sent quantity of 5 and order type 11 the row shows "-5". Appending ""
                // turns the number into text before it reaches setText.
                numbTv.setText((-dotChildItemData.getSend_num())+"");
            }else {
                numbTv.setText(dotChildItemData.getSend_num()+"");
            }
        }
    }
}
