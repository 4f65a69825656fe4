/*
 * Binds the XRecyclerView with id delivery_list_rv to DeliveryListActivity.mRv in inject, and
 * clears that reference in reset.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DeliveryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DeliveryListActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if this id is absent, so inject must run
    // after the layout is set.
    view = finder.findRequiredView(source, R.id.delivery_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(DeliveryListActivity target) {
    target.mRv = null;
  }
}
