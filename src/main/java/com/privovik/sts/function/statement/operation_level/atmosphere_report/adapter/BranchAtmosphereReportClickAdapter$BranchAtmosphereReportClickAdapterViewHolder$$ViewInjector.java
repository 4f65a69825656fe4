/*
 * Fills the view fields of a report row holder from its layout, and clears them again. inject
 * looks up each view id on the source through the finder and casts the result to the field's type.
 * reset nulls the same ten fields.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PercentageBar;

public class BranchAtmosphereReportClickAdapter$BranchAtmosphereReportClickAdapterViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a missing id stops injection. The text label passed along names
   * the field in that report. If the view at an id has a different class from its field, the cast
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final BranchAtmosphereReportClickAdapter.BranchAtmosphereReportClickAdapterViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_branch_sales_report_click, "field 'linearLayout01'");
    target.linearLayout01 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_01, "field 'mTextView01'");
    target.mTextView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_02, "field 'mTextView02'");
    target.mTextView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_03, "field 'mTextView03'");
    target.mTextView03 = (TextView) view;
    // The layout element at this id must be the app's own PercentageBar class for the cast to
    // succeed.
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_pb01, "field 'mPercentageBar'");
    target.mPercentageBar = (PercentageBar) view;
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_items02, "field 'linearLayout02'");
    target.linearLayout02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_items02_1, "field 'mTextView01_2'");
    target.mTextView01_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_items02_2, "field 'mTextView02_2'");
    target.mTextView02_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_items02_3, "field 'mTextView03_2'");
    target.mTextView03_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_click_items02_4, "field 'mTextView04_2'");
    target.mTextView04_2 = (TextView) view;
  }

  /**
   * After this call every view field of the holder is null, so the holder needs inject again
   * before its views are touched.
   */
  public static void reset(BranchAtmosphereReportClickAdapter.BranchAtmosphereReportClickAdapterViewHolder target) {
    target.linearLayout01 = null;
    target.mTextView01 = null;
    target.mTextView02 = null;
    target.mTextView03 = null;
    target.mPercentageBar = null;
    target.linearLayout02 = null;
    target.mTextView01_2 = null;
    target.mTextView02_2 = null;
    target.mTextView03_2 = null;
    target.mTextView04_2 = null;
  }
}
