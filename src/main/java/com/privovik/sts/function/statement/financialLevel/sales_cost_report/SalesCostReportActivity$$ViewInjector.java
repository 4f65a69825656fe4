/*
 * Binds the report screen's views to the fields of a SalesCostReportActivity and unbinds them
 * again. inject looks up each view by id in source through the finder, casts it to the field's
 * declared type and stores it on target. For the selectors, the actual-cost bar and the clickable
 * rows, it also attaches a listener that passes the clicked view to target.onViewClicked, which
 * tells them apart by id. reset sets every field that inject assigned back to null. inject has to
 * run after the layout exists and before the activity reads any of these fields.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PColumn;

/**
 * Static helpers only, holding no state, so the same methods serve any activity instance passed
 * in.
 */
public class SalesCostReportActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, which throws when the id is not in the searched views,
   * with the quoted text naming the field in the message. Binding therefore stops at the first
   * missing id, and the fields after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final SalesCostReportActivity target, Object source) {
    View view;
    // The cast must match the widget the layout puts under this id; a different class fails here
    // with ClassCastException rather than later, when the field is used.
    view = finder.findRequiredView(source, R.id.sales_cost_report_incremental_target, "field 'incremental_target'");
    target.incremental_target = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_sales_target, "field 'sales_target'");
    target.sales_target = (PColumn) view;
    // actually_reach is both a bound field and a click target: its bar shows the month's practical
    // cost, and a tap opens the branch breakdown.
    view = finder.findRequiredView(source, R.id.sales_cost_report_actually_reach, "field 'actually_reach' and method 'onViewClicked'");
    target.actually_reach = (PColumn) view;
    // The anonymous listener captures target, which is why the parameter is final, and passes the
    // view itself so that onViewClicked can switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // day1 to day7 are the seven daily bars; the activity fills them by index from the
    // daily-amount response.
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days1, "field 'day1'");
    target.day1 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days2, "field 'day2'");
    target.day2 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days3, "field 'day3'");
    target.day3 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days4, "field 'day4'");
    target.day4 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days5, "field 'day5'");
    target.day5 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days6, "field 'day6'");
    target.day6 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days7, "field 'day7'");
    target.day7 = (PColumn) view;
    // These four bars receive percentages computed from the monthly summary, with one_month always
    // set to the 100 baseline when the order amount is non-zero.
    view = finder.findRequiredView(source, R.id.sales_cost_report_six_to_nine_month, "field 'six_to_nine_month'");
    target.six_to_nine_month = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_three_to_six_month, "field 'three_to_six_month'");
    target.three_to_six_month = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_one_to_three_month, "field 'one_to_three_month'");
    target.one_to_three_month = (PColumn) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_one_month, "field 'one_month'");
    target.one_month = (PColumn) view;
    // From here the report's value cells are TextView, not PColumn; the field type in the activity
    // and this cast have to change together.
    view = finder.findRequiredView(source, R.id.sales_cost_report_budgetary_reach_rate, "field 'budgetary_reach_rate'");
    target.budgetary_reach_rate = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_difference, "field 'difference'");
    target.difference = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_number_of_repayment_pens, "field 'number_of_repayment_pens'");
    target.number_of_repayment_pens = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_average_amount_of_money_per_day, "field 'average_amount_of_money_per_day'");
    target.average_amount_of_money_per_day = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_customers_number, "field 'customers_number'");
    target.customers_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_customer_return_active_number, "field 'customer_return_active_number'");
    target.customer_return_active_number = (TextView) view;
    // The year, month, cost-type and organization selectors are plain TextViews made clickable
    // here; their choice dialogs are opened in onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_sales_cost_report_year, "field 'yearSpinner' and method 'onViewClicked'");
    target.yearSpinner = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_sales_cost_report_month_spinner, "field 'monthSpinner' and method 'onViewClicked'");
    target.monthSpinner = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // point_type's choices are filled only after the cost-type request returns, so a tap before
    // that opens the initially empty list.
    view = finder.findRequiredView(source, R.id.activity_sales_cost_report_class, "field 'point_type' and method 'onViewClicked'");
    target.point_type = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // company's dialog reads orgs and the parallel orgss list at the tapped position.
    view = finder.findRequiredView(source, R.id.activity_sales_cost_report_company, "field 'company' and method 'onViewClicked'");
    target.company = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // The seven daydate labels pair by number with the seven day bars above; the activity collects
    // both into lists in the same order.
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_day_tv1, "field 'daydate1'");
    target.daydate1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_day_tv2, "field 'daydate2'");
    target.daydate2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_day_tv3, "field 'daydate3'");
    target.daydate3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_day_tv4, "field 'daydate4'");
    target.daydate4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_day_tv5, "field 'daydate5'");
    target.daydate5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_day_tv6, "field 'daydate6'");
    target.daydate6 = (TextView) view;
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_day_tv7, "field 'daydate7'");
    target.daydate7 = (TextView) view;
    // Each of the seven row layouts gets the same forwarding listener, so a tap anywhere in a row
    // reaches onViewClicked with that row's id.
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days1_linear1, "field 'linear1' and method 'onViewClicked'");
    target.linear1 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days1_linear2, "field 'linear2' and method 'onViewClicked'");
    target.linear2 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days1_linear3, "field 'linear3' and method 'onViewClicked'");
    target.linear3 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days1_linear4, "field 'linear4' and method 'onViewClicked'");
    target.linear4 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days1_linear5, "field 'linear5' and method 'onViewClicked'");
    target.linear5 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days1_linear6, "field 'linear6' and method 'onViewClicked'");
    target.linear6 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_last_seven_days1_linear7, "field 'linear7' and method 'onViewClicked'");
    target.linear7 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // These four rows are wired to onViewClicked as well, but it has a case only for
    // sales_cost_report_one_month03; taps on the other three fall through to its default branch.
    view = finder.findRequiredView(source, R.id.sales_cost_report_one_month01, "field 'linearLayout01' and method 'onViewClicked'");
    target.linearLayout01 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_one_month02, "field 'linearLayout02' and method 'onViewClicked'");
    target.linearLayout02 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_one_month03, "field 'linearLayouto3' and method 'onViewClicked'");
    target.linearLayouto3 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sales_cost_report_one_month04, "field 'linearLayout04' and method 'onViewClicked'");
    target.linearLayout04 = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the references inject stored, in matching order. Listeners set on the views themselves
   * are left in place, and any code reading these fields afterwards gets null.
   */
  public static void reset(SalesCostReportActivity target) {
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
    target.six_to_nine_month = null;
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
    target.linearLayout04 = null;
  }
}
