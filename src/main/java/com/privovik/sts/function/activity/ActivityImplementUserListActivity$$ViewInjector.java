/*
 * Binds the activity's mRv field to the implement_user_list_rv view found in the given source, and
 * clears that field again on reset.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityImplementUserListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityImplementUserListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.implement_user_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  /**
   * Drops the activity's reference to the list view.
   */
  public static void reset(ActivityImplementUserListActivity target) {
    target.mRv = null;
  }
}
