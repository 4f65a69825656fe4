/*
 * Binds the ten views of an order list row to the fields of OrderListAdapter.MyViewHolder, and can
 * clear them again. The holder's constructor triggers inject through ButterKnife.inject, after
 * which binData can use every field; reset is the counterpart that drops the references.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderListAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description when the id
   * is absent from source, so a layout missing any of these ids stops the holder from being built;
   * the plain View result is then cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final OrderListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.list_item_driver_name_tv, "field 'driverNameTv'");
    target.driverNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_checked_iv, "field 'checkedIv'");
    target.checkedIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.list_item_user_customer_info_ll, "field 'customerInfoLL'");
    target.customerInfoLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_item_user_customer_name_tv, "field 'customerNameTv'");
    target.customerNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_user_customer_address_tv, "field 'customerAddressTv'");
    target.customerAddressTv = (TextView) view;
  }

  /**
   * Sets every injected field back to null so the holder no longer refers to the row's views.
   */
  public static void reset(OrderListAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.titleTv = null;
    target.dateTv = null;
    target.contentTv = null;
    target.bottomV = null;
    target.driverNameTv = null;
    target.checkedIv = null;
    target.customerInfoLL = null;
    target.customerNameTv = null;
    target.customerAddressTv = null;
  }
}
