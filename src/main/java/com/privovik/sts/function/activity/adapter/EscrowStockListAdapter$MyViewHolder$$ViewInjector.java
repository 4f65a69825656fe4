/*
 * Binds the name text, the count text and the bottom divider view of an escrow stock row to the
 * holder's fields by id, and reset clears all three.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class EscrowStockListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EscrowStockListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.escrow_stock_item_name_tv, "field 'productName'");
    target.productName = (TextView) view;
    view = finder.findRequiredView(source, R.id.escrow_stock_item_num_tv, "field 'productNum'");
    target.productNum = (TextView) view;
    // The divider is kept as a plain View, since only its visibility is changed.
    view = finder.findRequiredView(source, R.id.escrow_stock_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
  }

  public static void reset(EscrowStockListAdapter.MyViewHolder target) {
    target.productName = null;
    target.productNum = null;
    target.bottomV = null;
  }
}
