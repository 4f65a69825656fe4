/*
 * Binds the report form's views to the activity's fields by resource id and sends clicks from nine
 * views to the activity's single onClick(View) method; reset nulls the thirteen bound fields
 * again. ButterKnife.inject(this) in the activity's onCreate runs the binding, after
 * setContentView, because every lookup searches the view hierarchy of source. Each bound field
 * must be non-private, because this separate class assigns those fields directly.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeReportPreparedAddActivity$$ViewInjector {
  /**
   * Each findRequiredView looks up one id in source; the quoted text names the field or method,
   * and ButterKnife uses it in the error it raises when that id is absent from the layout. Each
   * cast assumes the layout declares that id with a matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.implement.JudgeReportPreparedAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_table_number_et, "field 'tableNumbEt'");
    target.tableNumbEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_number_et, "field 'numbEt'");
    target.numbEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_person_type_tv, "field 'personTypeTv'");
    target.personTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_judge_date_tv, "field 'judgeDateTv'");
    target.judgeDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_judge_address_et, "field 'judgeAddressEt'");
    target.judgeAddressEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_money_et, "field 'moneyEt'");
    target.moneyEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_activity_tv, "field 'activityTv'");
    target.activityTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_product_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    // The add-product row is both stored in a field and given a click listener, because the
    // activity toggles its visibility and also reacts to taps on it.
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_product_ll, "field 'addProductLL' and method 'onClick'");
    target.addProductLL = (LinearLayout) view;
    // Every listener passes the clicked view on unchanged, so the activity can tell the nine click
    // sources apart only by view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_initiator_type_tv, "field 'initiatorTypeTv'");
    target.initiatorTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_initiator_tv, "field 'initiatorTv'");
    target.initiatorTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_is_partake_tv, "field 'isPartakeTv'");
    target.isPartakeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_save_draft_tv, "field 'saveDraftTv' and method 'onClick'");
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
    // The description names only the method for this row and the five rows after it, so no field
    // is assigned; the listener is all that binding adds.
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_select_person_type_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_select_judge_date_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_select_activity_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_select_initiator_type_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_select_initiator_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_select_is_partake_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The submit button is found only for its click handler; unlike the save-draft button it is
    // never stored in a field, so it stays visible in every state.
    view = finder.findRequiredView(source, R.id.judge_report_prepared_add_submit_tv, "method 'onClick'");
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
   * Clears the same thirteen fields that inject assigns, so the activity no longer holds those
   * views. The click listeners that inject attached to the views are not removed here.
   */
  public static void reset(com.privovik.sts.function.implement.JudgeReportPreparedAddActivity target) {
    target.tableNumbEt = null;
    target.numbEt = null;
    target.personTypeTv = null;
    target.judgeDateTv = null;
    target.judgeAddressEt = null;
    target.moneyEt = null;
    target.activityTv = null;
    target.mRv = null;
    target.addProductLL = null;
    target.initiatorTypeTv = null;
    target.initiatorTv = null;
    target.isPartakeTv = null;
    target.saveDraftTv = null;
  }
}
