/*
 * Feeds a RecyclerView with one row per ApplyItem, optionally followed by a trailing add row.
 * getItemCount, getItemViewType and getItem share one rule: when isShowAdd is true, the position
 * equal to the list size is the add row. onCreateViewHolder inflates a layout for each view type,
 * and onBindViewHolder dispatches on the holder's class. Row clicks go to the listener from
 * setOnItemClickListener and add-row clicks to the one from setOnMoreItemClickListener; either may
 * be unset.
 */
package com.privovik.sts.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;

import java.util.ArrayList;

public class ActivityApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Fixed at construction, so every row bound by one adapter takes the same branch in bindData.
     */
    private boolean isCost;
    private OnItemClickListener mListener;
    private OnItemClickListener mMoreListener;
    private ArrayList<ApplyItem> mData;
    private LayoutInflater mInflater;
    private boolean isShowAdd;//是否显示新增

    public ActivityApplyAdapter(ArrayList<ApplyItem> data, Context context, boolean showAdd, boolean isCost) {
        this.mData = data;
        this.mContext = context;
        isShowAdd = showAdd;
        mInflater = LayoutInflater.from(context);
        this.isCost = isCost;
    }

    /**
     * Replaces a null list with an empty one, redraws all rows and returns the list now held, so
     * the caller gets the exact instance the adapter uses.
     */
    public ArrayList<ApplyItem> setData(ArrayList<ApplyItem> data) {
        mData = data == null ? new ArrayList<ApplyItem>() : data;
        notifyDataSetChanged();
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnMoreItemClickListener(OnItemClickListener listener) {
        mMoreListener = listener;
    }

    /**
     * Unlike setData, this also swaps an empty list for a fresh one, so the caller's empty list is
     * not kept, and it returns nothing.
     */
    public void refreshData(ArrayList<ApplyItem> data) {
        if (data == null || data.size() == 0) {
            mData = new ArrayList<>();
        } else {
            mData = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_APPLY_ADD ?
                new MyAddViewHolder(mInflater.inflate(R.layout.i_apply_item_more, parent, false)) :
                new MyViewHolder(mInflater.inflate(R.layout.i_apply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).bindData(position);
        } else if (holder instanceof MyAddViewHolder) {
            ((MyAddViewHolder) holder).showAdd();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, even with the add row enabled; otherwise the add row adds
        // one, e.g. three items with isShowAdd give four rows.
        return mData == null ? 0 : isShowAdd ? mData.size() + 1 : mData.size();
    }


    private ApplyItem getItem(int position) {

        // Returns null for the add-row position; bindData never receives that position, because it
        // gets a MyAddViewHolder instead.
        return isShowAdd ? position == mData.size() ? null : (mData.get(position)) : mData.get(position);
    }

    private static final int ITEM_APPLY_ADD = 0;
    private static final int ITEM_APPLY_NOADD = 1;


    @Override
    public int getItemViewType(int position) {
        // With three items and isShowAdd true, positions 0 to 2 give ITEM_APPLY_NOADD and position
        // 3 gives ITEM_APPLY_ADD; with isShowAdd false every position is a normal row.
        return (!isShowAdd || position != mData.size()) ? ITEM_APPLY_NOADD : ITEM_APPLY_ADD;
    }


    private class MyAddViewHolder extends RecyclerView.ViewHolder {
        View mAddItemView;

        MyAddViewHolder(View itemView) {
            super(itemView);
            mAddItemView = itemView;
        }

        void showAdd() {
            // Clears any tag and installs a new listener on each bind; the listener reports
            // ITEM_APPLY_ADD, that is 0, as the position instead of the adapter position.
            mAddItemView.setTag(null);
            mAddItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreListener != null) {
                        mMoreListener.onItemClick(v, ITEM_APPLY_ADD);
                    }
                }
            });
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @InjectView(R.id.i_item_name)
        TextView iItemName;
        @InjectView(R.id.i_name_name)
        TextView iNameName;
        @InjectView(R.id.i_name)
        LinearLayout iName;
        @InjectView(R.id.i_number_number)
        TextView iNumberNumber;
        @InjectView(R.id.i_number)
        LinearLayout iNumber;
        @InjectView(R.id.i_budget_number)
        TextView iBudgetNumber;
        @InjectView(R.id.i_budget)
        LinearLayout iBudget;
        @InjectView(R.id.i_balance_number)
        TextView iBalanceNumber;
        @InjectView(R.id.i_money)
        TextView iMoney;
        @InjectView(R.id.i_balance)
        LinearLayout iBalance;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            rootView = itemView;
        }

        public void bindData(final int position) {
            // Budget and balance blocks are hidden on every bind, so the texts set below for them
            // stay out of view.
            iBalance.setVisibility(View.GONE);
            iBudget.setVisibility(View.GONE);
            final ApplyItem item = getItem(position);
            iItemName.setText(item.getCost());
            iBudgetNumber.setText(item.getAllMoney());
            iBalanceNumber.setText(item.getLeftMoney());

            // Non-cost rows show the product name, or the promotion name when the product name is
            // null, with the value as the number and a fixed "0" amount; cost rows hide the name
            // and number blocks while keeping their space, and show the value as the amount.
            if (!isCost) {
                if (item.getProduct_name() != null) {
                    iNameName.setText(item.getProduct_name());
                } else {
                    iNameName.setText(item.getPromotion_name());
                }
                iNumberNumber.setText(item.getValue() + "");
                iMoney.setText("0");
            } else {
                iName.setVisibility(View.INVISIBLE);
                iNumber.setVisibility(View.INVISIBLE);
                iMoney.setText(item.getValue() + "");
            }

            // The listener captures the position passed to this bind and reports it together with
            // the row's root view.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(rootView, position);
                    }
                }
            });
        }
    }

}
