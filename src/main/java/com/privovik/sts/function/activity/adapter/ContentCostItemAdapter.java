/*
 * Shows a list of cost items, each with its name and an editable amount, and writes what the user
 * types straight back into the matching ActivityCreateType through setMoney. Each holder keeps one
 * text watcher and the last accepted text. bindData detaches the old watcher, fills the field,
 * then attaches a new watcher tied to the current item. getData hands the edited list back to the
 * caller.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.activity.bean.ActivityCreateType;

import java.util.ArrayList;
import java.util.List;

public class ContentCostItemAdapter extends RecyclerView.Adapter<ContentCostItemAdapter.MyViewHolder> {
    private Context context;
    private List<ActivityCreateType> mData;

    public ContentCostItemAdapter(Context context, List<ActivityCreateType> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentCostItemAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.content_product_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * A null list yields a new empty list, which the adapter does not store.
     */
    public List<ActivityCreateType> getData() {
        return mData == null ? new ArrayList<ActivityCreateType>() : mData;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.product_content_img)
        ImageView img;
        @InjectView(R.id.product_content_name_tv)
        TextView productName;
        @InjectView(R.id.content_product_item_edit)
        EditText numEt;
        /**
         * The last accepted text of the field, which is put back when an edit would add a second
         * decimal point.
         */
        private String text = "";
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            final ActivityCreateType data = mData.get(position);
            productName.setText(data.getCost_name());
            numEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The old watcher is removed before setText so that filling a recycled holder's field
            // does not write this item's amount into the previous item.
            if (watcher != null)
                numEt.removeTextChangedListener(watcher);
            // Only a positive amount is written into the field; otherwise it is cleared.
            if (data.getMoney() > 0)
                numEt.setText(data.getMoney() + "");
            else
                numEt.setText("");
            text = numEt.getText().toString();
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        data.setMoney(0.0);
                        text = "0.0";
                        return;
                    }
                    // Dots are counted by comparing lengths before and after removing them. With
                    // more than one dot, as in "1.2." typed after "1.2", the last accepted text is
                    // restored and the amount is left unchanged; that setText re-enters this
                    // watcher with the restored text.
                    if ((s.toString().length() - s.toString().replace(".", "").length()) > 1) {
                        numEt.setText(text);
                        return;
                    } else if (s.toString().indexOf(".") == 0) {
                        text = "0" + s.toString();
                        numEt.setText(text);
                    } else {
                        text = s.toString();
                    }
                    data.setMoney(Double.valueOf(text));
                }
            };
            // The watcher is attached only after the field is filled, so the initial text does not
            // call setMoney.
            numEt.addTextChangedListener(watcher);
        }
    }
}
