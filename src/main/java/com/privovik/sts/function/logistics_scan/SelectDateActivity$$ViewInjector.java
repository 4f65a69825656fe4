/*
 * Binds calendarView from R.id.calendarView into SelectDateActivity and nulls it in reset. The
 * cast fails if the view under that id is not a MaterialCalendarView.
 */
package com.privovik.sts.function.logistics_scan;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class SelectDateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SelectDateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = (MaterialCalendarView) view;
  }

  public static void reset(SelectDateActivity target) {
    target.calendarView = null;
  }
}
