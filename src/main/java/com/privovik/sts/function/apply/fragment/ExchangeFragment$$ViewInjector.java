/*
 * Attaches a click listener to the submit view that forwards the clicked view to
 * ExchangeFragment.onViewClicked. ExchangeFragment has no bound fields, so reset has nothing to
 * clear.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ExchangeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExchangeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_bill_fragment_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ExchangeFragment target) {
  }
}
