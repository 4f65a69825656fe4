/*
 * Binds OrderAssociationActivity's list by id into mRecyclerView, failing with the quoted
 * description if the layout lacks that id; reset sets the field back to null.
 */
package com.privovik.sts.function.order_pilot;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderAssociationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderAssociationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_association_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(OrderAssociationActivity target) {
    target.mRecyclerView = null;
  }
}
