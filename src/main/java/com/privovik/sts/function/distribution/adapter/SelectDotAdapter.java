/*
 * Shows points as RecyclerView rows with name, distance and address, for choosing one. The holder
 * binds its three views in its constructor, and bindData fills them from the shared mData list,
 * writing the distance in metres or kilometres. Taps on the content text go to onItemClick, and
 * taps elsewhere on the row go to onItemLongClick of the listener set by setOnItemClickListener,
 * each with the bound position. TopSmoothScroller lets callers scroll a chosen row to the start
 * edge.
 */
package com.privovik.sts.function.distribution.adapter;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.order.show.OrderItemModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SelectDotAdapter extends RecyclerView.Adapter<SelectDotAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference; changes made by the caller show only after the adapter is notified.
     */
    private ArrayList<OrderItemModel> mData;




    public SelectDotAdapter(Context context, ArrayList<OrderItemModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.distance_select_dot_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    // smooth scroller that snaps the target item to the top

    public static class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Both axes snap to start, for vertical and horizontal layouts alike.
         */
        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_name_tv)
        TextView nameTv;
        @InjectView(R.id.item_content_tv)
        TextView contentTv;
        @InjectView(R.id.item_bottom_line_v)
        View bottomV;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            OrderItemModel data = mData.get(position);
            // Prefers getPointName and falls back to getPoint_name when the former is null or
            // empty.
            nameTv.setText(TextUtils.isEmpty(data.getPointName()) ? data.getPoint_name() : data.getPointName());
            // Reset to visible first, because a recycled holder keeps the GONE set for an earlier
            // last row.
            bottomV.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }

            String distance;
            // Under 1000 the value is truncated to whole metres, so 300 gives 300m; otherwise it
            // is divided by 1000 and rounded half up to one decimal, so 3000 gives 3.0, which
            // loses its .0 to read 3km.
            if (data.getPointDistance() < 1000) {
                distance = (int) data.getPointDistance() + "m";
            } else {

                BigDecimal bd = new BigDecimal(data.getPointDistance() / 1000);
                distance = "" + bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

                if (distance.endsWith(".0")) {
                    distance=distance.replace(".0","")+"km";
                }else{
                    distance+="km";
                }
            }

            contentTv.setText("距您" + distance + "  |  " + data.getPoint_address());
            // A tap on the content text reports onItemClick with the position from this bind.
            contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });
            // A tap elsewhere on the row reports onItemLongClick instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemLongClick(view,position);
                    }
                }
            });
        }
    }
    /**
     * Read at click time, so it can be set after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
