/*
 * Fills the five view fields of a HistoricalBillingViewHolder (a row layout, a status image and
 * three text views) from views looked up by id in the inflated row, and reset sets them all back
 * to null. ButterKnife.inject in the holder's constructor runs inject here.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class HistoricalBillingAdapter$HistoricalBillingViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HistoricalBillingAdapter.HistoricalBillingViewHolder target, Object source) {
    View view;
    // Each lookup throws if its id is not in the row and names the field in the message, so a
    // layout missing any of these ids fails as soon as the holder is built.
    view = finder.findRequiredView(source, R.id.activity_historical_billing_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_historical_billing_custom_view, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_historical_billing_text01, "field 'mTextView01'");
    target.mTextView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_historical_billing_text02, "field 'mTextView02'");
    target.mTextView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_historical_billing_text03, "field 'mTextView03'");
    target.mTextView03 = (TextView) view;
  }

  public static void reset(HistoricalBillingAdapter.HistoricalBillingViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTextView01 = null;
    target.mTextView02 = null;
    target.mTextView03 = null;
  }
}
