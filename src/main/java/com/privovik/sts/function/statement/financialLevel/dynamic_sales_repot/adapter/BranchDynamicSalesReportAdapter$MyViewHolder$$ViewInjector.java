/*
 * Looks up the five views of one report row by id, stores them in a MyViewHolder's fields, and can
 * clear those fields again.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PercentageBar;

public class BranchDynamicSalesReportAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here with a message naming
   * the field. The casts assume each id points at that view type, and a mismatch throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final BranchDynamicSalesReportAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_branch_dynamic_sales_report, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_branch_dynamic_sales_report_01, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_dynamic_sales_report_02, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_dynamic_sales_report_03, "field 'textView03'");
    target.textView03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_dynamic_sales_report_pb01, "field 'percentageBar'");
    target.percentageBar = (PercentageBar) view;
  }

  /**
   * Nulls every field that inject set, so the holder no longer references those views.
   */
  public static void reset(BranchDynamicSalesReportAdapter.MyViewHolder target) {
    target.linearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.textView03 = null;
    target.percentageBar = null;
  }
}
