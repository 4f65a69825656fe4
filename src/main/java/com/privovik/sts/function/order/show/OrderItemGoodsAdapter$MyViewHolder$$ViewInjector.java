/*
 * Looks up the ten views of an order goods row and stores them in the holder's fields; reset
 * clears those fields again. inject must run before any field is read. findRequiredView fails with
 * the quoted field description when an id is missing from the inflated layout. Each cast fails if
 * the view found has a different type.
 */
package com.privovik.sts.function.order.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderItemGoodsAdapter$MyViewHolder$$ViewInjector {
  /**
   * Assigns each lookup straight to its field, so a failure part way leaves the earlier fields set
   * and the later ones unset.
   */
  public static void inject(ButterKnife.Finder finder, final OrderItemGoodsAdapter.MyViewHolder target, Object source) {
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

  /**
   * Nulls all ten fields so the holder no longer references its views; binding after reset would
   * throw NullPointerException.
   */
  public static void reset(OrderItemGoodsAdapter.MyViewHolder target) {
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
