/*
 * Binds the ten view fields of ActivityListAdapter.MyViewHolder to views found by resource id in a
 * source object, and sets them back to null in reset.
 */
package com.privovik.sts.function.activity_new.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityListAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call throws if its id is absent from the row layout and names the field
   * in the message, so a layout missing any of these ids fails at injection.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_list_item_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_write_org_tv, "field 'writeOrgTv'");
    target.writeOrgTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_point_product_tv, "field 'pointProductTv'");
    target.pointProductTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_btn_ll, "field 'btnLL'");
    target.btnLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_modify_tv, "field 'modifyTv'");
    target.modifyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_info_tv, "field 'infoTv'");
    target.infoTv = (TextView) view;
    // bottomV is kept as a plain View, so it needs no cast, unlike the TextView and LinearLayout
    // fields.
    view = finder.findRequiredView(source, R.id.activity_list_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.activity_list_item_apply_state_label_tv, "field 'applyLabelTv'");
    target.applyLabelTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_item_reimbursement_state_label_tv, "field 'reimbursementLabelTv'");
    target.reimbursementLabelTv = (TextView) view;
  }

  /**
   * After reset every field is null, so bindData on this holder would throw until inject runs
   * again.
   */
  public static void reset(ActivityListAdapter.MyViewHolder target) {
    target.timeTv = null;
    target.stateTv = null;
    target.writeOrgTv = null;
    target.pointProductTv = null;
    target.btnLL = null;
    target.modifyTv = null;
    target.infoTv = null;
    target.bottomV = null;
    target.applyLabelTv = null;
    target.reimbursementLabelTv = null;
  }
}
