/*
 * Shows price-list products as rows with a name, a price and an editable quantity, and reports
 * item clicks and quantity edits back through two listeners. The adapter holds the list, and each
 * holder binds one position. The holder stores that position as the tag of its row and of its edit
 * field, so the click and text callbacks report the position read from the tag. The minus and plus
 * buttons only rewrite the edit field's text. The text watcher then turns any text change into a
 * callback that carries the position and the new text.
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
import com.privovik.sts.function.pricelist.bean.PriceList;
import com.privovik.sts.utils.OnTextChangedListener;

import java.util.ArrayList;

public class NewAddOrderPromotionAdapter extends RecyclerView.Adapter<NewAddOrderPromotionAdapter.NewAddOrderPromotionViewHolder> {

    private Context mContext;
    /**
     * Backing list read by position in bindData; it may be null, which getItemCount treats as an
     * empty list.
     */
    private ArrayList<PriceList> mLPriceList;

    //点击事件
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //文字变化监听
    private OnTextChangedListener onTextChangedListener;

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }


    /**
     * Stores the caller's list reference without copying it, so changes the caller makes to that
     * list show on the next bind.
     */
    public NewAddOrderPromotionAdapter(Context mContext, ArrayList<PriceList> mLPriceList) {
        this.mContext = mContext;
        this.mLPriceList = mLPriceList;
    }

    @Override
    public NewAddOrderPromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_add_order_promotion, parent, false);
        NewAddOrderPromotionViewHolder viewHolder = new NewAddOrderPromotionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewAddOrderPromotionViewHolder holder, int position) {
        holder.bindData(position);
    }

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView reuses
     * a holder only for the same position. Because of this, quantity text left in a holder never
     * shows up under another product.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {

        return mLPriceList == null ? 0 : mLPriceList.size();
    }

    /**
     * Appends the given items to the current list and redraws every row; a null argument instead
     * swaps in a new empty list, so all rows disappear. Returns the list the adapter holds after
     * the change; for example, 2 items held plus 3 passed gives a list of 5.
     */
    public ArrayList<PriceList> setOrderDeliverys(ArrayList<PriceList> mOrderDeliveryDetail) {

        if (this.mLPriceList == null) {
            this.mLPriceList = new ArrayList<>();
        }

        if (mOrderDeliveryDetail == null) {
            this.mLPriceList = new ArrayList<>();
        } else {
            this.mLPriceList.addAll(mOrderDeliveryDetail);
        }

        notifyDataSetChanged();
        return this.mLPriceList;
    }

    class NewAddOrderPromotionViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.adapter_new_add_order)
        LinearLayout mLinearLayout;//试图

        @InjectView(R.id.adapter_new_add_order_image)
        ImageView mImageView;//图片

        @InjectView(R.id.adapter_new_add_order_product01)
        TextView mTitle;   //文字

        @InjectView(R.id.adapter_new_add_order_product02)
        TextView mTitle02;  //文字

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

        /**
         * The tags are set before any listener is attached, and the callbacks read the tag when
         * they fire instead of capturing the parameter.
         */
        private void bindData(final int position) {

            final PriceList data = mLPriceList.get(position);
            mEditText.setTag(position);
            mLinearLayout.setTag(position);
            //点击事件
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, (int) mLinearLayout.getTag());
                    }
                }
            });
            mTitle.setText(data.getProduct_name());
            // The sale price is shown directly after the currency sign with no space, for example
            // 12.5 becomes ￥12.5.
            mTitle02.setText("￥" + data.getSale_price());
            // The quantity is written only when it is positive; a zero or negative count leaves
            // whatever text the field already holds. The previous watcher is removed only further
            // down, so this setText still fires it, and it reports the tag just set.
            if (data.getNum() > 0)
                mEditText.setText(data.getNum() + "");
            //禁用布局
            itemView.setClickable(false);

            // Empty text becomes 0; a positive value drops by one, for example 3 becomes 2; 0 or a
            // negative value is reset to 0, so this button never takes the count below zero.
            mJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                        if (Integer.parseInt(mEditText.getText().toString()) > 0)
                            mEditText.setText((Integer.valueOf(mEditText.getText().toString()) - 1) + "");
                        else mEditText.setText("0");
                    } else {
                        mEditText.setText("0");
                    }
                }
            });
            // Empty text becomes 1; otherwise the value rises by one, for example 4 becomes 5.
            // Each setText here fires the text watcher below, which passes the new count on.
            mJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                        mEditText.setText((Integer.valueOf(mEditText.getText().toString()) + 1) + "");
                    } else {
                        mEditText.setText("1");
                    }
                }
            });

            // A holder keeps one watcher. Removing the previous one before adding the new one
            // stops repeated binds from stacking watchers that would each fire the callback.
            if (mTextWatcher != null) {
                mEditText.removeTextChangedListener(mTextWatcher);
            }
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //文字变化回调
                    if (onTextChangedListener != null) {
                        // The text is passed as typed, so it may be empty or not a number; the
                        // listener receives it unparsed.
                        onTextChangedListener.TextChanged((int) mEditText.getTag(), editable.toString());
                    }
                }
            };
            mEditText.addTextChangedListener(mTextWatcher);
        }
    }
}
