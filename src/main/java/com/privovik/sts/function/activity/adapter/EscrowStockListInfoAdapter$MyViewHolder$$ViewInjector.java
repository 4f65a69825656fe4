/*
 * Binds the six views of an escrow stock detail row to the holder's fields by id from the given
 * source: the state icon text, the name, time, content and count texts, and the bottom divider.
 * reset sets each field back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class EscrowStockListInfoAdapter$MyViewHolder$$ViewInjector {
  /**
   * All six lookups are required, so the row layout must contain every one of these ids.
   */
  public static void inject(ButterKnife.Finder finder, final EscrowStockListInfoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.escrow_stock_info_item_icon_tv, "field 'iconTv'");
    target.iconTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.escrow_stock_info_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.escrow_stock_info_item_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.escrow_stock_info_item_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.escrow_stock_info_item_num_tv, "field 'numTv'");
    target.numTv = (TextView) view;
    // The divider is stored as a plain View, since only its visibility is used.
    view = finder.findRequiredView(source, R.id.escrow_stock_info_item_bottom_v, "field 'bottomLineV'");
    target.bottomLineV = view;
  }

  public static void reset(EscrowStockListInfoAdapter.MyViewHolder target) {
    target.iconTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.numTv = null;
    target.bottomLineV = null;
  }
}
