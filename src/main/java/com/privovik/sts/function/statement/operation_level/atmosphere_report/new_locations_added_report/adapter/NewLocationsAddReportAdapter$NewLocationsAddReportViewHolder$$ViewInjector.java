/*
 * Binds a NewLocationsAddReportAdapter row holder's five view fields by looking up each resource
 * id through the finder and casting the result: the clickable LinearLayout, two TextViews and two
 * PColumn bars. reset sets those fields back to null.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PColumn;

public class NewLocationsAddReportAdapter$NewLocationsAddReportViewHolder$$ViewInjector {
    /**
     * findRequiredView gets the field name alongside each id, so a view missing from the layout is
     * reported against the field that needed it.
     */
    public static void inject(ButterKnife.Finder finder, final NewLocationsAddReportAdapter.NewLocationsAddReportViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_canal_item01, "field \'linearLayout1\'");
        target.linearLayout1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_canal_item01_1, "field \'item01_1\'");
        target.item01_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_canal_item01_2, "field \'item01_2\'");
        target.item01_2 = (PColumn) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_canal_item01_3, "field \'item01_3\'");
        target.item01_3 = (PColumn) view;
        view = finder.findRequiredView(source, R.id.new_location_add_report_canal_item01_4, "field \'item01_4\'");
        target.item01_4 = (TextView) view;
    }

    /**
     * Drops the holder's view references once it is unbound.
     */
    public static void reset(NewLocationsAddReportAdapter.NewLocationsAddReportViewHolder target) {
        target.linearLayout1 = null;
        target.item01_1 = null;
        target.item01_2 = null;
        target.item01_3 = null;
        target.item01_4 = null;
    }
}
