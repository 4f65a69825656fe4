/*
 * Binds the add-point button and the list view from the inflated layout into a DotTypeFragment by
 * id, failing if either is absent. reset sets both fields to null so the fragment no longer holds
 * those views.
 */
package com.privovik.sts.function.dot.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DotTypeFragment$$ViewInjector {
  /**
   * inject must run before the fragment touches addNewPoint or mRv, or both stay null.
   */
  public static void inject(ButterKnife.Finder finder, final DotTypeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot_type_add_new_point_btn, "field 'addNewPoint'");
    target.addNewPoint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.dot_type_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(DotTypeFragment target) {
    target.addNewPoint = null;
    target.mRv = null;
  }
}
