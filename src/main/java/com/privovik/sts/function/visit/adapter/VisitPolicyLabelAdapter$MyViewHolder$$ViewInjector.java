/*
 * Finds the RadioButton by id on the source and stores it in MyViewHolder's label field, failing
 * if the row lacks it; reset sets label back to null.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitPolicyLabelAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitPolicyLabelAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_policy_label_item_cb, "field 'label'");
    target.label = (RadioButton) view;
  }

  public static void reset(VisitPolicyLabelAdapter.MyViewHolder target) {
    target.label = null;
  }
}
