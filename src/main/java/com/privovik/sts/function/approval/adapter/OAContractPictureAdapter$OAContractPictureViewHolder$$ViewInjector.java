/*
 * Binds the single ImageView field of an OAContractPictureAdapter cell holder to its view, and
 * clears it again.
 */
package com.privovik.sts.function.approval.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OAContractPictureAdapter$OAContractPictureViewHolder$$ViewInjector {
  /**
   * findRequiredView fails if the id is missing from source. The view it finds is cast to
   * ImageView.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.adapter.OAContractPictureAdapter.OAContractPictureViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(com.privovik.sts.function.approval.adapter.OAContractPictureAdapter.OAContractPictureViewHolder target) {
    target.imageView = null;
  }
}
