/*
 * Binds the activity's four tab TextViews and its RecyclerView to their views in the layout, and
 * sends clicks on all four tabs to one handler. inject must run after the content view is set, and
 * reset drops the view references once the activity no longer needs them.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchNewLocationsAddReportActivity$$ViewInjector {
    /**
     * findRequiredView takes the description string to name the field and method in its error when
     * a view id is not in the layout. Each tab view is stored in its field first and then given a
     * listener.
     */
    public static void inject(ButterKnife.Finder finder, final BranchNewLocationsAddReportActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.branch_new_location_add_report_area, "field 'mArea' and method 'onViewClicked'");
        target.mArea = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        // All four tab listeners call the same onViewClicked, which tells the tabs
                        // apart by view id.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.branch_new_location_add_report_people, "field 'mPeople' and method 'onViewClicked'");
        target.mPeople = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.branch_new_location_add_report_canal, "field 'mCanal' and method 'onViewClicked'");
        target.mCanal = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.branch_new_location_add_report_customer, "field 'mCustomer' and method 'onViewClicked'");
        target.mCustomer = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The list view only gets a field and has no click listener, because row clicks go through
        // the adapter's listener instead.
        target.mRecycle = (RecyclerView) finder.findRequiredView(source, R.id.branch_new_location_add_report_recycle, "field 'mRecycle'");
    }

    /**
     * Only nulls the five view fields, so the listeners that were set on the views stay in place.
     */
    public static void reset(BranchNewLocationsAddReportActivity target) {
        target.mArea = null;
        target.mPeople = null;
        target.mCanal = null;
        target.mCustomer = null;
        target.mRecycle = null;
    }
}
