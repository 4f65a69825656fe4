/*
 * Shows DictionaryItem entries as a RecyclerView list of single text rows, each displaying the
 * item's value. Each bind sets the text and a click listener that passes the view and position to
 * the OnItemClickListener set by setmListener. setmData appends more items, or clears the list
 * when given null.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.db.DictionaryItem;

import java.util.ArrayList;

public class ShopPayAdapter extends RecyclerView.Adapter<ShopPayAdapter.ShopPayAdapterViewHolder> {

    private ArrayList<DictionaryItem> dictionaryItems;
    private Context mContext;
    private OnItemClickListener listener;

    public ShopPayAdapter(Context context, ArrayList<DictionaryItem> dictionaryItems1) {
        this.mContext = context;
        this.dictionaryItems = dictionaryItems1;
    }

    public void setmListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;//接受一个外部调用赋值
    }

    @Override
    public ShopPayAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from shop_pay_adpter with the parent for layout parameters but not
        // attached, as RecyclerView attaches them itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.shop_pay_adpter, parent, false);
        ShopPayAdapterViewHolder selectCustomerViewHolder = new ShopPayAdapterViewHolder(view);
        return selectCustomerViewHolder;
    }

    @Override
    public void onBindViewHolder(ShopPayAdapterViewHolder holder, int position) {
        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        return dictionaryItems == null ? 0 : dictionaryItems.size();
    }

    /**
     * Non-null input is added after the current items, and null empties the list. The held list is
     * returned after a full refresh, so 4 items plus 3 gives 7 rows.
     */
    public ArrayList<DictionaryItem> setmData(ArrayList<DictionaryItem> mData) {//加载更多
        if (this.dictionaryItems == null) {
            this.dictionaryItems = new ArrayList<>();
        }
        if (mData == null) {
            this.dictionaryItems = new ArrayList<>();
        } else {
            this.dictionaryItems.addAll(mData);
        }
        notifyDataSetChanged();
        return this.dictionaryItems;
    }

    public class ShopPayAdapterViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.shop_pay_adapter)
        TextView mTextView;


        public ShopPayAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            mTextView.setText(dictionaryItems.get(position).getValue());
            // Only the TextView takes taps, so the click area is that view rather than a wrapping
            // layout. The listener must be set before the first tap.
            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
        }
    }
}
