/*
 * Binds the RecyclerView field of OrderDetailsActivity for ButterKnife: inject finds the required
 * view with id activity_order_details_rv in source and casts it into mRecyclerView, and reset sets
 * that field back to null.
 */
package com.privovik.sts.function.back_payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.OrderDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_details_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.back_payment.OrderDetailsActivity target) {
    target.mRecyclerView = null;
  }
}
