/*
 * Lets the user type a number for each product line. Edits are written straight into the
 * ImplementItemData objects of the list passed in, and getmData returns that list to the form.
 * setType and setHint are read in bindData, so they affect only rows bound after the call.
 * bindData also swaps the line that a reused holder points at.
 */
package com.privovik.sts.function.implement.adapter;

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
import com.privovik.sts.function.implement.bean.ImplementItemData;

import java.util.ArrayList;

/**
 * Editable product lines of the report and case forms. Each row shows the product name and a
 * number field: type 0 edits product_count, type 1 the returned count (product_return). The
 * delete icon is reported through OnItemClickListener.onItemClick; with no listener set the row is
 * removed from the list.
 */
public class ReportPreParedAddInfoAdapter extends RecyclerView.Adapter<ReportPreParedAddInfoAdapter.MyViewHolder> {

    private ArrayList<ImplementItemData> mData;
    private Context context;
    /**
     * When set, a delete click only reports the position, and the listener decides what to remove.
     */
    private OnItemClickListener onItemClickListener;
    private int type = 0;       //1:录入product_return数量
    private String hint = "设置数量";

    public ReportPreParedAddInfoAdapter(Context context, ArrayList<ImplementItemData> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.report_prepared_add_info_adapter_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        EditText numbEt;
        ImageView deleteIv;
        private ImplementItemData data;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.report_prepared_add_info_item_name_tv);
            numbEt = (EditText) itemView.findViewById(R.id.report_prepared_add_info_item_numb_et);
            deleteIv = (ImageView) itemView.findViewById(R.id.report_prepared_add_info_item_delete_iv);
            // One watcher per holder: it writes into whichever line the holder shows now.
            numbEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // setText in bindData fires this watcher. Because data is null at that moment,
                    // the new row's number cannot overwrite the previous line.
                    if (data == null) {
                        return;
                    }
                    // Empty or unparsable text stores 0: "12" stores 12, "" stores 0, and a value
                    // too large for an int, such as "3000000000", also stores 0.
                    int numb = 0;
                    if (!TextUtils.isEmpty(s.toString())) {
                        try {
                            numb = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            numb = 0;
                        }
                    }
                    // type 1 writes product_return, and any other type writes product_count,
                    // matching the choice made in bindData.
                    if (type == 1) {
                        data.setProduct_return(numb);
                    } else {
                        data.setProduct_count(numb);
                    }
                }
            });
        }

        public void bindData(final int position) {
            // Detach from the previous line while the field is refilled.
            data = null;
            ImplementItemData line = mData.get(position);
            nameTv.setText(line.getProduct_name());
            numbEt.setHint(hint);
            int numb = type == 1 ? line.getProduct_return() : line.getProduct_count();
            // A count of 0 or less shows an empty field with the hint, so a line with count 0
            // looks unset; leaving the field empty keeps it at 0.
            numbEt.setText(numb > 0 ? String.valueOf(numb) : "");
            data = line;
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    } else {
                        // Removing the line and then calling notifyDataSetChanged rebinds every
                        // row, which refreshes the positions captured by the remaining click
                        // listeners.
                        mData.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Returns the adapter's own list, not a copy, with every edit typed so far already written
     * into it.
     */
    public ArrayList<ImplementItemData> getmData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Values other than 1 behave like 0. Call this before the rows are bound, or notify the
     * adapter afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
