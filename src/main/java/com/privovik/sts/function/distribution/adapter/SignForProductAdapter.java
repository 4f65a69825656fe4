/*
 * Shows a RecyclerView list of product rows, each with a name, an editable quantity and subtract
 * and add buttons. It keeps each row's typed quantity in a SparseArray keyed by position, so a
 * recycled view shows the right text. onBindViewHolder passes each position to the holder's
 * bindData, which tags the widgets with the position, restores the stored text and rewires the
 * text watcher and click listeners. Edits go into quantities and then to the optional
 * OnTextChangedListener. Subtract clicks go to onItemClick and add clicks to onItemLongClick, and
 * while a listener is unset its events are dropped.
 */
package com.privovik.sts.function.distribution.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.utils.OnTextChangedListener;

import java.util.ArrayList;

/**
 *  sign_for_product_item_layout Adapter
 */
public class SignForProductAdapter extends RecyclerView.Adapter<SignForProductAdapter.MyViewHolder>{
    private Context context;
    private ArrayList<Object> mData;
    private OnItemClickListener onItemClickListener;
    private OnTextChangedListener onTextChangedListener;
    /**
     * Quantity text per adapter position, keyed by position rather than by item; a position never
     * edited reads back as an empty string in bindData.
     */
    private SparseArray<String> quantities = new SparseArray<>();

    public SignForProductAdapter(Context context, ArrayList<Object> mData){
        this.context = context;
        this.mData = mData;
    }

    @Override
    public SignForProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignForProductAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_for_product_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(SignForProductAdapter.MyViewHolder holder, final int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.sign_for_product_name_tv)
        TextView productNameTv;
        @InjectView(R.id.sign_for_need_send_tv)
        TextView needSendTv;
        @InjectView(R.id.sign_for_subtract_iv)
        ImageView subtractIv;
        @InjectView(R.id.sign_for_numb_et)
        EditText numbEt;
        @InjectView(R.id.sign_for_unit_tv)
        TextView unitTv;
        @InjectView(R.id.sign_for_add_iv)
        ImageView addIv;
        @InjectView(R.id.sign_for_bottom_v)
        View bottomV;
        /**
         * The watcher now attached to numbEt, kept so that the next bind of this holder can detach
         * it before adding its own.
         */
        TextWatcher textWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position){
            mData.get(position);

            // Reset to visible first, because a recycled view may still have the divider hidden
            // from showing the last row.
            bottomV.setVisibility(View.VISIBLE);

            // Detach the old watcher before the tag and text change below; otherwise restoring the
            // text would fire it as an edit, and watchers would pile up across binds.
            if(textWatcher != null)
                numbEt.removeTextChangedListener(textWatcher);

            // The listeners read these tags when an event fires, so they always report the
            // position this view is bound to now.
            numbEt.setTag(position);
            subtractIv.setTag(position);
            addIv.setTag(position);

            // Shows this position's quantity, replacing text left over from the item this recycled view showed before.
            numbEt.setText(quantities.get(position, ""));
            //最后一个隐藏底线
            if(position == mData.size()-1)
                bottomV.setVisibility(View.GONE);

            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position comes from the tag at the moment of the edit; typing "3" in row
                    // 2 stores quantities[2] = "3" and then calls TextChanged(2, "3").
                    quantities.put((int)numbEt.getTag(), s.toString());
                    if(onTextChangedListener != null)
                        onTextChangedListener.TextChanged((int)numbEt.getTag(),s.toString());
                }
            };
            // Attached only after setText, so restoring the stored text is not reported as an
            // edit.
            numbEt.addTextChangedListener(textWatcher);

            // Subtract goes to onItemClick, and add goes to onItemLongClick below; callers tell
            // the two buttons apart by which callback fires.
            subtractIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)
                        onItemClickListener.onItemClick(v,(int)subtractIv.getTag());
                }
            });

            addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)
                        onItemClickListener.onItemLongClick(v,(int)addIv.getTag());
                }
            });

        }
    }

    /**
     *  设置EditText的TextChanged监听函数
     * @param onTextChangedListener
     */
    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
