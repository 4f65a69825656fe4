/*
 * Connects the seven view fields of an order row holder to views in the row layout by id, and
 * nulls them in reset. Field names do not follow the ids; for example, mAddressB is bound to the
 * money01 view. The ids, not the names, say which view each field holds.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderListActivityTwoAdapter$OrderListActivityTwoViewHolder$$ViewInjector {
  /**
   * A missing id stops inject with an error that quotes the field name. Each cast requires the
   * widget type the layout uses for that id.
   */
  public static void inject(ButterKnife.Finder finder, final OrderListActivityTwoAdapter.OrderListActivityTwoViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.adapter_order_list_two, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
  }

  public static void reset(OrderListActivityTwoAdapter.OrderListActivityTwoViewHolder target) {
    target.mImageB = null;
    target.mImageTitle = null;
    target.mTextB = null;
    target.mTextBackB = null;
    target.mAddressB = null;
    target.mAddressMoney = null;
    target.mLinearLayout = null;
  }
}
