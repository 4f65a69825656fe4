/*
 * Binds BackPaymentTownActivity's recyclerView field to the view with id
 * activity_back_payment_town_rv when inject runs, failing if it is absent, and clears the field in
 * reset.
 */
package com.privovik.sts.function.statement.financialLevel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BackPaymentTownActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BackPaymentTownActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_back_payment_town_rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(BackPaymentTownActivity target) {
    target.recyclerView = null;
  }
}
