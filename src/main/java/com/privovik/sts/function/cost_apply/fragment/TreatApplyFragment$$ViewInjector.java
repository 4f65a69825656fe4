/*
 * Binds the four views TreatApplyFragment uses, looked up by id from the given source, into its
 * fields. It also routes clicks on the add button to the fragment's onClick, and reset clears
 * those fields again.
 */
package com.privovik.sts.function.cost_apply.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class TreatApplyFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, whose description string names the field in the error
   * raised when the id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final TreatApplyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cost_apply_list_hint_ll, "field 'hintLL'");
    target.hintLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cost_apply_list_hint_tv, "field 'hintTv'");
    target.hintTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_list_rv, "field 'mRv'");
    target.mRv = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_list_add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each bound field, so the fragment holds no views after reset.
   */
  public static void reset(TreatApplyFragment target) {
    target.hintLL = null;
    target.hintTv = null;
    target.mRv = null;
    target.addTv = null;
  }
}
