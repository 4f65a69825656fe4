/*
 * Fills TravelApplyFragment's four annotated view fields with views found in source, and forwards
 * clicks on the add button to the fragment's onClick. reset clears the references again. Until
 * inject runs the fields are null, so the fragment must not use them earlier.
 */
package com.privovik.sts.function.cost_apply.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TravelApplyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TravelApplyFragment target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted text names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.cost_apply_list_hint_ll, "field 'hintLL'");
    target.hintLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cost_apply_list_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_list_add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = (TextView) view;
    // Only addTv gets a click listener; the hint views and list are bound without one.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Leaves all four fields null; any later setAddTv call or list callback that touches them would
   * throw NullPointerException.
   */
  public static void reset(TravelApplyFragment target) {
    target.hintLL = null;
    target.hintTv = null;
    target.mRv = null;
    target.addTv = null;
  }
}
