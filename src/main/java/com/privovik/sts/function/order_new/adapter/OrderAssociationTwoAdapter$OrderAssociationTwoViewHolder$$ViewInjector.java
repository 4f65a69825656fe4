/*
 * Connects the six views of an OrderAssociationTwoViewHolder to ids in its row layout and detaches
 * them again. inject resolves each id from source through the finder and casts it to the field's
 * declared type: an ImageView for mImageB and a TextView for the other five. reset sets all six
 * fields back to null. Field names are passed as text to findRequiredView so that a missing view
 * can be named in its error.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderAssociationTwoAdapter$OrderAssociationTwoViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderAssociationTwoAdapter.OrderAssociationTwoViewHolder target, Object source) {
    View view;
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

  /**
   * Clears the same fields, in the same order, that inject set.
   */
  public static void reset(OrderAssociationTwoAdapter.OrderAssociationTwoViewHolder target) {
    target.mImageB = null;
    target.mImageTitle = null;
    target.mTextB = null;
    target.mTextBackB = null;
    target.mAddressB = null;
    target.mAddressMoney = null;
  }
}
