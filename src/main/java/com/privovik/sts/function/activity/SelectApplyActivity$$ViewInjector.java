/*
 * Wires SelectApplyActivity to its layout: inject casts the list view into mRv and the select-all
 * view into allHaveRb, and sends clicks on the confirm view to onViewClicked; reset nulls the two
 * fields.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.SelectApplyActivity target, Object source) {
    View view;
    // Each lookup fails with the given description when its id is missing, and a view of another
    // type fails the cast.
    view = finder.findRequiredView(source, R.id.select_apply_activity_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.select_apply_all_have_rb, "field 'allHaveRb'");
    target.allHaveRb = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_apply_confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.privovik.sts.function.activity.SelectApplyActivity target) {
    target.mRv = null;
    target.allHaveRb = null;
  }
}
