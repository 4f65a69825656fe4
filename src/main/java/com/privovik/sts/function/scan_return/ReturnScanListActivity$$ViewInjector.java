/*
 * Binds the activity's required recycler view to mRv and sends clicks on the add view to the
 * activity's onClick; ButterKnife fails at inject time if either id is missing. reset clears only
 * mRv and leaves the click listener attached.
 */
package com.privovik.sts.function.scan_return;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReturnScanListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReturnScanListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_scan_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.return_scan_list_add_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ReturnScanListActivity target) {
    target.mRv = null;
  }
}
