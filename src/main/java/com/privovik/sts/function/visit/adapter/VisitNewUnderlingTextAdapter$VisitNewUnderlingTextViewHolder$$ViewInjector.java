/*
 * Wires the name and numb TextViews of VisitNewUnderlingTextViewHolder from one row view by id,
 * and reset clears both. Each lookup is required, so a row layout lacking either id fails at
 * inject time instead of leaving a null field for bindData.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitNewUnderlingTextAdapter$VisitNewUnderlingTextViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitNewUnderlingTextAdapter.VisitNewUnderlingTextViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_text_item_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_text_item_numb, "field 'numb'");
    target.numb = (TextView) view;
  }

  public static void reset(VisitNewUnderlingTextAdapter.VisitNewUnderlingTextViewHolder target) {
    target.name = null;
    target.numb = null;
  }
}
