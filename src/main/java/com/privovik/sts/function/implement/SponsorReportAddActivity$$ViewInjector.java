/*
 * Wires the views of the sponsor-report form into SponsorReportAddActivity. inject looks up each
 * view by id in source through the ButterKnife finder, casts it and stores it in a field of
 * target. For six clickable views it also installs a listener that forwards the click to
 * target.onClick, which then branches on the view id. The string passed with each lookup names the
 * field or method, so a missing view can be reported. reset clears only the nine field references
 * and leaves the listeners on the views.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SponsorReportAddActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain each id used here. Each cast must match
   * the real view type; for example, the product id must point to a LinearLayout or the cast
   * throws.
   */
  public static void inject(ButterKnife.Finder finder, final SponsorReportAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sponsor_report_add_type_tv, "field 'typeTv'");
    target.typeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_add_date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_add_address_et, "field 'addressEt'");
    target.addressEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_add_table_number_et, "field 'tableCountEt'");
    target.tableCountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_add_number_et, "field 'personCountEt'");
    target.personCountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_add_activity_tv, "field 'activityNameTv'");
    target.activityNameTv = (TextView) view;
    // This view both fills a field and gets a click listener, as does the draft button below. The
    // four views from select_type onward only get listeners and are never kept in fields.
    view = finder.findRequiredView(source, R.id.sponsor_report_add_product_ll, "field 'addProductLL' and method 'onClick'");
    target.addProductLL = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sponsor_report_add_product_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_add_save_draft_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sponsor_report_add_select_type_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sponsor_report_add_select_date_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sponsor_report_add_select_activity_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sponsor_report_add_submit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that inject filled, so the activity stops holding those views. The
   * click listeners are not removed, so clicks would still reach target.onClick.
   */
  public static void reset(SponsorReportAddActivity target) {
    target.typeTv = null;
    target.dateTv = null;
    target.addressEt = null;
    target.tableCountEt = null;
    target.personCountEt = null;
    target.activityNameTv = null;
    target.addProductLL = null;
    target.mRv = null;
    target.saveTv = null;
  }
}
