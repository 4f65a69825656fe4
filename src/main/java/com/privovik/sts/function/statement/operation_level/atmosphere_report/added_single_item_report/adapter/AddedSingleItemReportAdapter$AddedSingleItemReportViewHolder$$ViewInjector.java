/*
 * Binds the four row views of AddedSingleItemReportViewHolder by id and clears them again. inject
 * finds each id in source and casts it into the matching holder field, and reset nulls the same
 * fields, so both methods must change along with the holder's @InjectView ids.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PColumn;

public class AddedSingleItemReportAdapter$AddedSingleItemReportViewHolder$$ViewInjector {
  /**
   * Each quoted field description is what the finder reports when a required id is absent. A view
   * of another type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final AddedSingleItemReportAdapter.AddedSingleItemReportViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_canal_item01, "field 'linearLayout1'");
    target.linearLayout1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_canal_item01_1, "field 'item01_1'");
    target.item01_1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_canal_item01_2, "field 'item01_2'");
    target.item01_2 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.added_single_item_report_canal_item01_4, "field 'item01_4'");
    target.item01_4 = (TextView) view;
  }

  public static void reset(AddedSingleItemReportAdapter.AddedSingleItemReportViewHolder target) {
    target.linearLayout1 = null;
    target.item01_1 = null;
    target.item01_2 = null;
    target.item01_4 = null;
  }
}
