/*
 * Binds the week label, the count label and the nested RecyclerView of VisitInfoFragmentAdapter's
 * day holder by id, and clears them again. inject finds each required view through the Finder and
 * casts it; reset sets all three fields back to null.
 */
package com.privovik.sts.function.visit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitInfoFragmentAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitInfoFragmentAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_info_fragment_item_week, "field 'week'");
    target.week = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_fragment_numb, "field 'numb'");
    target.numb = (TextView) view;
    // The cast fails if the layout's view with this id is not a RecyclerView.
    view = finder.findRequiredView(source, R.id.visit_info_fragment_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
  }

  public static void reset(VisitInfoFragmentAdapter.MyViewHolder target) {
    target.week = null;
    target.numb = null;
    target.mRv = null;
  }
}
