/*
 * Binds OrderDeliveryListActivity's list by id into mRecyclerView, failing with the quoted
 * description if the layout lacks that id; reset sets the field back to null.
 */
package com.privovik.sts.function.order_pilot;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDeliveryListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderDeliveryListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_delivery_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(OrderDeliveryListActivity target) {
    target.mRecyclerView = null;
  }
}
