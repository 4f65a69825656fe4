/*
 * Binds the activity's XRecyclerView field to the layout view a_order_show_rv, and clears it again
 * on reset.
 */
package com.privovik.sts.function.order.show;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order.show.OrderShowActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the view is missing, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.a_order_show_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.order.show.OrderShowActivity target) {
    target.mRv = null;
  }
}
