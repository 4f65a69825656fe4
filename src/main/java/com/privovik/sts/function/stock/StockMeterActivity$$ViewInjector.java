/*
 * Binds the activity's mRv field to the view with id activity_show_recycler_view through
 * ButterKnife's finder, failing if that view is absent; reset sets the field back to null.
 */
package com.privovik.sts.function.stock;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StockMeterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.stock.StockMeterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_show_recycler_view, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.stock.StockMeterActivity target) {
    target.mRv = null;
  }
}
