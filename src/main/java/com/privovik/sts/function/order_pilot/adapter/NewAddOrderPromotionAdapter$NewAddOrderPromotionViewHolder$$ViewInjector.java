/*
 * Binds the promotion row's seven views to the holder's fields and unbinds them again. inject
 * looks up each id in the given source through the finder and casts it to the field's widget type.
 * reset sets the same seven fields back to null, so the holder no longer holds those views.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderPromotionAdapter$NewAddOrderPromotionViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewAddOrderPromotionAdapter.NewAddOrderPromotionViewHolder target, Object source) {
    View view;
    // The text is the field description used when the required view with this id cannot be found.
    // Each cast below must match the widget type in the row layout, or it throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.adapter_new_add_order, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_product01, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_product02, "field 'mTitle02'");
    target.mTitle02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_jian, "field 'mJian'");
    target.mJian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_jia, "field 'mJia'");
    target.mJia = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_et, "field 'mEditText'");
    target.mEditText = (EditText) view;
  }

  public static void reset(NewAddOrderPromotionAdapter.NewAddOrderPromotionViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTitle = null;
    target.mTitle02 = null;
    target.mJian = null;
    target.mJia = null;
    target.mEditText = null;
  }
}
