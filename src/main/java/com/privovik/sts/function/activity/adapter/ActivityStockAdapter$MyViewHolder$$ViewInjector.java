/*
 * Finds the three TextViews of an ActivityStockAdapter row by id in source and stores them in the
 * holder's fields, failing if an id is absent. reset drops the same three references.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityStockAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ActivityStockAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.organization_stock_item_product_name_tv, "field 'productName'");
    target.productName = (TextView) view;
    view = finder.findRequiredView(source, R.id.organization_stock_info_tv, "field 'stockInfo'");
    target.stockInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.organization_stock_surplus_tv, "field 'surplus'");
    target.surplus = (TextView) view;
  }

  public static void reset(ActivityStockAdapter.MyViewHolder target) {
    target.productName = null;
    target.stockInfo = null;
    target.surplus = null;
  }
}
