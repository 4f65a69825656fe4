/*
 * Binds and clears the escrow stock list view: inject looks up the required recycler view by id in
 * the source and stores it in mRv, and reset sets that field back to null.
 */
package com.privovik.sts.function.dot.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EscrowStockFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EscrowStockFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(EscrowStockFragment target) {
    target.mRv = null;
  }
}
