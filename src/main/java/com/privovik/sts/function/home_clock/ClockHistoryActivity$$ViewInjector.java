/*
 * Binds ClockHistoryActivity's views from its layout by id into the activity's fields, and routes
 * clicks on the select-time view to the activity's onClick; reset clears those field references
 * again.
 */
package com.privovik.sts.function.home_clock;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClockHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClockHistoryActivity target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the quoted field when the id is absent, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.clock_history_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.clock_history_mi, "field 'indicator'");
    target.indicator = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.clock_history_vp, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    // The select-time view is not kept in a field; it only gets a listener that forwards the
    // clicked view, so reset leaves it untouched.
    view = finder.findRequiredView(source, R.id.clock_history_select_time_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ClockHistoryActivity target) {
    target.timeTv = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
