/*
 * Binds the view with id my_examine_list_rv to MyExamineListFragment.mRv as an XRecyclerView
 * through findRequiredView, which fails when the view is missing, and reset clears that field back
 * to null.
 */
package com.privovik.sts.function.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyExamineListFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MyExamineListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_examine_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(MyExamineListFragment target) {
    target.mRv = null;
  }
}
