/*
 * Looks up each view of one report row by its resource id and stores it into the matching field of
 * the row's view holder, and clears those same fields again on reset. The holder's constructor
 * runs inject, so every field is set before any bind uses it. After reset every field is null, so
 * the holder must not touch its views until inject runs again.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PercentageBar;

public class BranchNewLocationsAddReportAdapter$BranchNewLocationsAddReportViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description when
   * source has no view with that id. A row layout missing any of these ten ids therefore stops
   * injection, and each cast ties its id to the widget type of the field it fills.
   */
  public static void inject(ButterKnife.Finder finder, final BranchNewLocationsAddReportAdapter.BranchNewLocationsAddReportViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items01, "field 'linearLayout01'");
    target.linearLayout01 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items01_1, "field 'mTextView01'");
    target.mTextView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items01_2, "field 'mTextView02'");
    target.mTextView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items01_3, "field 'mTextView03'");
    target.mTextView03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items01_4, "field 'mPercentageBar'");
    target.mPercentageBar = (PercentageBar) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02, "field 'linearLayout02'");
    target.linearLayout02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02_1, "field 'mTextView01_2'");
    target.mTextView01_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02_2, "field 'mTextView02_2'");
    target.mTextView02_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02_3, "field 'mTextView02_3'");
    target.mTextView02_3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02_4, "field 'mTextView02_4'");
    target.mTextView02_4 = (TextView) view;
  }

  /**
   * Nulls exactly the ten fields that inject fills, so the holder no longer keeps the row's views.
   */
  public static void reset(BranchNewLocationsAddReportAdapter.BranchNewLocationsAddReportViewHolder target) {
    target.linearLayout01 = null;
    target.mTextView01 = null;
    target.mTextView02 = null;
    target.mTextView03 = null;
    target.mPercentageBar = null;
    target.linearLayout02 = null;
    target.mTextView01_2 = null;
    target.mTextView02_2 = null;
    target.mTextView02_3 = null;
    target.mTextView02_4 = null;
  }
}
