/*
 * Binds the name, quantity and price text views of a CaseDetailSaleProductAdapter row holder from
 * the inflated item view, and reset nulls those three fields again. A missing id fails in
 * findRequiredView with the quoted field name.
 */
package com.privovik.sts.function.implement.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CaseDetailSaleProductAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaseDetailSaleProductAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.case_detail_sale_item_name_tv, "field 'nameTv'");
    target.nameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.case_detail_sale_item_numb_tv, "field 'numbTv'");
    target.numbTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.case_detail_sale_item_price_tv, "field 'priceTv'");
    target.priceTv = (android.widget.TextView) view;
  }

  public static void reset(CaseDetailSaleProductAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.numbTv = null;
    target.priceTv = null;
  }
}
