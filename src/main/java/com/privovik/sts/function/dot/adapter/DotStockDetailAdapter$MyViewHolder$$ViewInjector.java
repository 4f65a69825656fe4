/*
 * Wires the five view fields of a stock detail row holder to views found by resource id inside the
 * given source, and later clears them. ButterKnife.inject in the holder's constructor leads here,
 * and findRequiredView fails with the quoted field name if an id is missing from the inflated row,
 * so every field is non-null once inject returns.
 */
package com.privovik.sts.function.dot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/* Generated class from ButterKnife. Do not modify! */
public class DotStockDetailAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DotStockDetailAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_go_to_info_tv, "field 'goToInfoTv'");
    target.goToInfoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_product_list_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_bottom_v, "field 'bottomV'");
    target.bottomV = (View) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
  }

  /**
   * Nulls the same five fields that inject set, so the holder drops its view references.
   */
  public static void reset(DotStockDetailAdapter.MyViewHolder target) {
    target.pointNameTv = null;
    target.goToInfoTv = null;
    target.mRv = null;
    target.bottomV = null;
    target.timeTv = null;
  }
}
