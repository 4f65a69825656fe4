/*
 * RecyclerView adapter for the apps grid. It binds each AppBean to a tile that shows its icon
 * resource and name. When a listener has been set, it passes taps on the tile's layout to
 * onItemClick with the holder's current adapter position. The list is held by reference and there
 * is no setter, so after the caller changes it, the caller must call one of this adapter's notify
 * methods before the change shows.
 */
package com.privovik.sts.function.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.main.bean.AppBean;

import java.util.ArrayList;

/**
 * Shows the tiles of the apps grid as icon and name, and reports taps through OnItemClickListener.
 */
public class AppFragmentAdapter extends RecyclerView.Adapter<AppFragmentAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    /**
     * May be null, and getItemCount then reports zero.
     */
    private ArrayList<AppBean> mData;
    private OnItemClickListener onItemClickListener;

    public AppFragmentAdapter(Context context, ArrayList<AppBean> mData) {
        this.mData = mData;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.i_i_apply_pop_window, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        AppBean bean = mData.get(position);
        holder.mIcon.setImageResource(bean.getIcon());
        holder.mName.setText(bean.getName());
        // A new click listener is attached on each bind. The position is read when the tap happens
        // rather than at bind time, so it stays right after items move.
        holder.mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemClickListener has been called are ignored.
                if (onItemClickListener != null) {
                    // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the item
                    // is being removed, and that value is passed on as it is.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;
        LinearLayout mLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.i_i_apply_icon);
            mName = (TextView) itemView.findViewById(R.id.i_i_apply_name);
            mLl = (LinearLayout) itemView.findViewById(R.id.i_i_apply_ll);
        }
    }
}
