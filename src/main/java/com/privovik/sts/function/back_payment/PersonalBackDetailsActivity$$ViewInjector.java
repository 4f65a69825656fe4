/*
 * Binds the XRecyclerView field of PersonalBackDetailsActivity for ButterKnife: inject finds the
 * required view with id activity_personal_back_details_xr in source and casts it into
 * mRecyclerView, and reset sets that field back to null.
 */
package com.privovik.sts.function.back_payment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PersonalBackDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.PersonalBackDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_personal_back_details_xr, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.back_payment.PersonalBackDetailsActivity target) {
    target.mRecyclerView = null;
  }
}
