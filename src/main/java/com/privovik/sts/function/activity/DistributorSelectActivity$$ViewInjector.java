/*
 * Binds the distributor grid, the dot name label and the confirm button of
 * DistributorSelectActivity. Clicks on the button are forwarded to onViewClicked, and reset clears
 * the two view fields.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DistributorSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DistributorSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_distributor_dot_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.select_distributor_dot_tv, "field 'dotName'");
    target.dotName = (TextView) view;
    // The button is looked up only to attach the listener; no field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.select_distributor_confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Passes the clicked view through, so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(DistributorSelectActivity target) {
    target.mRv = null;
    target.dotName = null;
  }
}
