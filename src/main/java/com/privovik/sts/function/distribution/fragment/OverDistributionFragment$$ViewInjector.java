/*
 * Looks up the over_distribution_rv view in the source, casts it into the fragment's mRv field,
 * and clears that field again on reset.
 */
package com.privovik.sts.function.distribution.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OverDistributionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OverDistributionFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.over_distribution_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(OverDistributionFragment target) {
    target.mRv = null;
  }
}
