/*
 * Binds the two text views of a DotStockDetailItemAdapter row holder by looking up their ids in
 * the source view, and clears both references when the holder is reset.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DotStockDetailItemAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup fails if the id is absent from the row layout, and the quoted field name is used
   * in that failure's message.
   */
  public static void inject(ButterKnife.Finder finder, final DotStockDetailItemAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.escrow_stock_item_numb_tv, "field 'numbTv'");
    target.numbTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.escrow_stock_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
  }

  /**
   * Sets both fields back to null so the holder no longer points at the views it was bound to.
   */
  public static void reset(DotStockDetailItemAdapter.MyViewHolder target) {
    target.numbTv = null;
    target.nameTv = null;
  }
}
