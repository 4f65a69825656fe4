/*
 * Binds SalesCostDetailsActivity's RecyclerView field to the view with id
 * sales_cost_details_recycle, and clears that field again on reset.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SalesCostDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SalesCostDetailsActivity target, Object source) {
    View view;
    // findRequiredView fails with an exception naming "field 'recyclerView'" if the layout lacks
    // this id, so renaming the id in the layout breaks inject.
    view = finder.findRequiredView(source, R.id.sales_cost_details_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(SalesCostDetailsActivity target) {
    target.recyclerView = null;
  }
}
