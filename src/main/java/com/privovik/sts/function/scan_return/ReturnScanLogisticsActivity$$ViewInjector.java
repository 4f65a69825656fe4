/*
 * Binds testBtnTv and sends clicks on it and on the left and right button views to the activity's
 * single onClick, which dispatches by view id. All three views are required, so injecting a layout
 * that lacks any of these ids fails. reset only nulls testBtnTv and leaves all three listeners
 * attached.
 */
package com.privovik.sts.function.scan_return;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReturnScanLogisticsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReturnScanLogisticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_scan_logistics_code_test_btn_tv, "field 'testBtnTv' and method 'onClick'");
    target.testBtnTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The left and right views are not kept in fields; only their click listeners are set.
    view = finder.findRequiredView(source, R.id.return_scan_logistics_left_btn_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.return_scan_logistics_right_btn_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ReturnScanLogisticsActivity target) {
    target.testBtnTv = null;
  }
}
