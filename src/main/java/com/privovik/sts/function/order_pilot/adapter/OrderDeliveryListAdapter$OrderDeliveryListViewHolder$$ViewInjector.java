/*
 * Binds the row LinearLayout and the three TextViews of an order delivery row to the holder's
 * fields, and nulls them again in reset. When the holder's constructor calls ButterKnife.inject,
 * inject looks each id up in the inflated row and casts it to the field's type. A missing id stops
 * with an error that quotes the field name.
 */
package com.privovik.sts.function.order_pilot.adapter;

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

  public static void reset(OrderDeliveryListAdapter.OrderDeliveryListViewHolder target) {
    target.mLinearLayout = null;
    target.mTime = null;
    target.mNotNub = null;
    target.mMoney = null;
  }
}
