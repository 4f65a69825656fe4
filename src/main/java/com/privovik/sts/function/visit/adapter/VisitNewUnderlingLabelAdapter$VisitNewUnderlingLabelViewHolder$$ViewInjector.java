/*
 * Wires and unwires the name TextView of VisitNewUnderlingLabelViewHolder; inject must run before
 * bindData touches name, and reset drops the reference.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitNewUnderlingLabelAdapter$VisitNewUnderlingLabelViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitNewUnderlingLabelAdapter.VisitNewUnderlingLabelViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the row layout lacks this id,
    // instead of leaving name null.
    view = finder.findRequiredView(source, R.id.visit_underling_label_item_name, "field 'name'");
    target.name = (TextView) view;
  }

  public static void reset(VisitNewUnderlingLabelAdapter.VisitNewUnderlingLabelViewHolder target) {
    target.name = null;
  }
}
