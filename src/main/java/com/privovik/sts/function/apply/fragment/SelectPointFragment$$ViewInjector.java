/*
 * Binds SelectPointFragment's mRv to the XRecyclerView with id select_point_fragment_rv, naming
 * the field in the error if the view is missing. reset sets mRv back to null.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectPointFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectPointFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_point_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(SelectPointFragment target) {
    target.mRv = null;
  }
}
