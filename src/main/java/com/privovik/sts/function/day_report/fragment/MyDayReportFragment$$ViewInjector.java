/*
 * Binds MyDayReportFragment's list view by id and wires the add button's click to onViewClicked.
 * reset clears only the list field.
 */
package com.privovik.sts.function.day_report.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyDayReportFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyDayReportFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_day_report_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.add_day_report_btn, "method 'onViewClicked'");
    // The listener passes the clicked view on, so onViewClicked can branch on its id. reset leaves
    // this listener on the button.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(MyDayReportFragment target) {
    target.mRv = null;
  }
}
