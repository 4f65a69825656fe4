/*
 * Attaches the three views of CloseCaseListFragment's layout to its fields and detaches them
 * again. inject looks up each id with findRequiredView, casts the view to the field's type and
 * stores it; reset sets the same three fields back to null.
 */
package com.privovik.sts.function.implement.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CloseCaseListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CloseCaseListFragment target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.report_prepared_list_fragment_screen_tv, "field 'screenTv'");
    target.screenTv = (Spinner) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_fragment_add_btn, "field 'addBtnLL'");
    target.addBtnLL = (LinearLayout) view;
  }

  public static void reset(CloseCaseListFragment target) {
    target.screenTv = null;
    target.mRv = null;
    target.addBtnLL = null;
  }
}
