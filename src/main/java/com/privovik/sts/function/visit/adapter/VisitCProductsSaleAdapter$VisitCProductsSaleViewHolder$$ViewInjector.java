/*
 * Sets the holder's imageView from the view with id visit_atmosphere_display_picture_adapter in
 * the source, and releases it on reset.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitCProductsSaleAdapter$VisitCProductsSaleViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitCProductsSaleAdapter.VisitCProductsSaleViewHolder target, Object source) {
    View view;
    // The description string appears in the error thrown when the layout has no such view.
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(VisitCProductsSaleAdapter.VisitCProductsSaleViewHolder target) {
    target.imageView = null;
  }
}
