/*
 * Lists orders grouped by creation date. Each outer row shows the date with its weekday and,
 * inside it, a nested list of that date's orders. Binding a row creates a fresh
 * OrderListActivityTwoAdapter for the group, and handles its taps according to the type set
 * through getTheType. In type 3 a tapped order's id is returned to the calling OrderListActivity.
 * In every other type the order's detail screen is opened. setAccountBalanceDetails appends
 * further groups and redraws.
 */
package com.privovik.sts.function.order_pilot.adapter;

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
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderListTheFragmentBeen;
import com.privovik.sts.function.order_pilot.OrderListActivity;
import com.privovik.sts.function.order_pilot.OrderNewDetailActivity;
import com.privovik.sts.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 类描述：订单的的fragment适配器
 */
public class OrderListActivityAdapter extends RecyclerView.Adapter<OrderListActivityAdapter.OrderListActivityViewHolder> {
    private Context mContext;
    /**
     * One entry per date group. Each entry's getList() supplies the orders shown in its nested
     * list.
     */
    private ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen;

    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener l) {
        listener = l;
    }

    public OrderListActivityAdapter(Context mContext, ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen) {
        this.mContext = mContext;
        this.mOrderListTheFragmentBeen = mOrderListTheFragmentBeen;
        // A single Calendar is reused by every row to work out the weekday, so rows share and
        // overwrite its time.
        mCalender = Calendar.getInstance();

    }

    @Override
    public OrderListActivityAdapter.OrderListActivityViewHolder onCreateViewHolder(ViewGroup parent, int i) {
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
     * Reset to the parsed date each time a row is bound, and then passed to TimeUtil.getWeek.
     */
    private Calendar mCalender;

    /**
     * Rebuilt on every bind and handed to the new inner adapter, so this field only refers to the
     * group bound most recently.
     */
    private ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen;
    private OrderListActivityTwoAdapter mOrderListActivityTwoAdapter;
    /**
     * Read when an inner row is tapped, not when it is bound, so a later call to getTheType
     * changes what taps on rows already shown do.
     */
    private int type;

    /**
     * Despite its name, this stores the mode that decides between returning an order id and
     * opening its details.
     */
    public void getTheType(int type) {
        this.type = type;
    }

    class OrderListActivityViewHolder extends RecyclerView.ViewHolder {
        //时间
        @InjectView(R.id.adapter_order_list_activity_time)
        TextView mTimeText;
        //备货总价
        @InjectView(R.id.adapter_order_list_activity_back)
        TextView mMoneyText;
        //内容
        @InjectView(R.id.adapter_order_list_activity_recycle)
        RecyclerView recyclerView;


        public OrderListActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }


        /**
         * The outer position is captured for the inner click handler, which uses it with the inner
         * index to find the tapped order.
         */
        public void bindDataA(final int position) {
            //时间
            String mTime = mOrderListTheFragmentBeen.get(position).getCreate_date();
            mTime.substring(8, 10);
            // Only the leading "yyyy-MM-dd" part must match, because parse(String) reads from the
            // start and ignores any trailing text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(mTime);

                mCalender.setTime(date);
                // For a create_date beginning "yyyy-MM-dd", the label shows those ten characters,
                // two spaces and the weekday.
                mTimeText.setText(mTime.substring(0, 10) + "  " + TimeUtil.getWeek(mCalender));
            } catch (ParseException e) {
                // If parsing fails, the label is not updated, so a recycled row keeps the date it
                // showed before.
                e.printStackTrace();
            }


            // Copies the group's orders one by one into a new list for the nested adapter.
            mOrderListFragmentBeen = new ArrayList<>();
            for (int i = 0; i < mOrderListTheFragmentBeen.get(position).getList().size(); i++) {
                mOrderListFragmentBeen.add(mOrderListTheFragmentBeen.get(position).getList().get(i));
            }

            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            // A new inner adapter and layout manager are made on every bind, so the nested list
            // always matches the group now bound.
            mOrderListActivityTwoAdapter = new OrderListActivityTwoAdapter(mContext, mOrderListFragmentBeen);
            mOrderListActivityTwoAdapter.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {

                    // In type 3 the screen acts as a picker, and a tap ends it with a result
                    // instead of opening details.
                    if (OrderListActivityAdapter.this.type == 3) {
                        //选中订单，把订单id返回给上一个页面
                        if (mContext instanceof OrderListActivity) {
                            OrderListActivity activity = (OrderListActivity) mContext;
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", mOrderListTheFragmentBeen.get(position).getList().get(position1).getId());
                            intent.putExtras(bundle);
                            // Result code 10 carries the chosen order id under the key "id" back
                            // to the screen that started this one.
                            activity.setResult(10, intent);
                            activity.finish();
                        }
                    } else {
                        //进入订单货品详情
                        Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
                        Bundle bundle = new Bundle();
                        //入参给下一个activity
                        bundle.putInt("type", type);
                        // position picks the date group and position1 picks the order inside that
                        // group's list.
                        bundle.putInt("id", mOrderListTheFragmentBeen.get(position).getList().get(position1).getId());
                        intent.putExtras(bundle);

                        mContext.startActivity(intent);

                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            // Attached last, after its click listener is set, so the nested rows have a listener
            // from their first bind.
            recyclerView.setAdapter(mOrderListActivityTwoAdapter);
        }
    }


    /**
     * @param mOrderListTheFragmentBeen 要追加的数据，为null时清空列表
     * @return ArrayList 当前的全部数据
     */
    public ArrayList<OrderListTheFragmentBeen> setAccountBalanceDetails(ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen) {

        // Creates the list if it is missing, so the append below has something to add to.
        if (this.mOrderListTheFragmentBeen == null) {
            this.mOrderListTheFragmentBeen = new ArrayList<>();
        }

        // Passing null removes every group by replacing the list with a new empty one.
        if (mOrderListTheFragmentBeen == null) {
            this.mOrderListTheFragmentBeen = new ArrayList<>();

        } else {
            this.mOrderListTheFragmentBeen.addAll(mOrderListTheFragmentBeen);
        }

        // Redraws all groups, because they may have grown or been cleared.
        notifyDataSetChanged();
        return this.mOrderListTheFragmentBeen;
    }


}
