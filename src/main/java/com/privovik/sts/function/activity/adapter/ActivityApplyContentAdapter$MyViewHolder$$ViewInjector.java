/*
 * Binds the six child views of an item row in the activity-apply content list to the fields of
 * ActivityApplyContentAdapter.MyViewHolder and can clear them again. inject is called from the
 * holder's constructor through ButterKnife.inject, and reset undoes it.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityApplyContentAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityApplyContentAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row layout has no view with
    // this id. The cast on the next line fails if the view's type does not match the field's type.
    view = finder.findRequiredView(source, R.id.activity_apply_item_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_item_name_tv, "field 'typeName'");
    target.typeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_item_num_et, "field 'typeNum'");
    target.typeNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_apply_item_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_item_bottom_v, "field 'bottomLineV'");
    target.bottomLineV = view;
    view = finder.findRequiredView(source, R.id.activity_apply_item_stock_hint_tv, "field 'stockHintTv'");
    target.stockHintTv = (TextView) view;
  }

  /**
   * This drops only the holder's references to the views. The views themselves and their listeners
   * are not touched.
   */
  public static void reset(ActivityApplyContentAdapter.MyViewHolder target) {
    target.img = null;
    target.typeName = null;
    target.typeNum = null;
    target.hintTv = null;
    target.bottomLineV = null;
    target.stockHintTv = null;
  }
}
