/*
 * Binds the six child views of a nested order association row, one ImageView and five TextViews,
 * to the holder's fields and clears them again. inject runs when the holder's constructor calls
 * ButterKnife.inject. It finds each id in the inflated row and casts it, and reset sets every
 * field back to null.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderAssociationTwoAdapter$OrderAssociationTwoViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderAssociationTwoAdapter.OrderAssociationTwoViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, and the
    // cast fails if the view under that id is not an ImageView.
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_two_logo_img, "field 'mImageB'");
    target.mImageB = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_two_logo_tv, "field 'mImageTitle'");
    target.mImageTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_two_reseller, "field 'mTextB'");
    target.mTextB = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_two_title, "field 'mTextBackB'");
    target.mTextBackB = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_two_money01, "field 'mAddressB'");
    target.mAddressB = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_list_activity_two_money02, "field 'mAddressMoney'");
    target.mAddressMoney = (TextView) view;
  }

  public static void reset(OrderAssociationTwoAdapter.OrderAssociationTwoViewHolder target) {
    target.mImageB = null;
    target.mImageTitle = null;
    target.mTextB = null;
    target.mTextBackB = null;
    target.mAddressB = null;
    target.mAddressMoney = null;
  }
}
