/*
 * Attaches the four views of an OrderDeliveryListViewHolder to their ids: the row LinearLayout and
 * three TextViews for time, mNotNub and money. inject finds each view in source through the finder
 * and casts it to the field's type. reset returns every field to null so the holder stops holding
 * the views.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDeliveryListAdapter$OrderDeliveryListViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDeliveryListAdapter.OrderDeliveryListViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_delivery_list, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_delivery_list_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_delivery_list_time02, "field 'mNotNub'");
    target.mNotNub = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_delivery_list_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
  }

  /**
   * Nulls the fields in the same order that inject filled them.
   */
  public static void reset(OrderDeliveryListAdapter.OrderDeliveryListViewHolder target) {
    target.mLinearLayout = null;
    target.mTime = null;
    target.mNotNub = null;
    target.mMoney = null;
  }
}
