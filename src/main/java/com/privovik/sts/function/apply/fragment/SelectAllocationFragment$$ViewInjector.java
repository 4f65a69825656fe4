/*
 * Wires SelectAllocationFragment's submit view to onViewClicked. The fragment has no injected view
 * fields, so reset has nothing to clear.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectAllocationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectAllocationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_bill_fragment_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SelectAllocationFragment target) {
  }
}
