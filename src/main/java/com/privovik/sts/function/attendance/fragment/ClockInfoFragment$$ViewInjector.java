/*
 * Looks up the required list view by id, casts it and stores it in a ClockInfoFragment's mRv
 * field. reset sets that field back to null.
 */
package com.privovik.sts.function.attendance.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ClockInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.attendance.fragment.ClockInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clock_info_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.attendance.fragment.ClockInfoFragment target) {
    target.mRv = null;
  }
}
