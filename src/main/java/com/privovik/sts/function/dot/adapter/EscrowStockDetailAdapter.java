/*
 * Lists escrow stock detail records, one row per EscrowStockDetailData. Each row shows a date cut
 * from the creation time, a title built from the point name and order type, and a nested list of
 * the record's items. Each holder binds its row from the shared list and creates an
 * EscrowStockDetailItemAdapter for the inner RecyclerView on every bind. Taps on the info link go
 * to the optional OnItemClickListener with the bound position.
 */
package com.privovik.sts.function.dot.adapter;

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
import com.privovik.sts.function.dot.bean.EscrowStockDetailData;

import java.util.ArrayList;

public class EscrowStockDetailAdapter extends RecyclerView.Adapter<EscrowStockDetailAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<EscrowStockDetailData> mData;
    private OnItemClickListener onItemClickListener;

    public EscrowStockDetailAdapter(Context context, ArrayList<EscrowStockDetailData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.dot_escrow_stock_detail_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.dot_escrow_stock_detail_point_name_tv)
        TextView pointNameTv;
        @InjectView(R.id.dot_escrow_stock_detail_go_to_info_tv)
        TextView goToInfoTv;
        @InjectView(R.id.dot_escrow_stock_detail_product_list_rv)
        RecyclerView mRv;
        @InjectView(R.id.dot_escrow_stock_detail_bottom_v)
        View bottomV;
        @InjectView(R.id.dot_escrow_stock_detail_time_tv)
        TextView timeTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final EscrowStockDetailData data = mData.get(position);
            // The divider is reset to visible before the last-row check because holders are
            // recycled; only position size - 1 hides it.
            bottomV.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }

            // Keeps the first ten characters of create_time, so "abcdefghijKLM" shows as
            // "abcdefghij". A null value, or one shorter than ten characters, throws, so the field
            // must carry at least ten characters.
            timeTv.setText(data.getCreate_time().substring(0,10));

            // The title is the point name, a dash, an optional label chosen by order type, then a
            // fixed suffix. Point "A" with type 2 gives "A-" plus the type-2 label plus the
            // suffix, while a type outside 1 to 5 gives "A-" plus the suffix alone.
            String name = data.getPoint_name() + "-";
            switch (data.getOrder_type()) {
                case 1:
                    name += "经销商提货";
                    break;
                case 2:
                    name += "经销商代管";
                    break;
                case 3:
                    name += "核心提货";
                    break;
                case 4:
                    name += "核心代管";
                    break;
                case 5:
                    name += "小网点";
                    break;
                default:
                    break;
            }
            name += "订单";

            pointNameTv.setText(name);
            mRv.setLayoutManager(new LinearLayoutManager(context));
            // A new item adapter per bind ties the inner list to this record, not to whatever the
            // recycled holder showed before.
            EscrowStockDetailItemAdapter adapter = new EscrowStockDetailItemAdapter(context, data.getItems());
            mRv.setAdapter(adapter);

            goToInfoTv.setOnClickListener(new View.OnClickListener() {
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
