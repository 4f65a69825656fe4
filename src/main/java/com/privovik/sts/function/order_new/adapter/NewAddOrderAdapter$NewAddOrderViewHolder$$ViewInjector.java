/*
 * Binds each view field of NewAddOrderAdapter.NewAddOrderViewHolder to its view in an item layout,
 * and clears those fields again. inject looks up each id through the ButterKnife finder on the
 * given source and casts the result to the field's type. reset sets the same eighteen fields to
 * null. The two methods must list the same fields, so a field added to the holder needs a line in
 * each.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderAdapter$NewAddOrderViewHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id absent from the inflated layout fails at once, and
   * the quoted field description names the field in the error. A view of a different class than
   * the field fails at the cast instead. Fields are assigned in declaration order, so a failure
   * leaves the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final NewAddOrderAdapter.NewAddOrderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_name_below, "field 'mNameBelow'");
    target.mNameBelow = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number, "field 'mNumber'");
    target.mNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below, "field 'mNumberBelow'");
    target.mNumberBelow = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number02, "field 'mNumber02'");
    target.mNumber02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below02, "field 'mNumberBelow02'");
    target.mNumberBelow02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number03, "field 'mNumber03'");
    target.mNumber03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below03, "field 'mNumberBelow03'");
    target.mNumberBelow03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number04, "field 'mNumber04'");
    target.mNumber04 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below04, "field 'mNumberBelow04'");
    target.mNumberBelow04 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_not_nub, "field 'mNotNub'");
    target.mNotNub = (TextView) view;
    // The liner ids hold LinearLayout rows; the adapter toggles the visibility of rows 03 and 04
    // around the matching number texts.
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_liner02, "field 'mLinearLayout02'");
    target.mLinearLayout02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_liner03, "field 'mLinearLayout03'");
    target.mLinearLayout03 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_liner04, "field 'mLinearLayout04'");
    target.mLinearLayout04 = (LinearLayout) view;
  }

  /**
   * Drops every reference that inject set, leaving the holder pointing at no views. Any use of
   * these fields before another inject throws NullPointerException.
   */
  public static void reset(NewAddOrderAdapter.NewAddOrderViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTime = null;
    target.mName = null;
    target.mNameBelow = null;
    target.mNumber = null;
    target.mNumberBelow = null;
    target.mNumber02 = null;
    target.mNumberBelow02 = null;
    target.mNumber03 = null;
    target.mNumberBelow03 = null;
    target.mNumber04 = null;
    target.mNumberBelow04 = null;
    target.mMoney = null;
    target.mNotNub = null;
    target.mLinearLayout02 = null;
    target.mLinearLayout03 = null;
    target.mLinearLayout04 = null;
  }
}
