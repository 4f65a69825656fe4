/*
 * Binds the row views of an ApplyListAdapter.MyViewHolder. inject looks up each required view by
 * id inside source, casts it and stores it in the matching holder field, and reset sets every such
 * field back to null. A missing view makes findRequiredView throw, naming the field description
 * passed with it.
 */
package com.privovik.sts.function.apply.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.adapter.ApplyListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_list_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_list_item_title_name_tv, "field 'titleNameTv'");
    target.titleNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_list_item_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_list_item_bottom_line_v, "field 'bottomLineV'");
    target.bottomLineV = view;
    // One view id fills two fields, btnLL and infoTv, so both refer to the same LinearLayout. The
    // description string lists both fields for a missing-view report.
    view = finder.findRequiredView(source, R.id.apply_list_item_btn_ll, "field 'btnLL' and field 'infoTv'");
    target.btnLL = (LinearLayout) view;
    target.infoTv = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_list_item_restart_btn_tv, "field 'restartTv'");
    target.restartTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_list_item_label_tv, "field 'labelTv'");
    target.labelTv = (TextView) view;
  }

  /**
   * Nulls every field that inject set, including both references to the shared button row, so the
   * holder no longer holds the row views.
   */
  public static void reset(com.privovik.sts.function.apply.adapter.ApplyListAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.titleNameTv = null;
    target.timeTv = null;
    target.bottomLineV = null;
    target.btnLL = null;
    target.infoTv = null;
    target.restartTv = null;
    target.labelTv = null;
  }
}
