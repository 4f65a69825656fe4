/*
 * Binds the name TextView of VisitUnderlingLabelAdapter's row holder by view id, and reset clears
 * it.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitUnderlingLabelAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitUnderlingLabelAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_underling_label_item_name, "field 'name'");
    target.name = (TextView) view;
  }

  public static void reset(VisitUnderlingLabelAdapter.MyViewHolder target) {
    target.name = null;
  }
}
