/*
 * Binds the four views of one escrow stock row to the matching EscrowStockAdapter.MyViewHolder
 * fields, and clears them again. ButterKnife.inject in the holder's constructor runs inject, and
 * reset undoes it.
 */
package com.privovik.sts.function.dot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class EscrowStockAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EscrowStockAdapter.MyViewHolder target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the quoted field if the id is absent from
    // the row layout, and the cast that follows fails if the view has another type; bottomV is
    // stored without a cast.
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_go_to_info_tv, "field 'goToInfoTv'");
    target.goToInfoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_product_list_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_bottom_v, "field 'bottomV'");
    target.bottomV = view;
  }

  public static void reset(EscrowStockAdapter.MyViewHolder target) {
    target.pointNameTv = null;
    target.goToInfoTv = null;
    target.mRv = null;
    target.bottomV = null;
  }
}
