/*
 * Looks up the required view activity_select_rv in the source and stores it, cast to
 * XRecyclerView, in the target's mRv field; reset sets that field back to null.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivitySelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivitySelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_select_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(ActivitySelectActivity target) {
    target.mRv = null;
  }
}
