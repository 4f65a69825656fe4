/*
 * Connects the banquet report screen's layout to its activity. inject looks up each view by id in
 * source and stores twelve of them in the target's fields. It attaches click listeners to eight
 * views, and each listener hands the clicked view to the target's single onClick method. reset
 * nulls the same twelve fields but leaves the listeners attached to their views.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BanquetReportAddActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes injection
   * fail at once. It does not leave a null field. The quoted description names the field or method
   * that needed the view, so the error points to it.
   */
  public static void inject(ButterKnife.Finder finder, final BanquetReportAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_type_tv, "field 'typeTv'");
    target.typeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_address_et, "field 'addressEt'");
    target.addressEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_table_count_et, "field 'tableCountEt'");
    target.tableCountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_contact_name_et, "field 'contactNameEt'");
    target.contactNameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_contact_phone_et, "field 'contactPhoneEt'");
    target.contactPhoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_activity_tv, "field 'activityTv'");
    target.activityTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_product_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    // This view gets both a field and a click listener, so the activity can change its visibility
    // as well as react to taps.
    view = finder.findRequiredView(source, R.id.banquet_report_add_select_product_ll, "field 'selectProductLL' and method 'onClick'");
    target.selectProductLL = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // All listeners pass the clicked view itself. The target's onClick tells the cases apart
          // only by view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.banquet_report_add_initiator_type_tv, "field 'initiatorTypeTv'");
    target.initiatorTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_initiator_tv, "field 'initiatorTv'");
    target.initiatorTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.banquet_report_add_save_draft_tv, "field 'saveDraftTv' and method 'onClick'");
    target.saveDraftTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The type, date, activity, initiator type, initiator and submit rows have no field. They are
    // looked up only to attach a listener.
    view = finder.findRequiredView(source, R.id.banquet_report_add_select_type_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.banquet_report_add_select_date_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.banquet_report_add_select_activity_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.banquet_report_add_select_initiator_type_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.banquet_report_add_select_initiator_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.banquet_report_add_submit_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the twelve fields bound above are cleared. The listeners set in inject keep a reference
   * to target through their anonymous classes.
   */
  public static void reset(BanquetReportAddActivity target) {
    target.typeTv = null;
    target.dateTv = null;
    target.addressEt = null;
    target.tableCountEt = null;
    target.contactNameEt = null;
    target.contactPhoneEt = null;
    target.activityTv = null;
    target.mRv = null;
    target.selectProductLL = null;
    target.initiatorTypeTv = null;
    target.initiatorTv = null;
    target.saveDraftTv = null;
  }
}
