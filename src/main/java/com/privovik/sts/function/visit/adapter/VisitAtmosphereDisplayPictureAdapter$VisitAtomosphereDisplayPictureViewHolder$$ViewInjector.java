/*
 * On inject, fills the single ImageView field of a VisitAtomosphereDisplayPictureViewHolder from
 * its row view, failing with the quoted field name if the id is absent. On reset, sets that field
 * back to null.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitAtmosphereDisplayPictureAdapter$VisitAtomosphereDisplayPictureViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitAtmosphereDisplayPictureAdapter.VisitAtomosphereDisplayPictureViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(VisitAtmosphereDisplayPictureAdapter.VisitAtomosphereDisplayPictureViewHolder target) {
    target.imageView = null;
  }
}
