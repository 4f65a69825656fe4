/*
 * Binds each view of one order-add list row to its holder field by id, and later clears those
 * fields. inject looks up ten required views from the source, casts each one to its widget type
 * and stores it on the holder. reset sets the same ten fields back to null, so the holder no
 * longer keeps the row's views.
 */
package com.privovik.sts.function.order.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderAddAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails during inject with the quoted field name in the
   * message instead of leaving a null field. Each cast assumes the layout uses the matching widget
   * type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final OrderAddAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_order_add_rb, "field 'mRb'");
    target.mRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.i_order_add_img_pact, "field 'mImgPact'");
    target.mImgPact = (ImageView) view;
    view = finder.findRequiredView(source, R.id.i_order_add_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_add_size, "field 'mSize'");
    target.mSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_add_price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_add_number, "field 'mNumber'");
    target.mNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_add_send, "field 'mSend'");
    target.mSend = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_add_promotion, "field 'mPromotion'");
    target.mPromotion = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_add_rl, "field 'mRl'");
    target.mRl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.i_order_add_ll, "field 'mLl'");
    target.mLl = (LinearLayout) view;
  }

  public static void reset(OrderAddAdapter.MyViewHolder target) {
    target.mRb = null;
    target.mImgPact = null;
    target.mName = null;
    target.mSize = null;
    target.mPrice = null;
    target.mNumber = null;
    target.mSend = null;
    target.mPromotion = null;
    target.mRl = null;
    target.mLl = null;
  }
}
