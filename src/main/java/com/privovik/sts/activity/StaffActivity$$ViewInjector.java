/*
 * Binds StaffActivity's mRv field to the staff_rv view found in source, and fails through
 * findRequiredView if that view is missing; reset clears the field again.
 */
package com.privovik.sts.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StaffActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.activity.StaffActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.staff_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.activity.StaffActivity target) {
    target.mRv = null;
  }
}
