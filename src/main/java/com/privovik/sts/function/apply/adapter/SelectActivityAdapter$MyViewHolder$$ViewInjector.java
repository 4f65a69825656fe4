/*
 * Attaches the views of one selectable activity row to the fields of
 * SelectActivityAdapter.MyViewHolder, and detaches them. inject fetches each view by its
 * select_activity_item id through the ButterKnife Finder. A missing view fails with the quoted
 * field name; otherwise the view is cast to the field's type. reset nulls all seven fields so the
 * holder keeps no view references.
 */
package com.privovik.sts.function.apply.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectActivityAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectActivityAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_activity_item_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_activity_item_select_btn_ll, "field 'selectBtnLL'");
    target.selectBtnLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.select_activity_item_rb, "field 'radioButton'");
    target.radioButton = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.select_activity_item_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_activity_item_info_tv, "field 'infoTv'");
    target.infoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_activity_item_bottom_v, "field 'bottomV'");
    // bottomV is kept as a plain View, so no cast is needed; only its visibility is switched.
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.select_activity_item_go_info_tv, "field 'goInfoTv'");
    target.goInfoTv = (TextView) view;
  }

  public static void reset(SelectActivityAdapter.MyViewHolder target) {
    target.timeTv = null;
    target.selectBtnLL = null;
    target.radioButton = null;
    target.pointNameTv = null;
    target.infoTv = null;
    target.bottomV = null;
    target.goInfoTv = null;
  }
}
