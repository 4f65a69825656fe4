/*
 * Binds and releases the single image view of the order show row holder.
 */
package com.privovik.sts.function.order.show;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderItemShowAdapter$MyViewHolder$$ViewInjector {
  /**
   * Fails with the quoted field description when the id is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final OrderItemShowAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_i_order_show_img, "field 'mImg'");
    target.mImg = (ImageView) view;
  }

  public static void reset(OrderItemShowAdapter.MyViewHolder target) {
    target.mImg = null;
  }
}
