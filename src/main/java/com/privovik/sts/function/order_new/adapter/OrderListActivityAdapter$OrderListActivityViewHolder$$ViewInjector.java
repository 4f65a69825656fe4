/*
 * Fills the three view fields of an order-list day holder from the row layout by id, and nulls
 * them again in reset.
 */
package com.privovik.sts.function.order_new.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderListActivityAdapter$OrderListActivityViewHolder$$ViewInjector {
  /**
   * findRequiredView stops with an error naming the quoted field if an id is absent, so no field
   * is left null once inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final OrderListActivityAdapter.OrderListActivityViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_time, "field 'mTimeText'");
    target.mTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_back, "field 'mMoneyText'");
    target.mMoneyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(OrderListActivityAdapter.OrderListActivityViewHolder target) {
    target.mTimeText = null;
    target.mMoneyText = null;
    target.recyclerView = null;
  }
}
