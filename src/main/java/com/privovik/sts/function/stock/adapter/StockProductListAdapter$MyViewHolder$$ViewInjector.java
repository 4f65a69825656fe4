/*
 * Binds the holder's lineV, name and numTv fields to the divider and the two text views of the
 * stock product row, failing if any is missing; reset drops all three references.
 */
package com.privovik.sts.function.stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class StockProductListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.stock.adapter.StockProductListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stock_product_item_bottom_line_v, "field 'lineV'");
    // lineV is kept as a plain View with no cast, since the adapter only toggles its visibility.
    target.lineV = view;
    view = finder.findRequiredView(source, R.id.stock_product_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.stock_product_item_num_tv, "field 'numTv'");
    target.numTv = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.stock.adapter.StockProductListAdapter.MyViewHolder target) {
    target.lineV = null;
    target.name = null;
    target.numTv = null;
  }
}
