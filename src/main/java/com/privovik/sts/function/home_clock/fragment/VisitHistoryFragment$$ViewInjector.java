/*
 * Binds VisitHistoryFragment's hint text and RecyclerView from the visit list resource ids;
 * findRequiredView throws if either is missing. reset clears both fields.
 */
package com.privovik.sts.function.home_clock.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitHistoryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_clock_list_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_clock_list_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
  }

  public static void reset(VisitHistoryFragment target) {
    target.hintTv = null;
    target.mRv = null;
  }
}
