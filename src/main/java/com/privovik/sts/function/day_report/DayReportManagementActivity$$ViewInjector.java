/*
 * Binds the no-scroll view pager and radio group of DayReportManagementActivity from their ids
 * into its fields; reset sets both fields back to null.
 */
package com.privovik.sts.function.day_report;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DayReportManagementActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name when the id is missing from the source.
   */
  public static void inject(ButterKnife.Finder finder, final DayReportManagementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day_report_management_svp, "field 'viewPager'");
    target.viewPager = (com.privovik.sts.view.NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.day_report_management_rg, "field 'radioGroup'");
    target.radioGroup = (android.widget.RadioGroup) view;
  }

  public static void reset(DayReportManagementActivity target) {
    target.viewPager = null;
    target.radioGroup = null;
  }
}
