/*
 * Assigns the required list view, found by id in the given source, to SelectProductActivity's mRv;
 * reset drops that reference.
 */
package com.privovik.sts.function.activity_new;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_product_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(SelectProductActivity target) {
    target.mRv = null;
  }
}
