/*
 * Lists gift entries, each with a name, an allowance line and a quantity field with minus and plus
 * buttons. The adapter never writes a quantity back into its data. A row tap goes to the
 * OnItemClickListener with the row's position. Every edit of the quantity, typed or stepped, goes
 * to the OnTextChangedListener as a position and a string. When an entry has an upper limit, the
 * reported amount is capped at its usable count. The position travels in view tags, so the
 * listeners read it when the event happens.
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
import com.privovik.sts.function.order_new.been.ShowGiftsPopueWindow;
import com.privovik.sts.utils.OnTextChangedListener;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class NewAddOrderGiftAdapter extends RecyclerView.Adapter<NewAddOrderGiftAdapter.NewAddOrderGiftViewHolder> {

    private Context mContext;
    private ArrayList<ShowGiftsPopueWindow> mShowGiftsPopueWindow;
    private OnItemClickListener listener;
    /**
     * May be null; edits are then ignored rather than reported.
     */
    private OnTextChangedListener onTextChangedListener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public NewAddOrderGiftAdapter(Context mContext, ArrayList<ShowGiftsPopueWindow> mShowGiftsPopueWindow) {
        this.mContext = mContext;
        this.mShowGiftsPopueWindow = mShowGiftsPopueWindow;
    }

    @Override
    public NewAddOrderGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_add_order_gift, parent, false);
        NewAddOrderGiftViewHolder newAddOrderGiftViewHolder = new NewAddOrderGiftViewHolder(view);
        return newAddOrderGiftViewHolder;
    }

    @Override
    public void onBindViewHolder(NewAddOrderGiftViewHolder holder, int position) {
        holder.bindData(position);
    }

    /**
     * Each position is its own view type. RecyclerView pools holders by type, so a holder only
     * ever comes back for the same position, and a quantity left in one row's field cannot show up
     * in another row. The cost is that holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mShowGiftsPopueWindow == null ? 0 : mShowGiftsPopueWindow.size();
    }

    class NewAddOrderGiftViewHolder extends RecyclerView.ViewHolder {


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
        /**
         * Keeps the watcher added by the last bind so the next bind can remove it. Otherwise
         * watchers would pile up and one edit would be reported once per past bind.
         */
        private TextWatcher mTextWatcher;

        public NewAddOrderGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        private void bindData(final int position) {
            final ShowGiftsPopueWindow data = mShowGiftsPopueWindow.get(position);
            // Removed before the text is set below, so filling the field during binding reports no
            // change.
            if (mTextWatcher != null) {
                mEditText.removeTextChangedListener(mTextWatcher);
            }
            // Tags carry the position that the click and text callbacks read at event time.
            mEditText.setTag(Integer.valueOf(position));
            mLinearLayout.setTag(Integer.valueOf(position));
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, (Integer) mLinearLayout.getTag());
                    }
                }
            });
            mTitle.setText(data.getGive_product_name());
            // The two branches together cover every value: -1 shows the unlimited text, and
            // anything else shows the usable count.
            if (data.getUpper_limit() != -1) {
                mTitle02.setText("可领取数量:" + data.getCan_use_num());
            } else if (data.getUpper_limit() == -1) {
                mTitle02.setText("随意领取");
            }
            // A stored quantity of 0 or less leaves the field's current text as it is.
            if (data.getNum() > 0) {
                mEditText.setText(data.getNum() + "");
            }
            itemView.setClickable(false);

            // Empty text becomes "0". A positive value drops by one, so "3" becomes "2". Zero or
            // below is set to "0", so the minus button never goes under zero.
            mJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                        if (Integer.parseInt(mEditText.getText().toString()) > 0) {
                            mEditText.setText((Integer.valueOf(mEditText.getText().toString()) - 1) + "");
                        } else {
                            mEditText.setText("0");
                        }
                    } else {
                        mEditText.setText("0");
                    }

                }
            });
            // Each press sets the field's text, which the watcher then reports.
            mJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * data.getUpper_limit() 的返回的限制最大数量的值
                     * -1表示为可以无限点击
                     */

                    if (data.getUpper_limit() == -1) {
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            mEditText.setText((Integer.valueOf(mEditText.getText().toString()) + 1) + "");
                        } else {
                            mEditText.setText("1");
                        }
                    } else {
                        // With a usable count of 3, "2" becomes "3", and "3" or "5" becomes "3",
                        // so a press never leaves the field above the count.
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            if (Integer.parseInt(mEditText.getText().toString()) >= data.getCan_use_num()) {
                                mEditText.setText(data.getCan_use_num() + "");
                            } else {
                                mEditText.setText((Integer.valueOf(mEditText.getText().toString()) + 1) + "");
                            }
                        } else {
                            // An empty field starts at 1, unless the usable count is zero or less;
                            // then a toast is shown and the field is set to "0".
                            if (data.getCan_use_num() > 0) {
                                mEditText.setText("1");
                            } else {
                                ToastUtil.show("可提货数量为0");
                                mEditText.setText("0");
                            }
                        }
                    }
                }
            });
            // Only afterTextChanged acts. With no upper limit the raw text is reported, even when
            // it is empty. With a limit, empty text reports nothing, and an amount over the usable
            // count is reported as the count. The field itself keeps the typed text: with a count
            // of 4, typing 7 still shows 7 but reports "4".
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (onTextChangedListener != null) {
                        if (data.getUpper_limit() == -1) {
                            onTextChangedListener.TextChanged((Integer) mEditText.getTag(), s.toString());
                        } else {
                            if (!TextUtils.isEmpty(s.toString())) {
                                boolean overLimit;
                                try {
                                    // Text that parseInt cannot read, such as a number too large
                                    // for an int, counts as over the limit and is reported as the
                                    // usable count.
                                    overLimit = Integer.parseInt(mEditText.getText().toString()) > data.getCan_use_num();
                                } catch (NumberFormatException e) {
                                    overLimit = true;
                                }
                                if (overLimit) {
                                    onTextChangedListener.TextChanged((Integer) mEditText.getTag(), data.getCan_use_num() + "");
                                } else {
                                    onTextChangedListener.TextChanged((Integer) mEditText.getTag(), s.toString());
                                }
                            }
                        }
                    }
                }
            };
            // Added after every setText call in this bind, so only changes made after binding are
            // reported.
            mEditText.addTextChangedListener(mTextWatcher);
        }
    }
}
