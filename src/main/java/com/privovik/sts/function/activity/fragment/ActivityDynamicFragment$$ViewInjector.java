/*
 * Connects ActivityDynamicFragment to its layout: inject looks up two required views by id in the
 * given source, casting one to XRecyclerView for mRv and the other to LeftIconSearchView for
 * searchView, and reset nulls both so the fragment stops holding the views.
 */
package com.privovik.sts.function.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.LeftIconSearchView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ActivityDynamicFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.fragment.ActivityDynamicFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_fragment_searchView, "field 'searchView'");
    target.searchView = (LeftIconSearchView) view;
  }

  public static void reset(com.privovik.sts.function.activity.fragment.ActivityDynamicFragment target) {
    target.mRv = null;
    target.searchView = null;
  }
}
