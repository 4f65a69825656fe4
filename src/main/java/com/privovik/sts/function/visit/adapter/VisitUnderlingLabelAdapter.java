/*
 * Shows a list of label names in which checked labels are colored blue and unchecked ones grey.
 * The adapter only reads isChecked and never changes it. A tap on a row is passed with its
 * position to an optional OnItemClickListener, and the caller has to update the labels and refresh
 * the adapter for the colors to change.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitUnderlingLabel;

import java.util.ArrayList;

public class VisitUnderlingLabelAdapter extends RecyclerView.Adapter<VisitUnderlingLabelAdapter.MyViewHolder> {

    private ArrayList<VisitUnderlingLabel> mData;

    private Context context;

    /**
     * Optional. It is read at click time, so it may be set after rows are bound; while it is null,
     * taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public VisitUnderlingLabelAdapter(Context context, ArrayList<VisitUnderlingLabel> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_underling_label_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);

    }

    @Override
    public int getItemCount() {

        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_underling_label_item_name)
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            VisitUnderlingLabel data=mData.get(position);
            name.setTextColor(Color.parseColor("#797979"));
            name.setText(data.getName());
            // The color is set on every bind because a recycled view keeps its last color: checked
            // gives #2d90e3, otherwise #797979.
            if (data.isChecked()) {
                name.setTextColor(Color.parseColor("#2d90e3"));
            }else {
                name.setTextColor(Color.parseColor("#797979"));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured when the row was bound, not a position
                        // looked up at click time.
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });

        }
    }
}
