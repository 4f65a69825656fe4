/*
 * Copies the view with id my_apply_list_rv from the source into the fragment's mRv field as an
 * XRecyclerView, and reset sets that field back to null.
 */
package com.privovik.sts.function.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class MyApplyListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.main.fragment.MyApplyListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_apply_list_rv, "field 'mRv'");
    target.mRv = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
  }

  /**
   * Drops the view reference so the fragment stops holding it.
   */
  public static void reset(com.privovik.sts.function.main.fragment.MyApplyListFragment target) {
    target.mRv = null;
  }
}
