/*
 * Fills an ActivityTypeCostAdapter.MyViewHolder from its row view. inject finds each of the four
 * views by id in source, casts it to the field's type and stores it, failing for any id not found.
 * reset sets those four fields back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityTypeCostAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ActivityTypeCostAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_item_ll, "field 'item'");
    target.item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.item_product_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_product_numb, "field 'numb'");
    target.numb = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_product_name, "field 'productName'");
    target.productName = (TextView) view;
  }

  public static void reset(ActivityTypeCostAdapter.MyViewHolder target) {
    target.item = null;
    target.img = null;
    target.numb = null;
    target.productName = null;
  }
}
