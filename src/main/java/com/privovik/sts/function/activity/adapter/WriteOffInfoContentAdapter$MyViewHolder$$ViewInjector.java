/*
 * Looks up the icon and three text views of one WriteOffInfoContentAdapter row by id and stores
 * them in the holder; reset sets those fields back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class WriteOffInfoContentAdapter$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from the inflated layout, so a successful inject
   * leaves all four fields non-null for bindData.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.adapter.WriteOffInfoContentAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_info_content_item_logo_img, "field 'logoImg'");
    target.logoImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_content_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_content_item_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_content_item_num_tv, "field 'numTv'");
    target.numTv = (TextView) view;
  }

  /**
   * Only the field references are cleared; the views keep whatever text and image they last
   * showed.
   */
  public static void reset(com.privovik.sts.function.activity.adapter.WriteOffInfoContentAdapter.MyViewHolder target) {
    target.logoImg = null;
    target.nameTv = null;
    target.hintTv = null;
    target.numTv = null;
  }
}
