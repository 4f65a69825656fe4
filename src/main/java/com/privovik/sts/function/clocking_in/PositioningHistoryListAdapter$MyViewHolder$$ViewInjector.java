/*
 * Binds the two TextViews of a positioning-history row to its view holder. inject finds each one
 * by id in source and assigns it, failing if a view is absent, and reset sets both fields back to
 * null.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PositioningHistoryListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.clocking_in.PositioningHistoryListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.position_address, "field 'address'");
    target.address = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.position_time, "field 'time'");
    target.time = (android.widget.TextView) view;
  }

  public static void reset(com.privovik.sts.function.clocking_in.PositioningHistoryListAdapter.MyViewHolder target) {
    target.address = null;
    target.time = null;
  }
}
