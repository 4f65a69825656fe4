/*
 * Binds the association screen's XRecyclerView onto the activity's mRecyclerView by id, failing
 * with an error naming the field if the layout lacks it; reset clears it.
 */
package com.privovik.sts.function.order_new;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderAssociationActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final OrderAssociationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_association_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }
  public static void reset(OrderAssociationActivity target) {
    target.mRecyclerView = null;
  }
}
