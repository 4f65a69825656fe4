/*
 * Binds the list view with id dot_list_rv into DotListActivity's mRv field, and reset sets that
 * field back to null.
 */
package com.privovik.sts.function.dot;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DotListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DotListActivity target, Object source) {
    View view;
    // findRequiredView throws if the layout has no such id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.dot_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(DotListActivity target) {
    target.mRv = null;
  }
}
