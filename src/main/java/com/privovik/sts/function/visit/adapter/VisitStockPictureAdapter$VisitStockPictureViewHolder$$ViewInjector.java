/*
 * Binds the picture holder's single image field to its view by id, failing with the field name if
 * the view is absent, and clears the field in reset.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitStockPictureAdapter$VisitStockPictureViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitStockPictureAdapter.VisitStockPictureViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(VisitStockPictureAdapter.VisitStockPictureViewHolder target) {
    target.imageView = null;
  }
}
