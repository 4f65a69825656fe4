/*
 * Binds the views of one customer list row to the fields of
 * DynamicCustomerAdapter.DynamicCustomerViewHolder. inject looks up four required views by id in
 * the source and casts each into its matching field, and reset sets those same fields back to
 * null.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class DynamicCustomerAdapter$DynamicCustomerViewHolder$$ViewInjector {
  /**
   * Each id must resolve inside source because every lookup is required; the string names the
   * field when one doesn't. A view of another type fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final DynamicCustomerAdapter.DynamicCustomerViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_back_payment_customer_item, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_back_payment_customer_item_tv01, "field 'tv01'");
    target.tv01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_back_payment_customer_item_tv02, "field 'tv02'");
    target.tv02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_dynamic_back_payment_customer_item_tv03, "field 'tv03'");
    target.tv03 = (TextView) view;
  }

  public static void reset(DynamicCustomerAdapter.DynamicCustomerViewHolder target) {
    target.linearLayout = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
  }
}
