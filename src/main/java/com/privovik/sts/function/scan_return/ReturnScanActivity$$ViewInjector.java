/*
 * Binds the views of ReturnScanActivity's layout to its package-visible fields and sends clicks on
 * its three buttons to the activity's single onClick. reset clears those fields again. inject must
 * run after the layout has been set, because each lookup goes through findRequiredView and needs
 * its view to exist.
 */
package com.privovik.sts.function.scan_return;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReturnScanActivity$$ViewInjector {
  /**
   * Looks up each view in source by id and casts it to the field's type. The string argument names
   * the field, and the method where there is one, to describe a failed lookup.
   */
  public static void inject(ButterKnife.Finder finder, final ReturnScanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_scan_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_scan_data_ll, "field 'dataLL'");
    target.dataLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.return_scan_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_scan_box_count_tv, "field 'boxCountTv'");
    target.boxCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_scan_piece_count_tv, "field 'pieceCountTv'");
    target.pieceCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_scan_bottle_count_tv, "field 'bottleCountTv'");
    target.bottleCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_scan_product_info_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.return_scan_give_up_btn_tv, "field 'giveUpBtnTv' and method 'onClick'");
    target.giveUpBtnTv = (TextView) view;
    // All three listeners pass the clicked view to the same onClick, which tells the buttons apart
    // by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.return_scan_put_stock_btn_tv, "field 'putStockBtnTv' and method 'onClick'");
    target.putStockBtnTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scan_logistics_code_test_btn_tv, "field 'testBtnTv' and method 'onClick'");
    target.testBtnTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The logistics title is bound last; the activity makes it visible only when a logistics code
    // or name was passed in.
    view = finder.findRequiredView(source, R.id.return_scan_logistics_title_tv, "field 'logisticsTitleTv'");
    target.logisticsTitleTv = (TextView) view;
  }

  /**
   * Nulls every field that inject set so the activity no longer holds the views; the click
   * listeners set in inject are left in place.
   */
  public static void reset(ReturnScanActivity target) {
    target.hintTv = null;
    target.dataLL = null;
    target.pointNameTv = null;
    target.boxCountTv = null;
    target.pieceCountTv = null;
    target.bottleCountTv = null;
    target.mRv = null;
    target.giveUpBtnTv = null;
    target.putStockBtnTv = null;
    target.testBtnTv = null;
    target.logisticsTitleTv = null;
  }
}
