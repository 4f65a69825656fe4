package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class EscrowStockListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EscrowStockListActivity target, Object source) {
    View view;
    // Fails if the layout lacks escrow_stock_info_rv. The string names the field in that error.
    view = finder.findRequiredView(source, R.id.escrow_stock_info_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
  }

  public static void reset(EscrowStockListActivity target) {
    target.mRv = null;
  }
}
