/*
 * Binds the four views of an attendance report row to AttendanceReportAdapter.MyViewHolder's
 * fields and nulls them in reset. inject must run before bindData reads them.
 */
package com.privovik.sts.function.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class AttendanceReportAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each view is found in source by layout id and cast to TextView. The field name is the
   * description findRequiredView uses when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final AttendanceReportAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.attendance_report_item_icon_tv, "field 'icon'");
    target.icon = (TextView) view;
    view = finder.findRequiredView(source, R.id.attendance_report_item_one_tv, "field 'textOne'");
    target.textOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.attendance_report_item_two_tv, "field 'textTwo'");
    target.textTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.attendance_report_item_days_tv, "field 'days'");
    target.days = (TextView) view;
  }

  /**
   * Clears the four fields inject sets.
   */
  public static void reset(AttendanceReportAdapter.MyViewHolder target) {
    target.icon = null;
    target.textOne = null;
    target.textTwo = null;
    target.days = null;
  }
}
