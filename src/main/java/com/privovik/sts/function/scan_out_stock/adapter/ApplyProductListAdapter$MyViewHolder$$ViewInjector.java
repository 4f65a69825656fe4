/*
 * ButterKnife-style binder for ApplyProductListAdapter.MyViewHolder. It looks up the state, name,
 * content, count and divider views by id and stores them in the holder fields. reset sets all five
 * fields back to null.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyProductListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyProductListAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated row, and the quoted field
    // name appears in that error.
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
  }

  public static void reset(ApplyProductListAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.numTv = null;
    target.bottomV = null;
  }
}
