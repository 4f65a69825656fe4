/*
 * Looks up the five view fields of the receipt address row holder by resource id and assigns them;
 * reset clears them all to null. Each lookup is required, so a layout missing an id fails with a
 * message naming the field.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderReceiptAdapter$NewAddOrderReceiptViewHolder$$ViewInjector {
  /**
   * The casts assume that mLinearLayout and mWrite are LinearLayouts, that mImage is an ImageView
   * and that both titles are TextViews in the layout.
   */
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
