/*
 * Binds the container, check image and label of a sub-point row into the holder, and nulls those
 * fields in reset. It uses the same three IDs as the Library pop-up holder because both adapters
 * inflate the same row layout. A missing ID makes findRequiredView throw.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderPopWindSourcThreeAdapter$ThreeViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderPopWindSourcThreeAdapter.ThreeViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_text, "field 'mTextView'");
    target.mTextView = (TextView) view;
  }

  public static void reset(OrderPopWindSourcThreeAdapter.ThreeViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTextView = null;
  }
}
