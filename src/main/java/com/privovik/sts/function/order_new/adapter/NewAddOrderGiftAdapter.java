/*
 * Lists giftable products in a RecyclerView, one row per ShowGiftsPopueWindow item, each with a
 * quantity box and minus and plus buttons. Binding a row restores its saved quantity, wires the
 * buttons to edit the box, and installs a TextWatcher that reports each change with the row
 * position to the optional OnTextChangedListener. Row clicks go to the optional
 * OnItemClickListener. An upper limit of -1 marks an unlimited gift; otherwise the can-use count
 * caps the plus button and the reported quantity.
 */
package com.privovik.sts.function.order_new.adapter;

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

/**
 * Both listeners are looked up when an event happens, so setting them after binding still takes
 * effect.
 */
public class NewAddOrderGiftAdapter extends RecyclerView.Adapter<NewAddOrderGiftAdapter.NewAddOrderGiftViewHolder> {

    private Context mContext;
    /**
     * Read by position in bindData and sized in getItemCount, which counts a null list as zero
     * rows.
     */
    private ArrayList<ShowGiftsPopueWindow> mShowGiftsPopueWindow;


    private OnItemClickListener listener;
    //点击事件
    public void setmListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    //数量
    private OnTextChangedListener onTextChangedListener;

    /**
     * Receives the row position and the quantity string for each edit; nothing is reported while
     * this is null.
     */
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
     * Returning the position gives each row its own view type. RecyclerView pools holders by type,
     * so a holder is only ever rebound to the same position and its text field keeps that row's
     * typed value.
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
        @InjectView(R.id.adapter_new_add_order_image)
        ImageView mImageView;
        @InjectView(R.id.adapter_new_add_order_product01)
        TextView mTitle;
        @InjectView(R.id.adapter_new_add_order_product02)
        TextView mTitle02;
        @InjectView(R.id.adapter_new_add_order)
        LinearLayout mLinearLayout;
        @InjectView(R.id.adapter_new_add_order_et)
        EditText mEditText;
        @InjectView(R.id.adapter_new_add_order_jian)
        LinearLayout mJian;
        @InjectView(R.id.adapter_new_add_order_jia)
        LinearLayout mJia;
        /**
         * The watcher currently attached to mEditText, kept so a rebind can detach it before
         * changing the text and attach a fresh one.
         */
        private TextWatcher mWatcher;


        public NewAddOrderGiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }

        private void bindData(final int position) {
            final ShowGiftsPopueWindow data = mShowGiftsPopueWindow.get(position);
            // Positions are stored as tags and read back when an event fires, not captured from
            // the bind call.
            mEditText.setTag(position);
            mLinearLayout.setTag(position);
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, (int)mLinearLayout.getTag());
                    }
                }
            });
            mTitle.setText(data.getGive_product_name());
            // A limit of -1 shows the free-choice label; any other value shows the can-use count.
            if (data.getUpper_limit() != -1) {
                mTitle02.setText("可领取数量:" + data.getCan_use_num());
            } else if (data.getUpper_limit() == -1) {
                mTitle02.setText("随意领取");
            }
            // Detaching first means the restore below does not report back through the old
            // watcher, and it keeps watchers from piling up across rebinds.
            if (mWatcher != null) {
                mEditText.removeTextChangedListener(mWatcher);
            }
            // A quantity of 0 leaves the box's current text as it is.
            if (data.getNum() > 0) {
                mEditText.setText("" + data.getNum());
            }
            itemView.setClickable(false);
            // Minus lowers the value by one and floors it at 0; for example "3" becomes "2", and
            // "0" or an empty box becomes "0". Each setText fires the attached watcher, so the new
            // value is reported.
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

            // Plus: an unlimited row adds one, and an empty box becomes "1". A limited row is
            // capped at can_use_num: with a cap of 5, "4" becomes "5", while "5" or "7" becomes
            // "5". An empty box with a cap of 0 shows a toast and sets "0".
            mJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getUpper_limit() == -1) {
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            mEditText.setText("" + (Integer.valueOf(mEditText.getText().toString()) + 1));
                        } else {
                            mEditText.setText("1");
                        }
                    } else {
                        if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                            if (Integer.parseInt(mEditText.getText().toString()) >= data.getCan_use_num()) {
                                mEditText.setText("" + data.getCan_use_num());
                            } else {
                                mEditText.setText("" + (Integer.valueOf(mEditText.getText().toString()) + 1));
                            }
                        } else {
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

            // A limited row reports at most can_use_num without changing the box: with a cap of 5,
            // typing "8" reports "5" while "8" stays on screen. An empty box is not reported for
            // limited rows, but is reported as "" for unlimited rows.
            mWatcher = new TextWatcher() {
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
                            onTextChangedListener.TextChanged((int) mEditText.getTag(), s.toString());
                        } else {
                            if (!TextUtils.isEmpty(s.toString())) {
                                if (Integer.parseInt(mEditText.getText().toString()) > data.getCan_use_num()) {
                                    onTextChangedListener.TextChanged((int) mEditText.getTag(), data.getCan_use_num() + "");
                                } else {
                                    onTextChangedListener.TextChanged((int) mEditText.getTag(), s.toString());
                                }
                            }
                        }
                    }
                }

            };
            // Attached only after the saved quantity is restored, so only later edits from typing
            // or the buttons are reported.
            mEditText.addTextChangedListener(mWatcher);
        }
    }
}
