/*
 * Attaches the filter spinner and list of ReportPreparedListFragment to its fields and routes
 * clicks on the add button to target.onClick. The button is not kept in a field, so reset clears
 * only the two stored views; the click listener set on the button stays attached.
 */
package com.privovik.sts.function.implement.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReportPreparedListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReportPreparedListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_fragment_screen_tv, "field 'screenTv'");
    target.screenTv = (Spinner) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_fragment_add_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ReportPreparedListFragment target) {
    target.screenTv = null;
    target.mRv = null;
  }
}
