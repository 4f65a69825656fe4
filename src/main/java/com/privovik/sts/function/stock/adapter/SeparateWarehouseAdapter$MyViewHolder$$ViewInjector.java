/*
 * Binds the holder's addressTv and numbTv fields to the views separate_warehouse_item_address_tv
 * and separate_warehouse_item_numb_tv inside the row view, failing if either is missing; reset
 * sets both fields back to null.
 */
package com.privovik.sts.function.stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SeparateWarehouseAdapter$MyViewHolder$$ViewInjector {
  /**
   * source is the row view that the holder passes to ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.stock.adapter.SeparateWarehouseAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.separate_warehouse_item_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.separate_warehouse_item_numb_tv, "field 'numbTv'");
    target.numbTv = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.stock.adapter.SeparateWarehouseAdapter.MyViewHolder target) {
    target.addressTv = null;
    target.numbTv = null;
  }
}
