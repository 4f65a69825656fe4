/*
 * Binds the report screen's five tab TextViews and its RecyclerView to the views found in the
 * given source. It also sends every tab's click to the activity's single onViewClicked handler,
 * and reset nulls the same six fields. inject has to run after the activity's layout is set, so
 * that findRequiredView can locate each id.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchDynamicSalesReportActivity$$ViewInjector {
  /**
   * The description string passed to each findRequiredView call is what ButterKnife reports when
   * an id is missing from the layout, so it names the field and method that failed to bind.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.BranchDynamicSalesReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.branch_dynamic_sales_report_area, "field 'mArea' and method 'onViewClicked'");
    target.mArea = (TextView) view;
    // Each listener captures the final target, so clicks always call back into this activity
    // instance; all five tabs share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.branch_dynamic_sales_report_people, "field 'mPeople' and method 'onViewClicked'");
    target.mPeople = (TextView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.branch_dynamic_sales_report_canal, "field 'mCanal' and method 'onViewClicked'");
    target.mCanal = (TextView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.branch_dynamic_sales_report_customer, "field 'mCustomer' and method 'onViewClicked'");
    target.mCustomer = (TextView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.branch_dynamic_sales_report_product, "field 'mProduct' and method 'onViewClicked'");
    target.mProduct = (TextView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.onViewClicked(p0);
          }
        });
    // The recycler gets no click listener here; row taps reach the activity through the adapter's
    // item listener instead.
    view = finder.findRequiredView(source, R.id.branch_dynamic_sales_report_recycle, "field 'mRecycle'");
    target.mRecycle = (RecyclerView) view;
  }

  /**
   * Clears exactly the six fields that inject assigned, so the activity stops holding the views
   * after teardown.
   */
  public static void reset(com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.BranchDynamicSalesReportActivity target) {
    target.mArea = null;
    target.mPeople = null;
    target.mCanal = null;
    target.mCustomer = null;
    target.mProduct = null;
    target.mRecycle = null;
  }
}
