/*
 * Looks up ClockListActivity's list and spinner views by id in the given source and assigns them
 * to its fields; reset sets both fields back to null.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ClockListActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is absent from the source, and the text argument names the
   * field in that error, so this must run only after the layout holding both ids has been set.
   */
  public static void inject(ButterKnife.Finder finder, final ClockListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clock_list_xrv, "field 'xRecyclerView'");
    target.xRecyclerView = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.clock_list_sp, "field 'spinner'");
    target.spinner = (Spinner) view;
  }

  public static void reset(ClockListActivity target) {
    target.xRecyclerView = null;
    target.spinner = null;
  }
}
