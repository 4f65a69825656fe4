/*
 * Binds the XRecyclerView with id write_off_list_rv to ActivityWriteOffListActivity.mRv in inject
 * and nulls it in reset.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityWriteOffListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityWriteOffListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(ActivityWriteOffListActivity target) {
    target.mRv = null;
  }
}
