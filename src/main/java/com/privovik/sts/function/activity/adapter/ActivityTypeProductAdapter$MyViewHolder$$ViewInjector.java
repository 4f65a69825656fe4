/*
 * Binds the four views of a product row to a MyViewHolder by resource id, and releases them again.
 * inject looks up each view in source through the finder, casts it to the field's widget type and
 * stores it on target. reset sets the same four fields back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityTypeProductAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityTypeProductAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView expects this id to exist in source, and the quoted text names the field
    // when ButterKnife reports a missing view.
    view = finder.findRequiredView(source, R.id.product_item_ll, "field 'item'");
    target.item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.item_product_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_product_numb, "field 'numb'");
    target.numb = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_product_name, "field 'productName'");
    target.productName = (TextView) view;
  }

  public static void reset(ActivityTypeProductAdapter.MyViewHolder target) {
    target.item = null;
    target.img = null;
    target.numb = null;
    target.productName = null;
  }
}
