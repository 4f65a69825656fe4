/*
 * Shows a list of ApplyItem rows in a RecyclerView, where each row is either an editable entry or
 * a read-only, clickable line. The adapter keeps the caller's list and two optional listeners.
 * Each bind resets the recycled row, builds its title from the purpose and the product or
 * promotion name, then picks a mode from isRelationActivity. Editable rows report every text edit,
 * with the row index, through OnTextChangedListener. Read-only rows report taps through
 * OnItemClickListener. The callbacks read the listener fields when they fire, so the listeners can
 * be set at any time.
 */
package com.privovik.sts.function.apply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.utils.OnTextChangedListener;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

public class ApplyAddInfoAdapter extends RecyclerView.Adapter<ApplyAddInfoAdapter.MyViewHolder> {

    /**
     * This is the same list object the caller passed in, and rows read it at bind time.
     */
    private ArrayList<ApplyItem> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnTextChangedListener onTextChangedListener;

    public ApplyAddInfoAdapter(Context context, ArrayList<ApplyItem> data) {
        this.context = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.apply_add_info_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.apply_add_info_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.apply_add_info_item_money_or_number_tv)
        TextView moneyOrNumberTv;
        @InjectView(R.id.apply_add_info_item_et)
        EditText editText;
        @InjectView(R.id.apply_add_info_item_hint_tv)
        TextView hintTv;
        @InjectView(R.id.apply_add_info_item_bottom_v)
        View bottomV;
        @InjectView(R.id.apply_add_info_item_memo_tv)
        TextView memoTv;
        private String numb;
        private TextWatcher textWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            ApplyItem data = mData.get(position);
            // Recycled holders keep the state of the last row they showed, so every view is put
            // back to its default before this row's mode is applied.
            bottomV.setVisibility(View.VISIBLE);
            moneyOrNumberTv.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            hintTv.setVisibility(View.GONE);
            memoTv.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
            // The tag carries the current position, so the watcher below reads the row index at
            // the moment of the edit rather than when the watcher was built.
            editText.setTag(position);


            String cost_type_name = "";
            // An empty purpose name falls back to the dictionary entry for the item's
            // apply_purpose code.
            if (TextUtils.isEmpty(data.getApply_purpose_name())) {
                cost_type_name = App.getDictionaryItem("apply_purpose", data.getApply_purpose())
                        .getValue();
            } else {
                cost_type_name = data.getApply_purpose_name();
            }

            String nameString;
            // apply_detial picks the title: 1 gives the purpose alone, 2 appends the product name,
            // and any other value appends the promotion name. For example, purpose X with detail 2
            // and product P shows X-P.
            if (data.getApply_detial() == 1) {
                nameString = cost_type_name;
            } else if (data.getApply_detial() == 2) {
                nameString = (cost_type_name + "-" + data.getProduct_name());
            } else {
                nameString = (cost_type_name + "-" + data.getPromotion_name());
            }

            nameTv.setText(nameString);

            // Only the last row hides its bottom view.
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            if (data.isRelationActivity()) {
                moneyOrNumberTv.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                hintTv.setVisibility(View.VISIBLE);
                hintTv.setText("可用：" + data.getBalance());
                // The previous watcher is removed before setText, so filling the field from code
                // does not report a change for the row.
                if (textWatcher != null) {
                    editText.removeTextChangedListener(textWatcher);
                }
                // If both values are zero, the field is left empty. Otherwise detail 1 shows the
                // amount and other details show the count; for example, detail 2 with count 3
                // shows 3.
                if (data.getApply_count() == 0 && data.getApply_amount() == 0) {
                    editText.setText("");
                } else {
                    String numb;
                    if (data.getApply_detial() == 1) {
                        numb = data.getApply_amount() + "";
                    } else {
                        numb = data.getApply_count() + "";
                    }
                    editText.setText(numb);
                }

                textWatcher = new TextWatcher
                        () {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (onTextChangedListener != null) {
                            onTextChangedListener.TextChanged((Integer) editText.getTag(), s
                                    .toString());
                        }
                    }
                };
                // The watcher is added after setText, so only edits made from here on reach the
                // listener.
                editText.addTextChangedListener(textWatcher);
            } else {

                if (!TextUtils.isEmpty(data.getMemo())) {
                    memoTv.setVisibility(View.VISIBLE);
                    // Memos longer than 40 characters go through StringUtil.createMoreString with
                    // the label. Shorter memos are shown in full after the label.
                    if (data.getMemo().length() > 40) {
                        StringUtil.createMoreString(context, memoTv, data.getMemo(), "备注");
                    } else {
                        memoTv.setText("备注：" + data.getMemo());
                    }
                }


                if (data.getApply_detial() == 1) {
                    moneyOrNumberTv.setText(data.getApply_amount() + "");
                } else {
                    moneyOrNumberTv.setText(data.getApply_count() + "");
                }
                // The listener receives the position captured at bind time.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }


        }
    }


    /**
     * Editable rows read this field at each edit, so it can be set before or after binding.
     */
    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }
}
