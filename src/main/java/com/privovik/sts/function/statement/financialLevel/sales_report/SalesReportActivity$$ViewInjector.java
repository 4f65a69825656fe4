/*
 * Binds the sales report screen's views into SalesReportActivity's fields and sends their clicks
 * back to it. inject looks up each layout id in the given source, casts the view it finds to the
 * field's declared type and stores it on the target. Fifteen of these views also get a click
 * listener that forwards to target.onViewClicked, which tells them apart by view id. reset undoes
 * the field side by setting every bound field back to null. inject needs the views to already
 * exist in the source, so the activity sets its layout first.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PColumn;

public class SalesReportActivity$$ViewInjector {
  /**
   * The finder searches source and the target receives the views. findRequiredView fails on the
   * first id it cannot find and uses the quoted description in its message. Any fields assigned
   * before that point stay assigned, so a failure leaves the target partly bound.
   */
  public static void inject(ButterKnife.Finder finder, final SalesReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sales_report_incremental_target, "field 'incremental_target'");
    // The cast throws ClassCastException if the layout holds a view of another type under this id.
    // The same holds for every cast below.
    target.incremental_target = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_sales_target, "field 'sales_target'");
    target.sales_target = (PColumn) view;
    // The description names both a field and a method because this view is stored and also made
    // clickable.
    view = finder.findRequiredView(source, R.id.sales_report_actually_reach, "field 'actually_reach' and method 'onViewClicked'");
    target.actually_reach = (PColumn) view;
    // Each listener is a separate anonymous instance, but every one calls the same handler with
    // the clicked view. onViewClicked must therefore switch on view ids to know which view fired.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // day1 to day7 are the seven chart columns. The activity later collects them into a list in
    // this same order, so column n here shows entry n of the seven-day data.
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days1, "field 'day1'");
    target.day1 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days2, "field 'day2'");
    target.day2 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days3, "field 'day3'");
    target.day3 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days4, "field 'day4'");
    target.day4 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days5, "field 'day5'");
    target.day5 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days6, "field 'day6'");
    target.day6 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days7, "field 'day7'");
    target.day7 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_three_to_six_month, "field 'three_to_six_month'");
    target.three_to_six_month = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_one_to_three_month, "field 'one_to_three_month'");
    target.one_to_three_month = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_report_one_month, "field 'one_month'");
    target.one_month = (PColumn) view;
    // From here the targets are plain TextViews that show formatted figures. Only the pickers and
    // rows further down get listeners.
    view = finder.findRequiredView(source, R.id.sales_report_budgetary_reach_rate, "field 'budgetary_reach_rate'");
    target.budgetary_reach_rate = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_difference, "field 'difference'");
    target.difference = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_number_of_repayment_pens, "field 'number_of_repayment_pens'");
    target.number_of_repayment_pens = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_average_amount_of_money_per_day, "field 'average_amount_of_money_per_day'");
    target.average_amount_of_money_per_day = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_customers_number, "field 'customers_number'");
    target.customers_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_customer_return_active_number, "field 'customer_return_active_number'");
    target.customer_return_active_number = (TextView) view;
    // The year, month, channel-type and company labels act as pickers: tapping any of them opens a
    // selection sheet through onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_sales_report_year, "field 'yearSpinner' and method 'onViewClicked'");
    target.yearSpinner = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_sales_report_month_spinner, "field 'monthSpinner' and method 'onViewClicked'");
    target.monthSpinner = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_sales_report_class, "field 'point_type' and method 'onViewClicked'");
    target.point_type = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_sales_report_company, "field 'company' and method 'onViewClicked'");
    target.company = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These are the date labels for the seven columns. They are filled with the two-digit day of
    // the month when the seven-day data arrives.
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_day_tv1, "field 'daydate1'");
    target.daydate1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_day_tv2, "field 'daydate2'");
    target.daydate2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_day_tv3, "field 'daydate3'");
    target.daydate3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_day_tv4, "field 'daydate4'");
    target.daydate4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_day_tv5, "field 'daydate5'");
    target.daydate5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_day_tv6, "field 'daydate6'");
    target.daydate6 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_day_tv7, "field 'daydate7'");
    target.daydate7 = (TextView) view;
    // The seven row layouts are the tap targets for single days. A tap on row n opens details for
    // entry n of the seven-day data, if that entry exists.
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days1_linear1, "field 'linear1' and method 'onViewClicked'");
    target.linear1 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days1_linear2, "field 'linear2' and method 'onViewClicked'");
    target.linear2 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days1_linear3, "field 'linear3' and method 'onViewClicked'");
    target.linear3 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days1_linear4, "field 'linear4' and method 'onViewClicked'");
    target.linear4 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days1_linear5, "field 'linear5' and method 'onViewClicked'");
    target.linear5 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days1_linear6, "field 'linear6' and method 'onViewClicked'");
    target.linear6 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_report_last_seven_days1_linear7, "field 'linear7' and method 'onViewClicked'");
    target.linear7 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These three rows are the tap targets for the customer-count bands. Each one passes a
    // different band to the customer list screen.
    view = finder.findRequiredView(source, R.id.sales_report_one_month01, "field 'linearLayout01' and method 'onViewClicked'");
    target.linearLayout01 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_report_one_month02, "field 'linearLayout02' and method 'onViewClicked'");
    target.linearLayout02 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_report_one_month03, "field 'linearLayouto3' and method 'onViewClicked'");
    target.linearLayouto3 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in inject stay on the views and
   * still reach the target through the captured reference.
   */
  public static void reset(SalesReportActivity target) {
    target.incremental_target = null;
    target.sales_target = null;
    target.actually_reach = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.three_to_six_month = null;
    target.one_to_three_month = null;
    target.one_month = null;
    target.budgetary_reach_rate = null;
    target.difference = null;
    target.number_of_repayment_pens = null;
    target.average_amount_of_money_per_day = null;
    target.customers_number = null;
    target.customer_return_active_number = null;
    target.yearSpinner = null;
    target.monthSpinner = null;
    target.point_type = null;
    target.company = null;
    target.daydate1 = null;
    target.daydate2 = null;
    target.daydate3 = null;
    target.daydate4 = null;
    target.daydate5 = null;
    target.daydate6 = null;
    target.daydate7 = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.linear4 = null;
    target.linear5 = null;
    target.linear6 = null;
    target.linear7 = null;
    target.linearLayout01 = null;
    target.linearLayout02 = null;
    target.linearLayouto3 = null;
  }
}
