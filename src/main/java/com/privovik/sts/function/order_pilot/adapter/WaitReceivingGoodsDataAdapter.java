/*
 * Shows goods awaiting receipt grouped by date. Each outer row prints a group's date followed by
 * TimeUtil's result for that date, and hosts a nested list built by WaitReceivingGoodsListAdapter
 * over that group's items. The outer holder and the inner adapter share the same item list. The
 * click handler installed here therefore flips the checked flags in place and then refreshes the
 * inner adapter, which reads those flags when it redraws.
 */
package com.privovik.sts.function.order_pilot.adapter;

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
import com.privovik.sts.function.order_pilot.been.DateListBean;
import com.privovik.sts.function.order_pilot.been.WaitReceivingGoodsListData;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 订货进销查询适配器(待收货)
 * 按日期分组显示
 */
public class WaitReceivingGoodsDataAdapter extends RecyclerView.Adapter<WaitReceivingGoodsDataAdapter.MyViewHolder> {

    //上下文
    private Context context;
    //数据
    private ArrayList<DateListBean<WaitReceivingGoodsListData>> mData;

    //构造方法
    public WaitReceivingGoodsDataAdapter(Context context, ArrayList<DateListBean<WaitReceivingGoodsListData>> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public WaitReceivingGoodsDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new WaitReceivingGoodsDataAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //绑定数据
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the screen shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        //时间
        @InjectView(R.id.adapter_order_list_time)
        TextView timeTv;
        //recycle
        @InjectView(R.id.adapter_order_list_recycle)
        RecyclerView mRv;

        private WaitReceivingGoodsListAdapter adapter;
        private DateListBean<WaitReceivingGoodsListData> data;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            // The group is kept in a holder field. The click listener below reads this field when
            // a tap happens, so it always sees the group most recently bound to this holder.
            data = mData.get(position);
            timeTv.setText(data.getDate() + "　" + TimeUtil.getWeek(TimeUtil.stringToCalendar(data.getDate())));
            //recycle-设置属性
            mRv.setLayoutManager(new LinearLayoutManager(context));//设置manger
            // A fresh inner adapter is made on every bind. It wraps the group's own list by
            // reference, not a copy.
            adapter = new WaitReceivingGoodsListAdapter(context, data.getData());//新建adapter
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Single-choice toggle: tapping a checked row unchecks it, and tapping an
                    // unchecked row first clears every row of this group, then checks it. For
                    // example, with row A checked and row B not, tapping B leaves only B checked,
                    // and tapping B again leaves none.
                    if (data.getData().get(position).isChecked()) {
                        data.getData().get(position).setChecked(false);
                    } else {
                        for (WaitReceivingGoodsListData data : data.getData()) {
                            data.setChecked(false);
                        }
                        data.getData().get(position).setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
            mRv.setAdapter(adapter);//设置adapter
        }
    }

}
