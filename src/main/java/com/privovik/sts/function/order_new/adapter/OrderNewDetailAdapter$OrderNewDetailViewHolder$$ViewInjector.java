/*
 * Wires the views of one order-detail product row into the holder's fields, and clears them again.
 * inject looks up each of twelve view IDs in source through the finder and casts each result to
 * the field's declared widget type. reset nulls the same twelve fields so the holder no longer
 * references the row's views.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderNewDetailAdapter$OrderNewDetailViewHolder$$ViewInjector {
  /**
   * ButterKnife.inject(this, itemView) in the holder's constructor leads here. findRequiredView
   * throws if an ID is absent from the inflated row, and the quoted string names the field in that
   * error, so every ID must exist in the row layout.
   */
  public static void inject(ButterKnife.Finder finder, final OrderNewDetailAdapter.OrderNewDetailViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number02, "field 'mNumber02'");
    target.mNumber02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below02, "field 'mNumberBelow02'");
    target.mNumberBelow02 = (TextView) view;
    // The number05 ID is bound to the field mNumberBelow05 and cast to LinearLayout, not TextView.
    // The adapter toggles this container's visibility for the gift line.
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number05, "field 'mNumberBelow05'");
    target.mNumberBelow05 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_not_nub, "field 'mNotNub'");
    target.mNotNub = (TextView) view;
  }

  public static void reset(OrderNewDetailAdapter.OrderNewDetailViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTime = null;
    target.mName = null;
    target.mNameBelow = null;
    target.mNumber = null;
    target.mNumberBelow = null;
    target.mNumber02 = null;
    target.mNumberBelow02 = null;
    target.mNumberBelow05 = null;
    target.mMoney = null;
    target.mNotNub = null;
  }
}
