/*
 * Binds the activity's recycler view from a source hierarchy and clears it again: inject looks up
 * the required view by id and casts it into mRecyclerView, and reset sets that field back to null.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ApplyShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply_reiming.ui.ApplyShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.apply_reiming.ui.ApplyShowActivity target) {
    target.mRecyclerView = null;
  }
}
