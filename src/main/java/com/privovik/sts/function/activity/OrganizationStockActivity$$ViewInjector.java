/*
 * Binds OrganizationStockActivity's XRecyclerView field from the organization_stock_rv id and
 * nulls it on reset; the lookup is required, so a missing id makes inject throw.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrganizationStockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrganizationStockActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.organization_stock_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(OrganizationStockActivity target) {
    target.mRv = null;
  }
}
