/*
 * Lists Library entries by user name in a RecyclerView for picking one. Each holder binds its
 * views when it is created, and bindData fills the name from the shared mData list and hides the
 * divider on the last row. A tap on a row sends its position to the listener set by
 * setOnItemClickListener, if there is one.
 */
package com.privovik.sts.function.distribution.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.purchase.bean.Library;

import java.util.ArrayList;

public class SelectUserAdapter extends RecyclerView.Adapter<SelectUserAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private ArrayList<Library> mData;



    public SelectUserAdapter(Context context, ArrayList<Library> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.select_user_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.select_user_item_name_tv)
        TextView nameTv;
        @InjectView(R.id.select_user_item_bottom_v)
        View bottomV;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            Library data = mData.get(position);
            // The divider is reset to visible first, because recycled holders keep the GONE set
            // for an earlier last row.
            bottomV.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                bottomV.setVisibility(View.GONE);
            }
            nameTv.setText(data.getUser_name());

            // Sends the position from this bind; with no listener set, the tap does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    /**
     * Read at click time, so it can be set after rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
