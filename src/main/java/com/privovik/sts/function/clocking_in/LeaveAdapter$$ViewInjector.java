/*
 * Attaches a click listener to the row container found in the source, forwarding every click to
 * the adapter's onViewClicked; reset has nothing to clear.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class LeaveAdapter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LeaveAdapter target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_apply_list_item, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(LeaveAdapter target) {
  }
}
