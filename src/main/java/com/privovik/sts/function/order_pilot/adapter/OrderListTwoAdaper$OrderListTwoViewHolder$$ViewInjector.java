/*
 * Binds an OrderListTwoViewHolder's ten fields to the views found by id in the given source, and
 * sets them back to null on reset. The fields are the row layout, the badge image and label, the
 * point name, the return note, the order type text, the amount, the two action texts and the
 * address icon.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderListTwoAdaper$OrderListTwoViewHolder$$ViewInjector {
  /**
   * Each lookup passes the field's name, so a view missing from the layout fails with a message
   * that names that field; each cast assumes the layout's view has the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final OrderListTwoAdaper.OrderListTwoViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_two, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_two_logo_img, "field 'mImageB'");
    target.mImageB = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_two_logo_tv, "field 'mImageTitle'");
    target.mImageTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_two_reseller, "field 'mTextB'");
    target.mTextB = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_two_title, "field 'mTextBackB'");
    target.mTextBackB = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_two_money01, "field 'mAddressB'");
    target.mAddressB = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_two_money02, "field 'mAddressMoney'");
    target.mAddressMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_info_tv, "field 'info'");
    target.info = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_start_tv, "field 'startVisit'");
    target.startVisit = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_address_img_iv, "field 'addressIv'");
    target.addressIv = (ImageView) view;
  }

  /**
   * Nulls all ten fields, so the holder must be injected again before it is bound.
   */
  public static void reset(OrderListTwoAdaper.OrderListTwoViewHolder target) {
    target.mLinearLayout = null;
    target.mImageB = null;
    target.mImageTitle = null;
    target.mTextB = null;
    target.mTextBackB = null;
    target.mAddressB = null;
    target.mAddressMoney = null;
    target.info = null;
    target.startVisit = null;
    target.addressIv = null;
  }
}
