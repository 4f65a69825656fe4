/*
 * Binds an OrderListViewHolder's time text, money text and nested RecyclerView to the views found
 * by id in the given source, and sets those three fields back to null on reset.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderListFragmentAdapter$OrderListViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderListFragmentAdapter.OrderListViewHolder target, Object source) {
    View view;
    // Each lookup passes the field's name, so a view missing from the layout fails with a message
    // that names that field; the cast that follows assumes the found view has the field's type.
    view = finder.findRequiredView(source, R.id.adapter_order_list_time, "field 'mTimeText'");
    target.mTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_back, "field 'mMoneyText'");
    target.mMoneyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Nulls all three bound fields, so the holder must be injected again before its views are used.
   */
  public static void reset(OrderListFragmentAdapter.OrderListViewHolder target) {
    target.mTimeText = null;
    target.mMoneyText = null;
    target.recyclerView = null;
  }
}
