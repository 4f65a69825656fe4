/*
 * Binds the four child views of a gift row (a container, a custom selectable text view and two
 * text views) to the holder's fields by id, and clears those fields again in reset.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.TextViewSelView;

public class OrderProductGiftAdapter$OrderProductGiftViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderProductGiftAdapter.OrderProductGiftViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_product_gift, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_product_gift_01, "field 'mText01'");
    target.mText01 = (TextViewSelView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_product_gift_02, "field 'mText02'");
    target.mText02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_product_gift_03, "field 'mImage'");
    // The cast requires the view with id adapter_order_product_gift_03 to be a TextView.
    target.mImage = (TextView) view;
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  public static void reset(OrderProductGiftAdapter.OrderProductGiftViewHolder target) {
    target.mLinearLayout = null;
    target.mText01 = null;
    target.mText02 = null;
    target.mImage = null;
  }
}
