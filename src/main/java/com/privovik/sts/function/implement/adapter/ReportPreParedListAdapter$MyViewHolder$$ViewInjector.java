/*
 * Fills the eight view fields of one ReportPreParedListAdapter row, covering the status badge,
 * title, label, date, separator, button row and its two buttons, from ids under source. reset sets
 * the same eight fields back to null.
 */
package com.privovik.sts.function.implement.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReportPreParedListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReportPreParedListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_item_label_tv, "field 'labelTv'");
    target.labelTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_item_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    // bottomV is a plain View, so it is stored without the cast the other fields need.
    view = finder.findRequiredView(source, R.id.report_prepared_list_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_item_btn_ll, "field 'btnLL'");
    target.btnLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_item_info_tv, "field 'infoTv'");
    target.infoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_prepared_list_item_start_or_modify_tv, "field 'startOrModifyTv'");
    target.startOrModifyTv = (TextView) view;
  }

  public static void reset(ReportPreParedListAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.nameTv = null;
    target.labelTv = null;
    target.timeTv = null;
    target.bottomV = null;
    target.btnLL = null;
    target.infoTv = null;
    target.startOrModifyTv = null;
  }
}
