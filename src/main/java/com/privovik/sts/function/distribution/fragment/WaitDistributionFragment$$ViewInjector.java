/*
 * Looks up wait_distribution_rv and wait_distribution_route_tv in the source, stores them in the
 * target's mRv and routeTv, and forwards clicks on the route text view to target.onViewClicked.
 * reset nulls both fields.
 */
package com.privovik.sts.function.distribution.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WaitDistributionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WaitDistributionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wait_distribution_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_route_tv, "field 'routeTv' and method 'onViewClicked'");
    target.routeTv = (TextView) view;
    // The clicked view itself is passed on, and onViewClicked switches on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(WaitDistributionFragment target) {
    target.mRv = null;
    target.routeTv = null;
  }
}
