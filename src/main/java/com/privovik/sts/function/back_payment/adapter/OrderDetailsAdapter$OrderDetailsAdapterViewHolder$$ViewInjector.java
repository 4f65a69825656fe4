/*
 * Assigns the three text views of an OrderDetailsAdapterViewHolder from views found by id in the
 * row, and nulls them in reset; ButterKnife.inject in the holder's constructor runs inject.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDetailsAdapter$OrderDetailsAdapterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailsAdapter.OrderDetailsAdapterViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.order_details_text01, "field 'mTextView01'");
    target.mTextView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_text02, "field 'mTextView02'");
    target.mTextView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_details_text03, "field 'mTextView03'");
    target.mTextView03 = (TextView) view;
  }

  public static void reset(OrderDetailsAdapter.OrderDetailsAdapterViewHolder target) {
    target.mTextView01 = null;
    target.mTextView02 = null;
    target.mTextView03 = null;
  }
}
