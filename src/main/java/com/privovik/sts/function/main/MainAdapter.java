/*
 * Feeds a RecyclerView with progress rows built from RunBean items. onCreateViewHolder inflates a
 * row whose holder injects its four views, and onBindViewHolder copies an item's icon, name and
 * finished and total counts into them. The list is held by reference, so setData, which swaps it
 * and refreshes, is how the whole content changes.
 */
package com.privovik.sts.function.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.main.bean.RunBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List<RunBean> mData =new ArrayList<>();

    /**
     * The caller's list is kept, not copied, so later changes to it appear once the adapter is
     * notified.
     */
    public MainAdapter(Context context, List<RunBean> mData) {
        this.context = context;
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.i_main_interior, parent, false);
        MainAdapter.ViewHolder mHolder = new MainAdapter.ViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mData != null) {
            RunBean mRun = mData.get(position);
            // getImageUrl is used as a drawable resource id.
            holder.mImg.setImageResource(mRun.getImageUrl());
            holder.mName.setText(mRun.getName());
            // Max is set first because setProgress clamps to the current max. With 3 of 10 done,
            // the bar sits at 3 out of 10 and the label reads "3/10".
            holder.mPb.setMax(mRun.getAllNumber());
            holder.mPb.setProgress(mRun.getFinishNumber());
            holder.mTv.setText(mRun.getFinishNumber()+"/"+mRun.getAllNumber());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the null guard in onBindViewHolder.
        return mData == null ?  0: mData.size();
    }

    public void setData(@NotNull ArrayList<RunBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_main_img)
        ImageView mImg;
        @InjectView(R.id.i_main_name)
        TextView mName;
        @InjectView(R.id.i_main_pb)
        ProgressBar mPb;
        @InjectView(R.id.i_main_tv)
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
