/*
 * Binds the scan screen's views to the activity's fields and wires the clicks of its three
 * buttons, the work behind the activity's @InjectView and @OnClick annotations. inject looks up
 * each id in the given source through the finder, casts the view to the field's type and stores it
 * on the target. The test, give-up and out-stock buttons also get a listener that forwards the
 * click to the target's single onClick switch. reset sets every bound field back to null, so it
 * belongs after inject once the views are no longer in use.
 */
package com.privovik.sts.function.logistics_scan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.WrapMaxHeightViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ScanLogisticsCodeActivity$$ViewInjector {
  /**
   * The description string names the field, and the method where there is one, only for the
   * finder's error report when a required id is absent from source. Each cast that follows assumes
   * the layout declares that id with the matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final ScanLogisticsCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_no_data_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_have_data_ll, "field 'dataLL'");
    target.dataLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_express_tv, "field 'expressTv'");
    target.expressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_express_code_tv, "field 'expressCodeTv'");
    target.expressCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_user_name_tv, "field 'userNameTv'");
    target.userNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_user_phone_tv, "field 'phoneTv'");
    target.phoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_order_code_tv, "field 'codeTv'");
    target.codeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_stock_name_tv, "field 'stockNameTv'");
    target.stockNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_give_up_btn_tv, "field 'giveUpTv' and method 'onClick'");
    target.giveUpTv = (TextView) view;
    // Each listener keeps a reference to the final target and passes the clicked view through, so
    // the target's onClick can tell the buttons apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scan_logistics_code_out_stock_btn_tv, "field 'outStockTv' and method 'onClick'");
    target.outStockTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scan_logistics_code_express_ll, "field 'expressLL'");
    target.expressLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_vp, "field 'viewPager'");
    target.viewPager = (WrapMaxHeightViewPager) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_mi, "field 'indicator'");
    target.indicator = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.scan_logistics_code_test_btn_tv, "field 'testBtnTv' and method 'onClick'");
    target.testBtnTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same fifteen fields that inject assigns; the click listeners already set on the
   * views are left in place.
   */
  public static void reset(ScanLogisticsCodeActivity target) {
    target.hintTv = null;
    target.dataLL = null;
    target.expressTv = null;
    target.expressCodeTv = null;
    target.userNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.codeTv = null;
    target.stockNameTv = null;
    target.giveUpTv = null;
    target.outStockTv = null;
    target.expressLL = null;
    target.viewPager = null;
    target.indicator = null;
    target.testBtnTv = null;
  }
}
