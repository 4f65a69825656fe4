/*
 * Binds the four views of one image-grid cell to the fields of ImplementImgAdapter.MyViewHolder,
 * and reset nulls those same four fields again.
 */
package com.privovik.sts.function.implement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.SquareImageView;

public class ImplementImgAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each findRequiredView looks up its id under source and fails with the given field description
   * if the id is absent, so the layout must hold all four ids before any cast runs.
   */
  public static void inject(ButterKnife.Finder finder, final ImplementImgAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.implement_img_item_add_siv, "field 'addSiv'");
    target.addSiv = (SquareImageView) view;
    view = finder.findRequiredView(source, R.id.implement_img_item_show_rl, "field 'showRl'");
    target.showRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.implement_img_item_img_siv, "field 'imgSiv'");
    target.imgSiv = (SquareImageView) view;
    view = finder.findRequiredView(source, R.id.implement_img_item_delete_iv, "field 'deleteIv'");
    target.deleteIv = (ImageView) view;
  }

  public static void reset(ImplementImgAdapter.MyViewHolder target) {
    target.addSiv = null;
    target.showRl = null;
    target.imgSiv = null;
    target.deleteIv = null;
  }
}
