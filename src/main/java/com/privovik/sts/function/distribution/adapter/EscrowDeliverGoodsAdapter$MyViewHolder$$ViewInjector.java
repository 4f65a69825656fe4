/*
 * Copies the six views of one row layout into the matching fields of
 * EscrowDeliverGoodsAdapter.MyViewHolder, and sets them back to null in reset. ButterKnife.inject,
 * called from the holder's constructor, reaches inject here with the row view as source, so the
 * holder's fields are filled before bindData first runs.
 */
package com.privovik.sts.function.distribution.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class EscrowDeliverGoodsAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EscrowDeliverGoodsAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the row layout,
    // and the casts fail if the view found is not a TextView; bottomV accepts any view.
    view = finder.findRequiredView(source, R.id.item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_bottom_line_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.item_fen_pei_tv, "field 'fenpeiTv'");
    target.fenpeiTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_code_tv, "field 'codeTv'");
    target.codeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_stock_tv, "field 'stockTv'");
    target.stockTv = (TextView) view;
  }

  /**
   * Drops every view reference the holder got from inject.
   */
  public static void reset(EscrowDeliverGoodsAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.contentTv = null;
    target.bottomV = null;
    target.fenpeiTv = null;
    target.codeTv = null;
    target.stockTv = null;
  }
}
