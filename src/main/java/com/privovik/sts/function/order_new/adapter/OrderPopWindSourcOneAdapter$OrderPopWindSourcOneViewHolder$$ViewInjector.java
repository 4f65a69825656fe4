/*
 * Binds the three views of a pop-up list row (container, check image and label) into the holder,
 * and nulls them in reset. findRequiredView throws if any ID is missing from the inflated row,
 * naming the field in its message. The sub-point pop-up holder binds the same three IDs, since
 * both adapters inflate one row layout.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderPopWindSourcOneAdapter$OrderPopWindSourcOneViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderPopWindSourcOneAdapter.OrderPopWindSourcOneViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_text, "field 'mTextView'");
    target.mTextView = (TextView) view;
  }

  public static void reset(OrderPopWindSourcOneAdapter.OrderPopWindSourcOneViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTextView = null;
  }
}
