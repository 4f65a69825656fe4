/*
 * Looks up each view of a sales report row by resource id, casts it to the holder field's type and
 * stores it there, and can null those fields again. inject must run before any of the holder's
 * fields is read.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PercentageBar;

public class BranchSalesReportAdapter$MyViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of the five ids fails here; the quoted text
   * names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final BranchSalesReportAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_report, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_report_01, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_report_02, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_report_03, "field 'textView03'");
    target.textView03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_report_pb01, "field 'percentageBar'");
    target.percentageBar = (PercentageBar) view;
  }

  public static void reset(BranchSalesReportAdapter.MyViewHolder target) {
    target.linearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.textView03 = null;
    target.percentageBar = null;
  }
}
