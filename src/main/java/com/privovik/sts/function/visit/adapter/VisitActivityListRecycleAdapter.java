/*
 * Shows visit items as rows whose quantity can be typed in or stepped with minus and plus buttons.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder passes the position to
 * bindData. bindData fills the name and count from mVisitBeen, then wires the buttons and a text
 * watcher. When a listener is set, every change, typed or stepped, reaches
 * OnTextChangedListenerTwo with Tag, the row position and the new text.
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

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitActivityBeen2;

import java.util.ArrayList;

public class VisitActivityListRecycleAdapter extends RecyclerView.Adapter<VisitActivityListRecycleAdapter.VisitActivityListRecycleViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private OnTextChangedListenerTwo onTextChangedListener;
    private ArrayList<VisitActivityBeen2.VisitBeen> mVisitBeen;
    /**
     * Set once at construction and passed unchanged as the first argument of each TextChanged
     * call.
     */
    private int Tag = 0;
    public VisitActivityListRecycleAdapter(Context context,ArrayList<VisitActivityBeen2.VisitBeen> mVisitBeen, int Tag){
        this.context = context;
        this.mVisitBeen = mVisitBeen;
        this.Tag = Tag;
    }
    public void setmListener(OnItemClickListener listener){
        this.listener = listener;
    }
    public void setOnTextChangedListener(OnTextChangedListenerTwo listenerTwo){
        this.onTextChangedListener = listenerTwo;
    }
    @Override
    public VisitActivityListRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.visit_atmosphere_display_adapter, parent, false);
        return new VisitActivityListRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitActivityListRecycleViewHolder holder, int position) {
        holder.bindData(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until a list is given.
        return mVisitBeen == null ? 0 : mVisitBeen.size();
    }

    class VisitActivityListRecycleViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_atmosphere_display_linear)
        LinearLayout mLinearLayout;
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
        private TextWatcher mTextWatcher;
        public VisitActivityListRecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
        public void bindData(final int position) {
            // The position is stored on the field so the watcher can read, when the text changes,
            // which row this holder is currently showing.
            mDisplayEdit.setTag(position);
            mLinearLayout.setTag(position);
            // The row itself takes no clicks; only the buttons and the text field respond.
            itemView.setClickable(false);
            // Only the first row gets a prefix: the dictionary entry for key
            // "visit_implement_type" and the item's implement type, joined to the product name by
            // "-". Later rows indent the product name with a fixed run of spaces instead.
            if(position == 0){
                mProductName.setText(App.getDictionaryItem("visit_implement_type",
                        mVisitBeen.get(position).getVisit_implement_type()) + "-" + mVisitBeen.get(position).getProduct_name());
            }else{
                mProductName.setText("                  "+mVisitBeen.get(position).getProduct_name());
            }

            // Holders are reused across positions, so the watcher from the previous bind is
            // removed before setText. Otherwise, writing this row's stored count would be reported
            // as an edit.
            if (mTextWatcher != null) {
                mDisplayEdit.removeTextChangedListener(mTextWatcher);
            }
            mDisplayEdit.setText(mVisitBeen.get(position).getNumBer()+"");
            mDisplayCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps the count down without going below zero. "3" becomes "2", and "0" or
                    // "-2" becomes "0". Empty text, or text that does not parse such as "abc", is
                    // reset to "0".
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
                    // Steps the count up, so "3" becomes "4". Empty text, or text Integer.valueOf
                    // rejects such as "abc" or "99999999999", becomes "1".
                    if (!TextUtils.isEmpty(mDisplayEdit.getText().toString())) {
                        try {
                            mDisplayEdit.setText((Integer.valueOf(mDisplayEdit.getText().toString()) + 1) + "");
                        } catch (NumberFormatException e) {
                            mDisplayEdit.setText("1");
                        }
                    } else {
                        mDisplayEdit.setText("1");
                    }
                }
            });
            // Attached only after the count is written, so only later changes call the listener,
            // including those the buttons above make. The watcher is kept in mTextWatcher so the
            // next bind can remove it.
            mDisplayEdit.addTextChangedListener(mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (onTextChangedListener != null) {
                        onTextChangedListener.TextChanged(Tag,(Integer) mDisplayEdit.getTag(), s.toString());
                    }
                }
            });

        }
    }
    /**
     * Called after each change with the adapter's Tag, the row position and the field's text. The
     * text can be empty or non-numeric.
     */
    public interface OnTextChangedListenerTwo {
        void TextChanged(int tag ,int position, String s);
    }
}
