/*
 * Fills the eight view fields of OverDistributionAdapter.MyViewHolder from a delivered-order row
 * and nulls them in reset. The holder's constructor call to ButterKnife.inject reaches inject here
 * with the row view as source, so every field, including the button container and its two buttons,
 * is set before bindData reads it.
 */
package com.privovik.sts.function.distribution.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OverDistributionAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OverDistributionAdapter.MyViewHolder target, Object source) {
    View view;
    // Each findRequiredView fails, naming the field, when its id is missing from the layout; each
    // cast fails when the view found has another type, while bottomV takes any view.
    view = finder.findRequiredView(source, R.id.wait_distribution_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_btn_ll, "field 'btnLL'");
    target.btnLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_driver_info_btn_tv, "field 'driverInfoBtnTv'");
    target.driverInfoBtnTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.wait_distribution_item_dot_info_btn_tv, "field 'dotInfoBtnTv'");
    target.dotInfoBtnTv = (TextView) view;
  }

  /**
   * Clears all eight references so the holder no longer points at the row's views.
   */
  public static void reset(OverDistributionAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.bottomV = null;
    target.dateTv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.btnLL = null;
    target.driverInfoBtnTv = null;
    target.dotInfoBtnTv = null;
  }
}
