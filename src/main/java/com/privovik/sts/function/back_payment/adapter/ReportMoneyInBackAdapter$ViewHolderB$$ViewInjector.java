/*
 * Binds the four views of a ViewHolderB row by resource id: the status image, the reseller text,
 * the money text and the address text are found through the ButterKnife finder and cast into the
 * holder's fields. reset sets all four back to null.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReportMoneyInBackAdapter$ViewHolderB$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ReportMoneyInBackAdapter.ViewHolderB target, Object source) {
    View view;
    // Every lookup here requires its id to be present in the source; the quoted field name is used
    // only to label the error when it is not.
    view = finder.findRequiredView(source, R.id.activity_report_money_back_items02_image, "field 'mImageB'");
    target.mImageB = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_items02_reseller, "field 'mTextB'");
    target.mTextB = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_items02_money, "field 'mTextBackB'");
    target.mTextBackB = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_items02_address, "field 'mAddressB'");
    target.mAddressB = (TextView) view;
  }

  public static void reset(ReportMoneyInBackAdapter.ViewHolderB target) {
    target.mImageB = null;
    target.mTextB = null;
    target.mTextBackB = null;
    target.mAddressB = null;
  }
}
