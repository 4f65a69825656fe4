/*
 * Binds the three child views of an order association row to the holder's fields, and clears them
 * again. inject runs when the holder's constructor calls ButterKnife.inject. It looks each id up
 * in the inflated row through the Finder and casts it to the field's type, and reset sets the
 * fields back to null.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderAssociationAdapter$OrderAssociationViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderAssociationAdapter.OrderAssociationViewHolder target, Object source) {
    View view;
    // findRequiredView raises an error quoting this field name when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_time, "field 'mTimeText'");
    target.mTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_back, "field 'mMoneyText'");
    target.mMoneyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(OrderAssociationAdapter.OrderAssociationViewHolder target) {
    target.mTimeText = null;
    target.mMoneyText = null;
    target.recyclerView = null;
  }
}
