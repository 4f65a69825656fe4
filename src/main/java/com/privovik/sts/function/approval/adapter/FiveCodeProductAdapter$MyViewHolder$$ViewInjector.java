/*
 * Binds each view field of a FiveCodeProductAdapter row holder to its view in the row layout, and
 * clears those fields again. inject must run before any field is read. After reset, every field is
 * null until inject runs again.
 */
package com.privovik.sts.function.approval.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class FiveCodeProductAdapter$MyViewHolder$$ViewInjector {
  /**
   * Looks up each id in source through the finder. findRequiredView fails on an id the layout
   * lacks, and the quoted field name appears in its message. The casts expect a TextView,
   * ImageView or EditText at each id, while bottomV is kept as a plain View.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.adapter.FiveCodeProductAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.five_code_product_adapter_product_name_tv, "field 'productNameTv'");
    target.productNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_product_adapter_product_price_tv, "field 'priceTv'");
    target.priceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_product_adapter_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.five_code_product_adapter_delete_iv, "field 'deleteIv'");
    target.deleteIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.five_code_product_adapter_product_count_et, "field 'productCountEt'");
    target.productCountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.five_code_product_adapter_product_count_tv, "field 'productCountTv'");
    target.productCountTv = (TextView) view;
  }

  /**
   * Drops every reference that inject set, so the holder no longer holds the row's views.
   */
  public static void reset(com.privovik.sts.function.approval.adapter.FiveCodeProductAdapter.MyViewHolder target) {
    target.productNameTv = null;
    target.priceTv = null;
    target.bottomV = null;
    target.deleteIv = null;
    target.productCountEt = null;
    target.productCountTv = null;
  }
}
