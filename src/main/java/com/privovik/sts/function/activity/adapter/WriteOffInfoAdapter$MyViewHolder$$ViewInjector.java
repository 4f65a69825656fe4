/*
 * Looks up each view of one WriteOffInfoAdapter row by id and stores it in the holder's matching
 * field; reset sets the same fields back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class WriteOffInfoAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout missing any of these ids fails here rather than
   * leaving a null field for bindData to dereference.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.adapter.WriteOffInfoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_info_item_plan_num_tv, "field 'planNum'");
    target.planNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_item_product_iv, "field 'productIv'");
    target.productIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_item_cost_iv, "field 'costIv'");
    target.costIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_item_num_tv, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_item_line_v, "field 'line'");
    // The divider is kept as a plain View because bindData changes only its visibility.
    target.line = view;
  }

  /**
   * Clears exactly the fields that inject set, leaving the views themselves unchanged.
   */
  public static void reset(com.privovik.sts.function.activity.adapter.WriteOffInfoAdapter.MyViewHolder target) {
    target.planNum = null;
    target.productIv = null;
    target.costIv = null;
    target.name = null;
    target.num = null;
    target.line = null;
  }
}
