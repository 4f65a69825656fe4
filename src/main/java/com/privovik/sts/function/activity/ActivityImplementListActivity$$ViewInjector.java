/*
 * Binds the single `XRecyclerView` that ActivityImplementListActivity lists into, and clears it in
 * `reset`.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityImplementListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityImplementListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(ActivityImplementListActivity target) {
    target.mRv = null;
  }
}
