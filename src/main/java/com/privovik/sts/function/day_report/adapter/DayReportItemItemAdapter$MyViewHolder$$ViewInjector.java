/*
 * Binds the name and number views of one item line into DayReportItemItemAdapter.MyViewHolder by
 * id, and reset sets both fields back to null.
 */
package com.privovik.sts.function.day_report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DayReportItemItemAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DayReportItemItemAdapter.MyViewHolder target, Object source) {
    View view;
    // Each lookup fails with the given field description when the id is missing from the item
    // layout.
    view = finder.findRequiredView(source, R.id.day_report_item_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.day_report_item_item_num_tv, "field 'numb'");
    target.numb = (TextView) view;
  }

  public static void reset(DayReportItemItemAdapter.MyViewHolder target) {
    target.name = null;
    target.numb = null;
  }
}
