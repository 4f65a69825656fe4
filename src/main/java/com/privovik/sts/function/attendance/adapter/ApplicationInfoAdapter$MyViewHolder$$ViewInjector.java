/*
 * Binds the seven views of one application row to the fields of
 * ApplicationInfoAdapter.MyViewHolder, and clears them again. The holder's bindData reads these
 * fields, so inject has to run before it.
 */
package com.privovik.sts.function.attendance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplicationInfoAdapter$MyViewHolder$$ViewInjector {
  /**
   * Finds each view in source by its layout id and casts it to the field's type. The quoted field
   * name is the description findRequiredView uses when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final ApplicationInfoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.application_info_item_state_tv, "field 'state'");
    target.state = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_item_days_numb_tv, "field 'daysNumb'");
    target.daysNumb = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_item_time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_item_btn_ll, "field 'btnLL'");
    target.btnLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.application_info_item_modify_tv, "field 'modifyTv'");
    target.modifyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_item_info_tv, "field 'infoTv'");
    target.infoTv = (TextView) view;
  }

  /**
   * Nulls the same seven fields that inject fills, so the holder keeps no row views.
   */
  public static void reset(ApplicationInfoAdapter.MyViewHolder target) {
    target.state = null;
    target.daysNumb = null;
    target.name = null;
    target.time = null;
    target.btnLL = null;
    target.modifyTv = null;
    target.infoTv = null;
  }
}
