/*
 * Binds the promotion fragment's list view: inject looks up the required RecyclerView by id in the
 * given source and stores it in mRv, and reset clears that reference again.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectPromotionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.fragment.SelectPromotionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_product_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.apply.fragment.SelectPromotionFragment target) {
    target.mRv = null;
  }
}
