/*
 * Binds the seven view fields of the customer-selection row holder to the views of an inflated
 * row, and clears them again. The holder's constructor calls ButterKnife.inject with the row view,
 * and that leads here. inject must finish before bindData touches any field. reset sets every
 * field back to null, so the holder no longer references the row's views.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitSelectCustomerAdapter$VisitSelectCustomerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitSelectCustomerAdapter.VisitSelectCustomerViewHolder target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a row layout lacking one of these ids fails when the
    // holder is created. The error names the quoted field, instead of leaving a null field for
    // bindData to dereference.
    view = finder.findRequiredView(source, R.id.visit_select_customer_01, "field 'mTextView01'");
    target.mTextView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_select_customer_02, "field 'mTextView02'");
    target.mTextView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_select_customer_03, "field 'mTextView03'");
    target.mTextView03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_select_customer_04, "field 'mTextView04'");
    target.mTextView04 = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_select_customer_05, "field 'mTextView05'");
    target.mTextView05 = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_select_customer_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.visit_select_customer_lin, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
  }

  public static void reset(VisitSelectCustomerAdapter.VisitSelectCustomerViewHolder target) {
    target.mTextView01 = null;
    target.mTextView02 = null;
    target.mTextView03 = null;
    target.mTextView04 = null;
    target.mTextView05 = null;
    target.mImageView = null;
    target.mLinearLayout = null;
  }
}
