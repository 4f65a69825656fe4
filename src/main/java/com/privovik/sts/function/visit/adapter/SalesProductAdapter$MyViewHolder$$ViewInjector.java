/*
 * Looks up the five views of a SalesProductAdapter row by resource id and stores them in the
 * holder's fields, and reset sets each field back to null, dropping the references to the row's
 * views.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SalesProductAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SalesProductAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the
    // inflated layout, so every cast that follows works on a real view rather than null.
    view = finder.findRequiredView(source, R.id.product_item_more_rl, "field 'more'");
    target.more = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.product_item_ll, "field 'item'");
    target.item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.item_product_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_product_numb, "field 'numb'");
    target.numb = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_product_name, "field 'productName'");
    target.productName = (TextView) view;
  }

  public static void reset(SalesProductAdapter.MyViewHolder target) {
    target.more = null;
    target.item = null;
    target.img = null;
    target.numb = null;
    target.productName = null;
  }
}
