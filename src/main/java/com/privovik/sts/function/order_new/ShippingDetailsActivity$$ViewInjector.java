/*
 * Binds the shipping-details screen's views to the activity's fields and sends two copy-button
 * clicks to its onClick method. inject fills every field from the inflated layout, and reset
 * clears them again.
 */
package com.privovik.sts.function.order_new;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ShippingDetailsActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up one view id in source and casts it to the field's type.
   * The quoted description names the field or method in the error ButterKnife raises when that id
   * is absent, so a layout missing any of these ids fails at inject time.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_new.ShippingDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shipping_details_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_money_tv, "field 'moneyTv'");
    target.moneyTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_product_rv, "field 'productRv'");
    target.productRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_order_code_tv, "field 'orderCodeTv'");
    target.orderCodeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_order_user_tv, "field 'userTv'");
    target.userTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_order_source_tv, "field 'sourceTv'");
    target.sourceTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_order_memo_tv, "field 'memoTv'");
    target.memoTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_logistics_code_tv, "field 'logisticsCodeTv'");
    target.logisticsCodeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_logistics_rv, "field 'logisticsRv'");
    target.logisticsRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.shipping_details_logistics_code_ll, "field 'logisticsLL'");
    target.logisticsLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shipping_details_logistics_title_tv, "field 'logisticsTitleTv'");
    target.logisticsTitleTv = (android.widget.TextView) view;
    // Both copy views share the target's single onClick, which tells them apart by view id, so a
    // new copy button needs an id case there as well as a listener here.
    view = finder.findRequiredView(source, R.id.shipping_details_order_code_copy_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shipping_details_logistics_code_copy_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Only the view fields are nulled; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(com.privovik.sts.function.order_new.ShippingDetailsActivity target) {
    target.pointNameTv = null;
    target.moneyTv = null;
    target.productRv = null;
    target.orderCodeTv = null;
    target.userTv = null;
    target.sourceTv = null;
    target.memoTv = null;
    target.logisticsCodeTv = null;
    target.logisticsRv = null;
    target.logisticsLL = null;
    target.logisticsTitleTv = null;
  }
}
