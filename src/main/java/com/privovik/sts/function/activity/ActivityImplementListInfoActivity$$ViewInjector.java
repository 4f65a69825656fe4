/*
 * Binds the activity's infoRv field to the implement_info_rv view found in the given source, and
 * clears that field again on reset.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityImplementListInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityImplementListInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.implement_info_rv, "field 'infoRv'");
    target.infoRv = (XRecyclerView) view;
  }

  /**
   * Drops the activity's reference to the list view.
   */
  public static void reset(ActivityImplementListInfoActivity target) {
    target.infoRv = null;
  }
}
