/*
 * Wires the four view fields of a stock list row holder to views found by resource id inside the
 * given source, and later clears them. findRequiredView fails with the quoted field name when an
 * id is absent from the inflated layout, so inject leaves no field null.
 */
package com.privovik.sts.function.dot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/* Generated class from ButterKnife. Do not modify! */
public class DotStockListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DotStockListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_go_to_info_tv, "field 'goToInfoTv'");
    target.goToInfoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_product_list_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_bottom_v, "field 'bottomV'");
    target.bottomV = (View) view;
  }

  /**
   * Nulls the four fields set by inject.
   */
  public static void reset(DotStockListAdapter.MyViewHolder target) {
    target.pointNameTv = null;
    target.goToInfoTv = null;
    target.mRv = null;
    target.bottomV = null;
  }
}
