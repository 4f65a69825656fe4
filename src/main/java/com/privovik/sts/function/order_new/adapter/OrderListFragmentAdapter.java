/*
 * Shows orders grouped by day. Each outer row holds one OrderListTheFragmentBeen: its creation
 * date, with the weekday, heads the row, and its item list fills a nested RecyclerView driven by a
 * new OrderListTwoAdaper. The outer list comes from the constructor and grows through
 * setAccountBalanceDetails, which also refreshes the view. A tap on a nested item reaches
 * OrderListFragment.finSelec with the outer row index and the inner item index, so setF has to be
 * called before any item is tapped.
 */
package com.privovik.sts.function.order_new.adapter;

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
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderListTheFragmentBeen;
import com.privovik.sts.function.order_new.fragment.OrderListFragment;
import com.privovik.sts.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderListFragmentAdapter extends RecyclerView.Adapter<OrderListFragmentAdapter.OrderListViewHolder> {
    private Context mContext;
    /**
     * One calendar is shared by every bind. Each bind sets its time before reading the weekday, so
     * no earlier row's date carries over.
     */
    private Calendar mCalender;
    private ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen;
    private String org_name;
    private ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen;
    private OnItemClickListener listener;
    private OrderListTwoAdaper mOrderListTwoAdaper;
    private OrderListFragment mOrderListFragment;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OrderListFragmentAdapter(Context mContext, ArrayList<OrderListTheFragmentBeen> accountBalanceDetailses) {
        this.mContext = mContext;
        mOrderListTheFragmentBeen = accountBalanceDetailses;
        mCalender = Calendar.getInstance();
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list, parent, false);
        OrderListViewHolder resHolder = new OrderListViewHolder(view);
        return resHolder;
    }

    @Override
    public void onBindViewHolder(final OrderListViewHolder holder, final int position) {
        holder.bindDataA(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn before data arrives.
        return mOrderListTheFragmentBeen == null ? 0 : mOrderListTheFragmentBeen.size();
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.adapter_order_list_time)
        TextView mTimeText;
        @InjectView(R.id.adapter_order_list_back)
        TextView mMoneyText;
        @InjectView(R.id.adapter_order_list_recycle)
        RecyclerView recyclerView;

        public OrderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Fills one day row: a date heading from create_date, then a nested list built from that
         * day's item list.
         */
        public void bindDataA(final int position) {
            String m = mOrderListTheFragmentBeen.get(position).getCreate_date();
            m.substring(8, 10);
            // Only the leading yyyy-MM-dd part has to match, because parse stops once the pattern
            // is satisfied, so a create_date followed by a time still parses.
            SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date data = s1.parse(m);
                mCalender.setTime(data);
                // The first ten characters are the date part. TimeUtil.getWeek supplies the
                // weekday text from the calendar, and two spaces separate the two. On a
                // ParseException the stack trace is printed and the heading keeps whatever the
                // recycled view last showed.
                mTimeText.setText(m.substring(0, 10) + "  " + TimeUtil.getWeek(mCalender));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Copies the day's items into a new list, which becomes the nested adapter's data. The
            // field is replaced on every bind.
            mOrderListFragmentBeen = new ArrayList<>();
            for (int i = 0; i < mOrderListTheFragmentBeen.get(position).getList().size(); i++) {
                mOrderListFragmentBeen.add(mOrderListTheFragmentBeen.get(position).getList().get(i));
            }
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager((mContext));
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            // Nested scrolling is turned off so the inner list scrolls along with the outer one,
            // and the inner list is kept from taking focus in touch mode.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();

            mOrderListTwoAdaper = new OrderListTwoAdaper(mContext, mOrderListFragmentBeen);
            mOrderListTwoAdaper.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int potz) {
                    // position is the outer row index captured at bind time, and potz is the
                    // tapped inner item's index. For example, the third item of the second day
                    // calls finSelec(1, 2).
                    mOrderListFragment.finSelec(position, potz);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setAdapter(mOrderListTwoAdaper);
        }
    }

    /**
     * The fragment stored here receives every nested item tap through finSelec.
     */
    public void setF(OrderListFragment mOrderListFragment) {
        this.mOrderListFragment = mOrderListFragment;
    }

    public void getOrgName(String org_name) {
        this.org_name = org_name;
    }

    /**
     * Appends the given rows to the current list and redraws. For example, 3 rows plus 2 given
     * rows leaves 5. A null argument instead replaces the list with a new empty one, which clears
     * the display. Returns the adapter's own list, not a copy.
     */
    public ArrayList<OrderListTheFragmentBeen> setAccountBalanceDetails(ArrayList<OrderListTheFragmentBeen> accountBalanceDetailses) {
        if (mOrderListTheFragmentBeen == null) mOrderListTheFragmentBeen = new ArrayList<>();
        if (accountBalanceDetailses == null) {
            mOrderListTheFragmentBeen = new ArrayList<>();
        } else {
            mOrderListTheFragmentBeen.addAll(accountBalanceDetailses);
        }
        notifyDataSetChanged();
        return mOrderListTheFragmentBeen;
    }
}
