/*
 * Binds the money-back detail screen's views from its layout into the activity's fields, and
 * clears them again. inject looks up eight views by id, casts each to its field's type and assigns
 * it; reset nulls the same eight fields. It has no click bindings, so the screen only shows data.
 */
package com.privovik.sts.function.back_payment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReportMoneyInfo2Activity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * with an error naming the field instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.ReportMoneyInfo2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_info_point_name, "field 'pointName'");
    target.pointName = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_back_money, "field 'backMoney'");
    target.backMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_back_money_type, "field 'backMoneyType'");
    target.backMoneyType = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_back_money_account, "field 'backMoneyAccount'");
    target.backMoneyAccount = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_give_money_name, "field 'giveMoneyName'");
    target.giveMoneyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_back_money_time, "field 'backMoneyTime'");
    target.backMoneyTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_info_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
  }

  /**
   * Drops the references to all eight bound views.
   */
  public static void reset(com.privovik.sts.function.back_payment.ReportMoneyInfo2Activity target) {
    target.pointName = null;
    target.backMoney = null;
    target.backMoneyType = null;
    target.backMoneyAccount = null;
    target.giveMoneyName = null;
    target.backMoneyTime = null;
    target.img = null;
    target.frameLayout = null;
  }
}
