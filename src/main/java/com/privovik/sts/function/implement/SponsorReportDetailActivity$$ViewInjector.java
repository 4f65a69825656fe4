/*
 * Binds each view field of a SponsorReportDetailActivity to its widget by resource id and later
 * clears those fields. inject looks up the eight views in the given source through the finder and
 * casts each one to its field's widget type, so an id that points at a different widget class
 * fails with a ClassCastException. reset sets the same eight fields back to null.
 */
package com.privovik.sts.function.implement;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SponsorReportDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SponsorReportDetailActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_detail_table_numb_tv, "field 'tableNumbTv'");
    target.tableNumbTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_detail_person_numb_tv, "field 'personNumbTv'");
    target.personNumbTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_detail_person_type_tv, "field 'personTypeTv'");
    target.personTypeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_detail_judge_date_tv, "field 'judgeDateTv'");
    target.judgeDateTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_detail_judge_address_tv, "field 'judgeAddressTv'");
    target.judgeAddressTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_detail_activity_tv, "field 'activityTv'");
    target.activityTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sponsor_report_detail_product_rv, "field 'mRv'");
    target.mRv = (android.support.v7.widget.RecyclerView) view;
  }

  /**
   * Clears exactly the fields that inject sets, dropping the activity's references to the views.
   */
  public static void reset(SponsorReportDetailActivity target) {
    target.frameLayout = null;
    target.tableNumbTv = null;
    target.personNumbTv = null;
    target.personTypeTv = null;
    target.judgeDateTv = null;
    target.judgeAddressTv = null;
    target.activityTv = null;
    target.mRv = null;
  }
}
