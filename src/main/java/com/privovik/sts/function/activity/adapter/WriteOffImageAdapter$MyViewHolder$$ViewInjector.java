/*
 * Binds the single image view of a WriteOffImageAdapter row to the holder's imgIv field when the
 * holder is built, and clears that field again on reset.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class WriteOffImageAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.adapter.WriteOffImageAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView throws if the inflated row has no view with this id, so after inject
    // returns, imgIv is never null.
    view = finder.findRequiredView(source, R.id.write_off_img_iv, "field 'imgIv'");
    target.imgIv = (ImageView) view;
  }

  public static void reset(com.privovik.sts.function.activity.adapter.WriteOffImageAdapter.MyViewHolder target) {
    target.imgIv = null;
  }
}
