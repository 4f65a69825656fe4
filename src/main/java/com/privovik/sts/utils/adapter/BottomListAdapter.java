/*
 * Shows a list of InputParams as plain one-line rows in the platform's simple_list_item_1 layout
 * and forwards taps and long taps to a single OnItemClickListener with the row's current position.
 * The list passed in is held as given, so later changes to it show once the adapter is notified.
 */
package com.privovik.sts.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.input.InputParams;

import java.util.ArrayList;

/**
 * Rows of the bottom list popup (BottomListDialog): one centred line per entry, its value.
 */
public class BottomListAdapter extends RecyclerView.Adapter<BottomListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<InputParams> mData;
    private OnItemClickListener onItemClickListener;

    public BottomListAdapter(Context context, ArrayList<InputParams> data) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 and nothing is bound.
        this.mData = (data == null ? new ArrayList<InputParams>() : data);
    }

    /**
     * The listener is read when a row is touched, not when it is bound, so rows already on screen
     * use the newest one; with null, taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.textView.setText(mData.get(position).getValue());
        // getAdapterPosition is read at click time instead of capturing position, so a row that
        // has moved since binding reports where it is now; during an adapter update it can be
        // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(android.R.id.text1);
            // Gravity is set once per holder, since holders are reused for other rows; text1 is
            // the TextView inside simple_list_item_1.
            textView.setGravity(Gravity.CENTER);
        }
    }
}
