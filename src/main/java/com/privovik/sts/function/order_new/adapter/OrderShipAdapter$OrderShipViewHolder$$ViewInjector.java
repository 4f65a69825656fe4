/*
 * Finds the container and two text views of a shipping row by id, casts them to the holder's field
 * types and assigns them. reset sets the same three fields back to null.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderShipAdapter$OrderShipViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderShipAdapter.OrderShipViewHolder target, Object source) {
    View view;
    // A missing id stops injection with an error that names the field being filled.
    view = finder.findRequiredView(source, R.id.adapter_order_ship_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_ship_tv01, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_ship_tv02, "field 'textView02'");
    target.textView02 = (TextView) view;
  }

  public static void reset(OrderShipAdapter.OrderShipViewHolder target) {
    target.mLinearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
  }
}
