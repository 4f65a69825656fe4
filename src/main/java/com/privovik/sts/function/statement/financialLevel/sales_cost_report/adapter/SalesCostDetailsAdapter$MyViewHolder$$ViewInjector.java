/*
 * Binds the four views of one SalesCostDetailsAdapter row to its MyViewHolder: the clickable
 * container and three text fields. reset nulls them again.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SalesCostDetailsAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each id must exist in the row layout, because findRequiredView throws with the quoted field
   * name in its message when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final SalesCostDetailsAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_sales_cost_details_item_linear, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_sales_cost_details_item_tv01, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_sales_cost_details_item_tv02, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_sales_cost_details_item_tv03, "field 'textView03'");
    target.textView03 = (TextView) view;
  }

  /**
   * This clears exactly the four fields set by inject.
   */
  public static void reset(SalesCostDetailsAdapter.MyViewHolder target) {
    target.linearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.textView03 = null;
  }
}
