/*
 * Feeds a RecyclerView with rows built from a list of PoPBean, each showing an icon resource and a
 * name. Row clicks go to one optional OnItemClickListener, with the row view and its current
 * adapter position.
 */
package com.privovik.sts.function.apply;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;

import java.util.ArrayList;

public class ApplyPoPWindowAdapter extends RecyclerView.Adapter<ApplyPoPWindowAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<PoPBean> mData;

    private OnItemClickListener onItemClickListener;

    public ApplyPoPWindowAdapter(Context mContext, ArrayList<PoPBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MyViewHolder(mInflater.inflate(R.layout.i_i_apply_pop_window, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (mData != null) {
            PoPBean bean = mData.get(position);
            holder.mIcon.setImageResource(bean.getIcon());
            holder.mName.setText(bean.getName());
            // A new listener is set on every bind and replaces the one left from the row's
            // previous position.
            holder.mLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it stays right after items move; it can be
                        // RecyclerView.NO_POSITION while the adapter is updating.
                        int pos = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Can be set at any time, since the listener is read when a click happens, not when rows bind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Non-static inner class whose three views are filled by ButterKnife.inject in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.i_i_apply_icon) ImageView mIcon;
        @InjectView(R.id.i_i_apply_name)
        TextView mName;
        @InjectView(R.id.i_i_apply_ll)
        LinearLayout mLl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
