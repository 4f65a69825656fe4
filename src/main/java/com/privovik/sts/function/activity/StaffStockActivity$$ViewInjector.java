/*
 * Binds StaffStockActivity's one list field to the XRecyclerView in the given source, which the
 * finder requires to exist, and sets the field back to null in reset.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StaffStockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.StaffStockActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.organization_stock_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.activity.StaffStockActivity target) {
    target.mRv = null;
  }
}
