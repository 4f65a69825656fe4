/*
 * Binds the money-back report screen's views from its inflated layout into the activity's
 * package-private fields, and later clears them. inject looks up each view by resource id, casts
 * it to the field's type and stores it; the title row also gets a click listener that forwards to
 * the activity. reset nulls the same twelve fields that inject fills. The activity must set its
 * layout before inject runs, because every lookup searches the given source.
 */
package com.privovik.sts.function.back_payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class ReportMoneyBackActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes a description naming the field, and for the title row also
   * its click method, which ButterKnife puts in the error it raises when the id is not in the
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.ReportMoneyBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_title, "field 'data' and method 'onViewClicked'");
    target.data = (LinearLayout) view;
    // The listener passes the clicked view through, so onViewClicked can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_report_money_back_year, "field 'mYear'");
    target.mYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_month, "field 'mMonth'");
    target.mMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_num01, "field 'mNum01'");
    target.mNum01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_dai01, "field 'mDai01'");
    target.mDai01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_dai, "field 'mDai'");
    target.mDai = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_details, "field 'mDetails'");
    target.mDetails = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_report, "field 'mReport'");
    target.mReport = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_customer, "field 'mCustomer'");
    target.mCustomer = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.report_money_back_activity_nvp, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds its views once they are released.
   */
  public static void reset(com.privovik.sts.function.back_payment.ReportMoneyBackActivity target) {
    target.data = null;
    target.mYear = null;
    target.mMonth = null;
    target.mNum01 = null;
    target.mNum = null;
    target.mDai01 = null;
    target.mDai = null;
    target.mRadioGroup = null;
    target.mDetails = null;
    target.mReport = null;
    target.mCustomer = null;
    target.viewPager = null;
  }
}
