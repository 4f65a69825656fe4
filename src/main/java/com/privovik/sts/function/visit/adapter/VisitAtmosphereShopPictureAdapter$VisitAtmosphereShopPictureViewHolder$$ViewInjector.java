/*
 * Puts the row's thumbnail ImageView into the shop picture holder and clears it on reset.
 * findRequiredView throws if the row lacks the id.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitAtmosphereShopPictureAdapter$VisitAtmosphereShopPictureViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitAtmosphereShopPictureAdapter.VisitAtmosphereShopPictureViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(VisitAtmosphereShopPictureAdapter.VisitAtmosphereShopPictureViewHolder target) {
    target.imageView = null;
  }
}
