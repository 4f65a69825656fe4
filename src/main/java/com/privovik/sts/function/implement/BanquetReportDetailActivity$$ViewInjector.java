/*
 * Binds eleven views of the banquet report detail layout into the matching fields of a
 * BanquetReportDetailActivity, casting each one to a FrameLayout, TextView or RecyclerView. reset
 * sets the same eleven fields back to null. No click handlers are registered here.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BanquetReportDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BanquetReportDetailActivity target, Object source) {
    // Every lookup is required: when an id is missing, findRequiredView fails with the quoted
    // field description, and the fields after it stay unset.
    View frameLayout = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) frameLayout;
    View tableNumbTv = finder.findRequiredView(source, R.id.banquet_report_detail_table_count_tv, "field 'tableNumbTv'");
    target.tableNumbTv = (TextView) tableNumbTv;
    View personTypeTv = finder.findRequiredView(source, R.id.banquet_report_detail_type_tv, "field 'personTypeTv'");
    target.personTypeTv = (TextView) personTypeTv;
    View judgeDateTv = finder.findRequiredView(source, R.id.banquet_report_detail_date_tv, "field 'judgeDateTv'");
    target.judgeDateTv = (TextView) judgeDateTv;
    View judgeAddressTv = finder.findRequiredView(source, R.id.banquet_report_detail_address_tv, "field 'judgeAddressTv'");
    target.judgeAddressTv = (TextView) judgeAddressTv;
    View contactTv = finder.findRequiredView(source, R.id.banquet_report_detail_contact_name_tv, "field 'contactTv'");
    target.contactTv = (TextView) contactTv;
    View contactPhoneTv = finder.findRequiredView(source, R.id.banquet_report_detail_contact_phone_tv, "field 'contactPhoneTv'");
    target.contactPhoneTv = (TextView) contactPhoneTv;
    View activityTv = finder.findRequiredView(source, R.id.banquet_report_detail_activity_tv, "field 'activityTv'");
    target.activityTv = (TextView) activityTv;
    // Each cast throws ClassCastException if the layout puts another widget type under that id,
    // for example a TextView under the product list id.
    View mRv = finder.findRequiredView(source, R.id.banquet_report_detail_product_rv, "field 'mRv'");
    target.mRv = (RecyclerView) mRv;
    View initiatorTypeTv = finder.findRequiredView(source, R.id.banquet_report_detail_initiator_type_tv, "field 'initiatorTypeTv'");
    target.initiatorTypeTv = (TextView) initiatorTypeTv;
    View initiatorTv = finder.findRequiredView(source, R.id.banquet_report_detail_initiator_tv, "field 'initiatorTv'");
    target.initiatorTv = (TextView) initiatorTv;
  }

  /**
   * After this runs, every field listed here is null until inject runs again.
   */
  public static void reset(BanquetReportDetailActivity target) {
    target.frameLayout = null;
    target.tableNumbTv = null;
    target.personTypeTv = null;
    target.judgeDateTv = null;
    target.judgeAddressTv = null;
    target.contactTv = null;
    target.contactPhoneTv = null;
    target.activityTv = null;
    target.mRv = null;
    target.initiatorTypeTv = null;
    target.initiatorTv = null;
  }
}
