/*
 * Binds and releases the three text views and the row layout of an AccountBalanceFragmentAdapter
 * row holder. inject finds each view by id in source and casts it to the matching field type, and
 * reset clears the same four fields to null, so both must track the holder's @InjectView fields.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class AccountBalanceFragmentAdapter$AccountBalanceFragmentAdapterViewHolder$$ViewInjector {
  /**
   * A missing id is reported using the quoted field name, and a view of another type fails at the
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.adapter.AccountBalanceFragmentAdapter.AccountBalanceFragmentAdapterViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_return_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_return_tv01, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_return_tv02, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_return_tv03, "field 'textView03'");
    target.textView03 = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.back_payment.adapter.AccountBalanceFragmentAdapter.AccountBalanceFragmentAdapterViewHolder target) {
    target.mLinearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.textView03 = null;
  }
}
