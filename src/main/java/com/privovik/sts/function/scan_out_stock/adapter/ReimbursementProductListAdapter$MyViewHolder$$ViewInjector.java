/*
 * Finds the five views of a product row and stores them in the row holder's fields, casting four
 * of them to TextView. reset clears the same fields. The holder runs this through
 * ButterKnife.inject in its constructor. Each lookup is required, so a row layout missing any
 * listed id makes findRequiredView throw, naming the field from its description string.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReimbursementProductListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReimbursementProductListAdapter.MyViewHolder target, Object source) {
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
  }

  /**
   * Drops every view reference so a discarded holder no longer points at its views.
   */
  public static void reset(ReimbursementProductListAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.numTv = null;
    target.bottomV = null;
  }
}
