/*
 * Binds the three text views and the row layout of a BalanceDetailsViewHolder to views found by id
 * in the inflated row, and clears them again. ButterKnife.inject, called from the holder's
 * constructor, reaches inject here, and reset undoes what inject set.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BalanceDetailsAdapter$BalanceDetailsViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BalanceDetailsAdapter.BalanceDetailsViewHolder target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row; the quoted field name only appears
    // in that error message.
    view = finder.findRequiredView(source, R.id.balance_details_adapter_01, "field 'mTextView01'");
    target.mTextView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_details_adapter_02, "field 'mTextView02'");
    target.mTextView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_details_adapter_03, "field 'mTextView03'");
    target.mTextView03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_details_adapter_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
  }

  public static void reset(BalanceDetailsAdapter.BalanceDetailsViewHolder target) {
    target.mTextView01 = null;
    target.mTextView02 = null;
    target.mTextView03 = null;
    target.mLinearLayout = null;
  }
}
