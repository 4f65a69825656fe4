/*
 * Binds the activity's spinner and pull-to-refresh list to their fields by id in inject, and sets
 * both fields back to null in reset. Both lookups are required, so a layout missing either id
 * fails during inject.
 */
package com.privovik.sts.function.order.add;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderAddItemActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderAddItemActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_order_add_item_sp, "field 'mSp'");
    target.mSp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.a_order_add_item_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(OrderAddItemActivity target) {
    target.mSp = null;
    target.mRv = null;
  }
}
