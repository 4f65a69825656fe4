/*
 * Connects a ReturnDetailsViewHolder to its layout. inject finds the clickable container and the
 * three text views by resource id through the ButterKnife finder and casts each into the holder's
 * matching field. reset drops all four references by setting them to null, in the same field
 * order.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReturnReportFragmentAdapter$ReturnDetailsViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ReturnReportFragmentAdapter.ReturnDetailsViewHolder target, Object source) {
    View view;
    // The container is bound as well because the adapter attaches the row's click listener to it
    // rather than to the item view.
    view = finder.findRequiredView(source, R.id.fragment_return_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fragment_return_tv01, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_return_tv02, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.fragment_return_tv03, "field 'textView03'");
    target.textView03 = (TextView) view;
  }

  public static void reset(ReturnReportFragmentAdapter.ReturnDetailsViewHolder target) {
    target.mLinearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.textView03 = null;
  }
}
