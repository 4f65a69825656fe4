/*
 * Binds the two text views of a price list row holder: inject looks up each required view by id in
 * the source and casts it into the holder's field, and reset sets both fields back to null.
 */
package com.privovik.sts.function.pricelist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PriceListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PriceListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_list_item_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_list_item_price, "field 'price'");
    target.price = (TextView) view;
  }

  public static void reset(PriceListAdapter.MyViewHolder target) {
    target.name = null;
    target.price = null;
  }
}
