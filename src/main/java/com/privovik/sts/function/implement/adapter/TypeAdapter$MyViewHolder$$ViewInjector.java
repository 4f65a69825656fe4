/*
 * Binds the two views of a TypeAdapter row holder: inject finds the name text view and image view
 * by resource id and stores them on the holder, and reset clears both fields.
 */
package com.privovik.sts.function.implement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class TypeAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup fails with the quoted field description if the id is missing from the row layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.implement.adapter.TypeAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.implement_info_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.implement_info_item_img_iv, "field 'imgIv'");
    target.imgIv = (ImageView) view;
  }

  public static void reset(com.privovik.sts.function.implement.adapter.TypeAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.imgIv = null;
  }
}
