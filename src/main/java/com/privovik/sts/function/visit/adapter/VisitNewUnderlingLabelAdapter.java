/*
 * Shows each PointVisitItemNewsBean as one label row. The row's text is the dictionary value for
 * the item's visit_implement_type, and its color depends on whether the item is marked true.
 * onCreateViewHolder inflates the row, the holder's constructor injects its name view, and
 * bindData fills that view on every bind from the list held by the outer adapter. Row clicks are
 * forwarded with the bound position to the listener set through setOnItemClickListener. That
 * listener is read at click time, so it can be set or replaced after rows are bound.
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

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitNewUnderlingbeen;

import java.util.ArrayList;

public class VisitNewUnderlingLabelAdapter extends RecyclerView.Adapter<VisitNewUnderlingLabelAdapter.VisitNewUnderlingLabelViewHolder> {

    private Context context;
    /**
     * Held by reference as passed in; getItemCount treats a null list as zero rows.
     */
    private ArrayList<VisitNewUnderlingbeen.PageBean.LstBean.PointVisitItemNewsBean> mPointVisitItemNewsBean;
    private OnItemClickListener onItemClickListener;

    public VisitNewUnderlingLabelAdapter(Context context, ArrayList<VisitNewUnderlingbeen.PageBean.LstBean.PointVisitItemNewsBean> mPointVisitItemNewsBean) {
        this.context = context;
        this.mPointVisitItemNewsBean = mPointVisitItemNewsBean;
    }

    @Override
    public VisitNewUnderlingLabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitNewUnderlingLabelViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_new_undering_label_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(VisitNewUnderlingLabelViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mPointVisitItemNewsBean == null ? 0 : mPointVisitItemNewsBean.size();
    }

    class VisitNewUnderlingLabelViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_underling_label_item_name)
        TextView name;

        public VisitNewUnderlingLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(final int position) {
            // This grey is overwritten by the isTrue branch below. Every path ends with an
            // explicit color, so a recycled row never keeps the previous item's blue.
            name.setTextColor(Color.parseColor("#797979"));
            // The label text is the value of the dictionary entry found under category
            // visit_implement_type for this item's code.
            name.setText(App.getDictionaryItem("visit_implement_type", mPointVisitItemNewsBean.get(position).getVisit_implement_type()).getValue());
            if (mPointVisitItemNewsBean.get(position).isTrue()) {
                name.setTextColor(Color.parseColor("#2d90e3"));
            } else {
                name.setTextColor(Color.parseColor("#797979"));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time; with no listener set, clicks are
                    // ignored.
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
