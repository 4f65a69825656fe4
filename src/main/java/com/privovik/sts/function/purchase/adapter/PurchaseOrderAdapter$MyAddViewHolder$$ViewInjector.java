/*
 * Binds and clears the one TextView field of PurchaseOrderAdapter.MyAddViewHolder. inject looks up
 * R.id.more_tv in the row view and fails if it is missing. reset nulls the field.
 */
package com.privovik.sts.function.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PurchaseOrderAdapter$MyAddViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.purchase.adapter.PurchaseOrderAdapter.MyAddViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_tv, "field 'more'");
    target.more = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.purchase.adapter.PurchaseOrderAdapter.MyAddViewHolder target) {
    target.more = null;
  }
}
