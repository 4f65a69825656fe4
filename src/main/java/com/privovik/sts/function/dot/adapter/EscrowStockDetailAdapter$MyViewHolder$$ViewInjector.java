/*
 * Binds the five views of one escrow stock detail row, including the time text, to
 * EscrowStockDetailAdapter.MyViewHolder fields. reset sets all five back to null so the holder
 * stops referencing them.
 */
package com.privovik.sts.function.dot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class EscrowStockDetailAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EscrowStockDetailAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field if the id is missing from the layout,
    // and each cast fails if the view found is of another type.
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_go_to_info_tv, "field 'goToInfoTv'");
    target.goToInfoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_product_list_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.dot_escrow_stock_detail_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
  }

  public static void reset(EscrowStockDetailAdapter.MyViewHolder target) {
    target.pointNameTv = null;
    target.goToInfoTv = null;
    target.mRv = null;
    target.bottomV = null;
    target.timeTv = null;
  }
}
