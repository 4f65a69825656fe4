/*
 * Binds the three views of an OrderAssociationViewHolder to their layout ids and clears them
 * again. inject looks up each id in source through the finder and casts it to the field's type.
 * reset nulls the same fields so the holder no longer refers to those views.
 */
package com.privovik.sts.function.order_new.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderAssociationAdapter$OrderAssociationViewHolder$$ViewInjector {
  /**
   * The field name is passed as text to findRequiredView so that a missing id can be reported
   * against that field. A cast throws ClassCastException if the layout puts a different view class
   * under that id.
   */
  public static void inject(ButterKnife.Finder finder, final OrderAssociationAdapter.OrderAssociationViewHolder target, Object source) {
    View view;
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
