/*
 * Finds the row layout, title, price text and image of the product row holder by resource id and
 * stores them in its fields; reset nulls the four fields again. A missing id fails the lookup with
 * a message naming the field, and each view is cast to its field's widget type.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderAddProductAdapter$OrderAddProductViewHolder$$ViewInjector {
  /**
   * textView01 receives the title view and textView02 the money view, which is how the adapter
   * fills them with name and price.
   */
  public static void inject(ButterKnife.Finder finder, final OrderAddProductAdapter.OrderAddProductViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_title, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_money, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
  }

  public static void reset(OrderAddProductAdapter.OrderAddProductViewHolder target) {
    target.mLinearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.mImageView = null;
  }
}
