/*
 * Lists products, each with an editable count, minus and plus buttons, and an optional delete
 * icon. Each bind fills the name and count from the bean, then wires buttons that only rewrite the
 * text field. A TextWatcher turns every text change into a callback carrying the row position and
 * the new text. The adapter writes nothing back into the list, so the caller learns of counts only
 * through onTextChangedListener. Delete taps go to the OnItemClickListener.
 */
package com.privovik.sts.function.visit.adapter;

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
import com.privovik.sts.function.visit.bean.VisitSelectManagerBeen;
import com.privovik.sts.utils.OnTextChangedListener;

import java.util.ArrayList;

public class VisitStockAdapter extends RecyclerView.Adapter<VisitStockAdapter.VisitStockViewHolder> {


    private Context context;
    private OnTextChangedListener onTextChangedListener;
    private OnItemClickListener listener ;
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist;
    /**
     * Delete-icon switch, set only by setDatas: 0 hides the icon on every row, and any other value
     * shows it.
     */
    private int mDelet;

    public VisitStockAdapter(Context context, ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist) {
        this.context = context;
        this.mDisplaylist = mDisplaylist;
    }

    public void setmListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener){
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    public VisitStockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_adapter, parent, false);
        VisitStockViewHolder visitSelectCustomerViewHolder = new VisitStockViewHolder(view);

        return visitSelectCustomerViewHolder;
    }

    @Override
    public void onBindViewHolder(VisitStockViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDisplaylist == null ? 0 : mDisplaylist.size();
    }

    class VisitStockViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_atmosphere_display_del)
        ImageView mImageViewDel;
        @InjectView(R.id.visit_atmosphere_display_name)
        TextView mProductName;
        @InjectView(R.id.visit_atmosphere_display_cut)
        LinearLayout mDisplayCut;
        @InjectView(R.id.visit_atmosphere_display_add)
        LinearLayout mDisplayAdd;
        @InjectView(R.id.visit_atmosphere_display_edit)
        EditText mDisplayEdit;
        @InjectView(R.id.visit_atmosphere_display_linear)
        LinearLayout mLinearLayout;
        private TextWatcher mTextWatcher;

        public VisitStockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {

            VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen pointVisitProductPromotionNewsbeen = mDisplaylist.get(position);

            // The position is stored as the edit field's tag, so the text watcher reads the row's
            // position from the view instead of a captured value.
            mDisplayEdit.setTag(position);
            mLinearLayout.setTag(position);

            // The row view itself is made non-clickable; taps are handled by the inner controls
            // that get listeners below.
            itemView.setClickable(false);

            if (mDelet == 0) {
                mImageViewDel.setVisibility(View.GONE);
            } else {
                mImageViewDel.setVisibility(View.VISIBLE);
            }

            mImageViewDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemClick(v , position);
                    }
                }
            });

            mProductName.setText(mDisplaylist.get(position).getProduct_name());
            // The int count becomes text, e.g. 4 becomes "4". This setText runs while the watcher
            // from the holder's previous bind is still attached. That watcher therefore fires and
            // reports this count under the new position tag.
            mDisplayEdit.setText(mDisplaylist.get(position).getDisplay_count() + "");


            mDisplayCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The minus button never goes below zero: "3" becomes "2", while "0" or "-2"
                    // becomes "0". Empty or non-numeric text is reset to "0". Each setText fires
                    // the watcher, so the caller sees the new value.
                    if (!TextUtils.isEmpty(mDisplayEdit.getText().toString())) {
                        try {
                            if (Integer.parseInt(mDisplayEdit.getText().toString()) > 0) {
                                mDisplayEdit.setText((Integer.valueOf(mDisplayEdit.getText().toString()) - 1) + "");
                            } else {
                                mDisplayEdit.setText("0");
                            }
                        } catch (NumberFormatException e) {
                            mDisplayEdit.setText("0");
                        }
                    } else {
                        mDisplayEdit.setText("0");
                    }

                }
            });

            mDisplayAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(mDisplayEdit.getText().toString())) {
                        try {
                            // "5" becomes "6". Empty text, or text that does not parse as an int
                            // (including values too large for one), becomes "1". At
                            // Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
                            mDisplayEdit.setText((Integer.valueOf(mDisplayEdit.getText().toString()) + 1) + "");
                        } catch (NumberFormatException e) {
                            mDisplayEdit.setText("1");
                        }
                    } else {
                        mDisplayEdit.setText("1");
                    }

                }
            });

            // A recycled holder keeps its EditText, so the previous watcher is detached first.
            // Without this, every rebind would stack another watcher, and each edit would fire one
            // callback per earlier bind.
            if (mTextWatcher != null) {
                mDisplayEdit.removeTextChangedListener(mTextWatcher);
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

                        if (onTextChangedListener != null) {
                            // The position comes from the tag set in the latest bind, and the text
                            // is passed as typed, so the receiver also gets empty or non-numeric
                            // strings.
                            onTextChangedListener.TextChanged((Integer) mDisplayEdit.getTag(), s.toString());
                        }                  
                }
            };
            mDisplayEdit.addTextChangedListener(mTextWatcher);

        }
    }

    /**
     * Data更新
     */

    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> setData(ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist) {
        // Appends to the held list, which may be the constructor's list, so 2 held plus 3 passed
        // gives 5. A null argument replaces it with a new empty list. The delete flag is left
        // unchanged.
        if (this.mDisplaylist == null) {
            this.mDisplaylist = new ArrayList<>();
        }
        if (mDisplaylist == null) {
            this.mDisplaylist = new ArrayList<>();
        } else {
            this.mDisplaylist.addAll(mDisplaylist);
        }
        notifyDataSetChanged();
        return this.mDisplaylist;
    }

    /**
     * Same append rule as setData, but it first records the delete flag, so the full refresh below
     * rebinds every row with its icon shown or hidden accordingly.
     */
    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> setDatas(ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist, int delet) {

        mDelet = delet;

        if (this.mDisplaylist == null) {
            this.mDisplaylist = new ArrayList<>();
        }
        if (mDisplaylist == null) {
            this.mDisplaylist = new ArrayList<>();
        } else {
            this.mDisplaylist.addAll(mDisplaylist);
        }

        notifyDataSetChanged();
        return this.mDisplaylist;
    }


}
