/*
 * Binds the report screen's widgets onto the activity's fields and sends taps on the clickable
 * ones to the activity's single click handler. inject looks up each layout id in the given source,
 * casts the view it finds to the field's declared type and stores it. For clickable entries it
 * also installs a listener that forwards the tapped view to onViewClicked, which tells them apart
 * by id. reset undoes the field side of this by nulling every field inject filled, so any code
 * that reads those fields afterwards sees null.
 */
package com.privovik.sts.function.statement.financialLevel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PColumn;

public class BackPaymentActivity$$ViewInjector {
  /**
   * target is declared final because the anonymous listeners below capture it and call back into
   * it long after inject has returned.
   */
  public static void inject(ButterKnife.Finder finder, final BackPaymentActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and uses the quoted
    // description to name the field in its error. A layout that lacks any of these ids therefore
    // stops injection at that step, and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.back_payment_incremental_target, "field 'incremental_target'");
    // The cast is not checked against the layout: if the view under this id is not a PColumn, a
    // ClassCastException is thrown here.
    target.incremental_target = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_sales_target, "field 'sales_target'");
    target.sales_target = (PColumn) view;
    // The description names both the field and the click method because this view serves as both;
    // the same wording marks every other view below that gets a listener.
    view = finder.findRequiredView(source, R.id.back_payment_actually_reach, "field 'actually_reach' and method 'onViewClicked'");
    target.actually_reach = (PColumn) view;
    // Each clickable view gets its own listener instance, yet all of them call the same method.
    // The switch on the view id in the activity is therefore what decides the action for a tap.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // p0 is the tapped view itself; passing it on lets onViewClicked read its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days1, "field 'day1'");
    target.day1 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days2, "field 'day2'");
    target.day2 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days3, "field 'day3'");
    target.day3 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days4, "field 'day4'");
    target.day4 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days5, "field 'day5'");
    target.day5 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days6, "field 'day6'");
    target.day6 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days7, "field 'day7'");
    target.day7 = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_three_to_six_month, "field 'three_to_six_month'");
    target.three_to_six_month = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_one_to_three_month, "field 'one_to_three_month'");
    target.one_to_three_month = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_one_month, "field 'one_month'");
    target.one_month = (PColumn) view;
    view = finder.findRequiredView(source, R.id.back_payment_budgetary_reach_rate, "field 'budgetary_reach_rate'");
    // From here on the summary figures, filter labels and day labels are plain TextViews, while
    // the bar charts above are PColumn.
    target.budgetary_reach_rate = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_difference, "field 'difference'");
    target.difference = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_number_of_repayment_pens, "field 'number_of_repayment_pens' and method 'onViewClicked'");
    target.number_of_repayment_pens = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_average_amount_of_money_per_day, "field 'average_amount_of_money_per_day'");
    target.average_amount_of_money_per_day = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_customers_number, "field 'customers_number'");
    target.customers_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_customer_return_active_number, "field 'customer_return_active_number'");
    target.customer_return_active_number = (TextView) view;
    // The year, month, channel-type and organisation filters are TextViews made clickable; the
    // activity answers a tap by opening a picker dialog.
    view = finder.findRequiredView(source, R.id.activity_back_payment_year, "field 'yearSpinner' and method 'onViewClicked'");
    target.yearSpinner = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_back_payment_month_spinner, "field 'monthSpinner' and method 'onViewClicked'");
    target.monthSpinner = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_back_payment_class, "field 'point_type' and method 'onViewClicked'");
    target.point_type = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_back_payment_company, "field 'company' and method 'onViewClicked'");
    target.company = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The seven day labels pair by number with the day1 to day7 bars, and the activity writes the
    // day of the month into each.
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_day_tv1, "field 'daydate1'");
    target.daydate1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_day_tv2, "field 'daydate2'");
    target.daydate2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_day_tv3, "field 'daydate3'");
    target.daydate3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_day_tv4, "field 'daydate4'");
    target.daydate4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_day_tv5, "field 'daydate5'");
    target.daydate5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_day_tv6, "field 'daydate6'");
    target.daydate6 = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_day_tv7, "field 'daydate7'");
    target.daydate7 = (TextView) view;
    // The day drill-down is reached by tapping these seven containers; the day bars themselves get
    // no listener here.
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days1_linear1, "field 'linear1' and method 'onViewClicked'");
    target.linear1 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days1_linear2, "field 'linear2' and method 'onViewClicked'");
    target.linear2 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days1_linear3, "field 'linear3' and method 'onViewClicked'");
    target.linear3 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days1_linear4, "field 'linear4' and method 'onViewClicked'");
    target.linear4 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days1_linear5, "field 'linear5' and method 'onViewClicked'");
    target.linear5 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days1_linear6, "field 'linear6' and method 'onViewClicked'");
    target.linear6 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_last_seven_days1_linear7, "field 'linear7' and method 'onViewClicked'");
    target.linear7 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These three containers carry the taps for the customer-age ranges; the activity maps 01, 02
    // and 03 to the within-30, 31-90 and 91-180 day customer lists.
    view = finder.findRequiredView(source, R.id.back_payment_one_month01, "field 'linearLayout01' and method 'onViewClicked'");
    target.linearLayout01 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_payment_one_month02, "field 'linearLayout02' and method 'onViewClicked'");
    target.linearLayout02 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The field is spelled linearLayouto3 in the activity, and the description string matches that
    // spelling.
    view = finder.findRequiredView(source, R.id.back_payment_one_month03, "field 'linearLayouto3' and method 'onViewClicked'");
    target.linearLayouto3 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears each field inject set, in the same order, so the activity no longer references the
   * views. The click listeners stay attached to the views themselves and are not removed here.
   */
  public static void reset(BackPaymentActivity target) {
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
