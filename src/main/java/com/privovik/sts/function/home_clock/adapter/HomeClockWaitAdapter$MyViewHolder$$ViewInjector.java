/*
 * Binds a HomeClockWaitAdapter row holder's duration text view and its bottom divider view by
 * resource id. reset sets both fields back to null.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class HomeClockWaitAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.home_clock.adapter.HomeClockWaitAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_clock_wait_item_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_wait_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
  }

  public static void reset(com.privovik.sts.function.home_clock.adapter.HomeClockWaitAdapter.MyViewHolder target) {
    target.timeTv = null;
    target.bottomV = null;
  }
}
