/*
 * Binds the twelve view fields of JudgeReportPreparedDetailActivity to views in its layout, and
 * clears them again. inject looks up each resource id through the given Finder in source and casts
 * the result to the field's declared type. reset sets the same twelve fields back to null. inject
 * must run after the layout holding these ids has been set as content; reset undoes it.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeReportPreparedDetailActivity$$ViewInjector {
  /**
   * The activity calls ButterKnife.inject(this) right after setContentView, so every id looked up
   * here already exists in the view tree when this runs.
   */
  public static void inject(ButterKnife.Finder finder, final JudgeReportPreparedDetailActivity target, Object source) {
    View view;
    // One view variable is reused for every lookup. Each lookup is required, so an id missing from
    // the layout stops injection with an error that names the field quoted in the last argument. A
    // view of another class fails at the cast on the next line.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_table_numb_tv, "field 'tableNumbTv'");
    target.tableNumbTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_person_numb_tv, "field 'personNumbTv'");
    target.personNumbTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_person_type_tv, "field 'personTypeTv'");
    target.personTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_judge_date_tv, "field 'judgeDateTv'");
    target.judgeDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_judge_address_tv, "field 'judgeAddressTv'");
    target.judgeAddressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_cost_tv, "field 'costTv'");
    target.costTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_activity_tv, "field 'activityTv'");
    target.activityTv = (TextView) view;
    // The product list is the only RecyclerView here; the activity gives it a layout manager and
    // adapter later, when the response arrives.
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_product_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_initiator_type_tv, "field 'initiatorTypeTv'");
    target.initiatorTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_initiator_tv, "field 'initiatorTv'");
    target.initiatorTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_report_prepared_detail_is_partake_tv, "field 'isPartakeTv'");
    target.isPartakeTv = (TextView) view;
  }

  /**
   * Reverses inject field by field. After this runs, the view fields are null until inject runs
   * again, so nothing may touch them in between.
   */
  public static void reset(JudgeReportPreparedDetailActivity target) {
    target.frameLayout = null;
    target.tableNumbTv = null;
    target.personNumbTv = null;
    target.personTypeTv = null;
    target.judgeDateTv = null;
    target.judgeAddressTv = null;
    target.costTv = null;
    target.activityTv = null;
    target.mRv = null;
    target.initiatorTypeTv = null;
    target.initiatorTv = null;
    target.isPartakeTv = null;
  }
}
