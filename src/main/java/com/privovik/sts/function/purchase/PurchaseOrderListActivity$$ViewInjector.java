/*
 * Binds PurchaseOrderListActivity's view. inject looks up the required recycler view by id and
 * stores it in mRv, and reset clears that reference.
 */
package com.privovik.sts.function.purchase;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PurchaseOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.purchase.PurchaseOrderListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_show_recycler_view, "field 'mRv'");
    target.mRv = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.purchase.PurchaseOrderListActivity target) {
    target.mRv = null;
  }
}
