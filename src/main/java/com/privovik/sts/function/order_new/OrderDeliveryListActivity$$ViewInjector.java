/*
 * Binds the delivery list screen's RecyclerView onto the activity's mRecyclerView by id, failing
 * with an error naming the field if the layout lacks it; reset clears it.
 */
package com.privovik.sts.function.order_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDeliveryListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final OrderDeliveryListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_delivery_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }
  public static void reset(OrderDeliveryListActivity target) {
    target.mRecyclerView = null;
  }
}
