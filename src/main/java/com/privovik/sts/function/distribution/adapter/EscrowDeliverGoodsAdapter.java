/*
 * Feeds a RecyclerView with one row per OrderItemModel, showing the point's name, code, distance,
 * address and the warehouses it can ship from. onCreateViewHolder inflates the row layout, the
 * holder's constructor binds its views, and onBindViewHolder hands each position to bindData,
 * which reads the shared mData list. Clicks on the row and on the fenpei text are forwarded, with
 * the bound position, to the OnItemClickListener that setOnItemClickListener last stored; with
 * none set they do nothing. TopSmoothScroller is a separate helper for scrolling a list so its
 * target row lands at the start edge.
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
import com.privovik.sts.function.scan_out_stock.bean.StockFromPoint;

import java.math.BigDecimal;
import java.util.ArrayList;

public class EscrowDeliverGoodsAdapter extends RecyclerView.Adapter<EscrowDeliverGoodsAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, and read by getItemCount and bindData at call time, so a
     * caller that changes the list must notify the adapter.
     */
    private ArrayList<OrderItemModel> mData;




    public EscrowDeliverGoodsAdapter(Context context, ArrayList<OrderItemModel> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.escrow_deliver_goods_adapter_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return mData == null ? 0 : mData.size();
    }

    // smooth scroller that snaps the target item to the top

    public static class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Both axes snap to start, so the scroller aligns the target row the same way in vertical
         * and horizontal linear layouts.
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
        @InjectView(R.id.item_fen_pei_tv)
        TextView fenpeiTv;
        @InjectView(R.id.item_code_tv)
        TextView codeTv;
        @InjectView(R.id.item_stock_tv)
        TextView stockTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            OrderItemModel data = mData.get(position);
            // Prefers getPointName and falls back to getPoint_name when the former is null or
            // empty.
            nameTv.setText(TextUtils.isEmpty(data.getPointName()) ? data.getPoint_name() : data.getPointName());
            // Recycled holders keep the visibility set for their previous row, so the divider and
            // stock line are reset to visible before the last-row and no-stock cases hide them
            // again.
            bottomV.setVisibility(View.VISIBLE);
            codeTv.setText(data.getCode());
            stockTv.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }

            String distance;
            // Below 1000 the value is shown whole in metres, so 850 gives 850m; from 1000 up it is
            // divided by 1000 and rounded half up to one decimal, so 2000 gives 2.0, whose
            // trailing .0 is stripped to give 2km.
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
            // Listeners are replaced on every bind and report the position given to that bind.
            fenpeiTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });
            // A tap anywhere else on the row is forwarded as onItemLongClick, keeping it apart
            // from the onItemClick sent by the fenpei text.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemLongClick(view,position);
                    }
                }
            });


            // A null stock list hides the line, while a non-null empty list leaves it visible with
            // empty text. An empty stocks string marks the first warehouse, which follows the
            // label; later ones are appended after 、, so warehouses A and B give the label, then
            // A、B.
            if ((data.getStockList() != null)) {
                String stocks = "";
                for (StockFromPoint point : data.getStockList()) {
                    if (TextUtils.isEmpty(stocks)) {
                        stocks = "可发货仓库: " + point.getSap_home_name();
                    } else {
                        stocks += "、" + point.getSap_home_name();
                    }
                }
                stockTv.setText(stocks);
            } else {
                stockTv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shared by every holder and read at click time, so setting it after rows are bound still
     * takes effect.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
