/*
 * Lists the lines of an application, each a cost or material item, and can add an extra "add" row
 * after the last item. getItemViewType gives the add row type ITEM_APPLY_ADD and every data row
 * type ITEM_APPLY_NOADD. onCreateViewHolder inflates a matching holder for each type, and
 * onBindViewHolder sends each holder to its own bind method. isCost and isShowAdd are fixed when
 * the adapter is built, while setWait changes how quantities are chosen on later binds. Data-row
 * clicks go to mListener; clicks on the add row go to mMoreListener.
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

import com.privovik.commonlibrary.utils.StringUtil;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursementItemModel;

import java.util.ArrayList;

public class ApplyReimingShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view-type codes, and ITEM_APPLY_ADD is also the position value sent when the add
     * row is clicked.
     */
    private static final int ITEM_APPLY_ADD = 0;
    private static final int ITEM_APPLY_NOADD = 1;
    private Context mContext;
    private ArrayList<ApplyReimbursementItemModel> mData;
    private LayoutInflater mInflater;
    /**
     * When true, there is one row more than there are items. That extra row is the last one.
     */
    private boolean isShowAdd;
    /**
     * Set with setWait and read only in bindData. When true, the stored reimbursement count is
     * shown even if it is 0.
     */
    private boolean isWait = false;
    /**
     * True hides the name and number sections and shows the final amount. False shows the product
     * name and a quantity, with money "0".
     */
    private boolean isCost = false;
    private OnItemClickListener mListener;
    private OnItemClickListener mMoreListener;

    /**
     * isBottom becomes isShowAdd. The models list is stored as given, so it must not be null for
     * getItemCount.
     */
    public ApplyReimingShowAdapter(ArrayList<ApplyReimbursementItemModel> models, Context context, boolean isBottom, boolean isCost) {
        mData = models;
        mContext = context;
        isShowAdd = isBottom;
        mInflater = LayoutInflater.from(mContext);
        this.isCost = isCost;
    }

    public void setWait(boolean isWait) {
        this.isWait = isWait;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    public void setOnMoreItemClickListener(OnItemClickListener onItemClickListener) {
        mMoreListener = onItemClickListener;
    }

    public void refreshData(ArrayList<ApplyReimbursementItemModel> model) {
        // Null and empty lists both become a new empty list. With isShowAdd set, only the add row
        // remains.
        if (model != null && model.size() != 0) {
            mData = model;
        } else {
            mData = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than ITEM_APPLY_NOADD gets the "more" layout, so in practice only the add
        // row uses it.
        return i != ITEM_APPLY_NOADD ? new MyAddViewHolder(mInflater.inflate(R.layout.i_apply_item_more, viewGroup, false)) : new MyViewHolder(mInflater.inflate(R.layout.i_apply_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holder types match view types, so data rows call bindData and the add row calls showAdd.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            myViewHolder.bindData(i);
        } else if (viewHolder instanceof MyAddViewHolder) {
            MyAddViewHolder myAddViewHolder = (MyAddViewHolder) viewHolder;
            myAddViewHolder.showAdd();
        }

        if (mData == null || i >= mData.size() - 1) {
            return;
        }
        ApplyReimbursementItemModel model = mData.get(i);

    }

    @Override
    public int getItemCount() {
        // For example, 3 items with isShowAdd give 4 rows; without it, 3.
        return isShowAdd ? mData.size() + 1 : mData.size();
    }

    private ApplyReimbursementItemModel getItem(int position) {
        // With isShowAdd, the position equal to mData.size() is the add row and gives null. For 3
        // items, position 3 gives null and positions 0 to 2 give items.
        return isShowAdd ? (position == mData.size() ? null : mData.get(position)) : mData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 items with isShowAdd, positions 0 to 2 are ITEM_APPLY_NOADD and position 3 is
        // ITEM_APPLY_ADD.
        return (isShowAdd && (position == mData.size())) ? ITEM_APPLY_ADD : ITEM_APPLY_NOADD;
    }

    private class MyAddViewHolder extends RecyclerView.ViewHolder {
        View mAddItemView;

        MyAddViewHolder(View itemView) {
            super(itemView);
            mAddItemView = itemView;
        }

        /**
         * The tag is cleared and the click listener is set again on every bind, so the reused
         * add-row view keeps no state from earlier.
         */
        void showAdd() {
            mAddItemView.setTag(null);
            mAddItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMoreListener != null) {
                        // The listener always receives 0 (ITEM_APPLY_ADD) as the position, not the
                        // row's real adapter position.
                        mMoreListener.onItemClick(view, ITEM_APPLY_ADD);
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
        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            rootView = itemView;
        }

        public void bindData(final int position) {
            // Only data positions reach this method, because the add row never gets a
            // MyViewHolder, so item is never the null add-row result of getItem.
            ApplyReimbursementItemModel item = getItem(position);
            // Budget and balance are hidden on every bind, though their texts are still filled
            // below.
            iBalance.setVisibility(View.GONE);
            iBudget.setVisibility(View.GONE);
            // A model with no purpose name falls back to the "apply_purpose" dictionary entry for
            // its code.
            if (TextUtils.isEmpty(item.getApply_purpose_name())) {
                iItemName.setText(App.getDictionaryItem("apply_purpose", item.getApply_purpose()).getValue());

            } else {
                iItemName.setText(item.getApply_purpose_name());
            }
            // An empty total or remaining value shows "0" instead of a blank.
            iBudgetNumber.setText(StringUtil.isEmpty(item.getAllMoney()) ? "0" : item.getAllMoney());
            iBalanceNumber.setText(StringUtil.isEmpty(item.getLeftMoney()) ? "0" : item.getLeftMoney());
            if (!isCost) {
                iNameName.setText(item.getItem_name());
                if (isWait) {
                    iNumberNumber.setText(item.getReimbursement_count() + "");
                } else {
                    // Outside the waiting state, a zero reimbursement count falls back to volume.
                    // For example, count 0 and volume 12 shows "12".
                    if (item.getReimbursement_count() != 0)
                        iNumberNumber.setText(item.getReimbursement_count() + "");
                    else
                        iNumberNumber.setText(item.getVolume() + "");
                }

                iMoney.setText("0");
            } else {
                // INVISIBLE keeps the two sections' space in the row, so cost rows keep the same
                // layout as material rows.
                iName.setVisibility(View.INVISIBLE);
                iNumber.setVisibility(View.INVISIBLE);
                iMoney.setText(item.getFinal_amount() + "");
            }
            // The listener reports the position this row was bound with and passes the whole row
            // view.
            rootView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (mListener != null) {
                                                    mListener.onItemClick(rootView, position);
                                                }
                                            }
                                        }
            );
        }
    }
}
