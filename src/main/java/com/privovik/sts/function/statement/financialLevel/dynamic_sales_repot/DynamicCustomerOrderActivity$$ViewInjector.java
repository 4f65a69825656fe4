/*
 * Binds DynamicCustomerOrderActivity's XRecyclerView by id into its recyclerView field on inject,
 * and clears that field on reset.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DynamicCustomerOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DynamicCustomerOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_back_payment_customer_rv, "field 'recyclerView'");
    target.recyclerView = (XRecyclerView) view;
  }

  public static void reset(DynamicCustomerOrderActivity target) {
    target.recyclerView = null;
  }
}
