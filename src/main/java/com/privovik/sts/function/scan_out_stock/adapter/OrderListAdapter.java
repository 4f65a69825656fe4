/*
 * Shows outbound orders in a RecyclerView, one row per OrderItemModel in the list passed to the
 * constructor. onCreateViewHolder inflates the row layout, onBindViewHolder hands the position to
 * the holder's binData, and binData reads the item and four adapter-wide flags (driver, outgoing
 * type, scan-code order, checkbox) to choose texts, badge colors and visibility. Row clicks go to
 * the listener set through setOnItemClickListener, together with the bound position. The flags are
 * plain fields read at bind time, so changing them only affects rows bound afterwards.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.content.Context;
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
import com.privovik.sts.function.order.show.OrderItemModel;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {
    /**
     * Kept by reference rather than copied, so changes to the caller's list show after the next
     * bind; it may be null, which getItemCount treats as empty.
     */
    private ArrayList<OrderItemModel> mData;
    private Context context;
    //司机
    private boolean isHaveDriver;
    //出库待发货类型，1为待分配
    private int outGoodsType;
    //是否是扫码单据
    private boolean isScanCodeOrder = false;
    // 是否显示选择框
    private boolean isShowChecked;
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.list_item_state_tv)
        TextView stateTv;
        @InjectView(R.id.list_item_title_tv)
        TextView titleTv;
        @InjectView(R.id.list_item_date_tv)
        TextView dateTv;
        @InjectView(R.id.list_item_content_tv)
        TextView contentTv;
        @InjectView(R.id.list_item_bottom_v)
        View bottomV;
        @InjectView(R.id.list_item_driver_name_tv)
        TextView driverNameTv;
        @InjectView(R.id.list_item_checked_iv)
        ImageView checkedIv;
        @InjectView(R.id.list_item_user_customer_info_ll)
        LinearLayout customerInfoLL;
        @InjectView(R.id.list_item_user_customer_name_tv)
        TextView customerNameTv;
        @InjectView(R.id.list_item_user_customer_address_tv)
        TextView customerAddressTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        /**
         * Starts by restoring every default (red not-shipped badge, divider shown, driver,
         * checkbox and customer block hidden, unchecked image) because holders are reused and a
         * row would otherwise keep another item's look.
         */
        public void binData(final int position) {
            final OrderItemModel data = mData.get(position);
            //默认值
            bottomV.setVisibility(View.VISIBLE);
            stateTv.setText("未发货");
            stateTv.setBackgroundResource(R.drawable.round_red_bg);
            driverNameTv.setVisibility(View.GONE);
            checkedIv.setVisibility(View.GONE);
            customerInfoLL.setVisibility(View.GONE);
            checkedIv.setImageResource(R.mipmap.weigouxuan);

            //客户信息
            if(isScanCodeOrder) {
                customerInfoLL.setVisibility(View.VISIBLE);
                // Builds the contact line from person and phone: both present gives the person, a
                // long dash and the phone (A and 123 give 联系人：A———123), only one gives that one,
                // and neither gives 无 (none).
                String customerName = "联系人：";
                if(TextUtils.isEmpty(data.getReceive_goods_person()) && TextUtils.isEmpty(data.getReceive_goods_phone()) ) {
                    customerName += "无";
                } else {
                    if(!TextUtils.isEmpty(data.getReceive_goods_person())) {
                        customerName += data.getReceive_goods_person();
                        //联系人有手机号
                        if(!TextUtils.isEmpty(data.getReceive_goods_phone()))
                            customerName += "———"+data.getReceive_goods_phone();
                    } else if(!TextUtils.isEmpty(data.getReceive_goods_phone()))
                        customerName += data.getReceive_goods_phone();
                }
                customerNameTv.setText(customerName);
                //收货地址
                String customerAddress = "收货地址：";
                if(!TextUtils.isEmpty(data.getReceive_goods_address())) {
                    customerAddress += data.getReceive_goods_address();
                }else
                    customerAddress += "无";
                customerAddressTv.setText(customerAddress);

            }
            //显示是否选中
            if(isShowChecked)
                checkedIv.setVisibility(View.VISIBLE);
            // The checked image is swapped in whenever the item is checked, but it only appears
            // when isShowChecked has made the icon visible.
            if(data.isChecked())
                checkedIv.setImageResource(R.mipmap.xuanzhong);
            //是否显示司机
            if(isHaveDriver) {
                driverNameTv.setVisibility(View.VISIBLE);
                driverNameTv.setText(data.getDriver_name());
            }
            // Hides the bottom divider on the last row only.
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            //发货状态，2为部分发货
            if(outGoodsType == 1) {   //待分配类型
                stateTv.setText("未分配");
                // In the pending-allocation type a non-empty driver turns the badge into a green
                // 已分配 (assigned); otherwise it reads 未分配 on the red default.
                if(!TextUtils.isEmpty(data.getDriver())) {
                    stateTv.setText("已分配");
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                }
            } else {
                // In other types only state 2 changes the badge to a green two-line partly-shipped
                // label; every other value keeps the red not-shipped default.
                if (data.getStock_send_state() == 2) {
                    stateTv.setText("部分\n发货");
                    stateTv.setBackgroundResource(R.drawable.round_green_bg);
                }
            }
            // Shows the first ten characters of the create date, so the value must be non-null and
            // at least ten characters long or substring throws.
            dateTv.setText(data.getCreate_date().substring(0, 10));
            // Prefers pointName and falls back to point_name when pointName is null or empty.
            titleTv.setText(TextUtils.isEmpty(data.getPointName()) ? data.getPoint_name() : data.getPointName());
            contentTv.setText(data.getCreate_by_name() + "　" + data.getCode());
            // The listener captures the position from this bind; clicks are dropped while no
            // listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    public OrderListAdapter(Context context, ArrayList<OrderItemModel> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public OrderListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.order_list_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderListAdapter.MyViewHolder holder, int position) {
        holder.binData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setHaveDriver(boolean haveDriver) {
        isHaveDriver = haveDriver;
    }

    public void setOutGoodsType(int outGoodsType) {
        this.outGoodsType = outGoodsType;
    }

    public void setScanCodeOrder(boolean scanCodeOrder) {
        isScanCodeOrder = scanCodeOrder;
    }

    public void setShowChecked(boolean showChecked) {
        isShowChecked = showChecked;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
