/*
 * Looks up the three child views of a selection row by id and stores them in the holder's fields.
 * inject must run before any of those fields is used, and reset undoes it.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderPopWindSourcTwoAdapter$OrderPopWindSourcTwoViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderPopWindSourcTwoAdapter.OrderPopWindSourcTwoViewHolder target, Object source) {
    View view;
    // Each lookup is required: a missing id fails at once with an error naming the field, and each
    // cast assumes the layout declares that view type.
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_text, "field 'mTextView'");
    target.mTextView = (TextView) view;
  }

  public static void reset(OrderPopWindSourcTwoAdapter.OrderPopWindSourcTwoViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTextView = null;
  }
}
