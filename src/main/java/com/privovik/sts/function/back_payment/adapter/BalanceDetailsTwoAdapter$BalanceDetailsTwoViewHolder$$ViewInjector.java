/*
 * Binds the three text views and the row layout of a BalanceDetailsTwoViewHolder to views found by
 * id in the inflated row, and clears them again. The ids are the same ones BalanceDetailsAdapter's
 * holder uses, because both adapters inflate the same row layout.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BalanceDetailsTwoAdapter$BalanceDetailsTwoViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BalanceDetailsTwoAdapter.BalanceDetailsTwoViewHolder target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row; the quoted name is used only for
    // that error message.
    view = finder.findRequiredView(source, R.id.balance_details_adapter_01, "field 'mTextView01'");
    target.mTextView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_details_adapter_02, "field 'mTextView02'");
    target.mTextView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_details_adapter_03, "field 'mTextView03'");
    target.mTextView03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.balance_details_adapter_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
  }

  public static void reset(BalanceDetailsTwoAdapter.BalanceDetailsTwoViewHolder target) {
    target.mTextView01 = null;
    target.mTextView02 = null;
    target.mTextView03 = null;
    target.mLinearLayout = null;
  }
}
