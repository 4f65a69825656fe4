/*
 * Binds OverTimeShowActivity's spinner and XRecyclerView from a view source by resource id. reset
 * nulls both references, after which they stay unusable until inject runs again.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OverTimeShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OverTimeShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131692309, "field 'spinner'");
    target.spinner = (Spinner) view;
    view = finder.findRequiredView(source, 2131692310, "field 'xRecyclerView'");
    target.xRecyclerView = (XRecyclerView) view;
  }

  public static void reset(OverTimeShowActivity target) {
    target.spinner = null;
    target.xRecyclerView = null;
  }
}
