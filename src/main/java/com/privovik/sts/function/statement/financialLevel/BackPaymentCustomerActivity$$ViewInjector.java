/*
 * Binds BackPaymentCustomerActivity's recyclerView field to the view with id
 * activity_back_payment_customer_rv when inject runs, failing if that view is absent, and clears
 * the field again in reset.
 */
package com.privovik.sts.function.statement.financialLevel;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BackPaymentCustomerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BackPaymentCustomerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_back_payment_customer_rv, "field 'recyclerView'");
    target.recyclerView = (XRecyclerView) view;
  }

  public static void reset(BackPaymentCustomerActivity target) {
    target.recyclerView = null;
  }
}
