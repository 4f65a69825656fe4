/*
 * Lists escrow stock records in a RecyclerView. Each row shows a name and a stock count prefixed
 * with "X", hides its bottom divider when it is the last row, and reports clicks with the row
 * position to an optional listener. The list passed to the constructor is used as it is, and a
 * null list gives zero rows.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.EscrowStockData;

import java.util.ArrayList;

public class EscrowStockListAdapter extends RecyclerView.Adapter<EscrowStockListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<EscrowStockData> mData;

    public EscrowStockListAdapter(Context context, ArrayList<EscrowStockData> mData) {
        this.context = context;
        this.mData = mData;
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.escrow_stock_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.escrow_stock_item_name_tv)
        TextView productName;
        @InjectView(R.id.escrow_stock_item_num_tv)
        TextView productNum;
        @InjectView(R.id.escrow_stock_item_bottom_v)
        View bottomV;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            final EscrowStockData data = mData.get(position);
            // Visibility is set back to visible first because holders are reused; otherwise a
            // divider hidden for the old last row would stay hidden after the holder moves to
            // another row.
            bottomV.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1)
                bottomV.setVisibility(View.GONE);
            // A record with a positive product_id shows its product name; a zero or negative id
            // falls back to the promotion name.
            if (data.getProduct_id() > 0)
                productName.setText(data.getProduct_name());
            else
                productName.setText(data.getPromotion_name());
            productNum.setText("X" + data.getOrg_stock_num());
            // onItemClickListener is read when the click happens, so a listener set after binding
            // still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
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
