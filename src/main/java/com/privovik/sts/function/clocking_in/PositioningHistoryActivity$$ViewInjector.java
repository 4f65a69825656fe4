/*
 * Binds PositioningHistoryActivity's XRecyclerView to mRv by resource id, and reset sets mRv back
 * to null.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PositioningHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, PositioningHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_show_recycler_view, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(PositioningHistoryActivity target) {
    target.mRv = null;
  }
}
