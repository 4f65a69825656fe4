/*
 * Binds and clears the single thumbnail ImageView of a picture cell holder, looked up by id
 * through the ButterKnife Finder.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitActivityListPictureAdapter$VisitActivityListPictureViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitActivityListPictureAdapter.VisitActivityListPictureViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  /**
   * Nulls the field so the holder no longer refers to the cell's view.
   */
  public static void reset(VisitActivityListPictureAdapter.VisitActivityListPictureViewHolder target) {
    target.imageView = null;
  }
}
