/*
 * Lists delivered orders in a RecyclerView, one row per OrderItemModel with a state badge, date,
 * point name and address. bindData sets each row from the shared mData list and reveals a pair of
 * buttons only for checked items. Those buttons open SendOutGoodsInfoActivity or DotInfoActivity
 * through the context passed to the constructor. A tap on the row goes to the OnItemClickListener
 * stored by setOnItemClickListener, if one is set.
 */
package com.privovik.sts.function.distribution.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.dot.DotInfoActivity;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.scan_out_stock.SendOutGoodsInfoActivity;

import java.util.ArrayList;

public class OverDistributionAdapter extends RecyclerView.Adapter<OverDistributionAdapter.MyViewHolder> {
    /**
     * Used both to inflate rows and for startActivity in the button listeners.
     */
    private Context context;

    private ArrayList<OrderItemModel> mData;


    public OverDistributionAdapter(Context context, ArrayList<OrderItemModel> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.over_distribution_adapter_item_layout, parent, false));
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.wait_distribution_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.wait_distribution_item_bottom_v)
        View bottomV;
        @InjectView(R.id.wait_distribution_item_date_tv)
        TextView dateTv;
        @InjectView(R.id.wait_distribution_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.wait_distribution_item_address_tv)
        TextView addressTv;
        @InjectView(R.id.wait_distribution_item_btn_ll)
        LinearLayout btnLL;
        @InjectView(R.id.wait_distribution_item_driver_info_btn_tv)
        TextView driverInfoBtnTv;
        @InjectView(R.id.wait_distribution_item_dot_info_btn_tv)
        TextView dotInfoBtnTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final OrderItemModel data = mData.get(position);


            // Defaults are written first because holders are recycled: green badge with the
            // delivered text, divider shown, buttons hidden. A stock_send_state of 2 then switches
            // to the blue badge with the two-line partial text; any other value keeps the
            // defaults.
            stateTv.setBackgroundResource(R.drawable.round_green_bg);
            stateTv.setText("已配送");
            bottomV.setVisibility(View.VISIBLE);
            btnLL.setVisibility(View.GONE);
            if (data.getStock_send_state() == 2) {
                stateTv.setText("部分\n配送");
                stateTv.setBackgroundResource(R.drawable.round_blue_bg);
            }


            // Keeps the first ten characters of the creation date; a null date or one shorter than
            // ten characters throws.
            dateTv.setText(data.getCreate_date().substring(0, 10));
            nameTv.setText(TextUtils.isEmpty(data.getPointName()) ? data.getPoint_name() : data.getPointName());
            addressTv.setText(data.getPoint_address());
            // The button row appears only for checked items; unchecked ones keep the GONE set
            // above.
            if (data.isChecked()) {
                btnLL.setVisibility(View.VISIBLE);
            }
            // The last row hides its divider.
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }

            // Reports the position given to this bind, and only when a listener is set at click
            // time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });
            driverInfoBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the goods info screen for this order's id, with stock_type 5,
                    // outGoodsType 2 and isOnlyInfo true as fixed extras.
                    Intent intent = new Intent(context, SendOutGoodsInfoActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("stock_type", 5);
                    intent.putExtra("outGoodsType", 2);
                    intent.putExtra("isOnlyInfo", true);
                    context.startActivity(intent);
                }
            });
            dotInfoBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DotInfoActivity.class);
                    // The point id is cast to long first, so the table_id extra is stored as a
                    // long whatever the getter's type.
                    intent.putExtra("table_id", (long) data.getPoint_id());
                    context.startActivity(intent);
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
