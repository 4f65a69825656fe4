/*
 * Shows a list of ProductData as one row per distinct product_id, each row with a count of how
 * many entries share that id. The grouped rows are kept in itemData, which getItemCount rebuilds
 * from mData on every call. bindData reads itemData, so binding depends on getItemCount having run
 * first, as RecyclerView does before it binds rows. Outside detail mode, each row's delete icon
 * reports that row's product id to an OnResultListener.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.home_clock.bean.JudgeClockAdapterData;
import com.privovik.sts.function.home_clock.bean.ProductData;
import com.privovik.sts.input.OnResultListener;

import java.util.ArrayList;

public class JudgeClockListAdapter extends RecyclerView.Adapter<JudgeClockListAdapter.MyViewHolder> {

    /**
     * Raw product entries, which may repeat the same product. They are never shown directly, only
     * through the grouped itemData.
     */
    private ArrayList<ProductData> mData;
    private Context context;
    private OnResultListener onResultListener;
    private boolean isDetail = false;//是否是详情
    /**
     * Grouped rows derived from mData, in the order each product_id first appears.
     */
    private ArrayList<JudgeClockAdapterData> itemData;

    public JudgeClockListAdapter(Context context, ArrayList<ProductData> data) {
        mData = data;
        this.context = context;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.judge_clock_list_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null mData returns 0 before itemData is built. In that case no rows exist and bindData
        // is never reached.
        int count = 0;

        if (mData == null) {
            return count;
        }

        itemData = new ArrayList<>();

        // Groups entries in a single pass. An entry whose id is already in itemData adds 1 to that
        // row's count; otherwise it adds a new row with count 1. For example, ids A, B, A become
        // two rows: A with count 2 and B with count 1.
        for (ProductData data : mData) {
            boolean isHaveThisData = false;

            // Because each id gets only one row, at most one row can match here even though the
            // loop does not stop early.
            for (JudgeClockAdapterData d : itemData) {
                if (d.getProduct_id() == data.getProduct_id()) {
                    isHaveThisData = true;
                    d.setProduct_count(d.getProduct_count() + 1);
                }
            }

            if (!isHaveThisData) {
                itemData.add(new JudgeClockAdapterData(data.getProduct_id(), data.getProduct_name(), 1));
            }
        }

        return itemData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.judge_clock_list_name_tv)
        TextView nameTv;
        @InjectView(R.id.judge_clock_list_delete_iv)
        ImageView deleteIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final JudgeClockAdapterData data = itemData.get(position);

            // The icon is made visible again first because holders are reused, and detail mode may
            // have hidden it on an earlier bind.
            deleteIv.setVisibility(View.VISIBLE);

            // Shows the product name, a full-width space, and then x followed by the grouped
            // count.
            nameTv.setText(data.getProduct_name() + "　x" + data.getProduct_count());

            // In detail mode the icon is hidden and the method returns before any delete listener
            // is set.
            if (isDetail) {
                deleteIv.setVisibility(View.GONE);
                return;
            }

            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onResultListener != null) {
                        // Reports the product id instead of the row position, because one row
                        // stands for every entry that shares that id.
                        onResultListener.onGetResult(data.getProduct_id());
                    }
                }
            });
        }
    }
}
