/*
 * Looks up the seven views of a flow row and stores them in the holder's fields; reset clears them
 * again.
 */
package com.privovik.sts.function.order.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderItemFlowAdapter$MyViewHolder$$ViewInjector {
  /**
   * inject must run before any field is read; findRequiredView fails with the quoted field
   * description when an id is absent from the inflated row, and each cast fails if the view has
   * another type.
   */
  public static void inject(ButterKnife.Finder finder, final OrderItemFlowAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_order_item_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_item_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_item_sign, "field 'mSign'");
    target.mSign = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_item_msg, "field 'mMsg'");
    target.mMsg = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_state_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.item_bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
  }

  /**
   * Nulls every field so the holder stops referencing its views; a field read after this throws
   * NullPointerException.
   */
  public static void reset(OrderItemFlowAdapter.MyViewHolder target) {
    target.mName = null;
    target.mTime = null;
    target.mSign = null;
    target.mMsg = null;
    target.img = null;
    target.topLine = null;
    target.bottomLine = null;
  }
}
