/*
 * Binds the single image view of a BackOnePictureAdapter row holder by id, casting it to
 * ImageView, and reset clears that field to null.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BackOnePictureAdapter$BackOnePictureViewHolder$$ViewInjector {
  /**
   * A missing id is reported with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.adapter.BackOnePictureAdapter.BackOnePictureViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_picture_adapter, "field 'imageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(com.privovik.sts.function.back_payment.adapter.BackOnePictureAdapter.BackOnePictureViewHolder target) {
    target.imageView = null;
  }
}
