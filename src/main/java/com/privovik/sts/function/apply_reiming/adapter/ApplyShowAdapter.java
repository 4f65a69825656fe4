/*
 * Shows a list of ApplyItem rows in a RecyclerView and can add one extra "add" row at the end.
 * getItemCount, getItemViewType and getItem share one rule: when isShowAdd is set, the position
 * equal to mData.size() is the add row. onCreateViewHolder chooses a layout from the view type,
 * and onBindViewHolder hands the holder to bindData or showAdd. A row click calls mListener with
 * its position, and an add-row click calls mMoreListener with 0. isCost decides whether a row
 * shows name and quantity or an amount.
 */
package com.privovik.sts.function.apply_reiming.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;

import java.util.ArrayList;

public class ApplyShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mListener;
    private OnItemClickListener mMoreListener;

    private ArrayList<ApplyItem> mData;
    private LayoutInflater mInflater;
    private boolean isShowAdd;
    private String item_name;
    private boolean isCost;
    private Context mContext;

    private static final int ITEM_APPLY_ADD = 0;
    private static final int ITEM_APPLY_NOADD = 1;

    /**
     * data may be null here; getItemCount then reports 0 until setData or refreshData supplies a
     * list.
     */
    public ApplyShowAdapter(ArrayList<ApplyItem> data, Context context
            , boolean isShow, boolean isCost) {
        this.mData = data;
        this.mContext = context;
        this.isShowAdd = isShow;
        mInflater = LayoutInflater.from(mContext);
        this.isCost = isCost;
    }

    /**
     * A null argument is replaced by an empty list. The returned reference is the list the adapter
     * now reads from.
     */
    public ArrayList<ApplyItem> setData(ArrayList<ApplyItem> data) {
        this.mData = (data == null ? new ArrayList<ApplyItem>() : data);
        notifyDataSetChanged();
        return this.mData;
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.mListener = onClickListener;
    }

    public void setOnMoreItemClickListener(OnItemClickListener onClickListener) {
        this.mMoreListener = onClickListener;
    }

    /**
     * Both a null list and an empty list are swapped for a new empty list, so the caller's empty
     * list is not kept.
     */
    public void refreshData(ArrayList<ApplyItem> data) {
        if (data == null || data.size() == 0) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type ITEM_APPLY_NOADD (1) inflates the normal item layout, and any other type,
        // which is only ITEM_APPLY_ADD (0), inflates the "more" layout.
        return viewType == ITEM_APPLY_NOADD ?
                new MyViewHolder(mInflater.inflate(R.layout.i_apply_item, parent, false)) :
                new MyAddViewHolder(mInflater.inflate(R.layout.i_apply_item_more, parent, false));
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
        // For example, 3 items with isShowAdd set give a count of 4, and position 3 is the add
        // row.
        return mData == null ? 0 : isShowAdd ? mData.size() + 1 : mData.size();
    }

    // When isShowAdd is set, the position after the last item holds the add entry
    private ApplyItem getItem(int position) {
        // At the add position this returns null. It is only reached through MyViewHolder.bindData,
        // which view type 1 restricts to real item positions.
        return isShowAdd ? (position == mData.size() ? null : mData.get(position)) :
                mData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAdd ? (position == mData.size() ? ITEM_APPLY_ADD : ITEM_APPLY_NOADD) : ITEM_APPLY_NOADD;
    }

    /**
     * This does not call notifyDataSetChanged, so the count and view types change only on the next
     * data refresh.
     */
    public void setIsShow(boolean isShow) {
        isShowAdd = isShow;
    }

    private class MyAddViewHolder extends RecyclerView.ViewHolder {
        View mAddItemView;

        MyAddViewHolder(View view) {
            super(view);
            mAddItemView = view;
        }

        /**
         * The tag is cleared and a fresh listener is attached on every bind.
         */
        void showAdd() {
            mAddItemView.setTag(null);
            mAddItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreListener != null) {
                        mMoreListener.onItemClick(v, 0);
                    }
                }
            });
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.i_item_name)
        TextView iItemName;
        @InjectView(R.id.i_name_name)
        TextView iNameName;
        @InjectView(R.id.i_number_number)
        TextView iNumberNumber;
        @InjectView(R.id.i_name)
        LinearLayout iName;
        @InjectView(R.id.i_number)
        LinearLayout iNumber;
        @InjectView(R.id.i_budget)
        LinearLayout iBudget;
        @InjectView(R.id.i_budget_number)
        TextView iBudgetNumber;
        @InjectView(R.id.i_balance_number)
        TextView iBalanceNumber;
        @InjectView(R.id.i_balance)
        LinearLayout iBalance;
        @InjectView(R.id.i_point_name_ll)
        LinearLayout iPoint;
        @InjectView(R.id.i_point_name_tv)
        TextView iPointName;
        @InjectView(R.id.i_money)
        TextView iMoney;

        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Injection must run before bindData reads any view field.
            ButterKnife.inject(this, itemView);
            rootView = itemView;
        }

        public void bindData(final int position) {
            ApplyItem apply = getItem(position);
            // Holders are recycled, so all three optional rows start hidden. Budget and balance
            // are not made visible again in this method. The point row appears only when the point
            // id is nonzero and the name is non-empty.
            iPoint.setVisibility(View.GONE);
            iBudget.setVisibility(View.GONE);
            iBalance.setVisibility(View.GONE);

            if (apply.getPoint_id() != 0 && !TextUtils.isEmpty(apply.getPoint_name())) {
                iPoint.setVisibility(View.VISIBLE);
                iPointName.setText(apply.getPoint_name());
            }

            // With no purpose name, the label comes from the "apply_purpose" dictionary entry for
            // the item's purpose code.
            if (TextUtils.isEmpty(apply.getApply_purpose_name())) {
                iItemName.setText(App.getDictionaryItem("apply_purpose", apply.getApply_purpose()).getValue());
            } else {
                iItemName.setText(apply.getApply_purpose_name());
            }

            iBudgetNumber.setText(apply.getAllMoney());
            iBalanceNumber.setText(apply.getLeftMoney());

            if (!isCost) {
                if (TextUtils.isEmpty(apply.getItem_name())) {
                    iNameName.setText(apply.getProduct_name());
                } else {
                    iNameName.setText(apply.getItem_name());
                }

                // value takes precedence over apply_count. When both are 0, balance is shown only
                // if it is positive, otherwise the text is blank. For example, value 0, count 5
                // shows "5", and value 0, count 0, balance 3 shows "3".
                if (apply.getValue() == 0 && apply.getApply_count() == 0) {
                    if (apply.getBalance() > 0)
                        iNumberNumber.setText(apply.getBalance() + "");
                    else
                        iNumberNumber.setText("");
                } else if (apply.getValue() != 0) {
                    iNumberNumber.setText(apply.getValue() + "");
                } else {
                    iNumberNumber.setText(apply.getApply_count() + "");
                }
                iMoney.setText("0");

            } else {
                //费用
                if (apply.isActivity()) {
                    // For activity items, this overwrites the left-money text set above with the
                    // balance.
                    iBalanceNumber.setText(apply.getBalance() + "");
                }
                // INVISIBLE hides the name and number rows but keeps their layout space.
                iName.setVisibility(View.INVISIBLE);
                iNumber.setVisibility(View.INVISIBLE);
                iMoney.setText(apply.getApply_amount() + "");
            }

            // The position captured at bind time is the one passed to mListener.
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
