/*
 * Binds the receipt address row's five views to the holder's fields and clears them again. inject
 * looks up each id in the source through the finder and casts it to the field's type, and reset
 * sets all five fields to null.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderReceiptAdapter$NewAddOrderReceiptViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewAddOrderReceiptAdapter.NewAddOrderReceiptViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_receipt, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_receipt_image, "field 'mImage'");
    target.mImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_receipt_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_receipt_title02, "field 'mTitle02'");
    target.mTitle02 = (TextView) view;
    // This clickable area is held in the field named mWrite, and the description string gives that
    // field name if the id is missing.
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_receipt_change, "field 'mWrite'");
    target.mWrite = (LinearLayout) view;
  }

  public static void reset(NewAddOrderReceiptAdapter.NewAddOrderReceiptViewHolder target) {
    target.mLinearLayout = null;
    target.mImage = null;
    target.mTitle = null;
    target.mTitle02 = null;
    target.mWrite = null;
  }
}
