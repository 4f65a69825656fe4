/*
 * Finds the ImageView by id on the source and stores it in VisitPolicyViewHolder's imageView
 * field, failing if the row lacks that id; reset nulls the field.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitPolicyAdapter$VisitPolicyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitPolicyAdapter.VisitPolicyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(VisitPolicyAdapter.VisitPolicyViewHolder target) {
    target.imageView = null;
  }
}
