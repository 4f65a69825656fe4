/*
 * Shows a list of order groups, one row per OrderListTheFragmentBeen, each with a date heading and
 * a nested list of that group's orders. Binding a row formats the group's create_date together
 * with its weekday, copies the group's orders into a new list and hands that list to a fresh
 * OrderListTwoAdaper in the row's inner RecyclerView. A tap on an inner order is passed on as a
 * pair, the group index and the order index, to each fragment registered through a getF overload.
 * setShowReturn only affects rows bound after it is called, because each bind copies the flag into
 * the new inner adapter. setAccountBalanceDetails appends more groups.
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
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderListTheFragmentBeen;
import com.privovik.sts.function.order_pilot.fragment.OrderCollectionFragment;
import com.privovik.sts.function.order_pilot.fragment.OrderGoodsFragment;
import com.privovik.sts.function.order_pilot.fragment.OrderListFragment;
import com.privovik.sts.function.order_pilot.fragment.WaitSendStockFragment;
import com.privovik.sts.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderListFragmentAdapter extends RecyclerView.Adapter<OrderListFragmentAdapter.OrderListViewHolder>{

    private Context mContext;
    /**
     * One Calendar is shared by every row; each bind sets its time and reads the weekday straight
     * away, so no row depends on its value afterwards.
     */
    private Calendar mCalender;

    private ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen;
    /**
     * Replaced with a new list on every bind. Each inner adapter keeps the list it was given, so
     * this field only holds the orders of the row bound most recently.
     */
    private ArrayList<OrderListFragmentBeen> mOrderListFragmentBeen;

    private OnItemClickListener listener;

    /**
     * Also reassigned on every bind, so it refers to the inner adapter of the last row bound.
     */
    private OrderListTwoAdaper mOrderListTwoAdaper ;

    /**
     * Copied into each inner adapter when a row binds: true makes the badge show the stock send
     * state, false the workflow state.
     */
    private boolean isShowReturn = false;

    /**
     * The four fragment fields are optional click targets. Each is filled by a getF overload, and
     * any that is still null is skipped when an inner order is tapped.
     */
    private OrderListFragment mOrderListFragment;

    private WaitSendStockFragment mWaitSendStockFragment;

    private String org_name;

    private OrderGoodsFragment mOrderGoodsFragment;

    private OrderCollectionFragment mOrderCollectionFragment;

    /**
     * Keeps the given list object itself rather than a copy, so later appends through
     * setAccountBalanceDetails also grow the caller's list.
     */
    public OrderListFragmentAdapter(Context mContext, ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen) {
        this.mContext = mContext;
        this.mOrderListTheFragmentBeen = mOrderListTheFragmentBeen;
        mCalender = Calendar.getInstance();
    }

    public void setmListener(OnItemClickListener mListener){
        this.listener = mListener;
    }

    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list, parent, false);
        OrderListViewHolder orderListViewHolder = new OrderListViewHolder(view);
        return orderListViewHolder;
    }

    @Override
    public void onBindViewHolder(OrderListViewHolder holder, int position) {
        holder.bindDataA(position);
    }

    public void setShowReturn(boolean showReturn){
        this.isShowReturn = showReturn;
    }


    @Override
    public int getItemCount() {
        // A null group list counts as empty, so nothing is bound.
        return mOrderListTheFragmentBeen == null ? 0 :mOrderListTheFragmentBeen.size();
    }

    class OrderListViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.adapter_order_list_time)
        TextView mTimeText;

        @InjectView(R.id.adapter_order_list_back)
        TextView mMoneyText;

        @InjectView(R.id.adapter_order_list_recycle)
        RecyclerView recyclerView;

        public OrderListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindDataA(final int position) {

            // create_date must be at least ten characters long and start as yyyy-MM-dd. The
            // substring call before the try throws for a shorter value. A value that fails to
            // parse only prints a stack trace and leaves the time text unchanged, which on a
            // reused holder is the previous row's text.
            String m = mOrderListTheFragmentBeen.get(position).getCreate_date();
            String y = m.substring(8,10);
            SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd");

            try {
                // parse reads from the start and ignores trailing text, so a value with a time
                // after the date still parses. The heading is the first ten characters, then two
                // spaces, then the weekday from TimeUtil.getWeek.
                Date data = s1.parse(m);
                mCalender.setTime(data);
                mTimeText.setText(m.substring(0,10) + "  " + TimeUtil.getWeek(mCalender));
            }catch (ParseException e){
                e.printStackTrace();
            }

            // Builds a fresh list on each bind and copies the group's orders into it one by one,
            // so the inner adapter never holds the group's own list.
            mOrderListFragmentBeen = new ArrayList<>();


            for (int i = 0;i < mOrderListTheFragmentBeen.get(position).getList().size();i ++){
                mOrderListFragmentBeen.add(mOrderListTheFragmentBeen.get(position).getList().get(i));
            }

            // A new layout manager and a new inner adapter are set on every bind, because the
            // holder may be reused for a different group.
            final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            mOrderListTwoAdaper = new OrderListTwoAdaper(mContext,mOrderListFragmentBeen);
            mOrderListTwoAdaper.setShowReturn(isShowReturn);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);

            recyclerView.requestFocus();
            // position is the group index fixed when this row was bound, and position1 is the
            // order index inside that group. The pair goes to each registered fragment that is not
            // null, in a fixed order: list, wait-send-stock, goods, collection.
            mOrderListTwoAdaper.setmListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    if (mOrderListFragment != null)
                        mOrderListFragment.finSelec(position,position1);

                    if (mWaitSendStockFragment != null)
                        mWaitSendStockFragment.finSelec(position,position1);

                    if (mOrderGoodsFragment != null)
                        mOrderGoodsFragment.finSelec(position,position1);

                    if (mOrderCollectionFragment != null)
                        mOrderCollectionFragment.finSelec(position,position1);

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setAdapter(mOrderListTwoAdaper);
        }
    }

    /**
     * The argument's type decides which fragment slot is filled; a slot keeps its fragment until
     * that overload is called again.
     */
    public void getF(OrderListFragment mOrderListFragment){
        this.mOrderListFragment = mOrderListFragment;
    }

    public void getF(WaitSendStockFragment mWaitSendStockFragment){
        this.mWaitSendStockFragment = mWaitSendStockFragment;
    }

    public void getF(OrderGoodsFragment mOrderGoodsFragment){
        this.mOrderGoodsFragment = mOrderGoodsFragment;
    }

    public void getF(OrderCollectionFragment mOrderCollectionFragment){
        this.mOrderCollectionFragment = mOrderCollectionFragment;
    }

    public void getOrgName(String org_name){
        this.org_name = org_name;
    }

    /**
     * Appends the given groups to the held list and redraws all rows. A null argument instead
     * replaces the held list with an empty one, which clears the display. Returns the list now
     * held.
     */
    public ArrayList<OrderListTheFragmentBeen> setAccountBalanceDetails(ArrayList<OrderListTheFragmentBeen> mOrderListTheFragmentBeen){

        // Creates a list to append to when the adapter was built with a null list.
        if (this.mOrderListTheFragmentBeen == null){
            this.mOrderListTheFragmentBeen = new ArrayList<>();
        }

        if (mOrderListTheFragmentBeen == null){
            this.mOrderListTheFragmentBeen = new ArrayList<>();
        }else{
            this.mOrderListTheFragmentBeen.addAll(mOrderListTheFragmentBeen);
        }

        notifyDataSetChanged();
        return this.mOrderListTheFragmentBeen;
    }
}
