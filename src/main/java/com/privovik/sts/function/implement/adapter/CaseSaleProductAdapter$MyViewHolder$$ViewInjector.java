/*
 * Binds the seven widgets of a CaseSaleProductAdapter row holder: the delete icon, name, clickable
 * layout, price, quantity, the layout that holds price and quantity, and the empty-state text.
 * inject casts each found view to its field type, so an id pointing at another widget class fails
 * with a ClassCastException. A missing id fails in findRequiredView with the quoted field name,
 * and reset nulls all seven fields.
 */
package com.privovik.sts.function.implement.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CaseSaleProductAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CaseSaleProductAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.case_sale_item_delete_iv, "field 'deleteIv'");
    target.deleteIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.case_sale_item_name_tv, "field 'nameTv'");
    target.nameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.case_sale_item_click_ll, "field 'clickLL'");
    target.clickLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.case_sale_item_price_tv, "field 'priceTv'");
    target.priceTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.case_sale_item_numb_tv, "field 'numbTv'");
    target.numbTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.case_sale_item_have_data_ll, "field 'haveDataLL'");
    target.haveDataLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.case_sale_item_no_data_tv, "field 'noDataTv'");
    target.noDataTv = (android.widget.TextView) view;
  }

  public static void reset(CaseSaleProductAdapter.MyViewHolder target) {
    target.deleteIv = null;
    target.nameTv = null;
    target.clickLL = null;
    target.priceTv = null;
    target.numbTv = null;
    target.haveDataLL = null;
    target.noDataTv = null;
  }
}
