/*
 * Binds the image, name, count, total and unit-price views of PurchaseOrderAdapter.MyViewHolder
 * from its row layout by resource id, and reset clears them. Each lookup fails with its quoted
 * field description if the id is absent.
 */
package com.privovik.sts.function.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PurchaseOrderAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.purchase.adapter.PurchaseOrderAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.purchase_product_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.purchase_product_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchase_product_num, "field 'num'");
    target.num = (TextView) view;
    // sum and price are the two views that this order row has beyond the apply row, so
    // purchase_order_item_layout must define both ids.
    view = finder.findRequiredView(source, R.id.purchase_product_sum, "field 'sum'");
    target.sum = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchase_product_price, "field 'price'");
    target.price = (TextView) view;
  }

  /**
   * Sets all five fields to null so the holder no longer holds its views.
   */
  public static void reset(com.privovik.sts.function.purchase.adapter.PurchaseOrderAdapter.MyViewHolder target) {
    target.img = null;
    target.name = null;
    target.num = null;
    target.sum = null;
    target.price = null;
  }
}
