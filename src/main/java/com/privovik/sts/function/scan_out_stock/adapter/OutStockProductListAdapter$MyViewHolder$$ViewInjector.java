package com.privovik.sts.function.scan_out_stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * All six ids are required in the item layout, and each cast must match the widget type in that
 * layout. The quoted field name labels the error raised when an id is missing.
 */
public class OutStockProductListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OutStockProductListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.out_stock_product_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_item_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_item_num_tv, "field 'numTv'");
    target.numTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.out_stock_product_item_this_name_tv, "field 'thisNameTv'");
    target.thisNameTv = (TextView) view;
  }

  /**
   * Clears the view references held by the holder.
   */
  public static void reset(OutStockProductListAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.numTv = null;
    target.bottomV = null;
    target.thisNameTv = null;
  }
}
