/*
 * Binds EscrowDeliverGoodsActivity's list view to mRv and forwards clicks on the statistics button
 * to onViewClicked; reset clears mRv again.
 */
package com.privovik.sts.function.distribution;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EscrowDeliverGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EscrowDeliverGoodsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.escrow_deliver_goods_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.escrow_deliver_goods_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field is cleared; the button listener stays in place.
   */
  public static void reset(EscrowDeliverGoodsActivity target) {
    target.mRv = null;
  }
}
