/*
 * Lists the product, competition or promotion entries of one visit item, one row each. Each row
 * shows a name and the display count together with its change from the last count. The outer
 * adapter holds the list given to its constructor, onCreateViewHolder inflates a row and injects
 * its two views, and bindData reads the entry at the bound position to fill both. No click
 * handling is attached to these rows.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitNewUnderlingbeen;

import java.util.ArrayList;

public class VisitNewUnderlingTextAdapter extends RecyclerView.Adapter<VisitNewUnderlingTextAdapter.VisitNewUnderlingTextViewHolder> {

    private Context context;
    /**
     * Used as given without copying; getItemCount treats null as empty.
     */
    private ArrayList<VisitNewUnderlingbeen.PageBean.LstBean.PointVisitItemNewsBean.PointVisitProductPromotionNewsBean> mPointVisitProductPromotionNewsBean;

    public VisitNewUnderlingTextAdapter(Context context, ArrayList<VisitNewUnderlingbeen.PageBean.LstBean.PointVisitItemNewsBean.PointVisitProductPromotionNewsBean> mPointVisitProductPromotionNewsBean) {
        this.context = context;
        this.mPointVisitProductPromotionNewsBean = mPointVisitProductPromotionNewsBean;
    }

    @Override
    public VisitNewUnderlingTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitNewUnderlingTextViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_under_item_text_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(VisitNewUnderlingTextViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mPointVisitProductPromotionNewsBean == null ? 0 : mPointVisitProductPromotionNewsBean.size();
    }

    class VisitNewUnderlingTextViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.visit_underling_item_text_item_name)
        TextView name;
        @InjectView(R.id.visit_underling_item_text_item_numb)
        TextView numb;

        public VisitNewUnderlingTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            // The first non-null of product, competition and promotion name is used. If all three
            // are null, the text is cleared.
            if (mPointVisitProductPromotionNewsBean.get(position).getProduct_name() != null) {
                name.setText(mPointVisitProductPromotionNewsBean.get(position).getProduct_name());
            } else if (mPointVisitProductPromotionNewsBean.get(position).getCompetition_name() != null) {
                name.setText(mPointVisitProductPromotionNewsBean.get(position).getCompetition_name());
            } else if (mPointVisitProductPromotionNewsBean.get(position).getPromotion_name() != null) {
                name.setText(mPointVisitProductPromotionNewsBean.get(position).getPromotion_name());
            } else {
                name.setText("");
            }
            // Difference between the current and previous display counts; for example, display 12
            // and last 9 give l = 3.
            int l = mPointVisitProductPromotionNewsBean.get(position).getDisplay_count() - mPointVisitProductPromotionNewsBean.get(position).getLast_count();
            // The sign is written explicitly. 12 and 9 show "12(+3)". 7 and 10 show "7(-3)",
            // because Math.abs strips the minus so it is not doubled. Equal counts such as 5 and 5
            // show "5(0)".
            if (l > 0) {
                numb.setText(mPointVisitProductPromotionNewsBean.get(position).getDisplay_count() + "(+" + l + ")");
            } else if (l < 0) {
                numb.setText(mPointVisitProductPromotionNewsBean.get(position).getDisplay_count() + "(-" + Math.abs(l) + ")");
            } else {
                numb.setText(mPointVisitProductPromotionNewsBean.get(position).getDisplay_count() + "(" + l + ")");
            }
        }
    }
}
