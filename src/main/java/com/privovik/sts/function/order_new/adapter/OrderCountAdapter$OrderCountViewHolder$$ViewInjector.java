/*
 * Wires the row views of an OrderCountViewHolder: the clickable LinearLayout and two TextViews.
 * inject fetches each id from source through the finder and casts it. reset nulls all three so the
 * holder drops its view references.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderCountAdapter$OrderCountViewHolder$$ViewInjector {
  /**
   * A cast throws ClassCastException if the layout holds a different view class under that id.
   */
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
