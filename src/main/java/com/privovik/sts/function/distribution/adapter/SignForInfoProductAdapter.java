package com.privovik.sts.function.distribution.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.sts.R;

import java.util.ArrayList;

/**
 *  sign_for_product_item_layout Adapter for the signed sheet: the rows of SignForProductAdapter
 *  without the quantity controls, since a signed sheet is only read.
 */
public class SignForInfoProductAdapter extends RecyclerView.Adapter<SignForInfoProductAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<Object> mData;

    public SignForInfoProductAdapter(Context context, ArrayList<Object> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_for_product_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //最后一个隐藏底线
        holder.bottomV.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View bottomV;

        public MyViewHolder(View itemView) {
            super(itemView);
            bottomV = itemView.findViewById(R.id.sign_for_bottom_v);
            itemView.findViewById(R.id.sign_for_subtract_iv).setVisibility(View.GONE);
            itemView.findViewById(R.id.sign_for_add_iv).setVisibility(View.GONE);
            itemView.findViewById(R.id.sign_for_numb_et).setEnabled(false);
        }
    }
}
