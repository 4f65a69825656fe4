/*
 * Binds the activity's list view for ButterKnife: inject looks up the required return_goods_rv
 * view in the source and stores it in mRv, and reset clears that field again.
 */
package com.privovik.sts.function.distribution;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReturnGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReturnGoodsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_goods_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(ReturnGoodsActivity target) {
    target.mRv = null;
  }
}
