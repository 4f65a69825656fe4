/*
 * Feeds a RecyclerView with contracts, one row per CompactItemModel. Each row shows the product
 * name and up to four return entries in the mMonth, mSeason, mHalfAYear and mYear views. With
 * isAdd set, an extra row from a separate layout is counted after the last contract.
 * onBindViewHolder fills whichever holder it gets, then gives every row, the extra row included,
 * click and long-click listeners. These pass the row view and its position to the single
 * mListener, which is read at click time.
 */
package com.privovik.sts.function.contract.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.compact.CompactItemModel;

import java.util.ArrayList;

public class ContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CONTRACT_ITEM_ADD = 1;
    private static final int CONTRACT_ITEM_SHOW = 2;

    private Context mContext;
    private boolean isAdd;
    private OnItemClickListener mListener;

    private ArrayList<CompactItemModel> mData;

    private LayoutInflater mInflater;

    public ContractAdapter(Context context, ArrayList<CompactItemModel> data, boolean isAdd) {
        mContext = context;
        mData = data;
        this.isAdd = isAdd;

        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypes) {
        return viewTypes == CONTRACT_ITEM_ADD ? new MyViewHolderADD(mInflater.inflate(R.layout.i_apply_item_more, viewGroup, false)) : new MyViewHolderShow(mInflater.inflate(R.layout.contart_list_i, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Any holder that is not a MyViewHolderShow is treated as the add row.
        if (holder instanceof MyViewHolderShow) {
            ((MyViewHolderShow) holder).show(position);
        } else {
            ((MyViewHolderADD) holder).add(position);
        }
        // Both listeners report the position captured at this bind. With 3 contracts and isAdd
        // set, tapping the add row reports position 3.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(holder.itemView, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(holder.itemView, position);
                }
                // Returning true consumes the long press, so the click listener does not fire
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows even when isAdd is set.
        return mData == null ? 0 : isAdd ? mData.size() + 1 : mData.size();
    }

    public void setData(ArrayList<CompactItemModel> data) {
        // Replaces the list outright; passing null leaves no rows.
        this.mData = data;
        notifyDataSetChanged();
    }

    // The slot right after the last contract is the "add" item.
    @Override
    public int getItemViewType(int position) {
        // No isAdd check is needed: without isAdd, getItemCount stops at mData.size(), so this
        // position is never asked for.
        return position == mData.size() ? CONTRACT_ITEM_ADD : CONTRACT_ITEM_SHOW;
    }

    public class MyViewHolderShow extends RecyclerView.ViewHolder {

        @InjectView(R.id.return_name)
        TextView mName;
        @InjectView(R.id.return_img)
        ImageView mImg;
        @InjectView(R.id.return_month)
        TextView mMonth;
        @InjectView(R.id.return_season)
        TextView mSeason;
        @InjectView(R.id.return_half_a_year)
        TextView mHalfAYear;
        @InjectView(R.id.return_year)
        TextView mYear;

        public MyViewHolderShow(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void show(int position) {
            if (mData != null) {
                CompactItemModel model = mData.get(position);
                mName.setText(model.getmContent().getProduct_name());
                // Clears all four views first, so a recycled holder keeps none of the previous
                // contract's text when this contract has fewer entries.
                mMonth.setText("");
                mSeason.setText("");
                mHalfAYear.setText("");
                mYear.setText("");
                for (int i = 0; i < model.getmReturn().size(); i++) {
                    String returnText = "";
                    CompactItemModel.Return mReturn = model.getmReturn().get(i);
                    // An entry with task_id of 0 or less leaves its view empty. Otherwise the text
                    // has three lines, for task, rebate in 元 and material, each a name followed by
                    // a tab and its number.
                    if (mReturn.getTask_id() > 0) {
                        returnText = "任务:(" + mReturn.getTask_name() + "\t" + mReturn.getTask_number() + ")" + "\n返利:(" + mReturn.getProfit_name() + "\t" + mReturn.getProfit_number() + "元)" + "\n物料:(" + mReturn.getLiquor_name() + "\t" + mReturn.getLiquor_number() + ")";
                    }
                    // The entry index picks the view: 0 mMonth, 1 mSeason, 2 mHalfAYear, 3 mYear.
                    // Entries from index 4 on match no case and are not shown.
                    switch (i) {
                        case 0:
                            mMonth.setText(returnText);
                            break;
                        case 1:
                            mSeason.setText(returnText);
                            break;
                        case 2:
                            mHalfAYear.setText(returnText);
                            break;
                        case 3:
                            mYear.setText(returnText);
                            break;
                    }
                }
            }
        }
    }

    public class MyViewHolderADD extends RecyclerView.ViewHolder {
        View mAddItemView;

        public MyViewHolderADD(View itemView) {
            super(itemView);
            mAddItemView = itemView;
        }

        public void add(int position) {
            // Only the tag is cleared; clicks on this row are handled by the listeners set in
            // onBindViewHolder.
            mAddItemView.setTag(null);
        }
    }
}
