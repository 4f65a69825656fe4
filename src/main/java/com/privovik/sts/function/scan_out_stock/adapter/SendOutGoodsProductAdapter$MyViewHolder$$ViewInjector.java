/*
 * Connects the product row's three TextViews to the view holder's fields by resource id when a row
 * is created, and sets them back to null on reset.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Finds and injects the butterknife-annotated views of the view holder.
 */
public class SendOutGoodsProductAdapter$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name if an id is missing from the inflated row;
   * each found view is then cast to TextView, so the layout must use that type for all three ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.scan_out_stock.adapter.SendOutGoodsProductAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_out_goods_product_item_name_tv, "field 'productNameTv'");
    target.productNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.send_out_goods_product_item_stock_name_tv, "field 'stockNameTv'");
    target.stockNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.send_out_goods_product_item_numb_tv, "field 'numTv'");
    target.numTv = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.scan_out_stock.adapter.SendOutGoodsProductAdapter.MyViewHolder target) {
    target.productNameTv = null;
    target.stockNameTv = null;
    target.numTv = null;
  }
}
