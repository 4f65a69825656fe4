/*
 * Looks up the four child views of a GuangXuanPromotionAdapter row holder by resource id and
 * stores them in its fields. reset sets those same fields back to null.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class GuangXuanPromotionAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here. The casts assume the
   * widget types in the layout match these fields.
   */
  public static void inject(ButterKnife.Finder finder, final GuangXuanPromotionAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_item_more_rl, "field 'more'");
    target.more = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.product_item_ll, "field 'item'");
    target.item = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.item_product_numb, "field 'numb'");
    target.numb = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.item_product_name, "field 'productName'");
    target.productName = (android.widget.TextView) view;
  }

  public static void reset(GuangXuanPromotionAdapter.MyViewHolder target) {
    target.more = null;
    target.item = null;
    target.numb = null;
    target.productName = null;
  }
}
