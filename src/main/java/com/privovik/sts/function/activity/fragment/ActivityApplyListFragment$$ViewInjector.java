/*
 * Connects ActivityApplyListFragment to its layout: inject looks up the required list view by id
 * in the given source and stores it in the fragment's mRv, and reset sets mRv back to null so the
 * fragment no longer holds the view.
 */
package com.privovik.sts.function.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ActivityApplyListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.fragment.ActivityApplyListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_apply_list_xrv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.activity.fragment.ActivityApplyListFragment target) {
    target.mRv = null;
  }
}
