/*
 * Fills the report activity's view fields from its layout and wires three of those views to the
 * activity's click handler. inject looks up each id in source, casts the found view to the field's
 * declared type and stores it on target. For the month, organization and actual-reach views it
 * also installs a listener that hands the clicked view to onViewClicked. reset clears every field
 * that inject set, so the activity stops holding its views.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewLocationsAddReportActivity$$ViewInjector {
    /**
     * Each findRequiredView call passes a description naming the field (and method) bound to that
     * id, which ButterKnife puts in its error when the id is absent from source.
     */
    public static void inject(ButterKnife.Finder finder, final NewLocationsAddReportActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_incremental_target, "field 'incremental_target'");
        // The cast is unchecked here, so a layout view of a different class fails with a
        // ClassCastException at inject time rather than later.
        target.incremental_target = (com.privovik.sts.view.PColumn) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_sales_target, "field 'sales_target'");
        target.sales_target = (com.privovik.sts.view.PColumn) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_actually_reach, "field 'actually_reach' and method 'onViewClicked'");
        target.actually_reach = (com.privovik.sts.view.PColumn) view;
        // The listener passes the clicked view itself, so the single onViewClicked can tell the
        // three views apart by id.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_location_add_report_budgetary_reach_rate, "field 'budgetary_reach_rate'");
        target.budgetary_reach_rate = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_difference, "field 'difference'");
        target.difference = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_number_of_repayment_pens, "field 'number_of_repayment_pens'");
        target.number_of_repayment_pens = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_average_amount_of_money_per_day, "field 'average_amount_of_money_per_day'");
        target.average_amount_of_money_per_day = (android.widget.TextView) view;
        // This view shows the selected year and month as text like "2024.03", not only a year.
        view = finder.findRequiredView(source, R.id.activity_new_location_add_report_year, "field 'monthSpinner' and method 'onViewClicked'");
        target.monthSpinner = (android.widget.TextView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_new_location_add_report_company, "field 'company' and method 'onViewClicked'");
        target.company = (android.widget.TextView) view;
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_location_add_report_canal, "field 'mRecyclerView'");
        target.mRecyclerView = (android.support.v7.widget.RecyclerView) view;
    }

    /**
     * Only the field references are nulled; the click listeners stay attached to the views.
     */
    public static void reset(NewLocationsAddReportActivity target) {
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
