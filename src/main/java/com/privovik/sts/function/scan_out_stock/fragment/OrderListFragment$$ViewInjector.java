/*
 * Fills OrderListFragment's mRv with the XRecyclerView found under id order_list_fragment_rv in
 * the source, which must exist; reset nulls mRv so the view is no longer held.
 */
package com.privovik.sts.function.scan_out_stock.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(OrderListFragment target) {
    target.mRv = null;
  }
}
