/*
 * Binds the activity's recycler view: inject finds it by id in source and stores it in mRv,
 * failing if the id is absent, and reset sets mRv back to null.
 */
package com.privovik.sts.function.attendance;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SubordinatesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.attendance.SubordinatesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subordinates_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.attendance.SubordinatesActivity target) {
    target.mRv = null;
  }
}
