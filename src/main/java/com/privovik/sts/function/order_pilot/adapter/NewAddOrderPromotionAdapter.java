/*
 * Shows a list of price-list products as order rows, each with a name, a price, minus and plus
 * buttons and an editable quantity. onCreateViewHolder inflates a row and its holder, and
 * onBindViewHolder passes the position to bindData. bindData fills the row, wires the row click to
 * the item listener and keeps the quantity field's watcher in step with the row. Quantity edits,
 * whether typed or made with the buttons, reach the text-changed listener as a position and the
 * new text. Both listeners are optional and may be set at any time, since each event reads them
 * again.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.utils.OnTextChangedListener;

import java.util.ArrayList;

/**
 * 新增订单中的产品适配器
 */

public class NewAddOrderPromotionAdapter extends RecyclerView.Adapter<NewAddOrderPromotionAdapter.NewAddOrderPromotionViewHolder> {

    private Context mContext;
    /**
     * Held as passed, not copied, so setOrderDeliverys also appends to the caller's list.
     */
    private ArrayList<PriceList> mLPriceList;
    private OnItemClickListener listener;
    private OnTextChangedListener onTextChangedListener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public NewAddOrderPromotionAdapter(Context mContext, ArrayList<PriceList> mLPriceList) {
        this.mContext = mContext;
        this.mLPriceList = mLPriceList;
    }

    @Override
    public NewAddOrderPromotionAdapter.NewAddOrderPromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_add_order_promotion, parent, false);
        NewAddOrderPromotionViewHolder newAddOrderPromotionViewHolder = new NewAddOrderPromotionViewHolder(view);
        return newAddOrderPromotionViewHolder;
    }

    @Override
    public void onBindViewHolder(NewAddOrderPromotionAdapter.NewAddOrderPromotionViewHolder holder, int position) {
        holder.bindData(position);
    }

    // 每个位置使用独立的视图类型，避免输入框被复用
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mLPriceList == null ? 0 : mLPriceList.size();
    }

    /**
     * Appends the given items to the current list, starting from an empty list if there is none,
     * then redraws and returns the list now shown. Passing null instead swaps in a new empty list,
     * which drops all rows. For example, 2 rows plus a 3-item list gives 5 rows.
     */
    public ArrayList<PriceList> setOrderDeliverys(ArrayList<PriceList> mLPriceList) {
        if (this.mLPriceList == null) {
            this.mLPriceList = new ArrayList<PriceList>();
        }
        if (mLPriceList == null) {
            this.mLPriceList = new ArrayList<PriceList>();
        } else {
            this.mLPriceList.addAll(mLPriceList);
        }
        notifyDataSetChanged();
        return this.mLPriceList;
    }

    class NewAddOrderPromotionViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.adapter_new_add_order)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_new_add_order_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_new_add_order_product01)
        TextView mTitle;
        @InjectView(R.id.adapter_new_add_order_product02)
        TextView mTitle02;
        @InjectView(R.id.adapter_new_add_order_jian)
        LinearLayout mJian;
        @InjectView(R.id.adapter_new_add_order_jia)
        LinearLayout mJia;
        @InjectView(R.id.adapter_new_add_order_et)
        EditText mEditText;
        private TextWatcher mTextWatcher;

        public NewAddOrderPromotionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(int position) {
            final PriceList data = mLPriceList.get(position);
            // Tags carry the bound position, so the click and text callbacks below read it when
            // the event happens. The tag is set before the quantity text, so a watcher still
            // attached from an earlier bind also reports this position.
            mEditText.setTag(position);
            mLinearLayout.setTag(position);
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, (Integer) mLinearLayout.getTag());
                    }

                }
            });
            mTitle.setText(data.getProduct_name());
            mTitle02.setText("￥" + data.getSale_price());
            // A count of zero or less leaves the field's current text as it is.
            if (data.getNum() > 0) {
                mEditText.setText("" + data.getNum());
            }
            itemView.setClickable(false);

            // Minus turns "3" into "2", while "0" or an empty field becomes "0", so this button
            // never takes the count below zero. Each setText fires the watcher, which reports the
            // new text.
            mJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                        if (Integer.parseInt(mEditText.getText().toString()) > 0) {
                            mEditText.setText("" + (Integer.valueOf(mEditText.getText().toString()) - 1));

                        } else {
                            mEditText.setText("0");
                        }
                    } else {
                        mEditText.setText("0");
                    }
                }
            });
            // Plus turns "3" into "4", and an empty field becomes "1".
            mJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                        mEditText.setText("" + (Integer.valueOf(mEditText.getText().toString()) + 1));

                    } else {
                        mEditText.setText("1");
                    }
                }
            });
            // Removes the watcher from an earlier bind of this holder, so that one edit is
            // reported once and not once per bind.
            if (mTextWatcher != null) {
                mEditText.removeTextChangedListener(mTextWatcher);
            }
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Sends the position from the field's tag and the raw text, which may be empty
                    // or not a number.
                    if (onTextChangedListener != null) {
                        onTextChangedListener.TextChanged((Integer) mEditText.getTag(), s.toString());
                    }
                }
            };
            mEditText.addTextChangedListener(mTextWatcher);
        }
    }
}
