/*
 * Finds the single photo ImageView of a ShopInvitingPhotoAdapter row by id and stores it in the
 * holder; findRequiredView fails when the id is missing, and reset clears the field.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ShopInvitingPhotoAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShopInvitingPhotoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_iv, "field 'photo'");
    target.photo = (ImageView) view;
  }

  public static void reset(ShopInvitingPhotoAdapter.MyViewHolder target) {
    target.photo = null;
  }
}
