/*
 * Shows one row per day group of orders. Each row has a header with the date and the
 * TimeUtil.getWeek text, plus a nested RecyclerView that lists that day's orders through
 * OrderListActivityTwoAdapter. Each bind builds a fresh inner adapter over a copy of the group's
 * list. It also gives that adapter a click listener that, depending on type, either returns the
 * picked order id to OrderListActivity or opens OrderNewDetailActivity. type comes from
 * getTheType, and mCalender is reused for every header.
 */
package com.privovik.sts.function.order_new.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.privovik.sts.function.order_new.OrderListActivity;
import com.privovik.sts.function.order_new.OrderNewDetailActivity;
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderListTheFragmentBeen;
import com.privovik.sts.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择订单界面头部适配器
 *
 */
public class OrderListActivityAdapter extends RecyclerView.Adapter<OrderListActivityAdapter.OrderListActivityViewHolder> {

    /**
     * Rebuilt on every bind to hold the items of the group just bound; it backs the newest inner
     * adapter.
     */
    private ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen;
    private Context mContext;
    private ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen;
    private OnItemClickListener listener;
    /**
     * One Calendar shared by all headers; each bind sets its time before the weekday text is read
     * from it.
     */
    private Calendar mCalender;
    /**
     * Defaults to 0, which takes the detail-screen branch of the click handler; only 3 selects the
     * return-result branch.
     */
    private int type;
    private OrderListActivityTwoAdapter mOrderListActivityTwoAdapter;

    public void setmListener(OnItemClickListener onItemClickListener)

    {
        this.listener = onItemClickListener;
    }

    public OrderListActivityAdapter(Context mContext, ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen) {
        this.mContext = mContext;
        this.mOrderListTheFragmentBeen = mOrderListTheFragmentBeen;
        mCalender = Calendar.getInstance();
    }

    @Override
    public OrderListActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_activity, parent, false);
        OrderListActivityViewHolder orderListActivityViewHolder = new OrderListActivityViewHolder(view);
        return orderListActivityViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderListActivityViewHolder holder, int position) {
        holder.bindDataA(position);
    }

    @Override
    public int getItemCount() {
        return mOrderListTheFragmentBeen == null ? 0 : mOrderListTheFragmentBeen.size();
    }

    /**
     * Stores the mode that the inner click handlers read. They read the field when tapped, not
     * when bound, so a new value also applies to rows already on screen.
     */
    public void getTheType(int type) {
        this.type = type;
    }

    //追加订单数据，传入null时清空
    public ArrayList<OrderListTheFragmentBeen> setAccountBalanceDetails(ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen) {
        if (this.mOrderListTheFragmentBeen == null) {
            this.mOrderListTheFragmentBeen = new ArrayList<OrderListTheFragmentBeen>();
        }

        // A null argument replaces the field with a new empty list, leaving any list a caller got
        // from an earlier return untouched.
        if (mOrderListTheFragmentBeen == null) {
            this.mOrderListTheFragmentBeen = new ArrayList<OrderListTheFragmentBeen>();
        } else {
            this.mOrderListTheFragmentBeen.addAll(mOrderListTheFragmentBeen);
        }
        this.notifyDataSetChanged();
        return this.mOrderListTheFragmentBeen;
    }

    class OrderListActivityViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_order_list_activity_time)
        TextView mTimeText;
        @InjectView(R.id.adapter_order_list_activity_back)
        TextView mMoneyText;
        @InjectView(R.id.adapter_order_list_activity_recycle)
        RecyclerView recyclerView;

        public OrderListActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindDataA(final int position) {
            //创建日期及星期
            String timeOne = mOrderListTheFragmentBeen.get(position).getCreate_date();
            timeOne.substring(8, 10);
            // Only the leading yyyy-MM-dd part has to match, because
            // SimpleDateFormat.parse(String) stops once the pattern is satisfied and ignores
            // trailing text such as a time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date curDate = simpleDateFormat.parse(timeOne);
                mCalender.setTime(curDate);
                mTimeText.setText(timeOne.substring(0, 10)+ "  " + TimeUtil.getWeek(mCalender));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Copies the group's items into a new list, so the inner adapter does not hold the
            // group's own list object.
            mOrderListFragmentBeen = new ArrayList<OrderListFragmentBeen>();
            for (int i = 0; i < mOrderListTheFragmentBeen.get(position).getList().size(); i++) {
                mOrderListFragmentBeen.add(mOrderListTheFragmentBeen.get(position).getList().get(i));
            }
            // A new vertical layout manager and inner adapter are made on every bind, replacing
            // those of whichever group this recycled row showed before.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            mOrderListActivityTwoAdapter = new OrderListActivityTwoAdapter(mContext, mOrderListFragmentBeen);
            mOrderListActivityTwoAdapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position02) {

                    //type为3时把所选订单id返回给选择订单界面
                    if (type== 3) {
                        // The id goes back only when the adapter's context is an
                        // OrderListActivity; with any other context a tap under type 3 does
                        // nothing.
                        if (OrderListActivity.class.isInstance(mContext)) {
                            OrderListActivity mOrderListActivity = (OrderListActivity) mContext;
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            // position is the day group captured at bind time and position02 the
                            // index inside it, so the id is read from the group's own list, in the
                            // same order as the copy the inner adapter shows.
                            mBundle.putInt("id", mOrderListTheFragmentBeen.get(position).getList().get(position02).getId());
                            mIntent.putExtras(mBundle);
                            // Sets result code 10 with the id under "id", then finish closes the
                            // list screen so the result reaches the screen that started it.
                            mOrderListActivity.setResult(10, mIntent);
                            mOrderListActivity.finish();
                        }
                    } else {
                        // Any other type opens the detail screen, passing the type and the order
                        // id under "type" and "id".
                        Intent mIntent = new Intent(mContext, OrderNewDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type", type);
                        mBundle.putInt("id", mOrderListTheFragmentBeen.get(position).getList().get(position02).getId());
                        mIntent.putExtras(mBundle);
                        mContext.startActivity(mIntent);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setAdapter(mOrderListActivityTwoAdapter);
        }
    }
}
