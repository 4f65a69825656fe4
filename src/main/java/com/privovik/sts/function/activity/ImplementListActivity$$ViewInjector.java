/*
 * Binds the list view with id organization_stock_rv into the mRv field of an
 * ImplementListActivity, and reset clears that field again.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ImplementListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.ImplementListActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // source, so mRv is never left null after inject.
    view = finder.findRequiredView(source, R.id.organization_stock_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.activity.ImplementListActivity target) {
    target.mRv = null;
  }
}
