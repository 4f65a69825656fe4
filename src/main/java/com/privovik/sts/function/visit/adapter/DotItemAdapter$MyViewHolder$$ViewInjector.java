/*
 * Looks up the location, name, radio button and visit-time views of a DotItemAdapter row holder by
 * resource id and stores them in its fields. reset sets those same four fields back to null.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DotItemAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing one of these ids fails at bind time. Each cast
   * assumes the layout's widget types match.
   */
  public static void inject(ButterKnife.Finder finder, final DotItemAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_dot_location_tv, "field 'location'");
    target.location = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_dot_name_tv, "field 'name'");
    target.name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_checked_rb, "field 'rb'");
    target.rb = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.item_visit_time_tv, "field 'time'");
    target.time = (android.widget.TextView) view;
  }

  public static void reset(DotItemAdapter.MyViewHolder target) {
    target.location = null;
    target.name = null;
    target.rb = null;
    target.time = null;
  }
}
