/*
 * Binds UnderlingDayReportFragment's list view by id into mRv, and reset sets it back to null.
 * This screen has no click handlers to wire.
 */
package com.privovik.sts.function.day_report.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UnderlingDayReportFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UnderlingDayReportFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.underling_day_report_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(UnderlingDayReportFragment target) {
    target.mRv = null;
  }
}
