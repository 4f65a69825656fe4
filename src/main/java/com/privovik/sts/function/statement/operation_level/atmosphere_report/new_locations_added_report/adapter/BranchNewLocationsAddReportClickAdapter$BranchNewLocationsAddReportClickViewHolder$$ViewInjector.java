/*
 * Looks up each of the row's five views by resource id through the given finder and stores it,
 * cast to its widget type, in the matching field of a BranchNewLocationsAddReportClickAdapter row
 * holder. reset sets the same five fields back to null. findRequiredView is given the field name
 * so that a missing id can be reported against it.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PercentageBar;

public class BranchNewLocationsAddReportClickAdapter$BranchNewLocationsAddReportClickViewHolder$$ViewInjector {
    /**
     * Each cast assumes the layout declares that id with the matching widget class: a
     * LinearLayout, three TextViews and a PercentageBar.
     */
    public static void inject(ButterKnife.Finder finder, final BranchNewLocationsAddReportClickAdapter.BranchNewLocationsAddReportClickViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_click_items01, "field \'linearLayout01\'");
        target.linearLayout01 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_click_items01_1, "field \'mTextView01\'");
        target.mTextView01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_click_items01_2, "field \'mTextView02\'");
        target.mTextView02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_click_items01_3, "field \'mTextView03\'");
        target.mTextView03 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_click_items01_4, "field \'mPercentageBar\'");
        target.mPercentageBar = (PercentageBar) view;
    }

    /**
     * Clears the holder so it keeps no references to the views it was bound to.
     */
    public static void reset(BranchNewLocationsAddReportClickAdapter.BranchNewLocationsAddReportClickViewHolder target) {
        target.linearLayout01 = null;
        target.mTextView01 = null;
        target.mTextView02 = null;
        target.mTextView03 = null;
        target.mPercentageBar = null;
    }
}
