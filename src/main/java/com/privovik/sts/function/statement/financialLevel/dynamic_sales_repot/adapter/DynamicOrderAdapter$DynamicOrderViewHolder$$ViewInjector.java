/*
 * Binds the views of one order list row to the fields of
 * DynamicOrderAdapter.DynamicOrderViewHolder. inject looks up five text views and one image view
 * by id, each required, and casts each into its field; reset sets all six fields back to null.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DynamicOrderAdapter$DynamicOrderViewHolder$$ViewInjector {
  /**
   * Each id must exist in source; a view of another type than its field fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final DynamicOrderAdapter.DynamicOrderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_show_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_code, "field 'mCode'");
    target.mCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_flow, "field 'mFlow'");
    target.mFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_i_order_show_img, "field 'mImg'");
    target.mImg = (ImageView) view;
  }

  public static void reset(DynamicOrderAdapter.DynamicOrderViewHolder target) {
    target.mName = null;
    target.mCode = null;
    target.mTime = null;
    target.mMoney = null;
    target.mFlow = null;
    target.mImg = null;
  }
}
