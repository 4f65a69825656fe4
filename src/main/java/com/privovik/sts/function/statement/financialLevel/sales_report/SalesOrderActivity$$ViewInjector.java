/*
 * Binds the RecyclerView with id sales_order_recycle to SalesOrderActivity.recyclerView in inject,
 * and sets it back to null in reset.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SalesOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SalesOrderActivity target, Object source) {
    View view;
    // Fails with the quoted field name if the inflated layout has no such view.
    view = finder.findRequiredView(source, R.id.sales_order_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(SalesOrderActivity target) {
    target.recyclerView = null;
  }
}
