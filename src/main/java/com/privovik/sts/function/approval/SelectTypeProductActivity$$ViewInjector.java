/*
 * Binds the product list view from the layout to the activity's mRv field and nulls it on reset;
 * the lookup is required and the view is cast to XRecyclerView.
 */
package com.privovik.sts.function.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectTypeProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.SelectTypeProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_product_rv, "field 'mRv'");
    target.mRv = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.approval.SelectTypeProductActivity target) {
    target.mRv = null;
  }
}
