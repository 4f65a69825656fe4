/*
 * Lists case-number strings in a RecyclerView, one row each, showing only the text after the first
 * question mark. While deletion is enabled, tapping a row's delete icon calls onItemClick with
 * that row's position, and the listener does the removal.
 */
package com.privovik.sts.function.implement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;

import java.util.ArrayList;

/**
 * 法官办案-案号
 */

public class JudgeCaseCodeAdapter extends RecyclerView.Adapter<JudgeCaseCodeAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> mData;

    private OnItemClickListener onItemClickListener;

    /**
     * Defaults to true, so rows show a tappable delete icon unless setShowDelete(false) is called
     * before binding.
     */
    private boolean isShowDelete = true;

    public JudgeCaseCodeAdapter(Context context, ArrayList<String> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.judge_case_code_adapter_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.judge_case_code_item_delete_iv)
        ImageView deleteIv;
        @InjectView(R.id.judge_case_code_item_content_tv)
        TextView contentTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }

        public void bindData(final int position){
            String code = mData.get(position);
            // Keeps the part after the first '?', so "A?123" becomes "123"; with no '?', indexOf
            // returns -1 and the substring starts at 0, so the whole string shows.
            code = code.substring(code.indexOf("?")+1,code.length());
            contentTv.setText(code);
            // This is reset on every bind because a recycled holder may still be INVISIBLE from an
            // earlier bind.
            deleteIv.setVisibility(View.VISIBLE);
            if(isShowDelete) {
                deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, position);
                        }
                    }
                });
            }else{
                // INVISIBLE rather than GONE keeps the icon's space, so row text stays aligned
                // whether deletion is on or off.
                deleteIv.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
