/*
 * Fills the five view fields of BranchSalesCostReporAdapter.MyViewHolder with views looked up by
 * id in source, and clears them again.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PercentageBar;

public class BranchSalesCostReporAdapter$MyViewHolder$$ViewInjector {
  /**
   * Every lookup is required, and the quoted text names the field that the view goes into. Each
   * result is cast to that field's type, so the layout's view at that id must be a LinearLayout,
   * TextView or PercentageBar as declared, or the cast fails.
   */
  public static void inject(ButterKnife.Finder finder, final BranchSalesCostReporAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_cost_report_item, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_cost_report_item_01, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_cost_report_item_02, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_cost_report_item_03, "field 'textView03'");
    target.textView03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_cost_report_item_pb01, "field 'percentageBar'");
    target.percentageBar = (PercentageBar) view;
  }

  /**
   * Sets all five fields back to null so the holder stops referring to the views it was given.
   */
  public static void reset(BranchSalesCostReporAdapter.MyViewHolder target) {
    target.linearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.textView03 = null;
    target.percentageBar = null;
  }
}
