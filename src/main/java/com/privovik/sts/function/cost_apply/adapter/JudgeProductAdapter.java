package com.privovik.sts.function.cost_apply.adapter;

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
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.cost_apply.bean.JudgeProductData;
import com.privovik.sts.utils.StringUtil;

import java.util.ArrayList;

/**
 * Product rows of a tasting-wine application: name, unit price and bottle count. Read-only here;
 * the editing subclass lets the count be typed and reports a tap on the delete icon.
 */
public class JudgeProductAdapter extends RecyclerView.Adapter<JudgeProductAdapter.MyViewHolder> {

    private Context context;
    protected ArrayList<JudgeProductData> mData;
    private boolean editable;
    private OnItemClickListener onItemClickListener;

    public JudgeProductAdapter(Context context, ArrayList<JudgeProductData> data) {
        this(context, data, false);
    }

    protected JudgeProductAdapter(Context context, ArrayList<JudgeProductData> data, boolean editable) {
        this.context = context;
        this.mData = data;
        this.editable = editable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called after a typed count has been stored in its row.
     */
    protected void onCountChanged() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.judge_product_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        TextView nameTv;
        TextView priceTv;
        EditText countEt;
        ImageView deleteIv;
        /**
         * The row being shown; null while bindData sets the count, so that setText stores nothing.
         */
        private JudgeProductData data;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.judge_product_item_name_tv);
            priceTv = (TextView) itemView.findViewById(R.id.judge_product_item_price_tv);
            countEt = (EditText) itemView.findViewById(R.id.judge_product_item_count_et);
            deleteIv = (ImageView) itemView.findViewById(R.id.judge_product_item_delete_iv);
            countEt.addTextChangedListener(this);
        }

        public void bindData(int position) {
            data = null;
            JudgeProductData row = mData.get(position);
            nameTv.setText(row.getProduct_name());
            priceTv.setText("￥" + StringUtil.getMoney(row.getUnit_price()));
            countEt.setText(row.getNums() > 0 ? String.valueOf(row.getNums()) : "");
            countEt.setEnabled(editable);
            deleteIv.setVisibility(editable ? View.VISIBLE : View.GONE);
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
            data = row;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (data != null) {
                data.setNums(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()));
                onCountChanged();
            }
        }
    }
}
