/*
 * Lists orders waiting for dispatch in a RecyclerView, one row per OrderItemModel, showing a state
 * badge, point name, address, creation date and distance. bindData first resets every widget to an
 * unchecked, not-shipped default and then overrides it from the model, so a recycled row keeps
 * nothing from its earlier item. Taps on the selection area go to onItemClick and taps on the
 * whole row to onItemLongClick. The point-info button opens DotInfoActivity with the point id.
 */
package com.privovik.sts.function.distribution.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.dot.DotInfoActivity;
import com.privovik.sts.function.order.show.OrderItemModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 *  wait_distribution_adapter_item_layout Adapter
 */

public class WaitDistributionAdapter extends RecyclerView.Adapter<WaitDistributionAdapter.MyViewHolder>{

    private ArrayList<OrderItemModel> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public WaitDistributionAdapter(Context context,ArrayList<OrderItemModel> mData){
        this.mData = mData;
        this.context = context;
    }

    @Override
    public WaitDistributionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitDistributionAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.wait_distribution_adapter_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(WaitDistributionAdapter.MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.wait_distribution_item_checked_iv)
        ImageView checkedIv;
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
        @InjectView(R.id.wait_distribution_item_distance_tv)
        TextView distanceTv;
        @InjectView(R.id.wait_distribution_item_select_checked_btn_ll)
        LinearLayout selectCheckedLL;
        @InjectView(R.id.wait_distribution_item_dot_info_btn_tv)
        TextView dotInfoBtnTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position) {

            // Final so the click listeners below can capture it.
            final OrderItemModel data = mData.get(position);

            // Defaults are set before any override, so a recycled row never shows a checked image
            // or green badge from another order.
            checkedIv.setImageResource(R.mipmap.red_weigouxuan);
            stateTv.setText("未发货");
            stateTv.setBackgroundResource(R.drawable.round_red_bg);
            bottomV.setVisibility(View.VISIBLE);
            // Uses getPointName when it is non-empty and falls back to getPoint_name;
            // TextUtils.isEmpty also treats null as empty.
            nameTv.setText(TextUtils.isEmpty(data.getPointName()) ? data.getPoint_name() : data.getPointName());

            //最后一个隐藏底线
            if(position == mData.size()-1)
                bottomV.setVisibility(View.GONE);

            // Distance is taken as metres: under 1000 shows whole metres with the fraction cut
            // off, so 999.9 shows "999m".
            double distance = data.getPointDistance();

            if(distance<1000) {
                distanceTv.setText((int)distance + "m");
            }else {
                // Converted to kilometres and rounded half-up to one decimal: 1549 gives 1.549,
                // then 1.5, shown as "1.5km".
                BigDecimal b = new BigDecimal(distance/((double)1000)); //转成公里
                String distances = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()+"";
                // A trailing ".0" is dropped: 2000 gives "2.0", shown as "2km".
                if(distances.endsWith(".0"))
                    distanceTv.setText(distances.replace(".0", "") + "km");
                else
                    distanceTv.setText(distances + "km");
            }

            // A checked model overrides the default unchecked image.
            if(data.isChecked())
                checkedIv.setImageResource(R.mipmap.xuanzhong);

            //2 部分发货
            if(data.getStock_send_state() == 2) {
                // Only state 2 gets the two-line green badge; any other value keeps the red
                // default.
                stateTv.setText("部分\n发货");
                stateTv.setBackgroundResource(R.drawable.round_green_bg);
            }

            // An empty or null address is shown as "无".
            addressTv.setText(TextUtils.isEmpty(data.getPoint_address()) ? "无" : data.getPoint_address());
            // Shows the first ten characters, so create_date must be non-null and at least ten
            // characters long.
            dateTv.setText(data.getCreate_date().substring(0,10));

            // Here the position is captured when the listener is created, not read from a tag, so
            // it is the one from this bind.
            selectCheckedLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)
                        onItemClickListener.onItemClick(v,position);
                }
            });

            // A tap on the whole row is reported through onItemLongClick, keeping it apart from
            // the selection tap above.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)
                        onItemClickListener.onItemLongClick(v,position);
                }
            });

            dotInfoBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DotInfoActivity.class);
                    // The point id is passed as a long under the key "table_id".
                    intent.putExtra("table_id",(long)data.getPoint_id());
                    context.startActivity(intent);
                }
            });

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
