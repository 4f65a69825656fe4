/*
 * Binds the name text and the image of one title row to ScreenTitleOrgAdapter.MyViewHolder,
 * failing with an error quoting the field if either id is missing; reset clears both to null.
 */
package com.privovik.sts.function.dot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ScreenTitleOrgAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScreenTitleOrgAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.screen_org_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.screen_org_item_iv, "field 'img'");
    target.img = (ImageView) view;
  }

  public static void reset(ScreenTitleOrgAdapter.MyViewHolder target) {
    target.name = null;
    target.img = null;
  }
}
