/*
 * Assigns the holder's imageView from the view with id visit_atmosphere_display_picture_adapter in
 * the source, and sets it back to null on reset.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitCProductsOtherAdapter$VisitCProductsOtherViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitCProductsOtherAdapter.VisitCProductsOtherViewHolder target, Object source) {
    View view;
    // The description string labels the field in the error raised when the id is missing from the
    // source.
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(VisitCProductsOtherAdapter.VisitCProductsOtherViewHolder target) {
    target.imageView = null;
  }
}
