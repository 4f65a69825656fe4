/*
 * Binds the three TextViews and two LinearLayouts of VisiteReportAdapter's row holder by view id,
 * and reset sets all five back to null. Each findRequiredView call fails if its id is missing from
 * the inflated row, and the quoted field name labels that failure.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisiteReportAdapter$VisiteReportViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisiteReportAdapter.VisiteReportViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_visit_report_item01, "field 'mTextview01'");
    target.mTextview01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_visit_report_item02, "field 'mTextview02'");
    target.mTextview02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_visit_report_item03, "field 'mTextview03'");
    target.mTextview03 = (TextView) view;
    // The two layouts are the alternative row sections. The adapter shows one and hides the other
    // depending on its mode.
    view = finder.findRequiredView(source, R.id.fragment_visit_report_item_lin1, "field 'mLinearLayout1'");
    target.mLinearLayout1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_visit_report_item_lin2, "field 'mLinearLayout2'");
    target.mLinearLayout2 = (LinearLayout) view;
  }

  public static void reset(VisiteReportAdapter.VisiteReportViewHolder target) {
    target.mTextview01 = null;
    target.mTextview02 = null;
    target.mTextview03 = null;
    target.mLinearLayout1 = null;
    target.mLinearLayout2 = null;
  }
}
