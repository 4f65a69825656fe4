/*
 * Binds PersonalStockActivity's list view: inject looks up the required view by id, casts it and
 * stores it in mRv, and reset sets the field back to null.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PersonalStockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.PersonalStockActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.organization_stock_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.activity.PersonalStockActivity target) {
    target.mRv = null;
  }
}
