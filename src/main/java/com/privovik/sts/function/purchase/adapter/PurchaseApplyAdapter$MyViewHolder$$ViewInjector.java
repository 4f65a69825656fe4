/*
 * Binds the image, name and count views of PurchaseApplyAdapter.MyViewHolder from its row layout
 * by resource id, and reset clears them again.
 */
package com.privovik.sts.function.purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PurchaseApplyAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.purchase.adapter.PurchaseApplyAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.purchase_product_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.purchase_product_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchase_product_num, "field 'num'");
    target.num = (TextView) view;
  }

  /**
   * Sets the fields to null so the holder no longer holds its views.
   */
  public static void reset(com.privovik.sts.function.purchase.adapter.PurchaseApplyAdapter.MyViewHolder target) {
    target.img = null;
    target.name = null;
    target.num = null;
  }
}
