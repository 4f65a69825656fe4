/*
 * Binds the fragment's required recycler view into its mRv field when views are injected, and
 * clears that field again on reset so the fragment no longer holds the view.
 */
package com.privovik.sts.function.scan_out_stock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReturnGoodsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReturnGoodsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(ReturnGoodsFragment target) {
    target.mRv = null;
  }
}
