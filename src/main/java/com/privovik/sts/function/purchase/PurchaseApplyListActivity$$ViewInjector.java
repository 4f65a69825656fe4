/*
 * Binds PurchaseApplyListActivity's mRv to the view with id activity_show_recycler_view, failing
 * with a message naming mRv if that view is missing; reset sets the field back to null.
 */
package com.privovik.sts.function.purchase;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PurchaseApplyListActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, PurchaseApplyListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_show_recycler_view, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  /** Reset fields annotated with {@link butterknife.InjectView}'s */
  public static void reset(PurchaseApplyListActivity target) {
    target.mRv = null;
  }
}
