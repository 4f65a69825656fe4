/*
 * Shows GuangXuanPromotion rows, each with a name and an editable count, optionally followed by an
 * add entry after the last item. isShowAdd controls both the row count and, in bindData, which
 * positions count as data rows. Clicks, long clicks and count edits on data rows go to the
 * listeners set after construction. A click on the add entry goes to the "more" listener.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.GuangXuanPromotion;
import com.privovik.sts.utils.OnTextChangedListener;

import java.util.ArrayList;

/**
 * 广宣品列表adapter，isShowAdd时末尾多一个添加项
 */
public class GuangXuanPromotionAdapter extends RecyclerView.Adapter<GuangXuanPromotionAdapter.MyViewHolder> {

    private ArrayList<GuangXuanPromotion> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onMoreClickListener;
    private OnTextChangedListener onTextChangedListener;
    /**
     * Defaults to true. setShowAdd only changes the flag; rows already on screen are not redrawn
     * until the adapter is notified.
     */
    private boolean isShowAdd = true;

    public GuangXuanPromotionAdapter(Context context, ArrayList<GuangXuanPromotion> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.visit_product_and_input_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // With the add entry shown, 2 items give 3 rows and a null list gives 1. With it hidden,
        // the count is the data size, or 0 for a null list.
        return isShowAdd ? (mData != null ? mData.size() + 1 : 1) : (mData == null ? 0 : mData.size());
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnMoreClickListener(OnItemClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }


    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.product_item_ll)
        LinearLayout item;
        @InjectView(R.id.product_item_more_rl)
        RelativeLayout more;

        @InjectView(R.id.item_product_numb)
        EditText numb;
        @InjectView(R.id.item_product_name)
        TextView productName;

        /**
         * The watcher attached on the previous bind of this holder; it is detached at the start of
         * each bind.
         */
        private TextWatcher numbWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // Detached before either branch runs, so a holder rebound as the add entry no longer
            // reports edits for its old position.
            if (numbWatcher != null) {
                numb.removeTextChangedListener(numbWatcher);
            }
            item.setVisibility(View.VISIBLE);
            more.setVisibility(View.INVISIBLE);
            // A row shows data when the add entry is hidden or the position is below the size.
            // With isShowAdd true and 2 items, positions 0 and 1 take this branch and position 2
            // becomes the add entry. With a null list only position 0 exists, and it falls to the
            // add entry. With isShowAdd false and a null list the count is 0, so mData.get is
            // never reached.
            if (!isShowAdd || (mData != null && position != mData.size())) {
                // The color is reset before the check test so a recycled row does not keep the
                // checked color.
                numb.setTextColor(Color.parseColor("#484848"));
                GuangXuanPromotion data = mData.get(position);
                if (data.isChecked()) {
                    numb.setTextColor(Color.parseColor("#3487c9"));
                }
                productName.setText(data.getPropaganda_name());
                // The old watcher was removed at the top of bindData, so writing the count here
                // reports nothing to the listener.
                numb.setText("" + data.getDisplay_count());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });

                numbWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (onTextChangedListener != null) {
                            // Passes the raw text, which may be empty or not a number; the
                            // listener does any parsing.
                            onTextChangedListener.TextChanged(position, s.toString());
                        }
                    }
                };
                numb.addTextChangedListener(numbWatcher);

                item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClick(v, position);
                        }
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
            } else {
                // The data layer is hidden with INVISIBLE rather than GONE, so it still takes up
                // space under the add entry.
                more.setVisibility(View.VISIBLE);
                item.setVisibility(View.INVISIBLE);
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMoreClickListener != null) {
                            onMoreClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }
    }
}
