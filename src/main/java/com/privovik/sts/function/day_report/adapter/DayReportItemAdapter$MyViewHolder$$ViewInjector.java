/*
 * Binds the five views of one day-report row into DayReportItemAdapter.MyViewHolder: inject looks
 * up each view by id in source and casts it to the field's type, and reset sets the same fields
 * back to null.
 */
package com.privovik.sts.function.day_report.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DayReportItemAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DayReportItemAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView takes a field description so that a missing id can be reported by field
    // name. Each cast assumes the view at that id in the row layout has the field's type.
    view = finder.findRequiredView(source, R.id.day_report_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_report_date_and_type_tv, "field 'dateAndTypeTv'");
    target.dateAndTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_report_week_and_time_tv, "field 'weekAndTimeTv'");
    target.weekAndTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_report_item_rv, "field 'itemRv'");
    target.itemRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.day_report_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
  }

  public static void reset(DayReportItemAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.dateAndTypeTv = null;
    target.weekAndTimeTv = null;
    target.itemRv = null;
    target.contentTv = null;
  }
}
