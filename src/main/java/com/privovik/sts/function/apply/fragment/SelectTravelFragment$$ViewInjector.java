/*
 * Binds the travel fragment's views. inject stores the required list view in mRv and attaches a
 * click listener to the submit view that forwards to onViewClicked. reset clears only mRv and
 * leaves the listener in place.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectTravelFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.fragment.SelectTravelFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_bill_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.select_bill_fragment_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // p0 is the clicked view, whose id onViewClicked switches on.
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.privovik.sts.function.apply.fragment.SelectTravelFragment target) {
    target.mRv = null;
  }
}
