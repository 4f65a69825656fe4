/*
 * RecyclerView adapter for the setup function list that holds a Context and an item-click
 * listener. Its holder runs ButterKnife injection on the item view it wraps.
 */
package com.privovik.sts.function.set.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.privovik.sts.OnItemClickListener;

public class SetUpFunctionAdapter extends RecyclerView.Adapter<SetUpFunctionAdapter.SetUpFunctionViewHolder> {

    private Context mContext;
    private OnItemClickListener listener;

    public void setmListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SetUpFunctionAdapter(Context context){
        mContext = context;
    }

    @Override
    public SetUpFunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public void onBindViewHolder(SetUpFunctionViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView never calls onCreateViewHolder or onBindViewHolder on
        // this adapter.
        return 0;
    }

    class SetUpFunctionViewHolder extends RecyclerView.ViewHolder {

        public SetUpFunctionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
