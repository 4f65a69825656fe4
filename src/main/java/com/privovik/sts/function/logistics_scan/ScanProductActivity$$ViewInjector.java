/*
 * Binds the scan screen's views into ScanProductActivity fields by resource id and wires the
 * restart and product buttons to the activity's onClick. reset nulls the same fields. inject must
 * run after the layout is set, because findRequiredView looks up each id in source and fails when
 * a required view is absent.
 */
package com.privovik.sts.function.logistics_scan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanProductActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can capture it. Each description string
   * names the field, and the method where there is one, for the error reported when a lookup
   * fails.
   */
  public static void inject(ButterKnife.Finder finder, final ScanProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_scan_code_v, "field 'scanCodeV'");
    target.scanCodeV = (DecoratedBarcodeView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_express_tv, "field 'expressTv'");
    target.expressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_express_code_tv, "field 'expressCodeTv'");
    target.expressCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_user_name_tv, "field 'userNameTv'");
    target.userNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_user_phone_tv, "field 'userPhoneTv'");
    target.userPhoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_address_tv, "field 'pointAddress'");
    target.pointAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_order_code_tv, "field 'orderCodeTv'");
    target.orderCodeTv = (TextView) view;
    // The restart button is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.logistics_scan_restart_btn_tv, "field 'restartScanTv' and method 'onClick'");
    target.restartScanTv = (TextView) view;
    // Both listeners forward the clicked view to target.onClick, which switches on the view id, so
    // the two buttons share one handler.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The view under this id is cast to TextView and stored as scanProductTv, so the layout must
    // declare a TextView here.
    view = finder.findRequiredView(source, R.id.logistics_scan_product_btn_bg, "field 'scanProductTv' and method 'onClick'");
    target.scanProductTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logistics_scan_no_data_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_have_data_ll, "field 'dataLL'");
    target.dataLL = (LinearLayout) view;
  }

  /**
   * Clears every field set in inject so the activity stops referring to the views. Click listeners
   * already set on the views are left in place.
   */
  public static void reset(ScanProductActivity target) {
    target.scanCodeV = null;
    target.expressTv = null;
    target.expressCodeTv = null;
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.pointAddress = null;
    target.orderCodeTv = null;
    target.restartScanTv = null;
    target.scanProductTv = null;
    target.hintTv = null;
    target.dataLL = null;
  }
}
