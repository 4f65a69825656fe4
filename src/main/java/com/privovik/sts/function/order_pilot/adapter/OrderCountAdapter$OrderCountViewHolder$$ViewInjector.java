/*
 * Binds the clickable LinearLayout and the two TextViews of an order count row to the holder's
 * fields, and nulls them again in reset. The holder's ButterKnife.inject call reaches inject,
 * which finds each id in the row and casts it. A missing id, or a view of another type, makes it
 * fail.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderCountAdapter$OrderCountViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderCountAdapter.OrderCountViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_count_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_count_tv01, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_count_tv02, "field 'textView02'");
    target.textView02 = (TextView) view;
  }

  public static void reset(OrderCountAdapter.OrderCountViewHolder target) {
    target.mLinearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
  }
}
