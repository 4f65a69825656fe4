/*
 * Single-choice list of InputParams in which the selection lives in each entry's selected flag
 * rather than in the adapter: binding copies the flag into a CheckedTextView and a tap rewrites
 * every flag, so any holder of the same list sees the choice.
 */
package com.privovik.sts.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.privovik.sts.input.InputParams;

import java.util.ArrayList;

/**
 * Single-choice rows: a tap marks that entry selected (setSelected) and clears the others; the
 * dialog then reads the choice from the entries themselves.
 */
public class SingleSelectListDialogAdapter extends RecyclerView.Adapter<SingleSelectListDialogAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<InputParams> mData;

    public SingleSelectListDialogAdapter(Context context, ArrayList<InputParams> data) {
        this.context = context;
        // The list is kept by reference, so the flags set here reach the caller that passed it; a
        // null list becomes an empty one.
        this.mData = (data == null ? new ArrayList<InputParams>() : data);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        InputParams params = mData.get(position);
        holder.textView.setText(params.getValue());
        // Checked state is set on every bind because recycled holders would otherwise keep the
        // mark of a row shown before.
        holder.textView.setChecked(params.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry is set to i == pos, so exactly one ends selected, or none if pos is
                // NO_POSITION (-1); tapping row 2 of 4 gives false, false, true, false.
                int pos = holder.getAdapterPosition();
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(i == pos);
                }
                // The whole list is redrawn because the previously checked row may be anywhere in
                // it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView textView;

        MyViewHolder(View itemView) {
            super(itemView);
            textView = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
