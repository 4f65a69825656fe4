/*
 * Looks up the required RecyclerView by its layout id in the given source and assigns it to the
 * activity's mRv field, and reset sets that field back to null.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityTypeSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityTypeSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_type_select_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
  }

  public static void reset(ActivityTypeSelectActivity target) {
    target.mRv = null;
  }
}
