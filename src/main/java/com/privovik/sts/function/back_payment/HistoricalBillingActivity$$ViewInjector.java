/*
 * Binds the single RecyclerView of HistoricalBillingActivity. inject finds the required view by id
 * in the source and stores it in mRecyclerView, and reset sets that field back to null.
 */
package com.privovik.sts.function.back_payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class HistoricalBillingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HistoricalBillingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_historical_billing_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }
  public static void reset(HistoricalBillingActivity target) {
    target.mRecyclerView = null;
  }
}
