/*
 * Binds the report screen's views to its fields and wires its click handling. inject looks up each
 * view by its id in the given source, casts it to the field's type and stores it on the target,
 * and it adds a listener to three of the views that forwards the tap to the target's
 * onViewClicked. reset clears the same fields afterwards.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PColumn;

public class AtmosphereReportActivity$$ViewInjector {
  /**
   * Calls findRequiredView for each view, passing a field description that ButterKnife uses in its
   * error if the id is missing from the layout. The casts assume the layout declares each id with
   * the matching view type; a mismatch raises ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final AtmosphereReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.atmosphere_report_incremental_target, "field 'incremental_target'");
    target.incremental_target = (PColumn) view;
    view = finder.findRequiredView(source, R.id.atmosphere_report_sales_target, "field 'sales_target'");
    target.sales_target = (PColumn) view;
    view = finder.findRequiredView(source, R.id.atmosphere_report_actually_reach, "field 'actually_reach' and method 'onViewClicked'");
    target.actually_reach = (PColumn) view;
    // The year, company and actual-reach views all forward their taps to the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.atmosphere_report_budgetary_reach_rate, "field 'budgetary_reach_rate'");
    target.budgetary_reach_rate = (TextView) view;
    view = finder.findRequiredView(source, R.id.atmosphere_report_difference, "field 'difference'");
    target.difference = (TextView) view;
    view = finder.findRequiredView(source, R.id.atmosphere_report_number_of_repayment_pens, "field 'number_of_repayment_pens'");
    target.number_of_repayment_pens = (TextView) view;
    view = finder.findRequiredView(source, R.id.atmosphere_report_average_amount_of_money_per_day, "field 'average_amount_of_money_per_day'");
    target.average_amount_of_money_per_day = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_atmosphere_report_year, "field 'monthSpinner' and method 'onViewClicked'");
    target.monthSpinner = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_atmosphere_report_company, "field 'company' and method 'onViewClicked'");
    target.company = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.atmosphere_report_canal, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * Nulls every field that inject set. It leaves the click listeners on the views, and those
   * listeners still hold the target.
   */
  public static void reset(AtmosphereReportActivity target) {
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
