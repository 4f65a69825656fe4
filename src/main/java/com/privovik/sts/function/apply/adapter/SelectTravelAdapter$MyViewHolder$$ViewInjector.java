/*
 * Attaches the views of one selectable travel row to the fields of
 * SelectTravelAdapter.MyViewHolder, looking each up by id through the ButterKnife Finder and
 * casting it. reset nulls all five fields again.
 */
package com.privovik.sts.function.apply.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectTravelAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectTravelAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_travel_item_checked_ll, "field 'checkedLL'");
    target.checkedLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.select_travel_item_rb, "field 'radioButton'");
    target.radioButton = (RadioButton) view;
    // goInfoTv is found by the select_activity_item_go_info_tv id, so the travel row layout needs
    // a view with that id. Without it, inject fails as it does for any required view.
    view = finder.findRequiredView(source, R.id.select_activity_item_go_info_tv, "field 'goInfoTv'");
    target.goInfoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_travel_item_info_tv, "field 'infoTv'");
    target.infoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_travel_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
  }

  public static void reset(SelectTravelAdapter.MyViewHolder target) {
    target.checkedLL = null;
    target.radioButton = null;
    target.goInfoTv = null;
    target.infoTv = null;
    target.bottomV = null;
  }
}
