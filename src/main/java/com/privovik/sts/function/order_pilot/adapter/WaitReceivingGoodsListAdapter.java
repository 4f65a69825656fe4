/*
 * Lists the shipments of one date group as single-choice cards. bindData fills each card from its
 * item: dealer name, warehouse, and a total quantity summed over the item's lines, with a fixed
 * 已发货 badge; the title, address icon and confirm-receipt button are hidden. A tap on a card is
 * handed to a listener supplied from outside, which decides the checked state. Only a checked card
 * shows the details button, and that button opens OrderDeliveryListDetailsActivity for the item's
 * id.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.privovik.sts.function.order_new.OrderDeliveryListDetailsActivity;
import com.privovik.sts.function.order_pilot.been.WaitReceivingGoodsListData;

import java.util.ArrayList;

/**
 * 待收货发货单列表适配器(单选)
 */
public class WaitReceivingGoodsListAdapter extends RecyclerView.Adapter<WaitReceivingGoodsListAdapter.MyViewHolder> {

    //上下文
    private Context context;
    //数据
    private ArrayList<WaitReceivingGoodsListData> mData;
    //点击接口
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so flag changes the listener makes on the same list show up
     * on the next notifyDataSetChanged.
     */
    public WaitReceivingGoodsListAdapter(Context context, ArrayList<WaitReceivingGoodsListData> datas) {
        this.context = context;
        mData = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_order_list_two, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //绑定数据
        holder.bindData(position);
    }

    /**
     * Optional; while it is null, taps on a card do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Holders are reused for other positions, so bindData sets the text or visibility of every
     * view it touches on each call.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        //条目的背景
        @InjectView(R.id.adapter_order_list_two)
        LinearLayout mLinearLayout;
        //titile的图标
        @InjectView(R.id.adapter_order_list_two_logo_img)
        ImageView mImageB;
        //图标文字
        @InjectView(R.id.adapter_order_list_two_logo_tv)
        TextView mImageTitle;
        //经销商名称-adapter_order_list_two_reseller
        @InjectView(R.id.adapter_order_list_two_reseller)
        TextView mTextB;
        //标题-adapter_order_list_two_title
        @InjectView(R.id.adapter_order_list_two_title)
        TextView mTextBackB;
        //发货仓库
        @InjectView(R.id.adapter_order_list_two_money01)
        TextView mAddressB;
        //发货总数量
        @InjectView(R.id.adapter_order_list_two_money02)
        TextView mAddressMoney;
        //确认收货
        @InjectView(R.id.visit_info_item_info_tv)
        TextView info;
        //发货详情_跳转
        @InjectView(R.id.visit_info_item_start_tv)
        TextView startVisit;
        //图标-位置-adapter_order_address_img_iv
        @InjectView(R.id.adapter_order_address_img_iv)
        ImageView addressIv;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            final WaitReceivingGoodsListData data = mData.get(position);
            //确认收货
            info.setText("确认收货");
            //详情按钮
            startVisit.setText("发货详情");
            //图标
            mImageB.setImageResource(R.drawable.round_blue_bg);
            mImageTitle.setText("已发货");
            //隐藏标题
            mTextBackB.setVisibility(View.GONE);
            //隐藏地址图标
            addressIv.setVisibility(View.GONE);
            mTextB.setText(data.getPoint_name());
            //发货仓库-stshouse_name
            mAddressB.setText("发货仓库: " + data.getStshouse_name());
            // Hidden first and shown below only when checked, so a recycled holder that last
            // showed a checked item does not keep the button visible.
            startVisit.setVisibility(View.GONE);
            //发货总数量
            int numb = 0;
            // The total shipped is the sum of send_num over the item's lines: lines of 2 and 3
            // give 5, and an empty list gives 0.
            for (WaitReceivingGoodsListData.ItemsBean data2 : data.getItems()) {
                numb += data2.getSend_num();
            }
            // Appending an empty string turns the int total into its decimal text.
            mAddressMoney.setText(numb + "");

            //选中时显示详情按钮
            if (data.isChecked()) {
                startVisit.setVisibility(View.VISIBLE);
            }

            info.setVisibility(View.GONE);


            //条目点击事件-
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the position captured when this holder was bound, not one looked
                        // up at tap time.
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            //详情点击事件-
            startVisit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen receives the item's id under the key "id" in a Bundle.
                    // This listener is set on every bind, but the button can only be tapped while
                    // it is visible, which is when the item is checked.
                    Intent intent = new Intent(context, OrderDeliveryListDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", data.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }
    }
}
