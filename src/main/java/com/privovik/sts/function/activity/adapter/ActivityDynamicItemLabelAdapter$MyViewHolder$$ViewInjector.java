/*
 * Binds the single label TextView of an ActivityDynamicItemLabelAdapter row holder: inject finds
 * the required view by id in source and casts it into name, and reset sets name back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityDynamicItemLabelAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityDynamicItemLabelAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_underling_label_item_name, "field 'name'");
    target.name = (TextView) view;
  }

  public static void reset(ActivityDynamicItemLabelAdapter.MyViewHolder target) {
    target.name = null;
  }
}
