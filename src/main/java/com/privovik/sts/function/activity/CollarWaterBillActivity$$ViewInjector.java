/*
 * Binds the list view with id organization_stock_rv to the mRv field of CollarWaterBillActivity,
 * and reset clears that reference again.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollarWaterBillActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CollarWaterBillActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.organization_stock_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(CollarWaterBillActivity target) {
    target.mRv = null;
  }
}
