/*
 * Binds each view the report activity needs from the inflated layout, and clears those bindings
 * again. inject looks up every required view by id through the finder, casts it to the field's
 * declared type and stores it on the target. Three views also get a click listener that forwards
 * to the activity's single onViewClicked handler. reset nulls the same ten fields so the activity
 * stops holding view references. inject must run after the layout is set, because findRequiredView
 * fails when an id is absent from source.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PColumn;

public class AddedSingleItemReportActivity$$ViewInjector {
  /**
   * Each cast assumes the layout declares the matching widget class; a different type in the XML
   * fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final AddedSingleItemReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_incremental_target, "field 'incremental_target'");
    target.incremental_target = (PColumn) view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_sales_target, "field 'sales_target'");
    target.sales_target = (PColumn) view;
    // The actual-reach column, the month label and the company label all share onViewClicked,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.added_single_item_report_actually_reach, "field 'actually_reach' and method 'onViewClicked'");
    target.actually_reach = (PColumn) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.added_single_item_report_budgetary_reach_rate, "field 'budgetary_reach_rate'");
    target.budgetary_reach_rate = (TextView) view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_difference, "field 'difference'");
    target.difference = (TextView) view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_number_of_repayment_pens, "field 'number_of_repayment_pens'");
    target.number_of_repayment_pens = (TextView) view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_average_amount_of_money_per_day, "field 'average_amount_of_money_per_day'");
    target.average_amount_of_money_per_day = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_added_single_item_report_year, "field 'monthSpinner' and method 'onViewClicked'");
    target.monthSpinner = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_added_single_item_report_company, "field 'company' and method 'onViewClicked'");
    target.company = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.added_single_item_report_canal, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * Clears exactly the fields that inject assigned; after this, any use of these views before the
   * next inject dereferences null.
   */
  public static void reset(AddedSingleItemReportActivity target) {
    target.incremental_target = null;
    target.sales_target = null;
    target.actually_reach = null;
    target.budgetary_reach_rate = null;
    target.difference = null;
    target.number_of_repayment_pens = null;
    target.average_amount_of_money_per_day = null;
    target.monthSpinner = null;
    target.company = null;
    target.mRecyclerView = null;
  }
}
