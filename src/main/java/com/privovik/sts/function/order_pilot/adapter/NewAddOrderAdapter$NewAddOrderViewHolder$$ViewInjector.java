/*
 * Wires the row views of NewAddOrderAdapter's view holder. inject looks up each layout id under
 * the given source, casts the view and stores it in the matching holder field, and reset sets
 * those same fields back to null. The holder's constructor calls ButterKnife.inject(this,
 * itemView), which leads to inject here. Every field that bindData later touches is assigned
 * before any binding can run.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderAdapter$NewAddOrderViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking one of these ids makes
   * ButterKnife throw, with the quoted field description in the message, instead of leaving the
   * field null. The cast after each lookup throws ClassCastException if the view under that id is
   * a different widget type. The single view variable is only reused between lookups, so the order
   * of the pairs does not matter.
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
    // The id ending in below01 is stored in mNumber01, not in a mNumberBelow field; bindData
    // writes the gift label into this view.
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below01, "field 'mNumber01'");
    target.mNumber01 = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_liner02, "field 'mLinearLayout02'");
    target.mLinearLayout02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_liner03, "field 'mLinearLayout03'");
    target.mLinearLayout03 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_liner04, "field 'mLinearLayout04'");
    target.mLinearLayout04 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_text, "field 'mText'");
    target.mText = (TextView) view;
  }

  /**
   * Clears the same twenty fields that inject assigns, so the holder no longer references the
   * row's views; a field added to inject needs a matching line here.
   */
  public static void reset(NewAddOrderAdapter.NewAddOrderViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTime = null;
    target.mName = null;
    target.mNameBelow = null;
    target.mNumber = null;
    target.mNumberBelow = null;
    target.mNumber01 = null;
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
    target.mText = null;
  }
}
