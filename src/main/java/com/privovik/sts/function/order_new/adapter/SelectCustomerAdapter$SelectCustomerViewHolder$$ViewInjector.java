/*
 * Looks up the five views of a customer row by id and casts each to its field's type before
 * assigning it to the holder. reset sets all five back to null, so the holder keeps no view
 * references.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectCustomerAdapter$SelectCustomerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectCustomerAdapter.SelectCustomerViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not in the source.
    view = finder.findRequiredView(source, R.id.adapter_select_customer, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_select_customer_logo_img, "field 'mImageB'");
    target.mImageB = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_select_customer_logo_tv, "field 'mImageTitle'");
    target.mImageTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_select_customer_reseller, "field 'mTextB'");
    target.mTextB = (TextView) view;
    // The view whose id ends in money01 fills the field mAddressB, which the holder uses for the
    // address text.
    view = finder.findRequiredView(source, R.id.adapter_select_customer_money01, "field 'mAddressB'");
    target.mAddressB = (TextView) view;
  }

  public static void reset(SelectCustomerAdapter.SelectCustomerViewHolder target) {
    target.mLinearLayout = null;
    target.mImageB = null;
    target.mImageTitle = null;
    target.mTextB = null;
    target.mAddressB = null;
  }
}
