/*
 * Binds the single thumbnail ImageView of a picture row into its holder and nulls it on reset.
 * inject throws if the id is not in the inflated row.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitAtmosphereGuangXuanPictureAdapter$VisitAtomosphereGuangXuanPictureViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitAtmosphereGuangXuanPictureAdapter.VisitAtomosphereGuangXuanPictureViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(VisitAtmosphereGuangXuanPictureAdapter.VisitAtomosphereGuangXuanPictureViewHolder target) {
    target.imageView = null;
  }
}
