/*
 * Shows each DictionaryItem as a RadioButton row whose text is the item's value and whose checked
 * state mirrors its isSelected flag. The adapter keeps the caller's list, and bindData reads it by
 * position. Row taps go to the listener set by setOnItemClickListener. Because the button itself
 * takes no clicks, changing the selection means updating the items' flags and rebinding.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.db.DictionaryItem;

import java.util.ArrayList;

public class VisitPolicyLabelAdapter extends RecyclerView.Adapter<VisitPolicyLabelAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<DictionaryItem> mData;
    private OnItemClickListener onItemClickListener;

    public VisitPolicyLabelAdapter(Context context, ArrayList<DictionaryItem> mLabelMode) {
        this.context = context;
        this.mData = mLabelMode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_policy_label_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_policy_label_item_cb)
        RadioButton label;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            DictionaryItem dictionaryItem = mData.get(position);
            // Unchecks first so a row recycled from a selected item does not stay checked when
            // this item is not selected.
            label.setChecked(false);
            label.setText(dictionaryItem.getValue());
            if (dictionaryItem.isSelected()) {
                label.setChecked(true);
            }
            // The button cannot toggle itself. Taps reach the row instead, so the checked state
            // changes only through isSelected on the next bind.
            label.setClickable(false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
