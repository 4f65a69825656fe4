/*
 * Binds PurchaseOrderMoreActivity's view. inject stores the required InputForm in mForm and makes
 * the confirm button call onViewClicked. reset clears only mForm and leaves the click listener
 * attached.
 */
package com.privovik.sts.function.purchase;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PurchaseOrderMoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.purchase.PurchaseOrderMoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.purchase_apply_more_if, "field 'mForm'");
    target.mForm = (com.privovik.sts.input.InputForm) view;
    view = finder.findRequiredView(source, R.id.purchase_apply_more_btn, "method 'onViewClicked'");
    // target is declared final so that the anonymous listener can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(com.privovik.sts.function.purchase.PurchaseOrderMoreActivity target) {
    target.mForm = null;
  }
}
