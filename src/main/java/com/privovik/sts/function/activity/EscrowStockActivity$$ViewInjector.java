/*
 * Binds the list view with id escrow_stock_list_rv to the mRv field of EscrowStockActivity, and
 * reset clears that reference again.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EscrowStockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EscrowStockActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.escrow_stock_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(EscrowStockActivity target) {
    target.mRv = null;
  }
}
