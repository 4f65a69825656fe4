/*
 * Binds the activity's XRecyclerView to its mRv field by looking up activity_show_recycler_view in
 * source, failing if it is absent; reset sets mRv back to null.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SubordinatesShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.clocking_in.SubordinatesShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_show_recycler_view, "field 'mRv'");
    target.mRv = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.clocking_in.SubordinatesShowActivity target) {
    target.mRv = null;
  }
}
