/*
 * Wires a DeliverListProductAdapter.MyViewHolder to its product row layout. inject looks up four
 * views by id in source and casts each to TextView for the field named in its description. reset
 * returns the same four fields to null.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DeliverListProductAdapter$MyViewHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field description, so the row layout
   * must keep all four ids.
   */
  public static void inject(ButterKnife.Finder finder, final DeliverListProductAdapter.MyViewHolder target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.delivery_item_product_name, "field 'productName'");
    target.productName = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_item_product_money, "field 'productMoney'");
    target.productMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_item_product_numb, "field 'productNumb'");
    target.productNumb = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_item_delivery_time, "field 'deliveryTime'");
    target.deliveryTime = (TextView) view;
  }

  public static void reset(DeliverListProductAdapter.MyViewHolder target) {
    target.productName = null;
    target.productMoney = null;
    target.productNumb = null;
    target.deliveryTime = null;
  }
}
