/*
 * Binds the eight child views of one delivery-detail row to the fields of its view holder, and
 * clears those fields again. The holder's constructor runs this binding once per inflated row, so
 * the row can later be filled by index without looking up views again.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDeliveryListDetailsAdapter$OrderDeliveryListDetailsViewHolder$$ViewInjector {
  /**
   * Looks up each view by id inside the source view and casts it to the field's widget type. A
   * wrong widget type in the layout would fail at the cast. The quoted label is what ButterKnife
   * reports when a required id cannot be found.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDeliveryListDetailsAdapter.OrderDeliveryListDetailsViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_name_below, "field 'mNameBelow'");
    target.mNameBelow = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number, "field 'mNumber'");
    target.mNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below, "field 'mNumberBelow'");
    target.mNumberBelow = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
  }

  /**
   * Sets every bound field back to null so the holder no longer refers to the row's views.
   */
  public static void reset(OrderDeliveryListDetailsAdapter.OrderDeliveryListDetailsViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTime = null;
    target.mName = null;
    target.mNameBelow = null;
    target.mNumber = null;
    target.mNumberBelow = null;
    target.mMoney = null;
  }
}
