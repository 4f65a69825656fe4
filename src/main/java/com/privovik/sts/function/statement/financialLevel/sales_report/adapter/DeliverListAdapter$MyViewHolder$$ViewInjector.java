/*
 * Wires a DeliverListAdapter.MyViewHolder to its delivery row layout. inject looks up five views
 * by id in source and casts each one into the holder field of the same name. reset sets those same
 * five fields back to null.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DeliverListAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted field description if source has no view with
   * that id. Each cast fails if the view found is of another type, so a layout change must keep
   * these ids and widget types.
   */
  public static void inject(ButterKnife.Finder finder, final DeliverListAdapter.MyViewHolder target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.delivery_item_point_name, "field 'pointName'");
    target.pointName = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_item_all_money, "field 'allMoney'");
    target.allMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_item_order_code, "field 'orderCode'");
    target.orderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.delivery_item_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.delivery_item_warehouse, "field 'warehouse'");
    target.warehouse = (TextView) view;
  }

  /**
   * After reset, the holder's view fields stay null until inject runs again.
   */
  public static void reset(DeliverListAdapter.MyViewHolder target) {
    target.pointName = null;
    target.allMoney = null;
    target.orderCode = null;
    target.mRv = null;
    target.warehouse = null;
  }
}
