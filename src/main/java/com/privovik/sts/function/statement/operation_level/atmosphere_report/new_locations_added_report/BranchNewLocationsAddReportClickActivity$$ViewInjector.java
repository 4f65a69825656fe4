/*
 * Binds the three views of the coverage report screen to the activity's fields and connects both
 * tab views to one click handler. reset clears those field references afterwards.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchNewLocationsAddReportClickActivity$$ViewInjector {
    /**
     * Each lookup uses ButterKnife's required-view finder, so a layout without one of these ids
     * fails here. The description string names the field and method for that error message.
     */
    public static void inject(ButterKnife.Finder finder, BranchNewLocationsAddReportClickActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.branch_new_location_add_report_click_area, "field 'mArea' and method 'onViewClicked'");
        // The casts assume the layout declares TextView and RecyclerView at these ids; any other
        // view type throws ClassCastException.
        target.mArea = (TextView) view;
        // The area and channel listeners both forward to onViewClicked, which tells the tabs apart
        // by view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.branch_new_location_add_report_click_canal, "field 'mCanal' and method 'onViewClicked'");
        target.mCanal = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.branch_new_location_add_report_click_recycle, "field 'mRecycle'");
        target.mRecycle = (RecyclerView) view;
    }

    /**
     * Only the three field references are nulled; the click listeners set in inject stay on the
     * views.
     */
    public static void reset(BranchNewLocationsAddReportClickActivity target) {
        target.mArea = null;
        target.mCanal = null;
        target.mRecycle = null;
    }
}
