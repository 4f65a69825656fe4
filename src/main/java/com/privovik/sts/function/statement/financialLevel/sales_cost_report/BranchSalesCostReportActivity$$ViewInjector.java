/*
 * Binds the three views of BranchSalesCostReportActivity by ID through a ButterKnife Finder and
 * sends clicks on both text views to the activity's onViewClicked. inject has to run after the
 * layout holding those IDs is set, because findRequiredView looks each one up in source and casts
 * it to the field's type.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchSalesCostReportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BranchSalesCostReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_cost_report, "field 'textView' and method 'onViewClicked'");
    target.textView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_branch_sales_cost_report02, "field 'textView02' and method 'onViewClicked'");
    target.textView02 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_area_branch_sales_cost_report, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Nulls the same three fields that inject set. The click listeners attached in inject stay on
   * the views.
   */
  public static void reset(BranchSalesCostReportActivity target) {
    target.textView = null;
    target.textView02 = null;
    target.recyclerView = null;
  }
}
