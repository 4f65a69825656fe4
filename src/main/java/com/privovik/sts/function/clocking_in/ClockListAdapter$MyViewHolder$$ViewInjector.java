/*
 * Fills the view fields of a clock list row holder from its inflated layout, and clears them
 * again. inject looks up each view by resource id through Butter Knife's finder, casts it to the
 * field's widget type and stores it on the target. reset nulls those same fields.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ClockListAdapter$MyViewHolder$$ViewInjector {
  /**
   * source is the object the finder searches, here the item view that the holder's constructor
   * passes in; the description string names the field in the finder's error when a required id is
   * absent.
   */
  public static void inject(ButterKnife.Finder finder, final ClockListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clock_list_item_top_time, "field 'topTime'");
    target.topTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.clock_list_item_top_state, "field 'topState'");
    target.topState = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.clock_list_item_top_address, "field 'topAddress'");
    target.topAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.clock_list_item_bottom_address, "field 'bottomAddress'");
    target.bottomAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.clock_list_item_bottom_state, "field 'bottomState'");
    target.bottomState = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.clock_list_item_bottom_time, "field 'bottomTime'");
    target.bottomTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.clock_list_item_top_rl, "field 'topRl'");
    target.topRl = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.clock_list_item_bottom_rl, "field 'bottomRl'");
    target.bottomRl = (android.widget.RelativeLayout) view;
    // The divider is stored as a plain View, so unlike the other lookups it needs no cast.
    view = finder.findRequiredView(source, R.id.clock_list_line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.clock_list_item_color, "field 'color'");
    target.color = (android.widget.TextView) view;
  }

  /**
   * Clears every field that inject set, so the holder stops referencing the row's views.
   */
  public static void reset(ClockListAdapter.MyViewHolder target) {
    target.topTime = null;
    target.topState = null;
    target.topAddress = null;
    target.bottomAddress = null;
    target.bottomState = null;
    target.bottomTime = null;
    target.topRl = null;
    target.bottomRl = null;
    target.line = null;
    target.color = null;
  }
}
