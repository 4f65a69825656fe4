/*
 * Binds the three views of a date row to the holder's fields and releases them again. inject looks
 * up each required view by id in source through the finder and casts it to the field's type. reset
 * sets the same three fields back to null.
 */
package com.privovik.sts.function.visit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitNewInfoFragmentAdapter$VisitNewInfoFragmentViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VisitNewInfoFragmentAdapter.VisitNewInfoFragmentViewHolder target, Object source) {
        View view;
        // The string names the field for the finder. A view under this id that is not a TextView
        // fails at the cast.
        view = finder.findRequiredView(source, R.id.visit_info_fragment_item_week, "field 'week'");
        target.week = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_info_fragment_numb, "field 'numb'");
        target.numb = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_info_fragment_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
    }

    public static void reset(VisitNewInfoFragmentAdapter.VisitNewInfoFragmentViewHolder target) {
        target.week = null;
        target.numb = null;
        target.mRv = null;
    }
}
