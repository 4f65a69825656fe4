/*
 * Fills the holder's one ImageView from the picture row and sets it back to null in reset. A
 * missing id makes inject throw.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitCProductsActivityAdapter$VisitCProductsActivityViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitCProductsActivityAdapter.VisitCProductsActivityViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(VisitCProductsActivityAdapter.VisitCProductsActivityViewHolder target) {
    target.imageView = null;
  }
}
